/*
 * Robolectric tests of the launch path. The splash waits about 2.5 seconds and then picks the
 * disclaimer, the permission screen or the start screen from the "inst" and "per" flags. The
 * disclaimer's Yes stores "inst". The permission screen first asks for storage, then for the
 * write-settings grant, and only then stores "per" and moves on.
 */
package jallavan.hdvideoprojector.videoprojector;

import static jallavan.hdvideoprojector.videoprojector.Robo.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Process;
import android.preference.PreferenceManager;
import android.provider.Settings;

import androidx.appcompat.app.AlertDialog;

import jallavan.hdvideoprojector.videoprojector.App.App;
import jallavan.hdvideoprojector.videoprojector.Activities.pro_DisclaimActivity;
import jallavan.hdvideoprojector.videoprojector.Activities.pro_PermissionActivity;
import jallavan.hdvideoprojector.videoprojector.Activities.pro_SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    /**
     * Default preferences: the splash reads "inst" and "per" from them, and the disclaimer and
     * permission screens write them there.
     */
    private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app());

    /**
     * Opens the splash and returns the short class name of the screen it starts. Nothing is
     * started at 2.4 seconds; by 2.5 seconds the screen is started and the splash is finishing.
     */
    private String splashRoute() {
        Activity splash = open(pro_SplashActivity.class);
        idle(2400);
        assertNull(next());
        idle(100);
        assertTrue(splash.isFinishing());
        return nextScreen();
    }

    @Test
    public void splashRoutesByStoredFlagsAfterTheDelay() {
        // With no flags the disclaimer comes first, and the splash leaves adReady as "true".
        assertEquals(".Activities.pro_DisclaimActivity", splashRoute());
        assertEquals("true", App.getInstance().adReady);
        // Each flag moves the route one step: "inst" alone gives the permission screen, and "inst"
        // with "per" gives the start screen.
        prefs.edit().putBoolean("inst", true).commit();
        assertEquals(".Activities.pro_PermissionActivity", splashRoute());
        prefs.edit().putBoolean("per", true).commit();
        assertEquals(".Activities.pro_StartActivity", splashRoute());
    }

    @Test
    public void disclaimerYesStoresInstAndGoesOnNoCloses() {
        Activity disclaimer = open(pro_DisclaimActivity.class);
        // No finishes the screen without storing "inst" or starting anything.
        click(disclaimer, R.id.Txt_No);
        assertTrue(disclaimer.isFinishing());
        assertNull(next());
        assertFalse(prefs.contains("inst"));

        disclaimer = open(pro_DisclaimActivity.class);
        click(disclaimer, R.id.Txt_Yes);
        assertTrue(prefs.getBoolean("inst", false));
        assertEquals(".Activities.pro_PermissionActivity", nextScreen());
        assertTrue(disclaimer.isFinishing());
    }

    /**
     * Sets this app's write-settings app-op in the Robolectric AppOpsManager. The tests use
     * MODE_ERRORED for not allowed and MODE_ALLOWED for allowed.
     */
    private void allowWriteSettings(int mode) {
        shadowOf((AppOpsManager) app().getSystemService(Context.APP_OPS_SERVICE))
                .setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(), app().getPackageName(), mode);
    }

    @Test
    public void allowAsksStorageThenWriteSettingsThenGoesOn() {
        allowWriteSettings(AppOpsManager.MODE_ERRORED);
        pro_PermissionActivity screen = open(pro_PermissionActivity.class);
        ShadowActivity shadow = shadowOf(screen);
        click(screen, R.id.click);
        // Without storage granted, the first tap requests storage with code 2000.
        assertEquals(2000, shadow.getLastRequestedPermission().requestCode);
        // Empties the started-activity queue so the next() check below sees only what the second
        // tap starts.
        shadowOf(app()).clearNextStartedActivities();

        shadowOf(app()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(screen, R.id.click);
        assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, next().getAction());
        // The write-settings screen is opened for result with code 111, and its answer comes back
        // through receiveResult.
        ShadowActivity.IntentForResult settings = shadow.getNextStartedActivityForResult();
        assertEquals(111, settings.requestCode);
        // A result while the app-op is still errored starts nothing, so the screen stays.
        shadow.receiveResult(settings.intent, Activity.RESULT_CANCELED, null);
        assertNull(next());

        allowWriteSettings(AppOpsManager.MODE_ALLOWED);
        // The same cancelled result, now with the app-op allowed, stores "per" and opens the start
        // screen. So the screen checks the grant itself, not the result code.
        shadow.receiveResult(settings.intent, Activity.RESULT_CANCELED, null);
        assertTrue(prefs.getBoolean("per", false));
        assertEquals(".Activities.pro_StartActivity", nextScreen());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void storageDenialAsksAgainWithRationaleElseSendsToSettings() {
        pro_PermissionActivity screen = open(pro_PermissionActivity.class);
        String[] storage = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
        // -1 is PERMISSION_DENIED, for both entries.
        int[] denied = {-1, -1};
        // With no rationale to show, a denial gives a toast pointing to settings and shows no
        // dialog.
        screen.onRequestPermissionsResult(2000, storage, denied);
        assertEquals("Go to settings and enable permissions", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());

        // Once the rationale flag is set for read storage, a denial shows an explanation dialog
        // instead.
        shadowOf(app().getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE, true);
        screen.onRequestPermissionsResult(2000, storage, denied);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The negative button closes the dialog without requesting again.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle(0);
        assertNull(shadowOf(screen).getLastRequestedPermission());
        screen.onRequestPermissionsResult(2000, storage, denied);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(0);
        // On a fresh dialog, the positive button requests storage again with code 2000.
        assertEquals(2000, shadowOf(screen).getLastRequestedPermission().requestCode);
    }
}
