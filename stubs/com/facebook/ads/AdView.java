// Stand-in for the Facebook Audience Network ads SDK (an ad service, not rebuilt here): only what
// this project calls. Every load answers "No fill", as the real SDK does with no ad server.
package com.facebook.ads;

import android.content.Context;
import android.widget.RelativeLayout;

/**
 * Unlike the SDK, it never shows an ad: placement and size are ignored, and every load reports no
 * fill to the listener.
 */
public class AdView extends RelativeLayout implements Ad {

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
    }

    public AdViewLoadConfigBuilder buildLoadAdConfig() {
        return new AdViewLoadConfigBuilder();
    }

    public void loadAd(AdViewLoadConfig config) {
        AdError.noFill(this, config.listener);
    }

    public void destroy() {
    }

    public static class AdViewLoadConfig {
        final AdListener listener;

        AdViewLoadConfig(AdListener listener) {
            this.listener = listener;
        }
    }

    public static class AdViewLoadConfigBuilder {
        private AdListener listener;

        public AdViewLoadConfigBuilder withAdListener(AdListener listener) {
            this.listener = listener;
            return this;
        }

        public AdViewLoadConfig build() {
            return new AdViewLoadConfig(listener);
        }
    }
}
