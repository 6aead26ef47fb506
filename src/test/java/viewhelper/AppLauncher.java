/*
 * Runs the launch path end to end. It grants the storage permissions, builds the splash and waits
 * until the splash starts another screen. It then builds that screen with the same intent and
 * saves a drawing of its window as a PNG file. Each step prints the name of the screen it reached.
 */
package viewhelper;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.time.Duration;

/**
 * Starts the app as Android would, under Robolectric: the launcher splash with the storage
 * permissions granted, then the screen it opens. Not a test; the README runs it with -Dtest.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {

    @Test
    public void start() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
        Activity splash = Robolectric.buildActivity(Backup_Silver_AutoSplashActivity.class).setup().get();
        System.out.println("Screen: " + splash.getClass().getName());
        Intent next = null;
        // Runs at most 500 rounds, each giving 20 ms of looper time plus 20 ms of real sleep,
        // about ten seconds of each. The real sleep gives background threads, such as a
        // registration request, time to answer.
        for (int i = 0; i < 500 && next == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
            next = shadowOf(splash).getNextStartedActivity();
        }
        if (next == null) {
            throw new IllegalStateException("the splash opened no screen");
        }
        Class<? extends Activity> screen = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
        // Passing the splash's intent keeps any extras it set for the next screen.
        Activity last = Robolectric.buildActivity(screen, next).setup().get();
        System.out.println("Screen: " + screen.getName());
        shadowOf(Looper.getMainLooper()).idle();
        View root = last.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size, so the file matches the screen as
        // drawn.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Saved target/screen.png");
    }
}
