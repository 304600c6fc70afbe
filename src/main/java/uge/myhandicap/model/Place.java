/*
 * Serializable, comparable node of a place hierarchy, holding an id, a name, a parent id, and leaf
 * and visibility flags. Equality and hashing use only the id, while sorting falls back to plain
 * string order of names.
 */
package uge.myhandicap.model;

import java.io.Serializable;

public final class Place implements Serializable, Comparable {
    long id;
	String name;
	boolean visible = true;
	long parentId;
	boolean leaf;
	
	public static boolean isValidId(long id) {
		// An id is valid when it is zero or above, with one exception: Integer.MIN_VALUE widened
		// to long.
		return (id >= 0 || id == Integer.MIN_VALUE);
	}
	
	public final void setId(long id) {
		this.id = id;
	}
	
	public final void setName(String name) {
		this.name = name;
	}
	
	public final void setVisible(boolean visible) {
		this.visible = visible;
	}
	
	public final boolean isVisible() {
		return visible;
	}
	
	public final void setParentId(long parentId) {
		this.parentId = parentId;
	}
	
	public final void setLeaf(boolean leaf) {
		this.leaf = leaf;
	}
	
	public final boolean isLeaf() {
		return leaf;
	}
    
    public final long getId() {
        return id;
    }
    
    // Names starting with 'Ä' sort before all others
    @Override
    public final int compareTo(Object another) {
		final Place anotherPlace = (Place)another;
		// 0xC4 is the Latin-1 code for Ä. Only the first character is checked, so an empty name
		// throws StringIndexOutOfBoundsException. When both names or neither start with Ä,
		// String.compareTo decides.
		final char umlaut = 0xc4;
		
		return anotherPlace.name.charAt(0) == umlaut && name.charAt(0) != umlaut ? 1 : name.charAt(0) == umlaut && anotherPlace.name.charAt(0) != umlaut ? -1 : name.compareTo(anotherPlace.name);
    }
    
    public final String getName() {
        return name;
    }
    
    public final long getParentId() {
        return parentId;
    }

    @Override
    public final boolean equals(Object o) {
    	return o instanceof Place && id == ((Place)o).id;
    }

    @Override
    public final int hashCode() {
    	return new Long(id).hashCode();
    }
}
