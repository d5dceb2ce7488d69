package com.ixvera.treasurydepartment.base;

/**
 * EventBus message: a code, and content for the codes that carry a value.
 */
public class GeneralMessageEvent<T> {
    private final int code;
    private T content;

    public GeneralMessageEvent(int code) {
        this.code = code;
    }

    public GeneralMessageEvent(int code, T content) {
        this.code = code;
        this.content = content;
    }

    public int getCode() {
        return code;
    }

    public T getContent() {
        return content;
    }
}
