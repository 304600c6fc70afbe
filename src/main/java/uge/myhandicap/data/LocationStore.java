/*
 * Keeps the user's saved Location2 list in memory and persists it with Java serialization to the
 * private file locations.obj. Each store loads the file when it is created. Adding and removing
 * only change the in-memory list until save rewrites the whole file.
 */
package uge.myhandicap.data;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import uge.myhandicap.model.Location2;

/**
 * Stores locations on the local filesystem.
 * 
 */
public final class LocationStore {
  private Activity activity;
  private List locations = null;

  private LocationStore(Activity activity) {
    this.activity = activity;

    // Any load failure, such as a corrupt file or a class that cannot be restored, starts from an
    // empty list, and the next save replaces the old file.
    try {
      locations = load();
    } catch (Exception e) {
      locations = new ArrayList();
    }
  }

  /**
   * Factory method; creates a new store on every call.
   */
  public final static LocationStore getInstance(Activity activity) {
    // Separate instances do not share their lists, so changes saved by one are seen only by stores
    // created afterwards.
    return new LocationStore(activity);
  }

  /**
   * Reads the stored location list; returns an empty list when no file has
   * been written yet.
   */
  private List load() throws IOException, ClassNotFoundException {
    ArrayList stored;

    try {
      FileInputStream fis = activity.openFileInput("locations.obj");
      ObjectInputStream in = new ObjectInputStream(fis); // the restored data
      stored = (ArrayList) in.readObject();
      in.close();
    } catch (FileNotFoundException e) {
      stored = new ArrayList();
    }

    return stored;
  }

  /**
   * Save all changes made.
   */
  public final void save() throws IOException
  {
    FileOutputStream fos = activity.openFileOutput("locations.obj", Context.MODE_PRIVATE);
    ObjectOutputStream oos = new ObjectOutputStream(fos);
    oos.writeObject(locations);
    oos.close();
  }
  
  /**
   * Adds a location.
   */
  public final void addLocation(Location2 loc) {
    locations.add(loc);
  }

  /**
   * Returns a list of all stored locations.
   */
  @SuppressWarnings("unchecked")
  public final List getLocations() {
    // The live list is returned, so changes made through it are saved as well.
    return locations;
  }
  
  /**
   * returns true, when the location is stored
   */
  public final boolean containsLocation(Location2 loc){
    Iterator i = locations.iterator();
    while(i.hasNext()) {
      Log.d("l", ((Location2)i.next()).toString());
    }
    Log.d("con", Boolean.valueOf(locations.contains(loc)).toString());
    // Matching uses List.contains and therefore Location2.equals; removeLocation relies on the
    // same comparison.
    return locations.contains(loc);
  }

  /**
   * Removes a location
   */
  public final void removeLocation(Location2 loc) {
    locations.remove(loc);
  }
}
