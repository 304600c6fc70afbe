/*
 * Serializable value describing one accessibility option: a string key plus Android resource ids
 * for a title, a message and icons. Restriction options carry messageRes and iconRes, while
 * feature options carry featureIconRes. Any resource field a constructor does not set stays zero.
 */
package uge.myhandicap.model;

import java.io.Serializable;

import uge.myhandicap.R;

public final class AccessibilityOption implements Serializable {
	String key;
	int titleRes, featureIconRes, iconRes, messageRes;
	
	public final static String NO_RESTRICTIONS_KEY = "keine_einschraenkungen";
	public final static String LIMITED_WALKING_KEY = "gehbehindert";
	public final static String LIMITED_WHEELCHAIR_KEY = "begleitung";
	public final static String UNLIMITED_KEY = "barrierefrei";
	public final static String PARKING_KEY = "behindertenparkplaetze";
	public final static String RESTROOM_KEY = "behindertentoilette";
	public final static String SEEING_KEY = "sehbehindert";
	public final static String HEARING_KEY = "hoerbehindert";
	public final static String MENTAL_KEY = "geistigbehindert";
	public final static String DOG_KEY = "begleithunde";
	
	/**
	 * Title and icon are fixed to the no-restrictions resources whatever key is passed; messageRes
	 * stays zero.
	 */
	AccessibilityOption(String key) {
		this.key = key;
		titleRes = R.string.type_none;
		featureIconRes = 0;
		iconRes = R.drawable.settings_off_09;
	}
	
	/**
	 * Feature form: only the title and featureIconRes are set, and iconRes and messageRes stay
	 * zero.
	 */
	AccessibilityOption(String key, int titleId, int iconId) {
		this.key = key;
		titleRes = titleId;
		featureIconRes = iconId;
	}
	
	AccessibilityOption(String key, int titleId, int messageId, int iconId) {
		this.key = key;
		titleRes = titleId;
		featureIconRes = 0;
		iconRes = iconId;
		messageRes = messageId;
	}
	
	public final String getKey() {
		return key;
	}
	
	public final int getTitleRes() {
		return titleRes;
	}
	
	public final int getMessageRes() {
		return messageRes;
	}
	
	public final int getFeatureIconRes() {
		return featureIconRes;
	}
	
	public final int getIconRes() {
		return iconRes;
	}
}
