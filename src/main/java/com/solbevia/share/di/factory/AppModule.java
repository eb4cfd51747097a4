/*
 * Holds the application object and maps concrete app types to the abstract types other factories
 * ask for. It exposes the application as Context, FileCacheStore as CacheStore, RepositoryImpl as
 * ThreadExecutor and the package SchedulerProvider as the domain one.
 */
package com.solbevia.share.di.factory;

import android.content.Context;

import com.solbevia.share.SimoApplication;
import com.solbevia.share.data.cache.CacheStore;
import com.solbevia.share.data.cache.FileCacheStore;
import com.solbevia.share.data.repository.RepositoryImpl;
import com.solbevia.share.domain.scheduler.SchedulerProvider;
import com.solbevia.share.domain.scheduler.ThreadExecutor;

public class AppModule {

    private final SimoApplication application;

    public AppModule(SimoApplication application) {
        this.application = application;
    }

    Context provideContext() {
        return application;
    }

    /**
     * Each bind method returns its argument unchanged; only the declared return type differs.
     */
    CacheStore bindDataSource(FileCacheStore source) {
        return source;
    }

    SchedulerProvider bindUserSource(com.solbevia.share.SchedulerProvider impl) {
        return impl;
    }

    ThreadExecutor bindRepositorySource(RepositoryImpl impl) {
        return impl;
    }
}
