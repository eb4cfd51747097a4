/*
 * Factory whose single shared instance returns a new StudyMapper on each get().
 */
package com.solbevia.share.mapper;

import dagger.internal.Factory;

@SuppressWarnings("all")
public final class StudyMapperFactory implements Factory<StudyMapper> {
    /**
     * Built once when the class loads. The factory has no fields, so every caller shares this one
     * instance.
     */
    private static final StudyMapperFactory INSTANCE = new StudyMapperFactory();

    @Override
    public StudyMapper get() {
        return new StudyMapper();
    }

    public static Factory<StudyMapper> factory() {
        return INSTANCE;
    }
}
