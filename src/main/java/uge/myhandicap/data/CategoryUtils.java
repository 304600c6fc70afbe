/*
 * Reads the category tree from the categories.csv asset into a static list and answers lookups
 * over it. The list is loaded once and then shared by every call. Each entry is a Place with an
 * id, a name and a parent id, where parent 0 marks a top-level category. findCategory and
 * getChildCategories fill the cache through loadCategories, and hasChildren then scans it, so
 * hasChildren only works after one of them has run. Menus get child lists plus a synthetic misc
 * entry whose id equals its parent's id.
 */
package uge.myhandicap.data;

import android.content.res.AssetManager;
import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import uge.myhandicap.model.Place;

/**
 * Utility class for handling categories, which are stored in a csv-coded list
 * in the application's assets. The list is cached after it has been loaded
 * once.
 */
public final class CategoryUtils {
  /**
   * Shared by all callers; it stays null until the first complete read of the file, after which
   * the file is not read again.
   */
  private static List cachedCategories = null;
  private static long maxBound = Integer.MAX_VALUE;

  /**
   * Map icons are not loaded dynamically but provided with the applications
   * resources. Returns the icon name of the top-level ancestor of the given
   * category.
   */
  public static String getMapIcon(Place category, AssetManager manager) {
    String head = "map_";
    String ret = "services";

    try {
      if (category == null) {
        ret = "services";
      } else {
        // Climbs parent by parent until a top-level category (parent 0) is reached; a parent id
        // missing from the list stops the climb at the last category found.
        while (category.getParentId() != 0) {
          Place parent = findCategory(manager, category.getParentId());

          if (parent == null) {
            break;
          }

          category = parent;
        }

        // Only the root id decides the icon: a category whose chain ends at id 62 gives
        // map_bildung, while an unlisted root id keeps the default services, as do a null category
        // and an IOException during the climb.
        switch ((int) category.getId()) {
        case 25:
          ret = "gesundheit";
          break;
        case 40:
          ret = "transport";
          break;
        case 50:
          ret = "bauen";
          break;
        case 62:
          ret = "bildung";
          break;
        case 136:
          ret = "behindertenparkplaetze";
          break;
        case 178:
          ret = "banken";
          break;
        case 183:
          ret = "services";
          break;
        case 184:
          ret = "einkaufen";
          break;
        case 185:
          ret = "freizeit";
          break;
        case 186:
          ret = "aemter";
          break;
        case 326:
          ret = "behindertentoiletten";
          break;
        }
      }
    } catch (IOException e) {

    }

    return head + ret;
  }

  /**
   * Loads the categories from a local text file and puts everything into a
   * list.
   */
  @SuppressWarnings("unchecked")
  private static List loadCategories(AssetManager manager) throws IOException {

    if (cachedCategories == null) {
      InputStream iStream = manager.open("categories.csv");
      List list = new ArrayList();
      BufferedReader reader = new BufferedReader(new InputStreamReader(iStream));

      // Each line must split on ; into exactly three fields, id;name;parentId; a line such as
      // 12;Name;25 becomes id 12 with parent 25, lines with another field count are skipped and
      // unparsable ones are dropped by parseCategory.
      for (String line; (line = reader.readLine()) != null;) {
        String[] parts = line.split(";");

        if (parts.length == 3) {
          Place newCat = parseCategory(parts);
          if (newCat != null) {
            list.add(newCat);
          }
        }
      }
      reader.close();

      // The cache is set only after the whole file was read, so an exception while reading leaves
      // it null and the next call tries again.
      cachedCategories = list;
    }
    return cachedCategories;
  }

  /**
   * Returns a list of subcategories, including the "Misc" category
   */
  public static List getSubcategories(AssetManager manager, long currentId)
      throws IOException {
    List categories = getChildCategories(manager, currentId);

    // Top level (0) gets no extra entry; otherwise the Weitere entry reuses the parent id as its
    // own id, so choosing it selects the parent category itself.
    if (currentId > 0) {
      Place misc = new Place();
      misc.setName("Weitere");
      misc.setParentId(currentId);
      misc.setId(currentId);
      misc.setLeaf(true);
      categories.add(misc);
    }
    return categories;
  }

  /**
   * Parses a category from the fields id, name and parent id.
   */
  private static Place parseCategory(String[] parts) {

    Place cat = null;
    try {
      cat = new Place();
      long id = Long.valueOf(parts[0]);
      cat.setId(id);
      cat.setName(parts[1]);
      long parentId = Long.valueOf(parts[2]);
      cat.setParentId(parentId);
    } catch (RuntimeException e) {
      Log.e("category utils", e.toString());
      cat = null;
    }

    return cat;
  }

  /**
   * Looks up a category by its id with a binary search over the cached list,
   * sorted by id, and updates its leaf flag. Id 0 yields a "Sonstige"
   * category, an id that is not in the list yields null.
   */
  public static Place findCategory(AssetManager manager, long categoryId)
      throws IOException {
    Place result = null;
    if(categoryId > 0){
      Comparator comp = new CategoryIdComparator();
      List categories = loadCategories(manager);
      // Sorting the shared cache in place on every call keeps it in the descending order that
      // binarySearch needs with this same comparator.
      Collections.sort(categories, comp);
      
      Place toFind = new Place();
      toFind.setId(categoryId);
      
      int index = Collections.binarySearch(categories, toFind, comp);
      if(index >= 0){
        result = (Place) categories.get(index);
      }
    }
    
    // Id 0 returns a fresh Sonstige entry instead of a list element; negative ids and ids not in
    // the list yield null.
    if(categoryId == 0){
      result = createMiscCategory(0); 
    }else if(result != null){
      // This changes the cached Place itself, so its leaf flag is recomputed on every lookup.
      result.setLeaf(!hasChildren(result.getId()));
    }
    return result;
  }
  
  

  /**
   * Returns whether there are children to a certain category.
   */
  @SuppressWarnings("unchecked")
  private static boolean hasChildren(long categoryId) {
    // Reads cachedCategories directly and scans all of them, so it relies on loadCategories having
    // run first.
    Iterator i = cachedCategories.iterator();

    while (i.hasNext()) {
      Place category = (Place) i.next();

      if (category.getParentId() == categoryId) {
        return true;
      }
    }

    return false;
  }

  /**
   * Returns a list of subcategories, including a "Misc" category.
   */
  public static List getCategoriesWithMisc(AssetManager manager,
      long currentId) throws IOException {
    List currentCategories = getChildCategories(manager, currentId);
    // Unlike getSubcategories, this appends the misc entry for every id, including 0.
    currentCategories.add(createMiscCategory(currentId));

    return currentCategories;
  }

  /**
   * Because the id equals parentId, selecting this entry stands for the parent category; it is
   * always a leaf.
   */
  private static Place createMiscCategory(long parentId) {
    Place misc = new Place();
    misc.setParentId(parentId);
    misc.setId(parentId);
    misc.setLeaf(true);
    misc.setName("Sonstige");
    return misc;
  }

  /**
   * Returns a list of all child categories to the specified category.
   */
  @SuppressWarnings("unchecked")
  private static List getChildCategories(AssetManager manager,
      long currentId) throws IOException {

    // load all categories
    List all = loadCategories(manager);
    // The list is new, so callers can append misc entries without changing the cache, though the
    // Place objects in it are the cached ones.
    List currentCategories = new ArrayList();

    for (Iterator i = all.iterator(); i.hasNext();) {
      Place category = (Place) i.next();

      if (category.getParentId() == currentId) {
        // child category found
        if(hasChildren(category.getId())){
          category.setLeaf(false);
        }else{
          category.setLeaf(true);
        }
        currentCategories.add(category);
      }
    }

    Collections.sort(currentCategories);
    return currentCategories;
  }
}
