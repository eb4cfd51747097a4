/*
 * Observer that sends errors to the hosting activity once the base class has handled them. Session
 * errors go to the activity first. Anything else is logged, with "unknown error" when the message
 * is empty, reported to Bugly unless it is an ApiException, and displayed via showError.
 */
package com.solbevia.share;

import android.app.Activity;

import com.solbevia.sdk.util.LogUtils;
import com.solbevia.sdk.util.StringUtils;
import com.solbevia.share.data.exception.ApiException;
import com.solbevia.share.domain.error.ErrorWrapper;
import com.solbevia.share.domain.usecase.NoOpObserver;
import com.solbevia.share.view.base.SimoActivity;
import com.tencent.bugly.crashreport.BuglyLog;

public class ActivitySubscriber<T> extends NoOpObserver<T> {

    private SimoActivity activity;

    /**
     * A null activity is accepted and makes onError do nothing beyond the base handling.
     */
    public ActivitySubscriber(Activity activity) {
        this.activity = (SimoActivity) activity;
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);

        if (activity != null && !activity.handleSessionError((Exception) e)) {

            LogUtils.print(activity.getLocalClassName(), StringUtils.isEmpty(e.getMessage()) ? "unknown error" : e.getMessage());
            if (!(e instanceof ApiException)) {

                BuglyLog.e(activity.getLocalClassName(), e.getMessage());
            }
            activity.showError(new ErrorWrapper(((Exception) e)));
        }
    }
}
