/*
 * The package name comes from the clicked view's tag, not from the adapter, so each cell must
 * carry its package name as a String tag or the cast fails.
 */
package viewhelper;

import android.view.View;

/**
 * Opens the store page of the app in a grid cell; the cell's tag holds its package name.
 */
class ItemClickListener implements View.OnClickListener {
    final Backup_Silvermedia_ExitActivity.ExitAdapter adapter;

    ItemClickListener(Backup_Silvermedia_ExitActivity.ExitAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        AppConfig.openStorePage(v.getContext(), (String) v.getTag());
    }
}
