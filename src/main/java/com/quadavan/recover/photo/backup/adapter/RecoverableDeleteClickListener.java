package com.quadavan.recover.photo.backup.adapter;

import android.view.View;

class RecoverableDeleteClickListener implements View.OnClickListener {
     final RecoverableAdapter.RecoverableHolder holder;
     final RecoverableAdapter adapter;

    RecoverableDeleteClickListener(RecoverableAdapter.RecoverableHolder holder, RecoverableAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        // holder.getAdapterPosition() is read at click time and passed to removeItem as the position.
        adapter.removeItem(holder.getAdapterPosition());
    }
}
