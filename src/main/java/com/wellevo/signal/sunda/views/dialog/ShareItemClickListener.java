/*
 * Handles taps in the share grid. When the grid is shortened and position 4, the extra entry, is
 * tapped, it gives the adapter the full item list, clears the flag and keeps the dialog open. Any
 * other tap closes the dialog and reports the grid position at once, without a delay, and only if
 * a callback exists.
 */
package com.wellevo.signal.sunda.views.dialog;

import android.view.View;
import android.widget.AdapterView;

import com.wellevo.signal.sunda.adapter.ShareGridAdapter;

import java.util.List;

class ShareItemClickListener implements AdapterView.OnItemClickListener {
    private final ShareGridAdapter adapter;
    private final List items;
    private final IndexCallback callback;

    ShareItemClickListener(ShareGridAdapter adapter, List items, IndexCallback l) {
        this.adapter = adapter;
        this.items = items;
        callback = l;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (DialogHelper.moreItemShown && position == 4) {
            adapter.refreshItems(items);
            DialogHelper.moreItemShown = false;
        } else {
            DialogHelper.dismiss();
            if (callback != null) {
                callback.onIndexSelected(position);
            }
        }
    }
}
