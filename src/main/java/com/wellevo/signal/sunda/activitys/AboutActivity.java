/*
 * Shows the app version and wires the about screen's three rows: check update, share and catalog.
 * The version text comes from the stored "version" preference, falling back to the installed
 * package's versionName, and handleMessage overwrites and persists it when a code 39 message
 * carries a String. onCreate installs an AboutHandler as the application-wide handler, and the
 * check-update click posts its delayed tasks onto that handler. onPause removes only
 * checkUpdateTask from it. Share items are built once in initData by pairing the share_name
 * strings with the share_icon resources index by index.
 */
package com.wellevo.signal.sunda.activitys;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.wellevo.signal.sunda.DeviceManager;
import com.wellevo.signal.sunda.R;
import com.wellevo.signal.sunda.app.MyApplication;
import com.wellevo.signal.sunda.command.CommandBuilder;
import com.wellevo.signal.sunda.database.PrefsStore;
import com.wellevo.signal.sunda.model.ShareDialogInfo;
import com.wellevo.signal.sunda.views.CommonHeadView;
import com.wellevo.signal.sunda.views.dialog.DialogHelper;
import com.wellevo.signal.sunda.views.dialog.PromptDialog;

import java.util.ArrayList;
import java.util.List;

import org.xutils.x;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

public class AboutActivity extends Activity implements CommonHeadView.OnClickLeftListener {

	private String tag = AboutActivity.class.getSimpleName();
	View contentView;

	// views
	@ViewInject(R.id.about_app_version)
	private TextView versionView;

	List<ShareDialogInfo> shareItems;
	Runnable checkUpdateTask = new CheckUpdateRunnable(this);

	/**
	 * Returns the versionName of this app's package, or "" when the lookup throws
	 * NameNotFoundException or yields no info.
	 */
	public static String getVersionName(Context context) {
		// 获取packagemanager的实例
		PackageManager packageManager = context.getPackageManager();
		PackageInfo packInfo;
		String version = "";
		try {
			packInfo = packageManager.getPackageInfo(context.getPackageName(),
					0);
			if (packInfo != null) {
				version = packInfo.versionName;
			}
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return version;
	}

	private void initData() {
		// A version persisted by handleMessage wins, so the installed package's version name is
		// only shown until a code 39 message has stored one.
		String version = PrefsStore.getInstance(AboutActivity.this)
				.getString("version", getVersionName(x.app()));
		versionView.setText(getResources().getString(R.string.about_app_version)
				+ version);

		String[] names = x.app().getResources().getStringArray(R.array.share_name);
		TypedArray typedArray = x.app().getResources()
				.obtainTypedArray(R.array.share_icon);
		// getResourceId gives 0 for any entry that is not a resource, and recycle returns the
		// TypedArray to the framework once the ids are copied out.
		int len = typedArray.length();
		int[] resId = new int[len];
		for (int i = 0; i < len; i++) {
			resId[i] = typedArray.getResourceId(i, 0);
		}
		typedArray.recycle();

		shareItems = new ArrayList<ShareDialogInfo>();
		// The loop is bounded by names but also indexes resId, so share_icon must have at least as
		// many entries as share_name or this throws ArrayIndexOutOfBoundsException.
		for (int i = 0; i < names.length; i++) {
			ShareDialogInfo shareDialogInfo = new ShareDialogInfo();
			shareDialogInfo.setName(names[i]);
			shareDialogInfo.setResId(resId[i]);
			shareItems.add(shareDialogInfo);
		}
	}

	/**
	 * xUtils binds clicks on these three view ids to this private method once
	 * x.view().inject(this) has run in onCreate.
	 */
	@Event(value = { R.id.about_rl_check_update, R.id.about_rl_share,
			R.id.about_rl_catalog })
	private void onXutilsClick(View v) {
		switch (v.getId()) {
		case R.id.about_rl_check_update:
			PromptDialog.showPrompt(AboutActivity.this, getResources()
					.getString(R.string.about_check_update_msg1),
					R.drawable.check_update_img1, true, null);

			// Only checkUpdateTask is kept in a field, so onPause cannot cancel this 5000 ms post.
			MyApplication.getInstance().handler.postDelayed(new AboutDismissTask(this), 5000);
			// checkUpdateTask runs 500 ms after the dismiss task and is the only one of the two
			// that onPause can remove.
			MyApplication.getInstance().handler.postDelayed(checkUpdateTask, 5500);
			break;
		case R.id.about_rl_share:
			DialogHelper.showShareDialog(AboutActivity.this, shareItems, new AboutShareListener(this));
			break;
		case R.id.about_rl_catalog:
			startActivity(new Intent(AboutActivity.this, CatalogGridActivity.class));
			break;
		default:
			break;
		}
	}

	@Override
	public void onClickLeft() {
		finish();
	}

	protected void handleMessage(Message msg) {
		switch (msg.what) {
		// msg.obj must be a String or the cast throws; storing it makes the next initData show
		// this value instead of the package version.
		case 39:
			String version = (String) msg.obj;
			versionView.setText(getResources().getString(
					R.string.about_app_version)
					+ version);
			PrefsStore.getInstance(AboutActivity.this).putString(
					"version", version);
			break;
		case 35:
			PromptDialog.dismiss();
			break;
		case -93:
			PromptDialog.dismiss();
			PromptDialog.showPrompt(AboutActivity.this, "",
					R.drawable.check_update_img3, false, null);
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		CommonHeadView head = new CommonHeadView(AboutActivity.this,
				1, R.string.about_title_tv);
		contentView = head.inflateContent(true, R.layout.activity_about);
		head.setOnClickLeftListener(this);
		setContentView(contentView);
		x.view().inject(this);
		// Replaces the shared handler field, so the postDelayed calls in onXutilsClick and the
		// removeCallbacks in onPause go to whichever handler the field holds at that moment.
		MyApplication.getInstance().handler = new AboutHandler(this);

		// Runs after inject because it writes into the injected versionView.
		initData();
		// query the device version when connected
		if (CommandBuilder.getInstance().isConnected(null)) {
			byte[] data = CommandBuilder.getInstance().buildQueryVersion();
			DeviceManager.getInstance().getBleManager().writeCommand(data);
		}
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		// removeCallbacks is a no-op if the task already ran or was never posted.
		MyApplication.getInstance().handler.removeCallbacks(checkUpdateTask);
	}
}
