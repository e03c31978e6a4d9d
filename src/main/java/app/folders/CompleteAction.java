/*
 * Adapts a no-argument Kotlin function to an RxJava Action, invoking it on each run call.
 */
package app.folders;

public final class CompleteAction implements io.reactivex.functions.Action {
  public final kotlin.jvm.functions.Function0 action;

  public CompleteAction(kotlin.jvm.functions.Function0 action) {
    this.action = action;
  }

  @Override public final void run() {
    action.invoke();
  }
}
