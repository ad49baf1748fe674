/*
 * Closes the hand-setting flow started in TimeSettingActivity. The finish button sends the phone's
 * current date and time to the device when connected, then closes the screen. The header's left
 * button closes it without sending anything.
 */
package com.wellevo.signal.sunda.activitys;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import com.wellevo.signal.sunda.DeviceManager;
import com.wellevo.signal.sunda.R;
import com.wellevo.signal.sunda.command.CommandBuilder;
import com.wellevo.signal.sunda.util.DateUtils;
import com.wellevo.signal.sunda.views.CommonHeadView;

import org.xutils.view.annotation.Event;
import org.xutils.x;

public class TimeSettingOkActivity extends Activity implements CommonHeadView.OnClickLeftListener{
	
	private String tag = TimeSettingOkActivity.class.getSimpleName();
	private void initViews(){
		
	}
	@Event(value = { R.id.time_setting4_over })
	private void onXutilsClick(View view) {
		switch (view.getId()) {
		case R.id.time_setting4_over: //完成
			// When not connected, nothing is sent, but the screen still closes.
			if(CommandBuilder.getInstance().isConnected(null)){
				byte[] command = CommandBuilder.getInstance().buildDateTime(DateUtils.getCurrentDateTime());
				DeviceManager.getInstance().getBleManager().writeCommand(command);
			}
			this.finish();
			break;
		default:
			break;
		}
	}

	@Override
	public void onClickLeft() {
		this.finish();
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		CommonHeadView headView = new CommonHeadView(this, 1, R.string.time_setting_title_tv);
		View view = headView.createContentView(true, R.layout.activity_time_setting4);
		headView.setOnClickLeftListener(this);
		this.setContentView(view);
		x.view().inject(this);
		initViews();
	}
}
