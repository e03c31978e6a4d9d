/*
 * A Kotlin function object that takes a Throwable and passes it, together with the
 * AppCompatActivity captured at construction, to Extensions.showErrorToast, then returns Unit.
 */
package app.folder;

import androidx.appcompat.app.AppCompatActivity;

import app.util.Extensions;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Passes a failure to the activity to be shown as an error toast.
 */
public final class ErrorDialogHandler extends Lambda<Unit> implements Function1<Throwable, Unit> {
  
  public final AppCompatActivity activity;
  
  @Override
  public Unit invoke(Throwable e) {
    // A null Throwable fails this check and throws before any toast is shown.
    Intrinsics.checkNotNullParameter(e, "e");
    Extensions.showErrorToast(activity, e);
    return Unit.INSTANCE;
  }
  
  public ErrorDialogHandler(AppCompatActivity activity) {
    super(1);
    this.activity = activity;
  }
}
