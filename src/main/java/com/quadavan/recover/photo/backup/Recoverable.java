/*
 * Builds the Recoverable screen. It lists the file names of the thumbnails folder and hands them,
 * with the path, to a RecoverableAdapter shown in the RecyclerView, then wires the delete-all
 * button. The adapter field is package-visible because DeleteConfirmListener reads its items, and
 * the two static helpers are shared with Recovered.
 */
package com.quadavan.recover.photo.backup;

import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.quadavan.recover.photo.backup.adapter.RecoverableAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

/**
 * Lists the pictures in DCIM/.thumbnails on external storage, the ones that can be recovered.
 */
public class Recoverable extends FragmentActivity {
    RecoverableAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.backup_silver_activity_recoverable);
        String path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/DCIM/.thumbnails";
        adapter = new RecoverableAdapter(listNames(path), path, this);
        showList(this, adapter);
        findViewById(R.id.delete_all).setOnClickListener(new DeleteClickListener(this));
    }

    /**
     * The names of the files in the folder; empty when it is missing or empty.
     */
    static ArrayList<String> listNames(String path) {
        ArrayList<String> names = new ArrayList<>();
        // File.list returns null when the folder is missing or cannot be read, so the null check
        // yields an empty list. Its names come in no guaranteed order, so row order follows the
        // file system.
        String[] children = new File(path).list();
        if (children != null) {
            Collections.addAll(names, children);
        }
        return names;
    }

    static void showList(FragmentActivity activity, RecyclerView.Adapter<?> adapter) {
        RecyclerView recyclerView = (RecyclerView) activity.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapter(adapter);
    }
}
