/*
 * Stores a list of integers in SharedPreferences as one string, each value followed by '|', and
 * reads it back by splitting on '|' and parsing each piece.
 */
package cn.elrimex.utils;

import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

import java.util.ArrayList;
import java.util.List;

public class IntListPrefs {
	public static ArrayList readIntList(SharedPreferences prefs, String key) {
		String intListString = prefs.getString(key, "");
		// A missing key gives [""], which fails parsing, so the result is an empty list; trailing
		// empty pieces are dropped, so "3|7|" reads back as [3, 7].
		String[] intStrings = intListString.split("\\|");
		ArrayList res = new ArrayList(intStrings.length);
		
		for (int i = 0, len = intStrings.length; i < len; i++) {
			if (intStrings[i].equals("|"))
				continue;
			try {
				res.add(Integer.parseInt(intStrings[i]));
			} catch (Exception e) {
				// entries that are not numbers are skipped
			}
		}
		
		return res;
	}
	
	public static void writeIntList(SharedPreferences prefs, String key, List intList) {
		StringBuffer buffer = new StringBuffer();
		for (Object ob : intList) {
			// Every element must be an Integer, or this cast throws before anything is saved.
			buffer.append(((Integer)ob).intValue());
			buffer.append('|');
		}
		
		Editor editor = prefs.edit();
		editor.putString(key, buffer.toString());
		editor.commit();
	}
}
