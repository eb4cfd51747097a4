/*
 * Base fragment that binds a presenter to the fragment's view lifecycle. The view is attached in
 * onViewCreated and detached in onDestroyView. Presenter onDestroy waits for the fragment itself,
 * so one presenter can span several view recreations.
 */
package com.solbevia.share.view.base.mvp;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.solbevia.share.view.base.SimoFragment;

public abstract class MvpFragment<V extends MvpView, P extends Presenter<V>> extends SimoFragment implements MvpView {
	
	@Override public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		getPresenter().attachView((V) this);
	}
	
	@Override public void onDestroyView() {
		super.onDestroyView();
		getPresenter().detachView();
	}
	
	@Override public void onDestroy() {
		super.onDestroy();
		getPresenter().onDestroy();
	}
	
	@Override public void onPause() {
		super.onPause();
		getPresenter().onPause();
	}
	
	@Override public void onResume() {
		super.onResume();
		getPresenter().onResume();
	}
	
	public abstract P getPresenter();
}
