/*
 * Shows colored toasts through the Toasty library; showError fills in default background and text
 * colors through a bit mask.
 */
package app.media;

import android.content.Context;
import android.widget.Toast;

import app.common.core.R;
import kotlin.jvm.internal.Intrinsics;
import androidx.core.content.ContextCompat;
import es.dmoral.toasty.Toasty;


public class DialogHelper {
	public static final Dialogs companion = new Dialogs();

	public static final class Dialogs {
		public Dialogs() {}

		/**
		 * Bit 4 of mask replaces color with 0, and bit 8 replaces textColor with -1, opaque white
		 * as an ARGB int. showError passes 12, which sets both bits, giving a red toast with white
		 * text shown for Toast.LENGTH_LONG. An explicit color of 0 also becomes red.
		 */
		public static void showToast(Dialogs dialogs, Context context, String message, int color, int textColor, int duration, int mask) {
			if ((mask & 4) != 0) {
				color = 0;
			}

			if ((mask & 8) != 0) {
				textColor = -1;
			}

			Intrinsics.checkNotNullParameter(context, "context");
			Intrinsics.checkNotNullParameter(message, "message");
			// no color given: fall back to red
			if (color == 0) {
				color = ContextCompat.getColor(context, R.color.md_red_700);
			}

			Toasty.custom(context, message, null, color, textColor, duration, false, true).show();
		}

		public final void showError(Context context, String msg) {
			Intrinsics.checkNotNullParameter(context, "context");
			Intrinsics.checkNotNullParameter(msg, "msg");
			showToast(this, context, msg, 0, 0, Toast.LENGTH_LONG, 12);
		}
	}
}
