package com.albenix.gangwantechlibrary.component.util;

/**
 * One answer of the gateway: whether the command succeeded, its message, and its data as JSON
 * text (an array for every service).
 */
public class JsonEntity {
    private boolean success;
    private String message;
    private String data;

    public JsonEntity(boolean success, String message, String data) {
        this.success = success;
        this.message = message;
        this.data = data;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public String getData() {
        return data;
    }
}
