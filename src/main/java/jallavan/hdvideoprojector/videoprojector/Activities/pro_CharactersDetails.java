/*
 * Shows a fixed text resource with a speak toggle that reads it aloud through TextToSpeech, along
 * with a Facebook native banner ad. onCreate starts the ad load with this activity as its listener
 * and creates the speech engine with TtsInitListener. SpeakClickListener starts or stops speech,
 * and SpeechProgressListener resets the toggle when an utterance ends. The static speechState
 * field is the shared toggle: 2 means idle and 3 means speaking. Back, pause, stop and destroy
 * each stop the engine and force the toggle back to 2 with the mute icon, so the next tap starts
 * speech.
 */
package jallavan.hdvideoprojector.videoprojector.Activities;

import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
import java.util.Locale;

public class pro_CharactersDetails extends BaseActitivty implements NativeAdListener {
    public NativeBannerAd bannerAd;
    public RelativeLayout bannerLayout;
    public LinearLayout adUnitLayout;
    public RelativeLayout adChoicesContainer;
    public NativeAdLayout adContainer;
    public boolean adAttached;
    public CardView adCard;
    public ImageView speakButton;
    public String text;
    /**
     * Toggle state, where 2 is idle and 3 is speaking. Because the field is static, it outlives
     * the activity and is shared by every instance, so each exit path resets it to 2.
     */
    public static int speechState = 2;
    public TextToSpeech tts;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ragaapp_mainactivity_charactersdetails);


        App.getInstance();


        bannerLayout = findViewById(R.id.relBanner);
        adContainer = findViewById(R.id.native_banner_ad_container);
        adCard = findViewById(R.id.scrlad);

        // Inflated without attaching (false), so onAdLoaded can add it to adContainer once an ad
        // exists. The ad-choices holder is looked up inside it now so it is ready for later
        // reloads.
        adUnitLayout = (LinearLayout) getLayoutInflater().inflate(R.layout.s_ad_unit_fb_banner_native, adContainer, false);
        adChoicesContainer = adUnitLayout.findViewById(R.id.ad_choices_container);
        bannerAd = new NativeBannerAd(getApplicationContext(), getString(R.string.fb_nativebanner_id));

        bannerLayout.setBackgroundResource(R.drawable.ad_bg);
        // Loading is asynchronous, and the result arrives in onAdLoaded or onError on this
        // activity.
        bannerAd.loadAd(bannerAd.buildLoadAdConfig().withAdListener(this).build());


        ImageView back = findViewById(R.id.ivBack);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });



        speakButton = findViewById(R.id.speak);
        // Initialisation is asynchronous, and the US locale is applied only when
        // TtsInitListener.onInit fires.
        tts = new TextToSpeech(getApplicationContext(), new TtsInitListener());

        text=getResources().getString(R.string.text1);

        TextView txtText = (TextView) findViewById(R.id.text_data1);
        txtText.setText(text);

        speakButton.setOnClickListener(new SpeakClickListener());
    }

    public class SpeakClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // Example: a first tap with speechState 2 speaks and moves the state to 3. A second
            // tap finds 3, stops the engine and moves it back to 2.
            if (speechState == 2) {
                // The progress listener is set before speak so that onDone for this utterance
                // reaches SpeechProgressListener.
                tts.setOnUtteranceProgressListener(new SpeechProgressListener());
                Bundle params = new Bundle();
                params.putString(TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID, "");
                // Reads the text back from the view rather than from the text field. QUEUE_FLUSH
                // drops anything still queued, so repeated starts never stack up.
                tts.speak(((TextView) findViewById(R.id.text_data1)).getText().toString(),
                        TextToSpeech.QUEUE_FLUSH, params, "Dummy String");

                speakButton.setImageResource(R.drawable.speak);

                ++speechState;
            } else {

                speakButton.setImageResource(R.drawable.mute);
                tts.stop();
                --speechState;
            }
        }
    }

    public class SpeechProgressListener extends UtteranceProgressListener {

        @Override
        public void onError(String utteranceId) {

        }

        @Override
        public void onDone(String utteranceId) {

            // The engine calls this on its own thread, and views change only on the UI thread.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    speakButton.setImageResource(R.drawable.mute);
                }
            });
            // The state is reset on the engine's thread, outside the posted Runnable, so a later
            // tap starts speech again even before the icon update has run.
            speechState = 2;

        }

        @Override
        public void onStart(String utteranceId) {

        }

    }

    @Override
    public void onBackPressed() {

        // Stops speech before finishing so that playback is not left running after the screen
        // closes.
        tts.stop();
        speechState = 2;
        finish();
    }


    public class TtsInitListener implements TextToSpeech.OnInitListener {

        @Override
        public void onInit(int status) {
            // Sets US English as the speaking language once the engine reports that initialisation
            // has finished.
            tts.setLanguage(Locale.US);

        }

    }

    @Override
    public void onPause() {
        super.onPause();

        tts.stop();
        speakButton.setImageResource(R.drawable.mute);
        speechState = 2;
    }

    @Override
    public void onDestroy() {

        tts.stop();
        // After shutdown releases the engine, tts must not be used again. The ad is then
        // unregistered, destroyed and nulled, so a late onAdLoaded returns at its guard.
        tts.shutdown();
        speakButton.setImageResource(R.drawable.mute);
        speechState = 2;

        if (bannerAd != null) {
            bannerAd.unregisterView();
            bannerAd.destroy();
            bannerAd = null;
        }
        super.onDestroy();
    }


    @Override
    public void onResume() {

        super.onResume();
        // Only the icon is reset here, because onPause has already returned speechState to 2.
        speakButton.setImageResource(R.drawable.mute);

    }


    @Override
    public void onStop() {

        super.onStop();
        tts.stop();
        speakButton.setImageResource(R.drawable.mute);
        speechState = 2;
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // Ignores callbacks for any ad other than the current bannerAd, including callbacks that
        // arrive after onDestroy has nulled it.
        if (bannerAd == null || bannerAd != ad) {
            return;
        }
        // Show the native banner ad in its container
        adCard.setVisibility(View.VISIBLE);

        // adAttached stops adUnitLayout from being added twice if an ad loads again, since a view
        // that already has a parent cannot be added a second time.
        if (!adAttached) {
            adAttached = true;
            adContainer.addView(adUnitLayout);
        }

        // Unregister last ad
        bannerAd.unregisterView();

        // Add the AdOptionsView
        AdOptionsView adOptionsView = new AdOptionsView(getApplicationContext(), bannerAd, adContainer,
                AdOptionsView.Orientation.HORIZONTAL, 20);
        // Clearing the holder first keeps exactly one AdOptionsView in it across reloads.
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView);

        // Create native UI using the ad metadata.
        TextView nativeAdTitle = adUnitLayout.findViewById(R.id.native_ad_title);
        TextView nativeAdSocialContext = adUnitLayout.findViewById(R.id.native_ad_social_context);
        TextView sponsoredLabel = adUnitLayout.findViewById(R.id.native_ad_sponsored_label);
        MediaView nativeAdIconView = adUnitLayout.findViewById(R.id.native_icon_view);
        Button nativeAdCallToAction = adUnitLayout.findViewById(R.id.native_ad_call_to_action);

        // Set the Text.
        nativeAdCallToAction.setText(bannerAd.getAdCallToAction());
        // INVISIBLE rather than GONE keeps the button's space, so the layout does not shift when
        // there is no call to action.
        nativeAdCallToAction.setVisibility(bannerAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdTitle.setText(bannerAd.getAdvertiserName());
        nativeAdSocialContext.setText(bannerAd.getAdSocialContext());

        // Register the CTA button to listen for clicks.
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdCallToAction);
        // Only the call-to-action button takes clicks, and the icon view is passed as the ad's
        // icon.
        bannerAd.registerViewForInteraction(adContainer, nativeAdIconView, clickableViews);
        sponsoredLabel.setText(R.string.sponsored);

        bannerAd.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    int viewId = v.getId();
                    if (viewId == R.id.native_ad_call_to_action) {
                        Log.d("TipsTricks", "Call to action button clicked");
                    } else if (viewId == R.id.native_icon_view) {
                        Log.d("TipsTricks", "Main image clicked");
                    } else {
                        Log.d("TipsTricks", "Other ad component clicked");
                    }
                }
                // Returning false leaves the touch unconsumed so the SDK's own click handling
                // still runs. This listener only logs which part was pressed.
                return false;
            }
        });


    }

    @Override
    public void onError(Ad ad, AdError adError) {
    }

    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onLoggingImpression(Ad ad) {
        Log.d("TipsTricks", "onLoggingImpression");
    }

    @Override
    public void onMediaDownloaded(Ad ad) {
        Log.d("TipsTricks", "onMediaDownloaded");
    }
}
