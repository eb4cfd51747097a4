/*
 * Holds the login token, user id and group id, mapped by Gson from the keys token, userId and
 * groupId. Only the token has a setter; uid and groupId are fixed once the object is built.
 */
package com.solbevia.share.domain.model;

import com.google.gson.annotations.SerializedName;

/**
 * token 实体类
 */

public class TokenEntity {
    @SerializedName("token")
    private String token;
    @SerializedName("userId")
    private String uid;
    @SerializedName("groupId")
    private int groupId;

    /**
     * The first argument is the user id and the second the token, the reverse of the field order,
     * so swapping them compiles silently.
     */
    public TokenEntity(String uid, String token, int groupId) {
        this.token = token;
        this.uid = uid;
        this.groupId = groupId;
    }

    public String getToken() {
        return token;
    }

    public String getUid() {
        return uid;
    }

    public int getGroupId() {
        return groupId;
    }

    public void setToken(String token) {
        this.token = token;
    }

    /**
     * Wraps groupId in quotes though it is an int, so a group of 3 prints as groupId='3'.
     */
    @Override
    public String toString() {
        return "TokenEntity{" +
                "token='" + token + '\'' +
                ", uid='" + uid + '\'' +
                ", groupId='" + groupId + '\'' +
                '}';
    }
}
