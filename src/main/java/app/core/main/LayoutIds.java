package app.core.main;

import com.app.imageviewer.R;

/**
 * Layout resource ids used by the drawer list.
 */
public final class LayoutIds {
    /**
     * Gives drawer list code this layout id under this class.
     */
    public static final int drawer_list_item = R.layout.drawer_list_item;
}
