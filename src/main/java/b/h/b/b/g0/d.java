package b.h.b.b.g0;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.graphics.drawable.DrawableCompat;

import java.util.Collection;
import java.util.List;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.math.MathKt;

/**
 * Static helpers that the shrinker merged into one class, under the short names their callers
 * use: Kotlin library functions handed on to the library, and the app's own toast and tint
 * helpers. An int "mask" argument marks a call that leaves trailing arguments at their defaults.
 */
public final class d {
    private d() {}

    /** kotlin.math.roundToInt. */
    public static int A(float value) {
        return MathKt.roundToInt(value);
    }

    /** Kotlin's toMutableList. */
    public static <T> List<T> Q(Collection<? extends T> collection) {
        return CollectionsKt.toMutableList(collection);
    }

    /** Kotlin's collectionSizeOrDefault: the size of a collection, else the default. */
    public static <T> int f(Iterable<? extends T> iterable, int defaultSize) {
        return CollectionsKt.collectionSizeOrDefault(iterable, defaultSize);
    }

    /** Kotlin's CharArray.contains. */
    public static boolean g(char[] chars, char c) {
        return ArraysKt.contains(chars, c);
    }

    /** Context.toast(@StringRes, length), the length left at LENGTH_SHORT by mask bit 2. */
    public static void s(Context context, int stringRes, Integer length, int mask) {
        int duration = (mask & 2) != 0 || length == null ? Toast.LENGTH_SHORT : length;
        Toast.makeText(context, stringRes, duration).show();
    }

    /** Context.toast(message). */
    public static void r(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    /** The drawable tinted with the colour. */
    public static Drawable K(Drawable drawable, int color) {
        Drawable wrapped = DrawableCompat.wrap(drawable.mutate());
        DrawableCompat.setTint(wrapped, color);
        DrawableCompat.setTintMode(wrapped, PorterDuff.Mode.SRC_IN);
        return wrapped;
    }

    /** The drawable tinted with the colour list. */
    public static Drawable L(Drawable drawable, ColorStateList colors) {
        Drawable wrapped = DrawableCompat.wrap(drawable.mutate());
        DrawableCompat.setTintList(wrapped, colors);
        return wrapped;
    }

    /** Tints the toolbar's menu: item icons in the icon colour, item titles in the text colour. */
    public static void N(Toolbar toolbar, Menu menu, int iconColor, int textColor) {
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            if (item.getIcon() != null) {
                item.setIcon(K(item.getIcon(), iconColor));
            }
            if (item.getTitle() != null) {
                SpannableString title = new SpannableString(item.getTitle().toString());
                title.setSpan(new ForegroundColorSpan(textColor), 0, title.length(), 0);
                item.setTitle(title);
            }
            if (item.hasSubMenu()) {
                N(toolbar, item.getSubMenu(), iconColor, textColor);
            }
        }
    }
}
