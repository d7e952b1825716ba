package com.albenix.maiterui.logistics.component.model;

/**
 * A code of the gateway's own tables, such as an axle type, with its name.
 */
public class ServerData {
    private String code;
    private String name;

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }
}
