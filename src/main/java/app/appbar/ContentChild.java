/*
 * A toolbar that follows theme colors while attached. onAttachedToWindow registers two listeners
 * with colorProvider.observer: one sets the background from the "primary_color" value, and one,
 * through observeAll, recolors the overflow icon, menu, navigation icon, title and subtitle. The
 * second listener stores its icon color in tintColor. setNavigationIcon reads that field, so icons
 * set after the first theme callback are tinted too. Both registrations are skipped when the
 * observer is null.
 */
package app.appbar;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Menu;

import androidx.appcompat.widget.Toolbar;

import app.theme.ColorIds;
import app.theme.ThemedViewListener;
import app.theme.util.ColorObserver;
import app.theme2.ThemePrefUtils;
import app.util.Extensions;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ContentChild extends Toolbar {

    public final ThemedViewListener colorProvider;

    /**
     * Null until the theme listener first runs. While it is null, setNavigationIcon passes icons
     * through untinted.
     */
    public Integer tintColor;


    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();

        final Function1<Integer, Unit> backgroundListener = new Function1<Integer, Unit>() {

            @Override
            public final Unit invoke(Integer color) {
                ContentChild.this.setBackgroundColor(color);
                return Unit.INSTANCE;
            }
        };

        final ColorObserver observer1 = colorProvider.observer;
        if (observer1 != null) {
            observer1.observe("primary_color", ThemePrefUtils.defaultPrimaryColor, backgroundListener);
        }


        final Function1<Integer, Unit> listener = new Function1<Integer, Unit>() {

            @Override
            public final Unit invoke(Integer theme) {
                // The icon color comes from the md_white_1000 resource, not from the observed
                // value. It is stored before the navigation icon is reset below.
                final int colorIcon = Extensions.getColorCompat(ContentChild.this, ColorIds.md_white_1000);
                tintColor = colorIcon;

                final Drawable iconDrawable = ContentChild.this.getOverflowIcon();
                if (iconDrawable != null) {
                    final Drawable tintedIcon = Extensions.tint(iconDrawable, colorIcon);
                    ContentChild.this.setOverflowIcon(tintedIcon);
                }

                final Menu menu = ContentChild.this.getMenu();
                Intrinsics.checkNotNullExpressionValue(menu, "menu");

                // An exactly white icon color selects the fixed value below and exactly black
                // selects black. Any other color is darkened: HSV is converted to HSL, lightness
                // drops by 0.08, and the result is converted back.
                int colorText = Color.BLACK;

                if (colorIcon != Color.WHITE) {
                    if (colorIcon != Color.BLACK) {
                        final float[] hsvColor = new float[3];
                        Color.colorToHSV(colorIcon, hsvColor);

                        float h = hsvColor[0];
                        float s = hsvColor[1];
                        float v = hsvColor[2];

                        // l1 is twice the HSL lightness and s1 is the HSL saturation, capped at 1.
                        // For pure red (h 0, s 1, v 1): l1 = 1, s1 = 1 / (2 - 1) = 1, so HSL is
                        // (0, 1, 0.5).
                        float l1 = v * (2.0f - s);
                        float s1 = (v * s) / (l1 < 1.0f ? l1 : 2.0f - l1);

                        if (s1 > 1.0f) {
                            s1 = 1.0f;
                        }

                        float[] newHslColor = {h, s1, l1 / 2.0f};
                        // Lightness is lowered by 0.08 with a floor of 0, so for red 0.5 becomes
                        // 0.42.
                        float newL1 = newHslColor[2] - (8 / 100f);

                        if (newL1 < 0) {
                            newL1 = 0f;
                        }

                        newHslColor[2] = newL1;

                        final float hue = newHslColor[0];    // H component between 0 and 360
                        final float saturationHsv = newHslColor[1];                                    // S component between 0 (excluded) and 1
                        final float l1hsv = newHslColor[2];  // L component between 0 and 1

                        // Converts HSL back to HSV. For red, sHsv = 1 × 0.42 = 0.42, vHsv = 0.84
                        // and the saturation is 2 × 0.42 / 0.84 = 1, giving the darker red (0, 1,
                        // 0.84).
                        final float sHsv = saturationHsv * ((l1hsv < 0.5) ? l1hsv : (1 - l1hsv));
                        final float vHsv = l1hsv + sHsv;
                        final float sHsvF = (2 * sHsv / vHsv);

                        final float[] finalColorHsv = {hue, sHsvF, vHsv};
                        colorText = Color.HSVToColor(finalColorHsv);
                    } else {
                        colorText = Color.BLACK;
                    }
                } else {

                    colorText = -2105377;
                }

                // Menu items get the icon color and the derived text color in one call.
                Extensions.tintMenu(ContentChild.this, menu, colorIcon, colorText);

                // Setting the current navigation icon again sends it through the overridden
                // setNavigationIcon, which now tints it with the tintColor stored above.
                if (ContentChild.this.getNavigationIcon() != null) {
                    final Drawable newIcon = ContentChild.this.getNavigationIcon();
                    ContentChild.this.setNavigationIcon(newIcon);
                }

                ContentChild.this.setTitleTextColor(colorIcon);
                ContentChild.this.setSubtitleTextColor(colorIcon);

                return Unit.INSTANCE;
            }
        };

        final ColorObserver observer2 = colorProvider.observer;
        if (observer2 != null) {
            observer2.observeAll(listener);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    @Override
    public void setNavigationIcon(Drawable icon) {
        if (tintColor == null) {
            super.setNavigationIcon(icon);
        } else {
            Intrinsics.checkNotNull(tintColor);
            final int tint = tintColor;

            final Drawable drawable = Extensions.tint(icon, tint);
            super.setNavigationIcon(drawable);
        }
    }

    public ContentChild(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkNotNullParameter(context, "context");

        this.colorProvider = new ThemedViewListener(this);
    }
}
