/*
 * Start button on the first screen: the home screen opens only when WRITE_EXTERNAL_STORAGE and
 * READ_EXTERNAL_STORAGE are both granted, which is checked on every tap.
 */
package unnamed;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import jallavan.hdvideoprojector.videoprojector.Activities.pro_HomeActivity;

/**
 * Opens the home screen once both storage permissions are granted. Otherwise it requests them
 * under code 1, and the activity's onRequestPermissionsResult goes on from there.
 */
public class StartClickListener implements View.OnClickListener {
    public final Activity activity;

    public StartClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Both checks must pass; if either permission is missing, both are requested again
        // together.
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            activity.startActivity(new Intent(activity, pro_HomeActivity.class));
        } else {
            // The request is asynchronous, so this tap opens nothing by itself; a tap after both
            // are granted takes the first branch.
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE}, 1);
        }
    }
}
