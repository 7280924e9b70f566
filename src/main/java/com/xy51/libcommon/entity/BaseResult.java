/*
 * Generic response envelope with a status code, a message and a payload of type T, all read
 * through getters only.
 */
package com.xy51.libcommon.entity;

import android.support.annotation.Keep;

import java.io.Serializable;

/**
 * Describe：接口返回的外层结构，code 为 200 时成功
 */
@Keep
public class BaseResult<T> implements Serializable {
    private int code;
    private String message;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }

    @Override
    public String toString() {
        // The payload prints through its own toString, and a null payload prints as "null".
        return "BaseResult{code=" + code + ", message='" + message + "', data=" + data + "}";
    }
}
