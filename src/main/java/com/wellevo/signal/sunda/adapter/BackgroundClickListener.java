package com.wellevo.signal.sunda.adapter;

import android.view.View;

import com.wellevo.signal.sunda.activitys.BackgroundGridActivity;

/**
 * this class acts as a inner listener, it passes the clicked position to the activity
 */
class BackgroundClickListener implements View.OnClickListener {

    final BackgroundGridAdapter adapter;

    private final int position;

    BackgroundClickListener(BackgroundGridAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    /**
     * The adapter's context must be a BackgroundGridActivity, or this cast throws. The position is
     * the one captured when the row was bound.
     */
    @Override
    public void onClick(View v) {
        ((BackgroundGridActivity) adapter.context).selectSkin(position);
    }
}
