/*
 * Plain bean of nine String fields. Each field has a matching getter and setter that store the
 * value as given, with no parsing, trimming or null checks. Every field starts null, so readers
 * must handle null for any value that was never set.
 */
package com.albenix.maiterui.logistics.component.model;

public class Bdhz {

    private String Corp;
    private String cInvName;
    private String cInvStd;
    private String iPreNums;
    private String CS;
    private String JSSL;
    private String JE;
    private String YFJE;
    private String billType;

    public String getCorp() {
        return Corp;
    }

    /**
     * The parameter differs from the field only in letter case, so the bare assignment still
     * targets the field without needing this.
     */
    public void setCorp(String corp) {
        Corp = corp;
    }

    public String getcInvName() {
        return cInvName;
    }

    public void setcInvName(String cInvName) {
        this.cInvName = cInvName;
    }

    public String getcInvStd() {
        return cInvStd;
    }

    public void setcInvStd(String cInvStd) {
        this.cInvStd = cInvStd;
    }

    public String getiPreNums() {
        return iPreNums;
    }

    public void setiPreNums(String iPreNums) {
        this.iPreNums = iPreNums;
    }

    public String getCS() {
        return CS;
    }

    public void setCS(String CS) {
        this.CS = CS;
    }

    public String getJSSL() {
        return JSSL;
    }

    public void setJSSL(String JSSL) {
        this.JSSL = JSSL;
    }

    public String getJE() {
        return JE;
    }

    public void setJE(String JE) {
        this.JE = JE;
    }

    public String getYFJE() {
        return YFJE;
    }

    public void setYFJE(String YFJE) {
        this.YFJE = YFJE;
    }

    public String getBillType() {
        return billType;
    }

    public void setBillType(String billType) {
        this.billType = billType;
    }
}
