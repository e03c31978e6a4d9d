package app.util;

import android.app.Activity;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * The app's small Java helpers used by the folder screens: toasts of a string resource and the
 * collection helpers of the mapping code.
 */
public final class Extensions {
    private Extensions() {
    }

    /**
     * Shows the string as a short toast. arg is its format argument; bit 2 of mask leaves it at
     * its default (none).
     */
    public static void showMessage(Activity activity, int stringRes, Object arg, int mask) {
        String message = (mask & 2) != 0 || arg == null
                ? activity.getString(stringRes) : activity.getString(stringRes, arg);
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
    }

    /** Shows the string, formatted with the arguments, as a short toast. */
    public static void showToast(Activity activity, int stringRes, Object... formatArgs) {
        Toast.makeText(activity, activity.getString(stringRes, formatArgs), Toast.LENGTH_SHORT).show();
    }

    /** The size of the iterable when it is a collection, else the default. */
    public static int collectionSizeOrDefault(Iterable<?> iterable, int defaultSize) {
        return iterable instanceof Collection ? ((Collection<?>) iterable).size() : defaultSize;
    }

    /** A new mutable list with the elements of the collection. */
    public static <T> List<T> toMutableList(Collection<? extends T> collection) {
        return new ArrayList<>(collection);
    }
}
