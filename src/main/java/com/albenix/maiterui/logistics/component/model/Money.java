/*
 * Three double amounts with getters and setters. Unset values read as 0.0, not null, so an unset
 * amount and a real zero look the same.
 */
package com.albenix.maiterui.logistics.component.model;

public class Money {

    private double creline;
    private double remaincreline;
    private double remain;

    public double getCreline() {
        return creline;
    }

    public void setCreline(double creline) {
        this.creline = creline;
    }

    public double getRemaincreline() {
        return remaincreline;
    }

    public void setRemaincreline(double remaincreline) {
        this.remaincreline = remaincreline;
    }

    public double getRemain() {
        return remain;
    }

    public void setRemain(double remain) {
        this.remain = remain;
    }
}
