/*
 * Talks to the address directory web service over HTTP GET, both to count and load places around
 * the position stored in Prefs and to submit new addresses or votes. Place loading first calls
 * splitRange, which asks for counts and bisects the distance range 0 to 50000 until each segment
 * has fewer than 150 hits. fetchAllPlaces then loads segment by segment until more than 1000
 * places are gathered. Every request carries an MD5 checksum over its content plus a salt string.
 * Failures are logged and become empty lists, 0 or empty strings.
 */
package uge.myhandicap.data;

import android.app.Activity;
import android.util.Log;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.utils.URLEncodedUtils;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;

import uge.plist.PlistArray;
import uge.plist.PlistDict;
import uge.plist.PlistParser;
import uge.plist.PlistReal;
import uge.plist.PlistString;
import uge.myhandicap.model.Address2;
import uge.myhandicap.model.Location2;
import uge.myhandicap.model.Place;

/**
 * Implements the client to communicate with the address directory service.
 */
public final class DirectoryClient {

  /**
   * Sent as the offset parameter and signed into every place checksum; loadPlaces resets it to 0,
   * and nothing else here changes it.
   */
  private static int searchOffset = 0;

  /** Base address of the directory service; the system property directory.url points it elsewhere. */
  private static String baseUrl() {
    return System.getProperty("directory.url", "http://www.address-directory.example");
  }

  public static int countResults(Activity activity, Place category) {
    // Counts over the full distance range 0 to 50000, the same range loadPlaces starts splitting
    // from.
    return countResultsInRange(activity, category, 0, 50000);
  }
  
  @SuppressWarnings("unchecked")
  public static int countResultsInRange(Activity activity, Place category,
      int minDistance, int maxDistance) {
    // count, not load!
    Double latitude = Prefs.getLatitude(activity);
    Double longitude = Prefs.getLongitude(activity);
    // When a barrier type is set, its key is added to this keyword set, so it is sent and signed
    // like any other keyword.
    Set keywords = Prefs.getSetKeywords(activity);

    if (Prefs.getSetBarrierType(activity) != null)
      keywords.add(Prefs.getSetBarrierType(activity).getKey());

    return fetchCount(latitude, longitude, maxDistance, minDistance, keywords,
        category);
  }

  @SuppressWarnings("unchecked")
  private static int fetchCount(Double latitude, Double longitude, int range,
      int minRange, Set keywords, Place category) {
    // 0 is also the result when no response arrived or the body is not a plain integer.
    int ret = 0;

    HttpResponse res = buildPlaceRequest(false, latitude, longitude, range,
        minRange, keywords, category);

    if (res != null) {
      try {
        StringBuilder line = readStream(res.getEntity().getContent());
        // The body's lines are joined without separators and must form one integer, for example
        // 87.
        ret = Integer.parseInt(line.toString());
      } catch (Exception e) {

        Log.e("parse response", e.toString());

      }
    }

    return ret;

  }

  private static String md5(String s) {
    try {
      // Create MD5 Hash
      MessageDigest digest = java.security.MessageDigest.getInstance("MD5");
      digest.update(s.getBytes());
      byte messageDigest[] = digest.digest();

      // Create Hex String
      StringBuffer hexString = new StringBuffer();
      for (int i = 0; i < messageDigest.length; i++) {
        // Masking with 0xFF turns the signed byte into 0 to 255, and the loop pads single digits,
        // so byte 0x0A becomes 0a and the 16 digest bytes give 32 lowercase hex characters.
        String h = Integer.toHexString(0xFF & messageDigest[i]);
        while (h.length() < 2)
          h = "0" + h;
        hexString.append(h);
      }
      return hexString.toString();

    } catch (NoSuchAlgorithmException e) {
      e.printStackTrace();
    }
    // Reached only when MD5 is unavailable; callers then hash-sign nothing and send an empty
    // checksum.
    return "";
  }

  public static String submitNewAddress(String type, Set keywords, HashSet categories,
      String title, String address, double latitude, double longitude) {
    PlistParser parser = new PlistParser();
    PlistDict dict = new PlistDict();

    // The accessibility array is added only when type or keywords is given; type goes first with a
    // null key, then each non-null keyword with an empty key.
    if (type != null || keywords != null) {
      PlistArray barrierArray = new PlistArray("accessibilityArray");

      if (type != null)
        barrierArray.add(new PlistString(null, type));

      if(keywords != null){
        for(Iterator i = keywords.iterator(); i.hasNext();){
          String s = (String) i.next();
          if(s != null)
            barrierArray.add(new PlistString("", s));
        }
      }
      dict.add(barrierArray);
    }

    dict.add(new PlistString("addressStr", address));
    
    if(categories != null){
      PlistArray categoriesArray = new PlistArray("categoryArray");
      for(Iterator i = categories.iterator(); i.hasNext();){
        Place category = (Place) i.next();
        // Categories whose id is Integer.MIN_VALUE are left out of the submitted list.
        if(category.getId() != Integer.MIN_VALUE){
          PlistDict plistCat = new PlistDict();
          plistCat.add(new PlistString("ID", Long.toString(category.getId())));
          plistCat.add(new PlistString("category", category.getName()));
          categoriesArray.add(plistCat);
        }
      }      
      dict.add(categoriesArray);
    }
    
    
    
    dict.add(new PlistReal("geoLatitude", latitude));
    dict.add(new PlistReal("geoLongitude", longitude));
    dict.add(new PlistString("title", title));

    parser.setRoot(dict);

    String xml = parser.toXml();
    // The checksum is the MD5 of this exact XML text followed by the salt, so the XML sent as data
    // must be the same string.
    String checksum = xml + "SUBMIT_CHECKSUM_SALT";
    checksum = DirectoryClient.md5(checksum);

    Map params = new HashMap();
    params.put("requesttype", "new");
    params.put("data", xml);
    params.put("checksum", checksum);

    Log.d("xml", xml);
    Log.d("checksum", checksum);

    String url = baseUrl() + "/index.php?eID=dm_adressdir_addaddress";
    HttpResponse res = get(url, params);
    // Returns the raw response body, or an empty string when no response came back or reading it
    // failed.
    if (res != null) {
      try {
        StringBuilder line = readStream(res.getEntity().getContent());
        return line.toString();
      } catch (Exception e) {

        Log.e("parse response", e.toString());

      }
    }
    return "";
  }
  
  public static String submitVote(String accessibility, Set keywords, Location2 loc){
    PlistParser parser = new PlistParser();
    PlistDict dict = new PlistDict();

    if (accessibility != null || keywords != null) {
      PlistArray barrierArray = new PlistArray("accessibilityArray");

      if (accessibility != null)
        barrierArray.add(new PlistString(null, accessibility));

      if(keywords != null){
        for(Iterator i = keywords.iterator(); i.hasNext();){
          String s = (String) i.next();
          if(s != null)
            barrierArray.add(new PlistString("", s));
        }
      }
      dict.add(barrierArray);
    }
    
    // loc.getId() must be non-null, since the vote refers to the place only through this id.
    dict.add(new PlistString("id", loc.getId().toString()));
    
    parser.setRoot(dict);

    String xml = parser.toXml();
    String checksum = xml + "SUBMIT_CHECKSUM_SALT";
    checksum = DirectoryClient.md5(checksum);

    Map params = new HashMap();
    params.put("requesttype", "vote");
    params.put("data", xml);
    params.put("checksum", checksum);

    Log.d("xml", xml);
    Log.d("checksum", checksum);

    String url = baseUrl() + "/index.php?eID=dm_adressdir_addaddress";
    HttpResponse res = get(url, params);
    if (res != null) {
      try {
        StringBuilder line = readStream(res.getEntity().getContent());
        return line.toString();
      } catch (Exception e) {

        Log.e("parse response", e.toString());

      }
    }
    return "";
  }

  private static StringBuilder readStream(InputStream is) throws IOException {
    StringBuilder sb = new StringBuilder();
    BufferedReader r = new BufferedReader(new InputStreamReader(is));
    // Line breaks are dropped while joining, so a multi-line body comes back as one line.
    for (String line; (line = r.readLine()) != null;) {
      sb.append(line);
    }
    return sb;
  }

  @SuppressWarnings("unchecked")
  private static List fetchPlaces(Activity activity, Double latitude,
      Double longitude, int range, int minRange, Set keywords, Place category) {
    List ret = new ArrayList();

    HttpResponse res = buildPlaceRequest(true, latitude, longitude, range,
        minRange, keywords, category);

    try {
      if (res != null) {

        PlistParser parser = new PlistParser();

        // The plist root is read as a sequence of dictionaries, one per place, and each is copied
        // field by field into a Location2.
        parser.parse(res.getEntity().getContent());

        // Distances are measured from the position stored in Prefs, the same position the request
        // was built from.
        double myLat = Prefs.getLatitude(activity);
        double myLong = Prefs.getLongitude(activity);

        for (Iterator k = parser.getRoot().iterator(); k.hasNext();) {
          // A RuntimeException while reading one entry, such as a ClassCastException or a
          // non-numeric id in new Long, drops only that place and the loop goes on.
          try {
            Location2 loc = new Location2();
            PlistDict placeDict = (PlistDict) k.next();
            loc.setTitle(placeDict.getString("type"));
            loc.setStreet(placeDict.getString("newsProduct"));
            loc.setPostcode(placeDict.getString("urn"));
            loc.setPhone(placeDict.getString("title"));
            loc.setWebsite(placeDict.getString("creator"));
            loc.setEmail(placeDict.getString("copyright"));
            loc.setNotes(placeDict.getString("summary"));
            loc.setDescription(placeDict.getString("text"));
            loc.setId(new Long(placeDict.getString("id")));
            loc.setCreatedDate(placeDict.getDate("created"));
            loc.setUpdatedDate(placeDict.getDate("updated"));
            List values = new ArrayList();

            for (Iterator i = placeDict.getArray("keywordArray").iterator(); i.hasNext();) {
              PlistString ps = (PlistString) i.next();
              values.add(ps.getValue());

            }
            loc.setCategories((String[]) values.toArray(new String[0]));

            values = new ArrayList();
            for (Iterator i = placeDict.getArray("categoryArray").iterator(); i.hasNext();) {
              PlistString ps = (PlistString) i.next();
              values.add(ps.getValue());
            }
            loc.setFeatures((String[]) values.toArray(new String[0]));

            // Only the first element of imageArray is read, and only when the array is not empty.
            if (placeDict.getArray("imageArray").iterator().hasNext()) {
              PlistDict dict = (PlistDict) placeDict.getArray("imageArray").iterator().next();
              loc.setContactPhone(dict.getString("title"));
              loc.setContactName(dict.getString("thumbnailURL"));
              loc.setOpeningHours(dict.getString("imageURL"));
            }

            PlistDict locationDict = placeDict.getDict("locationDict");

            Address2 addr = new Address2();
            addr.setStreet(locationDict.getString("addressStreet"));
            addr.setPostcode(locationDict.getString("addressZip"));
            addr.setEmail(locationDict.getString("contactEmail"));
            addr.setPhone(locationDict.getString("contactPhone"));
            addr.setOpeningHours(locationDict.getString("openingHours"));
            addr.setWebsite(locationDict.getString("contactWeb"));
            addr.setCity(locationDict.getString("addressCity"));
            addr.setCountry(locationDict.getString("addressCountry"));
            addr.setLatitude(locationDict.getReal("geoLatitude"));
            addr.setLongitude(locationDict.getReal("geoLongitude"));
            loc.setAddress(addr);
            loc.setDistance(loc.distanceFrom(myLat, myLong));
            ret.add(loc);
          } catch (RuntimeException e) {
            Log.e("parse plist", e.toString());
          }
        }
      }
    } catch (IOException e) {
      // An IOException while reading the body ends parsing, but the places collected so far are
      // still returned.
      Log.e("d", e.toString());
    }

    return ret;
  }

  private static HttpResponse get(String url, Map params) {
    List nameValuePairs = new ArrayList(params.size());

    for (Iterator i = params.entrySet().iterator(); i.hasNext();) {
      Map.Entry entry = (Map.Entry) i.next();
      String key = (String) entry.getKey();
      String val = (String) entry.getValue();

      NameValuePair p = new BasicNameValuePair(key, val);
      nameValuePairs.add(p);
    }

    // Joined with & because every url passed in already has a query string starting with ?eID=;
    // HashMap iteration leaves the parameter order unspecified.
    String query = url + "&" + URLEncodedUtils.format(nameValuePairs, "utf-8");

    Log.d("url", query);

    HttpClient httpclient = new DefaultHttpClient();
    // Prepare a request object
    HttpGet httpget = new HttpGet(query);
    HttpResponse res = null;
    // Execute the request
    try {
      // On protocol or IO errors res stays null, and every caller checks for that before reading
      // the body.
      res = httpclient.execute(httpget);
    } catch (ClientProtocolException e) {
      Log.e("http", e.toString());
    } catch (IOException e) {
      Log.e("http", e.toString());
    }

    return res;
  }

  @SuppressWarnings("unchecked")
  private static HttpResponse buildPlaceRequest(boolean loadLocations,
      Double latitude, Double longitude, int range, int minRange, Set keywords, Place category) {
    String kw = "";
    // Keywords are joined with commas, so {a, b} gives a,b in the Set's iteration order; keywords
    // and category must not be null.
    for (Iterator i = keywords.iterator(); i.hasNext();) {
      String str = (String) i.next();
      if (kw.length() > 0)
        kw += ",";
      kw += str;
    }

    // The checksum concatenates longitude, latitude, range, offset, the page size 150, the keyword
    // string and the category id, then the salt; minrange and requesttype are not covered by it.
    String checksum = "";
    checksum += longitude.toString();
    checksum += latitude.toString();
    checksum += Integer.toString(range);
    checksum += Integer.toString(searchOffset);
    checksum += Integer.toString(150);
    checksum += kw;
    checksum += Long.toString(category.getId());

    checksum += "QUERY_CHECKSUM_SALT";
    checksum = DirectoryClient.md5(checksum).toLowerCase();

    Map params = new HashMap();
    // The same parameters serve both a count request, whose body is an integer, and a data
    // request, whose body is a plist.
    params.put("requesttype", loadLocations ? "data" : "count");
    params.put("checksum", checksum);
    params.put("latitude", latitude.toString());
    params.put("longitude", longitude.toString());
    params.put("range", Integer.toString(range));
    params.put("minrange", Integer.toString(minRange));
    params.put("offset", Integer.toString(searchOffset));
    params.put("keywords", kw);
    params.put("categories", Long.toString(category.getId()));
    params.put("count", Integer.toString(150));

    String url = baseUrl() + "/index.php?eID=dm_adressdir_plist";

    return get(url, params);
  }

  /**
   * Recursive function to split the range into segments holding fewer than
   * 150 results each.
   */
  @SuppressWarnings("unchecked")
  private static void splitRange(Activity activity, Place category, int min,
      int range, List minList, List maxList) {
    // Worked example: with min 0 and range 50000, cur is 25000; if the count is 150 or more, 0 to
    // 25000 is handled recursively, then min becomes 25000 and cur 37500, and 25000 to 50000 is
    // recounted, repeating until fewer than 150 remain.
    int cur = min + (range - min) / 2;
    int count = countResultsInRange(activity, category, min, range);

    // If the range can no longer shrink (range <= min) while the count is still 150 or more, the
    // method returns without adding that segment to the lists.
    while (count >= 150) {
      // too many results: split off the lower half, then continue with the
      // upper half
      if (range <= min)
        return;

      // recursion
      splitRange(activity, category, min, min + (range - min) / 2, minList,
          maxList);
      min = cur;
      cur = min + (range - min) / 2;
      count = countResultsInRange(activity, category, min, range);
    }

    // add current bounds to the list
    minList.add(new Integer(min));
    maxList.add(new Integer(range));
  }

  /**
   * Loads all relevant places.
   */
  public static List loadPlaces(Activity activity, Place category) {
    // Each load starts at offset 0 before the range is split.
    searchOffset = 0;

    return fetchAllPlaces(activity, category);
  }

  /**
   * Fetches places from the directory service. The distance between the
   * current position and each place is calculated and stored in the place
   * model.
   */
  @SuppressWarnings("unchecked")
  private static List fetchAllPlaces(Activity activity, Place category) {
    List ret = new ArrayList();
    Double latitude = Prefs.getLatitude(activity);
    Double longitude = Prefs.getLongitude(activity);
    Set keywords = Prefs.getSetKeywords(activity);

    if (Prefs.getSetBarrierType(activity) != null)
      keywords.add(Prefs.getSetBarrierType(activity).getKey());

    List minRanges = new ArrayList();
    List ranges = new ArrayList();

    // splitRange sends count requests until every segment is below 150, so one load can make many
    // requests before any data arrives.
    DirectoryClient.splitRange(activity, category, 0, 50000, minRanges,
        ranges);

    try {
      for(int i=0; i<minRanges.size(); i++){
        int range = (Integer) ranges.get(i);
        int minRange = (Integer) minRanges.get(i);
        
        ret.addAll(fetchPlaces(activity, latitude, longitude, range, minRange, keywords, category));
        Log.d("LOAD", Integer.valueOf(ret.size()).toString());
        // Stops after the first segment that pushes the total past 1000; that whole segment is
        // kept, so the result can exceed 1000.
        if (ret.size() > 1000) {
          break;
        }
      }
    } catch (Throwable e) {
      // Any Throwable, errors included, is shown as a short toast, and the places gathered so far
      // are still returned.
      Toast.makeText(activity, e.toString(), Toast.LENGTH_SHORT).show();
    }
    return ret;
  }
}
