/*
 * Gate screen that collects two grants before moving on: the external storage read and write
 * runtime permissions, then the system write-settings permission. Each tap on the click view runs
 * checkStoragePermissions, which requests any missing storage permission under code 2000 and
 * returns false. Only when both storage permissions are held does the tap go on to check
 * Settings.System.canWrite. If writing settings is not allowed, the system settings page opens
 * under code 111 and onActivityResult continues from there. Once writing is allowed, either path
 * stores "per" as true and replaces this screen with pro_StartActivity.
 */
package jallavan.hdvideoprojector.videoprojector.Activities;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import jallavan.hdvideoprojector.videoprojector.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class pro_PermissionActivity extends BaseActitivty {
    public Context context;
    public SharedPreferences preferences;
    public Intent intent;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        setContentView(R.layout.activity_permission);

        preferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());

        TextView click = findViewById(R.id.click);
        click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (checkStoragePermissions()) {
                    // canWrite is a separate special permission granted from a settings page, not
                    // through requestPermissions.
                    if (!Settings.System.canWrite(getApplicationContext())) {

                        // The package: URI opens the settings page for this app only, and code 111
                        // ties the result to onActivityResult.
                        Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS, Uri.parse("package:" + getPackageName()));
                        startActivityForResult(intent, 111);

                    } else {

                        // Takes the same three steps as onActivityResult: store "per", start
                        // pro_StartActivity, then finish.
                        preferences.edit().putBoolean("per", true).apply();
                        intent = new Intent(context, pro_StartActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                        finish();
                    }
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 111) {

            // The result code is not used; the setting is rechecked directly. Backing out without
            // allowing it leaves this screen open for another tap.
            if (Settings.System.canWrite(this)) {

                preferences.edit().putBoolean("per", true).apply();

                intent = new Intent(context, pro_StartActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                finish();

            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == 2000) {

            // Both permissions default to PERMISSION_GRANTED, so a permission left out of this
            // request counts as granted. For example, if only READ was requested, WRITE
            // stays granted and passes.
            Map<String, Integer> perms = new HashMap<String, Integer>();
            // Initial
            perms.put(Manifest.permission.WRITE_EXTERNAL_STORAGE, PackageManager.PERMISSION_GRANTED);
            perms.put(Manifest.permission.READ_EXTERNAL_STORAGE, PackageManager.PERMISSION_GRANTED);


            // An empty grantResults, as when the request is interrupted, changes nothing. The loop
            // indexes grantResults by the length of permissions, so it expects the two arrays to
            // match. When both permissions end up granted nothing happens here either, and the
            // user taps again to move on.
            if (grantResults.length > 0) {
                for (int i = 0; i < permissions.length; i++)
                    perms.put(permissions[i], grantResults[i]);

                // Any other value, such as PERMISSION_DENIED, counts as a refusal.
                if (perms.get(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                        || perms.get(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    // Permission Denied
                    if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            || ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_EXTERNAL_STORAGE)) {

                        // Reached when the rationale check is true for either permission, which
                        // happens after a plain denial but not once further requests have been
                        // refused. OK calls checkStoragePermissions to request again, and Cancel
                        // does nothing.
                        DialogInterface.OnClickListener onClickListener = new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                switch (i) {
                                    case DialogInterface.BUTTON_POSITIVE:
                                        checkStoragePermissions();
                                        break;
                                    case DialogInterface.BUTTON_NEGATIVE:

                                        break;
                                }
                            }
                        };
                        AlertDialog.Builder adbuilder = new AlertDialog.Builder(context);
                        adbuilder.setMessage("Permission required for this app");
                        adbuilder.setPositiveButton("OK", onClickListener);
                        adbuilder.setNegativeButton("Cancel", onClickListener);
                        adbuilder.create().show();

                    } else {
                        // Reached when the system will no longer show the request, so the
                        // permissions can only be enabled from the app's settings.
                        Toast.makeText(this, "Go to settings and enable permissions", Toast.LENGTH_SHORT).show();


                    }

                }

            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    /**
     * Checks both storage permissions and requests only the missing ones. Example: with write
     * granted and read not, the request holds only READ. Returns true only when nothing is
     * missing. A false result means a request is in progress and onRequestPermissionsResult with
     * code 2000 follows.
     */
    public boolean checkStoragePermissions() {
        int hasWritePermission = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int hasReadPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);
        List<String> permissions = new ArrayList<String>();

        if (hasWritePermission != PackageManager.PERMISSION_GRANTED) {
            permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        if (hasReadPermission != PackageManager.PERMISSION_GRANTED) {
            permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        }

        if (!permissions.isEmpty()) {
            ActivityCompat.requestPermissions(this, permissions.toArray(new String[permissions.size()]), 2000);

            return false;
        }

        return true;
    }
}
