package com.quadavan.recover.photo.backup.adapter;

import android.support.v7.widget.RecyclerView;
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
        // holder.getAdapterPosition() is evaluated at click time; a row already removed (a second tap
        // before the next layout) has no position and is left alone.
        int position = holder.getAdapterPosition();
        if (position != RecyclerView.NO_POSITION) adapter.removeItem(position);
    }
}
