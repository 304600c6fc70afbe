/*
 * Plist array node. Its value is an ArrayList of child nodes, created on the first add and kept in
 * insertion order. The node writes the list as an array element and iterates it directly.
 */
package uge.plist;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * A plist array holds a number of plist values in a linear list.
 *
 */
public final class PlistArray extends PlistNode {

	public PlistArray() {
	}

	/**
	 * Used by the parser for an array that is a dictionary value.
	 */
	public PlistArray(String key) {
		super();
		this.key = key;
	}

	/** {@inheritDoc} */
	@SuppressWarnings("unchecked")
	@Override
	public final String toXml(boolean includeKey) {
		String out = keyTag(includeKey);
		out += "<array>\n";
		if (value != null) {
			// Items are written without key tags.
			for (PlistNode node : (List<PlistNode>) value) {
				out += node.toXml(false);
			}
		}
		out += "</array>\n";
		return out;
	}

	@SuppressWarnings("unchecked")
	@Override
	public final void add(PlistNode node) {
		if (value == null) {
			value = new ArrayList<PlistNode>();
		}
		((List<PlistNode>) value).add(node);
	}

	/** {@inheritDoc} */
	@SuppressWarnings("unchecked")
	@Override
	public final Iterator<PlistNode> iterator() {
		if (value != null) {
			return ((List<PlistNode>) value).iterator();
		} else {
			// Until the first add the value is null, so iteration falls back to PlistNode's
			// iterator.
			return super.iterator();
		}
	}
}
