package app.folders;

/**
 * Runs the completion function once the stream completes.
 */
public final class CompleteAction implements l.a.r.a {
  public final n.l.b.a action;

  public CompleteAction(n.l.b.a action) {
    this.action = action;
  }

  @Override public final void run() {
    action.invoke();
  }
}
