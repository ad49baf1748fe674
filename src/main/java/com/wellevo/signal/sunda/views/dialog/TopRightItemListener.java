/*
 * Click handler for the top-right cell of the camera dialog, which CameraDialog wires up as
 * selection index 1.
 */
package com.wellevo.signal.sunda.views.dialog;

import android.view.View;
import android.widget.LinearLayout;

import com.wellevo.signal.sunda.R;

class TopRightItemListener implements View.OnClickListener {
    private final CameraDialog.CameraItemListener listener;
    private final LinearLayout[] layouts;
    private final LinearLayout layout;

    TopRightItemListener(CameraDialog.CameraItemListener listener, LinearLayout[] layouts, LinearLayout layout) {
        this.listener = listener;
        this.layouts = layouts;
        this.layout = layout;
    }

    @Override
    public void onClick(View v) {
        // Without a listener, or when index 1 is already selected, the tap does nothing, so
        // repeated taps neither notify again nor repaint.
        if (listener == null || CameraDialog.selectedIndex == 1)  return;
        CameraDialog.selectedIndex = 1;
        listener.onItemSelected(CameraDialog.selectedIndex);
        // The listener has already been told index 1; this loop clears every cell's background so
        // that only this cell ends up highlighted.
        for (LinearLayout temp : layouts) {
            temp.setBackgroundResource(0);
        }
        layout.setBackgroundResource(R.drawable.dialog_camera_item_bg);
    }
}
