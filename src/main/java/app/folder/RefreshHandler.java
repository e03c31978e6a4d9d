package app.folder;

import n.h;
import n.l.b.l_2;
import n.l.c.j_2;

/**
 * Ends the action mode and reloads data; the Boolean result and showContinue are both ignored.
 */
public final class RefreshHandler extends j_2 implements l_2<Boolean, h> {
  
  public final ImagesFragment fragment;
  
  @Override
  public Object c(Object o) {
    ((Boolean) o).booleanValue();
    ImagesFragment.finishActionMode(fragment, false, 1);
    fragment.loadData();
    return h.a;
  }
  
  public RefreshHandler(ImagesFragment fragment, boolean showContinue) {
    super(1);
    this.fragment = fragment;
  }
  
}
