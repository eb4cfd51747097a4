/*
 * Factory whose single static instance returns a new ProjectMapper on each get().
 */
package com.solbevia.share.mapper;

import dagger.internal.Factory;

@SuppressWarnings("all")
public final class ProjectMapperFactory implements Factory<ProjectMapper> {
    /**
     * Built once at class load. The factory has no fields, so one instance is shared by all
     * callers.
     */
    private static final ProjectMapperFactory INSTANCE = new ProjectMapperFactory();

    @Override
    public ProjectMapper get() {
        return new ProjectMapper();
    }

    public static Factory<ProjectMapper> factory() {
        return INSTANCE;
    }
}
