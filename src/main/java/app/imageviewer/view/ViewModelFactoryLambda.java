/*
 * Wraps an already built ViewModelFactory as the no-argument factory producer that
 * createViewModelLazy expects; every call returns that same instance.
 */
package app.imageviewer.view;

import androidx.lifecycle.ViewModelProvider;

import app.pelvarix.ViewModelFactory;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelFactoryLambda extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
  public final ViewModelFactory factory;

  @Override
  public ViewModelProvider.Factory invoke() {
      return this.factory;
  }

  public ViewModelFactoryLambda(ViewModelFactory factory) {
      super(0);
      this.factory = factory;
  }
}
