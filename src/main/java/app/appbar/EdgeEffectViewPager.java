package app.appbar;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

import app.theme.ThemeBase;
import app.theme.ThemedViewListener;
import app.theme.util.ColorObserver;
import app.theme.util.EdgeEffects;
import app.theme2.ThemePrefUtils;

import java.lang.reflect.Field;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * ViewPager whose overscroll edge effects follow the accent color.
 */
public final class EdgeEffectViewPager extends ViewPager {
    public final ThemeBase colorProvider;

    /**
     * Reads ViewPager's private mLeftEdge and mRightEdge by reflection and tints both. The fields
     * are looked up once and cached in EdgeEffects, and the lookup repeats while either one is
     * still missing.
     */
    public static final void tintEdgeEffects(EdgeEffectViewPager pager, int color) {
        Intrinsics.checkNotNullParameter(pager, "pager");
        final Field mLeftEdge = EdgeEffects.leftEdgeField;

        if (mLeftEdge == null || EdgeEffects.rightEdgeField == null) {
            // This uses ViewPager.class rather than the runtime class, because getDeclaredFields
            // lists only fields declared by that class itself.
            final Field[] declaredFields = ViewPager.class.getDeclaredFields();

            for (final Field f : declaredFields) {

                final String s = f.getName();
                Intrinsics.checkNotNullExpressionValue(f, "f");

                if (s != null) {
                    final int n = s.hashCode();

                    // The cases are the String hash codes of the two names, and equals guards
                    // against a hash collision.
                    switch (n) {
                        case -1956393487:
                            if (s.equals("mLeftEdge")) {
                                f.setAccessible(true);
                                EdgeEffects.leftEdgeField = f;
                            }
                            break;

                        case 489259020:
                            if (s.equals("mRightEdge")) {
                                f.setAccessible(true);
                                EdgeEffects.rightEdgeField = f;
                            }
                            break;
                    }

                }
            }

        } else {
            final Field mLeftEdge2 = EdgeEffects.leftEdgeField;
            Intrinsics.checkNotNull(mLeftEdge2);

            mLeftEdge2.setAccessible(true);

            final Field mRightEdge2 = EdgeEffects.rightEdgeField;
            Intrinsics.checkNotNull(mRightEdge2);

            mRightEdge2.setAccessible(true);
        }


        // Any exception while reading or tinting is swallowed, and the edges keep their current
        // color.
        try {
            final Field leftEdgeField = EdgeEffects.leftEdgeField;
            Intrinsics.checkNotNull(leftEdgeField);

            Object edgeEffect1 = leftEdgeField.get(pager);

            EdgeEffects.tint(edgeEffect1, color);

            Field mRightEdge = EdgeEffects.rightEdgeField;
            Intrinsics.checkNotNull(mRightEdge);

            Object edgeEffect2 = mRightEdge.get(pager);

            EdgeEffects.tint(edgeEffect2, color);

        } catch (Exception exception) {
        }
    }


    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();

        final ThemeBase themeBase = this.colorProvider;
        final Function1<Integer, Unit> edgeListener = new Function1<Integer, Unit>() {

            @Override
            public final Unit invoke(Integer obj) {
                int intValue = ((Number) obj).intValue();
                EdgeEffectViewPager.tintEdgeEffects(EdgeEffectViewPager.this, intValue);

                return Unit.INSTANCE;
            }
        };

        final ColorObserver observer = ((ThemedViewListener) themeBase).observer;
        if (observer != null) {
            observer.observe("accent_color", ThemePrefUtils.defaultAccentColor, edgeListener);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    public EdgeEffectViewPager(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkNotNullParameter(context, "context");

        this.colorProvider = new ThemedViewListener(this);
    }
}
