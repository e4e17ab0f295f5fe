/*
 * Home screen with three navigation buttons, an animated GIF banner that calls
 * App.openGamezopLink, a native ad and an interstitial ad. The native ad loads in onCreate with
 * this activity as its listener. onAdLoaded then binds the ad's data into views already in the
 * layout and hides the shimmer placeholder. The gallery and theme buttons share one gate on
 * app.adReady. When it is "true", they clear it, call app.startAdTimer and app.showAdDialog, and
 * load the interstitial instead of starting their screen; otherwise they open the screen directly.
 * The guide button opens SettingMainActivity with no gate.
 */
package jallavan.hdvideoprojector.videoprojector.Activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import jallavan.hdvideoprojector.videoprojector.App.App;
import jallavan.hdvideoprojector.videoprojector.R;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdBase;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.facebook.shimmer.ShimmerFrameLayout;

import java.util.ArrayList;
import java.util.List;

import com.bumptech.glide.Glide;

import unnamed.AdMediaViewListener;
import unnamed.InterstitialLoadListener;

public class pro_HomeActivity extends BaseActitivty implements NativeAdListener {

    public static final String TAG = pro_HomeActivity.class.getSimpleName();

    public Context context;
    public Intent intent;

    public NativeAdLayout adContainer;
    public InterstitialAd interstitialAd;
    public NativeAd nativeAd;
    public MediaView mediaView;
    public AdOptionsView adOptionsView;
    public LinearLayout adChoicesLayout;
    public LinearLayout adDetailsLayout;
    public ShimmerFrameLayout shimmerView;

    public App app;
    public ImageView galleryButton, themeButton, guideButton;





    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        setContentView(R.layout.ragaapp_homeactivity);
        app = App.getInstance();
        // Created here but loaded only on demand through loadInterstitialAd. onDestroy destroys it
        // and nulls the field.
        interstitialAd = new InterstitialAd(this, getString(R.string.interstitial_ad1));
        RelativeLayout adLayout = findViewById(R.id.ad_view);
        adChoicesLayout = findViewById(R.id.ad_choices_container);

        adContainer = findViewById(R.id.native_ad_containera);
        nativeAd = new NativeAd(this, getString(R.string.facebook_native_id));
        // The load is asynchronous, and onAdLoaded or onError on this activity receives the
        // result.
        nativeAd.loadAd(nativeAd.buildLoadAdConfig().withAdListener(this).build());


        ImageView gameZope_ImageView = findViewById(R.id.gameZope);
        // asGif decodes the drawable as an animated GIF so that the banner plays.
        Glide.with(getApplicationContext()).asGif().load(R.drawable.game_banner_1).into(gameZope_ImageView);
        gameZope_ImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                App.getInstance().openGamezopLink(pro_HomeActivity.this);
            }
        });


        galleryButton = findViewById(R.id.ivGallery);
        themeButton = findViewById(R.id.ivThem);
        guideButton = findViewById(R.id.ivGuide);

        galleryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The intent is built before the check and kept in the public field on both paths.
                intent = new Intent(context, MainActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // adReady is a string compared with "true". Setting it to "false" right away means
                // later taps go straight to startActivity until something sets it back. On this
                // path the screen is not started here, and loadInterstitialAd hands this activity
                // to InterstitialLoadListener.
                if (app.adReady.equals("true")) {
                    app.adReady = "false";
                    app.startAdTimer();

                    app.showAdDialog(pro_HomeActivity.this);
                    loadInterstitialAd(pro_HomeActivity.this);
                } else {
                    startActivity(intent);

                }
            }
        });

        themeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same ad gate as the gallery button, leading to pro_ScreenListActivity.
                intent = new Intent(context, pro_ScreenListActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                if (app.adReady.equals("true")) {
                    app.adReady = "false";
                    app.startAdTimer();

                    app.showAdDialog(pro_HomeActivity.this);
                    loadInterstitialAd(pro_HomeActivity.this);
                } else {
                    startActivity(intent);
                }
            }
        });

        guideButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This path has no ad gate and no NEW_TASK flag.
                startActivity(new Intent(context, SettingMainActivity.class));
            }
        });
    }

    /**
     * Static, and takes the activity explicitly. Each call builds a fresh InterstitialLoadListener
     * and load config and starts a new load on the activity's existing interstitialAd. It must
     * therefore run only before onDestroy nulls that field.
     */
    public static void loadInterstitialAd(pro_HomeActivity activity) {
        InterstitialAdListener listener = new InterstitialLoadListener(activity);
        InterstitialAd.InterstitialLoadAdConfig loadAdConfig = activity.interstitialAd.buildLoadAdConfig().withAdListener(listener).build();
        activity.interstitialAd.loadAd(loadAdConfig);
    }


    @Override
    public void onDestroy() {
        if (interstitialAd != null) {
            interstitialAd.destroy();
            interstitialAd = null;
        }

        // mediaView is set only by onAdLoaded, so it is still null if no ad ever loaded.
        if (mediaView != null) {
            mediaView.destroy();
        }
        // unregisterView detaches the ad from adContainer before destroy releases it.
        if (nativeAd != null) {
            nativeAd.unregisterView();
            nativeAd.destroy();
        }
        super.onDestroy();
    }


    @Override
    public void onError(Ad ad, AdError adError) {
        Log.d(TAG, "Ad failed to load: " + adError.getErrorMessage());
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // Skips callbacks for any ad other than the current nativeAd, and for a null field.
        if (nativeAd != ad || nativeAd == null) {
            return;
        }
        if (adContainer == null) {
            return;
        }
        // Clears any earlier registration before the views are bound and registered again below.
        nativeAd.unregisterView();
        if (adChoicesLayout != null) {
            // Index 0 places the options view first in adChoicesLayout, and removeAllViews
            // beforehand keeps only one.
            adOptionsView = new AdOptionsView(this, nativeAd, adContainer);
            adChoicesLayout.removeAllViews();
            adChoicesLayout.addView(adOptionsView, 0);
        }

        // The ad views are looked up inside adContainer itself, not in an inflated copy. The
        // layout must therefore already contain every id used below, or the lookups return null.
        View adView = adContainer;
        shimmerView = adView.findViewById(R.id.shimmer_view_container);
        adDetailsLayout = adView.findViewById(R.id.reladview);
        MediaView nativeAdIcon = adView.findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle = adView.findViewById(R.id.native_ad_title);
        TextView nativeAdBody = adView.findViewById(R.id.native_ad_body);
        TextView sponsoredLabel = adView.findViewById(R.id.native_ad_sponsored_label);
        TextView nativeAdSocialContext = adView.findViewById(R.id.native_ad_social_context);
        Button nativeAdCallToAction = adView.findViewById(R.id.native_ad_call_to_action);
        mediaView = adView.findViewById(R.id.native_ad_media);

        mediaView.setListener(new AdMediaViewListener());

        nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
        nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
        nativeAdCallToAction.setVisibility(
                nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdTitle.setText(nativeAd.getAdvertiserName());
        nativeAdBody.setText(nativeAd.getAdBodyText());
        sponsoredLabel.setText(R.string.sponsored);

        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdIcon);
        clickableViews.add(mediaView);
        clickableViews.add(nativeAdCallToAction);

        // mediaView serves as the main media and nativeAdIcon as the icon. Those two views and the
        // call-to-action button are the ones that take clicks.
        nativeAd.registerViewForInteraction(
                adContainer, mediaView, nativeAdIcon, clickableViews);

        // The tags tell the SDK which ad component each view displays.
        NativeAdBase.NativeComponentTag.tagView(nativeAdIcon, NativeAdBase.NativeComponentTag.AD_ICON);
        NativeAdBase.NativeComponentTag.tagView(nativeAdTitle, NativeAdBase.NativeComponentTag.AD_TITLE);
        NativeAdBase.NativeComponentTag.tagView(nativeAdBody, NativeAdBase.NativeComponentTag.AD_BODY);
        NativeAdBase.NativeComponentTag.tagView(nativeAdSocialContext, NativeAdBase.NativeComponentTag.AD_SOCIAL_CONTEXT);
        NativeAdBase.NativeComponentTag.tagView(nativeAdCallToAction, NativeAdBase.NativeComponentTag.AD_CALL_TO_ACTION);
        // The placeholder swap comes last, so the shimmer stays visible until every field is
        // bound.
        shimmerView.setVisibility(View.GONE);
        adDetailsLayout.setVisibility(View.VISIBLE);

        nativeAd.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    int viewId = view.getId();
                    if (viewId == R.id.native_ad_call_to_action) {
                        Log.d(TAG, "Call to action button clicked");
                    } else if (viewId == R.id.native_ad_media) {
                        Log.d(TAG, "Main image clicked");
                    } else {
                        Log.d(TAG, "Other ad component clicked");
                    }
                }
                // Returns false so the touch still reaches the SDK's click handling. This listener
                // only logs which part was pressed.
                return false;
            }
        });

    }

    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onLoggingImpression(Ad ad) {
        Log.d(TAG, "onLoggingImpression");
    }

    @Override
    public void onMediaDownloaded(Ad ad) {
        // Logs only when the media belongs to the current nativeAd.
        if (nativeAd == ad) {
            Log.d(TAG, "onMediaDownloaded");
        }
    }
}
