/*
 * Builds AccessibilityOption objects from their string keys, mapping each key to its title,
 * message and icon resources. createFeature is the single key lookup. The two list methods call it
 * in a fixed order to produce the feature list and the restriction list. createDefault bypasses
 * the lookup and uses the one-argument constructor.
 */
package uge.myhandicap.model;

import java.util.ArrayList;
import java.util.List;

import uge.myhandicap.R;

public final class AccessibilityFactory {
	/**
	 * Returns the six feature options in fixed order: parking, restroom, dog, hearing, seeing,
	 * mental.
	 */
	public final static List createFeatureList() {
		final List list = new ArrayList();
		list.add(createFeature(AccessibilityOption.PARKING_KEY));
		list.add(createFeature(AccessibilityOption.RESTROOM_KEY));
		list.add(createFeature(AccessibilityOption.DOG_KEY));
		list.add(createFeature(AccessibilityOption.HEARING_KEY));
		list.add(createFeature(AccessibilityOption.SEEING_KEY));
		list.add(createFeature(AccessibilityOption.MENTAL_KEY));
		return list;
	}
	
	/**
	 * The four restriction keys use the four-argument constructor, which sets a message resource
	 * and a settings icon. The six feature keys use the three-argument constructor, which sets
	 * only the feature icon. Keys are compared with equals on the argument, so key must not be
	 * null.
	 */
	public final static AccessibilityOption createFeature(String key) {
		if (key.equals(AccessibilityOption.LIMITED_WALKING_KEY))
			return new AccessibilityOption(AccessibilityOption.LIMITED_WALKING_KEY, R.string.type_limited_walking, R.string.type_limited_walking_msg, R.drawable.settings_off_03);
		if (key.equals(AccessibilityOption.LIMITED_WHEELCHAIR_KEY))
			return new AccessibilityOption(AccessibilityOption.LIMITED_WHEELCHAIR_KEY, R.string.type_limited_wheelchair, R.string.type_limited_wheelchair_msg, R.drawable.settings_off_02);
		if (key.equals(AccessibilityOption.NO_RESTRICTIONS_KEY))
			return new AccessibilityOption(AccessibilityOption.NO_RESTRICTIONS_KEY, R.string.type_none, R.string.type_none_msg, R.drawable.settings_off_09);
		if (key.equals(AccessibilityOption.UNLIMITED_KEY))
			return new AccessibilityOption(AccessibilityOption.UNLIMITED_KEY, R.string.type_unlimited, R.string.type_unlimited_msg, R.drawable.settings_off_01);
		if (key.equals(AccessibilityOption.PARKING_KEY))
			return new AccessibilityOption(AccessibilityOption.PARKING_KEY, R.string.feature_parking, R.drawable.feature_04b);
		if (key.equals(AccessibilityOption.RESTROOM_KEY))
			return new AccessibilityOption(AccessibilityOption.RESTROOM_KEY, R.string.feature_restroom, R.drawable.feature_05b);
		if (key.equals(AccessibilityOption.DOG_KEY))
			return new AccessibilityOption(AccessibilityOption.DOG_KEY, R.string.feature_dog, R.drawable.feature_10b);
		if (key.equals(AccessibilityOption.HEARING_KEY))
			return new AccessibilityOption(AccessibilityOption.HEARING_KEY, R.string.feature_hearing, R.drawable.feature_07b);
		if (key.equals(AccessibilityOption.SEEING_KEY))
			return new AccessibilityOption(AccessibilityOption.SEEING_KEY, R.string.feature_seeing, R.drawable.feature_06b);
		if (key.equals(AccessibilityOption.MENTAL_KEY))
			return new AccessibilityOption(AccessibilityOption.MENTAL_KEY, R.string.feature_mental, R.drawable.feature_08b);
		// An unrecognised key returns null, and the list builders would add that null as an entry.
		return null;
	}
	
	/**
	 * Uses the one-argument constructor, which fills in the no-restrictions title and icon but
	 * leaves messageRes at zero, unlike the option createFeature builds for the same key.
	 */
	public final static AccessibilityOption createDefault() {
		return new AccessibilityOption(AccessibilityOption.NO_RESTRICTIONS_KEY);
	}
	
	/**
	 * Returns the four restriction options in this order: no restrictions, limited walking,
	 * limited wheelchair, unlimited.
	 */
	public final static List createRestrictionList() {
		final List list = new ArrayList();
		list.add(createFeature(AccessibilityOption.NO_RESTRICTIONS_KEY));
		list.add(createFeature(AccessibilityOption.LIMITED_WALKING_KEY));
		list.add(createFeature(AccessibilityOption.LIMITED_WHEELCHAIR_KEY));
		list.add(createFeature(AccessibilityOption.UNLIMITED_KEY));
		return list;
	}
}
