/*
 * Robolectric tests of the video player as the video list opens it. Before each test, three rows
 * are served from a fake media store, the second list entry is tapped, and the player is built
 * from the intent the list started. The controller is kept so a test can stop and restart the
 * player. The player shows the same video in two VideoViews and in two fragment players, with the
 * second view muted. It drives a light animation from preparation, pause and completion, steps
 * through the list, and feeds the seek bar and time labels from the first view. Its controls hide
 * after a spell without taps.
 */
package jallavan.hdvideoprojector.videoprojector;

import static jallavan.hdvideoprojector.videoprojector.Robo.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import jallavan.hdvideoprojector.videoprojector.Activities.MainActivity;
import jallavan.hdvideoprojector.videoprojector.Activities.pro_VideoListResultActivity;
import jallavan.hdvideoprojector.videoprojector.AppData.MainActivity.pro_temp;
import jallavan.hdvideoprojector.videoprojector.AppData.VideoPlayer.BetterVideoPlayer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowVideoView;

/** The player as the video list opens it: the second of three videos. */
@RunWith(RobolectricTestRunner.class)
public class PlayerTest {
    /**
     * Prefix of the URIs the list builds. A row with id n plays as VIDEO + n, so list entry i is
     * VIDEO + (i + 1).
     */
    private static final String VIDEO = "content://media/external/video/media/";
    /**
     * Kept so a test can pause, stop, restart and resume this same player instance.
     */
    private ActivityController<pro_VideoListResultActivity> controller;
    private pro_VideoListResultActivity player;

    @Before
    public void playTheSecondVideoFromTheList() {
        mediaStore("a.mp4", "b.mp4", "c.mp4");
        ListView list = open(MainActivity.class).findViewById(R.id.lvVideo);
        list.performItemClick(list.getChildAt(1), 1, 1);
        // Built from the intent the list actually started, so the player gets the list's own
        // extras.
        controller = Robolectric.buildActivity(pro_VideoListResultActivity.class, next()).setup();
        player = controller.get();
        idle(0);
    }

    private static ShadowVideoView video(VideoView view) {
        return shadowOf(view);
    }

    /**
     * Returns the resource id the pause button's drawable was made from, which tells the play icon
     * from the pause icon.
     */
    private int pauseIcon() {
        return shadowOf(player.pauseButton.getDrawable()).getCreatedFromResId();
    }

    /**
     * Checks that both views hold the entry's URI and are playing; for example, entry 1 expects
     * VIDEO + 2.
     */
    private void assertPlaying(int entry) {
        assertEquals(VIDEO + (entry + 1), video(player.firstVideoView).getVideoURIString());
        assertEquals(VIDEO + (entry + 1), video(player.secondVideoView).getVideoURIString());
        assertTrue(player.firstVideoView.isPlaying() && player.secondVideoView.isPlaying());
    }

    @Test
    public void playsTheEntryInBothViewsWithOneSoundAndTheLight() {
        assertPlaying(1);
        assertEquals(R.drawable.ic_pause_circle_filled_black_24dp, pauseIcon());
        // Preparing the first view starts the light animation.
        video(player.firstVideoView).getOnPreparedListener().onPrepared(new MediaPlayer());
        assertTrue(player.lightAnimation.isRunning());
        MediaPlayer second = new MediaPlayer();
        // The second view's player is muted on both channels, so only the first view is heard.
        video(player.secondVideoView).getOnPreparedListener().onPrepared(second);
        assertEquals(0f, shadowOf(second).getLeftVolume(), 0f);
        assertEquals(0f, shadowOf(second).getRightVolume(), 0f);
    }

    @Test
    public void layersPlayTheVideoAndTheSecondDrivesTheLight() {
        BetterVideoPlayer first = player.firstFragment.bvp;
        BetterVideoPlayer second = player.secondFragment.bvp;
        assertEquals(VIDEO + 2, video(first.videoView).getVideoURIString());
        assertEquals(VIDEO + 2, video(second.videoView).getVideoURIString());
        // Its callback is the one whose play button, below, pauses both players and stops the
        // light.
        assertTrue(second.callback instanceof pro_temp.VideoCallback);
        // The first layer hides its own play button, so only the second layer's button is used.
        assertEquals(View.GONE, first.playPauseButton.getVisibility());

        video(second.videoView).getOnPreparedListener().onPrepared(new MediaPlayer());
        assertTrue(first.videoView.isPlaying() && second.videoView.isPlaying());
        assertTrue(player.lightAnimation.isRunning());
        // A tap on the second player shows its play button.
        second.performClick();
        assertEquals(View.VISIBLE, second.playPauseButton.getVisibility());
        second.playPauseButton.performClick();
        assertFalse(first.videoView.isPlaying() || second.videoView.isPlaying());
        assertFalse(player.lightAnimation.isRunning());
        // Resumes playback, so the light stopping at completion below comes from the video's end,
        // not from the pause.
        second.playPauseButton.performClick();
        video(second.videoView).getOnCompletionListener().onCompletion(new MediaPlayer());
        assertFalse(player.lightAnimation.isRunning());
    }

    @Test
    public void pauseButtonPausesAndResumesEverything() {
        // The light is started first so that its stop on pause can be seen.
        player.lightAnimation.start();
        click(player, R.id.pause);
        assertFalse(player.firstVideoView.isPlaying() || player.secondVideoView.isPlaying());
        assertFalse(player.firstFragment.bvp.videoView.isPlaying());
        assertFalse(player.lightAnimation.isRunning());
        assertEquals(R.drawable.ic_play_circle_filled_black_24dp, pauseIcon());
        click(player, R.id.pause);
        // Resuming restarts the same entry, 1, in both views and in the first fragment, and brings
        // back the light and the pause icon.
        assertPlaying(1);
        assertTrue(player.firstFragment.bvp.videoView.isPlaying());
        assertTrue(player.lightAnimation.isRunning());
        assertEquals(R.drawable.ic_pause_circle_filled_black_24dp, pauseIcon());
    }

    @Test
    public void nextAndPreviousStepWithinTheList() {
        // Next from entry 1 plays entry 2. At the last entry, a further next keeps the index at 2.
        click(player, R.id.ivNext);
        assertPlaying(2);
        click(player, R.id.ivNext);
        assertEquals(2, player.currentIndex);
        // Two steps back from 2 reach 0, and a third step back stays at 0.
        click(player, R.id.ivPrevious);
        click(player, R.id.ivPrevious);
        assertPlaying(0);
        click(player, R.id.ivPrevious);
        assertEquals(0, player.currentIndex);
    }

    @Test
    public void theEndOfAVideoPlaysTheNextOneUntilTheLast() {
        player.lightAnimation.start();
        // The end of the second view only stops the light; the end of the first view is what
        // advances the list.
        video(player.secondVideoView).getOnCompletionListener().onCompletion(new MediaPlayer());
        assertFalse(player.lightAnimation.isRunning());
        // The first view's end plays the next entry, 1 to 2. At the last entry it stays at 2 and
        // shows the play icon.
        MediaPlayer.OnCompletionListener end = video(player.firstVideoView).getOnCompletionListener();
        end.onCompletion(new MediaPlayer());
        assertPlaying(2);
        end.onCompletion(new MediaPlayer());
        assertEquals(2, player.currentIndex);
        assertEquals(R.drawable.ic_play_circle_filled_black_24dp, pauseIcon());

        // With autoPlay off, an end does not advance, even from entry 0.
        player.currentIndex = 0;
        player.autoPlay = false;
        end.onCompletion(new MediaPlayer());
        assertEquals(0, player.currentIndex);
    }

    @Test
    public void seekBarAndTimesFollowTheFirstViewAndSeekBoth() {
        // A duration of 125000 ms is 2 minutes 5 seconds, so the total label reads 02:05 and the
        // bar's maximum is 125000.
        video(player.firstVideoView).setDuration(125000);
        video(player.firstVideoView).getOnPreparedListener().onPrepared(new MediaPlayer());
        assertEquals("02:05", ((TextView) player.findViewById(R.id.total)).getText().toString());
        assertEquals(125000, player.seekBar.getMax());
        player.firstVideoView.seekTo(30000);
        // One second of looper time lets the update copy the first view's position, 30000 ms, to
        // the label and the bar.
        idle(1000);
        assertEquals("00:30", ((TextView) player.findViewById(R.id.current)).getText().toString());
        assertEquals(30000, player.seekBar.getProgress());

        // Setting the bar's progress alone does not seek. At onStopTrackingTouch, both views move
        // to 60000 ms.
        player.seekBar.setProgress(60000);
        SeekBar.OnSeekBarChangeListener listener = shadowOf(player.seekBar).getOnSeekBarChangeListener();
        listener.onStopTrackingTouch(player.seekBar);
        assertEquals(60000, player.firstVideoView.getCurrentPosition());
        assertEquals(60000, player.secondVideoView.getCurrentPosition());
        // Past an hour the hours are shown: 3725000 ms is 1 h 2 min 5 s.
        assertEquals("01:02:05", player.formatTime(3725000));
    }

    @Test
    public void controlsHideFiveSecondsAfterTheLastTap() {
        View controls = player.findViewById(R.id.showProgress);
        // Five seconds after launch the controls are gone.
        idle(5000);
        assertEquals(View.GONE, controls.getVisibility());
        click(player, R.id.rlMobiledisplay);
        assertEquals(View.VISIBLE, controls.getVisibility());
        idle(4000);
        // A second tap at 4 s restarts the 5 s count, so 4 s later the controls still show and 1 s
        // after that they hide.
        click(player, R.id.rlMobiledisplay);
        idle(4000);
        assertEquals(View.VISIBLE, controls.getVisibility());
        idle(1000);
        assertEquals(View.GONE, controls.getVisibility());
    }

    @Test
    public void themeOpensTheListAndTheAppliedThemeShowsOnReturnWhereTheVideosWere() {
        // The launch starts each view once: no start came before it.
        assertNotEquals(ShadowVideoView.START, video(player.firstVideoView).getPrevVideoState());
        // The position before leaving, 30 s, is expected back after the return.
        player.firstVideoView.seekTo(30000);
        click(player, R.id.pic_theme);
        assertEquals(".Activities.pro_ScreenListActivity", nextScreen());
        // Stores theme 4 as the preview's Apply would, without opening the preview. ThemesTest
        // shows that position 4 is hvp3_img_5.
        app().getSharedPreferences("imagestore", 0).edit().putInt("shakey", 4).commit();
        controller.pause().stop();
        // Out of sight, a device's views drop their players and reopen at the start.
        player.firstVideoView.seekTo(0);
        player.secondVideoView.seekTo(0);
        // On return, the player shows the stored theme, plays entry 1 again and seeks both views
        // back to 30 s.
        controller.restart().resume();
        ImageView screen = player.findViewById(R.id.ivScreen);
        assertEquals(R.drawable.hvp3_img_5, shadowOf(screen.getDrawable()).getCreatedFromResId());
        assertPlaying(1);
        assertEquals(30000, player.firstVideoView.getCurrentPosition());
        assertEquals(30000, player.secondVideoView.getCurrentPosition());
        // The video button closes the player.
        click(player, R.id.pic_video);
        assertTrue(player.isFinishing());
    }
}
