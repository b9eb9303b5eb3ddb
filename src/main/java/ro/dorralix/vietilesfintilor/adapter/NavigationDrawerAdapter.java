/*
 * Shows a list of ContentItem entries as RecyclerView rows and picks each row's layout from the
 * item's ContentType. getItemViewType maps the item's type to one of the int codes below,
 * onCreateViewHolder inflates the layout for that code, and onBindViewHolder writes the item's
 * title into the row's title view. RecyclerView runs these steps for each position. The list given
 * to the constructor is stored as given, and every call indexes into it by position.
 */
package ro.dorralix.vietilesfintilor.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;
import java.util.List;

import ro.dorralix.vietilesfintilor.R;
import ro.dorralix.vietilesfintilor.backend.PrefsManager;
import ro.dorralix.vietilesfintilor.model.ContentItem;

public class NavigationDrawerAdapter extends RecyclerView.Adapter<NavigationDrawerAdapter.MyViewHolder> {

    /**
     * View-type codes returned by getItemViewType and switched on in onCreateViewHolder, so the
     * two methods must change together.
     */
    private static final int TYPE_ITEM = 0;
    private static final int TYPE_LAST_ITEM = 1;
    private static final int TYPE_HEADER = 2;
    private static final int TYPE_INDEX = 3;
    private static final int TYPE_ITEM_MENUONLY = 4;

    /**
     * Returned when no case matches; onCreateViewHolder has no case for it and throws.
     */
    private static final int TYPE_NULL = -1;

    private LayoutInflater inflater;

    private Context context;

    private List<ContentItem> data = Collections.emptyList();

    private PrefsManager mPrefsManager;

    public NavigationDrawerAdapter(Context context, List<ContentItem> data) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.data = data;
        mPrefsManager = new PrefsManager(context);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {

        // ITEM and LAST_ITEM both inflate nav_drawer_row_empty, so they differ only in their
        // view-type code.
        switch (viewType) {
            case TYPE_ITEM: {
                View view = inflater.inflate(R.layout.nav_drawer_row_empty, viewGroup, false);
                return new MyViewHolder(view);
            }

            case TYPE_LAST_ITEM: {
                View view = inflater.inflate(R.layout.nav_drawer_row_empty, viewGroup, false);
                return new MyViewHolder(view);
            }

            case TYPE_HEADER: {
                View view = inflater.inflate(R.layout.nav_drawer_row_header, viewGroup, false);
                return new MyViewHolder(view);
            }

            case TYPE_INDEX: {
                View view = inflater.inflate(R.layout.nav_drawer_row_index, viewGroup, false);
                return new MyViewHolder(view);
            }

            case TYPE_ITEM_MENUONLY: {
                View view = inflater.inflate(R.layout.nav_drawer_row_item, viewGroup, false);
                return new MyViewHolder(view);
            }

            // Reached for TYPE_NULL or any other code with no case above, which stops the adapter
            // with an exception.
            default:
                throw new RuntimeException("There is no type that matches the type "
                        + viewType + ". Make sure your using types correctly.");
        }
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

        // The lookup runs before the null check, so position must lie within the data bounds.
        ContentItem current = data.get(position);
        if(holder == null)
            return;

        holder.title.setText(current.Title);
        // The style is set on every bind, so a recycled holder shows normal text whatever its
        // previous row used.
        holder.title.setTypeface(null, Typeface.NORMAL);
    }


    @Override
    public int getItemViewType(int position) {

        ContentItem item = data.get(position);

        // A null Type makes this enum switch throw a NullPointerException instead of falling
        // through to TYPE_NULL.
        switch (item.Type) {
            case ITEM:
                return TYPE_ITEM;
            case LAST_ITEM:
                return TYPE_LAST_ITEM;
            case HEADER:
                return TYPE_HEADER;
            case INDEX:
                return TYPE_INDEX;
            case ITEM_MENUONLY:
                return TYPE_ITEM_MENUONLY;
        }
        return TYPE_NULL;
    }


    @Override
    public int getItemCount() {
        return data.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView title;


        public MyViewHolder(View itemView) {
            super(itemView);

            // Every layout inflated above needs a view with id title, or title stays null and
            // setText in onBindViewHolder fails.
            title = itemView.findViewById(R.id.title);
        }
    }
}
