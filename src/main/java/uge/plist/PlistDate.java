package uge.plist;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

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
		// The text is ISO 8601 in UTC, as PlistParser reads it, and a node built without a value
		// throws NullPointerException here.
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
		formatter.setTimeZone(TimeZone.getTimeZone("UTC"));
		out += formatter.format((Date) value);
		out += "</date>\n";
		return out;
	}
}
