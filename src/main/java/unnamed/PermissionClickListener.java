/*
 * Click listener that opens pro_PermissionActivity over the given activity, with nothing passed in
 * the intent.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import jallavan.hdvideoprojector.videoprojector.Activities.pro_PermissionActivity;

public class PermissionClickListener implements View.OnClickListener {
    public final Activity activity;

    public PermissionClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(activity, pro_PermissionActivity.class));
    }
}
