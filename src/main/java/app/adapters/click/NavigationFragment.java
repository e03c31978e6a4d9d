package app.adapters.click;

import android.view.View;

import app.theme.AccentValues;

import com.app.imageviewer.R;

import j.b.k.k_2;
import j.z.z;

/**
 * Navigation fragment with two screens laid out in a single recycler view.
 */
public final class NavigationFragment extends app.ui.navigation.NavigationFragment<ClickDelegateAdapter> {

    @Override
    public void clearFindViewByIdCache() {
    }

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
    public void setActionBar(k_2 actionBar) {
        if (actionBar != null) {
            View contentView = getContentView();
            int colorRes = AccentValues.isDark ? R.color.md_black_1000 : R.color.md_white_1000;
            contentView.setBackgroundColor(z.i0(contentView, colorRes));
        }
    }

    @Override
    public void W() {
        super.W();
    }
}
