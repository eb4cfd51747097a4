/*
 * Gson target for one user profile read from the annotated keys; it has getters only.
 */
package com.solbevia.share.domain.model;

import com.google.gson.annotations.SerializedName;

/**
 * The signed-in user's profile shown in the drawer.
 */
public class UserEntity {

    @SerializedName("full_name")
    private String fullName;
    /**
     * Year and month arrive as strings and are kept unparsed.
     */
    @SerializedName("year")
    private String year;
    @SerializedName("month")
    private String month;
    /**
     * False when absent; score and replyNumber default to 0 the same way.
     */
    @SerializedName("can_sign")
    private boolean canSign;
    @SerializedName("score")
    private int score;
    @SerializedName("reply_number")
    private int replyNumber;
    /**
     * Reads the user_photo key, the same key the Avatar request sends.
     */
    @SerializedName("user_photo")
    private String avatar;

    public String getFullName() {
        return fullName;
    }

    public String getYear() {
        return year;
    }

    public String getMonth() {
        return month;
    }

    public boolean isCanSign() {
        return canSign;
    }

    public int getScore() {
        return score;
    }

    public int getReplyNumber() {
        return replyNumber;
    }

    public String getAvatar() {
        return avatar;
    }
}
