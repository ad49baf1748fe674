/*
 * Makes MainActivity's circleRelativeLayout a square once circleLayout has been laid out.
 */
package com.wellevo.signal.sunda.activitys;

import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

class SquareLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final MainActivity activity;

    SquareLayoutListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGlobalLayout() {
        // The listener removes itself first, so it runs only once, even though setting new layout
        // params causes another layout pass.
        activity.circleLayout.getViewTreeObserver().removeGlobalOnLayoutListener(this);

        int w = activity.circleLayout.getWidth();
        int h = activity.circleLayout.getHeight();
        // The side is the smaller dimension. For example, 1080 by 900 gives a 900 by 900 square.
        int circle = Math.min(w, h);

        activity.circleRelativeLayout.setLayoutParams(new LinearLayout.LayoutParams(circle, circle));
    }
}
