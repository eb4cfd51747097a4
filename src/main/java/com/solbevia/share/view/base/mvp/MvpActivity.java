/*
 * Base activity that ties a presenter to its own lifecycle. The presenter gets this activity as
 * its view on create and receives pause and resume hooks. On destroy it is detached and then
 * destroyed. Errors not consumed by the session-error handler are logged and shown.
 */
package com.solbevia.share.view.base.mvp;

import android.os.Bundle;
import android.support.annotation.StringRes;

import com.solbevia.sdk.util.LogUtils;
import com.solbevia.sdk.util.StringUtils;
import com.solbevia.share.domain.error.ErrorWrapper;
import com.solbevia.share.view.base.SimoActivity;

public abstract class MvpActivity<V extends MvpView, P extends Presenter<V>> extends SimoActivity implements MvpView {
	
	@Override protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Unchecked cast: each subclass must itself implement V.
		getPresenter().attachView((V) this);
	}
	
	@Override protected void onDestroy() {
		super.onDestroy();
		// Detaching comes before onDestroy, so for BasePresenter subclasses getView already
		// returns null during the presenter's cleanup.
		getPresenter().detachView();
		getPresenter().onDestroy();
	}
	
	@Override protected void onPause() {
		super.onPause();
		getPresenter().onPause();
	}
	
	@Override protected void onResume() {
		super.onResume();
		getPresenter().onResume();
	}
	
	protected abstract P getPresenter();
	
	@Override public void onError(Throwable e) {
		Exception ex = (Exception)e;
		if (!handleSessionError(ex)) {
			LogUtils.logError(getLocalClassName(), StringUtils.isEmpty(e.getMessage()) ? "unknown error" : e.getMessage());
			showError(new ErrorWrapper(ex));
		}
	}
	
	@Override public void showMessage(@StringRes int message) {
		showToast(getString(message));
	}
	
	@Override public void hideLoading() {
		dismissProgressDialog();
	}
}
