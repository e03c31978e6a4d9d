/*
 * Zero-argument Kotlin lambda that returns, on every invoke, the same ViewModelProvider.Factory it
 * was built with.
 */
package app.pelvarix;

public final class ViewModelFactoryProvider extends kotlin.jvm.internal.Lambda<androidx.lifecycle.ViewModelProvider.Factory> implements kotlin.jvm.functions.Function0<androidx.lifecycle.ViewModelProvider.Factory> {

  public final ViewModelFactory factory;

  public ViewModelFactoryProvider(ViewModelFactory factory) {
    super(0);
    this.factory = factory;
  }

  @Override public androidx.lifecycle.ViewModelProvider.Factory invoke() {
    return factory;
  }
}
