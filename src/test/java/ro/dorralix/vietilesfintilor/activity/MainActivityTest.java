/*
 * Robolectric tests of MainActivity against the shipped contents. Each test starts the activity,
 * drives the drawer or pager, and checks the shown page, the saved preferences or the window flag.
 * Preferences are written through a PrefsManager on the same application, so a value saved before
 * a later start() is the one that activity reads. Several tests call start() more than once to
 * check what a restart restores.
 */
package ro.dorralix.vietilesfintilor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;

import ro.dorralix.vietilesfintilor.R;
import ro.dorralix.vietilesfintilor.adapter.PrayerCollectionPagerAdapter;
import ro.dorralix.vietilesfintilor.backend.PrefsManager;
import ro.dorralix.vietilesfintilor.model.ContentItem;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Shares the application's preferences with every activity started by start().
     */
    private final PrefsManager prefs = new PrefsManager(RuntimeEnvironment.getApplication());
    private MainActivity activity;
    private ViewPager pager;

    /**
     * setup() runs the activity through create, start and resume, so the pager and its current
     * page exist when this returns. Each call replaces both activity and pager.
     */
    private void start() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        pager = activity.findViewById(R.id.pager);
    }

    private String shownTitle() {
        return pager.getAdapter().getPageTitle(pager.getCurrentItem()).toString();
    }

    private View shownPage() {
        // Asks the adapter for the current page's fragment and returns that fragment's view.
        return ((Fragment) pager.getAdapter().instantiateItem(pager, pager.getCurrentItem())).getView();
    }

    @Test
    public void drawerListsEveryItemAndPagerTheDisplayableOnes() {
        start();
        // All 14 contents items get a drawer row; the pager's 13 pages leave out the one header.
        assertEquals(14, ((RecyclerView) activity.findViewById(R.id.drawer_list)).getAdapter().getItemCount());
        assertEquals(13, pager.getAdapter().getCount());
    }

    @Test
    public void drawerTapOpensTheItemsPageAndHeaderTapDoesNothing() {
        start();
        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        RecyclerView drawerList = activity.findViewById(R.id.drawer_list);
        drawer.openDrawer(drawerList, false);

        // Row 4 is Martie, matching the index ContentsManagerTest expects for that title.
        drawerList.getChildAt(4).performClick();
        // Runs the drawer's closing slide to its end, as drawing frames would.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        drawer.computeScroll();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Martie", shownTitle());
        assertFalse(drawer.isDrawerOpen(drawerList));

        // Row 0 is the header; pageOf maps it to -1, so the page stays on Martie.
        drawerList.getChildAt(0).performClick();
        assertEquals("Martie", shownTitle());
    }

    @Test
    public void lastShownItemIsRestoredAndTheSelectedPageSaved() {
        start();
        // The first start opens Ianuarie rather than page 0, even though the tests have saved
        // nothing yet.
        assertEquals("Ianuarie", shownTitle());
        // Page 5 is Mai: page 0 is Cuprins, and the months follow from page 1.
        pager.setCurrentItem(5);
        assertEquals("Mai", prefs.getLastShownItem());
        start();
        assertEquals("Mai", shownTitle());

        // An unknown title falls back to page 0, which is Cuprins.
        prefs.setLastShownItem("Removed");
        start();
        assertEquals("Cuprins", shownTitle());
    }

    @Test
    public void screenLightKeepsTheScreenOn() {
        start();
        // The flag is off before the setting is stored and on after a restart with it set to true.
        assertFalse(shadowOf(activity.getWindow()).getFlag(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON));
        prefs.setScreenLight(true);
        start();
        assertTrue(shadowOf(activity.getWindow()).getFlag(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON));
    }

    @Test
    public void pageShowsItsTitleAndFileText() {
        start();
        assertEquals("Ianuarie", ((TextView) shownPage().findViewById(R.id.title)).getText().toString());
        // trim drops any whitespace the asset file has around its text.
        assertEquals("Sfinţii lunii ianuarie, pe scurt.",
                ((TextView) shownPage().findViewById(R.id.text)).getText().toString().trim());
    }

    @Test
    public void savedZoomAndNightModeChangeTheNextStart() {
        start();
        // Taken from the first activity, before the settings change, as the unscaled baseline.
        TextView plain = shownPage().findViewById(R.id.text);
        prefs.setTextZoom(150);
        prefs.setNightMode(true);
        start();
        View page = shownPage();
        TextView zoomed = page.findViewById(R.id.text);

        // Zoom 150 multiplies the layout text size by 1.5.
        assertEquals(plain.getTextSize() * 1.5f, zoomed.getTextSize(), 0.01f);
        assertNotEquals(Color.LTGRAY, plain.getCurrentTextColor());
        assertEquals(Color.LTGRAY, zoomed.getCurrentTextColor());
        assertEquals(Color.BLACK, ((ColorDrawable) page.getBackground()).getColor());
    }

    @Test
    public void pageWithNoFileShowsOnlyItsTitle() {
        start();
        ContentItem item = new ContentItem();
        item.Title = "Header";
        ArrayList<ContentItem> items = new ArrayList<>();
        items.add(item);
        // The item has no file name set, and the fragment is built by the adapter outside the
        // activity's pager.
        Fragment page = new PrayerCollectionPagerAdapter(items, activity.getSupportFragmentManager()).getItem(0);
        // commitNow creates the fragment's view at once, so it can be inspected on the next line.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();

        assertEquals("Header", ((TextView) page.getView().findViewById(R.id.title)).getText().toString());
        // With no file name, the text view keeps its empty text instead of the page failing.
        assertEquals("", ((TextView) page.getView().findViewById(R.id.text)).getText().toString());
    }
}
