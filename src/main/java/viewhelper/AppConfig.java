package viewhelper;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.Request;
import com.facebook.ads.AdSettings;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.CacheFlag;
import com.facebook.ads.InterstitialAd;
import com.quadavan.recover.photo.backup.Backup_Silver_MainActivity;
import com.quadavan.recover.photo.backup.R;

import java.net.NetworkInterface;
import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumSet;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Process-wide static state for server settings, ad objects and promo lists. Constants without the
 * PREF_ prefix are JSON field names in the server response; those with PREF_ are SharedPreferences
 * keys in PREF_NAME.
 */
public class AppConfig {
    public static final String ACCOUNT_CODE = "8";
    public static final String ACCOUNT_ID_ADS = "adsAccountId";
    public static final String ACCOUNT_LINK = "accountLink";
    public static final String ACCOUNT_PRIVACY_URL = "privacyurl";
    public static final String ADS_STATUS = "adsStatus";
    public static final String APP_CODE = "619";
    public static final String APP_STATUS = "status";
    public static final String BANNER_ADS = "adsBanner";
    public static final String CHANGE_ADS_STATUS = "changeAdsStatus";
    public static final String DATABASE_URL = "https://www.appserver.example/play/admin/json-register-user.php";
    public static final String FULL_ADS = "adsFull";
    public static final String NATIVE_ADS = "adsNative";
    public static final String NEW_APP_LINK = "newApplink";
    public static final String PREF_ACCOUNTID_ADV = "accountIdAds";
    public static final String PREF_ACCOUNT_LINK = "accountLink";
    public static final String PREF_ACCOUNT_PRIVACY_URL = "accountPrivacyUrl";
    public static final String PREF_ADS_STATUS = "adsStatus";
    public static final String PREF_APP_STATUS = "appStatus";
    public static final String PREF_BANNER_ADID = "bannerAds";
    public static final String PREF_CHANGE_ADS_STATUS = "changeAdsStatus";
    public static final String PREF_FULL_ADID = "fullAds";
    public static final String PREF_NATIVE_ADID = "nativeAds";
    public static final String PREF_NAME = "MyPREFERENCES";
    public static final String PREF_NEW_APP_LINK = "newAppLink";
    public static final String PREF_SHARING_TEXT = "sharingText";
    public static final String SHARING_TEXT = "sharingText";
    static AlertDialog loadingDialog;
    public static AdView bannerAdView = null;
    public static InterstitialAd interstitialAd = null;
    /**
     * While true, every ad load first calls addTestDevice.
     */
    public static boolean testMode = true;
    public static List<AppItem> appList = new ArrayList();
    public static List<AppItem> specialAppList = new ArrayList();
    public static List<AppItem> secondaryAppList = new ArrayList();
    public static RelativeLayout adContainer = null;
    static String deviceId = "";
    public static String sharingText = "";
    public static String newAppLink = "";
    static String reservedText = "";
    static String reservedLabel = "";
    static String reservedValue = "";
    public static String accountLink = "";
    public static String privacyUrl = "";
    public static String accountIdAds = "";
    public static String bannerAdId = "YOUR_FB_BANNER_PLACEMENT_ID";
    public static String fullAdId = "YOUR_FB_INTERSTITIAL_PLACEMENT_ID";
    public static String nativeAdId = "";
    public static boolean adsEnabled = true;
    public static boolean appEnabled = true;

    public static void addTestDevices() {
        if (testMode) {
            AdSettings.addTestDevice("");
        }
    }

    /**
     * The context must be an Activity whose layout contains R.id.adView. The previous banner is
     * destroyed first so only one exists. Tablets get a 90-high banner, others 50. Any exception
     * is logged, not thrown.
     */
    public static void loadBannerAd(Context context) {
        if (adsEnabled) {
            try {
                addTestDevices();
                if (bannerAdView != null) {
                    bannerAdView.destroy();
                    bannerAdView = null;
                }
                adContainer = (RelativeLayout) ((Activity) context).findViewById(R.id.adView);
                if (isNetworkAvailable(context)) {
                    boolean isTablet = context.getResources().getBoolean(R.bool.is_tablet);
                    bannerAdView = new AdView(context, bannerAdId, isTablet ? AdSize.BANNER_HEIGHT_90 : AdSize.BANNER_HEIGHT_50);
                    adContainer.addView(bannerAdView);
                    bannerAdView.loadAd();
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    public static void registerDevice(Context context, String fcmRegId) {
        // deviceId is set before the request is queued, so the form fields pick it up.
        deviceId = getWifiMacAddress(context);
        // The system property appserver.url, when set, points registration at another server.
        RegisterUserRequest strReq = new RegisterUserRequest(Request.Method.POST, System.getProperty("appserver.url", DATABASE_URL), new AppListResponseListener(context), new RegisterErrorListener(context));
        com.android.volley.toolbox.Volley.newRequestQueue(context).add(strReq);
    }

    /**
     * The context must be an Activity. An outside touch does not close the dialog, and the
     * transparent window background lets the layout's own shape show.
     */
    public static void showPromoDialog(final Context context, final String info, final String link) {
        final Dialog dialog = new Dialog((Activity) context);
        View view = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.backup_silver_helper_popup, null, false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(view);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        ((TextView) view.findViewById(R.id.txt_info)).setText(info);
        view.findViewById(R.id.btn_upgrade).setOnClickListener(new UpgradeClickListener(link, context));
        dialog.show();
    }

    /**
     * All five fields are required, otherwise JSONException is thrown. The title is HTML-decoded,
     * for example "A &amp; B" becomes "A & B".
     */
    static final AppItem parseAppItem(JSONObject innerObj) throws JSONException {
        return new AppItem(innerObj.getInt("code"), Html.fromHtml(innerObj.getString("title")).toString(), innerObj.getString("packagename"), innerObj.getString("imgpath"), innerObj.getString("buttoncolor"));
    }

    /**
     * A new interstitial is created only when a network is present, replacing and destroying the
     * old one. The listener shows it once loaded, with video assets cached.
     */
    public static void loadInterstitialAd(Context context) {
        if (adsEnabled) {
            try {
                addTestDevices();
                if (isNetworkAvailable(context)) {
                    if (interstitialAd != null) {
                        interstitialAd.destroy();
                        interstitialAd = null;
                    }
                    interstitialAd = new InterstitialAd(context, fullAdId);
                    interstitialAd.setAdListener(new InterstitialLoadListener());
                    interstitialAd.loadAd(EnumSet.of(CacheFlag.VIDEO));
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Returns false instead of throwing when no activity can handle the intent.
     */
    static boolean startActivitySafely(Context context, Intent intent) {
        try {
            context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }

    /**
     * Opens the store page of packageName, on the web when no store app takes it.
     */
    static void openStorePage(Context context, String packageName) {
        if (!startActivitySafely(context, new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)))) {
            startActivitySafely(context, new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
    }

    /**
     * Reloads the cached settings the same way the splash does. The context must be an Activity.
     * When the app is enabled, the caller's screen is finished after the main screen starts.
     */
    static void proceedToMain(Context context) {
        Activity activity = (Activity) context;
        SharedPreferences prefs = activity.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        sharingText = prefs.getString(PREF_SHARING_TEXT, "");
        adsEnabled = prefs.getBoolean(PREF_ADS_STATUS, true);
        appEnabled = prefs.getBoolean(PREF_APP_STATUS, true);
        newAppLink = prefs.getString(PREF_NEW_APP_LINK, "");
        privacyUrl = prefs.getString(PREF_ACCOUNT_PRIVACY_URL, "");
        if (prefs.getBoolean(PREF_CHANGE_ADS_STATUS, false)) {
            bannerAdId = prefs.getString(PREF_BANNER_ADID, "");
            fullAdId = prefs.getString(PREF_FULL_ADID, "");
            nativeAdId = prefs.getString(PREF_NATIVE_ADID, "");
            accountIdAds = prefs.getString(PREF_ACCOUNTID_ADV, "");
        }
        if (!appEnabled) {
            showPromoDialog(activity, sharingText, newAppLink);
        } else {
            activity.startActivity(new Intent(activity, Backup_Silver_MainActivity.class));
            activity.finish();
        }
    }

    /**
     * Returns "123" when wlan0 has no hardware address. With no wlan0 or on error it returns the
     * current deviceId unchanged.
     */
    public static String getWifiMacAddress(Context context) {
        try {
            for (NetworkInterface nif : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                if (nif.getName().equalsIgnoreCase("wlan0")) {
                    byte[] macBytes = nif.getHardwareAddress();
                    if (macBytes != null) {
                        StringBuilder address = new StringBuilder();
                        for (byte b : macBytes) {
                            // Each byte becomes hex with no leading zero, then a colon. For
                            // example, 0x0A and 0x1B give "a:1b:", and dropping the last character
                            // leaves "a:1b".
                            address.append(Integer.toHexString(b & 255) + ":");
                        }
                        if (address.length() > 0) {
                            address.deleteCharAt(address.length() - 1);
                        }
                        deviceId = address.toString();
                    } else {
                        return "123";
                    }
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return deviceId;
    }

    /**
     * True while the active network is connected or connecting; false when there is no active
     * network.
     */
    public static boolean isNetworkAvailable(Context yourContext) {
        ConnectivityManager cm = (ConnectivityManager) yourContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm.getActiveNetworkInfo() != null && cm.getActiveNetworkInfo().isConnectedOrConnecting();
    }
}
