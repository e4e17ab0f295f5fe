/*
 * Robolectric tests of the guide screens. The settings test checks that each row starts the
 * expected screen and that back finishes the screen. The tips tests follow the speak button
 * through pro_CharactersDetails.speechState and the icon drawable, including an end reported off
 * the main thread and speech stopped when the screen pauses. The privacy test checks the page
 * load, the zoom settings and the close button.
 */
package jallavan.hdvideoprojector.videoprojector;

import static jallavan.hdvideoprojector.videoprojector.Robo.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebSettings;
import android.widget.ImageView;
import android.widget.TextView;

import jallavan.hdvideoprojector.videoprojector.Activities.SettingMainActivity;
import jallavan.hdvideoprojector.videoprojector.Activities.pro_CharactersDetails;
import jallavan.hdvideoprojector.videoprojector.Activities.pro_PrivacyPolicy;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowTextToSpeech;

@RunWith(RobolectricTestRunner.class)
public class GuideTest {

    @Test
    public void settingsOpensTipsAndPrivacyPolicy() {
        Activity settings = open(SettingMainActivity.class);
        click(settings, R.id.tvTips);
        assertEquals(".Activities.pro_CharactersDetails", nextScreen());
        click(settings, R.id.tvPrivacy);
        assertEquals(".Activities.pro_PrivacyPolicy", nextScreen());
        click(settings, R.id.ivBack);
        assertTrue(settings.isFinishing());
    }

    /**
     * Reads which drawable resource the speak button shows, through the shadow that remembers the
     * resource id a drawable was created from.
     */
    private static int icon(pro_CharactersDetails tips) {
        return shadowOf(((ImageView) tips.findViewById(R.id.speak)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void tipsSpeaksTheGuideAndASecondTapStops() {
        pro_CharactersDetails tips = open(pro_CharactersDetails.class);
        String guide = app().getString(R.string.text1);
        assertEquals(guide, ((TextView) tips.findViewById(R.id.text_data1)).getText().toString());
        // tips.tts is read from the activity, so the shadow observes the activity's own engine.
        ShadowTextToSpeech tts = shadowOf(tips.tts);
        tips.findViewById(R.id.speak).performClick();
        assertEquals(guide, tts.getLastSpokenText());
        // While speaking, the button shows the speak drawable and speechState is 3; after a stop
        // it shows mute and the state is 2.
        assertEquals(R.drawable.speak, icon(tips));
        assertEquals(3, pro_CharactersDetails.speechState);
        tips.findViewById(R.id.speak).performClick();
        assertTrue(tts.isStopped());
        assertEquals(R.drawable.mute, icon(tips));
        assertEquals(2, pro_CharactersDetails.speechState);
        click(tips, R.id.ivBack);
        assertTrue(tips.isFinishing());
    }

    @Test
    public void speechStateReturnsToIdleWhenSpeechEndsOrTheScreenIsLeft() throws InterruptedException {
        // Robolectric's engine ends each utterance at once, on the main looper.
        ActivityController<pro_CharactersDetails> controller = Robolectric.buildActivity(pro_CharactersDetails.class).setup();
        pro_CharactersDetails tips = controller.get();
        // Through click the utterance has already ended, so the screen is back to idle: state 2
        // with the mute icon.
        click(tips, R.id.speak);
        assertEquals(2, pro_CharactersDetails.speechState);
        assertEquals(R.drawable.mute, icon(tips));
        tips.findViewById(R.id.speak).performClick();
        // A real engine reports the end on its own thread; the icon changes only on the UI thread.
        Thread engine = new Thread(() -> shadowOf(tips.tts).getUtteranceProgressListener().onDone(""));
        engine.start();
        engine.join();
        // Right after join the icon is unchanged, because the end was handed to the main looper
        // rather than applied on the engine thread; idle(0) then runs it.
        assertEquals(R.drawable.speak, icon(tips));
        idle(0);
        assertEquals(R.drawable.mute, icon(tips));
        tips.findViewById(R.id.speak).performClick();
        // Pausing alone stops speech and resets the state and icon; shutdown is checked only after
        // stop and destroy.
        controller.pause();
        assertTrue(shadowOf(tips.tts).isStopped());
        assertEquals(2, pro_CharactersDetails.speechState);
        assertEquals(R.drawable.mute, icon(tips));
        controller.stop().destroy();
        assertTrue(shadowOf(tips.tts).isShutdown());
    }

    @Test
    public void privacyPolicyLoadsThePageWithPinchZoomAndCloses() {
        pro_PrivacyPolicy policy = open(pro_PrivacyPolicy.class);
        // The WebView shadow records the last URL handed to loadUrl.
        assertEquals("https://policy.example/privacy/", shadowOf(policy.webView).getLastLoadedUrl());
        WebSettings settings = policy.webView.getSettings();
        // Pinch zoom is on, while the on-screen zoom buttons stay hidden.
        assertTrue(settings.getBuiltInZoomControls());
        assertFalse(settings.getDisplayZoomControls());
        click(policy, R.id.imgback);
        assertTrue(policy.isFinishing());
    }
}
