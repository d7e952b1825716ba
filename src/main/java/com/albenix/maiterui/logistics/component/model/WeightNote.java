/*
 * Holds one note's values as 57 String fields, each with a getter and setter that store or return
 * the value as given, with no conversion or validation. Instances are filled through the setters
 * after the no-argument constructor, or rebuilt from a Parcel. Through the Parcelable contract the
 * object can travel between Android components inside a Bundle or Intent extra. writeToParcel and
 * the Parcel constructor must list the fields in exactly the same order, because the Parcel stores
 * values by position, not by name.
 */
package com.albenix.maiterui.logistics.component.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable, not Serializable, is what lets an instance be put into an Intent or Bundle. The
 * CREATOR field at the end is what rebuilds it on the receiving side.
 */
public class WeightNote implements Parcelable {


    /**
     * The order in which fields are declared here plays no part in parcelling. Only the sequence
     * of writeString calls in writeToParcel, mirrored by the Parcel constructor, decides the
     * layout.
     */
    private String DJBH;



    /**
     * Every field starts as null after the no-argument constructor and may stay null.
     * Parcel.writeString accepts null and readString gives null back, so unset fields survive a
     * round trip as null rather than as empty strings.
     */
    private String cInvCode;
    private String cInvName;
    private String cInvStd;
    private String iNums;
    private String cTruckName;
    private String pcr;
    private String JSSL;
    private String cCreNo;
    private String cRemark;
    private String cDriverName;
    private String cDriPhone;
    private String HTBH;


    private String cVenAddress;
    private String cVenName;
    private String remainNums;
    private String EndDate;
    private String cCusAddress;

    private String billType;

    private String cTransCode;
    private String RCSJ;
    private String CCSJ;
    private String StartDate;

    /**
     * Some field names start with a capital letter, such as Flag, EndDate and StartDate. Their
     * setters take a lower-case parameter and assign without this., which only works because the
     * two names differ in case.
     */
    private String Flag;
    private String cTransName;
    private String cWHName;
    private String DJ;
    private String JE;
    private String YFDJ;
    private String YFJE;
    private String MZ;
    private String PZ;
    private String BZW;
    private String JZ;
    private String WATER;
    private String ZAZHI;
    private String JKZ;
    private String KZ;
    private String RegBillNo;
    private String iPreNums;
    private String iPreItems;
    private String DFSL;
    private String DFJS;
    private String DFRQ;
    private String DFBD;

    private String fhdd;
    private String BLDH;
    private String cTruckType;
    private String cCusName;


    public String getcInvCode() {
        return cInvCode;
    }

    public void setcInvCode(String cInvCode) {
        this.cInvCode = cInvCode;
    }

    public String getcVenAddress() {
        return cVenAddress;
    }

    public void setcVenAddress(String cVenAddress) {
        this.cVenAddress = cVenAddress;
    }

    public String getcInvName() {
        return cInvName;
    }

    public void setcInvName(String cInvName) {
        this.cInvName = cInvName;
    }

    public String getHTBH() {
        return HTBH;
    }

    public void setHTBH(String HTBH) {
        this.HTBH = HTBH;
    }

    public String getBillType() {
        return billType;
    }

    public void setBillType(String billType) {
        this.billType = billType;
    }

    public String getcCusName() {
        return cCusName;
    }

    public void setcCusName(String cCusName) {
        this.cCusName = cCusName;
    }

    public String getcVenName() {
        return cVenName;
    }

    public void setcVenName(String cVenName) {
        this.cVenName = cVenName;
    }

    public String getcInvStd() {
        return cInvStd;
    }

    public void setcInvStd(String cInvStd) {
        this.cInvStd = cInvStd;
    }

    public String getRemainNums() {
        return remainNums;
    }

    public void setRemainNums(String remainNums) {
        this.remainNums = remainNums;
    }

    public String getEndDate() {
        return EndDate;
    }

    /**
     * The assignment has no this. prefix because the parameter endDate differs in case from the
     * field EndDate. If the parameter were renamed to EndDate, this line would assign the
     * parameter to itself and the field would stay unchanged.
     */
    public void setEndDate(String endDate) {
        EndDate = endDate;
    }

    public String getcCusAddress() {
        return cCusAddress;
    }

    public void setcCusAddress(String cCusAddress) {
        this.cCusAddress = cCusAddress;
    }

    public String getcTransCode() {
        return cTransCode;
    }

    public void setcTransCode(String cTransCode) {
        this.cTransCode = cTransCode;
    }

    public String getcTruckName() {
        return cTruckName;
    }

    public void setcTruckName(String cTruckName) {
        this.cTruckName = cTruckName;
    }

    public String getDJBH() {
        return DJBH;
    }

    public void setDJBH(String DJBH) {
        this.DJBH = DJBH;
    }

    public String getRCSJ() {
        return RCSJ;
    }

    public void setRCSJ(String RCSJ) {
        this.RCSJ = RCSJ;
    }

    public String getCCSJ() {
        return CCSJ;
    }

    public void setCCSJ(String CCSJ) {
        this.CCSJ = CCSJ;
    }

    public String getJSSL() {
        return JSSL;
    }

    public void setJSSL(String JSSL) {
        this.JSSL = JSSL;
    }

    public String getiNums() {
        return iNums;
    }

    public void setiNums(String iNums) {
        this.iNums = iNums;
    }

    public String getStartDate() {
        return StartDate;
    }

    /**
     * Same pattern as setEndDate: the lower-case parameter startDate is what lets the bare name
     * StartDate refer to the field.
     */
    public void setStartDate(String startDate) {
        StartDate = startDate;
    }

    public String getcDriPhone() {
        return cDriPhone;
    }

    public void setcDriPhone(String cDriPhone) {
        this.cDriPhone = cDriPhone;
    }

    public String getcDriverName() {
        return cDriverName;
    }

    public void setcDriverName(String cDriverName) {
        this.cDriverName = cDriverName;
    }

    public String getFlag() {
        return Flag;
    }

    /**
     * Same pattern again: renaming the parameter to Flag would silently turn this into a
     * self-assignment.
     */
    public void setFlag(String flag) {
        Flag = flag;
    }

    public String getcTransName() {
        return cTransName;
    }

    public void setcTransName(String cTransName) {
        this.cTransName = cTransName;
    }

    public String getcWHName() {
        return cWHName;
    }

    public void setcWHName(String cWHName) {
        this.cWHName = cWHName;
    }

    public String getDJ() {
        return DJ;
    }

    public void setDJ(String DJ) {
        this.DJ = DJ;
    }

    public String getJE() {
        return JE;
    }

    public void setJE(String JE) {
        this.JE = JE;
    }

    public String getYFDJ() {
        return YFDJ;
    }

    public void setYFDJ(String YFDJ) {
        this.YFDJ = YFDJ;
    }

    public String getYFJE() {
        return YFJE;
    }

    public void setYFJE(String YFJE) {
        this.YFJE = YFJE;
    }

    public String getMZ() {
        return MZ;
    }

    public void setMZ(String MZ) {
        this.MZ = MZ;
    }

    public String getPZ() {
        return PZ;
    }

    public void setPZ(String PZ) {
        this.PZ = PZ;
    }

    public String getBZW() {
        return BZW;
    }

    public void setBZW(String BZW) {
        this.BZW = BZW;
    }

    public String getJZ() {
        return JZ;
    }

    public void setJZ(String JZ) {
        this.JZ = JZ;
    }

    public String getWATER() {
        return WATER;
    }

    public void setWATER(String WATER) {
        this.WATER = WATER;
    }

    public String getZAZHI() {
        return ZAZHI;
    }

    public void setZAZHI(String ZAZHI) {
        this.ZAZHI = ZAZHI;
    }

    public String getJKZ() {
        return JKZ;
    }

    public void setJKZ(String JKZ) {
        this.JKZ = JKZ;
    }

    public String getKZ() {
        return KZ;
    }

    public void setKZ(String KZ) {
        this.KZ = KZ;
    }

    public String getRegBillNo() {
        return RegBillNo;
    }

    public void setRegBillNo(String RegBillNo) {
        this.RegBillNo = RegBillNo;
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

    public String getDFSL() {
        return DFSL;
    }

    public void setDFSL(String DFSL) {
        this.DFSL = DFSL;
    }

    public String getDFJS() {
        return DFJS;
    }

    public void setDFJS(String DFJS) {
        this.DFJS = DFJS;
    }

    public String getDFRQ() {
        return DFRQ;
    }

    public void setDFRQ(String DFRQ) {
        this.DFRQ = DFRQ;
    }

    public String getDFBD() {
        return DFBD;
    }

    public void setDFBD(String DFBD) {
        this.DFBD = DFBD;
    }

    public String getcRemark() {
        return cRemark;
    }

    public void setcRemark(String cRemark) {
        this.cRemark = cRemark;
    }

    public String getFhdd() {
        return fhdd;
    }

    public void setFhdd(String fhdd) {
        this.fhdd = fhdd;
    }

    public String getBLDH() {
        return BLDH;
    }

    public void setBLDH(String BLDH) {
        this.BLDH = BLDH;
    }

    public String getcTruckType() {
        return cTruckType;
    }

    public void setcTruckType(String cTruckType) {
        this.cTruckType = cTruckType;
    }


    /**
     * The bffkd_ accessors come before their fields, which are declared further down. Java allows
     * methods to refer to fields declared later in the class, so the position has no effect.
     */
    public String getBffkd_fkfs() {
        return bffkd_fkfs;
    }

    public void setBffkd_fkfs(String bffkd_fkfs) {
        this.bffkd_fkfs = bffkd_fkfs;
    }

    /**
     * Writing this. on a read is optional here, because no parameter shadows the field. It behaves
     * the same as the getters above that leave it out.
     */
    public String getBffkd_djbh() {
        return this.bffkd_djbh;
    }

    public void setBffkd_djbh(String bffkd_djbh) {
        this.bffkd_djbh = bffkd_djbh;
    }

    public String getBffkd_shdw() {
        return this.bffkd_shdw;
    }

    public void setBffkd_shdw(String bffkd_shdw) {
        this.bffkd_shdw = bffkd_shdw;
    }

    public String getBffkd_je() {
        return this.bffkd_je;
    }

    public void setBffkd_je(String bffkd_je) {
        this.bffkd_je = bffkd_je;
    }

    public String getBffkd_rq() {
        return this.bffkd_rq;
    }

    public void setBffkd_rq(String bffkd_rq) {
        this.bffkd_rq = bffkd_rq;
    }

    public String getBffkd_djlx() {
        return this.bffkd_djlx;
    }

    public void setBffkd_djlx(String bffkd_djlx) {
        this.bffkd_djlx = bffkd_djlx;
    }

    public String getBffkd_zdxm() {
        return this.bffkd_zdxm;
    }

    public void setBffkd_zdxm(String bffkd_zdxm) {
        this.bffkd_zdxm = bffkd_zdxm;
    }

    public String getBffkd_bmmc() {
        return this.bffkd_bmmc;
    }

    public void setBffkd_bmmc(String bffkd_bmmc) {
        this.bffkd_bmmc = bffkd_bmmc;
    }


    public String getcCreNo() {
        return this.cCreNo;
    }

    public void setcCreNo(String cCreNo) {
        this.cCreNo = cCreNo;
    }

    public String getPcr() {
        return pcr;
    }

    public void setPcr(String pcr) {
        this.pcr = pcr;
    }


    /**
     * These eight fields are part of the parcel like all the others. writeToParcel writes them
     * right after cTruckType and before cCreNo, and the constructor reads them back in that same
     * slot.
     */
    private String bffkd_fkfs;
    private String bffkd_djbh;
    private String bffkd_shdw;
    private String bffkd_je;
    private String bffkd_rq;
    private String bffkd_djlx;
    private String bffkd_zdxm;
    private String bffkd_bmmc;


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The first value written must be the first value read. The constructor starts with
        // cInvCode for that reason.
        dest.writeString(this.cInvCode);
        dest.writeString(this.cVenAddress);
        dest.writeString(this.cInvName);
        dest.writeString(this.HTBH);
        dest.writeString(this.billType);
        dest.writeString(this.cCusName);
        dest.writeString(this.cVenName);
        dest.writeString(this.cInvStd);
        dest.writeString(this.remainNums);
        dest.writeString(this.EndDate);
        dest.writeString(this.cCusAddress);
        dest.writeString(this.cTransCode);
        // The order here, cTransCode then cTruckName then DJBH, follows the order of the getters,
        // not the order in which the fields are declared. The constructor repeats exactly this
        // order.
        dest.writeString(this.cTruckName);
        dest.writeString(this.DJBH);
        dest.writeString(this.RCSJ);
        dest.writeString(this.CCSJ);
        dest.writeString(this.JSSL);
        dest.writeString(this.iNums);
        dest.writeString(this.StartDate);
        dest.writeString(this.cDriPhone);
        dest.writeString(this.cDriverName);
        dest.writeString(this.Flag);
        dest.writeString(this.cTransName);
        dest.writeString(this.cWHName);
        dest.writeString(this.DJ);
        dest.writeString(this.JE);
        dest.writeString(this.YFDJ);
        dest.writeString(this.YFJE);
        dest.writeString(this.MZ);
        dest.writeString(this.PZ);
        dest.writeString(this.BZW);
        dest.writeString(this.JZ);
        dest.writeString(this.WATER);
        dest.writeString(this.ZAZHI);
        dest.writeString(this.JKZ);
        dest.writeString(this.KZ);
        dest.writeString(this.RegBillNo);
        dest.writeString(this.iPreNums);
        dest.writeString(this.iPreItems);
        dest.writeString(this.DFSL);
        dest.writeString(this.DFJS);
        dest.writeString(this.DFRQ);
        dest.writeString(this.DFBD);
        dest.writeString(this.cRemark);
        dest.writeString(this.fhdd);
        dest.writeString(this.BLDH);
        dest.writeString(this.cTruckType);
        // The eight bffkd_ values go here as a block. Moving the block in only one of the two
        // methods would swap them with cCreNo and pcr on the receiving side.
        dest.writeString(this.bffkd_fkfs);
        dest.writeString(this.bffkd_djbh);
        dest.writeString(this.bffkd_shdw);
        dest.writeString(this.bffkd_je);
        dest.writeString(this.bffkd_rq);
        dest.writeString(this.bffkd_djlx);
        dest.writeString(this.bffkd_zdxm);
        dest.writeString(this.bffkd_bmmc);
        // cCreNo and pcr are written last. Adding a new field after pcr, in both methods, is the
        // change least likely to break the matching order.
        dest.writeString(this.cCreNo);
        dest.writeString(this.pcr);
    }

    /**
     * Kept so callers can create an empty note and fill it through the setters. It is a separate
     * path from the Parcel constructor, which CREATOR uses.
     */
    public WeightNote() {
    }

    /**
     * Rebuilds a note by reading the Strings in the same order writeToParcel wrote them. It is
     * protected so that CREATOR and any subclass can call it, while other code goes through
     * CREATOR. The Parcel must be positioned at the start of this object's data, which is where
     * createFromParcel hands it over.
     */
    protected WeightNote(Parcel in) {
        // Each readString consumes the next value in the parcel. One skipped or extra read shifts
        // every field after it.
        this.cInvCode = in.readString();
        this.cVenAddress = in.readString();
        this.cInvName = in.readString();
        this.HTBH = in.readString();
        this.billType = in.readString();
        this.cCusName = in.readString();
        this.cVenName = in.readString();
        this.cInvStd = in.readString();
        this.remainNums = in.readString();
        this.EndDate = in.readString();
        this.cCusAddress = in.readString();
        this.cTransCode = in.readString();
        this.cTruckName = in.readString();
        this.DJBH = in.readString();
        this.RCSJ = in.readString();
        this.CCSJ = in.readString();
        this.JSSL = in.readString();
        this.iNums = in.readString();
        this.StartDate = in.readString();
        this.cDriPhone = in.readString();
        this.cDriverName = in.readString();
        this.Flag = in.readString();
        this.cTransName = in.readString();
        this.cWHName = in.readString();
        this.DJ = in.readString();
        this.JE = in.readString();
        this.YFDJ = in.readString();
        this.YFJE = in.readString();
        this.MZ = in.readString();
        this.PZ = in.readString();
        this.BZW = in.readString();
        this.JZ = in.readString();
        this.WATER = in.readString();
        this.ZAZHI = in.readString();
        this.JKZ = in.readString();
        this.KZ = in.readString();
        this.RegBillNo = in.readString();
        this.iPreNums = in.readString();
        this.iPreItems = in.readString();
        this.DFSL = in.readString();
        this.DFJS = in.readString();
        this.DFRQ = in.readString();
        this.DFBD = in.readString();
        this.cRemark = in.readString();
        this.fhdd = in.readString();
        this.BLDH = in.readString();
        this.cTruckType = in.readString();
        this.bffkd_fkfs = in.readString();
        this.bffkd_djbh = in.readString();
        this.bffkd_shdw = in.readString();
        this.bffkd_je = in.readString();
        this.bffkd_rq = in.readString();
        this.bffkd_djlx = in.readString();
        this.bffkd_zdxm = in.readString();
        this.bffkd_bmmc = in.readString();
        // The last two reads match the last two writes, cCreNo then pcr. Together with the 55
        // reads above, this uses up exactly the 57 values writeToParcel wrote.
        this.cCreNo = in.readString();
        this.pcr = in.readString();
    }

    /**
     * Android finds this object by its exact name, CREATOR, as a public static field when it
     * unparcels a WeightNote. Renaming it, or making it non-static, stops instances from being
     * read back out of a Bundle or Intent.
     */
    public static final Parcelable.Creator<WeightNote> CREATOR = new Parcelable.Creator<WeightNote>() {
        @Override
        public WeightNote createFromParcel(Parcel source) {
            // Hands the parcel straight to the protected constructor, so all the reading order
            // lives in one place.
            return new WeightNote(source);
        }

        @Override
        public WeightNote[] newArray(int size) {
            // Returns an array of the requested length with every slot null. Android fills the
            // slots itself when it unparcels an array of notes.
            return new WeightNote[size];
        }
    };
}
