/*
 * Robolectric tests of the home screen's buttons. Each test opens the home activity with the ad
 * flag set, taps a button, advances the main looper by chosen spans and then checks which screen
 * was started. For the two ad-gated buttons, the helper checks that the first tap shows a dialog
 * and that a tap 14 seconds later starts the screen with no dialog. The game banner test checks
 * that repeat taps close together are dropped.
 */
package jallavan.hdvideoprojector.videoprojector;

import static jallavan.hdvideoprojector.videoprojector.Robo.*;
import static org.junit.Assert.*;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import jallavan.hdvideoprojector.videoprojector.Activities.pro_HomeActivity;
import jallavan.hdvideoprojector.videoprojector.App.App;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {

    /** As the splash leaves it: the ad flag is the text "true". */
    private pro_HomeActivity home() {
        App.getInstance().adReady = "true";
        return open(pro_HomeActivity.class);
    }

    /**
     * The first tap shows the dialog and starts nothing yet. The start waits for work posted to
     * the main looper, which idle(0) runs; that work hides the dialog and leaves the shimmer
     * visible.
     */
    private void opensBehindTheAdDialog(int button, String screen) {
        pro_HomeActivity home = home();
        home.findViewById(button).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertNull(next());
        idle(0);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(screen, nextScreen());
        assertEquals(View.VISIBLE, home.findViewById(R.id.shimmer_view_container).getVisibility());

        // reset clears the last dialog, so the null check below proves the tap made 14 seconds
        // later shows none and starts the screen directly.
        ShadowDialog.reset();
        idle(14000);
        click(home, button);
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(screen, nextScreen());
        // A second later the flag still reads "true", so the direct path leaves it as it was.
        idle(1000);
        assertEquals("true", App.getInstance().adReady);
    }

    @Test
    public void galleryOpensTheVideoListBehindTheAdDialog() {
        opensBehindTheAdDialog(R.id.ivGallery, ".Activities.MainActivity");
    }

    @Test
    public void themesOpensTheThemeListBehindTheAdDialog() {
        opensBehindTheAdDialog(R.id.ivThem, ".Activities.pro_ScreenListActivity");
    }

    @Test
    public void guideOpensTheSettingsScreen() {
        click(home(), R.id.ivGuide);
        assertEquals(".Activities.SettingMainActivity", nextScreen());
    }

    @Test
    public void gameBannerSendsTheGameLinkOnceForQuickTaps() {
        pro_HomeActivity home = home();
        idle(2000);
        // the word "Games" lies over the banner, and a touch on the word reaches the banner
        ViewGroup banner = (ViewGroup) home.findViewById(R.id.gameZope).getParent();
        TextView word = (TextView) banner.getChildAt(1);
        assertEquals("Games", word.getText().toString());
        assertTrue(word.isShown() && word.getWidth() > 0);
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            // A down followed by an up at the banner's centre, where the word lies, makes one tap.
            banner.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, banner.getWidth() / 2f, banner.getHeight() / 2f, 0));
        }
        idle(0);
        Intent game = next();
        assertEquals(Intent.ACTION_VIEW, game.getAction());
        assertTrue(game.getDataString().startsWith("https://www.gamezop.com/?id="));
        // At 1.4 seconds after the first link, a tap sends nothing. Another 100 ms on, 1.5 seconds
        // in, a tap sends it again, so repeats inside that window are dropped.
        idle(1400);
        click(home, R.id.gameZope);
        assertNull(next());
        idle(100);
        click(home, R.id.gameZope);
        assertNotNull(next());
    }
}
