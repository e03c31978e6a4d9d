/*
 * Tests the start-up request for READ_EXTERNAL_STORAGE when it is not granted. startDenied builds
 * the screen with the permission denied and sets whether a rationale may be shown. It then answers
 * the request with a denial through the permission library's fragment and returns the prompt that
 * follows. Tests press a prompt button and check one of three outcomes: the request is repeated,
 * the app's settings page opens, or no grid fragment ever appears. The prompt's message depends on
 * the rationale flag: the rationale text when asking again is possible, the denied text when not.
 */
package app.folder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.widget.TextView;

import com.app.imageviewer.Launcher;
import com.app.imageviewer.MainActivity;
import com.app.imageviewer.R;
import com.livinglifetechway.quickpermissions_kotlin.util.PermissionCheckerFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

/** The storage permission asked at start, when it is not yet granted. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h2000dp")
public class StoragePermissionTest extends MainScreenTest {
    private static final String READ = Manifest.permission.READ_EXTERNAL_STORAGE;

    /** Starts with the permission denied, answers the request with a no and returns the prompt. */
    private AlertDialog startDenied(boolean canAskAgain, int message) throws Exception {
        storage("A/a.jpg");
        // Denied before the activity is built, so the check at start fails and a request is made.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(READ);
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // true stands for a permission that may be asked for again; false stands for one denied
        // for good.
        shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(READ, canAskAgain);
        Launcher.settle();
        // No grid fragment exists while the permission is missing.
        assertNull(fragment());
        answer(PackageManager.PERMISSION_DENIED);
        AlertDialog prompt = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals(activity.getString(message), ((TextView) prompt.findViewById(android.R.id.message)).getText().toString());
        return prompt;
    }

    private void answer(int result) {
        // Checks that READ was the last permission requested. The result is then delivered
        // straight to the library's fragment, found by its tag, with only the low eight bits of
        // the recorded request code.
        assertEquals(READ, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        ((PermissionCheckerFragment) activity.getSupportFragmentManager().findFragmentByTag("QuickPermissionsKotlin"))
                .onRequestPermissionsResult(shadowOf(activity).getLastRequestedPermission().requestCode & 0xff,
                        new String[]{READ}, new int[]{result});
        Launcher.settle();
    }

    private void press(AlertDialog prompt, int button) {
        prompt.getButton(button).performClick();
        Launcher.settle();
    }

    @Test
    public void deniedOffersToTryAgainWhichAsksAgain() throws Exception {
        // "Try again" makes a new request; granting the permission and answering it loads the grid
        // with folder A.
        press(startDenied(true, R.string.permission_rationale), AlertDialog.BUTTON_POSITIVE);
        // Granted before the answer, so the app's own check after the result passes.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(READ);
        answer(PackageManager.PERMISSION_GRANTED);
        assertEquals("A 1\n", tiles());
    }

    private void cancelLeavesNoGrid(boolean canAskAgain, int message) throws Exception {
        press(startDenied(canAskAgain, message), AlertDialog.BUTTON_NEGATIVE);
        // Cancel removes the library's fragment and leaves the screen without a grid.
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("QuickPermissionsKotlin"));
        assertNull(fragment());
    }

    @Test
    public void deniedThenCancelLeavesNoGrid() throws Exception {
        cancelLeavesNoGrid(true, R.string.permission_rationale);
    }

    @Test
    public void deniedForGoodOffersTheAppsSettingsPage() throws Exception {
        press(startDenied(false, R.string.permission_denied), AlertDialog.BUTTON_POSITIVE);
        // The settings page is started for a result, so the activity hears when the user comes
        // back.
        Intent settings = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        // The data is a "package:" URI with this app's package name, which opens this app's own
        // details page.
        assertEquals(Uri.fromParts("package", activity.getPackageName(), null), settings.getData());
        // Back from the settings page with the permission allowed, the grid loads
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(READ);
        // The grid loads even with RESULT_CANCELED, so the screen checks the permission again
        // rather than relying on the result code.
        shadowOf(activity).receiveResult(settings, Activity.RESULT_CANCELED, null);
        Launcher.settle();
        assertEquals("A 1\n", tiles());
    }

    @Test
    public void deniedForGoodThenCancelLeavesNoGrid() throws Exception {
        cancelLeavesNoGrid(false, R.string.permission_denied);
    }
}
