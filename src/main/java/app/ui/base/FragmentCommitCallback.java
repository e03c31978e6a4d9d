/*
 * Holds an activity and a fragment and delays the fragment's commit. On any state change, whatever
 * the boolean, it adds the fragment to that activity's container through commitFragment.
 * BaseFragmentActivity hands it to a ready gate.
 */
package app.ui.base;

import androidx.fragment.app.Fragment;

import app.events.StateListener;

public final class FragmentCommitCallback implements StateListener {
  public final BaseFragmentActivity activity;

  public final Fragment fragment;

  public FragmentCommitCallback(BaseFragmentActivity activity, Fragment fragment) {
    this.activity = activity;
    this.fragment = fragment;
  }

  @Override
  public void onStateChanged(boolean state) {
    BaseFragmentActivity.commitFragment(activity, fragment);
  }
}
