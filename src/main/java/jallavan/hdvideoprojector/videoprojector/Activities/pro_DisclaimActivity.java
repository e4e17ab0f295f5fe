/*
 * Shows the disclaimer screen, whose message text has tappable links. Accepting records the "inst"
 * preference as true and opens pro_PermissionActivity in place of this screen. Declining closes it
 * and leaves the preference unchanged.
 */
package jallavan.hdvideoprojector.videoprojector.Activities;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import jallavan.hdvideoprojector.videoprojector.R;

public class pro_DisclaimActivity extends BaseActitivty {

    public Context context;
    public SharedPreferences preferences;
    public TextView Txt_Yes, Txt_No;
    public TextView textmsg;
    public Intent intent;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;

        // Both buttons call finish(). Only the "Yes" path continues to the permission screen.
        setContentView(R.layout.activity_disclaim);

        preferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());

        Txt_Yes = findViewById(R.id.Txt_Yes);
        Txt_No = findViewById(R.id.Txt_No);
        textmsg = findViewById(R.id.textmsg);


        Txt_No.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        Txt_Yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // apply writes to disk asynchronously, but the in-memory value changes at once, so
                // a read right after this sees true.
                preferences.edit().putBoolean("inst", true).apply();
                intent = new Intent(context, pro_PermissionActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                finish();

            }
        });
        // Without this movement method, links in the message would be displayed but would not
        // respond to taps.
        textmsg.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
