/*
 * What presenters may call on a view: errors, messages, loading end.
 */
package com.solbevia.share.view.base.mvp;

import android.support.annotation.StringRes;

public interface MvpView {
	
	void onError(Throwable e);
	
	void showMessage(@StringRes int resString);
	
	void hideLoading();
	
}
