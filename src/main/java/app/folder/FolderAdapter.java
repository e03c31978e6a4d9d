/*
 * RecyclerView adapter for media folders. Its view holder finds its views once in initViews and
 * tints them for the dark or light theme. bind then fills in the name, count, path, selection and
 * pin icons, and passes a "folderimage:" or "foldervideo:" model string to the shared ImageLoader.
 * The same viewMode picks both the item layout and whether list-style text colors are applied.
 */
package app.folder;

import android.content.res.ColorStateList;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.core.view.ViewCompat;

import app.theme2.ThemeValues;
import app.glide.ImageLoader;
import app.gallery.model.MediaItem;
import app.ui.holder.ClickableViewHolder;
import app.core.ui.adapter.delegate.SelectableAdapter;
import app.util.Extensions;

import com.app.imageviewer.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class FolderAdapter extends SelectableAdapter<MediaItem> {
  
  /**
   * 1 selects the list layout and list text colors; any other value selects the grid layout.
   */
  public final int viewMode;
  
  public FolderAdapter(int viewMode, Function2<? super View, ? super Integer, Unit> itemClickListener,
                       Function2<? super View, ? super Integer, Boolean> onItemLongClick) {
    super(itemClickListener, onItemLongClick);
    // Only the click listener is null-checked here, and only after the super call.
    Intrinsics.checkNotNullParameter(itemClickListener, "itemClickListener");
    this.viewMode = viewMode;
  }
  
  @NonNull
  @Override
  public ClickableViewHolder<MediaItem> onCreateViewHolder(@NonNull ViewGroup parent) {
    Intrinsics.checkNotNullParameter(parent, "parent");
    // The layout is chosen again for every holder, so viewMode has to stay fixed for the adapter's
    // lifetime.
    return new ViewHolder(inflate(
      (viewMode == 1) ? R.layout.image_item_list : R.layout
        .image_item_grid, parent));
  }
  
  public final class ViewHolder extends ClickableViewHolder<MediaItem> {
    
    public TextView nameView;
    public TextView countView;
    public TextView lineTwo;
    public TextView lineFour;
    public ImageView selectedIcon;
    public ImageView pinnedIcon;
    public ImageView playView;
    public ImageView directoryImage;
    
    public ViewHolder(View itemView) {
      super(itemView, null, null, 6);
      Intrinsics.checkNotNullParameter(itemView, "mView");
    }
    
    @Override
    public void bind(MediaItem item) {
      Intrinsics.checkNotNullParameter(item, "item");
      nameView.setText(item.name);
      countView.setText(String.valueOf(item.count));
      // Some layouts may not contain line_four, in which case findViewById returned null and the
      // path is not shown.
      if (lineFour != null) lineFour.setText(item.path);
      selectedIcon.setVisibility(item.selected ? View.VISIBLE : View.GONE);
      pinnedIcon.setVisibility(item.pinned ? View.VISIBLE : View.GONE);
      String path;
      // A video folder gets the video prefix and shows the play icon. Every other type, images
      // included, gets the image prefix and hides it.
      if (item.type == MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO) {
        Intrinsics.checkNotNullParameter(item, "item");
        // The model has the form prefix;path;0. For example, /sdcard/DCIM becomes
        // "foldervideo:;/sdcard/DCIM;0". ThumbnailFetcher splits this on ';' and reads index 1 as
        // the folder and index 2 as an int, so a path that contains ';' would shift those parts.
        path = "foldervideo:;" + item.path + ";0";
        playView.setVisibility(View.VISIBLE);
      } else if (item.type == MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE) {
        Intrinsics.checkNotNullParameter(item, "item");
        path = "folderimage:;" + item.path + ";0";
        playView.setVisibility(View.GONE);
      } else {
        Intrinsics.checkNotNullParameter(item, "item");
        path = "folderimage:;" + item.path + ";0";
        playView.setVisibility(View.GONE);
      }
      
      // These prefixes are the ones FolderModelLoader.handles accepts, so this string must keep
      // that exact form.
      ImageLoader.companion.getInstance().loadImage(path, directoryImage);
    }
    
    /**
     * Looks up the item's views and tints them for the current theme.
     *
     * @param view the item view
     */
    @Override
    public void initViews(final View view) {
      Intrinsics.checkNotNullParameter(view, "view");
      // Required views are checked for null; line_two and line_four are looked up without a check
      // because they may be absent.
      View lineOne = view.findViewById(R.id.line_one);
      Intrinsics.checkNotNullExpressionValue(lineOne, "view.findViewById(R.id.line_one)");
      nameView = (TextView) lineOne;
      lineTwo = view.findViewById(R.id.line_two);
      lineFour = view.findViewById(R.id.line_four);
      View lineThree = view.findViewById(R.id.line_three);
      Intrinsics.checkNotNullExpressionValue(lineThree, "view.findViewById(R.id.line_three)");
      countView = (TextView) lineThree;
      View videoIcon = view.findViewById(R.id.video_icon);
      Intrinsics.checkNotNullExpressionValue(videoIcon, "view.findViewById(R.id.video_icon)");
      playView = (ImageView) videoIcon;
      View check = view.findViewById(R.id.check);
      Intrinsics.checkNotNullExpressionValue(check, "view.findViewById(R.id.check)");
      selectedIcon = (ImageView) check;
      // This grey is the light-theme line color; list mode switches it only when the dark theme is
      // on.
      int lineColorRes = R.color.md_grey_700;
      View pin = view.findViewById(R.id.pin);
      Intrinsics.checkNotNullExpressionValue(pin, "view.findViewById(R.id.pin)");
      pinnedIcon = (ImageView) pin;
      View squareImage = view.findViewById(R.id.square_image_view);
      Intrinsics.checkNotNullExpressionValue(squareImage, "view.findViewById(R.id.square_image_view)");
      directoryImage = (ImageView) squareImage;
      // Cards take a background color, while other root views get a background tint. Both use
      // grey_800 in the dark theme and grey_100 otherwise.
      if (view instanceof CardView) {
        int cardColorRes = R.color.md_grey_100;
        if (ThemeValues.isDarkTheme) {
          cardColorRes = R.color.md_grey_800;
        }
        ((CardView) view).setCardBackgroundColor(ColorStateList
          .valueOf(Extensions.getColorCompat(view, cardColorRes)));
      } else {
        ViewCompat.setBackgroundTintList(view,
          ColorStateList.valueOf
            (Extensions.getColorCompat(view, ThemeValues.isDarkTheme ?
              R.color.md_grey_800 : R.color.md_grey_100)));
      }
      // List rows set text colors here. The name is white in the dark theme and grey_800
      // otherwise; the other lines are grey_100 in the dark theme and grey_700 otherwise.
      if (FolderAdapter.this.viewMode == 1) {
        int nameColorRes = R.color.md_grey_800;
        if (ThemeValues.isDarkTheme) {
          lineColorRes = R.color.md_grey_100;
        }
        int lineColor = Extensions.getColorCompat(view, lineColorRes);
        if (ThemeValues.isDarkTheme) {
          nameColorRes = R.color.md_white_1000;
        }
        Extensions.setTextColorRes(nameView, nameColorRes);
        if (lineTwo != null) lineTwo.setTextColor(lineColor);
        if (lineFour != null) lineFour.setTextColor(lineColor);
        countView.setTextColor(lineColor);
      }
    }
    
    @NonNull
    
    @Override
    public String toString() {
      // Adds the count text to the default description, which helps tell holders apart when
      // debugging.
      return super.toString() + " '" + countView.getText() + "'";
    }
  }
}
