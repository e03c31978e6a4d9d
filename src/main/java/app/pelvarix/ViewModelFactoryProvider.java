package app.pelvarix;

/**
 * Always returns the same factory instance, which was given at construction.
 */
public final class ViewModelFactoryProvider extends n.l.c.j_2 implements n.l.b.a<j.q.x> {

  public final ViewModelFactory factory;

  public ViewModelFactoryProvider(ViewModelFactory factory) {
    super(0);
    this.factory = factory;
  }

  @Override public j.q.x invoke() {
    return factory;
  }
}
