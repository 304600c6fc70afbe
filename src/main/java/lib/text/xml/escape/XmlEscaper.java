/*
 * Walks the text once and copies each char, swapping the five marked ones for entities; for
 * example "a<b" becomes "a&lt;b" while "x" stays "x".
 */
package lib.text.xml.escape;

/**
 * Escapes text for use in XML character data and attribute values.
 */
public final class XmlEscaper {

	/**
	 * Replaces &amp;, &lt;, &gt;, &quot; and &apos; by their entities.
	 */
	public static String escape(String text) {
		// A null text throws NullPointerException here.
		StringBuilder out = new StringBuilder(text.length());
		for (int i = 0; i < text.length(); i++) {
			char c = text.charAt(i);
			switch (c) {
			case '&': out.append("&amp;"); break;
			case '<': out.append("&lt;"); break;
			case '>': out.append("&gt;"); break;
			case '"': out.append("&quot;"); break;
			case '\'': out.append("&apos;"); break;
			// Every other char, surrogate halves included, is copied unchanged.
			default: out.append(c);
			}
		}
		return out.toString();
	}
}
