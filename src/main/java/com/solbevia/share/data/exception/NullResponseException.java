package com.solbevia.share.data.exception;

/**
 * The server sent no response envelope.
 */
public class NullResponseException extends RuntimeException {
}
