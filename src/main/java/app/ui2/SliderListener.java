package app.ui2;

import b.g.a.f;

/**
 * Slider callback that ignores every value change, whether or not it came from the user.
 */
public final class SliderListener implements f.a.b_2 {
    @Override
    public void a(float value, boolean fromUser) {
    }
}
