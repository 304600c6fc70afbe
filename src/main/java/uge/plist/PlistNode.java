package uge.plist;

import java.util.Iterator;

import lib.text.xml.escape.XmlEscaper;

/**
 * Abstract base class for plist value nodes.
 * 
 */
public abstract class PlistNode implements Iterable<PlistNode> {

	/**
	 * key is set by the parser for dictionary values and may be stale for array items. value's
	 * type depends on the subclass: List, Map, String, Long, Double or Date.
	 */
	protected String key = null;
	protected Object value = null;

	/**
	 * Get the key used to reference this node, if it is a dictionary value.
	 * Otherwise null.
	 * 
	 * @return the key of this value.
	 */
	public final String getKey() {
		return key;
	}

	// Overridden by all concrete node implementations
	@SuppressWarnings("unused")
	public String toXml(boolean includeKey) {
		// Returns null here; every subclass overrides it.
		return null;
	}

	// Overridden by some concrete node implementations
	public void add(PlistNode node) {
		// do nothing
	}

	/**
	 * Get the value of this node.
	 * 
	 * @return the value
	 */
	public final Object getValue() {
		return value;
	}

	// Convenience method to create a key tag in the xml document
	protected final String keyTag(boolean includeKey) {
		String out = "";
		if (includeKey) {
			// A null key is written as the text null.
			out += "<key>" + XmlEscaper.escape(String.valueOf(key)) + "</key>\n";
		}
		return out;
	}

	/** {@inheritDoc} */
	@Override
	public Iterator<PlistNode> iterator() {
		return new PlistNodeIterator(this);
	}
}
