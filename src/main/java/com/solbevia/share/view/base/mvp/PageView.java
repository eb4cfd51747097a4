/*
 * Load lifecycle a paged view receives: start, then success or failure.
 */
package com.solbevia.share.view.base.mvp;

public interface PageView extends MvpView {
	
	void onLoadFailed(Exception e);
	
	void onLoadStart();
	
	void onLoadSuccess();
	
}
