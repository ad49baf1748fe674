/*
 * Shows a four-cell camera chooser dialog and reports the tapped cell through CameraItemListener.
 * show() builds the dialog, highlights the passed index and gives each cell its own listener
 * class. Those listeners share the static selectedIndex with this class to know the current
 * choice. Cell indexes follow the layouts array: 0 top-left, 1 top-right, 2 bottom-left, 3
 * bottom-right. Picking a cell moves the highlight but leaves the dialog open.
 */
package com.wellevo.signal.sunda.views.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.wellevo.signal.sunda.R;
import com.wellevo.signal.sunda.util.ScreenUtil;

/**
 * 摄像头选择弹出框
 * - 点击周围空白区域可关闭
 * - 四个选项，高亮当前选中项
 */
public class CameraDialog {
    /**
     * Last dialog built; show() replaces it only when it is null or no longer showing.
     */
    static Dialog dialog;
    /**
     * Current choice, read and written by the four cell listeners; it is -1 until the first show
     * and keeps its value after the dialog closes until the next show resets it.
     */
    static int selectedIndex = -1;
    public interface CameraItemListener {
        void onItemSelected(int index);
    }
    /**
     * 选择对话框
     * @param context 上下文
     * @param index 当前选中项
     * @return 对话框，已在显示时返回null
     */
    public static Dialog show(Context context, int index, final CameraItemListener listener) {
        // While a camera dialog is showing, this returns null without changing the selection or
        // the listener.
        if (dialog == null || !dialog.isShowing()) {
            dialog = new Dialog(context, R.style.image_dialog);
            dialog.setCancelable(true);
            View view = LayoutInflater.from(context).inflate(R.layout.dialog_camera, null);
            dialog.setContentView(view);
            LinearLayout topLeftLayout, topRightLayout, bottomLeftLayout, bottomRightLayout;
            topLeftLayout = view.findViewById(R.id.dialog_camera_top_left_ll);
            topRightLayout = view.findViewById(R.id.dialog_camera_top_right_ll);
            bottomLeftLayout = view.findViewById(R.id.dialog_camera_bottom_left_ll);
            bottomRightLayout = view.findViewById(R.id.dialog_camera_bottom_right_ll);
            final LinearLayout[] layouts = {topLeftLayout, topRightLayout, bottomLeftLayout, bottomRightLayout};
            // index must be 0 to 3 to match the array order; any other value makes layouts[index]
            // throw ArrayIndexOutOfBoundsException.
            selectedIndex = index;
            layouts[index].setBackgroundResource(R.drawable.dialog_camera_item_bg);
            topLeftLayout.setOnClickListener(new TopLeftItemListener(listener, layouts, topLeftLayout));
            topRightLayout.setOnClickListener(new TopRightItemListener(listener, layouts, topRightLayout));
            bottomLeftLayout.setOnClickListener(new BottomLeftItemListener(listener, layouts, bottomLeftLayout));
            bottomRightLayout.setOnClickListener(new BottomRightItemListener(listener, layouts, bottomRightLayout));
            //宽高设置
            Window window = dialog.getWindow();
            WindowManager.LayoutParams attributes = window.getAttributes();
            // Width is 80% of ScreenUtil's height in landscape and of its width otherwise,
            // truncated to int: a portrait width of 1080 gives 864.
            if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                //如果是横屏
                attributes.width = (int) (ScreenUtil.getScreenHeight(context) * 0.8);
            } else {
                attributes.width = (int) (ScreenUtil.getScreenWidth(context) * 0.8);
            }
            window.setAttributes(attributes);
            dialog.show();
            return dialog;
        }
        return null;
    }
}
