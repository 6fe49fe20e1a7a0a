/*
 * Generic wrapper that holds a message, a string code, a payload of type T exposed as result, and
 * a public Long t with its own accessors.
 */
package com.eltetor.app.entity;

public class Entity<T> {
    private String msg;

    private String code;

    private T data;

    public Long t;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getCode() {
        return code;
    }

    /**
     * isOk is true only for the code "0", and isError only for "1" or "-1". A null code or any
     * other code makes both false, so "2" is neither.
     */
    public boolean isOk() {
        return (getCode() != null) ? getCode().equals("0") : false;
    }

    public boolean isError() {
        return getCode() != null && (getCode().equals("1") || getCode().equals("-1"));
    }

    public void setResult(T result) {
        this.data = result;
    }

    public T getResult() {
        return this.data;
    }

    public Long getT() {
        return t;
    }

    public void setT(Long t) {
        this.t = t;
    }


}
