/*
 * Closes the Recovered screen on click by finishing the activity it was built with.
 */
package com.quadavan.recover.photo.backup;

import android.view.View;

class FinishClickListener implements View.OnClickListener {
    final Recovered activity;

    FinishClickListener(Recovered activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
