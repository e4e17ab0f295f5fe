/*
 * Rating dialog over the given activity, whose three buttons share one handler. A tap stores its
 * answer in the Projector preferences, and btnRate also opens the store page. The dialog is then
 * dismissed, and with closeApp set the task's activities finish.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import jallavan.hdvideoprojector.videoprojector.R;

/**
 * Asks for a rating. Each answer is stored in the "Projector" preferences under the key that
 * pro_StartActivity.onCreate reads: "rate", "true" (later) or "no". With closeApp the app closes
 * once the dialog is answered.
 */
public class rateAskDialog_Declain_Activity extends Dialog implements View.OnClickListener {
    public final Activity activity;
    public final boolean closeApp;

    public rateAskDialog_Declain_Activity(Activity activity, boolean closeApp) {
        super(activity);
        this.activity = activity;
        this.closeApp = closeApp;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rate_dialog);
        findViewById(R.id.btnRate).setOnClickListener(this);
        findViewById(R.id.btnLater).setOnClickListener(this);
        findViewById(R.id.btnNo).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Any id other than btnRate or btnLater counts as btnNo; for example, btnLater writes
        // laterThisApp under the key true.
        String key = id == R.id.btnRate ? "rate" : id == R.id.btnLater ? "true" : "no";
        String value = id == R.id.btnRate ? "rateThisApp" : id == R.id.btnLater ? "laterThisApp" : "noThisApp";
        activity.getSharedPreferences("Projector", Activity.MODE_PRIVATE).edit().putString(key, value).apply();
        if (id == R.id.btnRate) {
            // RateClickListener does not read the view it gets, so the tapped button is passed
            // through.
            new RateClickListener(activity).onClick(v);
        }
        dismiss();
        // finishAffinity runs after dismiss, so the dialog is closed before this activity and
        // those below it with the same affinity finish.
        if (closeApp) {
            activity.finishAffinity();
        }
    }
}
