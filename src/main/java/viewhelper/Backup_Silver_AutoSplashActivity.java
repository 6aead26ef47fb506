package viewhelper;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Toast;

import com.quadavan.recover.photo.backup.R;

@SuppressLint({"NewApi"})
public class Backup_Silver_AutoSplashActivity extends Activity {
    StartupChecker checker;
    public String[] permissions = {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};

    // When registration is needed, the request's listeners take over navigation, so the cached
    // settings below are not read on this path.
    void startApp() {
        if (this.checker.needsRegistration()) {
            AppConfig.registerDevice(this, "");
            return;
        }
        // Restores the settings that AppListResponseListener cached from the server; the defaults
        // apply on first run.
        SharedPreferences prefs = getSharedPreferences(AppConfig.PREF_NAME, MODE_PRIVATE);
        AppConfig.sharingText = prefs.getString(AppConfig.PREF_SHARING_TEXT, "");
        AppConfig.adsEnabled = prefs.getBoolean(AppConfig.PREF_ADS_STATUS, true);
        AppConfig.appEnabled = prefs.getBoolean(AppConfig.PREF_APP_STATUS, true);
        AppConfig.newAppLink = prefs.getString(AppConfig.PREF_NEW_APP_LINK, "");
        AppConfig.privacyUrl = prefs.getString(AppConfig.PREF_ACCOUNT_PRIVACY_URL, "");
        // Ad IDs are replaced only when the server flagged a change; otherwise the compiled-in
        // values stay.
        if (prefs.getBoolean(AppConfig.PREF_CHANGE_ADS_STATUS, false)) {
            AppConfig.bannerAdId = prefs.getString(AppConfig.PREF_BANNER_ADID, "");
            AppConfig.fullAdId = prefs.getString(AppConfig.PREF_FULL_ADID, "");
            AppConfig.nativeAdId = prefs.getString(AppConfig.PREF_NATIVE_ADID, "");
            AppConfig.accountIdAds = prefs.getString(AppConfig.PREF_ACCOUNTID_ADV, "");
        }
        if (!AppConfig.appEnabled) {
            AppConfig.showPromoDialog(this, AppConfig.sharingText, AppConfig.newAppLink);
        } else {
            new SplashDelayThread(this).start();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.backup_silver_activity_splash);
        this.checker = new StartupChecker(getApplicationContext());
        // Runtime permissions exist from API 23; below that they are granted at install. A result
        // of 0 means granted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && (checkSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED || checkSelfPermission("android.permission.READ_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED)) {
            requestPermissions(this.permissions, 1);
        } else {
            startApp();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Both storage permissions must be granted, in the order of the permissions array.
        // Otherwise a short toast shows and the request repeats after 2 s, for as long as it is
        // refused.
        if (grantResults.length > 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
            startApp();
            return;
        }
        Toast.makeText(getApplicationContext(), "Please Give Permission To Use Application", Toast.LENGTH_SHORT).show();
        new Handler().postDelayed(new RetryPermissionTask(this, permissions, requestCode), 2000);
    }
}
