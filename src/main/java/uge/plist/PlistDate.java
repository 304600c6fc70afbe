package uge.plist;

import java.util.Date;

/**
 * A plist date value.
 * 
 */
public final class PlistDate extends PlistNode {

	public PlistDate() {
	}

	public PlistDate(String key, Date value) {
		super();
		this.key = key;
		this.value = value;
	}

	/** {@inheritDoc} */
	@Override
	public final String toXml(boolean includeKey) {
		String out = keyTag(includeKey);
		out += "<date>";
		// The text comes from Date.toString, and a node built without a value throws
		// NullPointerException here.
		out += ((Date) value).toString();
		out += "</date>\n";
		return out;
	}
}
