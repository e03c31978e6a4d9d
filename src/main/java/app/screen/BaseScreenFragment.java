package app.screen;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import app.event.Event;
import app.log.Logger;

import j.b.k.k_2;

/**
 * Fragment that registers with a ScreenHost activity and delegates view setup to subclasses.
 */
public abstract class BaseScreenFragment extends Fragment implements ScreenEventListener {
    public View contentView;
    public ScreenHost listener;

    @Override
    public void K(Bundle bundle) {
        Logger.log(this, "onActivityCreated");
        this.H = true;
    }

    @Override
    public void N(Context context) {
        super.N(context);
        Logger.log(this, "onAttach");
        // Hosts that do not implement ScreenHost leave listener null, so every use checks for
        // null.
        if (context instanceof ScreenHost) {
            ScreenHost screenHost = (ScreenHost) context;
            this.listener = screenHost;
            if (screenHost != null) {
                screenHost.attachScreen(this);
            }
        }
    }

    @Override
    public void Q(Bundle bundle) {
        super.Q(bundle);
        Logger.log(this, "onCreate");
        // Restores from the fragment's own bundle field, not the saved-state bundle passed in.
        if (this instanceof Restorable) {
            ((Restorable) this).restore(this.i_3);
        }
    }

    @Override
    public void V() {
        this.H = true;
        // Dropping the host reference avoids holding the activity after destroy.
        this.listener = null;
    }

    @Override
    public void W() {
        this.H = true;
        Logger.log(this, "onDestroyView");
        ScreenHost screenHost = this.listener;
        if (screenHost != null) {
            screenHost.detachScreen(this);
        }
        cleanUpScreens();
        releaseViews();
        onScreensCleared();
    }

    public abstract void cleanUpScreens();

    public abstract void afterViewCreated(View view, Bundle bundle);

    @Override
    public boolean onEventAfter(Event<?> event) {
        return false;
    }

    @Override
    public boolean onEventBefore(Event<?> event) {
        return false;
    }

    public void onScreensCleared() {
    }

    @Override
    public void o0(View view, Bundle bundle) {
        afterViewCreated(view, bundle);
    }

    public abstract void releaseViews();

    public abstract void setActionBar(k_2 navigator);

    public abstract void initViews(View view, Bundle bundle);

    @Override
    public View U(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // attachToRoot is false because the fragment manager adds the returned view itself.
        View inflated = layoutInflater.inflate(getLayoutResId(), viewGroup, false);
        this.contentView = inflated;
        initViews(inflated, bundle);
        ScreenHost screenHost = this.listener;
        // With no host yet the action bar is set up with null.
        setActionBar(screenHost != null ? screenHost.getNavigator() : null);
        // Enables this fragment's options menu.
        B0(true);
        Logger.log(this, "onCreateView");
        View view = this.contentView;
        return view;
    }

    public abstract int getLayoutResId();

    public final View getContentView() {
        View view = this.contentView;
        return view;
    }

    /**
     * Only valid between view creation and release; contentView is null otherwise.
     */
    public final Context getContentContext() {
        View view = this.contentView;
        return view.getContext();
    }

    public interface ScreenHost {
        <T extends ScreenEventListener> void attachScreen(T screen);

        <T extends ScreenEventListener> void detachScreen(T screen);

        void dispatchEvent(Event<?> event);

        k_2 getNavigator();
    }

    /**
     * Returns null when no ScreenHost is attached.
     */
    public final k_2 getHost() {
        ScreenHost screenHost = this.listener;
        return screenHost != null ? screenHost.getNavigator() : null;
    }
}
