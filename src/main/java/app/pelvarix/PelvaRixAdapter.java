/*
 * Selectable adapter for media items that renders each one as a list row (layoutType 1) or a grid
 * tile, themed from ThemeValues. ViewHolder.initViews looks up the views, colours the card and
 * text for a dark or light theme and uses AppSettings to decide whether the name shows. bind then
 * fills the name, path, check mark and play icon and builds a string tag of kind, path and column
 * count for ImageLoader; ThumbnailFetcher parses tags of this form. layoutType and columnCount are
 * adapter state read by every holder.
 */
package app.pelvarix;

import android.content.Context;
import android.content.res.ColorStateList;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import app.glide.ImageLoader;
import app.media.DetailedMediaItem;
import app.settings.AppSettings;
import app.theme2.ThemeValues;
import app.core.ui.adapter.delegate.SelectableAdapter;
import app.ui.holder.ClickableViewHolder;
import app.util.Extensions;

import com.app.imageviewer.R;
import kotlin.jvm.internal.Intrinsics;

public final class PelvaRixAdapter extends SelectableAdapter<DetailedMediaItem> {

  /**
   * Fixed at construction; 1 selects the list layout and list text colours, and any other value
   * selects the grid.
   */
  public final int layoutType;

  /**
   * Read by bind in grid mode only; left at its default of 0, it makes the tag carry 0 columns.
   */
  public int columnCount;

  public PelvaRixAdapter(int layoutType, kotlin.jvm.functions.Function2<? super View, ? super Integer, kotlin.Unit> itemClickListener,
      kotlin.jvm.functions.Function2<? super View, ? super Integer, Boolean> longClickListener) {

    super(itemClickListener, longClickListener);
    Intrinsics.checkNotNullParameter(itemClickListener, "itemClickListener");
    this.layoutType = layoutType;
  }

  @Override public ClickableViewHolder<DetailedMediaItem> onCreateViewHolder(ViewGroup parent) {
    Intrinsics.checkNotNullParameter(parent, "parent");
    // Layout type 1 is the list; anything else uses the grid.
    return new ViewHolder(inflate(layoutType
        == 1
        ? R.layout.image_item_list : R.layout.image_item_grid,
        parent));
  }

  /**
   * Inner class so it can read the adapter's layoutType and columnCount; views are assigned in
   * initViews, and the null checks throw UninitializedPropertyAccessException if bind or toString
   * run first.
   */
  public final class ViewHolder extends ClickableViewHolder {

    public TextView nameView;
    public TextView countView;
    public ImageView directoryImage;
    public ImageView playView, selectedIcon;
    /**
     * lineTwo and lineFour are looked up without checks and stay null when the inflated layout
     * lacks those ids; each use of lineFour guards against null.
     */
    public TextView lineTwo, lineFour;

    public ViewHolder(View mView) {
      super(mView, null, null, 6);
      Intrinsics.checkNotNullParameter(mView, "mView");
    }

    @Override public void initViews(View view) {
      Intrinsics.checkNotNullParameter(view, "view");
      View lineOneView = view.findViewById(R.id.line_one);
      Intrinsics.checkNotNullExpressionValue(lineOneView, "view.findViewById(R.id.line_one)");
      nameView = (TextView) lineOneView;
      View lineThreeView = view.findViewById(R.id.line_three);
      Intrinsics.checkNotNullExpressionValue(lineThreeView, "view.findViewById(R.id.line_three)");
      countView = (TextView) lineThreeView;
      View videoIconView = view.findViewById(R.id.video_icon);
      Intrinsics.checkNotNullExpressionValue(videoIconView, "view.findViewById(R.id.video_icon)");
      playView = (ImageView) videoIconView;
      View checkView = view.findViewById(R.id.check);
      Intrinsics.checkNotNullExpressionValue(checkView, "view.findViewById(R.id.check)");
      selectedIcon = (ImageView) checkView;
      lineTwo = view.findViewById(R.id.line_two);
      lineFour = view.findViewById(R.id.line_four);
      View squareImageView = view.findViewById(R.id.square_image_view);
      Intrinsics.checkNotNullExpressionValue(squareImageView, "view.findViewById(R.id.square_image_view)");
      directoryImage = (ImageView) squareImageView;
      // countView is hidden in every layout, although list mode still sets its text colour.
      TextView textView = countView;
      if (textView == null) {
        Intrinsics.throwUninitializedPropertyAccessException("countView");
        throw null;
      }
      textView.setVisibility(View.GONE);

      // CardView roots get their card colour set directly and other roots get a background tint:
      // grey 800 on the dark theme, grey 100 on the light one.
      if (view instanceof CardView) {
        ((CardView) view).setCardBackgroundColor(
            ColorStateList.valueOf(Extensions.getColorCompat(view,
                ThemeValues.isDarkTheme
                    ? R.color.md_grey_800 : R.color.md_grey_100)));
      } else {
        androidx.core.view.ViewCompat.setBackgroundTintList(view,
            ColorStateList.valueOf(Extensions.getColorCompat(view,
                ThemeValues.isDarkTheme
                    ? R.color.md_grey_800 : R.color.md_grey_100)));
      }

      // List rows reverse that pairing for text, grey 100 on dark and grey 800 on light, so the
      // text contrasts with the card.
      if (layoutType == 1) {
        final int textColor = Extensions.getColorCompat(view,
            ThemeValues.isDarkTheme ? R.color.md_grey_100
                : R.color.md_grey_800);
        TextView nameText = nameView;
        if (nameText == null) {
          Intrinsics.throwUninitializedPropertyAccessException("nameView");
          throw null;
        }
        nameText.setTextColor(textColor);
        TextView countText = countView;
        if (countText == null) {
          Intrinsics.throwUninitializedPropertyAccessException("countView");
          throw null;
        }
        countText.setTextColor(textColor);
        if (lineFour != null) {
          lineFour.setTextColor(textColor);
        }
      }

      TextView nameText = nameView;
      if (nameText == null) {
        Intrinsics.throwUninitializedPropertyAccessException("nameView");
        throw null;
      }
      AppSettings.Companion companion = AppSettings.Companion;
      Context context = nameText.getContext();
      Intrinsics.checkNotNullExpressionValue(context, "nameView.context");
      AppSettings settings = companion.getInstance(context);
      // The name is visible when show_file_name is set (default false) or when images_in_dir_ui
      // equals 1, whose default is AppSettings.defaultLayoutMode; otherwise it is GONE.
      nameText.setVisibility(settings.preferences.getBoolean("show_file_name", false)
          || settings.getInt("images_in_dir_ui", AppSettings.defaultLayoutMode) == 1 ? View.VISIBLE
          : View.GONE);
    }

    /**
     * Requires initViews to have run; each missing required view makes Intrinsics throw instead of
     * skipping the step.
     */
    @Override public void bind(Object i) {
      DetailedMediaItem item = (DetailedMediaItem) i;
      Intrinsics.checkNotNullParameter(item, "item");
      TextView textView = nameView;
      if (textView == null) {
        Intrinsics.throwUninitializedPropertyAccessException("nameView");
        throw null;
      }
      textView.setText(item.name);
      if (lineFour != null) {
        lineFour.setText(item.path);
      }
      // List mode always sends 0 here, so ThumbnailFetcher falls back to a sixth of the screen
      // width; grid mode sends columnCount.
      final int columns = layoutType == 1
          ? 0 : columnCount;
      ImageView checkIcon = selectedIcon;
      if (checkIcon == null) {
        Intrinsics.throwUninitializedPropertyAccessException("selectedIcon");
        throw null;
      }
      // The check mark follows item.selected on every bind, so a recycled holder does not keep a
      // stale mark.
      checkIcon.setVisibility(item.selected ? View.VISIBLE : View.GONE);
      // Tags have three ';'-separated parts: kind, path and columns. For example, a video at
      // /m/v.mp4 in a 3-column grid gives "video:;/m/v.mp4;3", and an image in list mode ends in
      // ";0".
      String tag = "";
      ImageView playIcon = playView;
      // Only the video type shows the play icon; every other media type, including unknown ones,
      // is tagged and shown as an image.
      switch (item.type) {
        case MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE:
          Intrinsics.checkNotNullParameter(item, "item");
          tag = "image:;" + item.path + ';' + columns;
          if (playIcon != null) {
            playIcon.setVisibility(View.GONE);
          } else {
            Intrinsics.throwUninitializedPropertyAccessException("playView");
            throw null;
          }
          break;
        case MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO:
          Intrinsics.checkNotNullParameter(item, "item");
          tag = "video:;" + item.path + ';' + columns;
          if (playIcon != null) {
            playIcon.setVisibility(View.VISIBLE);
          } else {
            Intrinsics.throwUninitializedPropertyAccessException("playView");
            throw null;
          }
          break;
        default:
          Intrinsics.checkNotNullParameter(item, "item");
          tag = "image:;" + item.path + ';' + columns;
          if (playIcon != null) {
            playIcon.setVisibility(View.GONE);
          } else {
            Intrinsics.throwUninitializedPropertyAccessException("playView");
            throw null;
          }
          break;
      }

      // The tag is passed as the load model, with the holder's directoryImage as the target.
      ImageLoader imageLoader = ImageLoader.companion.getInstance();
      ImageView thumbnailView = directoryImage;
      if (thumbnailView != null) {
        imageLoader.loadImage(tag, thumbnailView);
      } else {
        Intrinsics.throwUninitializedPropertyAccessException("directoryImage");
        throw null;
      }
    }

    /**
     * Appends the hidden count view's text in quotes; throws if called before initViews has
     * assigned countView.
     */
    @Override
    public String toString() {
      StringBuilder sb = new StringBuilder();
      sb.append(super.toString());
      sb.append(" '");
      TextView textView = countView;
      if (textView == null) {
        Intrinsics.throwUninitializedPropertyAccessException("countView");
        throw null;
      }
      sb.append(textView.getText());
      sb.append("'");
      return sb.toString();
    }
  }
}
