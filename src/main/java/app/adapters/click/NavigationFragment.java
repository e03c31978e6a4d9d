/*
 * Navigation fragment that shows the recycler_view layout across two screens and acts as the
 * NavigationItemListener whose onItemClick OnItemClickRef forwards to. When given a non-null
 * activity, setActionBar paints the content view black under the dark theme and white otherwise.
 * releaseViews does nothing, and onDestroyView only defers to the base class.
 */
package app.adapters.click;

import android.view.View;

import app.theme2.ThemeValues;
import app.util.Extensions;

import com.app.imageviewer.R;

import androidx.appcompat.app.AppCompatActivity;

public final class NavigationFragment extends app.ui.navigation.BaseNavigationFragment<ClickDelegateAdapter> implements NavigationItemListener {

    @Override
    public int getLayoutResId() {
        return R.layout.recycler_view;
    }

    @Override
    public int getScreenCount() {
        return 2;
    }

    @Override
    public void releaseViews() {
    }

    @Override
    public void setActionBar(AppCompatActivity activity) {
        if (activity != null) {
            View contentView = getContentView();
            int colorRes = ThemeValues.isDarkTheme ? R.color.md_black_1000 : R.color.md_white_1000;
            contentView.setBackgroundColor(Extensions.getColorCompat(contentView, colorRes));
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
