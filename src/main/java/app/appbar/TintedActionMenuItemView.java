/*
 * An ActionMenuItemView subclass whose constructor requires a non-null context. Its
 * onAttachedToWindow and setIcon overrides only call the superclass, so it acts as the base class
 * does in those calls.
 */
package app.appbar;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.view.menu.ActionMenuItemView;
import kotlin.jvm.internal.Intrinsics;


@SuppressLint("RestrictedApi")
public final class TintedActionMenuItemView extends ActionMenuItemView {
    public TintedActionMenuItemView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    public void setIcon(Drawable icon) {
        super.setIcon(icon);
    }
}
