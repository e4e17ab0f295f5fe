/*
 * Next button for the player: moves currentIndex forward one step in MainActivity.videoList and
 * plays that entry through playIndex.
 */
package unnamed;

import android.view.View;

import jallavan.hdvideoprojector.videoprojector.Activities.MainActivity;
import jallavan.hdvideoprojector.videoprojector.Activities.pro_VideoListResultActivity;

/**
 * Plays the next list entry; on the last one nothing changes.
 */
public class NextClickListener implements View.OnClickListener {
    public final pro_VideoListResultActivity activity;

    public NextClickListener(pro_VideoListResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // With five videos, index 4 is the last one: 4 < 4 fails and the current video keeps
        // playing.
        if (activity.currentIndex < MainActivity.videoList.size() - 1) {
            activity.currentIndex++;
            activity.playIndex(activity.currentIndex);
        }
    }
}
