/*
 * Dagger factory for LifecycleHelper: get() resolves an UpdateCheckTask and wraps it, so each
 * helper holds whatever task the provider yields at that moment.
 */
package com.solbevia.share.helper;

import android.app.Activity;

import com.solbevia.share.domain.history.UpdateCheckTask;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a new LifecycleHelper on each get from the update check task; the helper does not use
 * the activity the component passes.
 */
public final class LifecycleHelperFactory implements Factory<LifecycleHelper> {
    private final Provider<UpdateCheckTask> updateCheckTaskProvider;

    public LifecycleHelperFactory(Provider<UpdateCheckTask> updateCheckTaskProvider) {
        // Checked only when assertions are enabled; a null provider otherwise fails at get().
        assert updateCheckTaskProvider != null;
        this.updateCheckTaskProvider = updateCheckTaskProvider;
    }

    @Override public LifecycleHelper get() {
        return new LifecycleHelper(updateCheckTaskProvider.get());
    }

    /**
     * Static entry that constructs the factory around the task provider.
     */
    public static Factory<LifecycleHelper> create(Provider<UpdateCheckTask> updateCheckTaskProvider,
            Provider<Activity> activityProvider) {
        return new LifecycleHelperFactory(updateCheckTaskProvider);
    }
}
