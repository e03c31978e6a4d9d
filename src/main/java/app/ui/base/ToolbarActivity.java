/*
 * Base activity that makes the toolbar the action bar each time content is set: every
 * setContentView overload sets the content and then calls setupToolbar. Subclasses supply the
 * toolbar id, whether popups use the dark style, and the home icon. The title defaults to the app
 * name. Because setupToolbar runs straight after content is set, every layout passed in must
 * contain the toolbar id; otherwise findViewById returns null and setPopupTheme throws.
 */
package app.ui.base;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;

import app.R;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import kotlin.jvm.internal.Intrinsics;


/**
 * Base with an toolbar
 */
public abstract class ToolbarActivity extends AppCompatActivity {

  /**
   * Subclasses give the toolbar view id, popup theme choice and home-button icon used by
   * setupToolbar.
   */
  public abstract int getToolbarId();

  public abstract boolean usePopupDarkTheme();

  public abstract int getHomeAsUpIndicatorRes();

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  public int getTitleRes() {
    return R.string.app_name;
  }

  public final void setupToolbar() {

    Toolbar toolbar = findViewById(getToolbarId());

    toolbar.setPopupTheme(usePopupDarkTheme() ? R.style.PopUpThemeDark : R.style.PopUpThemeLight);

    setSupportActionBar(toolbar);

    ActionBar actionBar = getSupportActionBar();
    if (actionBar != null) {
      actionBar.setTitle(getTitleRes());
      // Shows the home button with the subclass's icon, which the home handling in the
      // subclasses relies on.
      actionBar.setDisplayHomeAsUpEnabled(true);
      actionBar.setHomeButtonEnabled(true);
      actionBar.setHomeAsUpIndicator(getHomeAsUpIndicatorRes());
    }
  }

  @Override
  public void setContentView(View view) {
    Intrinsics.checkNotNullParameter(view, "view");
    super.setContentView(view);
    setupToolbar();
  }

  @Override
  public void setContentView(int layoutResId) {
    // Sets the content through the AppCompat delegate, as AppCompatActivity does, and then adds
    // the toolbar.
    getDelegate().setContentView(layoutResId);
    setupToolbar();
  }

  @Override
  public void setContentView(View view, ViewGroup.LayoutParams params) {
    Intrinsics.checkNotNullParameter(view, "view");
    Intrinsics.checkNotNullParameter(params, "params");
    getDelegate().setContentView(view, params);
    setupToolbar();
  }

}
