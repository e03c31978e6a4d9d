package es.dmoral.toasty;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

/**
 * Stand-in for the Toasty library (es.dmoral.toasty), which is not served here: only the member
 * the app calls. custom() builds a toast whose message sits on a rounded background of the tint
 * colour, in the text colour, with the icon before it when one is given and asked for.
 */
public final class Toasty {
    private Toasty() {}

    public static Toast custom(Context context, CharSequence message, Drawable icon, int tintColor, int textColor,
                               int duration, boolean withIcon, boolean shouldTint) {
        Toast toast = new Toast(context);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.setGravity(Gravity.CENTER_VERTICAL);
        // When shouldTint is false this leaves the toast without a background, where Toasty uses
        // its own toast frame.
        float density = context.getResources().getDisplayMetrics().density;
        int padding = Math.round(12 * density);
        layout.setPadding(padding, padding / 2, padding, padding / 2);
        if (shouldTint) {
            GradientDrawable background = new GradientDrawable();
            background.setCornerRadius(24 * density);
            background.setColor(tintColor);
            layout.setBackground(background);
        }
        TextView text = new TextView(context);
        text.setText(message);
        text.setTextColor(textColor);
        if (withIcon && icon != null) {
            text.setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null);
            text.setCompoundDrawablePadding(padding / 2);
        }
        layout.addView(text);
        toast.setView(layout);
        toast.setDuration(duration);
        return toast;
    }
}
