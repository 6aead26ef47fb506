package viewhelper;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Toast;

import com.android.volley.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles the registration response. It fills the promo lists, caches the server settings in
 * preferences and then routes to the main screen or the promo dialog.
 */
final class AppListResponseListener implements Response.Listener<String> {
    final Context context;

    AppListResponseListener(Context context) {
        this.context = context;
    }

    @Override
    public void onResponse(String response) {
        SharedPreferences.Editor editor = this.context.getSharedPreferences(AppConfig.PREF_NAME, Context.MODE_PRIVATE).edit();
        try {
            // If "success", "applist" or "specialapplist" is missing, a JSONException shows a
            // toast. Entries added before the failure stay, and the app goes on to the main screen
            // with the cached settings, as on a network failure.
            JSONObject jObj = new JSONObject(response);
            boolean status = jObj.getBoolean("success");
            JSONArray apps = jObj.getJSONArray("applist");
            // The lists are appended to and never cleared, so a repeated response duplicates the
            // entries.
            for (int i = 0; i < apps.length(); i++) {
                AppConfig.appList.add(AppConfig.parseAppItem(apps.getJSONObject(i)));
            }
            JSONArray specialApps = jObj.getJSONArray("specialapplist");
            for (int i = 0; i < specialApps.length(); i++) {
                AppConfig.specialAppList.add(AppConfig.parseAppItem(specialApps.getJSONObject(i)));
            }
            // When success is false, the lists are still filled, but no settings are stored and the
            // app goes on with the cached ones.
            if (status) {
                String sharingText = jObj.getString(AppConfig.SHARING_TEXT);
                boolean changeAdsStatus = jObj.getBoolean(AppConfig.CHANGE_ADS_STATUS);
                boolean adsStatus = jObj.getBoolean(AppConfig.ADS_STATUS);
                String accountPrivacyUrl = jObj.getString(AppConfig.ACCOUNT_PRIVACY_URL);
                boolean appStatus = jObj.getBoolean(AppConfig.APP_STATUS);
                String newAppLink = jObj.getString(AppConfig.NEW_APP_LINK);
                editor.putString(AppConfig.PREF_ACCOUNT_PRIVACY_URL, accountPrivacyUrl);
                editor.putBoolean(AppConfig.PREF_ADS_STATUS, adsStatus);
                editor.putBoolean(AppConfig.PREF_APP_STATUS, appStatus);
                editor.putString(AppConfig.PREF_NEW_APP_LINK, newAppLink);
                editor.putBoolean(AppConfig.PREF_CHANGE_ADS_STATUS, changeAdsStatus);
                // An empty sharing text keeps the previously stored one.
                if (!sharingText.isEmpty()) {
                    editor.putString(AppConfig.PREF_SHARING_TEXT, sharingText);
                    AppConfig.sharingText = sharingText;
                }
                if (changeAdsStatus) {
                    // If any ad key is missing, IDs read before it stay in memory, but none are
                    // written, because the puts come after all the reads, and the stored change
                    // flag keeps its old value.
                    try {
                        AppConfig.bannerAdId = jObj.getString(AppConfig.BANNER_ADS);
                        AppConfig.fullAdId = jObj.getString(AppConfig.FULL_ADS);
                        AppConfig.nativeAdId = jObj.getString(AppConfig.NATIVE_ADS);
                        AppConfig.accountIdAds = jObj.getString(AppConfig.ACCOUNT_ID_ADS);
                        editor.putString(AppConfig.PREF_BANNER_ADID, AppConfig.bannerAdId);
                        editor.putString(AppConfig.PREF_FULL_ADID, AppConfig.fullAdId);
                        editor.putString(AppConfig.PREF_NATIVE_ADID, AppConfig.nativeAdId);
                        editor.putString(AppConfig.PREF_ACCOUNTID_ADV, AppConfig.accountIdAds);
                    } catch (Exception ex) {
                        editor.putBoolean(AppConfig.PREF_CHANGE_ADS_STATUS, this.context.getSharedPreferences(AppConfig.PREF_NAME, Context.MODE_PRIVATE).getBoolean(AppConfig.PREF_CHANGE_ADS_STATUS, false));
                    }
                }
                // A missing accountLink throws here. The puts queued so far are still committed in
                // the finally block.
                AppConfig.accountLink = jObj.getString(AppConfig.ACCOUNT_LINK);
                editor.putString(AppConfig.PREF_ACCOUNT_LINK, AppConfig.accountLink);
                AppConfig.adsEnabled = adsStatus;
                // Saved before navigating, as proceedToMain reloads the settings from the preferences.
                editor.commit();
                if (!appStatus) {
                    AppConfig.appEnabled = appStatus;
                    AppConfig.newAppLink = newAppLink;
                    AppConfig.showPromoDialog(this.context, AppConfig.sharingText, AppConfig.newAppLink);
                } else {
                    AppConfig.proceedToMain(this.context);
                }
            } else {
                AppConfig.proceedToMain(this.context);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            Toast.makeText(this.context, "Database Problem!", Toast.LENGTH_LONG).show();
            AppConfig.proceedToMain(this.context);
        } finally {
            // The commit runs after both success and parse failure, so values that were only
            // partly read are still saved.
            editor.commit();
        }
    }
}
