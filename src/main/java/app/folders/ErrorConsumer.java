package app.folders;

/**
 * Passes each error emitted by the stream to the error handler function.
 */
public final class ErrorConsumer<T> implements l.a.r.d {
  public final n.l.b.l_2 onError;

  public ErrorConsumer(n.l.b.l_2 onError) {
    this.onError = onError;
  }

  @Override public void b(Object value) {
    Throwable e = (Throwable) value;
    n.l.b.l_2 handler = onError;
    n.l.c.i_2.d(e, "e");
    handler.c(e);
  }
}
