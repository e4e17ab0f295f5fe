/*
 * Click listener that builds a market details Uri from the running app's package name and opens it
 * with ACTION_VIEW.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Opens the app's page in the store app.
 */
public class RateClickListener implements View.OnClickListener {
    public final Activity activity;

    public RateClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // getPackageName makes the link point at this build's own package.
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName())));
    }
}
