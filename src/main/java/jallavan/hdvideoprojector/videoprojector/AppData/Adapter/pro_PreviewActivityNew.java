/*
 * Shows a full-screen preview of one image, lets the user save that image's position as the chosen
 * theme, and loads a Facebook native banner ad into a card. onCreate wires the views and starts
 * the ad load with this activity as the listener. It also reads the image resource and the
 * position from the intent and sets the apply button to write that position to the "imagestore"
 * preferences under "shakey". When the ad arrives, onAdLoaded shows the card, attaches the
 * inflated ad unit to its layout once, then fills in and registers its views. onDestroy releases
 * the ad.
 */
package jallavan.hdvideoprojector.videoprojector.AppData.Adapter;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import jallavan.hdvideoprojector.videoprojector.App.App;
import jallavan.hdvideoprojector.videoprojector.R;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;

import java.util.ArrayList;
import java.util.List;

public class pro_PreviewActivityNew extends AppCompatActivity implements NativeAdListener {
    /**
     * Static, so the apply listener reads whatever value the most recently created instance
     * stored.
     */
    public static int position;
    public SharedPreferences.Editor editor;
    public ImageView img;
    public NativeBannerAd nativeBannerAd;
    public LinearLayout native_ad_container;
    public NativeAdLayout nativeAdLayout;
    public RelativeLayout adChoicesContainer;
    public TextView txt_apply;
    public RelativeLayout relBanner;
    public CardView scrlad;
    /**
     * Set the first time an ad loads, so the ad unit view is added to nativeAdLayout only once.
     */
    public boolean nativeAddPrepared;

    public void onAdClicked(Ad ad) {
    }

    public void onLoggingImpression(Ad ad) {
        Log.d("TipsTricks", "onLoggingImpression");
    }

    public void onError(Ad ad, AdError error) {
    }

    public void onAdLoaded(Ad ad) {
        if (this.nativeBannerAd != null) {
            // Ignores callbacks for any ad object other than the one this activity created.
            if (this.nativeBannerAd != ad) {
                return;
            }

            this.scrlad.setVisibility(View.VISIBLE);
            // A view that already has a parent cannot be added again, so later loads reuse the
            // container attached the first time.
            if (!this.nativeAddPrepared) {
                this.nativeAddPrepared = true;
                this.nativeAdLayout.addView(this.native_ad_container);
            }

            // Clears any earlier registration before the views are registered again below.
            this.nativeBannerAd.unregisterView();
            // The last argument is the icon size, 20. The options view is built against the same
            // layout that is registered for interaction.
            AdOptionsView adOptionsView = new AdOptionsView(this.getApplicationContext(), this.nativeBannerAd, this.nativeAdLayout, AdOptionsView.Orientation.HORIZONTAL, 20);
            // Emptied first so repeated loads leave only one options view in the container.
            this.adChoicesContainer.removeAllViews();
            this.adChoicesContainer.addView(adOptionsView);
            NativeBannerAd nativeBannerAd = this.nativeBannerAd;
            LinearLayout linearLayout = this.native_ad_container;
            TextView aTitle = linearLayout.findViewById(R.id.native_ad_title);
            TextView aSocialContext = linearLayout.findViewById(R.id.native_ad_social_context);
            TextView aSponsLabel = linearLayout.findViewById(R.id.native_ad_sponsored_label);
            MediaView aIcon = linearLayout.findViewById(R.id.native_icon_view);
            Button aCTA = linearLayout.findViewById(R.id.native_ad_call_to_action);

            aCTA.setText(nativeBannerAd.getAdCallToAction());
            // INVISIBLE rather than GONE keeps the button's space in the layout when the ad has no
            // call to action.
            aCTA.setVisibility((nativeBannerAd.hasCallToAction()) ? View.VISIBLE : View.INVISIBLE);

            aTitle.setText(nativeBannerAd.getAdvertiserName());
            aSocialContext.setText(nativeBannerAd.getAdSocialContext());

            List<View> clickableViews = new ArrayList<>();
            // Only the call-to-action button is clickable. The icon is passed separately as the
            // ad's icon view.
            clickableViews.add(aCTA);

            nativeBannerAd.registerViewForInteraction(nativeAdLayout, aIcon, clickableViews);

            aSponsLabel.setText(R.string.sponsored);

            nativeBannerAd.setOnTouchListener(new View.OnTouchListener() {

                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        int id = v.getId();
                        if (id == R.id.native_ad_call_to_action) {
                            Log.d("TipsTricks", "Call to action button clicked");
                        } else if (id == R.id.native_icon_view) {
                            Log.d("TipsTricks", "Main image clicked");
                        } else {
                            Log.d("TipsTricks", "Other ad component clicked");
                        }
                    }
                    // Returning false leaves the event unconsumed, so the SDK's own click handling
                    // still runs after logging.
                    return false;
                }
            });

        }
    }

    @Override
    public void onBackPressed() {
        this.finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before setContentView so the layout is laid out without the status bar.
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        this.setContentView(R.layout.ragaapp_previewnew);
        App.getInstance();
        this.relBanner = this.findViewById(R.id.relBanner);
        this.nativeAdLayout = this.findViewById(R.id.native_banner_ad_container);
        this.scrlad = findViewById(R.id.scrlad);
        // Inflated with the ad layout as parent to get its layout params, but not attached until
        // an ad loads.
        this.native_ad_container = (LinearLayout) this.getLayoutInflater().inflate(R.layout.s_ad_unit_fb_banner_native, this.nativeAdLayout, false);
        this.adChoicesContainer = this.native_ad_container.findViewById(R.id.ad_choices_container);
        this.nativeBannerAd = new NativeBannerAd(this.getApplicationContext(), this.getString(R.string.fb_nativebanner_id));
        this.relBanner.setBackgroundResource(R.drawable.ad_bg);
        // Load results arrive through this activity's NativeAdListener methods.
        this.nativeBannerAd.loadAd(nativeBannerAd.buildLoadAdConfig().withAdListener(this).build());
        ((ImageView) this.findViewById(R.id.ivBack)).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                pro_PreviewActivityNew.this.onBackPressed();
            }
        });
        // Kept as a field so each tap on apply reuses this editor.
        this.editor = this.getSharedPreferences("imagestore", MODE_PRIVATE).edit();

        // Defaults to 0 when the intent has no "posi" extra.
        position = this.getIntent().getIntExtra("posi", 0);
        this.txt_apply = this.findViewById(R.id.txt_apply);
        this.img = this.findViewById(R.id.img);
        // The "byteArray" extra holds a drawable resource id. The fallback applies only when the
        // value under that key is not an int.
        if (this.getIntent().hasExtra("byteArray")) {
            this.img.setImageResource(this.getIntent().getIntExtra("byteArray", R.drawable.hvp3_img_1));
        }

        this.txt_apply.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Toast.makeText(pro_PreviewActivityNew.this, "Theme Apply", Toast.LENGTH_SHORT).show();
                pro_PreviewActivityNew.this.editor.putInt("shakey", pro_PreviewActivityNew.position);
                // commit writes synchronously on the UI thread, so the position is stored before
                // the toast's effect is relied upon elsewhere.
                pro_PreviewActivityNew.this.editor.commit();
            }
        });
    }

    @Override
    public void onDestroy() {
        // Unregisters the views, destroys the ad and clears the field. onAdLoaded checks this field and ignores
        // callbacks once it is null.
        if (this.nativeBannerAd != null) {
            this.nativeBannerAd.unregisterView();
            this.nativeBannerAd.destroy();
            this.nativeBannerAd = null;
        }

        super.onDestroy();
    }

    public void onMediaDownloaded(Ad ad) {
        Log.d("TipsTricks", "onMediaDownloaded");
    }
}
