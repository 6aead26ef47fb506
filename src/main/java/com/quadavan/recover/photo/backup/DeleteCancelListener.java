/*
 * Handles the No button of the delete confirmation dialog; it does nothing, so the dialog just
 * closes with no file touched.
 */
package com.quadavan.recover.photo.backup;

import android.content.DialogInterface;

class DeleteCancelListener implements DialogInterface.OnClickListener {
    final DeleteClickListener parent;

    DeleteCancelListener(DeleteClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

    }
}
