package app.ui.base;

import android.view.MenuItem;

import app.ui.navigation.SettingsFragment;

import j.o.d.r;

import java.util.ArrayList;

import n.l.c.i_2;

/**
 * Back and home both pop the fragment back stack first and finish the activity only when nothing
 * was popped.
 */
public abstract class BackAwareActivity extends BaseFragmentActivity<SettingsFragment> {

  @Override
  public void onBackPressed() {
    // An empty or missing back stack, or a failed pop, finishes the activity.
    i_2.e(this, "activity");
    r fragmentManager = z();
    ArrayList<j.o.d.a> backStack = fragmentManager.d;
    boolean popped = false;
    if ((backStack != null ? backStack.size() : 0) != 0) {
      try {
        fragmentManager.z(fragmentManager.new f(null, -1, 0), false);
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
    i_2.e(item, "item");
    if (item.getItemId() != android.R.id.home) {
      return super.onOptionsItemSelected(item);
    }
    i_2.e(this, "activity");
    r fragmentManager = z();
    ArrayList<j.o.d.a> backStack = fragmentManager.d;
    boolean popped = false;
    if ((backStack != null ? backStack.size() : 0) != 0) {
      try {
        fragmentManager.z(fragmentManager.new f(null, -1, 0), false);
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
