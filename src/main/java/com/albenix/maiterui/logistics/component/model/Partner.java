/*
 * Pairs a user code and name with a partner code and name. It is Serializable so it can be written
 * with Java object serialization, and it shows as its partner name when converted to text.
 */
package com.albenix.maiterui.logistics.component.model;

import java.io.Serializable;

public class Partner implements Serializable {
    private String UserCode;
    private String UserName;
    private String PartnerCode;
    private String PartnerName;

    public String getUserCode() {
        return UserCode;
    }

    public void setUserCode(String userCode) {
        UserCode = userCode;
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String userName) {
        UserName = userName;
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
     * Returns PartnerName directly, so the text is null whenever no partner name has been set.
     */
    @Override
    public String toString(){
        return this.getPartnerName();
    }
}
