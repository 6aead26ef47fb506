package viewhelper;

import android.content.Intent;

import com.quadavan.recover.photo.backup.Backup_Silver_MainActivity;

/**
 * Runs off the main thread and waits 2 s before opening the main screen. Any exception, including
 * an interrupt, is swallowed and leaves the splash open.
 */
class SplashDelayThread extends Thread {
    final Backup_Silver_AutoSplashActivity activity;

    SplashDelayThread(Backup_Silver_AutoSplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            Thread.sleep(2000);
            Intent intent = new Intent(this.activity.getApplicationContext(), Backup_Silver_MainActivity.class);
            // FLAG_ACTIVITY_CLEAR_TOP reuses an existing main instance and closes the activities
            // above it.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            this.activity.finish();
            this.activity.startActivity(intent);
        } catch (Exception ex) {
        }
    }
}
