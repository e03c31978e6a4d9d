package app.ui.base;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;

import app.R;

import j.b.k.k_2;
import j.b.k.n_2;
import j.b.k.v;
import j.b.k.y;

import n.l.c.i_2;

/**
 * Base with an toolbar
 */
public abstract class ToolbarActivity extends k_2 {

  /**
   * Subclasses give the toolbar view id, popup theme choice and home-button description used by
   * setupToolbar.
   */
  public abstract int getToolbarId();

  public abstract boolean usePopupDarkTheme();

  public abstract int getHomeDescriptionRes();

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  public int getTitleRes() {
    return R.string.app_name;
  }

  /**
   * Runs after every setContentView overload, so the toolbar must be in each layout they set.
   */
  public final void setupToolbar() {

    Toolbar toolbar = findViewById(getToolbarId());

    toolbar.setPopupTheme(usePopupDarkTheme() ? R.style.PopUpThemeDark : R.style.PopUpThemeLight);

    n_2 delegate = (n_2) D();
    if (delegate.f_3 instanceof Activity) {
      delegate.G();
      j.b.k.a actionBar = delegate.k;
      if (actionBar instanceof y) {
        // A window-decor action bar cannot be replaced by the toolbar, so the theme must turn it
        // off.
        throw new IllegalStateException("This Activity already has an action bar supplied " + "by the window decor. Do not request Window.FEATURE_SUPPORT_ACTION_BAR and set " + "windowActionBar to false in your theme to use a Toolbar instead.");
      } else {
        delegate.l = null;
        if (actionBar != null) {
          // The previous action bar is notified before the toolbar-backed one takes its place.
          actionBar.i();
        }
        // The title comes from the activity when the host is an Activity, otherwise from the
        // delegate.
        v tb = new v(toolbar, delegate.f_3 instanceof Activity ? ((Activity) delegate.f_3).getTitle() : delegate.m, delegate.i_3);
        delegate.k = tb;
        delegate.h_2.setCallback(tb.c);
        delegate.h();

      }
    }

    j.b.k.a actionBar = E();
    if (actionBar != null) {
      actionBar.r(getTitleRes());
      // Shows the home button with the subclass's description, which the home handling in the
      // subclasses relies on.
      actionBar.n(true);
      actionBar.p(true);
      actionBar.o(getHomeDescriptionRes());
    }
  }

  @Override
  public void setContentView(View view) {
    i_2.e(view, "view");
    super.setContentView(view);
    setupToolbar();
  }

  @Override
  public void setContentView(int layoutResId) {
    D().m(layoutResId);
    setupToolbar();
  }

  @Override
  public void setContentView(View view, ViewGroup.LayoutParams params) {
    i_2.e(view, "view");
    i_2.e(params, "params");
    D().o(view, params);
    setupToolbar();
  }

}
