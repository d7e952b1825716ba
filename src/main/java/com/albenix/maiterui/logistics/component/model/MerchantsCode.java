package com.albenix.maiterui.logistics.component.model;

/**
 * The carrier's merchant code within one enterprise.
 */
public class MerchantsCode {
    private String cTransCode;

    public String getcTransCode() {
        return cTransCode;
    }
}
