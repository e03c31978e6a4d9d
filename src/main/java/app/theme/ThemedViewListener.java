package app.theme;

import android.content.Context;
import android.view.View;

import app.theme2.ThemeSettings;
import kotlin.jvm.internal.Intrinsics;

/**
 * A class for tracking and updating theme changes in a View.
 */
public class ThemedViewListener extends ThemeBase implements View.OnAttachStateChangeListener {
    /** The theme settings. */
    public ThemeSettings observer;

    /**
     * This constructor does not attach to a view, so the detach cleanup never runs for it.
     */
    public ThemedViewListener(Context context) {
        super();
        Intrinsics.checkNotNullParameter(context, "context");

        observer = new ThemeSettings(context);
    }


    /** Class constructor. */
    public ThemedViewListener(View view) {
        super();
        Intrinsics.checkNotNullParameter(view, "view");

        Context context = view.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "view.context");
        observer = new ThemeSettings(context);

        // Registers itself so detaching the view releases the settings listeners.
        view.addOnAttachStateChangeListener(this);
    }


    @Override
    public void onViewAttachedToWindow(View v) {

    }

    /**
     * Unregisters listeners and then destroys the preference listener; the view registers again
     * on its next attach.
     */
    @Override
    public void onViewDetachedFromWindow(View v) {
        if (observer != null) {
            observer.unregisterListeners();
        }

        if (observer != null) {
            observer.preferenceListener.destroy();
        }

    }
}
