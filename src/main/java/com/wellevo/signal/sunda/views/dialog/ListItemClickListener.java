/*
 * Handles a tap on one list row: it closes the dialog, then after 200 ms passes this row's
 * position and the callback to SelectRunnable.
 */
package com.wellevo.signal.sunda.views.dialog;

import android.os.Handler;
import android.view.View;

class ListItemClickListener implements View.OnClickListener {
    private final IndexCallback callback;
    private final int position;

    ListItemClickListener(IndexCallback l, int position) {
        this.callback = l;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        DialogHelper.dismiss();
        new Handler().postDelayed(new SelectRunnable(this, callback, position), 200);
    }
}
