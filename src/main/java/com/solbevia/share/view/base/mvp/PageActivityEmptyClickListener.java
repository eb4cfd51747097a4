/*
 * Click handler for a later-page failure footer; it calls loadData without changing page, so the
 * page that failed is requested again.
 */
package com.solbevia.share.view.base.mvp;

import android.view.View;

final class PageActivityEmptyClickListener implements View.OnClickListener {
	
	private final MvpPageActivity activity;
	
	private PageActivityEmptyClickListener(MvpPageActivity activity) {
		this.activity = activity;
	}
	
	public static View.OnClickListener create(MvpPageActivity activity) {
		return new PageActivityEmptyClickListener(activity);
	}
	
	@Override public void onClick(View v) {
		activity.loadData();
	}
}
