/*
 * Opens a full-screen dialog with the picture for the position captured when the row was bound. It
 * decodes the file again from RecoverableAdapter's static folder instead of reusing the row's
 * bitmap.
 */
package com.quadavan.recover.photo.backup.adapter;

import android.app.Dialog;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ImageView;

import com.quadavan.recover.photo.backup.R;

class RecoverablePreviewClickListener implements View.OnClickListener {
    final RecoverableAdapter adapter;
    final RecoverableAdapter.RecoverableHolder holder;
    final int position;

    RecoverablePreviewClickListener(RecoverableAdapter adapter, RecoverableAdapter.RecoverableHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Dialog dialog = new Dialog(holder.itemView.getContext());
        View view = adapter.activity.getLayoutInflater().inflate(R.layout.backup_silver_backup_silver_preview_item, null, false);
        dialog.setContentView(view);
        // -1 is MATCH_PARENT for both width and height, so the dialog fills the window.
        dialog.getWindow().setLayout(-1, -1);
        // A ColorDrawable of 0 is fully transparent, which removes the dialog's default
        // background.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        ((ImageView) view.findViewById(R.id.image_preview)).setImageBitmap(BitmapFactory.decodeFile(RecoverableAdapter.path + "/" + adapter.items.get(position)));
        dialog.show();
    }
}
