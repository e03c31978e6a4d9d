package app.folder;

import j.z.z;

import n.h;
import n.l.b.l_2;
import n.l.c.i_2;
import n.l.c.j_2;

/**
 * Reports a failure for the given activity; the 0 and 2 are passed through unchanged.
 */
public final class ErrorToastHandler extends j_2 implements l_2<Throwable, h> {
  
  public final j.o.d.e activity;
  
  @Override
  public Object c(Object o) {
    Throwable e = (Throwable) o;
    i_2.e(e, "e");
    z.K1(activity, e, 0, 2);
    return h.a;
  }
  
  public ErrorToastHandler(j.o.d.e activity) {
    super(1);
    this.activity = activity;
  }
}
