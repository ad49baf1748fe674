/*
 * Builds centered prompt dialogs and text-input dialogs from the dialog_main layout, and keeps the
 * one on screen in the static dialog field. The showPrompt overloads forward to showPromptDialog,
 * which fills the prompt section; showInput fills the select section instead. Both return null
 * while any dialog from this class is still showing. Button listeners call dismiss() first and
 * post the callback 200 ms later, so a callback sees no dialog here and may open another.
 * dismiss() also stops the loading animation held in loadingImage.
 */
package com.wellevo.signal.sunda.views.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellevo.signal.sunda.R;
import com.wellevo.signal.sunda.util.ScreenUtil;

public class PromptDialog {
    /**
     * Shared by showInput and showPromptDialog, so only one dialog from this class is shown at a
     * time; dismiss() sets it back to null.
     */
    static Dialog dialog;
    /**
     * In a prompt, No calls onAction() and OK calls onInput(""). In the input dialog, Confirm
     * calls onInput with the field text and Cancel calls onAction().
     */
    public interface PromptCallback {
        void onAction();

        void onInput(String content);
    }

    /**
     * 居中提示信息弹出框
     * @param context 上下文
     * @param type   提示信息排列方式 0:水平排列，1:垂直排列
     * @param msg    提示信息内容
     * @param iconId 提示信息图标ID
     * @param isLoading 提示信息图标是否需要转动
     * @return 对话框
     */
    public static Dialog showPrompt(Context context, int type, String msg, int iconId, boolean isLoading, PromptCallback callback) {
        return showPromptDialog(context, type, msg, iconId , isLoading, callback);
    }

    public static Dialog showPrompt(Context context, String msg, int iconId, boolean isLoading, PromptCallback callback) {
        // Uses arrangement 0, which places the icon and the message side by side.
        return showPromptDialog(context, 0, msg, iconId , isLoading, callback);
    }


    public static Dialog showInput(Context context, String title, String initialText, final PromptCallback callback) {
        if (dialog == null || !dialog.isShowing()) {
            dialog = new Dialog(context, R.style.image_dialog);
            dialog.setCancelable(true);
            View view = LayoutInflater.from(context).inflate(R.layout.dialog_main, null);
            dialog.setContentView(view);
            // The prompt dialog uses the same layout; hiding dialog_prompt and showing
            // dialog_select switches it to input mode.
            view.findViewById(R.id.dialog_prompt).setVisibility(View.GONE);
            view.findViewById(R.id.dialog_select).setVisibility(View.VISIBLE);
            TextView textView = view.findViewById(R.id.dialog_title);
            // A null or empty title keeps whatever text the layout gives dialog_title.
            if (!TextUtils.isEmpty(title)) {
                textView.setText(title);
            }
            EditText input = view.findViewById(R.id.dialog_content);
            // A null or empty initialText leaves the field with no preset text.
            if (!TextUtils.isEmpty(initialText)) {
                input.setText(initialText);
            }
            // callback may be null here, because the delayed runnables check it before calling.
            view.findViewById(R.id.dialog_confirm).setOnClickListener(new ConfirmClickListener(callback, input));
            view.findViewById(R.id.dialog_cancel).setOnClickListener(new CancelClickListener(callback));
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

    /**
     * 关闭对话框
     */
    public static void dismiss() {
        // Does nothing unless the dialog is showing. A dialog closed by the back key keeps its
        // reference here, and the show methods overwrite it because they test isShowing().
        if (dialog != null && dialog.isShowing()) {
            // The rotation is stopped before the dialog closes, and the field is cleared so a
            // later dismiss does not reach a view from a closed dialog.
            if (loadingImage != null) {
                loadingImage.clearAnimation();
                loadingImage = null;
            }
            dialog.dismiss();
            dialog = null;
        }
    }

    /**
     * This is set only in loading mode, so dismiss() can stop its animation; dismiss() clears it.
     */
    private static ImageView loadingImage;

    /**
     * 提示信息对话框
     *
     * @param context   上下文
     * @param arrangement 提示信息排列方式 0:水平排列，1:垂直排列
     * @param msg       提示信息内容
     * @param iconId    提示信息图标ID
     * @param isLoading 提示信息图标是否需要转动
     * @return 对话框
     */
    public static Dialog showPromptDialog(Context context, int arrangement,
                                          String msg, int iconId, boolean isLoading,
                                          final PromptCallback callback) {
        if (dialog == null || !dialog.isShowing()) {
            dialog = new Dialog(context, R.style.image_dialog);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            View view = View.inflate(context, R.layout.dialog_main, null);
            dialog.setContentView(view);
            view.findViewById(R.id.dialog_prompt).setVisibility(View.VISIBLE);
            view.findViewById(R.id.dialog_select).setVisibility(View.GONE);
            TextView tv = view.findViewById(R.id.dialog_main_msg);
            ImageView img = view.findViewById(R.id.dialog_main_img);

            // A null or empty message hides the text view, leaving only the icon.
            if (!TextUtils.isEmpty(msg)) {
                tv.setVisibility(View.VISIBLE);
                tv.setText(msg);
            } else {
                tv.setVisibility(View.GONE);
            }

            LinearLayout llImgMsg = view.findViewById(R.id.dialog_prompt_ll_content);
            // Any arrangement other than 0 or 1 keeps the orientation set in the layout file.
            switch (arrangement) {
                case 0:
                    llImgMsg.setOrientation(LinearLayout.HORIZONTAL);
                    break;
                case 1:
                    llImgMsg.setOrientation(LinearLayout.VERTICAL);
                    break;
            }

            // There are three icon cases. In loading mode, iconId goes into the separate animated
            // view, which spins at a constant rate with R.anim.rotating. Otherwise, iconId 0 hides
            // the icon, and any other id is shown still in dialog_main_img.
            if (isLoading) {
                img.setVisibility(View.GONE);
                loadingImage = view.findViewById(R.id.dialog_main_img_anim);
                loadingImage.setVisibility(View.VISIBLE);
                loadingImage.setImageResource(iconId);
                // 使用ImageView显示动画
                Animation rotate = AnimationUtils.loadAnimation(context, R.anim.rotating);
                rotate.setInterpolator(new LinearInterpolator());
                if (rotate != null) {
                    loadingImage.setAnimation(rotate);
                    loadingImage.startAnimation(rotate);
                }
            } else if (iconId == 0) {
                img.setVisibility(View.GONE);
                if (loadingImage != null) {
                    loadingImage.setVisibility(View.GONE);
                }
            } else {
                img.setVisibility(View.VISIBLE);
                img.setImageResource(iconId);
            }
            // Without a callback the OK/No row is hidden, so the prompt can only be closed by
            // canceling it (setCancelable(true) below) or by dismiss().
            if (callback != null) {
                view.findViewById(R.id.dialog_prompt_ll_btn).setVisibility(View.VISIBLE);
                view.findViewById(R.id.dialog_ok).setOnClickListener(new OkClickListener(callback));
                view.findViewById(R.id.dialog_no).setOnClickListener(new NoClickListener(callback));
            } else {
                view.findViewById(R.id.dialog_prompt_ll_btn).setVisibility(View.GONE);
            }
            //宽高设置
            Window window = dialog.getWindow();
            WindowManager.LayoutParams attributes = window.getAttributes();
            // Same 80% width rule as showInput: height-based in landscape, width-based otherwise.
            if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                //如果是横屏
                attributes.width = (int) (ScreenUtil.getScreenHeight(context) * 0.8);
            } else {
                attributes.width = (int) (ScreenUtil.getScreenWidth(context) * 0.8);
            }
            window.setAttributes(attributes);
            dialog.setCancelable(true);
            dialog.show();
            return dialog;
        }
        return null;
    }
}
