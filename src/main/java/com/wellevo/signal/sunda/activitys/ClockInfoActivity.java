/*
 * Edits one alarm received in the intent under clock. The pickers and the seven weekday boxes
 * start from its values, and saving writes the alarm to the band and waits. Reply 35 stores it
 * through ClockDao and returns it under clock with RESULT_OK, while -93 swaps the waiting prompt
 * for a failure prompt. On resume a ClockInfoHandler for this activity becomes the application's
 * handler.
 */
package com.wellevo.signal.sunda.activitys;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.widget.CheckBox;

import com.wellevo.signal.sunda.DeviceManager;
import com.wellevo.signal.sunda.R;
import com.wellevo.signal.sunda.app.MyApplication;
import com.wellevo.signal.sunda.command.CommandBuilder;
import com.wellevo.signal.sunda.database.ClockDao;
import com.wellevo.signal.sunda.model.AlarmInfo;
import com.wellevo.signal.sunda.util.ByteUtils;
import com.wellevo.signal.sunda.views.CommonHeadView;
import com.wellevo.signal.sunda.views.PickerView;
import com.wellevo.signal.sunda.views.dialog.PromptDialog;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

import java.util.ArrayList;
import java.util.List;

/**
 * 闹钟编辑
 */
public class ClockInfoActivity extends Activity implements CommonHeadView.OnClickLeftListener, CommonHeadView.HeadRightListener {

	@ViewInject(R.id.hour_pv)
	private PickerView hourPicker;
	@ViewInject(R.id.minute_pv)
	private PickerView minutePicker;
	@ViewInject(R.id.clockinfo_week1)
	private CheckBox week1;
	@ViewInject(R.id.clockinfo_week2)
	private CheckBox week2;
	@ViewInject(R.id.clockinfo_week3)
	private CheckBox week3;
	@ViewInject(R.id.clockinfo_week4)
	private CheckBox week4;
	@ViewInject(R.id.clockinfo_week5)
	private CheckBox week5;
	@ViewInject(R.id.clockinfo_week6)
	private CheckBox week6;
	@ViewInject(R.id.clockinfo_week7)
	private CheckBox week7;
	/** weekBoxes[i] 对应 week 的第 i 位 */
	private CheckBox[] weekBoxes;

	/**
	 * Copied into clock only when saving, so leaving with the back button changes nothing.
	 */
	int hour, minute;
	private AlarmInfo clock;

	/**
	 * Builds count labels starting from ByteUtils.formatTwoDigits(0), so a label's position equals
	 * its number and setSelected(hour) works; for example, hour 7 selects position 7.
	 */
	private List<String> numbers(int count) {
		List<String> list = new ArrayList<String>();
		for (int i = 0; i < count; i++) {
			list.add(ByteUtils.formatTwoDigits(i));
		}
		return list;
	}

	private void initData() {
		weekBoxes = new CheckBox[] { week1, week2, week3, week4, week5, week6, week7 };
		// The intent must carry an AlarmInfo under clock; without one, clock is null and the next
		// line throws.
		clock = (AlarmInfo) getIntent().getSerializableExtra("clock");
		hour = clock.getHour();
		minute = clock.getMinute();

		hourPicker.setData(numbers(24));
		hourPicker.setSelected(hour);
		hourPicker.setOnPickerListener(new ClockHourListener(this));
		minutePicker.setData(numbers(60));
		minutePicker.setSelected(minute);
		minutePicker.setOnPickerListener(new ClockMinuteListener(this));

		for (int i = 0; i < weekBoxes.length; i++) {
			// Example: week 0x85 is 1000 0101, so week1 and week3 are checked; bit 7 maps to no
			// box.
			weekBoxes[i].setChecked((clock.getWeek() >> i & 1) == 1);
		}
	}

	/**
	 * 保存：写入手环，回复 35 后返回
	 */
	@Override
	public void onRightClick() {
		if (CommandBuilder.getInstance().isConnected(this)) {
			// Bit 7 (on/off) is kept; bits 0 to 6 come from the boxes.
			int week = clock.getWeek() & 0x80;
			// Example: an old week of 0x81 with the boxes for bits 1 and 2 checked gives 0x80 |
			// 0x02 | 0x04 = 0x86.
			for (int i = 0; i < weekBoxes.length; i++) {
				if (weekBoxes[i].isChecked()) {
					week |= 1 << i;
				}
			}
			clock.setWeek(week);
			clock.setHour(hour);
			clock.setMinute(minute);
			// clock already holds the new values when this is sent; on -93 they stay on the object
			// without being saved or returned.
			DeviceManager.getInstance().getBleManager()
					.writeCommand(CommandBuilder.getInstance().buildAlarm(clock));
			// The prompt stays up until handleMessage dismisses it on 35 or -93.
			PromptDialog.showPrompt(this, "", R.drawable.check_update_img1, true, null);
		}
	}

	@Override
	public void onClickLeft() {
		this.finish();
	}

	protected void handleMessage(Message msg) {
		switch (msg.what) {
		case 35:
			// Stored only after the band confirms, then handed back under the same clock key.
			ClockDao.save(clock);
			PromptDialog.dismiss();
			Intent intent = new Intent();
			intent.putExtra("clock", clock);
			setResult(RESULT_OK, intent);
			this.finish();
			break;
		case -93:
			PromptDialog.dismiss();
			// The screen stays open after a failure, so saving can be tried again.
			PromptDialog.showPrompt(this, "", R.drawable.check_update_img3, false, null);
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		CommonHeadView headView = new CommonHeadView(this,
				1, R.string.clockinfo_title_tv);
		View view = headView.createContentView(true, R.layout.activity_clockinfo);
		headView.setOnClickLeftListener(this);
		headView.setOnClickRightListener(this);
		// The header's right side shows a confirm text instead of a button, and its click calls
		// onRightClick.
		headView.getRightLayout().setVisibility(View.VISIBLE);
		headView.getRightButton().setVisibility(View.GONE);
		headView.getRightTV().setVisibility(View.VISIBLE);
		headView.getRightTV().setText(getResources().getString(R.string.dialog_confirm));
		this.setContentView(view);
		x.view().inject(this);
		// Runs after inject because it uses the injected pickers and boxes.
		initData();
	}

	@Override
	protected void onResume() {
		super.onResume();
		MyApplication.getInstance().handler = new ClockInfoHandler(this);
	}

}
