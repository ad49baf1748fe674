/*
 * Backs the share dialog grid with ShareDialogInfo items, keeping the caller's list by reference
 * and substituting an empty list for null. Each cell is a single TextView that uses the item's
 * resource id as its background and the item's name as its text.
 */
package com.wellevo.signal.sunda.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.wellevo.signal.sunda.R;
import com.wellevo.signal.sunda.model.ShareDialogInfo;

import java.util.ArrayList;
import java.util.List;

public class ShareGridAdapter extends BaseAdapter {

	private List<ShareDialogInfo> items;
	private LayoutInflater inflater;
	private Context context;

	public ShareGridAdapter(Context context, List<ShareDialogInfo> data) {
		setItems(data);

		this.context = context;
		inflater = LayoutInflater.from(context);
	}

	public ShareDialogInfo itemAt(int position) {
		return items.get(position);
	}

	public void setItems(List<ShareDialogInfo> items) {
		if (items != null) {
			this.items = items;
		} else {
			this.items = new ArrayList<ShareDialogInfo>();
		}
	}

	public void refreshItems(List<ShareDialogInfo> data) {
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
		// Items sharing an icon share an id, and AboutActivity's fill gives 0 for any share_icon
		// entry that is not a resource.
		return itemAt(position).getResId();
	}

	@Override
	public View getView(int position, View contentView, ViewGroup parent) {
		ShareViewHolder holder = null;
		if (contentView == null) {
			contentView = inflater.inflate(R.layout.dialog_share_gridview_item,
					null);
			holder = new ShareViewHolder();

			holder.iconView=(TextView) contentView
					.findViewById(R.id.dialog_share_gridview_item_img);
			contentView.setTag(holder);
		} else {
			// A recycled cell reuses its stored holder.
			holder = (ShareViewHolder) contentView.getTag();
		}

		ShareDialogInfo shareDialogInfo = itemAt(position);
		
		// Both the background and the text are set on every bind, so a recycled cell never keeps
		// the previous item's icon or name, and a resource id of 0 clears the background.
		holder.iconView.setBackgroundResource(shareDialogInfo.getResId());
		holder.iconView.setText(shareDialogInfo.getName());

		return contentView;
	}

	class ShareViewHolder {
		private TextView iconView;
	}
}
