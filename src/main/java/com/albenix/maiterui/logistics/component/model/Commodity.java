/*
 * Carries one goods item (code, name, spec, unit price, picture URL and single weight) and can be
 * passed between Android components as a Parcelable. writeToParcel and the Parcel constructor must
 * handle the six fields in the same order. CREATOR is what the platform calls to rebuild instances
 * and arrays.
 */
package com.albenix.maiterui.logistics.component.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 货品属性
 */

public class Commodity implements Parcelable {
    //货品ID
    private String cInvCode;
    //货品名称
    private String cInvName;
    //货品规格型号
    private String cInvStd;
    //货品单价
    private double iInvSCost;
    //实货品图片url
    private String picurl;
    //单体重量
    private double iSingWeight;
    public Commodity() {

    }

    public String getCInvCode() {
        return cInvCode;
    }

    public void setCInvCode(String CInvCode) {
        this.cInvCode = CInvCode;
    }

    public String getCInvName() {
        return cInvName;
    }

    public void setCInvName(String CInvName) {
        this.cInvName = CInvName;
    }

    public double getIInvSCost() {
        return iInvSCost;
    }

    public void setIInvSCost(double IInvSCost) {
        this.iInvSCost = IInvSCost;
    }

    /**
     * getiSingWeight/setiSingWeight and getSingleWeight/setSingleWeight all read or write the one
     * iSingWeight field, so each pair sees the other's changes.
     */
    public double getiSingWeight() {
        return iSingWeight;
    }

    public void setiSingWeight(double iSingWeight){
        this.iSingWeight = iSingWeight;
    }

    public double getSingleWeight() {
        return iSingWeight;
    }

    public void setSingleWeight(double iSingWeight){
        this.iSingWeight = iSingWeight;
    }
    public String getcInvStd() {
        return cInvStd;
    }

    public void setcInvStd(String cInvStd) {
        this.cInvStd = cInvStd;
    }


    public String getPicurl() {
        return picurl;
    }

    public void setPicurl(String picurl) {
        this.picurl = picurl;
    }

    public static final Creator<Commodity> CREATOR = new Creator<Commodity>() {
        @Override
        public Commodity createFromParcel(Parcel source) {
            return new Commodity(source);
        }

        @Override
        public Commodity[] newArray(int size) {
            return new Commodity[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero means the parcelled contents hold no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is string, string, string, double, string, double, and it must match the
        // reads in Commodity(Parcel). Swapping two lines on one side only moves values into the
        // wrong fields, or misreads a double as a string, without a clear error.
        dest.writeString(this.cInvCode);
        dest.writeString(this.cInvName);
        dest.writeString(this.cInvStd);
        dest.writeDouble(this.iInvSCost);
        dest.writeString(this.picurl);
        dest.writeDouble(this.iSingWeight);
    }

    /**
     * Reads fields back in exactly the order writeToParcel wrote them; a null string written comes
     * back as null.
     */
    protected Commodity(Parcel in) {
        this.cInvCode = in.readString();
        this.cInvName = in.readString();
        this.cInvStd = in.readString();
        this.iInvSCost = in.readDouble();
        this.picurl = in.readString();
        this.iSingWeight = in.readDouble();
    }
}
