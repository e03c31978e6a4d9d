package app.imageviewer.view;

import app.list.screen.pager.PagerHolder;
import app.media.DetailedMediaItem;

public final class ViewImagePagerAdapter extends PagerHolder<DetailedMediaItem, ImageListAdapter> {
    public ViewImagePagerAdapter(int itemCount) {
        super(itemCount);
    }
}
