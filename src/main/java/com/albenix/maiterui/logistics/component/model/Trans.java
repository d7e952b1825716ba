package com.albenix.maiterui.logistics.component.model;

/**
 * A carrier company that a user can be bound to.
 */
public class Trans {
    private String CorpCode;
    private String CorpName;

    public String getCorpCode() {
        return CorpCode;
    }

    public String getCorpName() {
        return CorpName;
    }
}
