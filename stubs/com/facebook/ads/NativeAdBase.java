// Stand-in for the Facebook Audience Network ads SDK (an ad service, not rebuilt here): only what
// this project calls. Every load answers "No fill", as the real SDK does with no ad server.
package com.facebook.ads;

import android.view.View;

/** Never loaded here, so it holds no ad content: its texts are null and it has no call to action. */
public abstract class NativeAdBase implements Ad {

    public enum NativeComponentTag {
        AD_ICON, AD_TITLE, AD_BODY, AD_SOCIAL_CONTEXT, AD_CALL_TO_ACTION;

        /**
         * Tags nothing here, unlike the SDK.
         */
        public static void tagView(View view, NativeComponentTag tag) {
        }
    }

    public NativeAdLoadConfigBuilder buildLoadAdConfig() {
        return new NativeAdLoadConfigBuilder();
    }

    /**
     * Unlike the SDK, every load reports no fill, so onMediaDownloaded never fires.
     */
    public void loadAd(NativeLoadAdConfig config) {
        AdError.noFill(this, config.listener);
    }

    public String getAdvertiserName() {
        return null;
    }

    public String getAdSocialContext() {
        return null;
    }

    public String getAdCallToAction() {
        return null;
    }

    public boolean hasCallToAction() {
        return false;
    }

    /**
     * The listener is ignored here.
     */
    public void setOnTouchListener(View.OnTouchListener listener) {
    }

    public void unregisterView() {
    }

    public void destroy() {
    }

    public static class NativeLoadAdConfig {
        final NativeAdListener listener;

        NativeLoadAdConfig(NativeAdListener listener) {
            this.listener = listener;
        }
    }

    public static class NativeAdLoadConfigBuilder {
        private NativeAdListener listener;

        public NativeAdLoadConfigBuilder withAdListener(NativeAdListener listener) {
            this.listener = listener;
            return this;
        }

        public NativeLoadAdConfig build() {
            return new NativeLoadAdConfig(listener);
        }
    }
}
