package com.solbevia.share.data.exception;

/**
 * No network connection.
 */
public class NoConnectionException extends RuntimeException {
}
