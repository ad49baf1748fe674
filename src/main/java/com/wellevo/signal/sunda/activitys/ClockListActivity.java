/*
 * Lists the band's alarms. initData shows the stored alarms, or CLOCK_COUNT blank ones, and while
 * connected each resume reads the band slot by slot, with every 36 reply saving one alarm and
 * requesting the next. A row's switch writes the alarm at once; 35 saves it and -93 flips its on
 * bit back. onActivityResult takes an edited alarm under clock for request code 11.
 */
package com.wellevo.signal.sunda.activitys;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.widget.ListView;

import com.wellevo.signal.sunda.DeviceManager;
import com.wellevo.signal.sunda.R;
import com.wellevo.signal.sunda.adapter.ClockListAdapter;
import com.wellevo.signal.sunda.app.MyApplication;
import com.wellevo.signal.sunda.command.CommandBuilder;
import com.wellevo.signal.sunda.database.ClockDao;
import com.wellevo.signal.sunda.model.AlarmInfo;
import com.wellevo.signal.sunda.views.CommonHeadView;
import com.wellevo.signal.sunda.views.dialog.PromptDialog;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

import java.util.ArrayList;
import java.util.List;

/**
 * 闹钟列表
 */
public class ClockListActivity extends Activity implements CommonHeadView.OnClickLeftListener {

	/** 手环上的闹钟个数 */
	static final int CLOCK_COUNT = 3;

	@ViewInject(R.id.clocklist_lv)
	private ListView listView;

	List<AlarmInfo> clocks;
	private ClockListAdapter adapter;
	/** 正在写入手环的闹钟 */
	private AlarmInfo changedClock;

	/**
	 * Stored alarms first; with none, one alarm per band slot, all off.
	 */
	private void initData() {
		clocks = ClockDao.loadAll();
		if (clocks == null || clocks.isEmpty()) {
			clocks = new ArrayList<AlarmInfo>();
			// Ids run from 1 to CLOCK_COUNT, that is 1, 2 and 3.
			for (int i = 1; i <= CLOCK_COUNT; i++) {
				AlarmInfo alarm = new AlarmInfo();
				alarm.setId(i);
				clocks.add(alarm);
			}
		}
		adapter = new ClockListAdapter(this, clocks);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new ClockItemClickListener(this));
	}

	/**
	 * 读取手环第 slot 个闹钟（从 0 开始），回复为消息 36
	 */
	private void readClock(int slot) {
		DeviceManager.getInstance().getBleManager()
				.writeCommand(CommandBuilder.getInstance().buildQueryAlarm(slot));
	}

	/**
	 * The row's switch already flipped bit 7 of the alarm's week; it is written to the band, and
	 * goes back as it was when the band is not connected.
	 */
	public void onClockChanged(int position, AlarmInfo alarm) {
		if (CommandBuilder.getInstance().isConnected(this)) {
			// Only one pending write is remembered; a second toggle before the reply replaces it.
			changedClock = alarm;
			DeviceManager.getInstance().getBleManager()
					.writeCommand(CommandBuilder.getInstance().buildAlarm(alarm));
			PromptDialog.showPrompt(this, "", R.drawable.check_update_img1, true, null);
		} else {
			// XOR with 0x80 flips bit 7 back, so 0x85 becomes 0x05, and the list redraws.
			alarm.setWeek(alarm.getWeek() ^ 0x80);
			adapter.notifyDataSetChanged();
		}
	}

	/**
	 * 36 brings one alarm of the band, and the next slot is read. 35 confirms a write, which is
	 * stored; -93 reports a failed write and the row goes back.
	 */
	protected void handleMessage(Message msg) {
		switch (msg.what) {
		case 36: {
			AlarmInfo alarm = (AlarmInfo) msg.obj;
			ClockDao.save(alarm);
			adapter.updateItem(alarm);
			// The reply's id is used as the next slot, so ids 1 and 2 request slots 1 and 2, and
			// id 3 ends the chain.
			if (alarm.getId() < CLOCK_COUNT) {
				readClock(alarm.getId());
			}
			break;
		}
		case 35:
			// With no pending toggle, a 35 only closes the prompt.
			if (changedClock != null) {
				ClockDao.save(changedClock);
				changedClock = null;
			}
			PromptDialog.dismiss();
			break;
		case -93:
			if (changedClock != null) {
				// Undoes the switch that the row already flipped, with the same XOR as in
				// onClockChanged.
				changedClock.setWeek(changedClock.getWeek() ^ 0x80);
				changedClock = null;
				adapter.notifyDataSetChanged();
			}
			PromptDialog.dismiss();
			PromptDialog.showPrompt(this, "", R.drawable.check_update_img3, false, null);
			break;
		}
	}

	@Override
	public void onClickLeft() {
		this.finish();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Any other code or result, or a missing intent, leaves the list as it is.
		if (requestCode == 11 && resultCode == RESULT_OK && data != null) {
			adapter.updateItem((AlarmInfo) data.getSerializableExtra("clock"));
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		CommonHeadView headView = new CommonHeadView(this,
				1, R.string.clocklist_title_tv);
		View view = headView.createContentView(true, R.layout.activity_clocklist);
		headView.setOnClickLeftListener(this);
		this.setContentView(view);
		x.view().inject(this);
		initData();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Replaced on every resume, so the application handler belongs to this screen while it is
		// in front.
		MyApplication.getInstance().handler = new ClockListHandler(this);
		// The band's alarms are read one slot after the other, so the list follows the band.
		if (CommandBuilder.getInstance().isConnected(null)) {
			readClock(0);
		}
	}

}
