/*
 * A ViewPager whose overscroll edge effects take the "accent_color" value. onAttachedToWindow
 * registers a listener with colorProvider.observer, and each color it receives goes to
 * tintEdgeEffects. That method reaches ViewPager's private mLeftEdge and mRightEdge fields by
 * reflection and caches the Field objects in static fields of EdgeEffects, which every pager
 * shares. It then hands each edge object to EdgeEffects.tint.
 */
package app.appbar;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

import app.theme.ThemedViewListener;
import app.theme.util.ColorObserver;
import app.theme.util.EdgeEffects;
import app.theme2.ThemePrefUtils;

import java.lang.reflect.Field;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class EdgeEffectViewPager extends ViewPager {
    public final ThemedViewListener colorProvider;

    public static final void tintEdgeEffects(EdgeEffectViewPager pager, int color) {
        Intrinsics.checkNotNullParameter(pager, "pager");
        final Field leftEdge = EdgeEffects.leftEdgeField;

        // The declared fields are scanned whenever either cache entry is null. Once both are
        // filled, later calls skip the scan and only set them accessible again.
        if (leftEdge == null || EdgeEffects.rightEdgeField == null) {
            final Field[] declaredFields = ViewPager.class.getDeclaredFields();

            // Only exact name matches are cached. If a name is not present, its cache entry stays
            // null and the next call scans again.
            for (final Field field : declaredFields) {

                final String name = field.getName();
                Intrinsics.checkNotNullExpressionValue(field, "f");

                if (name != null) {
                    switch (name) {
                        case "mLeftEdge":
                            field.setAccessible(true);
                            EdgeEffects.leftEdgeField = field;
                            break;

                        case "mRightEdge":
                            field.setAccessible(true);
                            EdgeEffects.rightEdgeField = field;
                            break;
                    }

                }
            }

        } else {
            final Field leftEdgeField = EdgeEffects.leftEdgeField;
            Intrinsics.checkNotNull(leftEdgeField);

            leftEdgeField.setAccessible(true);

            final Field rightEdgeField = EdgeEffects.rightEdgeField;
            Intrinsics.checkNotNull(rightEdgeField);

            rightEdgeField.setAccessible(true);
        }


        // Any exception here is caught and ignored, including one from the null check on a cache
        // entry that was never filled, so tinting then does nothing. A failure on the left edge
        // also skips the right edge.
        try {
            final Field leftEdgeField = EdgeEffects.leftEdgeField;
            Intrinsics.checkNotNull(leftEdgeField);

            Object leftEdgeEffect = leftEdgeField.get(pager);

            EdgeEffects.tint(leftEdgeEffect, color);

            Field rightEdgeField = EdgeEffects.rightEdgeField;
            Intrinsics.checkNotNull(rightEdgeField);

            Object rightEdgeEffect = rightEdgeField.get(pager);

            EdgeEffects.tint(rightEdgeEffect, color);

        } catch (Exception exception) {
        }
    }


    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();

        final Function1<Integer, Unit> edgeListener = new Function1<Integer, Unit>() {

            @Override
            public final Unit invoke(Integer color) {
                EdgeEffectViewPager.tintEdgeEffects(EdgeEffectViewPager.this, color);

                return Unit.INSTANCE;
            }
        };

        final ColorObserver observer = colorProvider.observer;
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
