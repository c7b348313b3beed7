package com.smart.system.commonlib.network;

/**
 * Per-call config, carried as the request's tag: whether a failed request is tried again
 * ({@link #setRetry}) and how many more times ({@link #setRetryCount}). Read by {@link RetryInterceptor}.
 */
public class RequestConfig {
    private boolean retry;
    private int retries;

    public static RequestConfig create() {
        return new RequestConfig();
    }

    public RequestConfig setRetry(boolean retry) {
        this.retry = retry;
        return this;
    }

    public RequestConfig setRetryCount(int retries) {
        this.retries = retries;
        return this;
    }

    /** How many more times a failed request is sent; 0 unless retrying is on. */
    public int getRetryCount() {
        return retry ? Math.max(0, retries) : 0;
    }
}
