/*
 * Shows the product catalogue as a grid: onCreate wraps the layout in a CommonHeadView header and
 * injects the grid, then initData pairs the catalog_name strings with the catalog_icon drawables
 * in a SimpleAdapter. The header's left button closes the screen.
 */
package com.wellevo.signal.sunda.activitys;

import android.app.Activity;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.GridView;
import android.widget.SimpleAdapter;

import com.wellevo.signal.sunda.R;
import com.wellevo.signal.sunda.views.CommonHeadView;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 产品目录：手环型号的图标和名称
 */
public class CatalogGridActivity extends Activity implements CommonHeadView.OnClickLeftListener {

	@ViewInject(R.id.catalog_grid)
	private GridView gridView;

	/**
	 * The entries are the arrays catalog_name and catalog_icon of res, in the same order.
	 */
	private void initData() {
		Resources res = getResources();
		// Both arrays are found by name through getIdentifier, so a renamed array is only noticed
		// at runtime, when getIdentifier returns 0 and the lookup throws.
		String[] names = res.getStringArray(res.getIdentifier("catalog_name", "array", getPackageName()));
		TypedArray icons = res.obtainTypedArray(res.getIdentifier("catalog_icon", "array", getPackageName()));
		List<Map<String, Object>> items = new ArrayList<Map<String, Object>>();
		// The count comes from names; icon i must sit at the same index, and an entry that is not
		// a resource yields the default 0.
		for (int i = 0; i < names.length; i++) {
			Map<String, Object> item = new HashMap<String, Object>();
			item.put("img", icons.getResourceId(i, 0));
			item.put("name", names[i]);
			items.add(item);
		}
		// The ids were already copied into the maps, so the TypedArray can be recycled before the
		// adapter is built.
		icons.recycle();
		// The from keys and the to ids pair by position: img goes to the image view and name goes
		// to the text view.
		gridView.setAdapter(new SimpleAdapter(this, items, R.layout.catalog_gridview_item,
				new String[] { "img", "name" },
				new int[] { R.id.catalog_gridview_item_img, R.id.catalog_gridview_item_name }));
	}

	@Override
	public void onClickLeft() {
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		CommonHeadView head = new CommonHeadView(this, 1, R.string.about_catalog);
		View contentView = head.inflateContent(true, R.layout.activity_catalog_grid);
		head.setOnClickLeftListener(this);
		setContentView(contentView);
		x.view().inject(this);
		initData();
	}
}
