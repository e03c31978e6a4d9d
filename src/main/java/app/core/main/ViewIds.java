package app.core.main;

import com.app.imageviewer.R;

/**
 * View ids of the drawer list rows.
 */
public final class ViewIds {
    /**
     * Ids of the image and title views inside each drawer row.
     */
    public static final int item_image = R.id.item_image;
    public static final int item_title = R.id.item_title;
}
