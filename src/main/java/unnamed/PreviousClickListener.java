/*
 * Previous button for the player: moves currentIndex back one step in MainActivity.videoList and
 * plays that entry through playIndex.
 */
package unnamed;

import android.view.View;

import jallavan.hdvideoprojector.videoprojector.Activities.pro_VideoListResultActivity;

/**
 * Plays the previous list entry; on the first one nothing changes.
 */
public class PreviousClickListener implements View.OnClickListener {
    public final pro_VideoListResultActivity activity;

    public PreviousClickListener(pro_VideoListResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // At index 0 the test fails, so the index never goes below zero.
        if (activity.currentIndex > 0) {
            activity.currentIndex--;
            activity.playIndex(activity.currentIndex);
        }
    }
}
