/*
 * Application class that keeps a static instance, installs multidex, sets StrictMode policies and
 * initializes the Audience Network SDK. It also offers helpers that activities call: a
 * non-cancelable ad dialog, a flag set 15 seconds after a timer starts, and opening a web page in
 * a Custom Tabs view with tap debouncing. getInstance returns null until onCreate has run.
 */
package jallavan.hdvideoprojector.videoprojector.App;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.StrictMode;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.app.BundleCompat;
import androidx.core.content.ContextCompat;
import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import jallavan.hdvideoprojector.videoprojector.R;

import com.facebook.ads.AudienceNetworkAds;

public class App extends MultiDexApplication {

    public static App instance = null;
    public Dialog adDialog;
    /**
     * Stays null until startAdTimer's runnable sets it to "true".
     */
    public String adReady;
    /**
     * Time of the last accepted tap, in SystemClock.elapsedRealtime milliseconds.
     */
    public long lastClickTime = 0;

    public App() {
    }

    public static synchronized App getInstance() {
        return instance;
    }

    public void dismissAdDialog() {
        if (this.adDialog != null && this.adDialog.isShowing()) {
            this.adDialog.dismiss();
        }
    }

    public void attachBaseContext(Context context) {
        super.attachBaseContext(context);
        // Runs before onCreate, so classes in secondary dex files can be loaded from then on.
        MultiDex.install(this);
    }

    public void startAdTimer() {
        (new Handler()).postDelayed(new Runnable() {
            public void run() {
                App.getInstance().adReady = "true";
            }
        }, 15000L);
    }

    /**
     * context should be an Activity, since a Dialog needs a window token. Each call replaces
     * adDialog, so dismissAdDialog only reaches the newest one.
     */
    public void showAdDialog(Context context) {
        this.adDialog = new Dialog(context);
        this.adDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.adDialog.setCancelable(false);
        this.adDialog.setContentView(R.layout.ad_show_dialog);
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        // Copying the current attributes first keeps the window's other settings; only size,
        // gravity and animation are overridden.
        params.copyFrom(this.adDialog.getWindow().getAttributes());
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.CENTER;
        params.windowAnimations = R.style.DialogAnimationAd;
        this.adDialog.getWindow().setAttributes(params);
        // A transparent window background lets the shape drawn by ad_show_dialog show through.
        this.adDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        this.adDialog.setCanceledOnTouchOutside(false);
        this.adDialog.show();
    }

    public void openGamezopLink(Context context) {
        // Ignore repeated taps within 1.5 seconds
        if (SystemClock.elapsedRealtime() - this.lastClickTime < 1500L) {
        } else {
            this.lastClickTime = SystemClock.elapsedRealtime();
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // The OR sets the alpha byte to 0xFF, so the toolbar color is fully opaque.
            int toolbarColor = Color.parseColor("#F4F5F6") | 0xFF000000;
            Bundle colorBundle = new Bundle();
            colorBundle.putInt("android.support.customtabs.extra.TOOLBAR_COLOR", toolbarColor);

            Bundle extras;
            // A new intent never has this extra, so the session key is always added with a null
            // binder; the presence of the key is what Custom Tabs uses to recognize the request.
            if (!intent.hasExtra("android.support.customtabs.extra.SESSION")) {
                extras = new Bundle();
                BundleCompat.putBinder(extras, "android.support.customtabs.extra.SESSION", null);
                intent.putExtras(extras);
            }

            intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
            extras = new Bundle();
            intent.putExtras(extras);
            intent.putExtras(colorBundle);
            intent.putExtra("androidx.browser.customtabs.extra.SHARE_STATE", 0);
            intent.setData(Uri.parse("https://www.gamezop.com/?id=" + "YOUR_GAMEZOP_ID"));
            ContextCompat.startActivity(context, intent, null);
        }
    }

    public void onCreate() {
        super.onCreate();
        instance = this;
        // detectFileUriExposure requires API level 24.
        if (Build.VERSION.SDK_INT >= 24) {
            StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
            builder.detectFileUriExposure();
            StrictMode.setVmPolicy(builder.build());
        }
        AudienceNetworkAds.buildInitSettings(this);
        // Initializes the Audience Network SDK when the application starts, before any activity.
        AudienceNetworkAds.initialize(this);
        // A debug build is debuggable. Then setVmPolicy replaces the policy set above.
        if ((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().detectAll().penaltyLog().build());
            StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().detectAll().penaltyLog().build());
        }
    }
}
