/*
 * Shows the device's message-reminder switches and keeps an eight-character '0'/'1' mask in step
 * across the switches, the "remind" preference and the device. onCreate injects the views and
 * orders the switches so each array index matches a mask position. It then loads the stored mask,
 * and refreshVisibility decides whether the switch block appears; when it does, it restores the
 * switches and queries the device. A toggle rebuilds the mask from every switch and sends it as an
 * int. In handleMessage, code 97 replaces the mask with an int from msg.obj and saves it, and code
 * 96 saves the mask last sent.
 */
package com.wellevo.signal.sunda.activitys;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;

import com.wellevo.signal.sunda.DeviceManager;
import com.wellevo.signal.sunda.R;
import com.wellevo.signal.sunda.app.MyApplication;
import com.wellevo.signal.sunda.command.CommandBuilder;
import com.wellevo.signal.sunda.database.PrefsStore;
import com.wellevo.signal.sunda.notify.NotificationSettings;
import com.wellevo.signal.sunda.util.ByteUtils;
import com.wellevo.signal.sunda.views.CommonHeadView;
import com.wellevo.signal.sunda.views.SwitchButton;
import com.wellevo.signal.sunda.views.dialog.DialogHelper;
import com.wellevo.signal.sunda.views.dialog.PromptDialog;

import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

public class RemindActivity extends Activity implements CommonHeadView.OnClickLeftListener {

	@ViewInject(R.id.remind_switch_ll)
	private LinearLayout remindLayout;
	@ViewInject(R.id.remind_switchbutton_call)
	private SwitchButton callSwitch;
	@ViewInject(R.id.remind_switchbutton_sms)
	private SwitchButton smsSwitch;
	@ViewInject(R.id.remind_switchbutton_qq)
	private SwitchButton qqSwitch;
	@ViewInject(R.id.remind_switchbutton_weixin)
	private SwitchButton weixinSwitch;
	@ViewInject(R.id.remind_switchbutton_twitter)
	private SwitchButton twitterSwitch;
	@ViewInject(R.id.remind_switchbutton_facebook)
	private SwitchButton facebookSwitch;
	@ViewInject(R.id.remind_switchbutton_whatsapp)
	private SwitchButton whatsappSwitch;
	@ViewInject(R.id.remind_switchbutton_skype)
	private SwitchButton skypeSwitch;
	/**
	 * Filled by initSwitches after view injection; the entries are null before that.
	 */
	private SwitchButton[] switchButtons = new SwitchButton[8];
	private String tag = RemindActivity.class.getSimpleName();
	/**
	 * Holds one '0' or '1' per switch. It starts as the stored "remind" value, or an empty string
	 * if none was saved.
	 */
	private String remindValue;

	/**
	 * Must run after x.view().inject, or the array would hold null entries. Skype goes at index 0
	 * and call at index 7, so the leftmost mask character is skype. The rightmost character is
	 * call, which is the least significant bit when the mask is parsed.
	 */
	private void initSwitches(){
		switchButtons[0] = skypeSwitch;
		switchButtons[1] = whatsappSwitch;
		switchButtons[2] = facebookSwitch;
		switchButtons[3] = twitterSwitch;
		switchButtons[4] = weixinSwitch;
		switchButtons[5] = qqSwitch;
		switchButtons[6] = smsSwitch;
		switchButtons[7] = callSwitch;
		remindValue = PrefsStore.getInstance(this).getString("remind","");
	}

	/**
	 * Character i drives switchButtons[i]. '1' checks the switch, '0' unchecks it, and any other
	 * character leaves it as it is. An empty mask changes nothing.
	 */
	private void restoreSwitches(){
		for (int i = 0; i < remindValue.length(); i++) {
			char c = remindValue.charAt(i);
			if(String.valueOf(c).equals("1")){
				switchButtons[i].setChecked(true);
			}else if(String.valueOf(c).equals("0")){
				switchButtons[i].setChecked(false);
			}

		}
	}

	/**
	 * A negative device type leaves the layout's visibility untouched. If the character at index 4
	 * of toBinary8(type) is "0", the block is shown and the switches are restored. RemindRunnable
	 * is then posted to run 500 ms later on a Handler bound to this thread's looper, and the
	 * device mask is queried if connected. Otherwise the block is hidden and no query is sent.
	 */
	private void refreshVisibility() {
		int type = DeviceManager.getInstance().getDeviceType();
		if (type >= 0) {
			String bitStr = ByteUtils.toBinary8(type);
			if (String.valueOf(bitStr.charAt(4)).equals("0")) {
				remindLayout.setVisibility(View.VISIBLE);
				restoreSwitches();

				Handler handler = new Handler();
				handler.postDelayed(new RemindRunnable(this),500);

				if(CommandBuilder.getInstance().isConnected(null)){
					byte[] command = CommandBuilder.getInstance().buildQueryRemindMask();
					DeviceManager.getInstance().getBleManager().writeCommand(command);
				}
			} else {
				remindLayout.setVisibility(View.GONE);
			}
		}
	}

	/**
	 * The clock row opens ClockListActivity. Any of the eight switches resends the whole mask, not
	 * just its own flag.
	 */
	@Event(value = { R.id.remind_rl_clock, R.id.remind_switchbutton_call,
			R.id.remind_switchbutton_sms, R.id.remind_switchbutton_qq,
			R.id.remind_switchbutton_weixin, R.id.remind_switchbutton_twitter,
			R.id.remind_switchbutton_facebook, R.id.remind_switchbutton_whatsapp,
			R.id.remind_switchbutton_skype })
	private void onXutilsClick(View view) {
		switch (view.getId()) {
		case R.id.remind_rl_clock: // 闹钟
			Intent clockIntent = new Intent(this, ClockListActivity.class);
			startActivity(clockIntent);
			break;
		case R.id.remind_switchbutton_call:
		case R.id.remind_switchbutton_sms:
		case R.id.remind_switchbutton_qq:
		case R.id.remind_switchbutton_weixin:
		case R.id.remind_switchbutton_twitter:
		case R.id.remind_switchbutton_facebook:
		case R.id.remind_switchbutton_whatsapp:
		case R.id.remind_switchbutton_skype:
			// When not connected, nothing is built, sent or stored, and remindValue keeps its
			// previous value.
			if (CommandBuilder.getInstance().isConnected(
					RemindActivity.this)) {

				remindValue = buildRemindString();
				Log.e(tag, "222remindStr = " + remindValue);
				// Parses the mask in base 2. For example, with only sms and call checked the mask
				// is "00000011", which gives 3. The mask always has eight digits, so the value is
				// 0 to 255.
				int select = Integer.valueOf(remindValue, 2);
				byte[] command = CommandBuilder.getInstance().buildSetRemindMask(
						select);
				DeviceManager.getInstance().getBleManager().writeCommand(command);
				// The prompt stays until handleMessage gets 96, which dismisses it, or -32, which
				// replaces it.
				PromptDialog.showPrompt(this, "",
						R.drawable.check_update_img1, true, null);
			}
			break;
		}
	}

	/**
	 * Picks the check by API level: notification-listener access from JELLY_BEAN_MR2 on,
	 * accessibility below that. When the check is false, it shows a confirm/cancel dialog whose
	 * choice goes to NotifyDialogListener.
	 */
	final void checkNotificationEnabled() {
		boolean enable = false;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
			enable = NotificationSettings.getInstance()
					.isNotificationListenerEnabled();
		} else {
			enable = NotificationSettings.getInstance().isAccessibilityEnabled();
		}
		Log.e(tag, "enabled = " + enable);
		if (!enable) {
			String[] items = { getResources().getString(R.string.dialog_confirm),
					getResources().getString(R.string.dialog_cancel) };
			DialogHelper.showDialog(RemindActivity.this,
					getResources().getString(R.string.dialog_pointMessage),
					getResources().getString(R.string.remind_dialog_content), items, new NotifyDialogListener(this));
		}

	}

	@Override
	public void onClickLeft() {
		this.finish();
	}

	protected void handleMessage(Message msg) {
		switch (msg.what) {
			case 97:{
				// Unboxes msg.obj as an Integer, rewrites the mask with toBinary8, stores it under
				// "remind" and pushes it onto the switches.
				int select = (Integer)msg.obj;

				remindValue = ByteUtils.toBinary8(select);
				Log.e(tag, "111remindStr = " + remindValue);
				PrefsStore.getInstance(this).putString("remind",remindValue);
				restoreSwitches();
				break;
			}
			case 96:
				// Stores the mask last built by a switch click. Preferences are written only here,
				// after the reply, not when the command is sent.
				PrefsStore.getInstance(this).putString("remind",remindValue);
				PromptDialog.dismiss();
				break;
			case -32:
				// Swaps the pending prompt for one with the check_update_img3 drawable. The mask
				// is not saved.
				PromptDialog.dismiss();
				PromptDialog.showPrompt(this, "",
						R.drawable.check_update_img3, false, null);
				break;
		}
	}

	/**
	 * Reads the switches in array order into one digit each, so the result always has exactly
	 * eight characters.
	 */
	private String buildRemindString(){
		int[] resultInts = new int[8];
		for (int i = 0; i < switchButtons.length; i++) {
			if(switchButtons[i].isChecked())
				resultInts[i] = 1;
			else
				resultInts[i] = 0;
		}
		StringBuilder sb = new StringBuilder();
		sb.append(resultInts[0]);
		sb.append(resultInts[1]);
		sb.append(resultInts[2]);
		sb.append(resultInts[3]);
		sb.append(resultInts[4]);
		sb.append(resultInts[5]);
		sb.append(resultInts[6]);
		sb.append(resultInts[7]);
		return sb.toString();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		CommonHeadView headView = new CommonHeadView(this,
				1, R.string.remind_title_tv);
		View view = headView.createContentView(true, R.layout.activity_remind);
		headView.setOnClickLeftListener(this);
		this.setContentView(view);
		x.view().inject(this);
		initSwitches();

		// Runs once per creation, so the query and the delayed runnable are not repeated when the
		// user comes back to the screen.
		refreshVisibility();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Overwrites the application's shared handler field on every resume, so messages go to
		// whichever activity resumed last.
		MyApplication.getInstance().handler = new RemindHandler(this);
	}

}
