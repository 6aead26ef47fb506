/*
 * Clears the app's backup folder on external storage and restarts the Recovered screen so it lists
 * the now-empty folder.
 */
package com.quadavan.recover.photo.backup;

import android.content.Intent;
import android.os.Environment;
import android.view.View;

import java.io.File;

class ClearAllClickListener implements View.OnClickListener {
    final Recovered activity;

    ClearAllClickListener(Recovered activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        File dir = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/Photo Backup And Recovery/");
        // list() gives null when the folder is missing or unreadable; nothing is deleted then, but
        // the screen still restarts.
        String[] children = dir.list();
        if (children != null) {
            for (int i = 0; i < children.length; i++) {
                new File(dir, children[i]).delete();
            }
        }

        Intent intent = new Intent(activity, Recovered.class);
        activity.finish();
        activity.startActivity(intent);
    }
}
