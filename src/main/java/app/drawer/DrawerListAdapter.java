package app.drawer;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.core.main.LayoutIds;
import app.core.main.ViewIds;
import app.model.MenuEntry;
import app.core.ui.adapter.delegate.SelectableAdapter;
import app.ui.holder.ClickableViewHolder;
import app.ui.marker.Marker;
import kotlin.jvm.functions.Function2;

/**
 * A selectable adapter which creates drawer item view holders for the drawer menu entries and
 * passes the click listeners on to make the menu entries clickable.
 */
public final class DrawerListAdapter extends SelectableAdapter {
    @Override
    public boolean matches(Object item, int position) {
        return item instanceof MenuEntry;
    }

    public DrawerListAdapter(Function2 clickListener, Function2 longClickListener) {
        super(clickListener, longClickListener);
    }

    @Override
    public ClickableViewHolder<Marker> createHolder(ViewGroup parent) {
        return new DrawerItemViewHolder(inflate(LayoutIds.drawer_list_item, parent));
    }

    /**
     * The drawer list item view holder for the drawer list adapter. The image view and title view
     * are looked up when the holder's views are initialized.
     */
    public static final class DrawerItemViewHolder extends ClickableViewHolder {
        public ImageView imageView;
        public TextView titleView;

        @Override
        public void bind(Object item) {
            MenuEntry entry = (MenuEntry) item;
            // Runs only after initViews. Before that both views are still null.
            titleView.setText(entry.name);
            imageView.setImageResource(entry.iconRes);
        }

        public DrawerItemViewHolder(View itemView) {
            // The holder is built with no click listeners of its own. The value 6 is passed as is.
            super(itemView, null, null, 6);
        }

        @Override
        public void initViews(View view) {
            imageView = view.findViewById(ViewIds.item_image);
            titleView = view.findViewById(ViewIds.item_title);
        }
    }
}
