package app.folders;

/**
 * Adapts a function to the Rx consumer used for onNext.
 */
public final class NextConsumer<T> implements l.a.r.d<T> {
  public final n.l.b.l_2 onNext;

  public NextConsumer(n.l.b.l_2 onNext) {
    this.onNext = onNext;
  }

  @Override public final void b(T t) {
    onNext.c(t);
  }
}
