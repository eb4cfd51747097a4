/*
 * Retry handler for the first-page failure screen shown while online; page is 0 when it is set, so
 * loadData requests the first page again.
 */
package com.solbevia.share.view.base.mvp;

import android.view.View;

final class PageActivityReloadClickListener implements View.OnClickListener {
	
	private final MvpPageActivity activity;
	
	private PageActivityReloadClickListener(MvpPageActivity activity) {
		this.activity = activity;
	}
	
	public static View.OnClickListener create(MvpPageActivity activity) {
		return new PageActivityReloadClickListener(activity);
	}
	
	@Override public void onClick(View v) {
		activity.loadData();
	}
}
