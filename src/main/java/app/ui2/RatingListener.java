package app.ui2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Rating callback that ignores every rating, whether or not it clears the threshold.
 */
public final class RatingListener implements Function2<Float, Boolean, Unit> {
    @Override
    public Unit invoke(Float rating, Boolean thresholdCleared) {
        // Returns Unit for every input, null arguments included.
        return Unit.INSTANCE;
    }
}
