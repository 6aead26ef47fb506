/*
 * Robolectric tests that drive the splash activity through its permission callback while the
 * network is shadowed as absent. They check three cases: a refusal shows a toast and asks again
 * two seconds later; a grant loads cached ad settings from the "MyPREFERENCES" preferences and
 * opens the main activity after about two seconds; and cached settings that disable the app show a
 * dialog instead. The started and await helpers let a test poll for the next launched activity
 * while advancing the main looper.
 */
package viewhelper;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.TextView;
import com.quadavan.recover.photo.backup.Backup_Silver_MainActivity;
import com.quadavan.recover.photo.backup.R;
import java.time.Duration;
import java.util.function.Supplier;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void offline() {
        // With no active network the splash has only its cached preferences to go on.
        shadowOf((ConnectivityManager) app.getSystemService("connectivity")).setActiveNetworkInfo(null);
        // AppConfig fields are statics that the splash overwrites (the grant test sees adsEnabled
        // turn false), so each test starts from the same values.
        AppConfig.appEnabled = true;
        AppConfig.adsEnabled = true;
        AppConfig.sharingText = "";
    }

    static Backup_Silver_AutoSplashActivity splash() {
        // setup() runs the lifecycle through resume, so the first permission request is already
        // recorded when this returns.
        return Robolectric.buildActivity(Backup_Silver_AutoSplashActivity.class).setup().get();
    }

    static Intent started(Activity a) {
        Intent i = shadowOf(a).getNextStartedActivity();
        // A permission request is recorded as a started intent, so such intents are skipped
        // recursively; the result is the first other launch, or null.
        return i != null && String.valueOf(i.getAction()).endsWith("REQUEST_PERMISSIONS") ? started(a) : i;
    }

    static <T> T await(Supplier<T> s, int ms) throws InterruptedException {
        T v = s.get();
        // Each round advances looper time by 20 ms and sleeps 20 ms of real time, so posted delays
        // fire. The loop ends on a non-null value or after ms of real time; a timeout returns
        // null, so 1500 ms advances the looper by about 1500 ms at most.
        for (long end = System.currentTimeMillis() + ms; v == null && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
            v = s.get();
        }
        return v;
    }

    @Test
    public void refusedPermissionToastsAndAsksAgainAfter2s() {
        Backup_Silver_AutoSplashActivity a = splash();
        PermissionsRequest first = shadowOf(a).getLastRequestedPermission();
        assertArrayEquals(a.permissions, first.requestedPermissions);
        // 0 is granted and -1 denied, so one refusal is enough to trigger the toast.
        a.onRequestPermissionsResult(1, a.permissions, new int[] {0, -1});
        assertEquals("Please Give Permission To Use Application", ShadowToast.getTextOfLatestToast());
        // 1900 ms is just short of the delay; adding 100 ms brings it to 2000 ms, which fires the
        // new request.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900));
        assertSame(first, shadowOf(a).getLastRequestedPermission());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        PermissionsRequest again = shadowOf(a).getLastRequestedPermission();
        assertNotSame(first, again);
        assertArrayEquals(a.permissions, again.requestedPermissions);
        assertEquals(1, again.requestCode);
    }

    @Test
    public void grantedOfflineReadsCachedSettingsAndOpensMainAfter2s() throws Exception {
        // commit() writes synchronously, so the values are stored before the activity reads them.
        app.getSharedPreferences("MyPREFERENCES", 0).edit().putBoolean("adsStatus", false)
                .putBoolean("changeAdsStatus", true).putString("bannerAds", "B").commit();
        Backup_Silver_AutoSplashActivity a = splash();
        a.onRequestPermissionsResult(1, a.permissions, new int[] {0, 0});
        assertFalse(AppConfig.adsEnabled);
        assertEquals("B", AppConfig.bannerAdId);
        // No launch happens in the first ~1.5 s; the second wait carries the clock past 2 s.
        assertNull(await(() -> started(a), 1500));
        Intent next = await(() -> started(a), 3000);
        assertEquals(Backup_Silver_MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(a.isFinishing());
    }

    @Test
    public void offlineWithAppDisabledShowsPromoDialog() throws Exception {
        app.getSharedPreferences("MyPREFERENCES", 0).edit().putBoolean("appStatus", false)
                .putString("sharingText", "Get the new app").commit();
        // A bare instance is built only to read its permissions array; granting beforehand means
        // no request is made.
        shadowOf(app).grantPermissions(new Backup_Silver_AutoSplashActivity().permissions);
        Activity a = splash();
        assertNull(shadowOf(a).getLastRequestedPermission());
        TextView info = ShadowDialog.getLatestDialog().findViewById(R.id.txt_info);
        assertEquals("Get the new app", info.getText().toString());
        // A disabled app never launches a next activity; it stays on the dialog.
        assertNull(await(() -> started(a), 2500));
    }
}
