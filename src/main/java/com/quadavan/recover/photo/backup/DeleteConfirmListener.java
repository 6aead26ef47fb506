/*
 * Runs when the user confirms deleting all. It reaches the Recoverable screen through the
 * DeleteClickListener that built the dialog, removes each listed name from the adapter's folder,
 * then replaces the screen with a fresh instance.
 */
package com.quadavan.recover.photo.backup;

import android.content.DialogInterface;
import android.content.Intent;

import com.quadavan.recover.photo.backup.adapter.RecoverableAdapter;

import java.io.File;

/**
 * Attached to the Yes button of the delete confirmation: deletes every picture the Recoverable
 * screen lists, then starts the screen again so it reloads the folder.
 */
class DeleteConfirmListener implements DialogInterface.OnClickListener {
    final DeleteClickListener parent;

    DeleteConfirmListener(DeleteClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Recoverable activity = parent.activity;
        for (String name : activity.adapter.items) {
            new File(RecoverableAdapter.path, name).delete();
        }
        // Finishing and restarting, rather than editing the adapter, makes the new onCreate
        // re-read the folder.
        activity.finish();
        activity.startActivity(new Intent(activity, Recoverable.class));
    }
}
