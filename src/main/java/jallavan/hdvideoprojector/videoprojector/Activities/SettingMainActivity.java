/*
 * Guide screen that wires three taps: back leaves through onBackPressed, the tips row opens
 * pro_CharactersDetails and the privacy row opens pro_PrivacyPolicy, each as a new screen above
 * this one.
 */
package jallavan.hdvideoprojector.videoprojector.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import jallavan.hdvideoprojector.videoprojector.R;

/**
 * The guide: tips on using the app and the privacy policy.
 */
public class SettingMainActivity extends BaseActitivty {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_main);

        findViewById(R.id.ivBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // onBackPressed finishes this screen as a system back would; GuideTest checks that
                // it ends up finishing.
                onBackPressed();
            }
        });
        findViewById(R.id.tvTips).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(SettingMainActivity.this, pro_CharactersDetails.class));
            }
        });
        findViewById(R.id.tvPrivacy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(SettingMainActivity.this, pro_PrivacyPolicy.class));
            }
        });
    }
}
