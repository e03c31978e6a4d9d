/*
 * Screen fragment that builds its view from slots kept in a SlotManager. initViews creates a fresh
 * slot list sized by getScreenCount and calls createScreens, which adds slots through
 * addScreenView; each added slot is bound against the content view. Each lifecycle step then goes
 * to every slot along with the host activity: bind on resume, release on pause and tearDown when
 * the view is destroyed.
 */
package app.screen;

import android.os.Bundle;
import android.view.View;

import app.log.Logger;
import app.view.slot.ViewSlot;
import app.view.slot.SlotManager;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

public abstract class ScreenFragment extends BaseScreenFragment {
    public SlotManager slotManager = new SlotManager();

    /**
     * Runs each slot's tearDown hook on view destruction, which tears screens down such as the fast
     * scroller detach.
     */
    @Override
    public void cleanUpScreens() {
        Logger.log(this, "onDestroyView");
        // The activity is null when no ScreenHost is attached; each slot receives it as given.
        AppCompatActivity activity = getHostActivity();
        int size = slotManager.slots.size();
        for (int i = 0; i < size; i++) {
            slotManager.slots.get(i).tearDown(activity);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.host = null;
        Logger.log(this, "onDestroy");
    }

    public abstract void createScreens();

    /**
     * On pause every slot receives release.
     */
    @Override
    public void onPause() {
        super.onPause();
        Logger.log(this, "onPause");
        AppCompatActivity activity = getHostActivity();
        int size = slotManager.slots.size();
        for (int i = 0; i < size; i++) {
            slotManager.slots.get(i).release(activity);
        }
    }

    public abstract int getScreenCount();

    /**
     * On resume every slot receives bind.
     */
    @Override
    public void onResume() {
        super.onResume();
        Logger.log(this, "onResume");
        AppCompatActivity activity = getHostActivity();
        int size = slotManager.slots.size();
        for (int i = 0; i < size; i++) {
            slotManager.slots.get(i).bind(activity);
        }
    }

    @Override
    public void onScreensCleared() {
    }

    @Override
    public void afterViewCreated(View view, Bundle bundle) {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void initViews(View view, Bundle bundle) {
        int screenCount = getScreenCount();
        // A new list on each view creation drops the slots of an earlier view. The count is only
        // an initial capacity, so adding more slots than it still works.
        slotManager.slots = new ArrayList<>(screenCount);
        createScreens();
        Logger.log(this, "onCreateScreenViews");
    }

    public final void addScreenView(ViewSlot<?> slot) {
        Logger.log(this, "addScreenView");
        // This needs contentView, so addScreenView only works from createScreens onwards, after
        // onCreateView has set it.
        View contentView = getContentView();
        slotManager.slots.add(slot);
        slotManager.bindSlot(contentView, slot);
    }
}
