package uge.plist;

import lib.text.xml.escape.XmlEscaper;

/**
 * A plist string value.
 */
public final class PlistString extends PlistNode {

	public PlistString() {
	}

	public PlistString(String key, String value) {
		super();
		this.key = key;
		this.value = value;
	}

	/** {@inheritDoc} */
	@Override
	public final String toXml(boolean includeKey) {
		String out = keyTag(includeKey);
		out += "<string>";
		// The value is escaped here, the key in keyTag.
		out += XmlEscaper.escape((String)value);
		out += "</string>\n";
		return out;
	}
}
