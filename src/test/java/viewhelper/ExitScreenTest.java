/*
 * Tests the exit screen. A local HTTP server serves the icons, and AppConfig.appList is filled
 * with two apps whose image URLs point at it. The tests check the grid, the store page a cell
 * opens, the rate button with and without a store app, and the No, Yes and Back choices.
 */
package viewhelper;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import com.quadavan.recover.photo.backup.Backup_Silver_MainActivity;
import com.quadavan.recover.photo.backup.R;
import com.sun.net.httpserver.HttpServer;
import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ExitScreenTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private HttpServer server;

    @Before
    public void apps() throws Exception {
        // Every path gets the same 4 by 4 PNG, so both icons load.
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        // Port 0 lets the system pick a free port, which is read back below to build the icon
        // URLs.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", ex -> {
            ex.sendResponseHeaders(200, png.size());
            try (OutputStream os = ex.getResponseBody()) {
                png.writeTo(os);
            }
        });
        server.start();
        String images = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        // appList is static, so it is cleared before the two test apps are added.
        AppConfig.appList.clear();
        AppConfig.appList.add(new AppItem(1, "One", "p.one", images + "1.png", "#fff"));
        AppConfig.appList.add(new AppItem(2, "Two", "p.two", images + "2.png", "#fff"));
    }

    @After
    public void stopServer() {
        // Stops without waiting for open exchanges.
        server.stop(0);
    }

    private Activity exit() {
        return Robolectric.buildActivity(Backup_Silvermedia_ExitActivity.class).setup().get();
    }

    private String clickAndGetUri(Activity a, int id) {
        a.findViewById(id).performClick();
        return shadowOf(a).getNextStartedActivity().getDataString();
    }

    @Test
    public void gridShowsAppsAndCellOpensItsStorePage() throws Exception {
        Activity a = exit();
        // Idling lets the grid lay out its two cells.
        shadowOf(Looper.getMainLooper()).idle();
        GridView grid = a.findViewById(R.id.grid_view);
        assertEquals(2, grid.getChildCount());
        assertEquals("Two", ((TextView) grid.getChildAt(1).findViewById(R.id.txt_title)).getText().toString());
        ImageView image = grid.getChildAt(1).findViewById(R.id.iv);
        // The icon arrives from the server after the cell is shown, so it is awaited with a 5000
        // limit rather than read at once.
        assertNotNull(SplashTest.await(image::getDrawable, 5000));
        grid.getChildAt(1).performClick();
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, i.getAction());
        // The cell's tag carries p.two, which becomes the id parameter of the store URI.
        assertEquals("market://details?id=p.two", i.getDataString());
    }

    @Test
    public void rateOpensOwnStorePageOrWebPageWithoutStoreApp() {
        Activity a = exit();
        // With no handler registered, the store URI is the one started.
        assertEquals("market://details?id=com.quadavan.recover.photo.backup", clickAndGetUri(a, R.id.rate));
        String web = "https://play.google.com/store/apps/details?id=com.quadavan.recover.photo.backup";
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(web)), browser);
        // A browser is registered for the web URL only and activity checks are turned on, so the
        // store intent no longer resolves and the second click falls back to the web page.
        shadowOf(app).checkActivities(true);
        assertEquals(web, clickAndGetUri(a, R.id.rate));
    }

    @Test
    public void noReturnsToMainYesClosesBackStays() {
        Activity no = exit();
        no.findViewById(R.id.no).performClick();
        assertEquals(Backup_Silver_MainActivity.class.getName(), shadowOf(no).getNextStartedActivity().getComponent().getClassName());
        // No goes back to the main screen and closes the exit screen.
        assertTrue(no.isFinishing());
        Activity yes = exit();
        yes.findViewById(R.id.yes).performClick();
        assertTrue(yes.isFinishing());
        // Yes closes the app without starting anything.
        assertNull(shadowOf(yes).getNextStartedActivity());
        Activity back = exit();
        back.onBackPressed();
        // Back is taken over, so the exit screen stays until a button is used.
        assertFalse(back.isFinishing());
    }
}
