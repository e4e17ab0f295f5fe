// Stand-in for the Facebook Audience Network ads SDK (an ad service, not rebuilt here): only what
// this project calls. Every load answers "No fill", as the real SDK does with no ad server.
package com.facebook.ads;

import android.content.Context;

public final class AudienceNetworkAds {

    private AudienceNetworkAds() {
    }

    /**
     * Returns nothing and does nothing, while the SDK's version returns an init settings builder.
     */
    public static void buildInitSettings(Context context) {
    }

    public static void initialize(Context context) {
    }
}
