package com.smart.system.commonlib.network;

import com.google.gson.JsonParseException;

import java.io.IOException;

import base.AppLogger;
import retrofit2.Call;
import retrofit2.Response;

/**
 * Runs a service call on this thread into a result: success when the server answers with a body
 * (and, for a {@link JsonResult}, code 0); an HTTP error or error code is a failure; no answer or
 * an unreadable body is a network error.
 */
public class RequestRunner {
    private static final String TAG = "RequestRunner";

    public static <T> RequestResult<T> execute(Call<T> call) {
        try {
            Response<T> response = call.execute();
            T data = response.body();
            if (!response.isSuccessful() || data == null) {
                AppLogger.logf(TAG, "http %d %s", response.code(), response.raw().request().url());
                return new RequestResult<>(RequestStatus.FAILED, null);
            }
            boolean ok = !(data instanceof JsonResult && ((JsonResult<?>) data).getCode() != 0);
            return new RequestResult<>(ok ? RequestStatus.SUCCESS : RequestStatus.FAILED, data);
        } catch (IOException | JsonParseException e) {
            AppLogger.log(TAG, "request failed: " + e);
            return new RequestResult<>(RequestStatus.NETWORK_ERROR, null);
        }
    }
}
