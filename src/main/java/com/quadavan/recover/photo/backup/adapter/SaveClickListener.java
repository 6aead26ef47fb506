package com.quadavan.recover.photo.backup.adapter;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Toast;

class SaveClickListener implements View.OnClickListener {
    final RecoverableAdapter adapter;
    final int position;
    final RecoverableAdapter.RecoverableHolder holder;

    SaveClickListener(RecoverableAdapter adapter, int position, RecoverableAdapter.RecoverableHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // Decodes the row's file once; the same bitmap feeds both copies below.
        Bitmap bitmap = BitmapFactory
                .decodeFile(RecoverableAdapter.path + "/" + adapter.items.get(position));
        // First copy goes to the app folder under a random name; the second is inserted into
        // MediaStore with a fixed title and description.
        // A file that does not decode, or a failed write or insert, is told as not saved.
        boolean saved = adapter.saveBitmap(bitmap);
        adapter.savedImagePath = MediaStore.Images.Media.insertImage(
                holder.itemView.getContext().getContentResolver(), bitmap, "demo_image", "demo_image");
        adapter.savedImageUri = adapter.savedImagePath == null ? null : Uri.parse(adapter.savedImagePath);
        Toast.makeText(holder.itemView.getContext(), saved && adapter.savedImageUri != null
                ? "Image Saved Successfully" : "Image Not Saved", Toast.LENGTH_LONG).show();
    }
}
