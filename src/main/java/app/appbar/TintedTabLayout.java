/*
 * A TabLayout tied to two theme values through colorProvider.observer, each via a
 * TabColorCallback: "primary_color" sets the background and "accent_color" sets the selected-tab
 * indicator. After registering those, onAttachedToWindow colors tab icons and labels from the
 * md_white_1000 resource. The selected tab gets full strength and the others half alpha.
 */
package app.appbar;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.google.android.material.tabs.TabLayout;

import app.theme.ColorIds;
import app.theme.ThemedViewListener;
import app.theme.util.ColorObserver;
import app.theme2.ThemePrefUtils;
import app.util.Extensions;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class TintedTabLayout extends TabLayout {

    public final ThemedViewListener colorProvider;

    private final void setIconsColor(int colorIcon) {
        // Selected tabs get the full icon color and unselected tabs get Extensions.adjustAlpha(colorIcon, 0.5f). The
        // same list is applied to every tab icon.
        final int[][] states = {
                {-android.R.attr.state_selected},
                {android.R.attr.state_selected}
        };

        final int[] colors = new int[]{
                Extensions.adjustAlpha(colorIcon, 0.5f),
                colorIcon
        };

        final ColorStateList iconColors = new ColorStateList(states, colors);

        // Positions with no tab or no icon are skipped. This runs only from onAttachedToWindow, so
        // it covers the tabs present at that moment.
        final int count = getTabCount();
        for (int i = 0; i < count; i++) {
            final TabLayout.Tab tab = getTabAt(i);
            if (tab == null || tab.getIcon() == null) {
                continue;
            }

            final Drawable icon = tab.getIcon();
            final Drawable newIcon = Extensions.tint(icon, iconColors);

            tab.setIcon(newIcon);
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();

        final Function1<Integer, Unit> primaryListener = new TabColorCallback(0, this);

        // The constructor always sets a ThemedViewListener. Without an
        // observer, no colors are followed and the current background and indicator stay.
        final ColorObserver observer1 = colorProvider.observer;
        if (observer1 != null) {
            observer1.observe("primary_color", ThemePrefUtils.defaultPrimaryColor, primaryListener);
        }

        final Function1<Integer, Unit> accentListener = new TabColorCallback(1, this);

        final ColorObserver observer2 = colorProvider.observer;
        if (observer2 != null) {
            observer2.observe("accent_color", ThemePrefUtils.defaultAccentColor, accentListener);
        }

        // Icon and label colors come from a fixed resource rather than the observed values, and
        // they are applied again on every attach.
        final int iconColor = Extensions.getColorCompat(this, ColorIds.md_white_1000);
        setIconsColor(iconColor);
        // setTabTextColors takes the normal color first and the selected color second, which
        // matches the icon list.
        setTabTextColors(Extensions.adjustAlpha(iconColor, 0.5f), iconColor);
    }

    /**
     * Only calls the superclass; TabColorCallback kind 0 reaches this method.
     */
    @Override
    @SuppressLint(value = "CheckResult")
    public void setBackgroundColor(int color) {
        super.setBackgroundColor(color);
    }

    public TintedTabLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkNotNullParameter(context, "context");

        this.colorProvider = new ThemedViewListener(this);
    }
}
