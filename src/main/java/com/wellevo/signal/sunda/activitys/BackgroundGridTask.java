/*
 * Writes each id from activity.skinIds into the SkinInfo at the same position in activity.items,
 * then hands the whole list to the adapter.
 */
package com.wellevo.signal.sunda.activitys;

import com.wellevo.signal.sunda.model.SkinInfo;

class BackgroundGridTask implements Runnable {

	final BackgroundGridActivity activity;
	
	BackgroundGridTask(BackgroundGridActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		// Items must hold at least skinIds.length entries; any extra items keep their old image
		// id.
		for (int i = 0; i < activity.skinIds.length; i++) {
			SkinInfo info = activity.items.get(i);
			info.setImgId(activity.skinIds[i]);
		}
		activity.adapter.refreshItems(activity.items);
	}
}
