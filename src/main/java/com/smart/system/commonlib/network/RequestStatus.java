package com.smart.system.commonlib.network;

/**
 * The status of a finished request: a success, an answer the server marked as failed, or no
 * answer at all (network error).
 */
public enum RequestStatus {
    /** Success: the server answered and its body was read. */
    SUCCESS,
    /** The server answered with an HTTP error or an error code. */
    FAILED,
    /** No answer: the connection failed or the body could not be read. */
    NETWORK_ERROR
}
