/*
 * A Kotlin function object holding a FragmentActivity. Each Throwable it receives is passed on to
 * Extensions.showErrorToast for that activity, and it returns Unit.
 */
package app.folder;

import androidx.fragment.app.FragmentActivity;

import app.util.Extensions;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Reports a failure for the given activity as an error toast.
 */
public final class ErrorToastHandler extends Lambda<Unit> implements Function1<Throwable, Unit> {
  
  public final FragmentActivity activity;
  
  @Override
  public Unit invoke(Throwable e) {
    // The null check comes first, so a null error throws and is never shown.
    Intrinsics.checkNotNullParameter(e, "e");
    Extensions.showErrorToast(activity, e);
    return Unit.INSTANCE;
  }
  
  public ErrorToastHandler(FragmentActivity activity) {
    super(1);
    this.activity = activity;
  }
}
