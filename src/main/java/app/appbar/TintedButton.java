/*
 * A button whose text color follows the "accent_color" value. onAttachedToWindow registers a
 * listener with colorProvider.observer, and each color it receives goes through applyButtonTint,
 * which installs a color list split by enabled state. Nothing is registered when the observer is
 * null.
 */
package app.appbar;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

import app.theme.ThemedViewListener;
import app.theme.util.ColorObserver;
import app.theme2.ThemePrefUtils;
import app.util.Extensions;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class TintedButton extends AppCompatButton {
    /**
     * Created in the constructor around this button. When its observer is null, the text keeps
     * whatever color it already has.
     */
    public final ThemedViewListener colorProvider;

    /**
     * Enabled text uses the full color and disabled text uses Extensions.adjustAlpha(color, 0.56f). The enabled and
     * disabled specs are mutually exclusive, so each state matches exactly one entry.
     */
    public static final void applyButtonTint(TintedButton button, int color) {
        button.setTextColor(new ColorStateList(new int[][]{{android.R.attr.state_enabled}, {-android.R.attr.state_enabled}}, new int[]{color, Extensions.adjustAlpha(color, 0.56f)}));
        // toggling twice refreshes the drawable state without changing it
        button.setEnabled(!button.isEnabled());
        button.setEnabled(!button.isEnabled());
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();

        // Each received color replaces the whole ColorStateList, so only the latest accent color
        // is kept.
        final Function1<Integer, Unit> tintListener = new Function1<Integer, Unit>() {

            @Override
            public final Unit invoke(Integer color) {
                TintedButton.applyButtonTint(TintedButton.this, color);

                return Unit.INSTANCE;
            }
        };

        final ColorObserver observer = colorProvider.observer;
        if (observer != null) {
            observer.observe("accent_color", ThemePrefUtils.defaultAccentColor, tintListener);
        }
    }

    public TintedButton(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkNotNullParameter(context, "context");

        this.colorProvider = new ThemedViewListener(this);
    }

}
