package com.telrinix.jiancai.bean;

import java.io.Serializable;

/**
 * The wrapper of every mall server answer: code 0 is success, message explains a failure and data
 * carries the payload.
 */
public class BaseBean<T> implements Serializable {
    int code;
    String message;
    T data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
