/*
 * Holds one record of 49 text values that can travel between Android components as a Parcel.
 * Values enter through the setters or the Parcel constructor and leave through the getters or
 * writeToParcel. Nothing is computed, checked or converted along the way. writeToParcel and the
 * protected PlanValue(Parcel) constructor are a matched pair that must list the fields in the same
 * order. The CREATOR field is how the platform reaches that constructor when it unpacks a
 * PlanValue.
 */
package com.albenix.maiterui.logistics.component.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Every field is a String and may be null. There are no defaults, so a freshly constructed
 * instance has all 49 fields null until they are set or read from a Parcel.
 */
public class PlanValue implements Parcelable {
    /**
     * field_name gets no special handling. It is simply the first value written to and read from
     * the Parcel.
     */
    private String field_name;
    private String SYCS;
    private String BillNo;
    private String DetailBillNo;
    private String WLDH;
    private String HTBH;
    private String OrderBillNo;
    private String ZDRQ;
    private String EndDate;
    private String cFHCorpCode;
    private String cVenCode;
    private String cVenName;
    private String cVenAddress;
    private String cVenWHCode;
    private String cVenWHName;
    private String cSHCorpCode;
    private String cCusCode;
    private String cCusName;
    private String cCusAddress;
    private String cCusWHCode;
    private String cCusWHName;
    private String cInvCode;
    private String cInvName;
    private String cInvStd;
    /**
     * iSingWeight, iPrice, iYFPrice, iNums and iItems are kept as text, not numbers, so nothing
     * here parses them or checks their range. Any arithmetic on them needs the strings parsed
     * first, with null and non-numeric content handled by the caller.
     */
    private String iSingWeight;
    private String iPrice;
    private String iYFPrice;
    private String iNums;
    private String iItems;
    private String cTransCode;
    private String cTransName;
    private String picurl;
    private String Accountid;
    private String cDate;
    /**
     * C01 to C15 are fifteen slots with identical handling. They are parcelled last, in numeric
     * order, right after cDate.
     */
    private String C01;
    private String C02;
    private String C03;
    private String C04;
    private String C05;
    private String C06;
    private String C07;
    private String C08;
    private String C09;
    private String C10;
    private String C11;
    private String C12;
    private String C13;
    private String C14;
    private String C15;


    public String getField_name() {
        return field_name;
    }

    /**
     * Like every setter in this class, this stores the given reference unchanged, with no
     * validation. Null and empty strings are accepted.
     */
    public void setField_name(String field_name) {
        this.field_name = field_name;
    }

    public String getSYCS() {
        return SYCS;
    }

    public void setSYCS(String SYCS) {
        this.SYCS = SYCS;
    }

    public String getBillNo() {
        return BillNo;
    }

    public void setBillNo(String billNo) {
        BillNo = billNo;
    }

    public String getDetailBillNo() {
        return DetailBillNo;
    }

    public void setDetailBillNo(String detailBillNo) {
        DetailBillNo = detailBillNo;
    }

    public String getWLDH() {
        return WLDH;
    }

    public void setWLDH(String WLDH) {
        this.WLDH = WLDH;
    }


    public String getHTBH() {
        return HTBH;
    }


    public void setHTBH(String HTBH) {
        this.HTBH = HTBH;
    }

    public String getOrderBillNo() {
        return OrderBillNo;
    }

    public void setOrderBillNo(String orderBillNo) {
        OrderBillNo = orderBillNo;
    }

    public String getZDRQ() {
        return ZDRQ;
    }

    public void setZDRQ(String ZDRQ) {
        this.ZDRQ = ZDRQ;
    }

    public String getEndDate() {
        return EndDate;
    }

    public void setEndDate(String endDate) {
        EndDate = endDate;
    }

    /**
     * These accessors keep the field's lowercase prefix right after get or set, as in
     * getcFHCorpCode. Their names therefore differ from the capitalised form that generated bean
     * accessors usually take.
     */
    public String getcFHCorpCode() {
        return cFHCorpCode;
    }

    public void setcFHCorpCode(String cFHCorpCode) {
        this.cFHCorpCode = cFHCorpCode;
    }

    public String getcVenCode() {
        return cVenCode;
    }

    public void setcVenCode(String cVenCode) {
        this.cVenCode = cVenCode;
    }

    public String getcVenName() {
        return cVenName;
    }

    public void setcVenName(String cVenName) {
        this.cVenName = cVenName;
    }

    public String getcVenAddress() {
        return cVenAddress;
    }

    public void setcVenAddress(String cVenAddress) {
        this.cVenAddress = cVenAddress;
    }

    public String getcVenWHCode() {
        return cVenWHCode;
    }

    public void setcVenWHCode(String cVenWHCode) {
        this.cVenWHCode = cVenWHCode;
    }

    public String getcVenWHName() {
        return cVenWHName;
    }

    public void setcVenWHName(String cVenWHName) {
        this.cVenWHName = cVenWHName;
    }

    public String getcSHCorpCode() {
        return cSHCorpCode;
    }

    public void setcSHCorpCode(String cSHCorpCode) {
        this.cSHCorpCode = cSHCorpCode;
    }

    public String getcCusCode() {
        return cCusCode;
    }

    public void setcCusCode(String cCusCode) {
        this.cCusCode = cCusCode;
    }

    public String getcCusName() {
        return cCusName;
    }

    public void setcCusName(String cCusName) {
        this.cCusName = cCusName;
    }

    public String getcCusAddress() {
        return cCusAddress;
    }

    public void setcCusAddress(String cCusAddress) {
        this.cCusAddress = cCusAddress;
    }

    public String getcCusWHCode() {
        return cCusWHCode;
    }

    public void setcCusWHCode(String cCusWHCode) {
        this.cCusWHCode = cCusWHCode;
    }

    public String getcCusWHName() {
        return cCusWHName;
    }

    public void setcCusWHName(String cCusWHName) {
        this.cCusWHName = cCusWHName;
    }

    public String getcInvCode() {
        return cInvCode;
    }

    public void setcInvCode(String cInvCode) {
        this.cInvCode = cInvCode;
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

    /**
     * The getter returns the stored text exactly, so an unset value comes back as null rather than
     * zero.
     */
    public String getiSingWeight() {
        return iSingWeight;
    }

    public void setiSingWeight(String iSingWeight) {
        this.iSingWeight = iSingWeight;
    }

    public String getiPrice() {
        return iPrice;
    }

    public void setiPrice(String iPrice) {
        this.iPrice = iPrice;
    }

    public String getiYFPrice() {
        return iYFPrice;
    }

    public void setiYFPrice(String iYFPrice) {
        this.iYFPrice = iYFPrice;
    }

    public String getiNums() {
        return iNums;
    }

    public void setiNums(String iNums) {
        this.iNums = iNums;
    }




    public String getiItems() {
        return iItems;
    }

    public void setiItems(String iItems) {
        this.iItems = iItems;
    }


    public String getcTransCode() {
        return cTransCode;
    }

    public void setcTransCode(String cTransCode) {
        this.cTransCode = cTransCode;
    }

    public String getcTransName() {
        return cTransName;
    }

    public void setcTransName(String cTransName) {
        this.cTransName = cTransName;
    }

    /**
     * picurl is stored as plain text. No format or reachability check happens here.
     */
    public String getPicurl() {
        return picurl;
    }

    public void setPicurl(String picurl) {
        this.picurl = picurl;
    }


    public String getAccountid() {
        return Accountid;
    }

    public void setAccountid(String accountid) {
        Accountid = accountid;
    }

    public String getcDate() {
        return cDate;
    }

    public void setcDate(String cDate) {
        this.cDate = cDate;
    }

    public String getC01() {
        return C01;
    }

    public void setC01(String c01) {
        C01 = c01;
    }

    public String getC02() {
        return C02;
    }

    public void setC02(String c02) {
        C02 = c02;
    }

    public String getC03() {
        return C03;
    }

    public void setC03(String c03) {
        C03 = c03;
    }

    public String getC04() {
        return C04;
    }

    public void setC04(String c04) {
        C04 = c04;
    }

    public String getC05() {
        return C05;
    }

    public void setC05(String c05) {
        C05 = c05;
    }

    public String getC06() {
        return C06;
    }

    public void setC06(String c06) {
        C06 = c06;
    }

    public String getC07() {
        return C07;
    }

    public void setC07(String c07) {
        C07 = c07;
    }

    public String getC08() {
        return C08;
    }

    public void setC08(String c08) {
        C08 = c08;
    }

    public String getC09() {
        return C09;
    }

    public void setC09(String c09) {
        C09 = c09;
    }

    public String getC10() {
        return C10;
    }

    public void setC10(String c10) {
        C10 = c10;
    }

    public String getC11() {
        return C11;
    }

    public void setC11(String c11) {
        C11 = c11;
    }

    public String getC12() {
        return C12;
    }

    public void setC12(String c12) {
        C12 = c12;
    }

    public String getC13() {
        return C13;
    }

    public void setC13(String c13) {
        C13 = c13;
    }

    public String getC14() {
        return C14;
    }

    public void setC14(String c14) {
        C14 = c14;
    }

    public String getC15() {
        return C15;
    }

    public void setC15(String c15) {
        C15 = c15;
    }


    /**
     * The Android platform looks this public static field up by the exact name CREATOR to rebuild
     * instances. Renaming or removing it makes unparcelling fail at run time. createFromParcel
     * hands the Parcel to the protected constructor. newArray returns an array of the requested
     * length whose elements are all null.
     */
    public static final Creator<PlanValue> CREATOR = new Creator<PlanValue>() {
        @Override
        public PlanValue createFromParcel(Parcel p) {
            return new PlanValue(p);
        }

        @Override
        public PlanValue[] newArray(int i) {
            return new PlanValue[i];
        }
    };

    /**
     * Returns 0 because the contents include no file descriptors; every value written is a plain
     * string.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes all 49 fields as strings in declaration order, from field_name first to C15 last.
     * Parcel.writeString accepts null and the matching readString yields null, so unset fields
     * round-trip as null. The flags argument i is not consulted. The Parcel constructor must read
     * in exactly this sequence.
     */
    @Override
    public void writeToParcel(Parcel d, int i) {
        d.writeString(field_name);
        d.writeString(SYCS);
        d.writeString(BillNo);
        d.writeString(DetailBillNo);
        d.writeString(WLDH);
        d.writeString(HTBH);
        d.writeString(OrderBillNo);
        d.writeString(ZDRQ);
        d.writeString(EndDate);
        d.writeString(cFHCorpCode);
        d.writeString(cVenCode);
        d.writeString(cVenName);
        d.writeString(cVenAddress);
        d.writeString(cVenWHCode);
        d.writeString(cVenWHName);
        d.writeString(cSHCorpCode);
        d.writeString(cCusCode);
        d.writeString(cCusName);
        d.writeString(cCusAddress);
        d.writeString(cCusWHCode);
        d.writeString(cCusWHName);
        d.writeString(cInvCode);
        d.writeString(cInvName);
        d.writeString(cInvStd);
        d.writeString(iSingWeight);
        d.writeString(iPrice);
        d.writeString(iYFPrice);
        d.writeString(iNums);
        d.writeString(iItems);
        d.writeString(cTransCode);
        d.writeString(cTransName);
        d.writeString(picurl);
        d.writeString(Accountid);
        d.writeString(cDate);
        // The fifteen C slots follow cDate here, and the constructor starts reading them at the
        // same point. Inserting a new field anywhere before them shifts their positions in both
        // methods.
        d.writeString(C01);
        d.writeString(C02);
        d.writeString(C03);
        d.writeString(C04);
        d.writeString(C05);
        d.writeString(C06);
        d.writeString(C07);
        d.writeString(C08);
        d.writeString(C09);
        d.writeString(C10);
        d.writeString(C11);
        d.writeString(C12);
        d.writeString(C13);
        d.writeString(C14);
        d.writeString(C15);
    }

    /**
     * Creates an empty record with every field null, to be filled through the setters. The super()
     * call only runs Object's constructor.
     */
    public PlanValue() {
        super();
    }

    /**
     * Reads the 49 strings back in the order writeToParcel wrote them. Because all values share
     * one type, a missing or swapped line would not throw. It would silently shift text into
     * neighbouring fields, for example putting BillNo's value into SYCS and every later value one
     * place off. Any field added or removed must therefore change at the same position in both
     * methods. The constructor is protected, so subclasses can chain to it from their own Parcel
     * constructors.
     */
    protected PlanValue(Parcel p) {
        field_name = p.readString();
        SYCS = p.readString();
        BillNo = p.readString();
        DetailBillNo = p.readString();
        WLDH = p.readString();
        HTBH = p.readString();
        OrderBillNo = p.readString();
        ZDRQ = p.readString();
        EndDate = p.readString();
        cFHCorpCode = p.readString();
        cVenCode = p.readString();
        cVenName = p.readString();
        cVenAddress = p.readString();
        cVenWHCode = p.readString();
        cVenWHName = p.readString();
        cSHCorpCode = p.readString();
        cCusCode = p.readString();
        cCusName = p.readString();
        cCusAddress = p.readString();
        cCusWHCode = p.readString();
        cCusWHName = p.readString();
        cInvCode = p.readString();
        cInvName = p.readString();
        cInvStd = p.readString();
        iSingWeight = p.readString();
        iPrice = p.readString();
        iYFPrice = p.readString();
        iNums = p.readString();
        iItems = p.readString();
        cTransCode = p.readString();
        cTransName = p.readString();
        picurl = p.readString();
        Accountid = p.readString();
        cDate = p.readString();
        // The first C slot is read right after cDate, matching the write side; from here on values
        // must stay in numeric order.
        C01 = p.readString();
        C02 = p.readString();
        C03 = p.readString();
        C04 = p.readString();
        C05 = p.readString();
        C06 = p.readString();
        C07 = p.readString();
        C08 = p.readString();
        C09 = p.readString();
        C10 = p.readString();
        C11 = p.readString();
        C12 = p.readString();
        C13 = p.readString();
        C14 = p.readString();
        C15 = p.readString();
    }
}
