/*
 * Click listener that opens a market search Uri for the name in the publisher_name string
 * resource, so the store app lists the publisher's other apps.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import jallavan.hdvideoprojector.videoprojector.R;

/**
 * Lists the publisher's other apps in the store app.
 */
public class MoreClickListener implements View.OnClickListener {
    public final Activity activity;

    public MoreClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The query is pub: followed by the name, which Uri.parse takes as it is, without encoding
        // it.
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:" + activity.getString(R.string.publisher_name))));
    }
}
