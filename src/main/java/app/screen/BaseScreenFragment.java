/*
 * Fragment base that ties a screen to its hosting activity and calls subclass hooks in a fixed
 * order. onAttach registers with the activity when it implements ScreenHost, and onCreate passes
 * the arguments to restore for Restorable subclasses. onCreateView inflates the layout, then calls
 * initViews and then setActionBar, and onViewCreated calls afterViewCreated. onDestroyView
 * detaches from the host, then calls cleanUpScreens, releaseViews and onScreensCleared in that
 * order, and onDestroy drops the host reference.
 */
package app.screen;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import app.event.Event;
import app.log.Logger;

import androidx.appcompat.app.AppCompatActivity;

import app.ui.screen.contract.listener.EventListener;

public abstract class BaseScreenFragment extends Fragment implements ScreenEventListener {
    public View contentView;
    public ScreenHost host;

    @Override
    public void onActivityCreated(Bundle bundle) {
        Logger.log(this, "onActivityCreated");
        super.onActivityCreated(bundle);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Logger.log(this, "onAttach");
        // Hosts that do not implement ScreenHost leave host null, so every use checks for
        // null.
        if (context instanceof ScreenHost) {
            ScreenHost screenHost = (ScreenHost) context;
            this.host = screenHost;
            if (screenHost != null) {
                screenHost.attachScreen(this);
            }
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Logger.log(this, "onCreate");
        // This runs before any view exists, so restore sees only the fragment arguments, which are
        // null when none were set.
        if (this instanceof Restorable) {
            ((Restorable) this).restore(getArguments());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.host = null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Logger.log(this, "onDestroyView");
        ScreenHost screenHost = this.host;
        if (screenHost != null) {
            screenHost.detachScreen(this);
        }
        // The host is still set here, since only onDestroy clears it, so cleanUpScreens can still
        // get the host activity.
        cleanUpScreens();
        releaseViews();
        onScreensCleared();
    }

    public abstract void cleanUpScreens();

    public abstract void afterViewCreated(View view, Bundle bundle);

    @Override
    public boolean handle(Event<?> event) {
        // Both defaults refuse every event; subclasses override them to take part in dispatch.
        return false;
    }

    @Override
    public boolean canHandle(Event<?> event) {
        return false;
    }

    public void onScreensCleared() {
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        afterViewCreated(view, bundle);
    }

    public abstract void releaseViews();

    public abstract void setActionBar(AppCompatActivity activity);

    public abstract void initViews(View view, Bundle bundle);

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // The view is inflated without attaching to the container; the fragment manager attaches
        // the returned view.
        View inflated = layoutInflater.inflate(getLayoutResId(), viewGroup, false);
        this.contentView = inflated;
        // initViews runs after contentView is set, so subclasses can call getContentView inside
        // it, as ScreenFragment.addScreenView does.
        initViews(inflated, bundle);
        ScreenHost screenHost = this.host;
        // Null is passed when no ScreenHost is attached, so setActionBar implementations must
        // accept null.
        setActionBar(screenHost != null ? screenHost.asActivity() : null);
        setHasOptionsMenu(true);
        Logger.log(this, "onCreateView");
        return this.contentView;
    }

    public abstract int getLayoutResId();

    public final View getContentView() {
        return this.contentView;
    }

    public final Context getContentContext() {
        View view = this.contentView;
        // Unlike getSafeContext, this throws NullPointerException when called before onCreateView
        // has set contentView.
        return view.getContext();
    }

    public interface ScreenHost extends EventListener {
        <T extends ScreenEventListener> void attachScreen(T screen);

        <T extends ScreenEventListener> void detachScreen(T screen);

        void dispatchEvent(Event<?> event);

        AppCompatActivity asActivity();
    }

    public final AppCompatActivity getHostActivity() {
        ScreenHost screenHost = this.host;
        return screenHost != null ? screenHost.asActivity() : null;
    }

    public final AppCompatActivity getCompatActivity() {
        return getHostActivity();
    }

    /**
     * The content view's context, or null while there is no content view.
     */
    public final Context getSafeContext() {
        return contentView != null ? contentView.getContext() : null;
    }
}
