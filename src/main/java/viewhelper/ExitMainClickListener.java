package viewhelper;

import android.content.Intent;
import android.view.View;

import com.quadavan.recover.photo.backup.Backup_Silver_MainActivity;

class ExitMainClickListener implements View.OnClickListener {
    final Backup_Silvermedia_ExitActivity activity;

    ExitMainClickListener(Backup_Silvermedia_ExitActivity activity) {
        this.activity = activity;
    }

    /**
     * Returns to the main screen. FLAG_ACTIVITY_CLEAR_TOP reuses an existing main instance and
     * clears the activities above it, then this screen finishes.
     */
    @Override
    public void onClick(View v) {
        Intent intent = new Intent(this.activity.getApplicationContext(), Backup_Silver_MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        this.activity.startActivity(intent);
        this.activity.finish();
    }
}
