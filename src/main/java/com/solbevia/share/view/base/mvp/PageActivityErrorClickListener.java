/*
 * Click handler for the paged activity's empty state; it calls reload, which reruns loadData with
 * the current page value.
 */
package com.solbevia.share.view.base.mvp;

import android.view.View;

final class PageActivityErrorClickListener implements View.OnClickListener {
	
	private final MvpPageActivity activity;
	
	private PageActivityErrorClickListener(MvpPageActivity activity) {
		this.activity = activity;
	}
	
	public static View.OnClickListener create(MvpPageActivity activity) {
		return new PageActivityErrorClickListener(activity);
	}
	
	@Override public void onClick(View v) {
		activity.reload();
	}
}
