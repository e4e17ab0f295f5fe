/*
 * Full-screen splash that shows a background image through Glide, waits 2500 ms, then routes by
 * two flags from the default shared preferences. If "inst" is false it opens the disclaimer
 * screen. If "inst" is true it opens the start screen when "per" is true and the permission screen
 * when it is false. Before routing it sets the app's adReady to "true". onDestroy removes the
 * pending callback so a splash destroyed early never routes.
 */
package jallavan.hdvideoprojector.videoprojector.Activities;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import jallavan.hdvideoprojector.videoprojector.App.App;
import jallavan.hdvideoprojector.videoprojector.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

public class pro_SplashActivity extends AppCompatActivity {
    public App app;
    public Context context;

    public Intent intent;
    /**
     * Both flags stay false when their keys are missing, so a first launch always lands on the
     * disclaimer screen.
     */
    public boolean isInstalled = false;
    public boolean hasPermission = false;
    public SharedPreferences preferences;
    /**
     * Created on the main thread, so the delayed routing runs on the main thread's looper.
     */
    public Handler handler = new Handler();

    @Override
    public void onBackPressed() {
        // Back during the splash ends the whole process instead of only closing this screen.
        System.exit(0);
        finish();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.context = this;
        // The no-title feature has to be requested before setContentView, or the call throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.ragaapp_splashactivity);
        ImageView imageView = findViewById(R.id.ivLogo);

        // These are the default preferences, not the "Projector" file that the start screen reads.
        preferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        isInstalled = preferences.getBoolean("inst", false);
        hasPermission = preferences.getBoolean("per", false);

        // The same drawable serves as the loaded image and as the placeholder, with every cache
        // stage kept on disk.
        Glide.with(this.context).as(Drawable.class).load(getDrawable(R.drawable.sp_bg)).apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL)).placeholder(R.drawable.sp_bg).into(imageView);
        this.app = App.getInstance();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Set as a string before any branch runs, so each of the three routes starts with
                // it marked ready.
                app.adReady = "true";
                if (isInstalled) {
                    if (hasPermission) {
                        intent = new Intent(getApplicationContext(), pro_StartActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                        // Each branch finishes the splash after starting its target, so back from
                        // the target does not come back here.
                        finish();
                    } else {
                        intent = new Intent(getApplicationContext(), pro_PermissionActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                        finish();
                    }


                } else {
                    intent = new Intent(getApplicationContext(), pro_DisclaimActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                    finish();
                }
            }
        }, 2500);
    }

    @Override
    public void onDestroy() {
        // A splash destroyed before the delay ends, as on rotation, must not route.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
