/*
 * Play/pause button for the player that keeps its two video views, the extra layers and the icon
 * in one shared state.
 */
package unnamed;

import android.view.View;

import jallavan.hdvideoprojector.videoprojector.R;
import jallavan.hdvideoprojector.videoprojector.Activities.pro_VideoListResultActivity;

/**
 * Pauses both views and the layers while playing, else starts them again; the icon shows what a
 * tap will do.
 */
public class PauseClickListener implements View.OnClickListener {
    public final pro_VideoListResultActivity activity;

    public PauseClickListener(pro_VideoListResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Only the first view is asked, because this handler always pauses and starts both views
        // together.
        if (activity.firstVideoView.isPlaying()) {
            activity.firstVideoView.pause();
            activity.secondVideoView.pause();
            activity.pauseAll();
            activity.pauseButton.setImageResource(R.drawable.ic_play_circle_filled_black_24dp);
        } else {
            // Both views start in the same call so they stay close in time; the second one is kept
            // silent by SecondPreparedListener.
            activity.firstVideoView.start();
            activity.secondVideoView.start();
            activity.resumeAll();
            activity.pauseButton.setImageResource(R.drawable.ic_pause_circle_filled_black_24dp);
        }
    }
}
