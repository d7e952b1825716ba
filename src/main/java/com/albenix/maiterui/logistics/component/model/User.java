/*
 * Holds a user's account, organisation and device details, plus a login flag, in one mutable
 * object that standard Java serialization can write. Every field is a String except isLogin, so
 * default serialization covers all of them without custom code. Nothing is derived or validated:
 * each getter returns exactly what its setter stored. A new instance starts with all strings null
 * and isLogin false.
 */
package com.albenix.maiterui.logistics.component.model;

import java.io.Serializable;

public class User implements Serializable, Cloneable{
    private String UserType;
    private String UserName;
    private String Password;
    private String CorpCode;
    /**
     * oldCorpCode is a separate field from CorpCode, so setting one never changes the other.
     */
    private String oldCorpCode;
    private String PartnerCode;
    private String cDeviceCode;
    private String authcode;
    private String corpID;
    private String CorpName;
    private String IdNumber;
    private String devicetype;
    /**
     * bIsDriver is kept as text rather than a boolean. Callers must therefore compare strings and
     * handle null. Only isLogin is a real boolean.
     */
    private String bIsDriver;
    private String cMobilType;
    private String cOsVersion;
    private String phone;
    private String PartnerName;

    /**
     * A primitive that defaults to false. Its accessors are named isLogin and setLogin instead of
     * following the field name with its is prefix.
     */
    private boolean isLogin;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }

    public String getPassword() {
        return Password;
    }

    public void setPassword(String password) {
        Password = password;
    }

    public String getAuthcode() {
        return authcode;
    }

    public void setAuthcode(String authcode) {
        this.authcode = authcode;
    }


    public String getUserType() {
        return UserType;
    }

    public void setUserType(String userType) {
        UserType = userType;
    }

    public String getPartnerCode() {
        return PartnerCode;
    }

    public void setPartnerCode(String partnerCode) {
        PartnerCode = partnerCode;
    }

    public String getPartnerName() {
        return PartnerName;
    }

    public void setPartnerName(String partnerName) {
        PartnerName = partnerName;
    }

    /**
     * The accessor keeps the field's lowercase c prefix after get or set, like the other
     * c-prefixed and b-prefixed fields in this class.
     */
    public String getcDeviceCode() {
        return cDeviceCode;
    }

    public void setcDeviceCode(String cDeviceCode) {
        this.cDeviceCode = cDeviceCode;
    }

    public String getbIsDriver() {
        return bIsDriver;
    }

    public void setbIsDriver(String bIsDriver) {
        this.bIsDriver = bIsDriver;
    }

    public String getcMobilType() {
        return cMobilType;
    }

    public void setcMobilType(String cMobilType) {
        this.cMobilType = cMobilType;
    }

    public String getcOsVersion() {
        return cOsVersion;
    }

    public void setcOsVersion(String cOsVersion) {
        this.cOsVersion = cOsVersion;
    }

    public String getIdNumber() {
        return IdNumber;
    }

    public void setIdNumber(String idNumber) {
        IdNumber = idNumber;
    }

    public String getCorpCode() {
        return CorpCode;
    }

    public void setCorpCode(String corpCode) {
        CorpCode = corpCode;
    }

    public String getOldCorpCode() {
        return oldCorpCode;
    }

    public void setOldCorpCode(String oldCorpCode) {
        this.oldCorpCode = oldCorpCode;
    }

    public String getCorpName() {
        return CorpName;
    }

    public void setCorpName(String corpName) {
        CorpName = corpName;
    }

    public String getDevicetype() {
        return devicetype;
    }

    public void setDevicetype(String devicetype) {
        this.devicetype = devicetype;
    }

    public String getCorpID() {
        return corpID;
    }

    public void setCorpID(String corpID) {
        this.corpID = corpID;
    }

    /**
     * Returns false until setLogin(true) is called. Setting it back to false is the only way to
     * clear it, since no other member touches the flag.
     */
    public boolean isLogin() {
        return this.isLogin;
    }

    public void setLogin(boolean login) {
        this.isLogin = login;
    }
}
