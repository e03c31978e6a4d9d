/*
 * Pager slot for media-file pages fed by ImageListAdapter; viewId finds the ViewPager2.
 */
package app.imageviewer.view;

import app.list.screen.pager.PagerHolder;
import app.media.DetailedMediaItem;

public final class ViewImagePagerHolder extends PagerHolder<DetailedMediaItem, ImageListAdapter> {
    public ViewImagePagerHolder(int viewId) {
        super(viewId);
    }
}
