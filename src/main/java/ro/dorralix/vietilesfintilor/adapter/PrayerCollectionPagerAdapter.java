/*
 * Supplies one FragmentPrayer page per ContentItem and passes the item's resource file name and
 * title to it as arguments under the keys "fileName" and "title". getItem, getCount and
 * getPageTitle all read the same list, so page i, its title and its arguments all come from item
 * i.
 */
package ro.dorralix.vietilesfintilor.adapter;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;

import ro.dorralix.vietilesfintilor.activity.FragmentPrayer;
import ro.dorralix.vietilesfintilor.model.ContentItem;

public class PrayerCollectionPagerAdapter extends FragmentStatePagerAdapter {

    private ArrayList<ContentItem> contentItems;

    public PrayerCollectionPagerAdapter(ArrayList<ContentItem> items, FragmentManager fm) {
        super(fm);

        this.contentItems = items;
    }
    @Override
    public Fragment getItem(int i) {
        // ResourceFileName is null for items whose contents entry had only two fields, and it is
        // passed on unchanged.
        String fileName = contentItems.get(i).ResourceFileName;
        String title = contentItems.get(i).Title;
        Fragment fragment = new FragmentPrayer();
        Bundle args = new Bundle();
        args.putString("fileName", fileName);
        args.putString("title", title);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getCount() {
        return contentItems.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return contentItems.get(position).Title;
    }
}
