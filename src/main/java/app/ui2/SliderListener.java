package app.ui2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Slider callback that ignores every value change, whether or not it came from the user.
 */
public final class SliderListener implements Function2<Float, Boolean, Unit> {
    @Override
    public Unit invoke(Float value, Boolean fromUser) {
        return Unit.INSTANCE;
    }
}
