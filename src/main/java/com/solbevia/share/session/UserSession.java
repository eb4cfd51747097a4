/*
 * Has no fields of its own: every getter and setter goes straight to the user_session preferences,
 * so separate instances always see the same values. saveToken and clear change their keys together
 * in one synchronous commit, while the other setters go through PrefsStore one key at a time.
 * Reading a missing key gives empty text, 0 or false.
 */
package com.solbevia.share.session;

import com.solbevia.sdk.util.PrefsStore;
import com.solbevia.share.domain.model.TokenEntity;

/**
 * The signed-in user's state, kept in shared preferences: token, user id, user type (the token's
 * group id), logged-in flag and the e-mail last used to log in. clear() signs out and keeps the
 * saved e-mail for the login form.
 */
public class UserSession {
    private static final String NAME = "user_session";
    private static final String KEY_TOKEN = "token";
    private static final String KEY_USER_ID = "user_id";
    private static final String KEY_USER_TYPE = "user_type";
    private static final String KEY_LOGGED_IN = "logged_in";
    private static final String KEY_EMAIL = "email";

    public void saveToken(TokenEntity entity) {
        // Token, user id and type are written in one edit, so a reader never sees a new token next
        // to an old user id.
        PrefsStore.getPrefs(NAME).edit()
                .putString(KEY_TOKEN, entity.getToken())
                .putString(KEY_USER_ID, entity.getUid())
                .putInt(KEY_USER_TYPE, entity.getGroupId())
                .commit();
    }

    public String getUserToken() {
        return PrefsStore.getString2(KEY_TOKEN, "", NAME);
    }

    public String getUserId() {
        return PrefsStore.getString2(KEY_USER_ID, "", NAME);
    }

    public int getUserType() {
        return PrefsStore.getInt2(KEY_USER_TYPE, 0, NAME);
    }

    public void setLoggedIn(boolean loggedIn) {
        PrefsStore.putBoolean2(KEY_LOGGED_IN, loggedIn, NAME);
    }

    public boolean isLoggedIn() {
        return PrefsStore.getBoolean2(KEY_LOGGED_IN, false, NAME);
    }

    public void saveEmail(String email) {
        PrefsStore.putString2(KEY_EMAIL, email, NAME);
    }

    public String getSavedEmail() {
        return PrefsStore.getString2(KEY_EMAIL, "", NAME);
    }

    /**
     * The login name, which is the saved e-mail.
     */
    public String getUserName() {
        return getSavedEmail();
    }

    /**
     * Afterwards isLoggedIn is false and getUserType is 0 until the next saveToken and
     * setLoggedIn.
     */
    public void clear() {
        PrefsStore.getPrefs(NAME).edit()
                .remove(KEY_TOKEN)
                .remove(KEY_USER_ID)
                .remove(KEY_USER_TYPE)
                .remove(KEY_LOGGED_IN)
                .commit();
    }
}
