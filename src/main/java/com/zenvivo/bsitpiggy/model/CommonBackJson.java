/*
 * Generic envelope for server replies, with the payload type given by T so that one class serves
 * every endpoint.
 */
package com.zenvivo.bsitpiggy.model;

/**
 * 服务端统一返回格式：{"code","message","content"}，code 为 "1" 表示成功
 */
public class CommonBackJson<T> {

    private String code;
    private String message;
    private T content;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public T getContent() {
        return content;
    }

    public void setContent(T content) {
        this.content = content;
    }
}
