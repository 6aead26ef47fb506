// Stand-in for the Facebook Audience Network SDK, which no registry serves: there is no ad
// network here, so no ad ever loads and nothing is shown.
package com.facebook.ads;

/**
 * Declares the callbacks itself; the SDK's interface gets onError and onAdLoaded by extending
 * AdListener.
 */
public interface InterstitialAdListener {
    void onInterstitialDisplayed(Ad ad);

    void onInterstitialDismissed(Ad ad);

    void onError(Ad ad, AdError adError);

    void onLoggingImpression(Ad ad);

    void onAdLoaded(Ad ad);

    void onAdClicked(Ad ad);
}
