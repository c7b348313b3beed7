package com.smart.system.commonlib.network;

/**
 * The common answer of the server: a code (0 is success), a message and the data.
 */
public class JsonResult<T> {
    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
