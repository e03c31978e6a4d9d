package app.folder;

import android.content.res.ColorStateList;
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

/**
 * Folder list adapter; viewMode 1 selects the list layout and every other value the grid layout.
 */
public final class FolderAdapter extends SelectableAdapter<MediaItem> {
  
  public final int viewMode;
  
  public FolderAdapter(int viewMode, Function2<? super View, ? super Integer, Unit> itemClickListener,
                       Function2<? super View, ? super Integer, Boolean> onItemLongClick) {
    super(itemClickListener, onItemLongClick);
    Intrinsics.checkNotNullParameter(itemClickListener, "itemClickListener");
    this.viewMode = viewMode;
  }
  
  @NonNull
  @Override
  public ClickableViewHolder<MediaItem> onCreateViewHolder(@NonNull ViewGroup parent) {
    Intrinsics.checkNotNullParameter(parent, "parent");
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
      // The two nulls and 6 are passed through to the superclass unchanged.
      super(itemView, null, null, 6);
      Intrinsics.checkNotNullParameter(itemView, "mView");
    }
    
    @Override
    public void bind(MediaItem item) {
      Intrinsics.checkNotNullParameter(item, "item");
      nameView.setText(item.name);
      countView.setText(String.valueOf(item.count));
      // lineFour is found by an unchecked lookup, so it may be absent in one of the layouts.
      if (lineFour != null) lineFour.setText(item.path);
      selectedIcon.setVisibility(item.selected ? View.VISIBLE : View.GONE);
      pinnedIcon.setVisibility(item.pinned ? View.VISIBLE : View.GONE);
      // The thumbnail model has the form "prefix:;folderPath;0". ThumbnailFetcher splits it on ";"
      // and reads the folder from part 1 and the number from part 2.
      String path;
      // Type 3 gets the video prefix and shows the play icon. Every other type, 1 included, gets
      // the image prefix and hides it.
      if (item.type == 3) {
        Intrinsics.checkNotNullParameter(item, "item");
        path = "foldervideo:;" + item.path + ";0";
        playView.setVisibility(View.VISIBLE);
      } else if (item.type == 1) {
        Intrinsics.checkNotNullParameter(item, "item");
        path = "folderimage:;" + item.path + ";0";
        playView.setVisibility(View.GONE);
      } else {
        Intrinsics.checkNotNullParameter(item, "item");
        path = "folderimage:;" + item.path + ";0";
        playView.setVisibility(View.GONE);
      }
      
      // All folder thumbnails go through the shared loader, so they all use the same cross-fade.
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
      View findViewById = view.findViewById(R.id.line_one);
      Intrinsics.checkNotNullExpressionValue(findViewById, "view.findViewById(R.id.line_one)");
      nameView = (TextView) findViewById;
      // line_two and line_four are not null-checked because either may be missing from the
      // inflated layout; bind and the colouring below check them.
      lineTwo = view.findViewById(R.id.line_two);
      lineFour = view.findViewById(R.id.line_four);
      View findViewById2 = view.findViewById(R.id.line_three);
      Intrinsics.checkNotNullExpressionValue(findViewById2, "view.findViewById(R.id.line_three)");
      countView = (TextView) findViewById2;
      View findViewById3 = view.findViewById(R.id.video_icon);
      Intrinsics.checkNotNullExpressionValue(findViewById3, "view.findViewById(R.id.video_icon)");
      playView = (ImageView) findViewById3;
      View findViewById4 = view.findViewById(R.id.check);
      Intrinsics.checkNotNullExpressionValue(findViewById4, "view.findViewById(R.id.check)");
      selectedIcon = (ImageView) findViewById4;
      int organiser_colour_res = R.color.md_grey_700;
      View findViewById5 = view.findViewById(R.id.pin);
      Intrinsics.checkNotNullExpressionValue(findViewById5, "view.findViewById(R.id.pin)");
      pinnedIcon = (ImageView) findViewById5;
      View findViewById6 = view.findViewById(R.id.square_image_view);
      Intrinsics.checkNotNullExpressionValue(findViewById6, "view.findViewById(R.id.square_image_view)");
      directoryImage = (ImageView) findViewById6;
      // Card rows set their colour through the card background, since a CardView draws its own
      // background. Other roots get a background tint instead.
      if (view instanceof CardView) {
        int i2 = R.color.md_grey_100;
        if (ThemeValues.isDarkTheme) {
          i2 = R.color.md_grey_800;
        }
        ((CardView) view).setCardBackgroundColor(ColorStateList
          .valueOf(Extensions.getColorCompat(view, i2)));
      } else {
        ViewCompat.setBackgroundTintList(view,
          ColorStateList.valueOf
            (Extensions.getColorCompat(view, ThemeValues.isDarkTheme ?
              R.color.md_grey_800 : R.color.md_grey_100)));
      }
      // Text colours are set only for the list layout: the name is white on a dark theme and grey
      // 800 on a light one, and the other lines swap grey 100 and grey 700.
      if (FolderAdapter.this.viewMode == 1) {
        int i3 = R.color.md_grey_800;
        if (ThemeValues.isDarkTheme) {
          organiser_colour_res = R.color.md_grey_100;
        }
        int containerColour = Extensions.getColorCompat(view, organiser_colour_res);
        if (ThemeValues.isDarkTheme) {
          i3 = R.color.md_white_1000;
        }
        Extensions.setTextColorRes(nameView, i3);
        if (lineTwo != null) lineTwo.setTextColor(containerColour);
        if (lineFour != null) lineFour.setTextColor(containerColour);
        countView.setTextColor(containerColour);
      }
    }
    
    @NonNull
    
    @Override
    public String toString() {
      return super.toString() + " '" + countView.getText() + "'";
    }
  }
}
