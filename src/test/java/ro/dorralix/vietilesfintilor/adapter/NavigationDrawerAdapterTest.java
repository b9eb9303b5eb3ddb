/*
 * Builds one contents item per ContentType, titled with the type's name. The test then checks that
 * the drawer adapter makes a row for each view type that shows that title at the size listed for
 * the type.
 */
package ro.dorralix.vietilesfintilor.adapter;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import ro.dorralix.vietilesfintilor.model.ContentItem;
import ro.dorralix.vietilesfintilor.model.ContentType;

@RunWith(RobolectricTestRunner.class)
public class NavigationDrawerAdapterTest {

    @Test
    public void eachTypeGetsItsRowLayoutAndItsTitle() {
        Context context = RuntimeEnvironment.getApplication();
        List<ContentItem> items = new ArrayList<>();
        for (ContentType type : ContentType.values()) {
            ContentItem item = new ContentItem();
            item.Title = type.name();
            item.Type = type;
            items.add(item);
        }
        NavigationDrawerAdapter adapter = new NavigationDrawerAdapter(context, items);
        // The text sizes of the rows header, empty, empty, index and item, in ContentType's order.
        float[] rowTextSizes = {20, 16, 16, 18, 14};

        for (int i = 0; i < items.size(); i++) {
            // createViewHolder and bindViewHolder are the public RecyclerView.Adapter calls that
            // reach the adapter's create and bind methods, so no RecyclerView is needed.
            NavigationDrawerAdapter.MyViewHolder holder =
                    adapter.createViewHolder(new FrameLayout(context), adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            // getTextSize returns pixels, which are compared directly with the listed sizes.
            assertEquals(rowTextSizes[i], holder.title.getTextSize(), 0.01f);
            assertEquals(items.get(i).Title, holder.title.getText().toString());
        }
    }
}
