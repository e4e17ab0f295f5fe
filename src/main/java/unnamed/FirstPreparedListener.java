/*
 * Preparation handler for the player's first video view that starts the progress updates and
 * lightAnimation each time that view finishes preparing.
 */
package unnamed;

import android.media.MediaPlayer;

import jallavan.hdvideoprojector.videoprojector.Activities.pro_VideoListResultActivity;

/**
 * The first view leads: once it is ready, the time display and the light animation start.
 */
public class FirstPreparedListener implements MediaPlayer.OnPreparedListener {
    public final pro_VideoListResultActivity activity;

    public FirstPreparedListener(pro_VideoListResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        // Only the first view's readiness triggers these; the second view's prepared handler just
        // mutes it.
        activity.startProgressUpdates();
        activity.lightAnimation.start();
    }
}
