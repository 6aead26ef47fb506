package com.quadavan.recover.photo.backup.adapter;

import android.view.View;

class RecoveredDeleteClickListener implements View.OnClickListener {
     final RecoveredAdapter.RecoveredHolder holder;
     final RecoveredAdapter adapter;

    RecoveredDeleteClickListener(RecoveredAdapter.RecoveredHolder holder, RecoveredAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        // holder.getAdapterPosition() is evaluated at click time and passed to removeItem as the position.
        adapter.removeItem(holder.getAdapterPosition());
    }
}
