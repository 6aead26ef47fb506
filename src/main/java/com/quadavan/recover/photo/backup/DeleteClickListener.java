package com.quadavan.recover.photo.backup;

import android.app.AlertDialog;
import android.view.View;

/**
 * Asks the user to confirm before every picture the Recoverable screen lists is deleted.
 */
class DeleteClickListener implements View.OnClickListener {
    final Recoverable activity;

    DeleteClickListener(Recoverable activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        AlertDialog.Builder alertDialog = new AlertDialog.Builder(activity);

        // Setting Dialog Message
        alertDialog.setMessage("Are You Sure To Delete This Call Backup?");
        // Not cancelable, so back or an outside tap cannot close it; the user must answer Yes or
        // No.
        alertDialog.setCancelable(false);
        // Setting Positive "Yes" Button
        alertDialog.setPositiveButton("Yes",
                new DeleteConfirmListener(this));

        // Setting Negative "NO" Button
        alertDialog.setNegativeButton("No", new DeleteCancelListener(this));
        // Showing Alert Message
        alertDialog.create().show();
    }
}
