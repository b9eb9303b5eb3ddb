/*
 * Loads the table of contents from the string-array resource contents at construction and turns
 * each "Title|Type" or "Title|Type|FileName" entry into a ContentItem. Callers then read the list
 * by index or by title, or ask for a filtered copy. getItems returns the internal list itself, so
 * any change a caller makes to it also changes what this manager returns.
 */
package ro.dorralix.vietilesfintilor.backend;

import android.content.Context;

import java.util.ArrayList;

import ro.dorralix.vietilesfintilor.R;
import ro.dorralix.vietilesfintilor.model.ContentItem;
import ro.dorralix.vietilesfintilor.model.ContentType;

public class ContentsManager {

    private final String ContentsResourceString = "contents";

    private ArrayList<ContentItem> contentItems;
    private Context mContext;

    public ContentsManager(Context ctx) {
        mContext = ctx;
        readContentsFromResources();
    }

    public int getCount() {
        return contentItems.size();
    }

    public ContentItem getItem(int i) {
        return contentItems.get(i);
    }

    /**
     * Returns the position of the first exact title match, or -1 when there is none or s is null.
     */
    public int getIndexOfTitle(String s) {
        for (int i = 0; i < contentItems.size(); i++) {
            if (contentItems.get(i).Title.equals(s))
                return i;
        }
        return -1;
    }

    public ArrayList<ContentItem> getItems() {
        return contentItems;
    }

    /**
     * Keeps ITEM, LAST_ITEM and INDEX entries in their original order in a new list, and drops
     * HEADER and ITEM_MENUONLY.
     */
    public ArrayList<ContentItem> getDisplayableItems() {
        ArrayList<ContentItem> displayableItems = new ArrayList<ContentItem>();
        for (ContentItem item : contentItems) {
            if (item.Type == ContentType.ITEM || item.Type == ContentType.LAST_ITEM
                    || item.Type == ContentType.INDEX)
                displayableItems.add(item);
        }
        return displayableItems;
    }

    private void readContentsFromResources() {
        contentItems = new ArrayList<ContentItem>();
        String[] items = mContext.getResources().getStringArray(R.array.contents);
        for (String entry : items) {
            // split takes a regex, so the pipe is escaped; for example "A|ITEM|b" gives title A,
            // type ITEM and file b.
            String[] split = entry.split("\\|");
            ContentItem item = new ContentItem();
            item.Title = split[0];
            // An entry with no pipe throws ArrayIndexOutOfBoundsException on split[1], and a
            // second field that is no ContentType name makes valueOf throw
            // IllegalArgumentException.
            item.Type = ContentType.valueOf(split[1]);
            if (split.length > 2)
                item.ResourceFileName = split[2];
            contentItems.add(item);
        }
    }
}
