/*
 * Generic getter-only wrapper in which T is the type of data. code is a String, so callers compare
 * it as text rather than as a number.
 */
package com.zaltaza.wisdom.base;

/**
 * The backend's answer wrapper: {"code": ..., "msg": ..., "data": ...}. The codes are read by
 * network/converter/GsonResponseBodyConverter.
 */
public class BaseResponse<T> {

    private String code;
    private String msg;
    private T data;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
