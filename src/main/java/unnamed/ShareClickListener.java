/*
 * Click listener that sends a plain-text store link to this app, built from its package name, to
 * whichever app the user picks.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

/**
 * Shares the app's store link as plain text through the system chooser.
 */
public class ShareClickListener implements View.OnClickListener {
    public final Activity activity;

    public ShareClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + activity.getPackageName());
        // createChooser makes the system ask every time, under the title Share via, instead of
        // going to a default app.
        activity.startActivity(Intent.createChooser(intent, "Share via"));
    }
}
