package com.solbevia.share.mapper;

import dagger.internal.Factory;

/**
 * Stateless factory: the single shared INSTANCE hands out a new DiscussMapper on every get().
 */
@SuppressWarnings("all")
public final class DiscussMapperFactory implements Factory<DiscussMapper> {
    private static final DiscussMapperFactory INSTANCE = new DiscussMapperFactory();

    @Override
    public DiscussMapper get() {
        return new DiscussMapper();
    }

    public static Factory<DiscussMapper> factory() {
        return INSTANCE;
    }
}
