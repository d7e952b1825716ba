/*
 * Plain record of seventeen String fields describing a driver and truck, each with a getter and a
 * setter and no checks. Unlike Driver, it implements neither Serializable nor Parcelable, so it
 * cannot be put into an Intent or Bundle as it stands. Every field starts null until a setter or a
 * deserializer fills it.
 */
package com.albenix.maiterui.logistics.component.model;

public class DriverInfo {

    private String code;
    private String name;
    private String idNumber;
    private String truck_id;
    private String plate_number;
    private String vehicle_brand;
    private String axle_type;
    /**
     * Capacity is held as text, so any arithmetic on it needs the caller to parse it, and that
     * parse fails on null or non-numeric text.
     */
    private String ratify_capacity;
    /**
     * Held as a String rather than a boolean, so this class places no limit on which values it may
     * hold.
     */
    private String b_dump;
    private String yszh;
    private String cyzgzh;

    /**
     * Six fields share the BFCLZD_ prefix, and their getters and setters repeat those names
     * exactly, upper case included.
     */
    private String BFCLZD_CJ;
    private String BFCLZD_CD;
    private String BFCLZD_KD;
    private String BFCLZD_GK;
    private String BFCLZD_LJWZ;
    private String BFCLZD_CLFL;

    /**
     * Setters store the argument as given; passing null clears the field.
     */
    public String getB_dump() {
        return b_dump;
    }

    public void setB_dump(String b_dump) {
        this.b_dump = b_dump;
    }

    public String getAxle_type() {
        return axle_type;
    }

    public void setAxle_type(String axle_type) {
        this.axle_type = axle_type;
    }

    public String getVehicle_brand() {
        return vehicle_brand;
    }

    public void setVehicle_brand(String vehicle_brand) {
        this.vehicle_brand = vehicle_brand;
    }

    public String getPlate_number() {
        return plate_number;
    }

    public void setPlate_number(String plate_number) {
        this.plate_number = plate_number;
    }

    public String getRatify_capacity() {
        return ratify_capacity;
    }

    public void setRatify_capacity(String ratify_capacity) {
        this.ratify_capacity = ratify_capacity;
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

    public String getIdNumber() {
        return idNumber;
    }

    public void setIdNumber(String idNumber) {
        this.idNumber = idNumber;
    }

    public String getTruck_id() {
        return truck_id;
    }

    public void setTruck_id(String truck_id) {
        this.truck_id = truck_id;
    }

    public String getYszh() {
        return yszh;
    }

    public void setYszh(String yszh) {
        this.yszh = yszh;
    }

    public String getCyzgzh() {
        return cyzgzh;
    }

    public void setCyzgzh(String cyzgzh) {
        this.cyzgzh = cyzgzh;
    }

    public String getBFCLZD_CJ() {
        return BFCLZD_CJ;
    }

    public void setBFCLZD_CJ(String BFCLZD_CJ) {
        this.BFCLZD_CJ = BFCLZD_CJ;
    }

    public String getBFCLZD_CD() {
        return BFCLZD_CD;
    }

    public void setBFCLZD_CD(String BFCLZD_CD) {
        this.BFCLZD_CD = BFCLZD_CD;
    }

    public String getBFCLZD_KD() {
        return BFCLZD_KD;
    }

    public void setBFCLZD_KD(String BFCLZD_KD) {
        this.BFCLZD_KD = BFCLZD_KD;
    }

    public String getBFCLZD_GK() {
        return BFCLZD_GK;
    }

    public void setBFCLZD_GK(String BFCLZD_GK) {
        this.BFCLZD_GK = BFCLZD_GK;
    }

    public String getBFCLZD_LJWZ() {
        return BFCLZD_LJWZ;
    }

    public void setBFCLZD_LJWZ(String BFCLZD_LJWZ) {
        this.BFCLZD_LJWZ = BFCLZD_LJWZ;
    }

    public String getBFCLZD_CLFL() {
        return BFCLZD_CLFL;
    }

    public void setBFCLZD_CLFL(String BFCLZD_CLFL) {
        this.BFCLZD_CLFL = BFCLZD_CLFL;
    }
}
