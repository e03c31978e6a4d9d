/*
 * Base activity that applies the theme, sets a layout holding a toolbar and a container, and
 * places one subclass-made fragment in the container on first creation. Screens attach themselves
 * as listeners to an event dispatcher. Any event a screen posts is offered to each attached
 * listener, which handles it only if it reports that it can. A saved-state flag stops a second
 * fragment being added after recreation, when the fragment manager restores the earlier one. Theme
 * work follows create, resume and pause, and all listeners are cleared on destroy.
 */
package app.ui.base;

import android.os.Bundle;
import android.os.PersistableBundle;
import android.view.MenuItem;

import androidx.fragment.app.Fragment;

import app.R;
import app.event.Event;
import app.event.EventDispatcher;
import app.events.ReadyGate;
import app.screen.BaseScreenFragment;
import app.screen.ScreenEventListener;
import app.theme.ThemeController;
import app.theme.ThemeDelegate;
import app.theme2.ThemeValues;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import kotlin.jvm.internal.Intrinsics;


/**
 * Simplifies fragment hosting
 *
 * @param T the fragment type for this activity
 */
public abstract class BaseFragmentActivity<T extends Fragment> extends ToolbarActivity
  implements BaseScreenFragment.ScreenHost {

  /**
   * Listeners are added by attachScreen and removed by detachScreen, or all at once in onDestroy.
   */
  public final EventDispatcher<ScreenEventListener> eventBus = new EventDispatcher<>();

  /** Applies the chosen theme and colours, and recreates the activity when they change. */
  public final ThemeDelegate themeDelegate = new ThemeDelegate();

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // Runs before super.onCreate and setContentView, so the theme is in place before any view is
    // inflated.
    themeDelegate.applyTheme(this);
    super.onCreate(savedInstanceState);
    ThemeController.applyWithDefaults(themeDelegate, this, false, 0, 0, 0, 30, null);
    // Goes through ToolbarActivity.setContentView, which also sets up the toolbar. Subclasses can
    // change the layout by overriding getLayoutRes.
    setContentView(getLayoutRes());
    // onSaveInstanceState writes this flag. On recreation it is true, so no new fragment is made
    // and the restored one stays in the container.
    if (savedInstanceState == null || !savedInstanceState.getBoolean("recreated", false)) {
      T fragment = createFragment();
      final FragmentCommitCallback action =
              new FragmentCommitCallback(BaseFragmentActivity.this, fragment);
      // A ready gate decides when the commit runs; otherwise the fragment is added at once.
      if (this instanceof ReadyGate) {
        ((ReadyGate) this).whenReady(action);
      } else {
        addFragment(fragment);
      }
    }
  }

  @Override
  public void onResume() {
    super.onResume();
    themeDelegate.onResume(this);
  }

  @Override
  public void onPause() {
    themeDelegate.onPause(this);
    super.onPause();
  }

  /** Every screen's layout holds its toolbar under this id. */
  @Override
  public int getToolbarId() {
    return R.id.toolbar;
  }

  @Override
  public boolean usePopupDarkTheme() {
    return ThemeValues.isDarkTheme;
  }

  public static final void commitFragment(BaseFragmentActivity activity, Fragment fragment) {
    activity.addFragment(fragment);
  }

  /**
   * Replaces whatever is in the container, so after repeated calls only the last fragment remains.
   * Allowing state loss lets a commit made after state saving go through without throwing. A
   * finishing activity skips the commit, and other failures are only printed.
   */
  public final void addFragment(Fragment fragment) {
    int container = R.id.container;
    if (!isFinishing()) {
      try {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(container, fragment);
        transaction.commitAllowingStateLoss();
      } catch (Exception ex) {
        ex.printStackTrace();
      }
    }
  }

  public abstract T createFragment();

  public int getLayoutRes() {
    return R.layout.activity_fragment;
  }

  @Override
  public void onDestroy() {
    // Clearing the list here also drops screens that never called detachScreen.
    eventBus.listeners.clear();
    super.onDestroy();
  }


  @Override
  public AppCompatActivity asActivity() {
    return this;
  }

  @Override
  public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
    super.onSaveInstanceState(outState, outPersistentState);
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    // Marks the bundle so onCreate can tell that the activity is being recreated.
    outState.putBoolean("recreated", true);
  }

  @Override
  public <T extends ScreenEventListener> void detachScreen(T screen) {
    eventBus.listeners.remove(screen);
  }

  @Override
  public <T extends ScreenEventListener> void attachScreen(T screen) {
    eventBus.listeners.add(screen);
  }

  @Override
  public void onRestoreInstanceState(Bundle savedInstanceState) {
    super.onRestoreInstanceState(savedInstanceState);
  }

  @Override
  public void dispatchEvent(Event<?> event) {
    Intrinsics.checkNotNullParameter(event, "event");
    // Only listeners whose canHandle returns true receive the event, in the order they were
    // attached.
    for (EventDispatcher.Listener listener : eventBus.listeners) {
      if (listener.canHandle(event)) {
        listener.handle(event);
      }
    }
  }

  /**
   * An event a screen sends to its host goes to every attached screen.
   */
  @Override
  public void onEvent(Event<?> event) {
    dispatchEvent(event);
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    Intrinsics.checkNotNullParameter(item, "item");
    if (item.getItemId() != android.R.id.home) {
      return super.onOptionsItemSelected(item);
    }
    // Home pops one back-stack entry when there is one. Otherwise it defers to onBackPressed,
    // which subclasses override to finish or to close a drawer.
    FragmentManager fragmentManager = getSupportFragmentManager();
    int backStack = fragmentManager.getBackStackEntryCount();
    boolean popped = false;
    if (backStack != 0) {
      try {
        fragmentManager.popBackStack();
        popped = true;
      } catch (Exception ignored) {
        // popping failed; fall back to the back press below
      }
    }
    if (!popped) {
      onBackPressed();
    }
    return true;
  }

  @Override
  public void onBackPressed() {
    super.onBackPressed();
  }

}
