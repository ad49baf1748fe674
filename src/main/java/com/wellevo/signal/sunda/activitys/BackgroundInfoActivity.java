/*
 * Detail screen for one SkinInfo received in the "background" extra. The header title is replaced
 * by the skin's name only when that name is non-empty, and the image is loaded only for a non-zero
 * image id. Without the extra both keep their layout defaults.
 */
package com.wellevo.signal.sunda.activitys;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.wellevo.signal.sunda.R;
import com.wellevo.signal.sunda.model.SkinInfo;
import com.wellevo.signal.sunda.util.DrawableUtils;
import com.wellevo.signal.sunda.views.CommonHeadView;

import org.xutils.x;
import org.xutils.view.annotation.ViewInject;

public class BackgroundInfoActivity extends Activity implements
		CommonHeadView.OnClickLeftListener {

	private String tag = BackgroundInfoActivity.class.getSimpleName();
	private TextView titleView;
	@ViewInject(R.id.background_info_img)
	private ImageView imageView;

	private SkinInfo background;

	private void initData() {
		if (background != null) {
			if (!TextUtils.isEmpty(background.getName())) {
				titleView.setText(background.getName());
			}
			if (background.getImgId() != 0) {
				imageView.setImageDrawable(DrawableUtils.loadDrawable(BackgroundInfoActivity.this,
						background.getImgId()));
			}
		}
	}

	@Override
	public void onClickLeft() {
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		CommonHeadView head = new CommonHeadView(BackgroundInfoActivity.this,
				1, R.string.background_item_name);
		View contentView = head.inflateContent(true, R.layout.activity_background_info);
		head.setOnClickLeftListener(this);
		// Taken from the header before setContentView so that initData can overwrite the default
		// title.
		titleView = head.getTitle();
		setContentView(contentView);
		x.view().inject(this);

		// Null when the extra is missing, in which case initData changes nothing.
		background = (SkinInfo) getIntent().getSerializableExtra(
				"background");
		initData();
	}
}
