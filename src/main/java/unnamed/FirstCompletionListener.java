/*
 * Completion handler for the player's first video view that decides from autoPlay and currentIndex
 * whether to advance through MainActivity.videoList.
 */
package unnamed;

import android.media.MediaPlayer;

import jallavan.hdvideoprojector.videoprojector.Activities.MainActivity;
import jallavan.hdvideoprojector.videoprojector.R;
import jallavan.hdvideoprojector.videoprojector.Activities.pro_VideoListResultActivity;

/**
 * With autoPlay the next list entry follows; after the last one, or without autoPlay, the play
 * icon shows.
 */
public class FirstCompletionListener implements MediaPlayer.OnCompletionListener {
    public final pro_VideoListResultActivity activity;

    public FirstCompletionListener(pro_VideoListResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        // Example with three videos: at index 1 the index becomes 2 and entry 2 plays; at index 2
        // the test 2 < 2 fails. An empty list gives size - 1 = -1, so nothing advances.
        if (activity.autoPlay && activity.currentIndex < MainActivity.videoList.size() - 1) {
            activity.currentIndex++;
            activity.playIndex(activity.currentIndex);
        } else {
            activity.pauseButton.setImageResource(R.drawable.ic_play_circle_filled_black_24dp);
        }
    }
}
