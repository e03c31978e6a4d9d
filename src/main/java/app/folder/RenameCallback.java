package app.folder;

import app.viewer.model.MediaItem;

import java.io.File;

import n.h;
import n.l.b.l_2;
import n.l.c.i_2;
import n.l.c.j_2;

/**
 * Rename result callback that moves the item update onto the UI thread; the file argument is not
 * kept.
 */
public final class RenameCallback extends j_2 implements l_2<String, h> {
  
  public final j.o.d.e activity;
  public final ImagesFragment fragment;
  public final MediaItem item;
  
  @Override
  public Object c(Object newName) {
    String it = (String) newName;
    i_2.e(it, "it");
    this.activity.runOnUiThread(new SetNameRunnable(this, it));
    return h.a;
  }
  
  public RenameCallback(j.o.d.e activity, ImagesFragment fragment, File file, MediaItem item) {
    super(1);
    this.activity = activity;
    this.fragment = fragment;
    this.item = item;
  }
}
