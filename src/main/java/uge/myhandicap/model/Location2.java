/*
 * Serializable record of one location, holding title, contact and address strings, arrays of
 * category and feature keys, an id, dates, an optional distance and an Address2. distanceFrom
 * computes the great-circle distance from the address coordinates. equals and hashCode use the id
 * alone, so the id must be set before a location is compared or placed in a hash set. toString
 * joins the main fields into one line.
 */
package uge.myhandicap.model;

import java.io.Serializable;
import java.util.Date;

public final class Location2 implements Serializable {
	private String phone, website, email, notes, description, title, openingHours, contactName, contactPhone,
		street, postcode;
	private String[] categories, features;
	private Long id;
	private Date createdDate, updatedDate;
	/**
	 * Stays null until setDistance is called; distanceFrom does not store its result here.
	 */
	private Double distance = null;
	private Address2 address;

	private static double toRadians(double deg) {
		return deg * Math.PI / 180.0;
	}

	/**
	 * Uses the spherical law of cosines with an earth radius of 6371, so the result is in
	 * kilometres. For example, two equator points one degree of longitude apart give acos(cos 1°)
	 * ≈ 0.01745 rad, about 111.2 km. The address and both its coordinates must be non-null.
	 */
	public final double distanceFrom(double latitude, double longitude) {
		return Math.acos(Math.sin(toRadians(address.latitude)) * Math.sin(toRadians(latitude))
			+ Math.cos(toRadians(address.latitude)) * Math.cos(toRadians(latitude)) *
			Math.cos(toRadians(longitude) - toRadians(address.longitude))) * 6371;
	}
	
	public final Long getId() {
		return id;
	}

	public final void setDistance(Double distance) {
		this.distance = distance;
	}

	public final void setId(Long id) {
		this.id = id;
	}

	public final void setTitle(String title) {
		this.title = title;
	}

	public final void setCreatedDate(Date createdDate) {
		this.createdDate = createdDate;
	}
	
	public final void setAddress(Address2 address) {
		this.address = address;
	}

	public final void setCategories(String[] categories) {
		this.categories = categories;
	}

	public final void setStreet(String street) {
		this.street = street;
	}

	public final void setUpdatedDate(Date updatedDate) {
		this.updatedDate = updatedDate;
	}

	public final void setFeatures(String[] features) {
		this.features = features;
	}
	
	public final String[] getCategories() {
		return categories;
	}
	
	public final void setPostcode(String postcode) {
		this.postcode = postcode;
	}

	public final String[] getFeatures() {
		return features;
	}

	public final String getPhone() {
		return phone;
	}
	
	public final void setPhone(String phone) {
		this.phone = phone;
	}

	public final String getNotes() {
		return notes;
	}

	public final void setWebsite(String website) {
		this.website = website;
	}

	public final String getDescription() {
		return description;
	}

	public final void setEmail(String email) {
		this.email = email;
	}

	public final Address2 getAddress() {
		return address;
	}

	public final void setNotes(String notes) {
		this.notes = notes;
	}

	public final Double getDistance() {
		return distance;
	}
	
	public final void setDescription(String description) {
		this.description = description;
	}
	
	public final String getOpeningHours() {
		return openingHours;
	}

	public final void setOpeningHours(String openingHours) {
		this.openingHours = openingHours;
	}

	public final void setContactName(String contactName) {
		this.contactName = contactName;
	}

	public final void setContactPhone(String contactPhone) {
		this.contactPhone = contactPhone;
	}

	@Override
	public final boolean equals(final Object obj) {
		if (!(obj instanceof Location2))
			return false;

		Location2 that = (Location2)obj;
		// Two locations are equal when their ids match; if this object's id is null, this throws a
		// NullPointerException.
		return this.id.equals(that.id);
	}

	@Override
	public final int hashCode() {
		return id.hashCode();
	}

	@Override
	public final String toString() {
		// Fields are concatenated as they are, so unset strings appear as the text null; only the
		// id and the two dates are skipped when null.
		String string = "Location: ";

		string += title + " ";
		string += street + " ";
		string += postcode + " ";

		if (id != null)
			string += Long.toString(id) + " ";

		if (createdDate != null)
			string += createdDate.toString() + " ";

		if (updatedDate != null)
			string += updatedDate.toString() + " ";

		string += phone + " ";
		string += website + " ";
		string += email + " ";
		string += notes + " ";
		string += description + " ";

		return string;
	}
}
