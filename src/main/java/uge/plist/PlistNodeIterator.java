/*
 * An iterator that is always empty: hasNext is false from the start, and next throws
 * NoSuchElementException, as the Iterator contract requires once nothing is left.
 */
package uge.plist;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * The iterator of a node without children: a leaf, or an array or dictionary before its first
 * add. It yields nothing.
 */
final class PlistNodeIterator implements Iterator<PlistNode> {

	/**
	 * The node argument is ignored, so every instance behaves the same.
	 */
	PlistNodeIterator(PlistNode node) {
		super();
	}

	@Override
	public final boolean hasNext() {
		return false;
	}

	@Override
	public final PlistNode next() {
		throw new NoSuchElementException();
	}
}
