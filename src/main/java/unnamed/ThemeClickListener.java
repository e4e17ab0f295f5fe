/*
 * Theme button for the player that opens pro_ScreenListActivity above it.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import jallavan.hdvideoprojector.videoprojector.Activities.pro_ScreenListActivity;
import jallavan.hdvideoprojector.videoprojector.Activities.pro_VideoListResultActivity;

/**
 * Opens the theme list; the player shows the applied theme in onResume.
 */
public class ThemeClickListener implements View.OnClickListener {
    public final pro_VideoListResultActivity activity;

    public ThemeClickListener(pro_VideoListResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The list is started without a request code, so nothing returns through onActivityResult;
        // the player stays underneath in the back stack.
        activity.startActivity(new Intent(activity, pro_ScreenListActivity.class));
    }
}
