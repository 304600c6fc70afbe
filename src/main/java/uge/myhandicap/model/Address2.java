/*
 * Serializable holder for a place's postal address, contact details and coordinates, filled
 * through setters. Latitude and longitude are boxed Doubles with package access, so Location2
 * reads them directly when it computes distances.
 */
package uge.myhandicap.model;

import java.io.Serializable;

public final class Address2 implements Serializable {
	private String street, houseNumber, postcode, city, district, country, region, state;
	private String phone, email, website, openingHours;
	/**
	 * Location2.distanceFrom unboxes both fields, so both must be set before a distance is
	 * computed, or it throws a NullPointerException.
	 */
	Double latitude, longitude;
	
	public final String getStreet() {
		return street;
	}

	/**
	 * Any Double, including null, is stored as given, with no range check.
	 */
	public final void setLatitude(Double latitude) {
		this.latitude = latitude;
	}

	public final void setStreet(String street) {
		this.street = street;
	}

	public final String getHouseNumber() {
		return houseNumber;
	}

	public final void setLongitude(Double longitude) {
		this.longitude = longitude;
	}

	public final void setHouseNumber(String houseNumber) {
		this.houseNumber = houseNumber;
	}

	public final String getPostcode() {
		return postcode;
	}

	public final void setPostcode(String postcode) {
		this.postcode = postcode;
	}

	public final String getCity() {
		return city;
	}

	public final void setCity(String city) {
		this.city = city;
	}

	public final String getCountry() {
		return country;
	}

	public final void setDistrict(String district) {
		this.district = district;
	}

	public final String getRegion() {
		return region;
	}

	public final void setCountry(String country) {
		this.country = country;
	}

	public final Double getLatitude() {
		return latitude;
	}

	public final void setRegion(String region) {
		this.region = region;
	}

	public final Double getLongitude() {
		return longitude;
	}

	public final void setState(String state) {
		this.state = state;
	}

	public final String getPhone() {
		return phone;
	}

	public final void setPhone(String phone) {
		this.phone = phone;
	}

	public final String getEmail() {
		return email;
	}

	public final void setEmail(String email) {
		this.email = email;
	}

	public final String getWebsite() {
		return website;
	}

	public final void setWebsite(String website) {
		this.website = website;
	}

	public final void setOpeningHours(String openingHours) {
		this.openingHours = openingHours;
	}
}
