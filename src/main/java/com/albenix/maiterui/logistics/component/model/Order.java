/*
 * Holds one order record as 36 string fields plus an int Status, with a getter and setter for
 * each, and lets it be passed between Android components as a Parcelable. writeToParcel and the
 * Parcel constructor must handle the same fields in the same sequence, because a Parcel carries
 * values by position, not by name. That sequence is not the declaration order: Status travels
 * sixteenth, right after EndDate. CREATOR is how the platform reaches the Parcel constructor when
 * an Order is rebuilt.
 */
package com.albenix.maiterui.logistics.component.model;

import android.os.Parcel;
import android.os.Parcelable;

public class Order implements Parcelable {

    /**
     * 未使用
     */
    public final static int NO_USE = 1;
    /**
     * 已接收打包
     */
    public final static int PACKAGE = 2;
    /**
     * 已接受卸货
     */
    public final static int UNBURDEN = 3;
    /**
     * 已完成
     */
    public final static int FINISH = 4;

    /**
     * Every field except Status is a String, so quantities and weights such as iSaleNums,
     * iSingWeight or dSaleWeigh02 are held as text and must be parsed before any arithmetic;
     * nothing here checks their format.
     */
    private String RegBillNo;
    private String cTransCode;
    private String cTransName;
    private String cTruckName;
    private String cDriverName;
    private String cCreNo;
    private String cDriPhone;
    private String cInvCode;
    private String cInvName;
    private String cInvStd;
    private String iSingWeight;
    private String cVenName;
    private String cCusName;
    private String StartDate;
    private String EndDate;
    private String BLDH;
    private String cTruckType;
    private String iSaleNums;
    private String iSaleItems;
    private String dSaleWeigh02;
    private String dStockWeigh02;
    private String DFBD;
    private String cRemark;
    private String iStockNums;
    private String iStockItems;
    private String dbname;
    private String Accountid;
    private String YFPZ;
    private String YFMZ;
    private String CCC;
    private String fhdd;
    /**
     * Status is the only primitive field, so it can never be null; it is written with writeInt and
     * read with readInt rather than as a string.
     */
    private int Status;
    private String Flag;
    private String FlagValue;
    private String iPreNums;
    private String iPreItems;
    private String billType;

    public String getRegBillNo() {
        return RegBillNo;
    }

    public void setRegBillNo(String regBillNo) {
        RegBillNo = regBillNo;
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

    public String getiSingWeight() {
        return iSingWeight;
    }

    public void setiSingWeight(String iSingWeight) {
        this.iSingWeight = iSingWeight;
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

    public int getStatus() {
        return Status;
    }

    /**
     * Nothing limits the value to the 1–4 codes above; any int is stored as given and parceled
     * unchanged.
     */
    public void setStatus(int status) {
        Status = status;
    }

    public String getFlag() {
        return Flag;
    }

    public void setFlag(String flag) {
        Flag = flag;
    }

    public String getFlagValue() {
        return FlagValue;
    }

    public void setFlagValue(String flagValue) {
        FlagValue = flagValue;
    }

    public String getiPreNums() {
        return iPreNums;
    }

    public void setiPreNums(String iPreNums) {
        this.iPreNums = iPreNums;
    }

    public String getiPreItems() {
        return iPreItems;
    }

    public void setiPreItems(String iPreItems) {
        this.iPreItems = iPreItems;
    }

    public String getBillType() {
        return billType;
    }

    public void setBillType(String billType) {
        this.billType = billType;
    }

    public String getBLDH() {
        return BLDH;
    }

    public void setBLDH(String bldh) {
        BLDH = bldh;
    }

    public String getcTruckType() {
        return cTruckType;
    }

    public void setcTruckType(String cTruckType) {
        this.cTruckType = cTruckType;
    }

    public String getiSaleNums() {
        return iSaleNums;
    }

    public void setiSaleNums(String iSaleNums) {
        this.iSaleNums = iSaleNums;
    }

    public String getiSaleItems() {
        return iSaleItems;
    }

    public void setiSaleItems(String iSaleItems) {
        this.iSaleItems = iSaleItems;
    }

    public String getdSaleWeigh02() {
        return dSaleWeigh02;
    }

    public void setdSaleWeigh02(String dSaleWeigh02) {
        this.dSaleWeigh02 = dSaleWeigh02;
    }

    public String getdStockWeigh02() {
        return dStockWeigh02;
    }

    public void setdStockWeigh02(String dStockWeigh02) {
        this.dStockWeigh02 = dStockWeigh02;
    }

    public String getDFBD() {
        return DFBD;
    }

    public void setDFBD(String dfbd) {
        DFBD = dfbd;
    }

    public String getcRemark() {
        return cRemark;
    }

    public void setcRemark(String cRemark) {
        this.cRemark = cRemark;
    }

    public String getiStockNums() {
        return iStockNums;
    }

    public void setiStockNums(String iStockNums) {
        this.iStockNums = iStockNums;
    }

    public String getiStockItems() {
        return iStockItems;
    }

    public void setiStockItems(String iStockItems) {
        this.iStockItems = iStockItems;
    }

    public String getDbname() {
        return dbname;
    }

    public void setDbname(String dbname) {
        this.dbname = dbname;
    }

    public String getYFPZ() {
        return YFPZ;
    }

    public void setYFPZ(String yfpz) {
        YFPZ = yfpz;
    }

    public String getYFMZ() {
        return YFMZ;
    }

    public void setYFMZ(String yfmz) {
        YFMZ = yfmz;
    }

    public String getCCC() {
        return CCC;
    }

    public void setCCC(String ccc) {
        CCC = ccc;
    }

    public String getFhdd() {
        return fhdd;
    }

    public void setFhdd(String fhdd) {
        this.fhdd = fhdd;
    }

    public String getAccountid() {
        return Accountid;
    }

    public void setAccountid(String accountid) {
        Accountid = accountid;
    }

    /**
     * Rebuilds an Order by reading values in exactly the sequence writeToParcel wrote them:
     * fifteen strings, the Status int, then twenty-one more strings. Skipping or reordering one
     * read shifts every later field, and reading a string slot with readInt misreads the rest of
     * the data.
     */
    protected Order(Parcel in) {
        RegBillNo = in.readString();
        cTransCode = in.readString();
        cTransName = in.readString();
        cTruckName = in.readString();
        cDriverName = in.readString();
        cCreNo = in.readString();
        cDriPhone = in.readString();
        cInvCode = in.readString();
        cInvName = in.readString();
        cInvStd = in.readString();
        iSingWeight = in.readString();
        cVenName = in.readString();
        cCusName = in.readString();
        StartDate = in.readString();
        EndDate = in.readString();
        // Status is read sixteenth here even though it is declared near the end of the field list;
        // writeToParcel puts it in the same slot, and both sides must move together if it is
        // relocated.
        Status = in.readInt();
        Flag = in.readString();
        FlagValue = in.readString();
        iPreNums = in.readString();
        iPreItems = in.readString();
        billType = in.readString();
        BLDH = in.readString();
        cTruckType = in.readString();
        iSaleNums = in.readString();
        iSaleItems = in.readString();
        dSaleWeigh02 = in.readString();
        dStockWeigh02 = in.readString();
        DFBD = in.readString();
        cRemark = in.readString();
        iStockNums = in.readString();
        iStockItems = in.readString();
        dbname = in.readString();
        YFPZ = in.readString();
        YFMZ = in.readString();
        CCC = in.readString();
        fhdd = in.readString();
        // Accountid is the last value in both directions, so a field added after it in both this
        // constructor and writeToParcel leaves every existing slot in place.
        Accountid = in.readString();
    }

    /**
     * Leaves every String field null and Status at 0; callers fill the record through the setters.
     */
    public Order() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(RegBillNo);
        dest.writeString(cTransCode);
        dest.writeString(cTransName);
        dest.writeString(cTruckName);
        dest.writeString(cDriverName);
        dest.writeString(cCreNo);
        dest.writeString(cDriPhone);
        dest.writeString(cInvCode);
        dest.writeString(cInvName);
        dest.writeString(cInvStd);
        dest.writeString(iSingWeight);
        dest.writeString(cVenName);
        dest.writeString(cCusName);
        dest.writeString(StartDate);
        dest.writeString(EndDate);
        // The sixteenth slot, and the only int in the stream, matching readInt in the Parcel
        // constructor.
        dest.writeInt(Status);
        dest.writeString(Flag);
        dest.writeString(FlagValue);
        dest.writeString(iPreNums);
        dest.writeString(iPreItems);
        dest.writeString(billType);
        dest.writeString(BLDH);
        dest.writeString(cTruckType);
        dest.writeString(iSaleNums);
        dest.writeString(iSaleItems);
        dest.writeString(dSaleWeigh02);
        dest.writeString(dStockWeigh02);
        dest.writeString(DFBD);
        dest.writeString(cRemark);
        dest.writeString(iStockNums);
        dest.writeString(iStockItems);
        dest.writeString(dbname);
        dest.writeString(YFPZ);
        dest.writeString(YFMZ);
        dest.writeString(CCC);
        dest.writeString(fhdd);
        dest.writeString(Accountid);
    }

    @Override
    public int describeContents() {
        // 0 because no field holds a file descriptor, only strings and one int.
        return 0;
    }

    /**
     * Android looks up this field by the name CREATOR to turn a Parcel back into an Order, so it
     * has to stay public, static and named exactly this way.
     */
    public static final Creator<Order> CREATOR = new Creator<Order>() {
        @Override
        public Order createFromParcel(Parcel in) {
            // Delegates to the protected Parcel constructor, the only path that reads an Order
            // back out of a Parcel.
            return new Order(in);
        }

        @Override
        public Order[] newArray(int size) {
            // Returns an array of the requested length whose elements are all null.
            return new Order[size];
        }
    };
}
