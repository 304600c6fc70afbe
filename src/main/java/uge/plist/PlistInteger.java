/*
 * Holds a Long and writes it as an integer element, preceded by its key tag when includeKey is
 * true.
 */
package uge.plist;

/**
 * A plist integer value.
 * 
 */
public final class PlistInteger extends PlistNode {

	public PlistInteger() {
	}

	public PlistInteger(String key, Long value) {
		super();
		this.key = key;
		this.value = value;
	}

	/** {@inheritDoc} */
	@Override
	public final String toXml(boolean includeKey) {
		String out = keyTag(includeKey);
		out += "<integer>";
		out += ((Long) value).toString();
		out += "</integer>\n";
		return out;
	}
}
