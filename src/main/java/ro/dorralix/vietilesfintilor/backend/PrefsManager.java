/*
 * Wraps the private SharedPreferences file "VietileSfintilor" with typed getters and setters for
 * text zoom, night mode, screen light, last shown item, next evaluation time and a set of
 * preferred titles. Every setter commits with apply(), which writes to disk in the background,
 * while the new value is visible at once to reads through the same preferences. Every instance
 * opens the same file, so separate PrefsManager objects see each other's values.
 */
package ro.dorralix.vietilesfintilor.backend;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Calendar;
import java.util.HashSet;
import java.util.Set;

public class PrefsManager {

    private final String TAG = "VietileSfintilor";
    private final String TAG_text_zoom = "saved_text_zoom";
    private final String TAG_preferred_items = "saved_preferred_items";
    private final String TAG_last_shown_item = "saved_last_shown_item";
    private final String TAG_next_evaluation_date = "saved_next_evaluation_date";
    private final String TAG_night_mode = "saved_night_mode";
    private final String TAG_screenlight = "saved_screenlight";

    private SharedPreferences sharedPref;

    public PrefsManager(Context ctx) {
        sharedPref = ctx.getSharedPreferences(TAG, Context.MODE_PRIVATE);
    }

    public boolean getScreenLight() {
        return sharedPref.getBoolean(TAG_screenlight, false);
    }

    public void setScreenLight(boolean onoff) {
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putBoolean(TAG_screenlight, onoff);
        editor.apply();
    }

    public boolean getNightMode() {
        return sharedPref.getBoolean(TAG_night_mode, false);
    }

    public void setNightMode(boolean onoff) {
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putBoolean(TAG_night_mode, onoff);
        editor.apply();
    }

    public int getTextZoom() {
        // Returns 100 when no zoom has been saved.
        return sharedPref.getInt(TAG_text_zoom, 100);
    }

    public void setTextZoom(int zoom) {
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putInt(TAG_text_zoom, zoom);
        editor.apply();
    }

    public long getNextEvaluationTimestamp() {

        // -1 means nothing is stored; the first call saves now plus three days, so later calls
        // return that same fixed time until it is set again.
        long timestamp = sharedPref.getLong(TAG_next_evaluation_date, -1);
        if (timestamp == -1) {

            // 1000*60*60*24*3 = 259,200,000 fits in an int, so the sum cannot overflow before it
            // is added to the long.
            timestamp = Calendar.getInstance().getTimeInMillis() + (1000 * 60 * 60 * 24 * 3); // three days
            setNextEvaluationTimestamp(timestamp);
        }
        return timestamp;
    }

    public void setNextEvaluationTimestamp(long timestamp) {
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putLong(TAG_next_evaluation_date, timestamp);
        editor.apply();
    }

    public String getLastShownItem() {
        // Returns "Ianuarie" when nothing has been stored.
        return sharedPref.getString(TAG_last_shown_item, "Ianuarie");
    }

    public void setLastShownItem(String last) {
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putString(TAG_last_shown_item, last);
        editor.apply();
    }

    public Set<String> getPreferredItems() {

        return sharedPref.getStringSet(TAG_preferred_items, new HashSet<String>());
    }

    public void addPreferredItem(String title) {

        Set<String> items = getPreferredItems();
        // Copies into a new set instead of changing the set that getStringSet returned, because
        // that set must not be modified, and storing the same instance again might not be saved.
        Set<String> newItems = new HashSet<String>();

        for(String item : items) {
            newItems.add(item);
        }

        // Adding a title already in the set leaves it unchanged, but the set is still written
        // back.
        newItems.add(title);
        setPreferredItems(newItems);
    }

    public void removePreferredItem(String title) {
        Set<String> items = getPreferredItems();
        Set<String> newItems = new HashSet<String>();

        for(String item : items) {
            // Drops every entry equal to title; when title is absent, the same contents are
            // written back.
            if(!item.equals(title))
                newItems.add(item);
        }

        setPreferredItems(newItems);
    }

    private void setPreferredItems(Set<String> items) {

        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putStringSet(TAG_preferred_items, items);
        editor.apply();
    }
}
