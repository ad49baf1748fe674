/*
 * Backs the background grid with a list of SkinInfo, keeping the caller's list by reference and
 * substituting an empty list for null. Each row shows the skin's image, an enabled marker, and an
 * apply button. The apply button gets a BackgroundClickListener carrying the row position, which
 * casts context to BackgroundGridActivity and calls selectSkin, so the adapter must be built with
 * that activity as its context.
 */
package com.wellevo.signal.sunda.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.wellevo.signal.sunda.R;
import com.wellevo.signal.sunda.model.SkinInfo;
import com.wellevo.signal.sunda.util.DrawableUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * BackgroundGridAdapter is the adapter to display background grid
 */
public class BackgroundGridAdapter extends BaseAdapter {

	private List<SkinInfo> items;
	private LayoutInflater inflater;
	/**
	 * Package-private so BackgroundClickListener can reach the activity through it.
	 */
	Context context;

	public BackgroundGridAdapter(Context context, List<SkinInfo> data) {
		setItems(data);

		this.context = context;
		inflater = LayoutInflater.from(context);
	}

	public SkinInfo itemAt(int position) {
		return items.get(position);
	}

	/**
	 * Stores the given list itself, so changes the caller makes to it appear after
	 * notifyDataSetChanged.
	 */
	public void setItems(List<SkinInfo> items) {
		if (items != null) {
			this.items = items;
		} else {
			this.items = new ArrayList<SkinInfo>();
		}
	}

	public void refreshItems(List<SkinInfo> data) {
		setItems(data);
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return itemAt(position);
	}

	@Override
	public long getItemId(int position) {
		// The item id is the image resource id, so skins sharing an image share an id, and skins
		// without one all report 0.
		return itemAt(position).getImgId();
	}

	@Override
	public View getView(int position, View contentView, ViewGroup parent) {
		BackgroundViewHolder holder = null;
		if (contentView == null) {
			contentView = inflater.inflate(R.layout.gridview_item, null);
			holder = new BackgroundViewHolder();

			holder.imageView = (ImageView) contentView
					.findViewById(R.id.background_img);
			holder.enabledImageView = (ImageView) contentView
					.findViewById(R.id.background_img_enabled);
			holder.applyButton = (TextView) contentView
					.findViewById(R.id.background_btn_apply);
			contentView.setTag(holder);
		} else {
			// A recycled row reuses the holder stored in its tag instead of searching the view
			// tree again.
			holder = (BackgroundViewHolder) contentView.getTag();
		}

		SkinInfo skin = itemAt(position);
		// An id of 0 means no image: nothing is loaded and a recycled row's image is cleared.
		if (skin.getImgId() != 0) {
			holder.imageView.setImageDrawable(DrawableUtils.loadDrawable(context,
					skin.getImgId()));
		} else {
			holder.imageView.setImageDrawable(null);
		}
		// Visibility is set in both branches because a recycled row may still show the previous
		// item's marker.
		if (skin.isEnabled()) {
			holder.enabledImageView.setVisibility(View.VISIBLE);
		} else {
			holder.enabledImageView.setVisibility(View.GONE);
		}

		// A new listener is attached on every bind so a recycled row's button reports its current
		// position, not the one it was inflated for.
		holder.applyButton.setOnClickListener(new BackgroundClickListener(
				this, position));// pass param

		return contentView;
	}

	class BackgroundViewHolder {
		private ImageView imageView;
		private ImageView enabledImageView;
		private TextView applyButton;
	}
}
