/*
 * Holds one truck-and-driver record as fifteen String fields and two int fields, with a getter and
 * setter per field and no checks. It implements Serializable, so default Java serialization writes
 * every field. That also lets the object be put into an Intent or Bundle as a serializable extra.
 */
package com.albenix.maiterui.logistics.component.model;

import java.io.Serializable;

public class Driver implements Serializable {

    private String cTruckName;
    private String cDriverName;
    private String cCreNo;
    private String cDriPhone;
    /**
     * Stored as text; this class does no numeric parsing or validation of it.
     */
    private String iRatifyCapacity;
    /**
     * xhfs and clzs are ints, so when unset they read as 0 rather than null. A field never set
     * cannot be told apart from one set to 0.
     */
    private int xhfs;
    private int clzs;
    private String cllx;
    private String yszh;
    private String cyzh;
    private String xszh;
    private String ctcd;
    private String cxcd;
    private String cxkd;
    private String dpgd;
    private String ljwz;
    /**
     * Any field added must itself be serializable, or writing a Driver fails with
     * NotSerializableException.
     */
    private String clfl;

    /**
     * Getter and setter names copy the field name exactly after get or set, keeping its lowercase
     * first letter, as in getcTruckName.
     */
    public String getcTruckName() {
        return cTruckName;
    }

    public void setcTruckName(String cTruckName) {
        this.cTruckName = cTruckName;
    }

    public String getcDriverName() {
        return cDriverName;
    }

    public void setcDriverName(String cDriverName) {
        this.cDriverName = cDriverName;
    }

    public String getcCreNo() {
        return cCreNo;
    }

    public void setcCreNo(String cCreNo) {
        this.cCreNo = cCreNo;
    }

    public String getcDriPhone() {
        return cDriPhone;
    }

    public void setcDriPhone(String cDriPhone) {
        this.cDriPhone = cDriPhone;
    }

    public String getiRatifyCapacity() {
        return iRatifyCapacity;
    }

    public void setiRatifyCapacity(String iRatifyCapacity) {
        this.iRatifyCapacity = iRatifyCapacity;
    }

    public int getXhfs() {
        return xhfs;
    }

    public void setXhfs(int xhfs) {
        this.xhfs = xhfs;
    }

    public int getClzs() {
        return clzs;
    }

    public void setClzs(int clzs) {
        this.clzs = clzs;
    }

    public String getCllx() {
        return cllx;
    }

    public void setCllx(String cllx) {
        this.cllx = cllx;
    }

    public String getYszh() {
        return yszh;
    }

    public void setYszh(String yszh) {
        this.yszh = yszh;
    }

    public String getCyzh() {
        return cyzh;
    }

    public void setCyzh(String cyzh) {
        this.cyzh = cyzh;
    }

    public String getXszh() {
        return xszh;
    }

    public void setXszh(String xszh) {
        this.xszh = xszh;
    }

    public String getCtcd() {
        return ctcd;
    }

    public void setCtcd(String ctcd) {
        this.ctcd = ctcd;
    }

    public String getCxcd() {
        return cxcd;
    }

    public void setCxcd(String cxcd) {
        this.cxcd = cxcd;
    }

    public String getCxkd() {
        return cxkd;
    }

    public void setCxkd(String cxkd) {
        this.cxkd = cxkd;
    }

    public String getDpgd() {
        return dpgd;
    }

    public void setDpgd(String dpgd) {
        this.dpgd = dpgd;
    }

    public String getLjwz() {
        return ljwz;
    }

    public void setLjwz(String ljwz) {
        this.ljwz = ljwz;
    }

    public String getClfl() {
        return clfl;
    }

    public void setClfl(String clfl) {
        this.clfl = clfl;
    }

}
