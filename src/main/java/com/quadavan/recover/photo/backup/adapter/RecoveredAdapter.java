/*
 * Lists the image files named in items from the folder in path as rows; each row has a
 * tap-to-preview picture, a share button and a delete button. path and currentBitmap are static,
 * so the adapter built last sets the folder that the preview and share listeners read. Deleting
 * removes the file from the app's Photo Backup And Recovery folder and then the row.
 */
package com.quadavan.recover.photo.backup.adapter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.quadavan.recover.photo.backup.R;

import java.io.File;
import java.util.ArrayList;

public class RecoveredAdapter extends RecyclerView.Adapter<RecoveredAdapter.RecoveredHolder> {
    public ArrayList<String> items;
    public static String path;
    Activity activity;
    public static Bitmap currentBitmap;

    public RecoveredAdapter(ArrayList<String> items, String path, FragmentActivity activity) {
        this.items = items;
        this.activity = activity;
        this.path = path;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public RecoveredHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecoveredHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.backup_silver_photo_recovered_adapter_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecoveredHolder holder, int position) {
        // Each bind decodes the whole file; a null result from a missing or undecodable file
        // leaves the row image empty.
        currentBitmap = BitmapFactory.decodeFile(this.path + "/" + this.items.get(position));
        holder.photo.setImageBitmap(currentBitmap);
        // position is fixed at bind time for preview and share, while delete reads it from the
        // holder when clicked.
        holder.photo.setOnClickListener(new RecoveredPreviewClickListener(this, holder, position));
        holder.shareButton.setOnClickListener(new RecoveredShareClickListener(this, position, holder));
    }

    public class RecoveredHolder extends RecyclerView.ViewHolder {
        ImageView photo;
        private final ImageView deleteButton;
        private final ImageView shareButton;

        public RecoveredHolder(View view) {
            super(view);
            this.photo = view.findViewById(R.id.photo_recovered_adapter_image);
            this.deleteButton = view.findViewById(R.id.delete);
            this.shareButton = view.findViewById(R.id.share);
            this.deleteButton.setOnClickListener(new RecoveredDeleteClickListener(this, RecoveredAdapter.this));
        }
    }

    public void removeItem(int position) {
        // The file is looked up in the fixed backup folder, not in path, so both must name the
        // same folder for the shown picture to be the one deleted.
        File dir = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/Photo Backup And Recovery/");
        File file = new File(dir, this.items.get(position));
        if (file.exists()) {
            file.delete();
        }
        this.items.remove(position);
        // items is shrunk before the notify calls run, so notifyItemRangeChanged receives the new size.
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, this.items.size());
    }
}
