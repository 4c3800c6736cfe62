package bighead.wallpaper.picture;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.SystemClock;

import cn.elrimex.utils.IntListPrefs;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Keeps the picture list and the indices of the selected pictures in static fields, filled by
 * init.
 */
public class PictureSelector {

  private static Random random;
  private static List<PictureItem> items;
  private static List<Integer> selectedIndices;

  /**
   * Needs init to have run. lastIndex is the picture index returned last time, compared with the
   * picture drawn from the selected list. An empty list makes nextInt throw.
   */
  public static int pickRandomSelected(int lastIndex) {
    // Seeded once, on first use, from the thread clock.
    if (random == null) random = new Random(SystemClock.currentThreadTimeMillis());
    List<Integer> lst = selectedIndices;
    // With a single choice no other index exists, so the loop below could not end.
    if (lst.size() == 1) return lst.get(0);
    // draw again until the index differs from the previous one
    while (true) {
      int index = random.nextInt(lst.size());
      if (lst.get(index) != lastIndex) {
        return lst.get(index);
      }
    }
  }

  /**
   * Returns positions in items, in ascending order; an empty list gives an empty result.
   */
  public static List<Integer> findSelectedIndices(List<PictureItem> items) {
    ArrayList<Integer> result = new ArrayList<Integer>();
    for (int i = 0, l = items.size(); i < l; i++) {
      if (items.get(i).selected) result.add(i);
    }
    return result;
  }

  public static void init(Context context) {
    items = loadItems(context);
    selectedIndices = findSelectedIndices(items);
  }

  /**
   * An index out of range falls back to the first picture. If items is empty, the fallback throws
   * too.
   */
  public static int getResId(int index) {
    try {
      return items.get(index).resId;
    } catch (Exception e) {
      return items.get(0).resId;
    }
  }

  /**
   * Selection comes from the "wallpaper" preferences. On the first run every picture is selected
   * and the choice is saved.
   */
  public static List<PictureItem> loadItems(Context context) {
    List<PictureItem> result = new ArrayList<PictureItem>();
    List<Integer> allResIds = new ArrayList<Integer>();
    Resources res = context.getResources();
    // drawables are named pic01, pic02, ... until the first missing one
    for (int i = 0; ; i++) {
      int index = i + 1;
      // Zero means no drawable has that name. With no pic01 the list stays empty.
      int resId = res.getIdentifier("pic" + formatIndex(index), "drawable", context.getPackageName());
      if (resId == 0) break;
      allResIds.add(resId);
    }
    for (int i = 0, l = allResIds.size(); i < l; i++) {
      PictureItem item = new PictureItem(allResIds.get(i), false);
      result.add(item);
    }
    SharedPreferences prefs = context.getSharedPreferences("wallpaper", Context.MODE_PRIVATE);
    boolean firstCreate = prefs.getBoolean("firstcreate", true);
    if (firstCreate) {
      // The flag is cleared before the list is written, so a later call reads the list instead of
      // selecting everything again.
      prefs.edit().putBoolean("firstcreate", false).commit();
      for (PictureItem item : result) {
        item.selected = true;
      }
      List<Integer> allIndices = PictureSelector.findSelectedIndices(result);
      IntListPrefs.writeIntList(prefs, "girls", allIndices);
    } else {
      // Stored indices must be below the current picture count, or get throws.
      List<Integer> selectedIndices = IntListPrefs.readIntList(prefs, "girls");
      for (int index : selectedIndices) {
        result.get(index).selected = true;
      }
    }
    return result;
  }

  /**
   * Pads to two digits: 7 gives "07", 12 gives "12".
   */
  private static String formatIndex(int index) {
    return index < 10 ? ("0" + index) : Integer.toString(index);
  }

}
