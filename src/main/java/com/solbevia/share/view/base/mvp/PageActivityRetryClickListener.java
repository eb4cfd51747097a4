/*
 * Retry handler for the offline error screen after a first-page failure; it calls loadData
 * directly and leaves page at its current value.
 */
package com.solbevia.share.view.base.mvp;

import android.view.View;

final class PageActivityRetryClickListener implements View.OnClickListener {
	
	private final MvpPageActivity activity;
	
	private PageActivityRetryClickListener(MvpPageActivity activity) {
		this.activity = activity;
	}
	
	public static View.OnClickListener create(MvpPageActivity activity) {
		return new PageActivityRetryClickListener(activity);
	}
	
	@Override public void onClick(View v) {
		activity.loadData();
	}
}
