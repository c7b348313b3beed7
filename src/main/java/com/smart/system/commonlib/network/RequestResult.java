package com.smart.system.commonlib.network;

/**
 * The result of a request: its status {@link #getStatus()} and, on success, its data {@link #getData()}.
 */
public class RequestResult<T> {
    private final RequestStatus status;
    private final T data;

    public RequestResult(RequestStatus status, T data) {
        this.status = status;
        this.data = status == RequestStatus.SUCCESS ? data : null;
    }

    /** The status; {@code SUCCESS} is success. */
    public RequestStatus getStatus() {
        return status;
    }

    /** The data, null unless the request succeeded. */
    public T getData() {
        return data;
    }
}
