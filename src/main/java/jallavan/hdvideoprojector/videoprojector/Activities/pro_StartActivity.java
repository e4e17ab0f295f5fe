/*
 * Main start screen with five image buttons, each wired to its own listener class that receives
 * this activity. It also loads a Facebook native ad, and the activity itself is the ad listener:
 * onAdLoaded fills the native layout and swaps the shimmer for the ad. onCreate reads three rating
 * values from the private "Projector" preferences into static fields. onBackPressed uses them
 * after a double press within 2 s to choose between showing the rating dialog and closing the
 * app's whole task. A granted permission for request 1 opens the home screen, and onDestroy
 * releases every ad object it created.
 */
package jallavan.hdvideoprojector.videoprojector.Activities;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import jallavan.hdvideoprojector.videoprojector.App.App;
import jallavan.hdvideoprojector.videoprojector.R;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdBase;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.facebook.shimmer.ShimmerFrameLayout;

import java.util.ArrayList;

import unnamed.AdMediaViewListener;
import unnamed.MoreClickListener;
import unnamed.PermissionClickListener;
import unnamed.RateClickListener;
import unnamed.ShareClickListener;
import unnamed.StartClickListener;
import unnamed.rateAskDialog_Declain_Activity;

public class pro_StartActivity extends BaseActitivty implements
        NativeAdListener {

    /**
     * The tag uses pro_HomeActivity's simple name, so log lines from this screen appear under that
     * name.
     */
    public static final String TAG = pro_HomeActivity.class.getSimpleName();
    /**
     * Static, so they outlive one instance. Each is assigned only when its key exists, and a later
     * onCreate does not clear a value whose key has since gone.
     */
    public static String rateValue, laterValue, noValue;
    public App app;
    public Context context;
    /**
     * Set by the first back press and cleared 2000 ms later by the posted runnable.
     */
    public boolean backPressedOnce = false;
    public ImageView startImage, permissionImage, moreImage, shareImage, rateImage;
    public InterstitialAd interstitialAd;
    public SharedPreferences preferences;

    public LinearLayout adContainer;
    public MediaView mediaView;
    public NativeAd nativeAd;
    public LinearLayout adChoicesContainer;
    public AdOptionsView adOptionsView;
    public NativeAdLayout nativeAdLayout;

    public ShimmerFrameLayout shimmerContainer;

    public Intent intent;

    @Override
    public void onBackPressed() {
        // Example: with laterValue "laterThisApp" and rateValue "rateThisApp" both set, a second
        // press shows the dialog, because laterValue is tested first. With only "noThisApp" set,
        // it calls finishAffinity. If none of the three match, it shows the dialog.
        if (this.backPressedOnce) {
            if ("rateThisApp".equals(rateValue) || "laterThisApp".equals(laterValue) || "noThisApp".equals(noValue)) {


                if ("laterThisApp".equals(laterValue)) {
                    rateAskDialog_Declain_Activity rate = new rateAskDialog_Declain_Activity(pro_StartActivity.this, true);
                    rate.show();
                } else if ("noThisApp".equals(noValue) || "rateThisApp".equals(rateValue)) {

                    finishAffinity();
                }
            } else {

                rateAskDialog_Declain_Activity rate = new rateAskDialog_Declain_Activity(pro_StartActivity.this, true);
                rate.show();

            }
            // Returning skips posting another reset, so the flag is cleared only by the runnable
            // that the first press posted.
            return;

        } else {
            this.backPressedOnce = true;
            Toast.makeText(getApplicationContext(), "Please click Again", Toast.LENGTH_SHORT).show();

        }
        // A new Handler on the main looper is made for each first press. Its only job is to reopen
        // the 2 s window.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                pro_StartActivity.this.backPressedOnce = false;
            }
        }, 2000);
    }


    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.context = this;

        setContentView(R.layout.new_activity_start);
        this.app = App.getInstance();


        // Created with its placement id, and released with destroy in onDestroy.
        interstitialAd = new InterstitialAd(this, getString(R.string.interstitial_ad1));

        RelativeLayout adview = findViewById(R.id.ad_view);
        adChoicesContainer = findViewById(R.id.ad_choices_container);
        nativeAdLayout = findViewById(R.id.native_ad_containera);
        nativeAd = new NativeAd(this, getString(R.string.facebook_native_id));
        // Passing this as the listener sends the load results to onAdLoaded, onError,
        // onMediaDownloaded and the other callbacks below.
        nativeAd.loadAd(nativeAd.buildLoadAdConfig().withAdListener(this).build());

        // Set Layouts/Views
        this.startImage = findViewById(R.id.imgStart);
        this.moreImage = findViewById(R.id.ivMore);
        this.permissionImage = findViewById(R.id.ivPer);
        this.shareImage = findViewById(R.id.ivShare);
        this.rateImage = findViewById(R.id.ivRate);
        this.startImage.setOnClickListener(new StartClickListener(this));
        this.shareImage.setOnClickListener(new ShareClickListener(this));
        this.rateImage.setOnClickListener(new RateClickListener(this));
        this.permissionImage.setOnClickListener(new PermissionClickListener(this));
        this.moreImage.setOnClickListener(new MoreClickListener(this));

        // A private file named "Projector", separate from the default preferences read by the
        // splash screen.
        this.preferences = getSharedPreferences("Projector", MODE_PRIVATE);
        if (this.preferences.contains("rate")) {
            rateValue = this.preferences.getString("rate", null);
            Log.d("check sharedPref1", String.valueOf(rateValue));
        }
        // The "later" value is stored under the key "true", not "later".
        if (this.preferences.contains("true")) {
            laterValue = this.preferences.getString("true", null);
            Log.d("check sharedPref2", String.valueOf(laterValue));
        }
        if (this.preferences.contains("no")) {
            noValue = this.preferences.getString("no", null);
            Log.d("check sharedPref2", String.valueOf(noValue));
        }
    }


    @Override
    public void onDestroy() {
        if (this.interstitialAd != null) {
            this.interstitialAd.destroy();
            // Nulling the field makes a second onDestroy skip the destroy call.
            this.interstitialAd = null;
        }
        if (this.mediaView != null) {
            this.mediaView.destroy();
        }
        if (this.nativeAd != null) {
            // The views registered in onAdLoaded are unregistered before the ad is destroyed.
            this.nativeAd.unregisterView();
            this.nativeAd.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty grantResults (cancelled request) does nothing. For request 1, a grant opens the
        // home screen and a denial asks for the permission with a toast.
        if (grantResults.length > 0 && requestCode == 1) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startActivity(new Intent(this, pro_HomeActivity.class));
            } else {
                Toast.makeText(this, "Please allow storage permission", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onMediaDownloaded(Ad ad) {
        // Logs only for the native ad created in onCreate, compared by identity.
        if (this.nativeAd == ad) {
            Log.d(TAG, "onMediaDownloaded");
        }
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        // Only logs. The shimmer stays visible because adContainer is never shown on this path.
        Log.d(TAG, "Ad failed to load: " + adError.getErrorMessage());
    }

    @Override
    public void onAdLoaded(Ad ad) {
        NativeAdBase nativeAdBase = this.nativeAd;
        // The layout is filled only for the native ad created here and only if the ad layout
        // exists.
        if (nativeAdBase != null && nativeAdBase == ad && this.nativeAdLayout != null) {
            // Clears any earlier registration so registerViewForInteraction below starts from a
            // clean state.
            nativeAdBase.unregisterView();
            if (this.adChoicesContainer != null) {
                // Clearing the container first and inserting at index 0 leaves exactly one options
                // view, even if this runs more than once.
                this.adOptionsView = new AdOptionsView(this, this.nativeAd, this.nativeAdLayout);
                this.adChoicesContainer.removeAllViews();
                this.adChoicesContainer.addView(this.adOptionsView, 0);
            }
            NativeAd nativeAd2 = this.nativeAd;
            this.shimmerContainer = this.nativeAdLayout.findViewById(R.id.shimmer_view_container);
            this.adContainer = this.nativeAdLayout.findViewById(R.id.reladview);
            MediaView nativeAdIcon = this.nativeAdLayout.findViewById(R.id.native_ad_icon);
            TextView nativeAdTitle = this.nativeAdLayout.findViewById(R.id.native_ad_title);
            TextView nativeAdBody = this.nativeAdLayout.findViewById(R.id.native_ad_body);
            TextView nativeAdSponsoredLabel = this.nativeAdLayout.findViewById(R.id.native_ad_sponsored_label);
            TextView nativeAdSocialContext = this.nativeAdLayout.findViewById(R.id.native_ad_social_context);
            Button nativeAdCallToAction = this.nativeAdLayout.findViewById(R.id.native_ad_call_to_action);
            this.mediaView = this.nativeAdLayout.findViewById(R.id.native_ad_media);
            this.mediaView.setListener(new AdMediaViewListener());

            nativeAdSocialContext.setText(nativeAd2.getAdSocialContext());
            nativeAdCallToAction.setText(nativeAd2.getAdCallToAction());
            // INVISIBLE instead of GONE keeps the button's space in the layout when the ad has no
            // call to action.
            nativeAdCallToAction.setVisibility(nativeAd2.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
            nativeAdTitle.setText(nativeAd2.getAdvertiserName());
            nativeAdBody.setText(nativeAd2.getAdBodyText());
            nativeAdSponsoredLabel.setText(R.string.sponsored);

            ArrayList<View> clickableViews = new ArrayList<>();
            clickableViews.add(nativeAdIcon);
            clickableViews.add(this.mediaView);
            clickableViews.add(nativeAdCallToAction);

            // mediaView is the main media and nativeAdIcon the icon. Only the icon, the media and
            // the call-to-action respond to clicks. Title and body do not.
            nativeAd2.registerViewForInteraction(this.nativeAdLayout, this.mediaView, nativeAdIcon, clickableViews);

            // Marks each view with its ad component role. Only the five text, icon and button
            // views are tagged, not the main media.
            NativeAdBase.NativeComponentTag.tagView(nativeAdIcon, NativeAdBase.NativeComponentTag.AD_ICON);
            NativeAdBase.NativeComponentTag.tagView(nativeAdTitle, NativeAdBase.NativeComponentTag.AD_TITLE);
            NativeAdBase.NativeComponentTag.tagView(nativeAdBody, NativeAdBase.NativeComponentTag.AD_BODY);
            NativeAdBase.NativeComponentTag.tagView(nativeAdSocialContext, NativeAdBase.NativeComponentTag.AD_SOCIAL_CONTEXT);
            NativeAdBase.NativeComponentTag.tagView(nativeAdCallToAction, NativeAdBase.NativeComponentTag.AD_CALL_TO_ACTION);

            // The placeholder is hidden and the ad shown only after all fields are bound and
            // registered.
            shimmerContainer.setVisibility(View.GONE);
            adContainer.setVisibility(View.VISIBLE);

            this.nativeAd.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    // Only ACTION_DOWN is logged, with the branch chosen by the touched view's id.
                    // Returning false leaves the touch unconsumed, so the SDK's click handling
                    // still runs.
                    if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                        switch (view.getId()) {
                            case R.id.native_ad_call_to_action:
                                Log.d(TAG, "Call to action button clicked");
                                break;
                            case R.id.native_ad_media:
                                Log.d(TAG, "Main image clicked");
                                break;
                            default:
                                Log.d(TAG, "Other ad component clicked");
                                break;
                        }
                    }
                    return false;
                }
            });
        }
    }

    /**
     * Clicks are left entirely to the SDK's own handling.
     */
    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onLoggingImpression(Ad ad) {
        Log.d(TAG, "onLoggingImpression");
    }
}
