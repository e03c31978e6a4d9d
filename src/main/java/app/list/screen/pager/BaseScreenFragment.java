package app.list.screen.pager;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import app.list.adapter.BaseListAdapter;

/**
 * Screen showing its items in a ViewPager2: the pager slot and its adapter come from
 * {@link #createHolder()} and {@link #createAdapter()} when the view is made.
 *
 * @param <T> item type
 * @param <A> adapter type
 * @param <H> pager slot type
 */
public abstract class BaseScreenFragment<T, A extends BaseListAdapter<T>, H extends PagerHolder<T, A>>
        extends app.screen.BaseScreenFragment {

    public H holder;

    public abstract H createHolder();

    public abstract A createAdapter();

    public abstract int getOffscreenPageLimit();

    public final H getHolder() {
        return holder;
    }

    @Override
    public void initViews(View view, Bundle bundle) {
        H created = createHolder();
        // The pager is looked up by the holder's viewId. If the id is not found, view stays null
        // and the adapter is only stored, not attached.
        created.view = view.findViewById(created.viewId);
        if (created.view != null) {
            created.view.setOffscreenPageLimit(getOffscreenPageLimit());
        }
        // The page limit is set first. holder is assigned only once the slot is fully set up.
        created.setAdapter(createAdapter());
        holder = created;
    }

    @Override
    public void cleanUpScreens() {
        if (holder != null) {
            // Only the view reference is dropped. The holder and its adapter stay.
            holder.view = null;
        }
    }

    @Override
    public void setActionBar(AppCompatActivity activity) {
    }
}
