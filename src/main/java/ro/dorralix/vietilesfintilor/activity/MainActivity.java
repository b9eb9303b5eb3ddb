/*
 * Starts the reader: the drawer lists every contents item, while the pager holds only the
 * displayable ones, and pageOf translates between the two sets of positions. A drawer tap moves
 * the pager to the matching page and closes the drawer. Each page change stores its title as the
 * last shown item, and the next start reopens that page from it. The keep-screen-on flag follows
 * the saved screen-light setting.
 */
package ro.dorralix.vietilesfintilor.activity;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;

import ro.dorralix.vietilesfintilor.R;
import ro.dorralix.vietilesfintilor.adapter.NavigationDrawerAdapter;
import ro.dorralix.vietilesfintilor.adapter.PrayerCollectionPagerAdapter;
import ro.dorralix.vietilesfintilor.backend.ContentsManager;
import ro.dorralix.vietilesfintilor.backend.PrefsManager;
import ro.dorralix.vietilesfintilor.model.ContentItem;

/**
 * Joins the drawer, which lists every contents item, and the pager, which shows the displayable
 * ones. Drawer rows are ContentsManager positions; pager pages are displayable-list positions.
 */
public class MainActivity extends FragmentActivity {

    private ContentsManager mContentsManager;
    private ArrayList<ContentItem> mDisplayableItems;
    private PrefsManager mPrefsManager;
    private DrawerLayout mDrawerLayout;
    private ViewPager mViewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        mPrefsManager = new PrefsManager(this);
        mContentsManager = new ContentsManager(this);
        // Read once here; the pager adapter, the page-change listener and pageOf all index this
        // same list, so they agree on page numbers.
        mDisplayableItems = mContentsManager.getDisplayableItems();
        mDrawerLayout = findViewById(R.id.drawer_layout);

        // The mask limits the change to FLAG_KEEP_SCREEN_ON: it is set when screen light is on and
        // cleared otherwise, and other window flags are left alone.
        getWindow().setFlags(mPrefsManager.getScreenLight() ? WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON : 0,
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        final RecyclerView drawerList = findViewById(R.id.drawer_list);
        drawerList.setLayoutManager(new LinearLayoutManager(this));
        drawerList.setAdapter(new NavigationDrawerAdapter(this, mContentsManager.getItems()));
        drawerList.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {
                // The position is read at click time, not when the listener is attached, so a
                // reused row view opens the item it shows now.
                view.setOnClickListener(v -> {
                    int page = pageOf(drawerList.getChildAdapterPosition(v));
                    // HEADER and ITEM_MENUONLY rows have no page.
                    if (page >= 0) {
                        mViewPager.setCurrentItem(page);
                        mDrawerLayout.closeDrawers();
                    }
                });
            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
            }
        });

        // Assigned after the drawer listener is built but inside onCreate, before any click can
        // run, so the click lambda finds it set.
        mViewPager = findViewById(R.id.pager);
        mViewPager.setAdapter(new PrayerCollectionPagerAdapter(mDisplayableItems, getSupportFragmentManager()));
        // A saved title that is absent, or that names an item with no page, gives -1 here, and
        // Math.max turns that into page 0.
        mViewPager.setCurrentItem(Math.max(0, pageOf(mContentsManager.getIndexOfTitle(mPrefsManager.getLastShownItem()))));
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // The title is saved, not the position; onCreate looks the title up again with
                // getIndexOfTitle.
                mPrefsManager.setLastShownItem(mDisplayableItems.get(position).Title);
            }
        });
    }

    /**
     * Maps a ContentsManager position to its pager page, or -1 when the item has none.
     */
    private int pageOf(int position) {
        // indexOf returns -1 for items left out of the displayable list, such as the header. Per
        // the tests, contents position 4 (Martie) is page 3, because only the header at position 0
        // is left out before it.
        return position < 0 ? -1 : mDisplayableItems.indexOf(mContentsManager.getItem(position));
    }
}
