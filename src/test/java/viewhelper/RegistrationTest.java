/*
 * Drives the splash's registration against a local HTTP server whose reply each test sets. A valid
 * answer is stored in shared preferences and AppConfig and leads to the main screen, while a false
 * status shows the promo dialog instead. An unreachable server or an unparsable reply still leads
 * to the main screen. splash, started and await come from SplashTest.
 */
package viewhelper;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static viewhelper.SplashTest.*;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.TextView;
import com.quadavan.recover.photo.backup.Backup_Silver_MainActivity;
import com.quadavan.recover.photo.backup.R;
import com.sun.net.httpserver.HttpServer;
import java.io.OutputStream;
import java.net.*;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RegistrationTest {
    /**
     * One app entry whose title holds an HTML entity, which the parser must turn back into an
     * ampersand.
     */
    private static final String APP = "{'code':1,'title':'A &amp; B','packagename':'p.a','imgpath':'i','buttoncolor':'c'}";
    private HttpServer server;
    /**
     * These are volatile because the server's handler thread writes body and reads answer, while
     * the test thread does the reverse.
     */
    private volatile String answer;
    private volatile String body;

    @Before
    public void setUp() throws Exception {
        // AppConfig's lists and flags are static, so each test starts with empty lists, ads and
        // app on, and no sharing text.
        AppConfig.appList.clear();
        AppConfig.specialAppList.clear();
        AppConfig.appEnabled = true;
        AppConfig.adsEnabled = true;
        AppConfig.sharingText = "";
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", ex -> {
            // Reads the whole request body as one token, since the delimiter matches only the
            // start of the input.
            body = new Scanner(ex.getRequestBody(), "UTF-8").useDelimiter("\\A").next();
            byte[] out = answer.getBytes(StandardCharsets.UTF_8);
            ex.sendResponseHeaders(200, out.length);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(out);
            }
        });
        server.start();
        // The system property points the registration request at the local server.
        System.setProperty("appserver.url", "http://127.0.0.1:" + server.getAddress().getPort() + "/reg");
        // Grants exactly the permissions the splash asks for, so no permission request holds it
        // up.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(new Backup_Silver_AutoSplashActivity().permissions);
    }

    @After
    public void tearDown() {
        server.stop(0);
        System.clearProperty("appserver.url");
    }

    private static String answer(boolean status) {
        // Single quotes are swapped to double quotes at the end to make valid JSON. applist has
        // one entry and specialapplist has two, and status decides between the main screen and the
        // promo dialog.
        return ("{'success':true,'applist':[" + APP + "],'specialapplist':[" + APP + "," + APP + "],"
                + "'sharingText':'Share me','changeAdsStatus':true,'adsStatus':false,'privacyurl':'http://p',"
                + "'status':" + status + ",'newApplink':'http://new.app','accountLink':'http://acc',"
                + "'adsBanner':'b1','adsFull':'f1','adsNative':'n1','adsAccountId':'a1'}").replace('\'', '"');
    }

    @Test
    public void registersStoresSettingsAndOpensMain() throws Exception {
        answer = answer(true);
        Activity a = splash();
        Intent next = await(() -> started(a), 5000);
        assertEquals(Backup_Silver_MainActivity.class.getName(), next.getComponent().getClassName());
        // The body is form-encoded, and wrapping it in ampersands makes each check match a whole
        // name=value pair. An empty fcmRegId is expected.
        for (String f : new String[] {"fcmRegId=", "accountCode=8", "applicationCode=619", "deviceId=" + URLEncoder.encode(AppConfig.deviceId, "UTF-8")}) {
            assertTrue(body, ("&" + body + "&").contains("&" + f + "&"));
        }
        assertEquals(1, AppConfig.appList.size());
        assertEquals("A & B", AppConfig.appList.get(0).getTitle());
        assertEquals(2, AppConfig.specialAppList.size());
        SharedPreferences p = a.getSharedPreferences("MyPREFERENCES", 0);
        assertEquals("Share me", p.getString("sharingText", null));
        // adsStatus false is stored in the preferences and also switches ads off in AppConfig.
        assertFalse(p.getBoolean("adsStatus", true));
        assertTrue(p.getBoolean("appStatus", false));
        assertEquals("http://p", p.getString("accountPrivacyUrl", null));
        assertEquals("http://new.app", p.getString("newAppLink", null));
        assertEquals("b1", p.getString("bannerAds", null));
        assertEquals("http://acc", p.getString("accountLink", null));
        assertFalse(AppConfig.adsEnabled);
        assertEquals("f1", AppConfig.fullAdId);
    }

    @Test
    public void disabledAppShowsPromoWhoseUpgradeOpensNewLink() throws Exception {
        // A false status keeps the main screen from starting and shows the promo dialog with the
        // sharing text.
        answer = answer(false);
        Activity a = splash();
        Dialog d = await(ShadowDialog::getLatestDialog, 5000);
        assertEquals("Share me", ((TextView) d.findViewById(R.id.txt_info)).getText().toString());
        assertNull(started(a));
        d.findViewById(R.id.btn_upgrade).performClick();
        Intent view = started(a);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("http://new.app", view.getDataString());
    }

    @Test
    public void unreachableServerGoesOnToMainWithCachedSettings() throws Exception {
        // Binding port 0 and then closing the socket leaves a local port with nothing listening,
        // so the request fails to connect.
        try (ServerSocket s = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"))) {
            System.setProperty("appserver.url", "http://127.0.0.1:" + s.getLocalPort() + "/reg");
        }
        // When the server cannot be reached, the cached sharing text must be loaded from the
        // preferences.
        RuntimeEnvironment.getApplication().getSharedPreferences("MyPREFERENCES", 0).edit()
                .putString("sharingText", "cached").commit();
        Activity a = splash();
        Intent next = await(() -> started(a), 5000);
        assertEquals(Backup_Silver_MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("cached", AppConfig.sharingText);
        assertTrue(a.isFinishing());
    }

    @Test
    public void brokenAnswerToastsDatabaseProblemAndGoesOnToMain() throws Exception {
        // A reply that is not JSON makes the splash toast a database problem and show no dialog,
        // yet it still opens the main screen.
        answer = "not json";
        Activity a = splash();
        assertEquals("Database Problem!", await(ShadowToast::getTextOfLatestToast, 5000));
        assertEquals(Backup_Silver_MainActivity.class.getName(), await(() -> started(a), 5000).getComponent().getClassName());
        assertNull(ShadowDialog.getLatestDialog());
    }
}
