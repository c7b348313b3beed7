package a4;

/**
 * The status of a finished request: a success, an answer the server marked as failed, or no
 * answer at all (network error).
 */
public enum b_2 {
    /** Success: the server answered and its body was read. */
    a,
    /** The server answered with an HTTP error or an error code. */
    b,
    /** No answer: the connection failed or the body could not be read. */
    c
}
