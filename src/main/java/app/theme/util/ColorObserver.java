package app.theme.util;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * What a themed view watches: one stored colour, or the theme as a whole. Implemented by
 * app.theme2.ThemeSettings.
 */
public interface ColorObserver {
    /** Gives the listener the stored int under key (def while none is stored) now and on each change. */
    void observe(String key, int def, Function1<? super Integer, Unit> listener);

    /** Gives the listener the base theme index now and whenever a theme preference changes. */
    void observeAll(Function1<? super Integer, Unit> listener);
}
