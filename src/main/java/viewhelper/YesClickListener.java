/*
 * finishAffinity finishes this activity and every activity below it in the task with the same
 * affinity, so no screen is left to return to.
 */
package viewhelper;

import android.view.View;

/**
 * Closes the app: the exit screen and every screen below it.
 */
class YesClickListener implements View.OnClickListener {
    final Backup_Silvermedia_ExitActivity activity;

    YesClickListener(Backup_Silvermedia_ExitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.finishAffinity();
    }
}
