/*
 * Shares the bound row's picture through the system chooser. It decodes the file, re-encodes it as
 * a PNG in the app's backup folder under one fixed name, and attaches that file's Uri to a send
 * intent. Each share overwrites the same file.
 */
package com.quadavan.recover.photo.backup.adapter;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;

class RecoveredShareClickListener implements View.OnClickListener {
     final RecoveredAdapter adapter;
     final int position;
     final RecoveredAdapter.RecoveredHolder holder;

    RecoveredShareClickListener(RecoveredAdapter adapter, int position, RecoveredAdapter.RecoveredHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        Bitmap bitmap = BitmapFactory.decodeFile(RecoveredAdapter.path + "/" + adapter.items.get(position));
        File myDir = new File( Environment.getExternalStorageDirectory().getAbsolutePath() + "/Photo Backup And Recovery/");
        myDir.mkdirs();
        File f = new File(myDir, "sample_wallpaper" + ".png");
        try {
            Intent share = new Intent(Intent.ACTION_SEND);
            share.setType("image/jpeg");
            share.putExtra(Intent.EXTRA_TEXT, "http://www.google.com");
            FileOutputStream fos = new FileOutputStream(f);
            try {
                // A null bitmap from a failed decode throws here; finally still closes the stream,
                // and the outer catch shows the not-shared toast.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
                fos.flush();
            } finally {
                fos.close();
            }
            // The stream is attached only after the write completes, so the chooser is never
            // opened after a failed write.
            share.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(f));
            holder.itemView.getContext().startActivity(Intent.createChooser(share, "Share Image"));
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(holder.itemView.getContext(), "Image Not Shared", Toast.LENGTH_LONG).show();
        }
    }
}
