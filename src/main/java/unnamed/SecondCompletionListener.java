/*
 * Completion handler for the player's second video view that stops the lightAnimation started by
 * FirstPreparedListener.
 */
package unnamed;

import android.media.MediaPlayer;

import jallavan.hdvideoprojector.videoprojector.Activities.pro_VideoListResultActivity;

/**
 * The light animation ends with the video.
 */
public class SecondCompletionListener implements MediaPlayer.OnCompletionListener {
    public final pro_VideoListResultActivity activity;

    public SecondCompletionListener(pro_VideoListResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        // The stop happens on every completion of this view, whatever the first view is doing.
        activity.lightAnimation.stop();
    }
}
