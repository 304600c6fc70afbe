package uge.plist;

import android.util.Log;
import android.util.Xml;

import java.io.InputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Stack;
import java.util.TimeZone;

import org.xmlpull.v1.XmlPullParser;

/**
 * A plist document parser. Reads xml input, and returns a tree of plist nodes.
 * 
 */
public final class PlistParser {
	private PlistNode root;

	/**
	 * Returns the root node of the parsed document.
	 * 
	 * @return the root node
	 */
	public final PlistNode getRoot() {
		return root;
	}

	/**
	 * Parse a plist document.
	 * 
	 * @param inStream
	 *            the inputstream to parse
	 */
	public final void parse(InputStream inStream) {
		// Reset so that a second parse builds a new tree.
		root = null;
		PlistNode current = null;
		XmlPullParser parser = Xml.newPullParser();
		// Each dict or array start pushes the enclosing container and the matching end tag pops
		// it, so current is always the innermost open container.
		Stack<PlistNode> parents = new Stack<PlistNode>();
		try {
			parser.setInput(inStream, null);
			int eventType = parser.getEventType();

			String name = null;
			String key = null;
			SimpleDateFormat formatter;
			Date dateValue;
			PlistNode node;

			boolean done = false;
			while (eventType != XmlPullParser.END_DOCUMENT && !done) {
				switch (eventType) {
				case XmlPullParser.START_DOCUMENT:
					break;
				case XmlPullParser.START_TAG:
					name = parser.getName();
					if (name.equalsIgnoreCase("dict")) {
						parents.push(current);
						// The first container becomes the root. A document whose top-level value
						// is not a dict or array leaves root null.
						if (root == null) {
							root = new PlistDict();
							current = root;
						} else {
							// key still holds the last <key> text read, so inside an array the
							// node gets that key; array output ignores it.
							node = new PlistDict(key);
							current.add(node);
							current = node;
						}
					} else if (name.equalsIgnoreCase("array")) {
						parents.push(current);
						if (root == null) {
							root = new PlistArray();
							current = root;
						} else {
							node = new PlistArray(key);
							current.add(node);
							current = node;
						}
					} else if (name.equalsIgnoreCase("key")) {
						key = parser.nextText();
					} else if (name.equalsIgnoreCase("integer")) {
						// Read as a long, as plist integers may be 64-bit. Non-numeric text throws
						// NumberFormatException, which ends the whole parse through the outer catch.
						current.add(new PlistInteger(key, new Long(parser.nextText())));
					} else if (name.equalsIgnoreCase("date")) {
						// Z is matched as a literal and the text is read in UTC, so
						// 2011-05-04T10:30:00Z is 10:30 UTC. Other forms are skipped without adding
						// a node.
						formatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
						formatter.setTimeZone(TimeZone.getTimeZone("UTC"));
						try {
							dateValue = formatter.parse(parser.nextText());
							current.add(new PlistDate(key, dateValue));
						} catch (ParseException e) {
							// Cannot parse date, just skip it
						}
					} else if (name.equalsIgnoreCase("real")) {
						current.add(new PlistReal(key, new Double(parser.nextText())));
					} else if (name.equalsIgnoreCase("string")) {
						current.add(new PlistString(key, parser.nextText()));
					}
					break;
				case XmlPullParser.END_TAG:
					name = parser.getName();
					if (name.equalsIgnoreCase("dict")) {
						current = parents.pop();
					} else if (name.equalsIgnoreCase("array")) {
						current = parents.pop();
					} else if (name.equalsIgnoreCase("plist")) {
						// We're done, so end processing
						done = true;
					}
					break;
				}
				eventType = parser.next();
			}
		} catch (Exception e) {
			Log.e("plist parsing", e.toString());
		}
	}

	/**
	 * Set the root node of the tree so it can later be serialized as a plist
	 * document.
	 * 
	 * @param root
	 *            the root node
	 */
	@SuppressWarnings("unused")
	public final void setRoot(PlistNode root) {
		this.root = root;
	}

	/**
	 * Must be called after the tree has been parsed or set with setRoot.
	 * 
	 * @return an xml representation of the plist tree
	 */
	@SuppressWarnings("unused")
	public final String toXml() {
		String out = "";
		out += "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n";
		out += "<!DOCTYPE plist PUBLIC \"-//Apple//DTD PLIST 1.0//EN\" \"http://www.apple.com/DTDs/PropertyList-1.0.dtd\">\n";
		out += "<plist version=\"1.0\">\n";
		// Throws NullPointerException if neither parse nor setRoot produced a root.
		out += root.toXml(false);
		out += "</plist>";
		return out;
	}
}
