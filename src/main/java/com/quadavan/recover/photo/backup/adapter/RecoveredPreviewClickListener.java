/*
 * Shows the bound row's picture in a full-screen dialog with a transparent background. It decodes
 * the file afresh from RecoveredAdapter's static folder at the position stored when the row was
 * bound.
 */
package com.quadavan.recover.photo.backup.adapter;

import android.app.Dialog;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ImageView;

import com.quadavan.recover.photo.backup.R;

class RecoveredPreviewClickListener implements View.OnClickListener {
    final RecoveredAdapter adapter;
     final RecoveredAdapter.RecoveredHolder holder;
     final int position;

    RecoveredPreviewClickListener(RecoveredAdapter adapter, RecoveredAdapter.RecoveredHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Dialog dialog = new Dialog(holder.itemView.getContext());
        View view = adapter.activity.getLayoutInflater().inflate(R.layout.backup_silver_backup_silver_preview_item, null, false);
        dialog.setContentView(view);
        // -1 is MATCH_PARENT, so both dimensions fill the window.
        dialog.getWindow().setLayout(-1, -1);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        ((ImageView) view.findViewById(R.id.image_preview)).setImageBitmap(BitmapFactory.decodeFile(RecoveredAdapter.path + "/" + adapter.items.get(position)));
        dialog.show();
    }
}
