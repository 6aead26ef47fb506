package viewhelper;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

final class InterstitialLoadListener implements InterstitialAdListener {
    InterstitialLoadListener() {
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
    }

    /**
     * The loading dialog may be null or already gone, so a failure to dismiss it is ignored.
     */
    @Override
    public void onError(Ad ad, AdError adError) {
        try {
            AppConfig.loadingDialog.dismiss();
        } catch (Exception ex) {
        }
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // Only the current interstitial is shown; a load event from an ad that was replaced in the
        // meantime is ignored.
        if (ad == AppConfig.interstitialAd) {
            AppConfig.interstitialAd.show();
            try {
                AppConfig.loadingDialog.dismiss();
            } catch (Exception ex) {
            }
        }
    }

    @Override
    public void onAdClicked(Ad ad) {
    }
}
