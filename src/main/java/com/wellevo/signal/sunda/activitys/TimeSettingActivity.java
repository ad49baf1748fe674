/*
 * Guides the user through setting the device's hands one step at a time. type counts the steps
 * from 1, and gear, read from the device type, says where the digital time scale appears. Each
 * "next" press moves type forward. At gear it shows the current time as four digits, and past gear
 * it sends those digits. The dial gives rotation values that sendRotation writes, and two
 * runnables on handler repeat commands until message 101 cancels the matching one. Messages 100
 * and 102 open TimeSettingOkActivity. The handler is installed in onCreate, and the runnables are
 * removed in onDestroy.
 */
package com.wellevo.signal.sunda.activitys;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.wellevo.signal.sunda.DeviceManager;
import com.wellevo.signal.sunda.R;
import com.wellevo.signal.sunda.app.MyApplication;
import com.wellevo.signal.sunda.command.CommandBuilder;
import com.wellevo.signal.sunda.util.ByteUtils;
import com.wellevo.signal.sunda.util.DateUtils;
import com.wellevo.signal.sunda.util.ScreenUtil;
import com.wellevo.signal.sunda.views.CirclerView;
import com.wellevo.signal.sunda.views.CommonHeadView;
import com.wellevo.signal.sunda.views.wheel.WheelDatePicker;

import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

public class TimeSettingActivity extends Activity implements CommonHeadView.OnClickLeftListener {
	@ViewInject(R.id.time_setting_scale)
	private RelativeLayout scaleLayout;
	@ViewInject(R.id.time_setting_dial)
	private RelativeLayout dialLayout;
	@ViewInject(R.id.time_setting_scale_h1)
	TextView hour1;
	@ViewInject(R.id.time_setting_scale_h2)
	TextView hour2;
	@ViewInject(R.id.time_setting_scale_m1)
	TextView minute1;
	@ViewInject(R.id.time_setting_scale_m2)
	TextView minute2;
	@ViewInject(R.id.setting_check_time_tv2)
	private TextView statusText;
	@ViewInject(R.id.time_setting_circlerview)
	private CirclerView circlerView;
	@ViewInject(R.id.time_setting_circle_tv)
	TextView rotateView;
	@ViewInject(R.id.time_setting_circle_bg)
	private TextView circleBgText;
	private WheelDatePicker wheelDialog;
	private String[] tipTexts;
	/**
	 * Current step, starting at 1. It also picks the tip text and goes with every hand command.
	 */
	private int type = 1;
	/**
	 * Step at which the digit scale replaces the dial.
	 */
	private int gear;
	/**
	 * Set in onCreate and cleared in onDestroy, so it is null when no instance is alive.
	 */
	private static TimeSettingActivity instance;
	double angle;
	boolean touching;
	boolean isStop;
	int clockwiseCount;
	int anticlockwiseCount;
	int stillCount;
	String tag = TimeSettingActivity.class.getSimpleName();

	private void initViews() {
		wheelDialog = new WheelDatePicker(this, "");
		wheelDialog.setOnDateSelectListener(wheelListener); //设置监听

		tipTexts = new String[]{getResources().getString(R.string.time_setting_tv1),
				getResources().getString(R.string.time_setting_tv2),
				getResources().getString(R.string.time_setting_tv3),
				getResources().getString(R.string.time_setting_tv4)};
		// tipTexts has four entries and type starts at 1, so the first tip shown is tipTexts[1].
		statusText.setText(tipTexts[type]);

		//获取屏幕宽度然后设置旋转控件的宽度参数
		int width = (int)(ScreenUtil.getScreenWidth(this)*0.8);
		circlerView.setLayoutParams(new LinearLayout.LayoutParams(width, width));
		circlerView.setViewSize(width);

		//背景圆
		int bgWidth = (circlerView.getCircleRadius()+circlerView.getCircleRoom())*2;
		circleBgText.setLayoutParams(new LinearLayout.LayoutParams(bgWidth,bgWidth));

		//旋转bar
		rotateView.setLayoutParams(new LinearLayout.LayoutParams(bgWidth + 50,bgWidth + 50));
		circlerView.setOnTouchEventListener(circleListener);

		// 高4位为档位数
		int statusInt = DeviceManager.getInstance().getDeviceType();
		// Only a positive type is decoded; zero or a negative type falls back to 4. For example,
		// leading characters "0011" give a gear of 3.
		if (statusInt > 0){
			String gearStr = ByteUtils.toBinary8(statusInt).substring(0,4);
			Log.i(tag,"gearStr = " + gearStr);
			gear = Integer.valueOf(gearStr, 2);
		}else {
			gear = 4;
		}

		// With a gear of 1, the digit scale shows at once and the dial is hidden.
		if (gear == 1){
			scaleLayout.setVisibility(View.VISIBLE);
			dialLayout.setVisibility(View.GONE);
		}else{
			scaleLayout.setVisibility(View.GONE);
			dialLayout.setVisibility(View.VISIBLE);
		}

	}
	private WheelDatePicker.OnDateSelectListener wheelListener = new TimeWheelListener(this);

	/**
	 * rotation starts at -1, so nothing is sent until the touch listener sets 0 or more. When not
	 * connected, the value is only logged.
	 */
	final void sendRotation() {
		if (rotation < 0) {
			Log.e(tag, "rotation < 0 return");
		} else {
			Log.e(tag, "命令发送：type = " + type + "，rotation = " + rotation + "，isTouch = " + touching + "，isStop = " + isStop);
			if (CommandBuilder.getInstance().isConnected(null)) {
				byte[] command = CommandBuilder.getInstance().buildSetHandRotation(
						type, rotation);
				DeviceManager.getInstance().getBleManager().writeCommand(command);
			}
		}
	}
	/**
	 * Bound to the creating thread's looper. stopRunnable and resendRunnable are posted and
	 * cancelled through it.
	 */
	Handler handler = new Handler();

	Runnable stopRunnable = new TimeStopRunnable(this);
	Runnable resendRunnable = new TimeTickRunnable(this);
	int rotation = -1;
	private CirclerView.OnTouchAngleListener circleListener = new CircleListener(this);

	@Event(value = { R.id.time_setting_scale_layout, R.id.time_setting_btn_left, R.id.time_setting_btn_right, R.id.time_setting_next })
	private void onXutilsClick(View view) {
		switch (view.getId()) {
		case R.id.time_setting_scale_layout:
			String time1 = hour1.getText().toString();
			String time2 = hour2.getText().toString();
			String time3 = minute1.getText().toString();
			String time4 = minute2.getText().toString();
			// Builds the wheel's start value from the four digits; for example, 0, 9, 4 and 1 give
			// "09:41:00".
			String tempTime = time1 + time2 + ":" + time3 + time4 + ":00";
			wheelDialog.show(getResources().getString(R.string.time_setting_title_tv), tempTime);
			break;
		case R.id.time_setting_btn_left: //左
			Log.e(tag, "type = " + type + "，rotation = 1");
			if (CommandBuilder.getInstance().isConnected(null)) {
				// Left sends direction 1 and right sends direction 0, each with the current type
				// and a final argument of 1.
				byte[] command = CommandBuilder.getInstance().buildTurnHand(type, 1, 1);
				DeviceManager.getInstance().getBleManager().writeCommand(command);
			}
			break;
		case R.id.time_setting_btn_right: //右
			Log.e(tag, "type = " + type + "，rotation = 0");
			if (CommandBuilder.getInstance().isConnected(null)) {
				byte[] command = CommandBuilder.getInstance().buildTurnHand(type, 0, 1);
				DeviceManager.getInstance().getBleManager().writeCommand(command);
			}
			break;
		case R.id.time_setting_next: //下一步
			// Each press advances one step, and the three branches compare the new type with gear.
			type++;
			Log.e(tag, "type = " + type + "，gear = " + gear);
			if (type == gear){
				scaleLayout.setVisibility(View.VISIBLE);
				dialLayout.setVisibility(View.GONE);
				// For text like "09:41:05", indices 0 and 1 are the hour digits and 3 and 4 the
				// minute digits. The seconds are dropped.
				String timeStr = DateUtils.formatCurrentDate("hh:mm:ss");
				hour1.setText(timeStr.substring(0,1));
				hour2.setText(timeStr.substring(1,2));
				minute1.setText(timeStr.substring(3,4));
				minute2.setText(timeStr.substring(4,5));
			}else if (type > gear){
				String time5 = hour1.getText().toString();
				String time6 = hour2.getText().toString();
				String time7 = minute1.getText().toString();
				String time8 = minute2.getText().toString();
				// Sends only when all four digits are non-empty, as a string with no colon, such
				// as "0941".
				if (!TextUtils.isEmpty(time5) && !TextUtils.isEmpty(time6)
						&& !TextUtils.isEmpty(time7) && !TextUtils.isEmpty(time8)) {
					String time = time5 + time6 + time7 + time8;
					Log.i(tag, "time = " + time);
					if (CommandBuilder.getInstance().isConnected(null)) {
						byte[] command = CommandBuilder.getInstance().buildSetHandsTime(time);
						DeviceManager.getInstance().getBleManager().writeCommand(command);
					}
				}
			} else {
				// Before the scale step, resets the stored angle, the dial and the rotation bar to
				// 0 for the next hand.
				angle = 0;
				circlerView.setAngle(0);
				rotateView.setRotation(0);
				statusText.setText(tipTexts[type]);
			}
			break;
		default:
			break;
		}
	}

	@Override
	public void onClickLeft() {
		this.finish();
	}

	protected void handleMessage(Message msg) {
		switch (msg.what) {
		case 100:
		case 102:{
			// Finishes after starting the next screen, so pressing back there does not return
			// here.
			Intent intent = new Intent(TimeSettingActivity.this,TimeSettingOkActivity.class);
			startActivity(intent);
			this.finish();
			break;
		}
		case 101:{
			int repliedRotation = (Integer) msg.obj;
			Log.i(tag, "命令成功回调：" + repliedRotation);
			// 手表回应了哪个方向，就停掉重发该命令的那个循环
			switch (repliedRotation){
				case 0:
				case 1:
					handler.removeCallbacks(resendRunnable);
					break;
				case 2:
					handler.removeCallbacks(stopRunnable);
					break;
			}
			break;
		}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		CommonHeadView headView = new CommonHeadView(this,
				1, R.string.time_setting_title_tv);
		View view = headView.createContentView(true, R.layout.activity_time_setting);
		headView.setOnClickLeftListener(this);
		this.setContentView(view);
		x.view().inject(this);
		instance = this;
		// Installed here, not in onResume, and before initViews, so replies can arrive as soon as
		// the dial is set up.
		MyApplication.getInstance().handler = new TimeSettingHandler(this);
		initViews();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Removing both runnables stops any pending resend from running after this activity is
		// gone.
		handler.removeCallbacks(resendRunnable);
		handler.removeCallbacks(stopRunnable);
		instance = null;
	}
}
