package app.folder;

import j.z.z;

import n.h;
import n.l.b.l_2;
import n.l.c.i_2;
import n.l.c.j_2;

/**
 * Passes a failure to the activity to be shown; the 0 and 2 are handed over unchanged.
 */
public final class ErrorDialogHandler extends j_2 implements l_2<Throwable, h> {
  
  public final j.b.k.k_2 activity;
  
  @Override
  public Object c(Object o) {
    Throwable e = (Throwable) o;
    i_2.e(e, "e");
    z.K1(activity, e, 0, 2);
    return h.a;
  }
  
  public ErrorDialogHandler(j.b.k.k_2 activity) {
    super(1);
    this.activity = activity;
  }
}
