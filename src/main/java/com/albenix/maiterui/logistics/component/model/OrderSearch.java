/*
 * Carries a set of order search criteria between Android components as a Parcelable made of eleven
 * strings. Every field starts as an empty string, so a fresh instance has no null criteria.
 * writeToParcel and the Parcel constructor move the fields in one shared order, cInvName first and
 * EndDate last.
 */
package com.albenix.maiterui.logistics.component.model;

import android.os.Parcel;
import android.os.Parcelable;

public class OrderSearch implements Parcelable {

    /**
     * Starting each field at "" means a getter on a criterion that was never set returns an empty
     * string rather than null. A setter can still store null, and that null is then parceled and
     * restored as null.
     */
    private String cInvName = "";
    private String cVenName = "";
    private String cCusName = "";
    private String cAddress = "";
    private String cWHName = "";
    private String BillFlag = "";
    private String cTruckName = "";
    private String paytype = "";
    private String paymode = "";
    private String StartDate = "";
    private String EndDate = "";

    public String getcInvName() {
        return cInvName;
    }

    public void setcInvName(String cInvName) {
        this.cInvName = cInvName;
    }

    public String getcVenName() {
        return cVenName;
    }

    public void setcVenName(String cVenName) {
        this.cVenName = cVenName;
    }

    public String getcCusName() {
        return cCusName;
    }

    public void setcCusName(String cCusName) {
        this.cCusName = cCusName;
    }

    public String getcAddress() {
        return cAddress;
    }

    public void setcAddress(String cAddress) {
        this.cAddress = cAddress;
    }

    public String getcWHName() {
        return cWHName;
    }

    public void setcWHName(String cWHName) {
        this.cWHName = cWHName;
    }

    public String getBillFlag() {
        return BillFlag;
    }

    public void setBillFlag(String billFlag) {
        BillFlag = billFlag;
    }

    public String getcTruckName() {
        return cTruckName;
    }

    public void setcTruckName(String cTruckName) {
        this.cTruckName = cTruckName;
    }

    public String getPaytype() {
        return paytype;
    }

    public void setPaytype(String paytype) {
        this.paytype = paytype;
    }

    public String getPaymode() {
        return paymode;
    }

    public void setPaymode(String paymode) {
        this.paymode = paymode;
    }

    public String getStartDate() {
        return StartDate;
    }

    public void setStartDate(String startDate) {
        StartDate = startDate;
    }

    public String getEndDate() {
        return EndDate;
    }

    public void setEndDate(String endDate) {
        EndDate = endDate;
    }

    /**
     * Leaves every criterion at its empty-string default.
     */
    public OrderSearch() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The eleven fields go out in declaration order. If the Parcel constructor dropped its
        // first read, cInvName would receive cVenName's text and each later field would shift by
        // one.
        dest.writeString(this.cInvName);
        dest.writeString(this.cVenName);
        dest.writeString(this.cCusName);
        dest.writeString(this.cAddress);
        dest.writeString(this.cWHName);
        dest.writeString(this.BillFlag);
        dest.writeString(this.cTruckName);
        dest.writeString(this.paytype);
        dest.writeString(this.paymode);
        dest.writeString(this.StartDate);
        dest.writeString(this.EndDate);
    }

    @Override
    public int describeContents() {
        // 0 because only strings are parceled, no file descriptors.
        return 0;
    }

    /**
     * Overwrites each empty-string default with the parceled value, so a criterion that was null
     * when written comes back null, not "".
     */
    protected OrderSearch(Parcel in) {
        this.cInvName = in.readString();
        this.cVenName = in.readString();
        this.cCusName = in.readString();
        this.cAddress = in.readString();
        this.cWHName = in.readString();
        this.BillFlag = in.readString();
        this.cTruckName = in.readString();
        this.paytype = in.readString();
        this.paymode = in.readString();
        this.StartDate = in.readString();
        this.EndDate = in.readString();
    }

    /**
     * Android finds this field by the name CREATOR to rebuild an OrderSearch from a Parcel through
     * the protected constructor.
     */
    public static final Creator<OrderSearch> CREATOR = new Creator<OrderSearch>() {
        @Override
        public OrderSearch createFromParcel(Parcel source) {
            return new OrderSearch(source);
        }

        @Override
        public OrderSearch[] newArray(int size) {
            return new OrderSearch[size];
        }
    };
}
