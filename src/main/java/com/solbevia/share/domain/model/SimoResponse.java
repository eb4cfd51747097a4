/*
 * Generic Gson envelope: T must be supplied as a full type, as Retrofit or a TypeToken does, or
 * data is read as a generic map.
 */
package com.solbevia.share.domain.model;

import com.google.gson.annotations.SerializedName;

/**
 * Envelope of every server response. A status code of 0 means success; otherwise the status
 * message tells why.
 */
public class SimoResponse<T> {

    /**
     * A body without statusCode leaves this 0.
     */
    @SerializedName("statusCode")
    private int statusCode;
    @SerializedName("statusMessage")
    private String statusMessage;
    @SerializedName("data")
    private T data;

    public int getStatusCode() {
        return statusCode;
    }

    public String getStatusMessage() {
        return statusMessage;
    }

    public T getData() {
        return data;
    }
}
