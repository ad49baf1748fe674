package com.wellevo.signal.sunda.views;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.wellevo.signal.sunda.R;
import com.wellevo.signal.sunda.util.ScreenUtil;

/**
 * 公共标题栏：返回common_view，上部是标题common_head_view，下部是界面自己的布局
 */
public class CommonHeadView implements View.OnClickListener {
	/** 标题栏高度占屏幕高度的比例 */
	public static float heightRatio = 0.08f;

	private final Context context;
	private final int type;// 1: 左边显示返回按钮
	private final int titleRes;
	private TextView titleView;
	private View rightLayout;
	private View rightButton;
	private TextView rightTV;
	private OnClickLeftListener leftListener;
	private HeadRightListener rightListener;

	public CommonHeadView(Context context, int type, int titleRes) {
		this.context = context;
		this.type = type;
		this.titleRes = titleRes;
	}

	public View createView(boolean translucent, int layout) {
		return inflateContent(translucent, layout);
	}

	public View createContentView(boolean translucent, int layout) {
		return inflateContent(translucent, layout);
	}

	/**
	 * With translucent set on KitKat and later the status bar turns translucent and the header
	 * keeps its height free above the title, as MainActivity does with main_stutas.
	 */
	public View inflateContent(boolean translucent, int layout) {
		View view = View.inflate(context, R.layout.common_view, null);
		View.inflate(context, layout, (ViewGroup) view.findViewById(R.id.common_view_body));
		if (translucent && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			View statusView = view.findViewById(R.id.common_status_view_layout);
			statusView.getLayoutParams().height = ScreenUtil.getStatusBarHeight(context);
			statusView.setVisibility(View.VISIBLE);
			((Activity) context).getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
		}
		view.findViewById(R.id.common_head_view_layout).getLayoutParams().height =
				(int) (ScreenUtil.getScreenHeight(context) * heightRatio);
		View leftLayout = view.findViewById(R.id.title_ll_left);
		leftLayout.setVisibility(type == 1 ? View.VISIBLE : View.GONE);
		leftLayout.setOnClickListener(this);
		titleView = view.findViewById(R.id.title_tv);
		titleView.setText(titleRes);
		rightLayout = view.findViewById(R.id.title_ll_right);
		rightLayout.setOnClickListener(this);
		rightButton = view.findViewById(R.id.title_btn_right);
		rightTV = view.findViewById(R.id.title_tv_right);
		return view;
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.title_ll_left) {
			if (leftListener != null) {
				leftListener.onClickLeft();
			}
		} else if (rightListener != null) {
			rightListener.onRightClick();
		}
	}

	public void setOnClickLeftListener(OnClickLeftListener leftListener) {
		this.leftListener = leftListener;
	}

	public void setOnClickRightListener(HeadRightListener rightListener) {
		this.rightListener = rightListener;
	}

	public TextView getTitle() {
		return titleView;
	}

	public View getRightLayout() {
		return rightLayout;
	}

	public View getRightButton() {
		return rightButton;
	}

	public TextView getRightTV() {
		return rightTV;
	}

	public interface OnClickLeftListener {
		void onClickLeft();
	}

	public interface HeadRightListener {
		void onRightClick();
	}
}
