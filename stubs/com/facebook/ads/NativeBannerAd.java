// Stand-in for the Facebook Audience Network ads SDK (an ad service, not rebuilt here): only what
// this project calls. Every load answers "No fill", as the real SDK does with no ad server.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

import java.util.List;

public class NativeBannerAd extends NativeAdBase {

    public NativeBannerAd(Context context, String placementId) {
    }

    /**
     * Registers nothing here, unlike the SDK.
     */
    public void registerViewForInteraction(View view, MediaView iconView, List<View> clickableViews) {
    }
}
