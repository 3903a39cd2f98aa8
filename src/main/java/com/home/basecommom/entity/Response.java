/*
 * Holds a server reply with a generic data payload, a message, a signature and a status code.
 * getCode returns 0 when no code was set.
 */
package com.home.basecommom.entity;

public class Response<T> {
    private T data;
    private String msg;
    private String sign;
    private Integer code;

    public Integer getCode() {
        // Unboxing a null code would throw, so null is turned into 0 first; the code field itself
        // keeps null, which toString still shows.
        int code=this.code==null?0:this.code;
        return code;
    }

    public T getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public String getSign() {
        return sign;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public void setData(T data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    @Override
    public String toString() {
        return "Response{" +
                "code=" + code +
                ", msg='" + msg + '\'' +
                ", data=" + data +
                ", sign='" + sign + '\'' +
                '}';
    }
}
