package com.smart.system.commonlib.network;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Sends a request again, as many times as its {@link RequestConfig} tag allows, while the connection fails
 * or the server answers with an HTTP error.
 */
public class RetryInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        RequestConfig config = request.tag(RequestConfig.class);
        int retries = config == null ? 0 : config.getRetryCount();
        for (int i = 0; ; i++) {
            try {
                Response response = chain.proceed(request);
                if (response.isSuccessful() || i >= retries) {
                    return response;
                }
                response.close();
            } catch (IOException e) {
                if (i >= retries) {
                    throw e;
                }
            }
        }
    }
}
