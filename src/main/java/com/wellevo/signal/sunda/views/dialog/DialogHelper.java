/*
 * Builds and shows the app's modal dialogs from layout resources: a message with one or two
 * buttons, an unbind confirmation, a two-option radio choice, a selectable list and a bottom share
 * grid. All of them go through one static slot, currentDialog. Each show method builds a new
 * dialog only when that slot is empty or its dialog is no longer showing; otherwise it returns
 * null, so a second tap cannot stack dialogs. Centered dialogs take widthRatio of the screen
 * width, using the screen height instead in landscape, while the share dialog takes the full
 * width. The button and item listeners in this package call dismiss() first, which also resets
 * widthRatio to 0.8, and then report the choice to the caller's callback, most of them after a 200
 * ms delay.
 */
package com.wellevo.signal.sunda.views.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.wellevo.signal.sunda.R;
import com.wellevo.signal.sunda.adapter.ShareGridAdapter;
import com.wellevo.signal.sunda.model.ShareDialogInfo;

import java.util.ArrayList;
import java.util.List;

public class DialogHelper {
    private final static String TAG = DialogHelper.class.getSimpleName();
    /**
     * Shared by every show method and by dismiss(). Holds the last dialog built, which may already
     * be dismissed; a dismissed dialog no longer blocks new ones.
     */
    static Dialog currentDialog;              //用于防止重复点击时弹出多个对话框
    /**
     * Applied only when the next centered dialog is built. dismiss() puts it back to 0.8, so a
     * ratio set with setWidthRatio lasts only until the next dismiss. Example: on a 1080 px wide
     * portrait screen, 0.8 gives an 864 px wide dialog.
     */
    private static float widthRatio = 0.8f;   //对话框宽度占屏幕宽度的比例，默认0.8
    /**
     * Set by showShareDialog when the grid was shortened to four items plus the extra entry.
     * ShareItemClickListener reads it to treat position 4 as that entry, and clears it once the
     * full list has been given to the adapter.
     */
    static boolean moreItemShown = false;     //是否显示了"更多"项
    static int defaultCount = 50;
    /**
     * 显示解除绑定的对话框
     *
     * @param mContext
     * @return
     */
    public static Dialog showUnbindDialog(Context mContext, ThreeActionCallback listener) {

        // Does nothing and returns null while another dialog from this helper is still on screen,
        // so callers must handle a null result.
        if (currentDialog == null || !currentDialog.isShowing()) {
            currentDialog = new Dialog(mContext, R.style.DialogStyle);
            currentDialog.setCancelable(true);
            View contentView = LayoutInflater.from(mContext).inflate(R.layout.dialog_unbind,
                    null);
            currentDialog.setContentView(contentView);
            // With no listener, both buttons are left without click handlers. Otherwise the right
            // button ends in onFirst and the left in onSecond, each after the dialog is dismissed
            // and a 200 ms delay.
            if (listener != null) {
                contentView.findViewById(R.id.dialog_unbind_btn_right).setOnClickListener(
                        new UnbindPositiveClickListener(listener));
                contentView.findViewById(R.id.dialog_unbind_btn_left).setOnClickListener(new UnbindNegativeClickListener(listener));
            }
            Window window = currentDialog.getWindow();
            currentDialog.setCancelable(true);

            WindowManager.LayoutParams wl = window.getAttributes();
            // In landscape the width is taken from the screen height, so the dialog is sized from
            // the shorter side rather than stretching across the long one.
            int currentOrientation = mContext.getResources().getConfiguration().orientation;
            if (currentOrientation == Configuration.ORIENTATION_LANDSCAPE) {
                wl.width = (int) (getScreenHeight(mContext) * widthRatio);
            } else {
                wl.width = (int) (getScreenWidth(mContext) * widthRatio);
            }
            window.setGravity(Gravity.CENTER);
            // Changes made to wl only take effect once they are written back with setAttributes.
            window.setAttributes(wl);
            currentDialog.show();
            return currentDialog;
        }
        return null;
    }

    /**
     * 弹出对话框
     *
     * @param context
     * @param title   标题
     * @param content 内容
     * @param btns    按钮数，可选1或2个
     * @param ok      确定监听器
     */
    public static Dialog showDialog(Context context, String title, String content,
                                    final String[] btns, ThreeActionCallback ok) {

        // Delegates entirely, so this returns null when a dialog is already showing or when btns
        // has more than two entries.
        return buildDialog(context, title, content, btns, ok);
    }

    /**
     * 显示单选的对话框
     *
     * @param context
     * @param title    标题
     * @param contents 选项，限定为两个
     * @param index    使设定的选项被选中（0,1）
     * @return
     */
    public static Dialog showRadioDialog(Context context, String title, String[] contents, int index, IndexCallback callback) {
        if (currentDialog == null || !currentDialog.isShowing()) {
            currentDialog = new Dialog(context, R.style.DialogStyle);
            View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_radiogroup, null);
            currentDialog.setContentView(contentView);
            TextView tvTitle = contentView.findViewById(R.id.dialog_radiogroup_title);
            if (!TextUtils.isEmpty(title)) {
                tvTitle.setText(title);
            }
            RadioButton zeroBtn = contentView.findViewById(R.id.radio0);
            RadioButton oneBtn = contentView.findViewById(R.id.radio1);
            // Labels are replaced only when exactly two are given; otherwise the layout's own
            // texts stay.
            if (contents != null && contents.length == 2) {
                zeroBtn.setText(contents[0]);
                oneBtn.setText(contents[1]);
            }
            RadioGroup rg = contentView.findViewById(R.id.rgSex);
            // Any index other than 0 or 1 leaves the group in the checked state its layout
            // defines.
            switch (index) {
                case 0:
                    rg.check(R.id.radio0);
                    break;
                case 1:
                    rg.check(R.id.radio1);
                    break;
            }
            // Tapping either option closes the dialog and, after 200 ms, reports 0 or 1. A null
            // callback is tolerated, so the dialog can also be used just to close.
            zeroBtn.setOnClickListener(new RadioZeroClickListener(callback));
            oneBtn.setOnClickListener(new RadioOneClickListener(callback));
            Window window = currentDialog.getWindow();
            currentDialog.setCancelable(true);

            WindowManager.LayoutParams wl = window.getAttributes();
            // Same orientation-based width rule as the other centered dialogs.
            int currentOrientation = context.getResources().getConfiguration().orientation;
            if (currentOrientation == Configuration.ORIENTATION_LANDSCAPE) {
                wl.width = (int) (getScreenHeight(context) * widthRatio);
            } else {
                wl.width = (int) (getScreenWidth(context) * widthRatio);
            }
            window.setGravity(Gravity.CENTER);
            window.setAttributes(wl);
            currentDialog.show();
            return currentDialog;
        }
        return null;
    }

    /**
     * 显示列表对话框，可选择其中一项
     *
     * @param context
     * @param title   标题
     * @param items   列表项
     * @param l       对选中项进行响应
     * @return
     */
    public static Dialog showListDialog(Context context, String title, String[] items, IndexCallback l) {
        // Delegates to buildListDialog. items must be non-null, and each entry becomes one
        // tappable row whose array index is reported.
        return buildListDialog(context, title, items, l);
    }

    public static Dialog showShareDialog(Context context, List<ShareDialogInfo> items, IndexCallback l) {
        // Returns null while another helper dialog is showing. items must be non-null, since its
        // size is read.
        if (currentDialog == null || !currentDialog.isShowing()) {
            currentDialog = new Dialog(context, R.style.DialogStyle);
            currentDialog.setCancelable(true);
            View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_share,
                    null);
            currentDialog.setContentView(contentView);
            List<ShareDialogInfo> contents = new ArrayList<>();
            // Example: with 7 items the grid shows items 0 to 3 plus the extra entry at position
            // 4. With exactly 5 items, all five show and no extra entry is added.
            if (items.size() > 5) {//如果超过5项，前4项正常显示，最后为"更多"
                for (int i = 0; i < 4; i++) {
                    contents.add(items.get(i));
                }
                ShareDialogInfo moreInfo = new ShareDialogInfo();
                moreInfo.setName(context.getResources().getString(R.string.about_share_dialog_more));
                moreInfo.setResId(R.drawable.share_icon_more);
                contents.add(moreInfo);
                moreItemShown = true;
            } else {
                moreItemShown = false;
                // The caller's own list is handed to the adapter here, not a copy.
                contents = items;
            }
            final ShareGridAdapter adapter = new ShareGridAdapter(context, contents);
            GridView gv = contentView.findViewById(R.id.dialog_share_grid);
            gv.setAdapter(adapter);
            // The listener gets the full original list so it can expand the grid when the extra
            // entry is tapped. Positions reported before expansion are 0 to 3, which match the
            // same indexes in items.
            gv.setOnItemClickListener(new ShareItemClickListener(adapter, items, l));
            contentView.findViewById(R.id.dialog_share_cancel).setOnClickListener(new ShareCancelClickListener());
            Window window = currentDialog.getWindow();
            currentDialog.setCancelable(true);

            WindowManager.LayoutParams wl = window.getAttributes();
            int currentOrientation = context.getResources().getConfiguration().orientation;
            if (currentOrientation == Configuration.ORIENTATION_LANDSCAPE) {
                // Full screen width in portrait and the screen height in landscape; multiplying by
                // 1 leaves the value unchanged.
                wl.width = getScreenHeight(context) * 1;//分享对话框宽度占满全屏
            } else {
                wl.width = getScreenWidth(context) * 1;
            }
            // Anchored at the bottom with the share animation style, unlike the centered dialogs.
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(R.style.dialogAnim);
            window.setAttributes(wl);
            currentDialog.show();
            return currentDialog;
        }
        return null;
    }

    /**
     * Every button listener in this package calls this before its callback runs. It resets the
     * width ratio even when nothing is showing, then closes the current dialog only if it is
     * visible.
     */
    public static void dismiss() {
        setWidthRatio(0.8f);
        if (currentDialog != null && currentDialog.isShowing()) {
            currentDialog.dismiss();
        }
    }

    /**
     * 设定对话框宽度,占屏幕宽度的比例
     *
     * @param ratio 0~1
     */
    public static void setWidthRatio(float ratio) {
        // No range check is done; a value from 0 to 1 is expected, and it is only read when the
        // next centered dialog is built.
        DialogHelper.widthRatio = ratio;
    }

    /**
     * context must be an Activity, because it is cast to reach the window manager; any other
     * Context throws ClassCastException.
     */
    private static int getScreenHeight(Context context) {
        DisplayMetrics metric = new DisplayMetrics();

        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(metric);

        return metric.heightPixels;
    }

    private static Dialog buildDialog(Context context, String title, String content,
                                      final String[] btns, ThreeActionCallback l) {

        if (currentDialog == null || !currentDialog.isShowing()) {

            currentDialog = new Dialog(context, R.style.DialogStyle);
            currentDialog.setCancelable(true);

            View contentView = LayoutInflater.from(context).inflate(R.layout.dialog, null);
            currentDialog.setContentView(contentView);

            // An empty or null title hides both the title view and divider 1.
            if (!TextUtils.isEmpty(title)) {
                TextView tvTitle = contentView.findViewById(R.id.dialog_title);
                tvTitle.setText(title);
            } else {
                contentView.findViewById(R.id.dialog_title).setVisibility(View.GONE);
                contentView
                        .findViewById(R.id.dialog_divider_horizontal1)
                        .setVisibility(View.GONE);
            }

            // When there is content, divider 0 is hidden. Without content, divider 1 and the
            // content container are hidden, so with neither a title nor content only the buttons
            // remain.
            if (!TextUtils.isEmpty(content)) {
                contentView.findViewById(R.id.dialog_divider_horizontal0).setVisibility(
                        View.GONE);
                TextView tvContent = contentView.findViewById(R.id.dialog_content);
                tvContent.setText(content);
            } else {
                contentView.findViewById(R.id.dialog_divider_horizontal1).setVisibility(
                        View.GONE);
                contentView.findViewById(R.id.dialog_content_ll).setVisibility(View.GONE);
            }

            // One label reuses the single ok button, and two labels swap it for the left and right
            // pair. Any other count returns null without showing anything, while a null or empty
            // btns hides the whole button bar.
            if (btns != null && btns.length != 0) {
                if (btns.length == 1) {
                    TextView ok = contentView.findViewById(R.id.dialog_btn_ok);
                    ok.setText(btns[0]);
                } else if (btns.length == 2) {
                    contentView.findViewById(R.id.dialog_btn_ok).setVisibility(View.GONE);
                    contentView.findViewById(R.id.dialog_btn_ll_twobtn).setVisibility(View.VISIBLE);

                    TextView left = contentView.findViewById(R.id.dialog_btn_left);
                    left.setText(btns[0]);

                    TextView right = contentView.findViewById(R.id.dialog_btn_right);
                    right.setText(btns[1]);
                } else {
                    return null;//按钮长度只能是1或2
                }

            } else {
                contentView.findViewById(R.id.dialog_btn_ll).setVisibility(View.GONE);
            }

            // All three buttons get handlers, even the hidden ones. Right ends in onFirst, left in
            // onSecond and ok in onThird, each after the dialog is dismissed and a 200 ms delay.
            if (l != null) {
                contentView.findViewById(R.id.dialog_btn_right).setOnClickListener(new DialogRightClickListener(l));
                contentView.findViewById(R.id.dialog_btn_left).setOnClickListener(new DialogLeftClickListener(l));
                contentView.findViewById(R.id.dialog_btn_ok).setOnClickListener(new DialogOkClickListener(l));
            } else {//没有设定回调实现则认为是一个只显示消息的对话框
                // Without a callback only the ok button does anything, and it simply closes the
                // dialog.
                contentView.findViewById(R.id.dialog_btn_ok).setOnClickListener(new DialogDismissClickListener());
            }
            Window window = currentDialog.getWindow();
            currentDialog.setCancelable(true);

            WindowManager.LayoutParams wl = window.getAttributes();
            int currentOrientation = context.getResources().getConfiguration().orientation;
            if (currentOrientation == Configuration.ORIENTATION_LANDSCAPE) {
                wl.width = (int) (getScreenHeight(context) * widthRatio);
            } else {
                wl.width = (int) (getScreenWidth(context) * widthRatio);
            }
            window.setGravity(Gravity.CENTER);
            window.setAttributes(wl);
            currentDialog.show();
            return currentDialog;
        }
        return null;
    }

    /**
     * Has the same Activity requirement as getScreenHeight.
     */
    private static int getScreenWidth(Context context) {
        DisplayMetrics metric = new DisplayMetrics();

        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(metric);

        return metric.widthPixels;
    }

    private static Dialog buildListDialog(Context context, String title, String[] content, IndexCallback l) {

        // Returns null while another helper dialog is showing. content must be non-null, because
        // its length is read.
        if (currentDialog == null || !currentDialog.isShowing()) {

            currentDialog = new Dialog(context, R.style.DialogStyle);
            View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_list, null);
            currentDialog.setContentView(contentView);

            TextView tvTitle = contentView.findViewById(R.id.dialog_list_title);
            tvTitle.setText(title);
            LinearLayout ll = contentView.findViewById(R.id.dialog_list_ll);
            // Removes any children the layout declares, so only the generated rows remain.
            ll.removeAllViews();
            //添加列表项
            for (int i = 0, len = content.length; i < len; i++) {
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                lp.rightMargin = 1;
                TextView tv = new TextView(context);

                tv.setLayoutParams(lp);
                // The size 20 is in scaled pixels, since setTextSize(float) uses that unit.
                tv.setTextSize(20);
                tv.setText(content[i]);
                tv.setTextColor(context.getResources().getColor(R.color.dialogTxtColor));
                int pad = context.getResources().getDimensionPixelSize(R.dimen.dialog_padding);
                tv.setPadding(pad, pad, pad, pad);
                tv.setSingleLine(true);
                tv.setGravity(Gravity.CENTER);
                tv.setBackgroundResource(R.drawable.dialog_list_center_selector);
                // Each row keeps its own index i. After the dialog closes and a 200 ms delay, that
                // index is handed to SelectRunnable together with the callback.
                tv.setOnClickListener(new ListItemClickListener(l, i));
                ll.addView(tv);
                //每个列表项后加一条分隔线
                TextView line = new TextView(context);
                // A 1-pixel-high divider follows every row, including the last one.
                line.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1));
                line.setBackgroundResource(android.R.color.darker_gray);
                ll.addView(line);
            }

            contentView.findViewById(R.id.dialog_list_close).setOnClickListener(new CloseDialogListener());
            Window window = currentDialog.getWindow();
            currentDialog.setCancelable(true);

            WindowManager.LayoutParams wl = window.getAttributes();
            int currentOrientation = context.getResources().getConfiguration().orientation;
            if (currentOrientation == Configuration.ORIENTATION_LANDSCAPE) {
                wl.width = (int) (getScreenHeight(context) * widthRatio);
            } else {
                wl.width = (int) (getScreenWidth(context) * widthRatio);
            }
            window.setGravity(Gravity.CENTER);
            window.setAttributes(wl);
            currentDialog.show();
            return currentDialog;
        }
        return null;
    }
}
