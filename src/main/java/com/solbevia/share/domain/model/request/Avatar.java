/*
 * Request body whose only JSON key, under default naming, is user_photo.
 */
package com.solbevia.share.domain.model.request;

/**
 * Request body for changing the avatar to an uploaded file's url.
 */
public class Avatar {
    private String user_photo;

    public Avatar(String user_photo) {
        this.user_photo = user_photo;
    }
}
