/*
 * Unchecked exception built from a failed SimoResponse; it keeps only the status message, not the
 * code.
 */
package com.solbevia.share.data.exception;

import com.solbevia.share.domain.model.SimoResponse;

/**
 * A response whose status code is not 0; the message is the server's status message.
 */
public class ApiException extends RuntimeException {

    public ApiException(SimoResponse response) {
        super(response.getStatusMessage());
    }
}
