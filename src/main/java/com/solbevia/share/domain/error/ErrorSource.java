package com.solbevia.share.domain.error;

/**
 * ClassName ErrorSource
 * Point：错误资源
 *
 */
public interface ErrorSource {

    /**
     * The exception behind this error; implementations may return null.
     */
    Exception getError();

}
