/*
 * A BottomAppBar subclass whose constructor requires a non-null context. Its attach and navigation
 * icon overrides only call the superclass.
 */
package app.appbar;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.google.android.material.bottomappbar.BottomAppBar;
import kotlin.jvm.internal.Intrinsics;


public final class TintedBottomAppBar extends BottomAppBar {

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    public void setNavigationIcon(Drawable drawable) {
        super.setNavigationIcon(drawable);
    }

    public TintedBottomAppBar(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkNotNullParameter(context, "context");
    }

}
