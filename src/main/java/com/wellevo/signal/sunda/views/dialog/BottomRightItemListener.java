/*
 * Click handler for the bottom-right cell of the camera dialog, which CameraDialog wires up as
 * selection index 3.
 */
package com.wellevo.signal.sunda.views.dialog;

import android.view.View;
import android.widget.LinearLayout;

import com.wellevo.signal.sunda.R;

class BottomRightItemListener implements View.OnClickListener {
    private final CameraDialog.CameraItemListener listener;
    private final LinearLayout[] layouts;
    private final LinearLayout layout;

    BottomRightItemListener(CameraDialog.CameraItemListener listener, LinearLayout[] layouts, LinearLayout layout) {
        this.listener = listener;
        this.layouts = layouts;
        this.layout = layout;
    }

    @Override
    public void onClick(View v) {
        // Without a listener, or when index 3 is already selected, the tap does nothing, so
        // repeated taps neither notify again nor repaint.
        if (listener == null || CameraDialog.selectedIndex == 3)  return;
        CameraDialog.selectedIndex = 3;
        listener.onItemSelected(CameraDialog.selectedIndex);
        // The listener has already been told index 3; this loop clears every cell's background so
        // that only this cell ends up highlighted.
        for (LinearLayout temp : layouts) {
            temp.setBackgroundResource(0);
        }
        layout.setBackgroundResource(R.drawable.dialog_camera_item_bg);
    }
}
