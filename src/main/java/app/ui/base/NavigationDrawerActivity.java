/*
 * Activity base with a navigation drawer beside the main fragment. On create it places a
 * NavigationFragment in the drawer slot, finds the DrawerLayout, listens to its events and
 * registers for preference changes. A drawer item stores a pending action code. That code runs
 * only from onDrawerClosed, after the drawer has fully closed, and is then reset to -1. Back
 * closes an open start drawer first. The home button pops the back stack, or opens the drawer when
 * there is nothing to pop.
 */
package app.ui.base;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.R;
import app.adapters.click.NavigationFragment;
import app.media.DialogHelper;
import app.media.PrefsManager;
import app.theme2.ThemeValues;
import app.ui.navigation.DrawerLayoutHolder;
import app.ui.navigation.BaseNavigationFragment.NavigationDrawerCallbacks;
import app.ui2.FeedbackMailer;
import app.ui2.RatingListener;
import app.util.Extensions;

import com.app.imageviewer.MainActivity;
import com.app.imageviewer.settings.SettingsActivity;

import com.codemybrainsout.ratingdialog.RatingDialog;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;


/**
 * Hosts fragment and navigation drawer
 */
public abstract class NavigationDrawerActivity extends
  DefaultFragmentActivity implements SharedPreferences.OnSharedPreferenceChangeListener,
  DrawerLayout.DrawerListener, NavigationDrawerCallbacks {

  /**
   * -1 means no action is waiting. setPendingAction sets the code and onDrawerClosed consumes and
   * resets it. Codes 2 to 5 have handlers; any other non-negative code is simply cleared.
   */
  public int pendingAction = -1;

  @Override
  public int getLayoutRes() {
    return R.layout.activity_fragment_toolbar_drawer;
  }

  /**
   * Holds the DrawerLayout once onCreate has looked it up. Until then its view is null, and
   * openDrawer and onBackPressed check for that.
   */
  public final DrawerLayoutHolder drawerLayoutHolder =
    new DrawerLayoutHolder(R.id.drawer_layout);

  @Override
  public void openDrawer(int drawerGravity) {
    DrawerLayout drawerLayout = drawerLayoutHolder.view;
    if (drawerLayout != null) {
      drawerLayout.openDrawer(drawerGravity, true);
    }
  }

  @Override
  public void closeDrawer(int drawerGravity) {
    DrawerLayoutHolder.closeDrawer(drawerLayoutHolder, drawerGravity, true);
  }

  @Override
  public void onDrawerClosed(View drawerView) {
    Intrinsics.checkNotNullParameter(drawerView, "drawerView");
    if (pendingAction >= 0) {
      // Requires the concrete activity to be MainActivity; the cast throws for any other subclass
      // while an action is pending.
      MainActivity activity = (MainActivity) this;
      switch (pendingAction) {
        // Code 2 opens the settings screen.
        case 2:
          Intent intent = new Intent(activity, SettingsActivity.class);
          activity.startActivity(intent);
          break;
        // Code 3 shares a text that names the app by its label and points to it by package name,
        // through a chooser. If no app can take it, a toast is shown instead.
        case 3:
          String packageName = activity.getPackageName();
          String name =
            activity.getApplicationInfo().loadLabel(activity.getPackageManager())
              .toString();
          Intent shareIntent = new Intent("android.intent.action.SEND");
          shareIntent.setType("text/plain");
          String nameFormat = String.format("Name : %s", name);
          String linkFormat =
            String.format("Link : market://details?id=%s", packageName);
          String shareMessage =
            StringsKt.trimIndent("I found an amazing app " + nameFormat + " " + linkFormat);
          shareIntent.putExtra("android.intent.extra.TEXT", shareMessage);
          try {
            activity.startActivity(Intent.createChooser(shareIntent,
              activity.getResources().getString(app.media.R.string.share_via)));
          } catch (ActivityNotFoundException anf) {
            anf.printStackTrace();
            Extensions.toast(activity, "No App Found to Share");
          }
          break;
        // Code 4 builds a rating dialog with session 1 and threshold 4. Its title, buttons and
        // form use the accent colour. Rating changes go to RatingListener and submitted feedback
        // goes to FeedbackMailer.
        case 4:
          RatingDialog.Builder builder = new RatingDialog.Builder(activity);
          builder.session(1);
          builder.threshold(4);
          builder.title(R.string.rate_title, com.app.imageviewer.R.color.colorAccent);
          builder.positiveButton(R.string.rate_not_now, com.app.imageviewer.R.color.colorAccent, 0, null);
          builder.negativeButton(R.string.rate_never, com.app.imageviewer.R.color.colorAccent, 0, null);
          // Feedback text is black in the dark theme and white otherwise, and the rating bar uses
          // the reverse.
          builder.feedbackTextColor(
              ThemeValues.isDarkTheme ? com.app.imageviewer.R.color.black : com.app.imageviewer.R.color.white);
          builder.ratingBarColor(ThemeValues.isDarkTheme ? com.app.imageviewer.R.color.white : com.app.imageviewer.R.color.black, com.app.imageviewer.R.color.colorAccent);
          builder.formTitle(R.string.rate_form_title, com.app.imageviewer.R.color.colorAccent);
          builder.formHint(R.string.rate_form_hint, null);
          builder.formSubmitText(R.string.rate_submit, com.app.imageviewer.R.color.colorAccent, 0);
          builder.formCancelText(R.string.rate_cancel, com.app.imageviewer.R.color.colorAccent, 0);
          builder.onRatingChanged(new RatingListener());
          builder.onRatingBarFormSubmit(new FeedbackMailer(activity));
          new RatingDialog(activity, builder).show();
          break;
        // Code 5 opens a chooser for a feedback mail whose subject carries the app name. If it
        // cannot start, an error dialog is shown.
        case 5:
          String appName = activity.getString(app.media.R.string.app_name);
          Intent mailIntent = new Intent("android.intent.action.SEND");
          mailIntent.putExtra("android.intent.extra.EMAIL", new String[]{"feedback@mail.example"});
          mailIntent.putExtra("android.intent.extra.TEXT", "");
          mailIntent.putExtra("android.intent.extra.SUBJECT", "Feedback for " + appName);
          mailIntent.setType("text/html");
          mailIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
          try {
            activity.startActivity(Intent.createChooser(mailIntent, "Send Mail"));
          } catch (Exception ex) {
            DialogHelper.companion.showError(activity, "No app found to send mail");
          }
          break;
      }

      // Reset after any non-negative code, so each action runs at most once per close.
      pendingAction = -1;
    }
  }

  @Override
  public void onDrawerSlide(View drawerView, float slideOffset) {
    Intrinsics.checkNotNullParameter(drawerView, "drawerView");
  }

  @Override
  public void onDrawerStateChanged(int newState) {
  }

  @Override
  public void setPendingAction(int pendingAction) {
    this.pendingAction = pendingAction;
  }

  @Override
  public void onDrawerOpened(View drawerView) {
    Intrinsics.checkNotNullParameter(drawerView, "drawerView");
  }

  @Override
  public void onBackPressed() {
    DrawerLayout drawerLayout = drawerLayoutHolder.view;
    boolean drawerOpen;
    // Back closes an open start drawer before any normal back handling.
    if (drawerLayout != null) {
      drawerOpen = drawerLayout.isDrawerOpen(Gravity.START);
    } else {
      drawerOpen = false;
    }
    if (drawerOpen) {
      DrawerLayoutHolder.closeDrawer(drawerLayoutHolder, Gravity.START, true);
    } else {
      super.onBackPressed();
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Uses the same replace-and-allow-state-loss commit as addFragment, but into the drawer slot.
    // It runs on every create, including recreation.
    Fragment fragment = new NavigationFragment();
    fragment.setArguments(null);
    int fragmentDrawer = R.id.fragment_drawer;
    if (!isFinishing()) {
      try {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(fragmentDrawer, fragment);
        transaction.commitAllowingStateLoss();
      } catch (Exception ex) {
        ex.printStackTrace();
      }
    }
    // Looks up drawer_layout in the activity, then within that view by the holder's id. A view's
    // findViewById also matches the view itself, so both lookups reach the same layout.
    View view = findViewById(R.id.drawer_layout);
    drawerLayoutHolder.view = view.findViewById(drawerLayoutHolder.viewId);
    DrawerLayout drawerLayout = drawerLayoutHolder.view;
    // Registering this activity lets onDrawerClosed run pending actions.
    if (drawerLayout != null) {
      drawerLayout.addDrawerListener(this);
    }
    // Paired with the unregister in onDestroy, so the preferences stop calling back once the
    // activity is destroyed.
    PrefsManager.provider.getInstance(this).preferences.registerOnSharedPreferenceChangeListener(this);
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    PrefsManager.provider.getInstance(this).preferences.unregisterOnSharedPreferenceChangeListener(this);
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    Intrinsics.checkNotNullParameter(item, "item");
    if (item.getItemId() != android.R.id.home) {
      return super.onOptionsItemSelected(item);
    }
    // Home pops one back-stack entry if there is one. With an empty stack it opens the start
    // drawer instead of going back.
    FragmentManager fragmentManager = getSupportFragmentManager();
    int backStack = fragmentManager.getBackStackEntryCount();
    boolean popped = false;
    if (backStack != 0) {
      try {
        fragmentManager.popBackStack();
        popped = true;
      } catch (Exception ignored) {
        // popping failed; open the drawer below
      }
    }
    if (!popped) {
      openDrawer(Gravity.START);
    }
    return true;
  }

}
