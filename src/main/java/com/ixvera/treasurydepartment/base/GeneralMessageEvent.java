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

    public int getCode() {
        return code;
    }

    public T getContent() {
        return content;
    }
}
