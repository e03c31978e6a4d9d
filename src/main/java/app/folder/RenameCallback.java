/*
 * Receives the new path of a renamed folder and passes it to a SetNameRunnable on the activity's
 * UI thread. That runnable updates the captured MediaItem and refreshes the fragment. The File
 * constructor argument is not kept.
 */
package app.folder;

import androidx.fragment.app.FragmentActivity;

import app.gallery.model.MediaItem;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class RenameCallback extends Lambda<Unit> implements Function1<String, Unit> {
  
  public final FragmentActivity activity;
  public final ImagesFragment fragment;
  public final MediaItem item;
  
  @Override
  public Unit invoke(String newPath) {
    Intrinsics.checkNotNullParameter(newPath, "it");
    // runOnUiThread runs the update at once when already on the UI thread and posts it otherwise,
    // so the adapter notification happens on the UI thread.
    this.activity.runOnUiThread(new SetNameRunnable(this, newPath));
    return Unit.INSTANCE;
  }
  
  public RenameCallback(FragmentActivity activity, ImagesFragment fragment, File file, MediaItem item) {
    super(1);
    this.activity = activity;
    this.fragment = fragment;
    this.item = item;
  }
}
