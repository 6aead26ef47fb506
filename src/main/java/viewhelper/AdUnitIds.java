package viewhelper;

/**
 * Static ad settings shared across screens. adInitialized starts false and interstitialAd starts
 * null.
 */
public class AdUnitIds {
    public static String appId = "YOUR_ADMOB_APP_ID";
    public static String bannerAdUnitId = "YOUR_ADMOB_BANNER_AD_UNIT_ID";
    public static com.google.android.gms.ads.InterstitialAd interstitialAd = null;
    public static String interstitialAdUnitId = "YOUR_ADMOB_INTERSTITIAL_AD_UNIT_ID";
    public static boolean adInitialized = false;

    public static String testBannerUnitId = "ca-app-pub-3940256099942544/6300978111";
    public static String testInterstitialUnitId = "ca-app-pub-3940256099942544/1033173712";

}
