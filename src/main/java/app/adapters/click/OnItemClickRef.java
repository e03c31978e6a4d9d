package app.adapters.click;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.drawer.ItemAdapterBase;
import app.ui.navigation.NavigationFragment.NavigationDrawerCallbacks;
import app.ui.navigation.ScreenViewHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * Kotlin function reference to NavigationFragment.onItemClick, taking the clicked view and its
 * position.
 */
public final class OnItemClickRef extends FunctionReferenceImpl implements Function2<View, Integer, Unit> {
    public OnItemClickRef(NavigationFragment clickReceiver) {
        super(2, clickReceiver, NavigationFragment.class, "onItemClick", "onItemClick(Landroid/view/View;I)V", 0);
    }

    @Override
    public Unit invoke(View view, Integer num) {
        int intValue = num.intValue();
        NavigationFragment navigationFragment = (NavigationFragment) this.receiver;
        // Only the first screen's adapter is refreshed; screenViews must hold at least one entry.
        Object obj = navigationFragment.screenManager.screenViews.get(0);
        RecyclerView.Adapter adapter = (ItemAdapterBase) ((ScreenViewHolder) obj).adapter;
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        NavigationDrawerCallbacks navigationDrawerCallbacks = navigationFragment.drawerCallbacks;
        if (navigationDrawerCallbacks != null) {
            // Gravity.START
            navigationDrawerCallbacks.onSectionAttached(8388611);
        }
        NavigationDrawerCallbacks navigationDrawerCallbacks2 = navigationFragment.drawerCallbacks;
        if (navigationDrawerCallbacks2 != null) {
            navigationDrawerCallbacks2.onItemSelected(intValue);
        }
        return Unit.INSTANCE;
    }
}
