/*
 * Slot that holds a DrawerLayout found by view id, with a static helper to close one of its
 * drawers; its lifecycle hooks do nothing.
 */
package app.ui.navigation;

import android.content.Context;
import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import app.util.StringHelper;
import app.view.slot.ViewGroupSlot;

public final class DrawerLayoutHolder extends ViewGroupSlot<DrawerLayout> {
    /**
     * Does nothing while no view is bound; animate chooses between an animated close and an
     * immediate one.
     */
    public static void closeDrawer(DrawerLayoutHolder drawerLayoutHolder, int gravity, boolean animate) {
        DrawerLayout drawerLayout = drawerLayoutHolder.view;
        if (drawerLayout != null) {
            // An unknown gravity fails loudly rather than closing nothing.
            drawerLayout.closeDrawer(gravity, animate);
        }
    }

    public DrawerLayoutHolder(int viewId) {
        super(viewId);
    }

    @Override
    public void onViewBound() {
    }

    @Override
    public void tearDown(Context context) {
    }

    @Override
    public void bind(Context context) {
    }

    @Override
    public void release(Context context) {
    }
}
