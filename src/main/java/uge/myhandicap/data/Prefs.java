/*
 * Persists the app's map and form state in the private SharedPreferences file "pref" through typed
 * static getters and setters built on four private helpers, which open the file on each call and
 * commit each write synchronously. Coordinates are kept as integers in millionths of a degree.
 * Category sets are stored as semicolon-terminated id lists, keyword sets as semicolon-joined
 * strings, and barrier types as their option key. Unset strings read back as "" and unset integers
 * as 0, and each getter turns those defaults into its own empty result.
 */
package uge.myhandicap.data;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import java.io.IOException;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import uge.myhandicap.model.AccessibilityFactory;
import uge.myhandicap.model.AccessibilityOption;
import uge.myhandicap.model.Place;

public final class Prefs {

    // parameter des gesetzten Pins
    // lat
    public static void setLatitude(Activity context, int value) {
        writeInt(context, "set_latitude", value);
    }
    public static double getLatitude(Activity context) {
        // Dividing as a double keeps the fraction, so a stored 47754300 reads as 47.7543. An unset
        // key reads as 0, and a stored 0 cannot be told apart from it, so both fall back to the
        // fixed default below.
        double value = (double) readInt(context, "set_latitude")
                / (1000 * 1000);
        if (Double.compare(value, 0) == 0)
            value = 47.7543;
        return value;
    }
    // lon
    public static void setLongitude(Activity context, int value) {
        writeInt(context, "set_longitude", value);
    }
    public static double getLongitude(Activity context) {
        // Same scale and zero fallback as getLatitude, with its own default longitude.
        double value = (double) readInt(context, "set_longitude")
                / (1000 * 1000);
        if (Double.compare(value, 0) == 0)
            value = 11.3742;
        return value;
    }

    // addresse des gesetzten Pins
    public static void setWizAddress(Activity context, String value) {
        writeString(context, "wiz_address", value);
    }
    public static String getWizAddress(Activity context) {
        return readString(context, "wiz_address");
    }

    // top part
    public static void setUpAddress(Activity context, String value) {
        writeString(context, "up_address", value);
    }
    public static String getUpAddress(Activity context) {
        return readString(context, "up_address");
    }
    public static void setUpTitle(Activity context, String value) {
        writeString(context, "up_title", value);
    }
    public static String getUpTitle(Activity context) {
        return readString(context, "up_title");
    }
    // oberkategorien
    public static void setUpCategories(Activity context, HashSet<Place> categories) {
        // Writes each id followed by a semicolon, so ids 3 and 7 become "3;7;" in the set's
        // iteration order. A null set stores "", which getUpCategories reads back as an empty set.
        if(categories!=null)
        {
        	String csv = "";
        	for(Place category : categories)
        	{
        		csv += Long.toString(category.getId()) + ";";
        	}
            writeString(context, "up_category", csv);
        }            
        else
            writeString(context, "up_category", "");
    }
    public static HashSet<Place> getUpCategories(Activity context) throws IOException {
        String value = readString(context, "up_category");
        if(value == null)
            return null;
        else
        {
            // Java's split drops the trailing empty piece, so "3;7;" gives "3" and "7", and ""
            // gives one empty piece that is skipped. A non-numeric piece makes Long.parseLong
            // throw. An IOException from CategoryUtils.findCategory propagates to the caller.
            String[] csv = value.split(";");
            HashSet<Place> categories = new HashSet<Place>();
            for(String idText : csv)
            {
            	if(idText.length() == 0) continue;
            	long id = Long.parseLong(idText);
                if(Place.isValidId(id))
                    categories.add(CategoryUtils.findCategory(context.getAssets(), id));
            }
            return categories;
        }
    }
    // schlüsselworte
    public static void setUpKeywords(Activity context, Set<String> keywords) {
        // Joins keywords with ";" between them and no trailing separator, so {"a","b"} stores
        // "a;b". A keyword containing ";" comes back split in two. A null or empty set stores "".
        if(keywords!=null)
        {
        	String csv = "";
        	for(String keyword : keywords)
        	{
        		if(csv.length()>0) csv+=";";
        		csv+=keyword;
        	}
        	writeString(context, "up_keywords", csv);
        }
        else writeString(context, "up_keywords", "");
    }
    public static Set<String> getUpKeywords(Activity context) {
    	String keywords = readString(context, "up_keywords");
    	// An unset or empty value yields null here, unlike getSetKeywords, which yields an empty
    	// set, so callers must handle null.
    	if(keywords.equals("")) return null;
        return new HashSet<String>(Arrays.asList(keywords.split(";")));
    }
    // klassifikator
    public static void setUpBarrierType(Activity context, AccessibilityOption barrierType) {
    	// Stores only the option's key, or "" for null; getUpBarrierType hands whatever was
    	// stored, "" included, to AccessibilityFactory.createFeature.
    	if(barrierType != null)
        	writeString(context, "up_barrier_type", barrierType.getKey());
        else
        	writeString(context, "up_barrier_type", "");
    }
    public static AccessibilityOption getUpBarrierType(Activity context) {
        String key = readString(context, "up_barrier_type");
        return AccessibilityFactory.createFeature(key);
    }

    // bottom part
    public static void setSetKeywords(Activity context, Set<String> keywords) {
        if(keywords!=null)
        {
        	String csv = "";
        	for(String keyword : keywords)
        	{
        		if(csv.length()>0) csv+=";";
        		csv+=keyword;
        	}
        	writeString(context, "set_keywords", csv);
        }
        else writeString(context, "set_keywords", "");
    }
    public static Set<String> getSetKeywords(Activity context) {
    	String keywords = readString(context, "set_keywords");
    	// Same format as getUpKeywords, but an unset value gives an empty mutable set instead of
    	// null.
    	if(keywords.equals("")) return new HashSet<String>();
        return new HashSet<String>(Arrays.asList(keywords.split(";")));
    }
    public static void setSetBarrierType(Activity context, AccessibilityOption barrierType) {
    	if(barrierType != null)
        	writeString(context, "set_barrier_type", barrierType.getKey());
        else
        	writeString(context, "set_barrier_type", "");
    }
    public static AccessibilityOption getSetBarrierType(Activity context) {
         String key = readString(context, "set_barrier_type");
         // An unset or empty key is replaced by "keine_einschraenkungen" before the option is
         // built.
         if(key==null||key.equals("")) key="keine_einschraenkungen";
         return AccessibilityFactory.createFeature(key);
    }

    // intern
    public static void setStart(Activity context, boolean value) {
        // Stored as 1 or 0; isStart is true only for a stored 1, so it is false until
        // setStart(true) has been called.
        writeInt(context, "set_start", value ? 1 : 0);
    }
    public static boolean isStart(Activity context) {
        return (readInt(context, "set_start") == 1);
    }

    private static String readString(Activity context, String key) {
        SharedPreferences prefs = context.getSharedPreferences("pref",
                Context.MODE_PRIVATE);
        // Missing keys read as "", which the keyword, category and barrier-type getters treat as
        // their empty case.
        return prefs.getString(key, "");
    }

    private static void writeString(Activity context, String key, String value) {
        SharedPreferences prefs = context.getSharedPreferences("pref",
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(key, value);
        // commit() writes synchronously before returning; every setter in this class goes through
        // this or writeInt.
        editor.commit();
    }

    private static void writeInt(Activity context, String key, int value) {
        SharedPreferences prefs = context.getSharedPreferences("pref",
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt(key, value);
        editor.commit();
    }

    private static int readInt(Activity context, String key) {
        SharedPreferences prefs = context.getSharedPreferences("pref",
                Context.MODE_PRIVATE);

        // Missing keys read as 0, which getLatitude, getLongitude, isStart and getAlertCount treat
        // as unset.
        return prefs.getInt(key, 0);
    }

    public static void incrementAlertCount(Activity context) {
        // Reads the count and then writes back count + 1 in two separate calls, starting from 0
        // when the key is unset, so the first call stores 1.
        int count = readInt(context, "alert_count");
        writeInt(context, "alert_count", (count + 1));
    }

    public static int getAlertCount(Activity context) {
        return readInt(context, "alert_count");
    }
}
