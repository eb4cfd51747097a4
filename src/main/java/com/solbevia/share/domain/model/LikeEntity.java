/*
 * Gson target for a like result: a flag and a count read from liked and like_count.
 */
package com.solbevia.share.domain.model;

import com.google.gson.annotations.SerializedName;

/**
 * Like state of a discussion after a like toggle.
 */
public class LikeEntity {

    /**
     * False when the key is absent, and the count zero.
     */
    @SerializedName("liked")
    private boolean liked;
    /**
     * The getter says discuss, but callers show it as the like count.
     */
    @SerializedName("like_count")
    private int discussCount;

    public boolean isLiked() {
        return liked;
    }

    public int getDiscussCount() {
        return discussCount;
    }
}
