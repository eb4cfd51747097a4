/*
 * create returns one shared factory object for every caller, which works because the factory has
 * no fields that could differ between callers.
 */
package com.solbevia.share.data.repository;

import dagger.internal.Factory;

/**
 * Stateless provider that returns a new RepositoryImpl from every get call.
 */
public final class RepositoryImplFactory implements Factory<RepositoryImpl> {
    private static final RepositoryImplFactory INSTANCE = new RepositoryImplFactory();

    @Override public RepositoryImpl get() {
        return new RepositoryImpl();
    }

    public static Factory<RepositoryImpl> create() {
        return INSTANCE;
    }
}
