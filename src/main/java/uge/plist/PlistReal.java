/*
 * Holds a Double and writes its Double.toString text inside a real element, with its key tag first
 * when asked.
 */
package uge.plist;

/**
 * A plist real value.
 * 
 */
public final class PlistReal extends PlistNode {

	public PlistReal() {
	}

	public PlistReal(String key, Double value) {
		super();
		this.key = key;
		this.value = value;
	}

	/** {@inheritDoc} */
	@Override
	public final String toXml(boolean includeKey) {
		String out = keyTag(includeKey);
		out += "<real>";
		out += ((Double) value).toString();
		out += "</real>\n";
		return out;
	}
}
