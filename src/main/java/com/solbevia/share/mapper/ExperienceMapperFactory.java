/*
 * Factory whose single shared instance, reached through factory(), returns a new ExperienceMapper
 * on each get().
 */
package com.solbevia.share.mapper;

import dagger.internal.Factory;

@SuppressWarnings("all")
public final class ExperienceMapperFactory implements Factory<ExperienceMapper> {
    /**
     * Created once when the class loads. The factory has no fields, so one instance serves every
     * caller.
     */
    private static final ExperienceMapperFactory INSTANCE = new ExperienceMapperFactory();

    @Override
    public ExperienceMapper get() {
        return new ExperienceMapper();
    }

    public static Factory<ExperienceMapper> factory() {
        return INSTANCE;
    }
}
