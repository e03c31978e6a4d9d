package app.folder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Ends the action mode and reloads data; the Boolean result and the hide flag are both ignored.
 */
public final class RefreshHandler extends Lambda<Unit> implements Function1<Boolean, Unit> {
  
  public final ImagesFragment fragment;
  
  @Override
  public Unit invoke(Boolean done) {
    ImagesFragment.finishActionMode(fragment, false, 1);
    fragment.loadData();
    return Unit.INSTANCE;
  }
  
  public RefreshHandler(ImagesFragment fragment, boolean hide) {
    super(1);
    this.fragment = fragment;
  }
  
}
