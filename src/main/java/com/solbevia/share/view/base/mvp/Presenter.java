/*
 * Contract for presenters: attach and detach a view, and follow lifecycle.
 */
package com.solbevia.share.view.base.mvp;

public interface Presenter<V extends MvpView> {
	
	void attachView(V view);
	
	void detachView();
	
	void onResume();
	
	void onPause();
	
	void onDestroy();
}
