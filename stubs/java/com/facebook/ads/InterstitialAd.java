// Stand-in for the Facebook Audience Network SDK, which no registry serves: there is no ad
// network here, so no ad ever loads and nothing is shown.
package com.facebook.ads;

import android.content.Context;

import java.util.EnumSet;

/** An interstitial whose load always ends in onError: there is no ad to fill it. */
public class InterstitialAd implements Ad {
    InterstitialAdListener listener;

    public InterstitialAd(Context context, String placementId) {
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd(EnumSet<CacheFlag> cacheFlags) {
        if (listener != null) {
            // This call fires at once, on the caller's thread; the SDK reports only after its
            // network request.
            listener.onError(this, new AdError("No fill"));
        }
    }

    public void show() {
    }

    public void destroy() {
    }
}
