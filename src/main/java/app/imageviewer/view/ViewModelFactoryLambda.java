package app.imageviewer.view;

import androidx.lifecycle.ViewModelProvider;

import app.pelvarix.ViewModelFactory;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelFactoryLambda extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
  public final ViewModelFactory viewModel;

  @Override
  public ViewModelProvider.Factory invoke() {
      return this.viewModel;
  }

  public ViewModelFactoryLambda(ViewModelFactory viewModel) {
      super(0);
      this.viewModel = viewModel;
  }
}
