/*
 * Robolectric tests of the start screen's buttons and its exit flow. Start requests storage with
 * code 1 and opens home once storage is granted. Share, rate, more and permission each start their
 * own intent. A second back press within two seconds either shows a rating dialog or finishes the
 * screen, depending on answers kept in the "Projector" preferences and in static fields of
 * pro_StartActivity. The @Before step clears those fields, because they are static and the tests
 * share them.
 */
package jallavan.hdvideoprojector.videoprojector;

import static jallavan.hdvideoprojector.videoprojector.Robo.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import jallavan.hdvideoprojector.videoprojector.Activities.pro_StartActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class StartScreenTest {
    /**
     * The preferences file where the rating dialog stores its answer under "rate", "true" or "no".
     */
    private final SharedPreferences answers = app().getSharedPreferences("Projector", 0);

    @Before
    public void forgetAnswers() {
        pro_StartActivity.rateValue = pro_StartActivity.laterValue = pro_StartActivity.noValue = null;
    }

    @Test
    public void startOpensHomeOnceStorageIsGranted() {
        pro_StartActivity start = open(pro_StartActivity.class);
        assertEquals(View.VISIBLE, start.findViewById(R.id.shimmer_view_container).getVisibility());
        assertEquals(View.GONE, start.findViewById(R.id.reladview).getVisibility());
        click(start, R.id.imgStart);
        assertEquals(1, shadowOf(start).getLastRequestedPermission().requestCode);
        // Empties the started-activity queue so only what the permission results start is seen
        // below.
        shadowOf(app()).clearNextStartedActivities();

        String[] storage = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
        // A result of -1, -1 means both denied and gives a toast and no screen; 0, 0 means both
        // granted and opens home.
        start.onRequestPermissionsResult(1, storage, new int[]{-1, -1});
        assertEquals("Please allow storage permission", ShadowToast.getTextOfLatestToast());
        assertNull(next());
        start.onRequestPermissionsResult(1, storage, new int[]{0, 0});
        assertEquals(".Activities.pro_HomeActivity", nextScreen());

        // With storage already granted, the tap opens home at once without asking.
        shadowOf(app()).grantPermissions(storage);
        click(start, R.id.imgStart);
        assertEquals(".Activities.pro_HomeActivity", nextScreen());
    }

    @Test
    public void shareSendsTheStoreLink() {
        click(open(pro_StartActivity.class), R.id.ivShare);
        Intent chooser = next();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the SEND intent in EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals("https://play.google.com/store/apps/details?id=jallavan.hdvideoprojector.videoprojector",
                send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void rateOpensTheStorePage() {
        click(open(pro_StartActivity.class), R.id.ivRate);
        Intent view = next();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("market://details?id=jallavan.hdvideoprojector.videoprojector", view.getDataString());
    }

    @Test
    public void permissionOpensThePermissionScreen() {
        click(open(pro_StartActivity.class), R.id.ivPer);
        assertEquals(".Activities.pro_PermissionActivity", nextScreen());
    }

    @Test
    public void moreSearchesThePublishersApps() {
        click(open(pro_StartActivity.class), R.id.ivMore);
        // The search query names the publisher taken from the publisher_name string resource.
        assertEquals("market://search?q=pub:" + app().getString(R.string.publisher_name), next().getDataString());
    }

    @Test
    public void backTwiceWithinTwoSecondsAsksForARatingOrCloses() {
        pro_StartActivity start = open(pro_StartActivity.class);
        // The first back only shows a toast. After two seconds the window has passed, so the next
        // back counts as a first press again and shows no dialog.
        start.onBackPressed();
        assertEquals("Please click Again", ShadowToast.getTextOfLatestToast());
        idle(2000);
        start.onBackPressed();
        assertNull(ShadowDialog.getLatestDialog());
        // A back within the window shows the rating dialog instead of closing the screen.
        start.onBackPressed();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(start.isFinishing());

        // Once "no" is stored, the second back finishes the screen without a dialog.
        answers.edit().putString("no", "noThisApp").commit();
        start = open(pro_StartActivity.class);
        // reset makes the null check below refer to this screen, not to the dialog shown above.
        ShadowDialog.reset();
        start.onBackPressed();
        start.onBackPressed();
        assertNull(ShadowDialog.getLatestDialog());
        assertTrue(start.isFinishing());

        // "laterThisApp" under "true" brings the dialog back, even with "no" still stored.
        answers.edit().putString("true", "laterThisApp").commit();
        start = open(pro_StartActivity.class);
        start.onBackPressed();
        start.onBackPressed();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(start.isFinishing());
    }

    /**
     * Opens a fresh start screen, presses back twice, taps one dialog button, and then checks the
     * stored answer and that both the dialog and the screen close.
     */
    private void answer(int button, String key, String value) {
        pro_StartActivity start = open(pro_StartActivity.class);
        start.onBackPressed();
        start.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(button).performClick();
        assertEquals(value, answers.getString(key, null));
        assertFalse(dialog.isShowing());
        assertTrue(start.isFinishing());
    }

    @Test
    public void rateDialogStoresTheAnswerAndClosesTheApp() {
        answer(R.id.btnLater, "true", "laterThisApp");
        // Later opens nothing; only Rate goes on to start the store page.
        assertNull(next());
        answer(R.id.btnNo, "no", "noThisApp");
        answer(R.id.btnRate, "rate", "rateThisApp");
        assertEquals("market://details?id=jallavan.hdvideoprojector.videoprojector", next().getDataString());
    }
}
