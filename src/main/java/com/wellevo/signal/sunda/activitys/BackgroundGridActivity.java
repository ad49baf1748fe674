package com.wellevo.signal.sunda.activitys;

import android.app.Activity;
import android.content.Intent;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.GridView;

import com.wellevo.signal.sunda.R;
import com.wellevo.signal.sunda.adapter.BackgroundGridAdapter;
import com.wellevo.signal.sunda.database.PrefsStore;
import com.wellevo.signal.sunda.model.SkinInfo;
import com.wellevo.signal.sunda.views.CommonHeadView;

import java.util.ArrayList;
import java.util.List;

import org.xutils.x;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

/**
 * Grid of selectable backgrounds, one entry per id in the background_id array, each named with a
 * shared label plus its 1-based index. The entry whose index equals the stored "skin" preference
 * (default 0) starts enabled. Tapping an item opens BackgroundInfoActivity with that SkinInfo,
 * while selectSkin, reached through each row's apply button in the adapter, moves the enabled
 * mark, redraws the grid and persists the new index. Each resume posts a BackgroundGridTask on a
 * new handler 100 ms later.
 */
public class BackgroundGridActivity extends Activity implements
		CommonHeadView.OnClickLeftListener {

	private String tag = BackgroundGridActivity.class.getSimpleName();
	@ViewInject(R.id.background_grid)
	private GridView gridView;

	List<SkinInfo> items;
	BackgroundGridAdapter adapter;
	int[] skinIds;
	private int selectedSkin;

	private void initData() {

		TypedArray typedArray = x.app().getResources()
				.obtainTypedArray(R.array.background_id);
		int len = typedArray.length();
		skinIds = new int[len];
		for (int i = 0; i < len; i++) {
			skinIds[i] = typedArray.getResourceId(i, 0);
		}
		typedArray.recycle();

		// selectSkin reads items.get(selectedSkin), so this stored index must lie within the list
		// built below.
		selectedSkin = PrefsStore.getInstance(BackgroundGridActivity.this)
				.getInt("skin", 0);
		items = new ArrayList<SkinInfo>();
		for (int i = 0; i < skinIds.length; i++) {
			SkinInfo skin = new SkinInfo();
			if (i == selectedSkin) {
				skin.setEnabled(true);
			} else {
				skin.setEnabled(false);
			}
			// For example, the third entry (i = 2) gets the label followed by "3".
			skin.setName(x.app().getResources()
					.getString(R.string.background_item_name)
					+ (i + 1));
			items.add(skin);
		}
		adapter = new BackgroundGridAdapter(BackgroundGridActivity.this, items);
		gridView.setAdapter(adapter);
	}

	/**
	 * Bound by xUtils to item clicks on the grid after inject.
	 */
	@Event(value = R.id.background_grid, type = AdapterView.OnItemClickListener.class)
	private void onImageItemClick(AdapterView<?> parent, View view,
			int position, long id) {
		SkinInfo skin = adapter.itemAt(position);
		Intent intent = new Intent(BackgroundGridActivity.this,
				BackgroundInfoActivity.class);
		// BackgroundInfoActivity reads this extra back with getSerializableExtra under the same
		// "background" key.
		intent.putExtra("background", skin);
		startActivity(intent);
	}

	@Override
	public void onClickLeft() {
		finish();
	}

	/**
	 * Does nothing when the position is already selected; otherwise, for a move from 0 to 2, item
	 * 0 is disabled, item 2 enabled, the grid redrawn and 2 saved as "skin".
	 */
	public void selectSkin(int position) {
		if (selectedSkin != position) {
			items.get(selectedSkin).setEnabled(false);
			items.get(position).setEnabled(true);
			// items is the same list the adapter holds, so this call mainly triggers
			// notifyDataSetChanged to redraw the enabled marks.
			adapter.refreshItems(items);

			PrefsStore.getInstance(BackgroundGridActivity.this).putInt(
					"skin", position);
			// Updated last, so the next call disables the item enabled here.
			selectedSkin = position;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		CommonHeadView head = new CommonHeadView(BackgroundGridActivity.this,
				1, R.string.setting_background);
		View contentView = head.inflateContent(true, R.layout.activity_background_grid);
		head.setOnClickLeftListener(this);
		setContentView(contentView);
		x.view().inject(this);

		initData();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// runs the task 100 ms after resuming
		new Handler().postDelayed(new BackgroundGridTask(this), 100);
	}
}
