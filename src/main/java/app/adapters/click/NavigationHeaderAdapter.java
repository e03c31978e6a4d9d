/*
 * Adapter for Marker items whose single holder type inflates navigation_view_header and fills it
 * with fixed content. createHolder builds a HeaderHolder for every row, and initViews looks up the
 * name text and the background image. bind ignores the marker it receives, so every row shows the
 * same app name next to the round launcher icon.
 */
package app.adapters.click;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.drawer.TypedItemAdapter;
import app.ui.holder.ClickableViewHolder;
import app.ui.marker.Marker;

import com.app.imageviewer.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class NavigationHeaderAdapter extends TypedItemAdapter<Marker> {

    public NavigationHeaderAdapter(Function2<? super View, ? super Integer, Unit> itemClickListener,
            Function2<? super View, ? super Integer, Boolean> itemLongClickListener) {
        super(itemClickListener, itemLongClickListener);
    }

    public static final class HeaderHolder extends ClickableViewHolder<Marker> {
        public TextView appNameView;
        public ImageView backgroundView;

        public HeaderHolder(View view) {
            super(view, null, null, 6);
        }

        @Override
        public void initViews(View view) {
            this.appNameView = view.findViewById(R.id.app_name);
            this.backgroundView = view.findViewById(R.id.background);
        }

        @Override
        public void bind(Marker marker) {
            appNameView.setText(R.string.app_name);
            // Only the start (left) drawable is set; the three zeros leave top, right and bottom
            // empty.
            appNameView.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_launcher_round, 0, 0, 0);
        }
    }

    @Override
    public ClickableViewHolder<Marker> createHolder(ViewGroup viewGroup) {
        return new HeaderHolder(inflate(R.layout.navigation_view_header, viewGroup));
    }
}
