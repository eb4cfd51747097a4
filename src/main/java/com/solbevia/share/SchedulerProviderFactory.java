/*
 * Factory kept as one shared instance whose get() builds a new SchedulerProvider on every call.
 * getInstance hands that raw-typed instance back as a Factory<SchedulerProvider>.
 */
package com.solbevia.share;

import dagger.internal.Factory;

public final class SchedulerProviderFactory implements Factory {

    private static final SchedulerProviderFactory INSTANCE = new SchedulerProviderFactory();

    @Override
    public Object get() {
        return createProvider();
    }

    public SchedulerProvider createProvider() {
        return new SchedulerProvider();
    }

    public static Factory<SchedulerProvider> getInstance() {
        return INSTANCE;
    }
}
