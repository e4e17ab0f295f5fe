// Stand-in for the Facebook Audience Network ads SDK (an ad service, not rebuilt here): only what
// this project calls. Every load answers "No fill", as the real SDK does with no ad server.
package com.facebook.ads;

import android.content.Context;
import android.widget.LinearLayout;

/**
 * Unlike the SDK's view, it ignores its ad and layout and shows no AdChoices icon.
 */
public class AdOptionsView extends LinearLayout {

    public enum Orientation {
        HORIZONTAL
    }

    public AdOptionsView(Context context, NativeAdBase ad, NativeAdLayout layout) {
        super(context);
    }

    public AdOptionsView(Context context, NativeAdBase ad, NativeAdLayout layout, Orientation orientation, int iconSizeDp) {
        super(context);
    }
}
