/*
 * Base for settings screens. Both the system back press and the toolbar home button first pop the
 * fragment back stack, and finish the activity only when nothing was popped. The parent's home
 * handling falls back to onBackPressed; here the fallback is finish, so both paths end the same
 * way.
 */
package app.ui.base;

import android.view.MenuItem;

import app.ui.navigation.BaseSettingsFragment;

import androidx.fragment.app.FragmentManager;

import kotlin.jvm.internal.Intrinsics;


public abstract class BackAwareActivity extends BaseFragmentActivity<BaseSettingsFragment> {

  @Override
  public void onBackPressed() {
    FragmentManager fragmentManager = getSupportFragmentManager();
    int backStack = fragmentManager.getBackStackEntryCount();
    boolean popped = false;
    // If the stack is empty or popping throws, popped stays false and the activity finishes. With
    // one entry on the stack, that entry is popped and the activity stays open.
    if (backStack != 0) {
      try {
        fragmentManager.popBackStack();
        popped = true;
      } catch (Exception ignored) {
        // popping failed; finish below
      }
    }
    if (!popped) {
      finish();
    }
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    Intrinsics.checkNotNullParameter(item, "item");
    if (item.getItemId() != android.R.id.home) {
      return super.onOptionsItemSelected(item);
    }
    FragmentManager fragmentManager = getSupportFragmentManager();
    int backStack = fragmentManager.getBackStackEntryCount();
    boolean popped = false;
    if (backStack != 0) {
      try {
        fragmentManager.popBackStack();
        popped = true;
      } catch (Exception ignored) {
        // popping failed; finish below
      }
    }
    if (!popped) {
      finish();
    }
    return true;
  }
}
