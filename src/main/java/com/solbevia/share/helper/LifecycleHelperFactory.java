package com.solbevia.share.helper;

import android.app.Activity;

import com.solbevia.share.domain.history.UpdateCheckTask;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a new LifecycleHelper on each get from the update check task and the activity.
 */
public final class LifecycleHelperFactory implements Factory<LifecycleHelper> {
    private final Provider<UpdateCheckTask> updateCheckTaskProvider;
    private final Provider<Activity> activityProvider;

    public LifecycleHelperFactory(Provider<UpdateCheckTask> updateCheckTaskProvider,
            Provider<Activity> activityProvider) {
        assert updateCheckTaskProvider != null;
        this.updateCheckTaskProvider = updateCheckTaskProvider;
        assert activityProvider != null;
        this.activityProvider = activityProvider;
    }

    @Override public LifecycleHelper get() {
        return new LifecycleHelper(updateCheckTaskProvider.get(), activityProvider.get());
    }

    public static Factory<LifecycleHelper> create(Provider<UpdateCheckTask> updateCheckTaskProvider,
            Provider<Activity> activityProvider) {
        return new LifecycleHelperFactory(updateCheckTaskProvider, activityProvider);
    }
}
