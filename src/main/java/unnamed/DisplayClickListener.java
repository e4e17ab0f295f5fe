/*
 * Click listener that keeps the player's progress layout shown while the user taps, rescheduling
 * one shared hide task on the activity's hideHandler.
 */
package unnamed;

import android.view.View;

import jallavan.hdvideoprojector.videoprojector.Activities.pro_VideoListResultActivity;

/**
 * A tap on the screen shows the controls and restarts their 5 s hide timer. hideRunnable must be
 * the instance that is already posted, or removeCallbacks would not find it.
 */
public class DisplayClickListener implements View.OnClickListener {
    public final pro_VideoListResultActivity activity;
    public final Runnable hideRunnable;

    public DisplayClickListener(pro_VideoListResultActivity activity, Runnable hideRunnable) {
        this.activity = activity;
        this.hideRunnable = hideRunnable;
    }

    @Override
    public void onClick(View v) {
        activity.progressLayout.setVisibility(View.VISIBLE);
        // Dropping the pending run first keeps a single timer: a tap at 0 s and another at 3 s
        // hide the controls at 8 s, not at 5 s.
        activity.hideHandler.removeCallbacks(hideRunnable);
        activity.hideHandler.postDelayed(hideRunnable, 5000L);
    }
}
