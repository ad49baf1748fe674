/*
 * Forwards each drag fraction from a DragLayout to MainActivity.applyDragProgress. The open and
 * close events are received but do nothing.
 */
package com.wellevo.signal.sunda.activitys;

import com.wellevo.signal.sunda.views.leftmenu.DragLayout;

class DragListener implements DragLayout.OnDragListener {
    final MainActivity activity;

    DragListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDrag(float percent) {
        activity.applyDragProgress(percent);
    }

    @Override
    public void onOpen() {
    }

    @Override
    public void onClose() {
    }
}
