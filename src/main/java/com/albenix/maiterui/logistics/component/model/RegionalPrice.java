/*
 * Holds one price entry, made of five strings and a double, which can be passed between Android
 * components as a Parcel and shown as text through toString. writeToParcel and the Parcel
 * constructor must agree on both field order and value types, with the double in fourth place.
 */
package com.albenix.maiterui.logistics.component.model;

import android.os.Parcel;
import android.os.Parcelable;

public class RegionalPrice implements Parcelable {
    private String cCusCode;//客户代码
    private String cInvCode;//存货编码
    private String cfree1;//规格
    /**
     * This field is a primitive, so an instance built with the no-argument constructor holds 0.0
     * here rather than null.
     */
    private double iInvSCost;//单价
    private String dstartdate;//日期
    private String cCCCode;

    /**
     * Builds the display text from cfree1 and the price. A null or empty cfree1 is replaced by a
     * fixed label, otherwise cfree1 itself is used, and either way two spaces follow. The double
     * is printed through %s, which uses Double.toString. For example, cfree1 "A4" with a cost of
     * 12.5 gives "A4  12.5", and a null cfree1 with a cost of 3 gives the label followed by "3.0".
     */
    @Override
    public String toString() {
        return String.format(
                "%s%s",
                getCfree1() == null || getCfree1().isEmpty()? "默认价格  " : getCfree1() + "  ",
                getiInvSCost()
        );
    }

    public String getcCusCode() {
        return cCusCode;
    }

    public void setcCusCode(String cCusCode) {
        this.cCusCode = cCusCode;
    }

    public String getcInvCode() {
        return cInvCode;
    }

    public void setcInvCode(String cInvCode) {
        this.cInvCode = cInvCode;
    }

    public String getCfree1() {
        return cfree1;
    }

    public void setCfree1(String cfree1) {
        this.cfree1 = cfree1;
    }

    public double getiInvSCost() {
        return iInvSCost;
    }

    public void setiInvSCost(double iInvSCost) {
        this.iInvSCost = iInvSCost;
    }

    public String getDstartdate() {
        return dstartdate;
    }

    public void setDstartdate(String dstartdate) {
        this.dstartdate = dstartdate;
    }

    public String getcCCCode() {
        return cCCCode;
    }

    public void setcCCCode(String cCCCode) {
        this.cCCCode = cCCCode;
    }

    public static final Creator<RegionalPrice> CREATOR = new Creator<RegionalPrice>() {
        @Override
        public RegionalPrice createFromParcel(Parcel p) {
            return new RegionalPrice(p);
        }

        @Override
        public RegionalPrice[] newArray(int i) {
            return new RegionalPrice[i];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The double sits between strings, so it must be written with writeDouble at exactly this
     * position. A type or position mismatch on either side misaligns every value after it.
     */
    @Override
    public void writeToParcel(Parcel d, int i) {
        d.writeString(cCusCode);
        d.writeString(cInvCode);
        d.writeString(cfree1);
        d.writeDouble(iInvSCost);
        d.writeString(dstartdate);
        d.writeString(cCCCode);
    }

    public RegionalPrice() {
        super();
    }

    /**
     * Reads the fields in the write order: three strings, then readDouble for the price, then the
     * last two strings.
     */
    protected RegionalPrice(Parcel p) {
        cCusCode = p.readString();
        cInvCode = p.readString();
        cfree1 = p.readString();
        iInvSCost = p.readDouble();
        dstartdate = p.readString();
        cCCCode = p.readString();
    }
}
