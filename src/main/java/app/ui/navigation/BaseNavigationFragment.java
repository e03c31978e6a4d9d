/*
 * Base fragment for the navigation drawer's content. It lays out a single list screen, fills it
 * with a header and five menu entries, and passes item clicks to the subclass. The hosting
 * activity must implement NavigationDrawerCallbacks; that reference is set in onAttach and cleared
 * in onDetach. The home action uses the reference to open the drawer.
 */
package app.ui.navigation;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.click.ClickDelegateAdapter;
import app.adapters.click.HeaderItem;
import app.adapters.click.DrawerListScreen;
import app.adapters.click.NavigationItemListener;
import app.adapters.click.OnItemClickRef;
import app.drawer.ItemAdapterBase;
import app.model.MenuEntry;
import app.screen.ScreenFragment;
import app.theme2.ThemeValues;
import app.core.ui.adapter.BaseItem;
import app.ui.marker.Marker;
import app.util.Extensions;

import com.app.imageviewer.R;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

import java.util.Arrays;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.TypeIntrinsics;

public abstract class BaseNavigationFragment<T extends ItemAdapterBase> extends ScreenFragment {
    /**
     * Null outside the window between attach and detach, so callers check it before use.
     */
    public NavigationDrawerCallbacks drawerCallbacks;

    @Override
    public void onDetach() {
        super.onDetach();
        this.drawerCallbacks = null;
    }

    @Override
    public void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        // A host that does not implement the interface fails at attach time, with a message that
        // names the required interface.
        try {
            this.drawerCallbacks = (NavigationDrawerCallbacks) context;
        } catch (ClassCastException exception) {
            throw new ClassCastException("Activity must implement NavigationDrawerCallbacks.");
        }
    }

    /**
     * Intentionally empty, so this fragment sets up no action bar.
     */
    @Override
    public void setActionBar(AppCompatActivity activity) {
    }

    @Override
    public void afterViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        setHasOptionsMenu(true);
        // Expects slot 0 to be the list screen added by createScreens; any other first slot makes
        // this cast fail.
        ScreenViewHolder adapterScreen = (ScreenViewHolder) this.slotManager.slots.get(0);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        RecyclerView recyclerView = (RecyclerView) adapterScreen.view;
        if (recyclerView != null) {
            recyclerView.setLayoutManager(linearLayoutManager);
        }
        // The concrete subclass handles the drawer item clicks
        NavigationItemListener listener = (NavigationItemListener) this;
        ClickDelegateAdapter adapter = new ClickDelegateAdapter(new OnItemClickRef(listener), null);
        adapterScreen.adapter = adapter;
        if (recyclerView != null) {
            recyclerView.setAdapter(adapter);
        }
        // The adapter is read back as ItemAdapterBase, so ClickDelegateAdapter must be one.
        BaseItem itemAdapterBase = (ItemAdapterBase) adapterScreen.adapter;
        if (itemAdapterBase != null) {
            // The array order is the drawer order: header, app name with the launcher icon, then
            // settings, share, rate and feedback. The icons are chosen from the dark-theme flag at
            // the moment the view is built.
            Marker[] elements = {new HeaderItem(), new MenuEntry(R.mipmap.ic_launcher_round, Extensions.getStringSafe(this, R.string.app_name, "")), new MenuEntry(ThemeValues.isDarkTheme ? R.drawable.ic_settings_white_24dp : R.drawable.ic_settings_black_24dp, Extensions.getStringSafe(this, R.string.settings, "Settings")), new MenuEntry(ThemeValues.isDarkTheme ? R.drawable.ic_share_white_24dp : R.drawable.ic_share_black_24dp, Extensions.getStringSafe(this, R.string.share, "")), new MenuEntry(ThemeValues.isDarkTheme ? R.drawable.ic_star_white_24dp : R.drawable.ic_star_black_24dp, Extensions.getStringSafe(this, R.string.rate_us, "")), new MenuEntry(ThemeValues.isDarkTheme ? R.drawable.ic_feedback_white_24dp : R.drawable.ic_feedback_black_24dp, Extensions.getStringSafe(this, R.string.feedback, ""))};
            // Copied into a new ArrayList so the adapter receives a resizable list rather than the
            // fixed-size Arrays.asList view.
            itemAdapterBase.setItems(TypeIntrinsics.asMutableList(new ArrayList(Arrays.asList(elements))));
        }
    }

    @Override
    public void createScreens() {
        addScreenView(new DrawerListScreen());
    }

    @Override
    public void onScreensCleared() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Only the home button is handled: it opens the drawer at the start edge and consumes the
     * event, even when no callbacks are attached. Every other item returns false.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        if (item.getItemId() != android.R.id.home) {
            return false;
        }
        NavigationDrawerCallbacks navigationDrawerCallbacks = this.drawerCallbacks;
        if (navigationDrawerCallbacks != null) {
            navigationDrawerCallbacks.openDrawer(Gravity.START);
        }
        return true;
    }

    /**
     * Contract the host activity must fulfil; this class itself calls only openDrawer.
     */
    public interface NavigationDrawerCallbacks {
        void setPendingAction(int pendingAction);

        void closeDrawer(int gravity);

        void openDrawer(int gravity);
    }
}
