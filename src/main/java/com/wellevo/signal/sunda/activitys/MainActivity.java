/*
 * Runs the main screen of a step and sleep tracker: it reads stored totals and per-hour,
 * per-weekday or per-day breakdowns from the DAOs, shows them as numbers, a progress circle and a
 * line chart, and hosts a drag-open side menu, pull-to-refresh and share, camera and battery
 * actions. Two shared switches drive every view: periodType (0 day, 1 week, 2 month) and tabMode
 * (0 sport, 1 sleep). Any change of date or period must run updateDateFields, then set dateText,
 * then loadRecords, and only then updateSummaryViews and updateChart, because each step reads what
 * the one before it wrote. onResume installs a MainMessageHandler built on this activity as the
 * application's handler. handleMessage turns numeric message codes into refresh endings, reloads
 * and follow-up device commands.
 */
package com.wellevo.signal.sunda.activitys;

import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.view.compat.ViewHelper;
import com.wellevo.signal.sunda.DeviceManager;
import com.wellevo.signal.sunda.R;
import com.wellevo.signal.sunda.app.MyApplication;
import com.wellevo.signal.sunda.model.CalendarDate;
import com.wellevo.signal.sunda.model.DataInfo;
import com.wellevo.signal.sunda.model.DetailDataInfo;
import com.wellevo.signal.sunda.model.ShareDialogInfo;
import com.wellevo.signal.sunda.model.UserInfo;
import com.wellevo.signal.sunda.command.CommandBuilder;
import com.wellevo.signal.sunda.database.PrefsStore;
import com.wellevo.signal.sunda.database.StepDao;
import com.wellevo.signal.sunda.database.DetailDataDao;
import com.wellevo.signal.sunda.database.UserDao;
import com.wellevo.signal.sunda.util.BitmapBlur;
import com.wellevo.signal.sunda.util.ByteUtils;
import com.wellevo.signal.sunda.util.DateUtils;
import com.wellevo.signal.sunda.util.DrawableUtils;
import com.wellevo.signal.sunda.util.ImageOptions;
import com.wellevo.signal.sunda.util.ScreenUtil;
import com.wellevo.signal.sunda.views.CommonHeadView;
import com.wellevo.signal.sunda.views.MoreLineView;
import com.wellevo.signal.sunda.views.MyCircleProgress;
import com.wellevo.signal.sunda.views.dialog.DialogHelper;
import com.wellevo.signal.sunda.views.dialog.PromptDialog;
import com.wellevo.signal.sunda.views.dialog.ThreeActionCallback;
import com.wellevo.signal.sunda.views.leftmenu.DragLayout;
import com.wellevo.signal.sunda.views.pull.PullToRefreshLayout;
import com.wellevo.signal.sunda.views.wheel.WheelDatePicker;

import java.util.ArrayList;
import java.util.List;

import org.xutils.x;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

public class MainActivity extends FragmentActivity implements
		CommonHeadView.OnClickLeftListener, CommonHeadView.HeadRightListener {
	private String logTag = MainActivity.class.getSimpleName();

	@ViewInject(value = R.id.leftmenu_head_img)
	private ImageView headImage;// 头像
	@ViewInject(value = R.id.leftmenu_name)
	private TextView nameText;// 姓名

	/**
	 * Maps one drag progress value onto the main and left panes. At 0 the main pane is full size
	 * and the left pane sits shifted left by width/2.2, half size and invisible. At 1 the main
	 * pane is scaled to 0.7 and the left pane is in place, full size and opaque. At 0.5 the main
	 * pane scales to 0.85, and the left pane is shifted by width/4.4, scaled to 0.75 and at alpha
	 * 0.5.
	 */
	void applyDragProgress(float progress) {
		ViewGroup vg_left = dragLayout.getVg_left();
		ViewGroup vg_main = dragLayout.getVg_main();

		ViewHelper.setScaleX(vg_main, 1 - 0.3f * progress);
		ViewHelper.setScaleY(vg_main, 1 - 0.3f * progress);

		// slide
		ViewHelper.setTranslationX(vg_left,
				-vg_left.getWidth() / 2.2f + (vg_left.getWidth() / 2.2f)
						* progress);

		// scale
		ViewHelper.setScaleX(vg_left, 0.5f + 0.5f * progress);
		ViewHelper.setScaleY(vg_left, 0.5f + 0.5f * progress);
		// alpha
		ViewHelper.setAlpha(vg_left, 1.0f * progress);
		// color
		int curColor = (Integer) blendColor(progress,
				Color.parseColor("#ff000000"), Color.parseColor("#00000000"));
		// The black overlay fades as the menu opens. At progress 0.5, blendColor gives alpha 255 +
		// (int)(0.5 * -255) = 128, so the filter is 0x80000000 drawn over the background.
		dragLayout.getBackground().setColorFilter(curColor,
				PorterDuff.Mode.SRC_OVER);
	}

	/**
	 * Interpolates each ARGB channel on its own, linearly from start to end, and truncates each
	 * step toward zero with an int cast. Both values must be boxed Integers, or the casts throw
	 * ClassCastException. Channels stay within 0..255 only while progress is within 0..1.
	 */
	public static Object blendColor(float progress, Object startValue,
			Object endValue) {
		int startInt = (Integer) startValue;
		// The right shift keeps the sign, so an alpha of 0xff would spread into the upper bits.
		// The 0xff mask keeps only the one channel byte.
		int startA = (startInt >> 24) & 0xff;
		int startR = (startInt >> 16) & 0xff;
		int startG = (startInt >> 8) & 0xff;
		int startB = startInt & 0xff;

		int endInt = (Integer) endValue;
		int endA = (endInt >> 24) & 0xff;
		int endR = (endInt >> 16) & 0xff;
		int endG = (endInt >> 8) & 0xff;
		int endB = endInt & 0xff;

		// Alpha shifted back to bit 24 can make the result a negative int; that is the normal form
		// of an opaque ARGB color in Java.
		return ((startA + (int) (progress * (endA - startA))) << 24)
				| ((startR + (int) (progress * (endR - startR))) << 16)
				| ((startG + (int) (progress * (endG - startG))) << 8)
				| (startB + (int) (progress * (endB - startB)));
	}

	/**
	 * Holds the device type last applied to the title buttons and battery row. -1 means none is
	 * applied, so the next known type is always applied.
	 */
	private int lastDeviceStatus = -1;

	/**
	 * Reads characters 7 and 5 of the string ByteUtils.toBinaryString gives for the state. A '1'
	 * at index 7 shows the sport/sleep buttons, a '1' at index 5 shows the battery row, and any
	 * other character hides them. The string must be at least 8 characters long, or charAt throws.
	 */
	private void updateStatusViews(int state) {
		String typeBits = ByteUtils.toBinaryString(state);
		String bit7 = typeBits.charAt(7) + "";
		if (bit7.equals("1")) {
			titleButtonLayout.setVisibility(View.VISIBLE);
		} else {
			titleButtonLayout.setVisibility(View.GONE);
		}

		String bit5 = typeBits.charAt(5) + "";
		if (bit5.equals("1")) {
			batteryLayout.setVisibility(View.VISIBLE);
		} else {
			batteryLayout.setVisibility(View.GONE);
		}
	}

	@ViewInject(value = R.id.main_sub_background)
	private RelativeLayout backgroundLayout;
	/**
	 * Background drawable ids read from R.array.background_id in initData; a skin id is an index
	 * into this array.
	 */
	private int[] backgroundIds;

	/**
	 * Skin index currently applied. onResume compares it with the stored "skin" preference so it
	 * only decodes and blurs again when the value changed.
	 */
	private int skinId;

	/**
	 * The skin index must be inside backgroundIds, or the array access throws. The plain image
	 * goes behind the main content, and a blurred copy goes on the drag layout behind the menu.
	 */
	private void applySkin(int skin) {
		backgroundLayout.setBackgroundDrawable(DrawableUtils.getDrawable(this,
				backgroundIds[skin]));

		// Decodes the full resource on every call and passes 5 to BitmapBlur.
		Bitmap bitmap = BitmapBlur.blur(this,
				BitmapFactory.decodeResource(getResources(), backgroundIds[skin]), 5);
		BitmapDrawable bgDrawable = new BitmapDrawable(getResources(), bitmap);
		dragLayout.setBackgroundDrawable(bgDrawable);
	}

	/**
	 * Set by initDragLayout. applySkin and applyDragProgress use it, so initDragLayout has to run
	 * before initData.
	 */
	private DragLayout dragLayout;
	private View leftMenuView;
	View mainView;
	private RelativeLayout titleLayout;

	/**
	 * Needs setContentView to have run, because findViewById looks in the activity's content.
	 */
	private void initDragLayout() {
		dragLayout = findViewById(R.id.main_draglayout);
		dragLayout.setDragListener(new DragListener(this));
	}

	/**
	 * Runs on every onResume, so profile edits made on other screens show when the user comes
	 * back. With no profile nothing changes, and an empty name keeps the previous text and
	 * userName.
	 */
	private void updateUserInfo() {
		userInfo = UserDao.queryUserProfile();
		if (userInfo != null) {
			String headUrl = userInfo.getImgUrl();
			x.image().bind(headImage, headUrl, ImageOptions.displayOptions);

			String name = userInfo.getName();
			if (!TextUtils.isEmpty(name)) {
				nameText.setText(name);
				userName = name;
			}
		}
	}

	private String userName;
	private UserInfo userInfo;

	@ViewInject(value = R.id.main_sub_test)
	TextView logText;
	/**
	 * Counts disconnect messages (1004) since creation. Code 2004 writes the count into the debug
	 * text.
	 */
	private int disconnectCount;

	/**
	 * Each case ending a refresh also removes timeoutRunnable from the application handler, so the
	 * pending timeout cannot end the same refresh a second time. refreshFinish(0) appears on the
	 * completion paths and refreshFinish(1) on the failure paths.
	 */
	protected void handleMessage(Message msg) {
		switch (msg.what) {
		case -121:
			refreshLayout.refreshFinish(1);
			MyApplication.getInstance().handler.removeCallbacks(timeoutRunnable);
			break;
		case -109:
			PromptDialog.dismiss();
			break;
		case -68:
			Log.e(logTag, "主界面的通讯密码失败");
			refreshLayout.refreshFinish(1);
			MyApplication.getInstance().handler.removeCallbacks(timeoutRunnable);
			break;
		case -61:
			PromptDialog.dismiss();
			// A non-zero arg1 ends the refresh the same way as a finished sync (0), and zero ends
			// it as failed (1).
			if (msg.arg1 != 0) {
				refreshLayout.refreshFinish(0);
			} else {
				refreshLayout.refreshFinish(1);
			}
			MyApplication.getInstance().handler.removeCallbacks(timeoutRunnable);
			break;
		case 0:
			PromptDialog.dismiss();
			Log.i(logTag, "前"+DeviceManager.getInstance().getSyncDay()+"天数据同步完成");
			refreshLayout.refreshFinish(0);
			MyApplication.getInstance().handler.removeCallbacks(timeoutRunnable);
			// A finished sync reloads the totals, then the text views, then the chart, in the
			// order the shared fields need.
			loadRecords();
			updateSummaryViews();
			updateChart();
			break;
		case 1:
			PromptDialog.dismiss();
			Log.i(logTag, "数据同步完成，刷新界面");
			refreshLayout.refreshFinish(0);
			MyApplication.getInstance().handler.removeCallbacks(timeoutRunnable);
			loadRecords();
			updateSummaryViews();
			updateChart();
			// Same bit test as updateStatusViews. Index 5 set means the device has a battery row,
			// so a battery query follows.
			String typeBits = ByteUtils.toBinaryString(DeviceManager.getInstance().getDeviceType());
			String bit5 = typeBits.charAt(5) + "";
			if (bit5.equals("1")) {
				// new Handler() binds to the calling thread's Looper. The 500 ms delay separates
				// the battery query from the sync that just ended.
				new Handler().postDelayed(new MainBatteryQueryRunnable(this), 500L);
			}
			break;
		case 7:
			// 当天总数据更新完成，接着同步详细数据
			Log.i(logTag, "当天总数据同步完成，开始同步详细数据");
			refreshLayout.refreshFinish(0);
			MyApplication.getInstance().handler.removeCallbacks(timeoutRunnable);
			// Only the totals and text views are refreshed here, not the chart. The detail sync
			// starts next unless one is already running.
			loadRecords();
			updateSummaryViews();
			if (DeviceManager.getInstance().isSyncing()) {
				Log.e(logTag,"正在刷新数据"+DeviceManager.getInstance().getSyncDay());
			} else {
				DeviceManager.getInstance().syncDetailSportData();
			}
			break;
		case 19:// 获取电池电量成功
			PromptDialog.dismiss();
			// Shows the value DeviceManager holds after the query as plain digits.
			batteryText.setText(DeviceManager.getInstance().getBattery() + "");
			break;
		case 60:
			Log.e(logTag, "进入主界面的通讯密码");
			if (DeviceManager.getInstance().isTimeSet()) {
				// The sport data query is sent only while the day view shows today. In week and
				// month view dateText holds a year/week or year/month label, so those views go
				// straight to the detail sync.
				if (TextUtils.equals(DateUtils.getToday(), dateText.getText().toString())) {
					Log.e(logTag, "开始刷新当天数据");
					if (!DeviceManager.getInstance().getBleManager().writeCommand(CommandBuilder.getInstance().buildQuerySportData(0))) {
						// If the command could not be queued, a new handler ends the refresh as failed
						// after 1 s. Each failure creates its own handler.
						MainWriteFailHandler writeFailHandler = new MainWriteFailHandler(
								this);
						writeFailHandler.sendEmptyMessageDelayed(0, 1000);
					}
				} else {
					Log.e(logTag, "不是刷新当天数据");
					if (DeviceManager.getInstance().isSyncing()) {
						Log.e(logTag, "正在刷新数据"+DeviceManager.getInstance().getSyncDay());
					} else {
						DeviceManager.getInstance().syncDetailSportData();
					}

				}
			} else {
				Log.e(logTag, "时间未设置成功");
				// Time is not set yet, so the refresh ends as failed after 1 s through a fresh
				// MainTimeUnsetHandler.
				MainTimeUnsetHandler timeUnsetHandler = new MainTimeUnsetHandler(this);
				timeUnsetHandler.sendEmptyMessageDelayed(0, 1000);
			}
			break;
		case 67:
			PromptDialog.dismiss();
			break;
		case 1003:
			Log.e(logTag, "设备连接了");
			// Connect and disconnect leave one character each in the debug text, which onCreate
			// hides.
			logText.append("连");
			break;
		case 1004:
			disconnectCount++;
			Log.e(logTag, "设备断开了");
			logText.append("断");
			break;
		case 2004:
			// msg.obj must be a Boolean; null or another type makes the unboxing cast throw. With
			// 3 disconnects and a live link the text reads "3Con_".
			boolean hasConnect = (Boolean) msg.obj;
			logText.setText(disconnectCount + (hasConnect ? "Con_" : "Dis_"));
			if (!hasConnect) {
				refreshLayout.refreshFinish(1);
				MyApplication.getInstance().handler.removeCallbacks(timeoutRunnable);
			}
			break;
		default:
			break;
		}
	}

	/**
	 * Built once per activity. Every failure and completion code removes it from the application
	 * handler.
	 */
	Runnable timeoutRunnable = new MainRefreshTimeoutTask(this);

	private PullToRefreshLayout.RefreshListener refreshListener = new MainRefreshListener(this);

	@ViewInject(value = R.id.refresh_view)
	PullToRefreshLayout refreshLayout;

	/**
	 * refreshLayout comes from injection, so this must run after x.view().inject in onCreate.
	 */
	private void setupRefresh() {

		refreshLayout.setOnRefreshListener(refreshListener);
	}

	/**
	 * Week chart labels from R.array.clock_week. In the sport tab their count sets the number of
	 * week slots. The sleep tab matches weekdays 1..7 but fills empty weeks with one zero per
	 * name.
	 */
	private String[] weekNames;
	/** 显示年份的天数 */
	private int yearDays;
	/** 显示月份的天数 */
	private int monthDays;

	/**
	 * The date on display. updateDateFields copies dateParts into it, and loadRecords and
	 * updateChart read its fields.
	 */
	CalendarDate calendarDate;
	private DataInfo todayRecord;

	List<ShareDialogInfo> shareItems;

	/**
	 * Pairs names and icons by index. The icon array must have at least as many entries as the
	 * name array, or resIds[j] throws, and extra icons are ignored. getResourceId gives 0 for an
	 * entry that is not a resource.
	 */
	private void loadShareItems() {
		String[] names = x.app().getResources()
				.getStringArray(R.array.share_name);
		TypedArray typedArray = x.app().getResources()
				.obtainTypedArray(R.array.share_icon);
		int len = typedArray.length();
		int[] resIds = new int[len];
		for (int i = 0; i < len; i++) {
			resIds[i] = typedArray.getResourceId(i, 0);
		}
		// A TypedArray must be recycled after use; the ids were already copied into resIds.
		typedArray.recycle();
		shareItems = new ArrayList<ShareDialogInfo>();

		for (int j = 0; j < names.length; j++) {
			ShareDialogInfo info = new ShareDialogInfo();
			info.setName(names[j]);
			info.setResId(resIds[j]);
			shareItems.add(info);
		}
	}

	private WheelDatePicker.OnDateSelectListener wheelListener = new DateWheelListener(this);

	/**
	 * Stored "distance_unit" preference. 0 picks unitNames[0], and any other value picks
	 * unitNames[1]. Only the label changes; sumDistance is shown as loaded.
	 */
	private int distanceUnit;
	private String[] unitNames;

	/**
	 * The order matters. backgroundIds is filled before applySkin indexes it. dateParts and
	 * dateText are set before loadRecords reads calendarDate and compares dateText with today.
	 * stepTarget is loaded before updateSummaryViews divides by it.
	 */
	private void initData() {
		TypedArray typedArray = x.app().getResources()
				.obtainTypedArray(R.array.background_id);
		int len = typedArray.length();
		backgroundIds = new int[len];
		for (int i = 0; i < len; i++) {
			backgroundIds[i] = typedArray.getResourceId(i, 0);
		}
		typedArray.recycle();

		// Stored skin index, defaulting to 0.
		skinId = PrefsStore.getInstance(this).getInt("skin", 0);
		applySkin(skinId);

		int phoneHeight = ScreenUtil.getScreenHeight(this);
		titleLayout = findViewById(R.id.main_title_rl);
		// The title height is a fixed fraction of the screen height.
		titleLayout.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, (int) (phoneHeight
				* CommonHeadView.heightRatio)));
		titleLayout.bringToFront();
		titleLayout.setBackgroundResource(R.color.common_head_bg_color);

		// The listener is built on this activity and is called after each layout pass of the
		// circle layout.
		circleLayout.getViewTreeObserver().addOnGlobalLayoutListener(
				new SquareLayoutListener(this));

		calendarDate = new CalendarDate();
		String today = DateUtils.getToday();
		int[] todayDate = DateUtils.parseDate(today);
		int weekOfYear = DateUtils.getWeekOfYear(today);
		dateParts = new int[] { todayDate[0], todayDate[1], weekOfYear,
				todayDate[2] };
		dateText.setText(today);
		updateDateFields();
		// periodType is still 0 here, so the day tables for today are read.
		loadRecords();
		updateTabButtons();
		// Filling the sleep views first and then the sport views gives both tabs text, while
		// updateTabButtons has already shown the sport tab.
		tabMode = 1;
		updateSummaryViews();
		tabMode = 0;
		updateSummaryViews();
		// weekNames is loaded only below. This works only because periodType is 0 here and the day
		// branch of updateChart never reads weekNames.
		updateChart();

		datePicker = new WheelDatePicker(this, "");
		datePicker.setOnDateSelectListener(wheelListener);

		// Needed before the week period is first chosen, because updateChart reads it in week
		// view.
		weekNames = getResources().getStringArray(R.array.clock_week);

		batteryText.setText(DeviceManager.getInstance().getBattery() + "");

		unitNames = new String[] { getResources()
				.getString(R.string.setting_distance_unit1),
				getResources().getString(R.string.setting_distance_unit2) };
	}

	/**
	 * Must run before loadRecords, because the month step target and the month chart both use
	 * monthDays.
	 */
	final void updateDateFields() {
		calendarDate.set(dateParts[0], dateParts[1], dateParts[2], dateParts[3]);
		yearDays = DateUtils.getDaysOfYear(calendarDate.year);
		// Passes month - 1, one lower than the value calendarDate holds.
		monthDays = DateUtils.getDaysOfMonth(calendarDate.year, calendarDate.month - 1);
	}

	/** 年、月、周、日 */
	int[] dateParts;

	/**
	 * Fills periodRecords, which is the chart breakdown, and the sum fields for the current
	 * periodType and calendarDate. Then, for today's day view only, it overlays the live step
	 * record.
	 */
	final void loadRecords() {
		Log.e(logTag, "showDate = " + calendarDate.toString());
		// Read again on every call, because the week and month cases below multiply it. With the
		// default 10000, a week gives 70000 and a 30-day month gives 300000. A stored target of 0
		// makes the percentage division in updateSummaryViews throw.
		stepTarget = PrefsStore.getInstance(this).getInt("step_target",
				10000);
		switch (periodType) {
		case 0:
			periodRecords = DetailDataDao.listHourSummaries(DeviceManager.getInstance().getDeviceAddress(),
					calendarDate.year, calendarDate.month, calendarDate.day);
			periodRecord = DetailDataDao.sumDaySummary(DeviceManager.getInstance().getDeviceAddress(),
					calendarDate.year, calendarDate.month, calendarDate.day);
			break;
		case 1:
			periodRecords = DetailDataDao.listWeekdaySummaries(DeviceManager.getInstance().getDeviceAddress(),
					calendarDate.year, calendarDate.weekOfYear);
			periodRecord = DetailDataDao.sumWeekSummary(DeviceManager.getInstance().getDeviceAddress(),
					calendarDate.year, calendarDate.weekOfYear);
			stepTarget *= 7;
			break;
		case 2:
			periodRecords = DetailDataDao.listDaySummaries(DeviceManager.getInstance().getDeviceAddress(),
					calendarDate.year, calendarDate.month);
			periodRecord = DetailDataDao.sumMonthSummary(DeviceManager.getInstance().getDeviceAddress(),
					calendarDate.year, calendarDate.month);
			stepTarget *= monthDays;
			break;

		default:
			break;
		}
		// With no total record (no detail table before the first sync), the sums are zero, not
		// the previous period's.
		if (periodRecord != null) {
			sumSteps = periodRecord.getSumSteps();
			// Distances and calories are stored in hundredths, so 1234 becomes 12.34.
			sumDistance = periodRecord.getSumDistances() * 0.01;
			sumCalorie = periodRecord.getSumCalories() * 0.01;
			sumDeepSleepTimes = periodRecord.getSumDeepSleepTimes();
			sumLightSleepTimes = periodRecord.getSumLightSleepTimes();
			sumSleepTimes = periodRecord.getSumSeepTimes();
		} else {
			sumSteps = 0;
			sumDistance = 0;
			sumCalorie = 0;
			sumDeepSleepTimes = 0;
			sumLightSleepTimes = 0;
			sumSleepTimes = 0;
		}
		// Step, distance and calorie come from the StepDao record only when the screen shows
		// today's date in day format and that record is dated today. Sleep sums always come from
		// the detail tables.
		todayRecord = StepDao.loadFirst();
		String today = DateUtils.getToday();
		String showDate = dateText.getText().toString();
		if (todayRecord != null) {
			if (TextUtils.equals(today, showDate)) {
				if (TextUtils.equals(today, todayRecord.getDate())) {
					sumSteps = todayRecord.getStep();
					sumDistance = todayRecord.getDistance() * 0.01;
					sumCalorie = todayRecord.getCalorie() * 0.01;
				}
			}
		}
	}

	/**
	 * 0 shows the sport views and 1 the sleep views. updateSummaryViews and updateChart also
	 * branch on it.
	 */
	private int tabMode = 0;

	/**
	 * Swaps the visible layouts and the selected/unselected button backgrounds for the current
	 * tab.
	 */
	private void updateTabButtons() {
		switch (tabMode) {
		case 0:
			stepLayout.setVisibility(View.VISIBLE);
			sportLayout.setVisibility(View.VISIBLE);
			sleepProgressLayout.setVisibility(View.GONE);
			sleepLayout.setVisibility(View.GONE);

			sportButton
					.setBackgroundResource(R.drawable.main_title_btn_sport_select);
			sleepButton
					.setBackgroundResource(R.drawable.main_title_btn_sleep_unselect);
			break;
		case 1:
			stepLayout.setVisibility(View.GONE);
			sportLayout.setVisibility(View.GONE);
			sleepProgressLayout.setVisibility(View.VISIBLE);
			sleepLayout.setVisibility(View.VISIBLE);

			sportButton
					.setBackgroundResource(R.drawable.main_title_btn_sport_unselect);
			sleepButton
					.setBackgroundResource(R.drawable.main_title_btn_sleep_select);
			break;

		default:
			break;
		}
	}

	private int sumSleepTimes;
	/**
	 * Writes the sums from loadRecords into the views of the current tab only; the other tab's
	 * views keep their last text.
	 */
	final void updateSummaryViews() {
		switch (tabMode) {
		case 0:
			stepText.setText(sumSteps + "");
			// Integer arithmetic truncates, so 7345 steps of 10000 shows "73%". Values above 100%
			// are not capped.
			stepPercentText.setText(100 * sumSteps / stepTarget + "%");
			circleProgress.setProgress(sumSteps, stepTarget);

			distanceText.setText(ByteUtils.round(sumDistance,2)
					+ "");
			calorieText.setText(ByteUtils.round(sumCalorie, 1) + "");
			break;
		case 1:
			// The sleep sums are split as minutes, so 430 shows as "07" hours and "10" minutes.
			sleepProgressHour.setText(padTwoDigits(sumSleepTimes / 60));
			sleepProgressMinute.setText(padTwoDigits(sumSleepTimes % 60));
			deepSleepPercent.setText(getDeepSleepPercent() + "%");
			// The circle shows deep sleep out of total sleep, not steps.
			circleProgress.setProgress(sumDeepSleepTimes, sumSleepTimes);

			deepSleepHour.setText(padTwoDigits(sumDeepSleepTimes / 60));
			deepSleepMinute.setText(padTwoDigits(sumDeepSleepTimes % 60));
			lightSleepHour.setText(padTwoDigits(sumLightSleepTimes / 60));
			lightSleepMinute.setText(padTwoDigits(sumLightSleepTimes % 60));
			break;

		default:
			break;
		}
	}

	private int getDeepSleepPercent() {
		// The division is done on ints, so the result truncates: 50 of 180 gives 27. A zero total
		// gives 0 instead of dividing.
		return sumSleepTimes == 0 ? 0 : sumDeepSleepTimes * 100 / sumSleepTimes;
	}

	@ViewInject(value = R.id.main_title_btn_ll)
	private LinearLayout titleButtonLayout;
	@ViewInject(value = R.id.main_title_btn_sport)
	private Button sportButton;
	@ViewInject(value = R.id.main_title_btn_sleep)
	private Button sleepButton;
	// 运动中的布局
	@ViewInject(value = R.id.main_sub_progress_percent_step)
	private TextView stepPercentText;
	@ViewInject(value = R.id.main_sub_progress_step)
	private TextView stepText;
	@ViewInject(value = R.id.main_sub_progress_ll_step)
	private LinearLayout stepLayout;
	@ViewInject(value = R.id.main_sub_progress_ll_sleep)
	private LinearLayout sleepProgressLayout;
	@ViewInject(value = R.id.main_sub_progress_percent_deepsleep)
	private TextView deepSleepPercent;
	@ViewInject(value = R.id.main_sub_distance)
	private TextView distanceText;
	@ViewInject(value = R.id.main_sub_calorie)
	private TextView calorieText;
	@ViewInject(value = R.id.main_sub_sleep_light_h)
	private TextView lightSleepHour;
	@ViewInject(value = R.id.main_sub_sleep_light_m)
	private TextView lightSleepMinute;
	@ViewInject(value = R.id.main_sub_sleep_deep_h)
	private TextView deepSleepHour;
	@ViewInject(value = R.id.main_sub_sleep_deep_m)
	private TextView deepSleepMinute;
	@ViewInject(value = R.id.main_sub_progress_sleep_h)
	private TextView sleepProgressHour;
	@ViewInject(value = R.id.main_sub_progress_sleep_m)
	private TextView sleepProgressMinute;
	// 睡眠布局
	@ViewInject(value = R.id.main_sub_sleep_ll)
	private LinearLayout sleepLayout;
	// 运动布局
	@ViewInject(value = R.id.main_sub_sport_ll)
	private LinearLayout sportLayout;

	@ViewInject(value = R.id.main_sub_date)
	TextView dateText;
	@ViewInject(value = R.id.main_sub_date_day)
	private TextView dayText;
	@ViewInject(value = R.id.main_sub_date_week)
	private TextView weekText;
	@ViewInject(value = R.id.main_sub_date_month)
	private TextView monthText;
	@ViewInject(value = R.id.main_sub_distance_unit)
	private TextView distanceUnitText;
	private WheelDatePicker datePicker;

	private int stepTarget;

	/**
	 * Marks the day, week or month button as pressed to match periodType.
	 */
	private void updateDateButtons() {
		switch (periodType) {
		case 0:
			dayText.setBackgroundResource(R.drawable.date_btn_left_pressed);
			weekText.setBackgroundResource(R.drawable.date_btn_center_normal);
			monthText.setBackgroundResource(R.drawable.date_btn_right_normal);
			break;
		case 1:
			dayText.setBackgroundResource(R.drawable.date_btn_left_normal);
			weekText.setBackgroundResource(R.drawable.date_btn_center_pressed);
			monthText.setBackgroundResource(R.drawable.date_btn_right_normal);
			break;
		case 2:
			dayText.setBackgroundResource(R.drawable.date_btn_left_normal);
			weekText.setBackgroundResource(R.drawable.date_btn_center_normal);
			monthText.setBackgroundResource(R.drawable.date_btn_right_pressed);
			break;
		default:
			break;
		}
	}

	private int sumSteps;
	private double sumDistance;
	private double sumCalorie;

	@ViewInject(value = R.id.main_sub_battery_ll)
	private LinearLayout batteryLayout;
	@ViewInject(value = R.id.main_sub_battery)
	private TextView batteryText;

	/**
	 * xUtils binds these ids to this method during x.view().inject. Tab and period buttons do
	 * nothing when their choice is already active, so nothing reloads for no reason.
	 */
	@Event(value = {//
	R.id.leftmenu_head_img, R.id.leftmenu_device, R.id.leftmenu_remind,
			R.id.leftmenu_guide, R.id.leftmenu_setting, R.id.leftmenu_about,
			R.id.main_title_btn_left, R.id.main_title_btn_sport,
			R.id.main_title_btn_sleep, R.id.main_title_btn_right,
			R.id.main_sub_battery_ll, R.id.main_sub_camera, R.id.main_sub_date,
			R.id.main_sub_date_day, R.id.main_sub_date_week,
			R.id.main_sub_date_month })
	private void onXutilsClick(View view) {
		switch (view.getId()) {
		case R.id.leftmenu_head_img:// 点击用户信息
			Intent userInfoIntent = new Intent(this, UserInfoActivity.class);
			startActivity(userInfoIntent);
			break;
		case R.id.leftmenu_device:
			Intent deviceIntent = new Intent(this, DeviceActivity.class);
			startActivity(deviceIntent);
			break;
		case R.id.leftmenu_remind:
			Intent remindIntent = new Intent(this, RemindActivity.class);
			startActivity(remindIntent);
			break;
		case R.id.leftmenu_guide:// 使用指南
			Intent helpIntent = new Intent(this, NavigationActivity1.class);
			startActivity(helpIntent);
			break;
		case R.id.leftmenu_setting:
			Intent settingIntent = new Intent(this, SettingActivity.class);
			startActivity(settingIntent);
			break;
		case R.id.leftmenu_about:
			Intent aboutIntent = new Intent(this, AboutActivity.class);
			startActivity(aboutIntent);
			break;
		case R.id.main_title_btn_left:
			dragLayout.open();
			break;
		case R.id.main_title_btn_sport:
			if (tabMode != 0) {
				tabMode = 0;
				updateTabButtons();
				updateSummaryViews();
				updateChart();
			}
			break;
		case R.id.main_title_btn_sleep:
			if (tabMode != 1) {
				tabMode = 1;
				updateTabButtons();
				updateSummaryViews();
				updateChart();
			}
			break;
		case R.id.main_title_btn_right:
			DialogHelper.showShareDialog(this, shareItems, new MainShareListener(
					this));
			break;
		case R.id.main_sub_battery_ll:// 更新电池
			// The battery query is written only while connected, but the confirm dialog is shown
			// either way.
			if (CommandBuilder.getInstance().isConnected(null)) {
				DeviceManager.getInstance().getBleManager().writeCommand(CommandBuilder.getInstance().buildQueryBatteryLevel());
			}
			String contentMessage = getResources().getString(
					R.string.main_sub_dialog_battery);
			String dialogTitle = getResources().getString(
					R.string.dialog_pointMessage);
			DialogHelper.showDialog(this, dialogTitle, contentMessage,
					new String[] { getResources().getString(
							R.string.dialog_confirm) }, batteryDialogListener);
			break;
		case R.id.main_sub_camera:
			Intent cameraIntent = new Intent(this, CameraActivity.class);
			startActivityForResult(cameraIntent, GOBACK_CAMERA_RESULT);
			break;
		case R.id.main_sub_date:
			// The picker gets the date in year-month-day form for day and month view, and in
			// year-week-day form for week view, together with periodType.
			String dateString;
			switch (periodType) {
			case 0:
			case 2:
				dateString = calendarDate.year + "-" + calendarDate.month + "-"
						+ calendarDate.day;
				break;
			case 1:
				dateString = calendarDate.year + "-" + calendarDate.weekOfYear
						+ "-" + calendarDate.day;
				break;
			default:
				dateString = calendarDate.year + "-" + calendarDate.month + "-"
						+ calendarDate.day;
				break;
			}

			datePicker.show(periodType, dateString);

			break;
		case R.id.main_sub_date_day:
			if (periodType != 0) {
				periodType = 0;
				updateDateFields();
				// Day view returns to a padded date such as "03" and "07" for month 3, day 7.
				// loadRecords later compares this text with DateUtils.getToday to decide on the
				// live step overlay.
				dateText.setText(padTwoDigits(calendarDate.year)
						+ "-" + padTwoDigits(calendarDate.month)
						+ "-" + padTwoDigits(calendarDate.day));
				updateDateButtons();
				loadRecords();
				updateSummaryViews();
				updateChart();
			}
			break;
		case R.id.main_sub_date_week:
			if (periodType != 1) {
				periodType = 1;
				updateDateFields();
				// Week and month views show a year/week or year/month label built from resources.
				// Because that label never equals today's date string, the live overlay and the
				// day check in onResume only apply in day view.
				String showDate = padTwoDigits(calendarDate.year)
						+ getResources().getString(R.string.main_sub_date_year)
						+ padTwoDigits(calendarDate.weekOfYear)
						+ getResources().getString(R.string.main_sub_date_week);
				dateText.setText(showDate);
				updateDateButtons();
				loadRecords();
				updateSummaryViews();
				updateChart();
			}
			break;
		case R.id.main_sub_date_month:
			if (periodType != 2) {
				periodType = 2;
				updateDateFields();
				String showDate = padTwoDigits(calendarDate.year)
						+ getResources().getString(R.string.main_sub_date_year)
						+ padTwoDigits(calendarDate.month)
						+ getResources().getString(R.string.main_sub_date_month);
				dateText.setText(showDate);
				updateDateButtons();
				loadRecords();// 载入一月的纪录
				updateSummaryViews();
				updateChart();
			}
			break;
		default:
			break;
		}
	}

	/**
	 * Pads values below 10 with one leading zero: 7 gives "07" and 12 gives "12". A negative value
	 * such as -3 gives "0-3".
	 */
	public String padTwoDigits(int time) {
		return time < 10 ? "0" + time : time + "";
	}

	/**
	 * Required by CommonHeadView.OnClickLeftListener; it does nothing here.
	 */
	@Override
	public void onClickLeft() {
		
	}

	@ViewInject(value=R.id.main_sub_ll_mycircelprogress)
	LinearLayout circleLayout;
	@ViewInject(value=R.id.main_sub_rl_mycircelprogress)
	RelativeLayout circleRelativeLayout;
	@ViewInject(value = R.id.my_circleprogress)
	private MyCircleProgress circleProgress;

	/**
	 * Required by CommonHeadView.HeadRightListener; it does nothing here.
	 */
	@Override
	public void onRightClick() {
	}

	private List<DetailDataInfo> periodRecords;

	private DetailDataInfo periodRecord;
	private TextView statusBar;

	private int sumLightSleepTimes;
	private int sumDeepSleepTimes;

	/**
	 * Builds one label and one value per slot: 24 hours, one per week name, or monthDays days. For
	 * each slot it takes the first record whose hour, weekday or day matches, or 0 if none does.
	 * The sport tab gives one series of steps, and the sleep tab gives deep sleep then light sleep
	 * as two series. periodRecords must already be loaded, or size() throws.
	 */
	public void updateChart() {

		ArrayList<ArrayList<Integer>> dataList = new ArrayList<ArrayList<Integer>>();
		ArrayList<String> bottomTextList = new ArrayList<String>();
		ArrayList<Integer> series = new ArrayList<Integer>();
		ArrayList<Integer> lightSleepSeries = new ArrayList<Integer>();
		// With hour records 8 → 500 and 9 → 1200, the day step series is 0 for hours 0..7, then
		// 500 and 1200, then 0 up to hour 23.
		int len = periodRecords.size();
		switch (tabMode) {
		case 0:
			switch (periodType) {
			case 0:
				for (int i = 0; i < 24; i++) {
					bottomTextList.add(padTwoDigits(i) + ":00");
				}
				lineView.setBottomTextList(bottomTextList);
				if (len != 0) {
					// The flag marks whether the current slot found a record and is reset after
					// each slot. A second record for the same slot is never read because of the
					// break.
					boolean isEqual = false;
					for (int i = 0; i < 24; i++) {
						for (int j = 0; j < len; j++) {
							if (i == periodRecords.get(j).getHour()) {
								isEqual = true;
								series.add(periodRecords.get(j)
										.getSumSteps());
								break;
							}
						}
						if (!isEqual) {
							series.add(0);
						} else {
							isEqual = false;
						}

					}
					dataList.add(series);
					lineView.setDataList(dataList);
				} else {
					for (int i = 0; i < 24; i++) {
						series.add(0);
					}
					dataList.add(series);
					lineView.setDataList(dataList);

				}
				break;
			case 1:
				// Weekday values are matched from 1 upward, so the first label pairs with weekday
				// 1.
				for (int i = 0; i < weekNames.length; i++) {
					bottomTextList.add(weekNames[i]);
				}
				lineView.setBottomTextList(bottomTextList);
				if (len != 0) {
					boolean isEqual = false;
					for (int i = 1; i <= weekNames.length; i++) {

						for (int j = 0; j < len; j++) {
							if (i == periodRecords.get(j).getWeekday()) {
								isEqual = true;
								series.add(periodRecords.get(j)
										.getSumSteps());
								break;
							}
						}
						if (!isEqual) {
							series.add(0);
						} else {
							isEqual = false;
						}

					}
					dataList.add(series);
					lineView.setDataList(dataList);
				} else {
					for (int i = 0; i < weekNames.length; i++) {
						series.add(0);
					}
					dataList.add(series);
					lineView.setDataList(dataList);
				}
				break;
			case 2:
				for (int i = 1; i <= monthDays; i++) {
					bottomTextList.add(i + "");
				}
				lineView.setBottomTextList(bottomTextList);
				if (len != 0) {
					boolean isEqual = false;
					for (int i = 1; i <= monthDays; i++) {
						for (int j = 0; j < len; j++) {
							if (i == periodRecords.get(j).getDay()) {
								isEqual = true;
								series.add(periodRecords.get(j)
										.getSumSteps());
								break;
							}
						}
						if (!isEqual) {
							series.add(0);
						} else {
							isEqual = false;
						}

					}
					dataList.add(series);
					lineView.setDataList(dataList);
				} else {
					for (int i = 0; i < monthDays; i++) {
						series.add(0);
					}
					dataList.add(series);
					lineView.setDataList(dataList);
				}
				break;

			default:
				break;
			}
			break;
		case 1:
			switch (periodType) {
			case 0:
				for (int i = 0; i < 24; i++) {
					bottomTextList.add(padTwoDigits(i) + ":00");
				}
				lineView.setBottomTextList(bottomTextList);
				if (len != 0) {
					boolean isEqual = false;
					for (int i = 0; i < 24; i++) {
						// Each matched hour adds to both series together, so the deep and light
						// lists always stay the same length.
						for (int j = 0; j < len; j++) {
							if (i == periodRecords.get(j).getHour()) {
								isEqual = true;
								series.add(periodRecords.get(j)
										.getSumDeepSleepTimes());
								lightSleepSeries.add(periodRecords.get(j)
										.getSumLightSleepTimes());
								break;
							}
						}
						if (!isEqual) {
							series.add(0);
							lightSleepSeries.add(0);
						} else {
							isEqual = false;
						}

					}
					dataList.add(series);
					dataList.add(lightSleepSeries);
					lineView.setDataList(dataList);
				} else {
					for (int i = 0; i < 24; i++) {
						series.add(0);
						lightSleepSeries.add(0);
					}
					dataList.add(series);
					dataList.add(lightSleepSeries);
					lineView.setDataList(dataList);
				}
				break;
			case 1:
				for (int i = 0; i < weekNames.length; i++) {
					bottomTextList.add(weekNames[i]);
				}
				lineView.setBottomTextList(bottomTextList);
				if (len != 0) {
					boolean isEqual = false;
					// Matches weekdays 1..7 no matter how many week names there are.
					for (int i = 1; i <= 7; i++) {
						for (int j = 0; j < len; j++) {
							if (i == periodRecords.get(j).getWeekday()) {
								isEqual = true;
								series.add(periodRecords.get(j)
										.getSumDeepSleepTimes());
								lightSleepSeries.add(periodRecords.get(j)
										.getSumLightSleepTimes());
								break;
							}
						}
						if (!isEqual) {
							series.add(0);
							lightSleepSeries.add(0);
						} else {
							isEqual = false;
						}

					}
					dataList.add(series);
					dataList.add(lightSleepSeries);
					lineView.setDataList(dataList);
				} else {
					// Empty weeks get one zero per week name in each series.
					for (int i = 0; i < weekNames.length; i++) {
						series.add(0);
						lightSleepSeries.add(0);
					}
					dataList.add(series);
					dataList.add(lightSleepSeries);
					lineView.setDataList(dataList);
				}
				break;
			case 2:
				for (int i = 1; i <= monthDays; i++) {
					bottomTextList.add(i + "");
				}
				lineView.setBottomTextList(bottomTextList);
				if (len != 0) {
					boolean isEqual = false;
					for (int i = 1; i <= monthDays; i++) {
						for (int j = 0; j < len; j++) {
							if (i == periodRecords.get(j).getDay()) {
								isEqual = true;
								series.add(periodRecords.get(j)
										.getSumDeepSleepTimes());
								lightSleepSeries.add(periodRecords.get(j)
										.getSumLightSleepTimes());
								break;
							}
						}
						if (!isEqual) {
							series.add(0);
							lightSleepSeries.add(0);
						} else {
							isEqual = false;
						}

					}
					dataList.add(series);
					dataList.add(lightSleepSeries);
					lineView.setDataList(dataList);
				} else {
					for (int i = 0; i < monthDays; i++) {
						series.add(0);
						lightSleepSeries.add(0);
					}
					dataList.add(series);
					dataList.add(lightSleepSeries);
					lineView.setDataList(dataList);
				}
				break;

			default:
				break;
			}
			break;

		default:
			break;
		}

	}

	@ViewInject(value = R.id.main_sub_line_view)
	private MoreLineView lineView;

	/**
	 * Request code for the camera screen, checked in onActivityResult.
	 */
	private static final int GOBACK_CAMERA_RESULT = 888;

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Any result other than cancelled from the camera screen opens the two-button dialog;
		// cancelled results show nothing.
		if (resultCode != RESULT_CANCELED) {
			// 提示让他去设置权限
			switch (requestCode) {
			case GOBACK_CAMERA_RESULT:
				String[] buttons = { getResources().getString(
						R.string.dialog_confirm),
						getResources().getString(R.string.dialog_cancel) };
				DialogHelper
						.showDialog(
								this,
								getResources().getString(
										R.string.dialog_pointMessage),
								getResources()
										.getString(
												R.string.dialog_camera_authority_management),
								buttons, new MainCameraDialogListener(this));
				break;

			default:
				break;
			}
		}
	}

	ThreeActionCallback batteryDialogListener = new MainBatteryDialogListener(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Android requires window features to be requested before setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_main);
		
		statusBar = findViewById(R.id.main_stutas);
		// From KitKat on, the status bar is made translucent and a view the height of the status
		// bar fills its place, so the content does not slide under it.
		if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)) {
			statusBar.setVisibility(View.VISIBLE);
			statusBar.setLayoutParams(new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT, ScreenUtil.getStatusBarHeight(this)));
			statusBar.setBackgroundResource(R.color.common_status_color);
			Window window = getWindow();
			window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
		}

		// Both inflated layouts are attached before injection, because the injected fields and
		// @Event ids live inside them.
		leftMenuView = View.inflate(this, R.layout.leftmenu, null);
		RelativeLayout leftContainer = findViewById(R.id.left_menu_rl);
		leftContainer.addView(leftMenuView);

		mainView = View.inflate(this, R.layout.main_sub, null);
		RelativeLayout mainContainer = findViewById(R.id.my_rl_content);
		mainContainer.addView(mainView);
		// After this call the @ViewInject fields are set and the click bindings are active. Every
		// step below relies on that.
		x.view().inject(this);
		// Must precede initData, whose applySkin sets the drag layout background.
		initDragLayout();
		setupRefresh();
		initData();
		loadShareItems();

		// The connect/disconnect debug text stays hidden.
		logText.setVisibility(View.GONE);

	}

	private long lastBackTime = 0;

	/**
	 * Back first closes an open side menu. Otherwise it opens the home screen instead of finishing
	 * this activity, and returning true consumes the key.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (dragLayout.getStatus() == DragLayout.DragStatus.Open) {
				dragLayout.close();
			} else {
				Intent home = new Intent(Intent.ACTION_MAIN);

				home.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

				home.addCategory(Intent.CATEGORY_HOME);

				startActivity(home);
			}
			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The skin may have been changed on another screen, and it is applied again only on a real
		// change.
		int curSkinId = PrefsStore.getInstance(this).getInt("skin", 0);
		Log.e(logTag, "skin=" + curSkinId + ", skinID=" + skinId);
		if (skinId != curSkinId) {
			applySkin(curSkinId);
			skinId = curSkinId;
		}
		// Replacing the application handler here also makes it the handler that timeoutRunnable is
		// removed from during refresh handling.
		MyApplication.getInstance().handler = new MainMessageHandler(this);// 更换新的界面handler
		updateUserInfo();
		int lastState = DeviceManager.getInstance().getDeviceType();
		// An unknown device type (-1) hides both device-dependent rows.
		if (lastState == -1) {
			titleButtonLayout.setVisibility(View.GONE);
			batteryLayout.setVisibility(View.GONE);
			// The views are hidden now, so a known state that comes back is applied again.
			lastDeviceStatus = -1;
		} else {
			if (lastDeviceStatus != lastState) {
				lastDeviceStatus = lastState;
				updateStatusViews(lastState);
			}
		}
		// stepTarget holds the scaled target in week and month view. In week view 70000 never
		// equals 10000, so the data reloads on every resume there.
		int currentTarget = PrefsStore.getInstance(this).getInt("step_target", 10000);
		if (currentTarget != stepTarget) {
			loadRecords();// 重新显示一下数据
			updateSummaryViews();
		}

		distanceUnit = PrefsStore.getInstance(this).getInt("distance_unit", 0);
		// unitNames is set at the end of initData, which runs in onCreate before this point.
		distanceUnitText
				.setText(distanceUnit == 0 ? unitNames[0] : unitNames[1]);

		// Only day view shows a date that can go stale. When daysBetween reports a negative value
		// or exactly 1, the screen returns to today and reloads; other values keep the chosen
		// date.
		if (periodType == 0) {
			String showDate = dateText.getText().toString();
			String today = DateUtils.getToday();
			int day = DateUtils.daysBetween(today, showDate);
			Log.e(logTag, "day = " + day);
			if (day < 0 || day == 1) {
				int[] todayDate = DateUtils.parseDate(today);
				int weekOfYear = DateUtils.getWeekOfYear(today);
				dateParts = new int[] { todayDate[0], todayDate[1], weekOfYear, todayDate[2] };
				dateText.setText(today);
				updateDateFields();
				loadRecords();
				updateSummaryViews();
				updateChart();
			}
		}

	}

	/**
	 * 0 day, 1 week, 2 month; the default 0 is what initData relies on for its first chart.
	 */
	int periodType;
}
