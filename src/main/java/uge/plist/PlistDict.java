package uge.plist;

import android.util.Log;

import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A plist dictionary stores other plist nodes identified by unique string keys.
 *
 */
public final class PlistDict extends PlistNode {

	public PlistDict() {
	}

	public PlistDict(String key) {
		super();
		this.key = key;
	}

	/**
	 * Convenience method to retrieve a dictionary string value.
	 * 
	 * @param keyName
	 *            the name of the key whose value should be retrieved
	 * @return the string value, or null if the value was not a string or the
	 *         key was not found
	 */
	@SuppressWarnings("unchecked")
	public final String getString(String keyName) {
		// getValue() stays null until the first add, so an empty dictionary finds nothing.
		PlistNode node = value == null ? null : ((Map<String, PlistNode>) getValue()).get(keyName);
		if (node != null) {
			try {
				// A node of another type makes this cast fail; the exception is logged and null is
				// returned.
				return (String) ((PlistString) node).getValue();
			} catch (ClassCastException e) {
				Log.e("PlistDict", e.toString());
			}
		}
		return null;
	}

	/** {@inheritDoc} */
	@SuppressWarnings("unchecked")
	@Override
	public final String toXml(boolean includeKey) {
		String out = keyTag(includeKey);
		out += "<dict>\n";
		if (value != null) {
			// Entries come out in insertion order, each preceded by its key tag.
			for (Map.Entry<String, PlistNode> entry : ((Map<String, PlistNode>) value).entrySet()) {
				out += entry.getValue().toXml(true);
			}
		}
		out += "</dict>\n";
		return out;
	}

	@SuppressWarnings("unchecked")
	@Override
	public final void add(PlistNode node) {
		if (value == null) {
			// LinkedHashMap keeps insertion order for toXml. Adding a node with an existing key
			// replaces the earlier node but keeps that key's original position.
			value = new LinkedHashMap<String, PlistNode>();
		}
		((Map<String, PlistNode>) value).put(node.getKey(), node);
	}

	/**
	 * Convenience method to retrieve a dictionary real value.
	 * 
	 * @param keyName
	 *            the name of the key whose value should be retrieved
	 * @return the real value, or null if the value was not a real or the key was not found
	 */
	@SuppressWarnings("unchecked")
	public final Double getReal(String keyName) {
		PlistNode node = value == null ? null : ((Map<String, PlistNode>) getValue()).get(keyName);
		if (node != null) {
			try {
				return (Double) ((PlistReal) node).getValue();
			} catch (ClassCastException e) {
				Log.e("PlistDict", e.toString());
			}
		}
		return null;
	}

	/**
	 * Convenience method to retrieve a dictionary date value.
	 * 
	 * @param keyName
	 *            the name of the key whose value should be retrieved
	 * @return the date value, or null if the value was not a date or the key was not found
	 */
	@SuppressWarnings("unchecked")
	public final Date getDate(String keyName) {
		PlistNode node = value == null ? null : ((Map<String, PlistNode>) getValue()).get(keyName);
		if (node != null) {
			try {
				return (Date) ((PlistDate) node).getValue();
			} catch (ClassCastException e) {
				Log.e("PlistDict", e.toString());
			}
		}
		return null;
	}

	/**
	 * Convenience method to retrieve a dictionary array value.
	 * 
	 * @param keyName
	 *            the name of the key whose value should be retrieved
	 * @return the array value, or null if the value was not an array or the key was not found
	 */
	@SuppressWarnings("unchecked")
	public final PlistArray getArray(String keyName) {
		PlistNode node = value == null ? null : ((Map<String, PlistNode>) getValue()).get(keyName);
		if (node != null) {
			try {
				// Returns the node itself, not a copy of its list, so the caller sees later
				// additions.
				return (PlistArray) node;
			} catch (ClassCastException e) {
				Log.e("PlistDict", e.toString());
			}
		}
		return null;
	}

	/**
	 * Convenience method to retrieve a dictionary dictionary value.
	 * 
	 * @param keyName
	 *            the name of the key whose value should be retrieved
	 * @return the dictionary value, or null if the value was not a dictionary or the key was
	 *         not found
	 */
	@SuppressWarnings("unchecked")
	public final PlistDict getDict(String keyName) {
		PlistNode node = value == null ? null : ((Map<String, PlistNode>) getValue()).get(keyName);
		if (node != null) {
			try {
				return (PlistDict) node;
			} catch (ClassCastException e) {
				Log.e("PlistDict", e.toString());
			}
		}
		return null;
	}

	/** {@inheritDoc} */
	@SuppressWarnings("unchecked")
	@Override
	public final Iterator<PlistNode> iterator() {
		if (value != null) {
			// Yields the child nodes in insertion order; each node's key is available from
			// getKey().
			return ((Map<String, PlistNode>) value).values().iterator();
		} else {
			return super.iterator();
		}
	}
}
