// Stand-in for the Facebook Audience Network ads SDK (an ad service, not rebuilt here): only what
// this project calls. Every load answers "No fill", as the real SDK does with no ad server.
package com.facebook.ads;

import android.os.Handler;
import android.os.Looper;

/**
 * Holds only a message, while the SDK's AdError also carries a numeric error code.
 */
public class AdError {
    private final String errorMessage;

    public AdError(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    /** The answer to every load: later, on the main looper, as a real request would come back. */
    static void noFill(final Ad ad, final AdListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onError(ad, new AdError("No fill"));
            }
        });
    }
}
