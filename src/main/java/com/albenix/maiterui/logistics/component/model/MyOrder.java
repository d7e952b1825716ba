/*
 * Holds one waybill entry as nine String fields, with a getter and setter per field. It is
 * Serializable, so it can be passed as an Intent or Bundle extra. Every field starts null until
 * set.
 */
package com.albenix.maiterui.logistics.component.model;

import java.io.Serializable;

/**
 * 我的运单
 */

public class MyOrder implements Serializable {

    private String EndRq;
    /**
     * Field and accessor names keep their mixed case exactly, as in StartTIme and getStartTIme, so
     * renaming one breaks every caller that uses the current spelling.
     */
    private String StartTIme;
    private String EndTime;
    private String bffhcl_clbh;
    private String cInvName;
    private String cInvStd;
    private String bffhcl_dysl;
    private String bffhcl_fhdd;
    private String bffhcl_djbh;

    public String getEndRq() {
        return EndRq;
    }

    /**
     * Setters store the argument as given; null is accepted and clears the field.
     */
    public void setEndRq(String EndRq) {
        this.EndRq = EndRq;
    }

    public String getStartTIme() {
        return StartTIme;
    }

    public void setStartTIme(String StartTIme) {
        this.StartTIme = StartTIme;
    }

    public String getEndTime() {
        return EndTime;
    }

    public void setEndTime(String EndTime) {
        this.EndTime = EndTime;
    }

    public String getBffhcl_clbh() {
        return bffhcl_clbh;
    }

    public void setBffhcl_clbh(String bffhcl_clbh) {
        this.bffhcl_clbh = bffhcl_clbh;
    }

    /**
     * These accessors use a capital C, getCInvName and getCInvStd, although the fields begin with
     * a lowercase c.
     */
    public String getCInvName() {
        return cInvName;
    }

    public void setCInvName(String cInvName) {
        this.cInvName = cInvName;
    }

    public String getCInvStd() {
        return cInvStd;
    }

    public void setCInvStd(String cInvStd) {
        this.cInvStd = cInvStd;
    }

    public String getBffhcl_dysl() {
        return bffhcl_dysl;
    }

    public void setBffhcl_dysl(String bffhcl_dysl) {
        this.bffhcl_dysl = bffhcl_dysl;
    }

    public String getBffhcl_fhdd() {
        return bffhcl_fhdd;
    }

    public void setBffhcl_fhdd(String bffhcl_fhdd) {
        this.bffhcl_fhdd = bffhcl_fhdd;
    }

    public String getBffhcl_djbh() {
        return bffhcl_djbh;
    }

    public void setBffhcl_djbh(String bffhcl_djbh) {
        this.bffhcl_djbh = bffhcl_djbh;
    }
}
