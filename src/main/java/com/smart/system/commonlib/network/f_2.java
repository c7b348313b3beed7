package com.smart.system.commonlib.network;

/**
 * Per-call config, carried as the request's tag: whether a failed request is tried again
 * ({@link #g}) and how many more times ({@link #f}). Read by {@link c_2}.
 */
public class f_2 {
    private boolean retry;
    private int retries;

    public static f_2 d() {
        return new f_2();
    }

    public f_2 g(boolean retry) {
        this.retry = retry;
        return this;
    }

    public f_2 f(int retries) {
        this.retries = retries;
        return this;
    }

    /** How many more times a failed request is sent; 0 unless retrying is on. */
    public int c() {
        return retry ? Math.max(0, retries) : 0;
    }
}
