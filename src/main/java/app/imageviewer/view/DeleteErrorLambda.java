/*
 * Error callback for file deletion: it shows any Throwable the delete task reports as an error
 * toast on the stored activity, then returns Unit.
 */
package app.imageviewer.view;

import androidx.appcompat.app.AppCompatActivity;

import app.util.Extensions;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class DeleteErrorLambda extends Lambda<Unit> implements Function1<Throwable, Unit> {
  public final AppCompatActivity context;

  @Override
  public Unit invoke(Throwable e) {
      Extensions.showErrorToast(this.context, e);
      return Unit.INSTANCE;
  }

  public DeleteErrorLambda(AppCompatActivity context) {
      super(1);
      this.context = context;
  }
}
