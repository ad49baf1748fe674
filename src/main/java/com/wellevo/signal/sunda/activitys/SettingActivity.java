/*
 * Shows and edits the step target and the distance unit, keeping them in the "step_target" and
 * "distance_unit" preferences and in line with the device. initData fills the labels from stored
 * values, defaulting to 10000 steps and unit 0. It shows the check-time row only when the device
 * type allows it. Row clicks open the background grid, an input dialog, a radio dialog or
 * TimeSettingActivity. Device messages reach handleMessage, where a step-target value triggers the
 * distance-unit query, so the two queries run in that order.
 */
package com.wellevo.signal.sunda.activitys;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.wellevo.signal.sunda.DeviceManager;
import com.wellevo.signal.sunda.R;
import com.wellevo.signal.sunda.app.MyApplication;
import com.wellevo.signal.sunda.command.CommandBuilder;
import com.wellevo.signal.sunda.database.PrefsStore;
import com.wellevo.signal.sunda.util.ByteUtils;
import com.wellevo.signal.sunda.views.CommonHeadView;
import com.wellevo.signal.sunda.views.dialog.DialogHelper;
import com.wellevo.signal.sunda.views.dialog.PromptDialog;

import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

public class SettingActivity extends Activity implements CommonHeadView.OnClickLeftListener {
	@ViewInject(R.id.setting_distance_unit)
	private TextView distanceUnitView;
	@ViewInject(R.id.setting_step_target)
	TextView stepTargetView;
	@ViewInject(R.id.setting_rl_check_time)
	private RelativeLayout checkTimeLayout;
	@ViewInject(R.id.setting_rl_check_time_tvline)
	private TextView checkTimeLineView;
	String tag = SettingActivity.class.getSimpleName();
	private String[] distanceUnits;
	private String distanceUnitTitle;
	private String stepTargetTitle;
	/**
	 * Package-private, like stepTarget and stepTargetView, so classes in this package can read or
	 * set it. A value of 0 selects the first unit label and any other value selects the second.
	 */
	int distanceUnit;
	int stepTarget;

	/**
	 * Returns true only if every character is one of the ASCII digits 0 to 9. An empty string
	 * returns true, signs or spaces return false, and null throws at str.length().
	 */
	public static boolean isNumeric(String str) {
		for (int i = 0; i < str.length(); i++) {
			if ("0123456789".indexOf(str.charAt(i)) == -1) {
				return false;
			}
		}
		return true;
	}

	@Event(value = { R.id.setting_rl_distance_unit,
			R.id.setting_step_target, R.id.setting_rl_background,R.id.setting_rl_check_time })
	private void onXutilsClick(View view) {
		switch (view.getId()) {
		case R.id.setting_rl_background: // 选择背景
			Intent intent = new Intent(this, BackgroundGridActivity.class);
			startActivity(intent);
			break;
		case R.id.setting_step_target: // 目标步数
			// The input starts from the displayed target text, and its result goes to
			// SettingTextListener.
			PromptDialog.showInput(this, stepTargetTitle,
					stepTargetView.getText().toString(),
					new SettingTextListener(this));
			break;
		case R.id.setting_rl_distance_unit: // 选择距离单位
			// Passes distanceUnit as the preselected index of the two-entry list.
			DialogHelper.showRadioDialog(this, distanceUnitTitle,
					distanceUnits, distanceUnit, new SettingUnitListener(this));
			break;
		case R.id.setting_rl_check_time:
			Intent timeSettingIntent = new Intent(this,TimeSettingActivity.class);
			startActivity(timeSettingIntent);
			break;
		}
	}

	private void initData() {
		stepTargetTitle = getResources().getString(R.string.setting_step_target);
		distanceUnitTitle = getResources().getString(R.string.setting_distance_unit);
		distanceUnits = new String[]{getResources().getString(R.string.setting_distance_unit1),
				getResources().getString(R.string.setting_distance_unit2)};
		stepTarget = PrefsStore.getInstance(this).getInt("step_target", 10000);
		stepTargetView.setText(stepTarget + "");
		distanceUnit = PrefsStore.getInstance(this).getInt("distance_unit", 0);
		distanceUnitView.setText(distanceUnit == 0 ? distanceUnits[0]
				: distanceUnits[1]);
		updateCheckTimeVisibility();
	}

	/**
	 * A negative type hides both the row and its divider line. Otherwise both are shown only when
	 * the character at index 5 of toBinary8(type) is "1".
	 */
	private void updateCheckTimeVisibility(){

		int type = DeviceManager.getInstance().getDeviceType();
		if (type < 0){
			checkTimeLayout.setVisibility(View.GONE);
			checkTimeLineView.setVisibility(View.GONE);
		}else{
			String bitStr = ByteUtils.toBinary8(type);
			if (String.valueOf(bitStr.charAt(5)).equals("1")) {
				checkTimeLayout.setVisibility(View.VISIBLE);
				checkTimeLineView.setVisibility(View.VISIBLE);
			}else{
				checkTimeLayout.setVisibility(View.GONE);
				checkTimeLineView.setVisibility(View.GONE);
			}
		}
	}

	@Override
	public void onClickLeft() {
		this.finish();
	}

	protected void handleMessage(Message msg) {
		switch (msg.what) {
		case 75:
			// Unboxes msg.obj as an Integer, shows it and stores it, then queries the distance
			// unit. That query therefore follows every step-target value from the device.
			int value = (Integer) msg.obj;
			stepTarget = value;
			stepTargetView.setText(value + "");
			PrefsStore.getInstance(this).putInt("step_target", stepTarget);
			byte[] command = CommandBuilder.getInstance().buildQueryDistanceUnit();
			DeviceManager.getInstance().getBleManager().writeCommand(command);
			break;
		case 11:
			// Saves stepTarget as the field holds it at this moment, not a value taken from the
			// message.
			PromptDialog.dismiss();
			PrefsStore.getInstance(this).putInt("step_target", stepTarget);
			break;
		case -117:
			// Like case -113, this replaces the prompt with the check_update_img3 drawable and
			// leaves the stored values unchanged.
			PromptDialog.dismiss();
			PromptDialog.showPrompt(this, "",
					R.drawable.check_update_img3, false, null);
			break;
		case 79:
			// A zero from the device picks the first label and any other value the second, and the
			// raw value is stored as it came.
			distanceUnit = (Integer) msg.obj;
			distanceUnitView.setText(distanceUnit == 0 ? distanceUnits[0]
					: distanceUnits[1]);
			PrefsStore.getInstance(this).putInt("distance_unit", distanceUnit);
			break;
		case 15:
			// Like case 11, this reuses the current field value instead of msg.obj.
			PromptDialog.dismiss();
			distanceUnitView.setText(distanceUnit == 0 ? distanceUnits[0]
					: distanceUnits[1]);
			PrefsStore.getInstance(this).putInt("distance_unit", distanceUnit);
			break;
		case -113:
			PromptDialog.dismiss();
			PromptDialog.showPrompt(this, "",
					R.drawable.check_update_img3, false, null);
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		CommonHeadView headView = new CommonHeadView(this,
				1, R.string.setting_title_tv);
		View view = headView.createContentView(true, R.layout.activity_setting);
		headView.setOnClickLeftListener(this);
		this.setContentView(view);
		x.view().inject(this);
		initData();
		// The step target query runs only on open and only when connected. Replies come back through
		// the handler set in onResume.
		if(CommandBuilder.getInstance().isConnected(null)){
			byte[] command = CommandBuilder.getInstance()
					.buildQueryStepTarget();
			DeviceManager.getInstance().getBleManager().writeCommand(command);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Overwrites the shared handler slot on every resume, so replies reach this screen while
		// it is in front.
		MyApplication.getInstance().handler = new SettingHandler(this);
	}

}
