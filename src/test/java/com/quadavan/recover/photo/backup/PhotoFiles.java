/*
 * Helpers shared by the photo screen tests. They create folders and small pictures on the emulated
 * external storage, read a file's first two bytes, and lay out a screen's RecyclerView so its rows
 * exist as child views.
 */
package com.quadavan.recover.photo.backup;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

final class PhotoFiles {
    static File dir(String name) {
        File d = new File(Environment.getExternalStorageDirectory(), name);
        d.mkdirs();
        return d;
    }

    static File write(File dir, String name, Bitmap.CompressFormat format) throws Exception {
        File f = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            // Writes an 8 by 6 picture; the tests check for the width 8 after decoding.
            Bitmap.createBitmap(8, 6, Bitmap.Config.ARGB_8888).compress(format, 90, out);
        }
        return f;
    }

    static int magic(File f) throws Exception {
        try (FileInputStream in = new FileInputStream(f)) {
            // Puts the first byte in the high half of the result; an empty file gives -1, because
            // -1 << 8 | -1 is -1.
            return in.read() << 8 | in.read();
        }
    }

    static RecyclerView list(Activity a) {
        RecyclerView rv = a.findViewById(R.id.recycler_view);
        // Measuring and laying out fills the list with row views. Before this, getChildCount stays
        // 0.
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 2000);
        return rv;
    }

    static void click(Activity a, int row, int id) {
        list(a).getChildAt(row).findViewById(id).performClick();
    }
}
