package app.imageviewer.view;

import androidx.appcompat.app.AppCompatActivity;

import j.z.z;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class DeleteErrorLambda extends Lambda<Unit> implements Function1<Throwable, Unit> {
  public final AppCompatActivity context;

  @Override
  public Unit invoke(Throwable e) {
      z.K1(this.context, e, 0, 2);
      return Unit.INSTANCE;
  }

  public DeleteErrorLambda(AppCompatActivity context) {
      super(1);
      this.context = context;
  }
}
