/*
 * Closes the shared prompt dialog through the static PromptDialog.dismiss call whenever this task
 * is run.
 */
package com.wellevo.signal.sunda.activitys;

import com.wellevo.signal.sunda.views.dialog.PromptDialog;

class AboutDismissTask implements Runnable {

	final AboutActivity activity;
	
	AboutDismissTask(AboutActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		PromptDialog.dismiss();
	}
}
