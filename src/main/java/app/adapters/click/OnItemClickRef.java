/*
 * Kotlin function reference that forwards an item click at a position to a NavigationFragment.
 * invoke refreshes the adapter of the first slot's screen, asks the drawer callbacks to close the
 * start drawer, and then records the clicked position as the pending action.
 */
package app.adapters.click;

import android.view.Gravity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.drawer.ItemAdapterBase;
import app.ui.navigation.BaseNavigationFragment.NavigationDrawerCallbacks;
import app.ui.navigation.ScreenViewHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class OnItemClickRef extends FunctionReferenceImpl implements Function2 {
    public OnItemClickRef(NavigationItemListener clickReceiver) {
        // Arity 2, the owner class, the name and the JVM signature describe onItemClick(View, int)
        // for reflection on the reference.
        super(2, clickReceiver, NavigationFragment.class, "onItemClick", "onItemClick(Landroid/view/View;I)V", 0);
    }

    @Override
    public Object invoke(Object view, Object num) {
        int position = (Integer) num;
        // The receiver arrives typed as NavigationItemListener but must be a NavigationFragment,
        // or this cast throws ClassCastException.
        NavigationFragment navigationFragment = (NavigationFragment) this.receiver;
        // Only the first screen's adapter is refreshed; slots must hold at least one entry.
        Object obj = navigationFragment.slotManager.slots.get(0);
        RecyclerView.Adapter adapter = (ItemAdapterBase) ((ScreenViewHolder) obj).adapter;
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        NavigationDrawerCallbacks navigationDrawerCallbacks = navigationFragment.drawerCallbacks;
        if (navigationDrawerCallbacks != null) {
            navigationDrawerCallbacks.closeDrawer(Gravity.START);
        }
        if (navigationDrawerCallbacks != null) {
            navigationDrawerCallbacks.setPendingAction(position);
        }
        return Unit.INSTANCE;
    }
}
