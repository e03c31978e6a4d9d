/*
 * Function object that takes a color int and hands it to StatusBarHelper twice, once for the
 * status bar and once for the navigation bar. Each call carries its own flag read from
 * ThemePrefUtils. Nothing is applied unless the stored context is an Activity.
 */
package app.theme;

import android.app.Activity;
import android.content.Context;

import app.ui.StatusBarHelper;
import app.theme2.ThemePrefUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ActivityThemeApplier extends Lambda<Unit> implements Function1<Integer, Unit> {
    public final Context context;

    @Override
    public Unit invoke(Integer value) {
        // Unboxing a null Integer here throws NullPointerException before the Activity check runs.
        int intValue = value.intValue();
        // A non-Activity context leaves the bars alone, and Unit is still returned.
        if(!(this.context instanceof Activity)) {
            return Unit.INSTANCE;
        }

        Activity activity = (Activity)this.context;

        StatusBarHelper.setStatusBarColor(activity, intValue, ThemePrefUtils.getInstance(this.context).isColoredStatusBar());
        // ThemePrefUtils.getInstance is called a second time here, so each bar reads its own flag.
        ThemePrefUtils prefUtils = ThemePrefUtils.getInstance(this.context);
        StatusBarHelper.setNavBarColor(activity, intValue, prefUtils.isColoredStatusNavBar());
        return Unit.INSTANCE;
    }

    public ActivityThemeApplier(Context context) {
        // Passing 1 to Lambda sets the arity to one, matching the single parameter of Function1.
        super(1);
        this.context = context;
    }
}
