/*
 * Backs the image pager: each DetailedMediaItem is shown in a zoomable gesture view. The adapter
 * keeps the click and long-click callbacks it was built with and copies them into each holder it
 * creates, so later changes to those fields reach only holders created afterwards. Binding turns
 * the item's media type into a tagged path string and has Glide load it into the gesture view at
 * original size. A play icon is shown only for videos.
 */
package app.imageviewer.view;

import android.content.Context;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.list.adapter.BaseListAdapter;
import app.media.DetailedMediaItem;
import app.ui.holder.ClickableViewHolder;

import com.alexvasilkov.gestures.GestureController;
import com.alexvasilkov.gestures.Settings;
import com.alexvasilkov.gestures.internal.UnitsUtils;
import com.alexvasilkov.gestures.views.GestureImageView;
import com.app.imageviewer.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ImageListAdapter extends BaseListAdapter<DetailedMediaItem> {
    /**
     * Receives the clicked view and position; null when the no-argument constructor is used.
     */
    public Function2<? super View, ? super Integer, Unit> onItemClickListener;
    /**
     * Long-click callback returning a Boolean; may be null.
     */
    public Function2<? super View, ? super Integer, Boolean> onItemLongClickListener;

    public ImageListAdapter() {
        onItemClickListener = null;
        onItemLongClickListener = null;
    }

    public ImageListAdapter(Function2<? super View, ? super Integer, Unit> onItemClickListener, Function2<? super View, ? super Integer, Boolean> onItemLongClickListener) {
        this.onItemClickListener = onItemClickListener;
        this.onItemLongClickListener = onItemLongClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the item view itself.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_image_item, parent, false);
        ClickableViewHolder viewHolder = new ImageViewHolder(itemView);
        Function2<? super View, ? super Integer, Unit> clickListener = this.onItemClickListener;
        Function2<? super View, ? super Integer, Boolean> longClickListener = this.onItemLongClickListener;
        // Overwrites the null actions set by the holder's constructor; the values are read from
        // the adapter fields at creation time.
        viewHolder.clickAction = clickListener;
        viewHolder.longClickAction = longClickListener;
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder creates only ImageViewHolder.
        ImageViewHolder viewHolder = (ImageViewHolder) holder;
        viewHolder.bind((DetailedMediaItem) this.items.get(position));
    }

    /**
     * Pairs a gesture view for the picture with an overlay icon that marks videos. initViews sets
     * the gesture behaviour and makes this holder the listener for clicks and long clicks.
     */
    public final class ImageViewHolder extends ClickableViewHolder<DetailedMediaItem> {
        public GestureImageView imageView;
        public ImageView playView;

        @Override
        public void initViews(View view) {
            View imageViewer = view.findViewById(R.id.image_viewer);
            this.imageView = (GestureImageView) imageViewer;
            View imgCheck = view.findViewById(R.id.img_check);
            this.playView = (ImageView) imgCheck;
            GestureController controller = this.imageView.getController();
            Settings settings = controller.getSettings();
            // Panning and rotation are off, zoom and double-tap zoom stay on, and rotation is also
            // restricted.
            settings.setPanEnabled(false);
            settings.setZoomEnabled(true);
            settings.setDoubleTapEnabled(true);
            settings.setRotationEnabled(false);
            settings.setRestrictRotation(true);
            Context context = view.getContext();
            // 32 density-independent units of overscroll on each axis, converted to pixels for the
            // current screen density.
            float overscrollX = UnitsUtils.toPixels(context, 32.0F);
            float overscrollY = UnitsUtils.toPixels(context, 32.0F);
            // Rejects negative distances before they reach the settings.
            if (overscrollX < 0.0F || overscrollY < 0.0F) {
                throw new IllegalArgumentException("Overscroll distance cannot be < 0");
            }

            settings.setOverscrollDistance(overscrollX, overscrollY);
            // The image fills the viewport, fits inside it, keeps normal bounds and is centred;
            // animations last 300 ms.
            settings.setOverzoomFactor(1.0F);
            settings.setFillViewport(true);
            settings.setFitMethod(Settings.Fit.INSIDE);
            settings.setBoundsType(Settings.Bounds.NORMAL);
            settings.setGravity(Gravity.CENTER);
            settings.setAnimationsDuration(300L);
            // The holder itself receives clicks and long clicks on the picture.
            this.imageView.setOnClickListener(this);
            this.imageView.setOnLongClickListener(this);
        }

        @Override
        public String toString() {
            // Appends the gesture view's tag in single quotes after the base description; a null
            // tag prints as null.
            StringBuilder builder = (new StringBuilder()).append(super.toString()).append(" '");
            GestureImageView view = this.imageView;
            return builder.append(view.getTag()).append("'").toString();
        }

        @Override
        public ClickableViewHolder setListeners(Function2 clickAction, Function2 longClickAction) {
            this.clickAction = clickAction;
            this.longClickAction = longClickAction;
            return this;
        }

        @Override
        public void bind(DetailedMediaItem item) {
            String path;
            // Images, audio and any unknown type load through the image tag with the play icon
            // hidden; only videos use the video tag and show the icon.
            switch(item.type) {
                case MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE:
                    path = "image:;" + item.path + ";1";
                    this.playView.setVisibility(View.GONE);
                    break;
                case MediaStore.Files.FileColumns.MEDIA_TYPE_AUDIO:
                default:
                    path = "image:;" + item.path + ";1";
                    this.playView.setVisibility(View.GONE);
                    break;
                case MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO:
                    path = "video:;" + item.path + ";1";
                    this.playView.setVisibility(View.VISIBLE);
            }

            GestureImageView target = this.imageView;
            // Each result is cached on disk, loaded at its original size rather than the view
            // size, and shown without a fade.
            RequestOptions requestOptions = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).override(Target.SIZE_ORIGINAL).dontAnimate();
            Glide.with(target).load(path).apply(requestOptions).into(target);
        }

        public ImageViewHolder(View mView) {
            // The base gets null actions; onCreateViewHolder assigns the adapter's actions right
            // after.
            super(mView, null, null, 6);
        }
    }
}
