/*
 * Factory with one shared instance that returns a new QuestionMapper on every get().
 */
package com.solbevia.share.mapper;

import dagger.internal.Factory;

@SuppressWarnings("all")
public final class QuestionMapperFactory implements Factory<QuestionMapper> {
    /**
     * Created once at class load. The factory has no fields, so a single instance serves every
     * caller.
     */
    private static final QuestionMapperFactory INSTANCE = new QuestionMapperFactory();

    @Override
    public QuestionMapper get() {
        return new QuestionMapper();
    }

    public static Factory<QuestionMapper> factory() {
        return INSTANCE;
    }
}
