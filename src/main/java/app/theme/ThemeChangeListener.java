/*
 * Callback that takes a theme int. When the value differs from the one held on the shared
 * ThemeManager, it stores the new value and recreates the activity.
 */
package app.theme;

import android.app.Activity;
import android.content.Context;

import androidx.core.app.ActivityCompat;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ThemeChangeListener extends Lambda<Unit> implements Function1<Integer, Unit> {
    public final ThemeManager manager;
    public final Context context;

    @Override
    public Unit invoke(Integer value) {
        int newTheme = value.intValue();
        // An equal value returns Unit without recreating.
        if(this.manager.theme != newTheme) {
            this.manager.theme = newTheme;
            // The cast throws ClassCastException if the context is not an Activity.
            ActivityCompat.recreate(((Activity)this.context));
        }

        return Unit.INSTANCE;
    }

    public ThemeChangeListener(ThemeManager manager, Context context) {
        super(1);
        this.manager = manager;
        this.context = context;
    }
}
