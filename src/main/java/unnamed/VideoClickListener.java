/*
 * Player button that finishes the player activity.
 */
package unnamed;

import android.view.View;

import jallavan.hdvideoprojector.videoprojector.Activities.pro_VideoListResultActivity;

/**
 * Goes back to the video list, which started the player.
 */
public class VideoClickListener implements View.OnClickListener {
    public final pro_VideoListResultActivity activity;

    public VideoClickListener(pro_VideoListResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // No intent is started, so the existing list screen is shown again with its videoList as
        // it was.
        activity.finish();
    }
}
