/*
 * One shared factory is enough because UserSession holds no state of its own, so all the new
 * instances read the same stored preferences.
 */
package com.solbevia.share.session;

import dagger.internal.Factory;

/**
 * Stateless provider that returns a new UserSession from every get call.
 */
public final class UserSessionFactory implements Factory<UserSession> {
    private static final UserSessionFactory INSTANCE = new UserSessionFactory();

    @Override public UserSession get() {
        return new UserSession();
    }

    public static Factory<UserSession> create() {
        return INSTANCE;
    }
}
