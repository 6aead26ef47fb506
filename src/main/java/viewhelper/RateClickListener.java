/*
 * Uses the running app's own package name. ExitScreenTest shows openStorePage falling back to the
 * web store page when no app handles the store URI.
 */
package viewhelper;

import android.view.View;

/**
 * Opens this app's own store page so the user can rate it.
 */
class RateClickListener implements View.OnClickListener {
    final Backup_Silvermedia_ExitActivity activity;

    RateClickListener(Backup_Silvermedia_ExitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        AppConfig.openStorePage(this.activity, this.activity.getPackageName());
    }
}
