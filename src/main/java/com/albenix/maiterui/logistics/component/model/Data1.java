package com.albenix.maiterui.logistics.component.model;

/**
 * A carrier of the enterprise: its trans code as Value and its name as Text.
 */
public class Data1 {
    private String Value;
    private String Text;

    public String getValue() {
        return Value;
    }

    public String getText() {
        return Text;
    }
}
