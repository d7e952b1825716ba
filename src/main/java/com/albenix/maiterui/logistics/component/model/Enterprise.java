/*
 * Describes the current enterprise with ten String fields, each with a getter and setter, and
 * implements Serializable. QyManager saves it to the cache as Gson JSON and reads it back, so the
 * field names double as the stored JSON keys. Renaming a field makes older saved values for it
 * load as null.
 */
package com.albenix.maiterui.logistics.component.model;

import java.io.Serializable;

public class Enterprise implements Serializable {

    /**
     * Every field starts null, and that null is what QyManager's getters return when no record is
     * stored.
     */
    private String accountid;
    private String enterprise_id;
    private String dcip_uri;
    private String code;
    private String name;
    private String short_name;
    private String cTransCode;
    /**
     * The three has_ fields are Strings, not booleans. QyManager passes them through unchanged via
     * getWhpsh, getWhpfh and getWhpds.
     */
    private String has_whpsh;
    private String has_whpfh;
    private String has_whpds;

    public String getAccountid() {
        return accountid;
    }

    public void setAccountid(String accountid) {
        this.accountid = accountid;
    }

    public String getEnterprise_id() {
        return enterprise_id;
    }

    public void setEnterprise_id(String enterprise_id) {
        this.enterprise_id = enterprise_id;
    }

    public String getDcip_uri() {
        return dcip_uri;
    }

    public void setDcip_uri(String dcip_uri) {
        this.dcip_uri = dcip_uri;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getShort_name() {
        return short_name;
    }

    public void setShort_name(String short_name) {
        this.short_name = short_name;
    }

    public String getcTransCode() {
        return cTransCode;
    }

    public void setcTransCode(String cTransCode) {
        this.cTransCode = cTransCode;
    }

    public String getHas_whpsh() {
        return has_whpsh;
    }

    public void setHas_whpsh(String has_whpsh) {
        this.has_whpsh = has_whpsh;
    }

    public String getHas_whpfh() {
        return has_whpfh;
    }

    public void setHas_whpfh(String has_whpfh) {
        this.has_whpfh = has_whpfh;
    }

    public String getHas_whpds() {
        return has_whpds;
    }

    public void setHas_whpds(String has_whpds) {
        this.has_whpds = has_whpds;
    }
}
