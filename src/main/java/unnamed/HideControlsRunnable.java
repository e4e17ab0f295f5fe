/*
 * Runnable posted on the player's hideHandler, as DisplayClickListener does, that takes the
 * progress layout out of view.
 */
package unnamed;

import android.view.View;

import jallavan.hdvideoprojector.videoprojector.Activities.pro_VideoListResultActivity;

/**
 * Hides the controls; posted 5 s after they were last shown.
 */
public class HideControlsRunnable implements Runnable {
    public final pro_VideoListResultActivity activity;

    public HideControlsRunnable(pro_VideoListResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // GONE also frees the layout's space, unlike INVISIBLE.
        activity.progressLayout.setVisibility(View.GONE);
    }
}
