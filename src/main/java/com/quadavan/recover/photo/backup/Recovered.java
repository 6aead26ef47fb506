/*
 * Follows the same pattern as Recoverable over a different folder. It reuses listNames and
 * showList with a RecoveredAdapter, so a missing folder gives an empty list, and it wires the
 * clear-all and back buttons.
 */
package com.quadavan.recover.photo.backup;

import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.FragmentActivity;

import com.quadavan.recover.photo.backup.adapter.RecoveredAdapter;

/**
 * Lists the pictures already recovered into the "Photo Backup And Recovery" folder.
 */
public class Recovered extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.backup_silver_activity_recovered);
        // The layout must hold a recycler_view for showList to find.
        String path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Photo Backup And Recovery";
        Recoverable.showList(this, new RecoveredAdapter(Recoverable.listNames(path), path, this));
        findViewById(R.id.clear_all).setOnClickListener(new ClearAllClickListener(this));
        findViewById(R.id.back).setOnClickListener(new FinishClickListener(this));
    }
}
