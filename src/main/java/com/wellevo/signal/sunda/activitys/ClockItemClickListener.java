/*
 * Opens ClockInfoActivity for a tapped row. The clock at that position goes in the bundle as the
 * serializable extra "clock", and the row position goes in as "type".
 */
package com.wellevo.signal.sunda.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

class ClockItemClickListener implements AdapterView.OnItemClickListener {

	final ClockListActivity activity;
	
	ClockItemClickListener(ClockListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent =new Intent();
		intent.setClass(this.activity, ClockInfoActivity.class);
		Bundle bundle=new Bundle();
		bundle.putSerializable("clock", activity.clocks.get(position));
		intent.putExtras(bundle);
		intent.putExtra("type", position);
		// Request code 11 comes back to ClockListActivity together with the result, which tells it
		// that this screen returned.
		this.activity.startActivityForResult(intent, 11);
	}
}
