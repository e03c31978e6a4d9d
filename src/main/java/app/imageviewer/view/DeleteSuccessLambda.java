/*
 * Success callback for deleting the current image. When the result is true, it removes the item at
 * the fragment's recorded position from the pager adapter's list. The item that slides into that
 * slot becomes the new current image, the adapter is refreshed and the action bar is retitled. In
 * either case a long toast reports success or failure.
 */
package app.imageviewer.view;

import androidx.appcompat.app.AppCompatActivity;

import com.app.imageviewer.R;

import app.media.DetailedMediaItem;
import app.util.Extensions;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class DeleteSuccessLambda extends Lambda<Unit> implements Function1<Boolean, Unit> {
  public final AppCompatActivity context;
  public final ViewImageFragment fragment;

  @Override
  public Unit invoke(Boolean success) {
      AppCompatActivity target;
      int message;
      if (success) {
          ImageListAdapter adapter = (ImageListAdapter) fragment.getHolder().adapter;
          if (adapter != null) {
              int position = fragment.imagePosition;
              adapter.items.remove(position);
              // Example: deleting index 2 of 3 items leaves size 2, so 2 < 2 fails and
              // currentImage becomes null. Deleting index 0 of 3 makes the old index 1 current.
              fragment.currentImage = position < adapter.items.size() ? (DetailedMediaItem) adapter.items.get(position) : null;
              adapter.notifyDataSetChanged();
              if (fragment.currentImage != null && context.getSupportActionBar() != null) {
                  context.getSupportActionBar().setTitle(fragment.currentImage.title);
              }
          }
          target = this.context;
          message = R.string.file_delete_successful;
      } else {
          target = this.context;
          message = R.string.file_delete_failed;
      }
      Extensions.longToast(target, message);
      return Unit.INSTANCE;
  }

  public DeleteSuccessLambda(AppCompatActivity context, ViewImageFragment fragment) {
      super(1);
      this.context = context;
      this.fragment = fragment;
  }
}
