/*
 * Drives the home screen's interstitial from load to navigation. A loaded ad is shown at once, and
 * the next screen opens only after the ad is closed or has failed to load. Clicks and impressions
 * need no action.
 */
package unnamed;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

import jallavan.hdvideoprojector.videoprojector.Activities.pro_HomeActivity;
import jallavan.hdvideoprojector.videoprojector.App.App;

/**
 * Takes the home screen on to activity.intent once the interstitial is over: after it is
 * dismissed, or at once when it fails to load. The ad dialog closes either way.
 */
public class InterstitialLoadListener implements InterstitialAdListener {
    public final pro_HomeActivity activity;

    public InterstitialLoadListener(pro_HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // The waiting dialog is closed before the ad is shown over the screen.
        App.getInstance().dismissAdDialog();
        activity.interstitialAd.show();
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        // Only dismissal moves on, so a shown ad keeps the user on the home screen until it is
        // closed.
        activity.startActivity(activity.intent);
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        App.getInstance().dismissAdDialog();
        // On failure the user is not left waiting: the dialog closes and the next screen opens
        // straight away.
        activity.startActivity(activity.intent);
    }

    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }
}
