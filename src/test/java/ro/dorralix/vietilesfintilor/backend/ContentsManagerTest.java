/*
 * Checks ContentsManager against the shipped contents list: the title, type and file of items at
 * both ends, which items the pager may show, and lookup by title. JUnit makes a new test instance
 * per method, so each test gets a fresh manager.
 */
package ro.dorralix.vietilesfintilor.backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import ro.dorralix.vietilesfintilor.model.ContentItem;
import ro.dorralix.vietilesfintilor.model.ContentType;

@RunWith(RobolectricTestRunner.class)
public class ContentsManagerTest {

    private final ContentsManager contents = new ContentsManager(RuntimeEnvironment.getApplication());

    private static void assertItem(String title, ContentType type, String file, ContentItem item) {
        assertEquals(title, item.Title);
        assertEquals(type, item.Type);
        assertEquals(file, item.ResourceFileName);
    }

    @Test
    public void parsesTheShippedContentsInOrder() {
        // One header, the index and twelve months make 14; Decembrie, the last, is typed
        // LAST_ITEM.
        assertEquals(14, contents.getCount());
        assertItem("Vieţile Sfinţilor", ContentType.HEADER, null, contents.getItem(0));
        assertItem("Cuprins", ContentType.INDEX, "cuprins.txt", contents.getItem(1));
        assertItem("Ianuarie", ContentType.ITEM, "ianuarie.txt", contents.getItem(2));
        assertItem("Decembrie", ContentType.LAST_ITEM, "decembrie.txt", contents.getItem(13));
    }

    @Test
    public void displayableItemsLeaveOutHeaderAndMenuOnly() {
        ContentItem menuOnly = new ContentItem();
        menuOnly.Title = "Meniu";
        menuOnly.Type = ContentType.ITEM_MENUONLY;
        // The item is added to the list that getItems returns, and getDisplayableItems is then
        // expected to leave it out by its type.
        contents.getItems().add(menuOnly);

        List<ContentItem> displayable = contents.getDisplayableItems();
        // 13 of the 15 items remain: both the header and the added menu-only item are left out.
        assertEquals(13, displayable.size());
        assertEquals("Cuprins", displayable.get(0).Title);
        assertFalse(displayable.contains(menuOnly));
    }

    @Test
    public void indexOfTitle() {
        // Positions count the header, with Cuprins at 1 and Ianuarie at 2, so Martie is at 4.
        assertEquals(4, contents.getIndexOfTitle("Martie"));
        assertEquals(-1, contents.getIndexOfTitle("Absent"));
    }
}
