package com.quadavan.recover.photo.backup.adapter;

import android.support.v7.widget.RecyclerView;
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
        // holder.getAdapterPosition() is read at click time; a row already removed (a second tap
        // before the next layout) has no position and is left alone.
        int position = holder.getAdapterPosition();
        if (position != RecyclerView.NO_POSITION) adapter.removeItem(position);
    }
}
