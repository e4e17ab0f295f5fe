/*
 * Preparation handler for the player's second video view that silences its MediaPlayer.
 */
package unnamed;

import android.media.MediaPlayer;

import jallavan.hdvideoprojector.videoprojector.Activities.pro_VideoListResultActivity;

/**
 * The second view plays muted, so only one sound is heard.
 */
public class SecondPreparedListener implements MediaPlayer.OnPreparedListener {
    public final pro_VideoListResultActivity activity;

    public SecondPreparedListener(pro_VideoListResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        // Left and right volume are set to 0 on each preparation, so a newly set source is muted
        // as well.
        mp.setVolume(0f, 0f);
    }
}
