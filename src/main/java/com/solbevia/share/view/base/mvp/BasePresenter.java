/*
 * Keeps the attached view only through a weak reference, so getView returns null before
 * attachView, after detachView, or once the view is garbage-collected, and callers must check it.
 * Lifecycle hooks default to no-ops.
 */
package com.solbevia.share.view.base.mvp;

import java.lang.ref.WeakReference;

public abstract class BasePresenter<V extends MvpView> implements Presenter<V> {
	
	private WeakReference<V> presenterRef;
	
	@Override
	public void attachView(V view) {
		presenterRef = new WeakReference<>(view);
	}
	
	@Override
	public void detachView() {
		if(presenterRef != null) {
			presenterRef.clear();
			presenterRef = null;
		}
	}
	
	public V getView() {
		return presenterRef == null ? null : presenterRef.get();
	}
	
	@Override public void onDestroy() {
	
	}
	
	@Override public void onResume() {
	
	}
	
	@Override public void onPause() {
	
	}
	
}
