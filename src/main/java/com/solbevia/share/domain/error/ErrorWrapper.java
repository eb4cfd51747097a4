/*
 * Adapts a plain Exception to ErrorSource by holding it and returning it unchanged from getError.
 */
package com.solbevia.share.domain.error;

public class ErrorWrapper implements ErrorSource {
    private final Exception error;

    public ErrorWrapper(final Exception error) {
        this.error = error;
    }

    @Override
    public Exception getError() {
        return error;
    }
}
