/*
 * Shows each file name in items as a row whose picture is decoded from the folder in path. Binding
 * wires each row's photo to a full-screen preview and its recover button to a listener that saves
 * a copy through saveBitmap. The row's delete button is set once per holder and calls removeItem.
 * path and currentBitmap are static, so the newest adapter's constructor sets the folder every
 * listener reads, and currentBitmap holds only the last bitmap bound.
 */
package com.quadavan.recover.photo.backup.adapter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.quadavan.recover.photo.backup.R;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Random;

public class RecoverableAdapter extends RecyclerView.Adapter<RecoverableAdapter.RecoverableHolder> {
    public ArrayList<String> items;
    public static String path;
    Activity activity;
    public static Bitmap currentBitmap;
    /**
     * Filled by SaveClickListener after a MediaStore insert: the returned string and its parsed
     * Uri, both null when the insert fails.
     */
    String savedImagePath;
    Uri savedImageUri;

    public RecoverableAdapter(ArrayList<String> items, String path, FragmentActivity activity) {
        this.items = items;
        this.activity = activity;
        this.path = path;
    }


    /**
     * Writes the bitmap as JPEG at quality 90 to Image-N.jpg, N in 0..9999, for example
     * Image-4821.jpg. A taken N moves on to the next free number, so an earlier copy is replaced
     * only when all 10000 names are taken.
     * Returns false, leaving no file, when the bitmap is null or the write fails.
     */
    boolean saveBitmap(Bitmap bitmap) {
        String ex_storage = Environment.getExternalStorageDirectory().toString();
        File myDir = new File(ex_storage + "/Photo Backup And Recovery/");
        // mkdirs() returns false when the folder already exists; the result is ignored, and a real
        // failure shows up as an exception in the write below.
        myDir.mkdirs();
        Random generator = new Random();
        int n = 10000;
        n = generator.nextInt(n);
        String fname = "Image-" + n + ".jpg";
        File file = new File(myDir, fname);
        // Probes onward from the random start, wrapping 9999 to 0; e.g. start 9998 with 9998 and
        // 9999 taken ends at Image-0.jpg.
        for (int i = 0; i < 10000 && file.exists(); i++) {
            n = (n + 1) % 10000;
            file = new File(myDir, "Image-" + n + ".jpg");
        }
        if (file.exists()) file.delete();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            out.flush();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            file.delete();
            return false;
        }
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public RecoverableHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecoverableHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.backup_silver_photo_recoverable_adapter_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecoverableHolder holder, int position) {
        // Decodes the full file on every bind; decodeFile returns null for a missing or
        // undecodable file, and the row then shows no image.
        currentBitmap = BitmapFactory.decodeFile(path + "/" + items.get(position));
        holder.photo.setImageBitmap(currentBitmap);
        // position is captured at bind time, so these two listeners keep it until the row is bound
        // again.
        holder.photo.setOnClickListener(new RecoverablePreviewClickListener(this, holder, position));
        holder.recoverButton.setOnClickListener(new SaveClickListener(this, position, holder));
    }

    public void removeItem(int position) {
        // Removes the same-named file from DCIM/.thumbnails on external storage, if it exists, and
        // then the row.
        File outDir = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/DCIM/.thumbnails/");
        File filePath = new File(outDir, items.get(position));
        if(filePath.exists()){
            filePath.delete();
        }
        // items is shrunk before the notify calls, so notifyItemRangeChanged receives the new size.
        items.remove(position);
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, items.size());
    }

    public class RecoverableHolder extends RecyclerView.ViewHolder {
        ImageView photo;
        private final ImageView deleteButton;
        private final ImageView recoverButton;

        public RecoverableHolder(View view) {
            super(view);
            photo = view.findViewById(R.id.photo_recoverable_adapter_image);
            deleteButton = view.findViewById(R.id.delete);
            recoverButton = view.findViewById(R.id.recover);
            // Set once per holder rather than on each bind, so the delete listener reads the
            // holder's current position when clicked instead of a stored one.
            deleteButton.setOnClickListener(new RecoverableDeleteClickListener(this, RecoverableAdapter.this));
        }
    }
}
