/*
 * Pairs a string-to-string map with a list of PlanKey entries and parcels both, the map through
 * Java serialization and the list as typed Parcelables. The Parcel constructor reads them back in
 * the same order, map first, so the two steps cannot be swapped on only one side.
 */
package com.albenix.maiterui.logistics.component.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.List;

public class PlanList implements Parcelable {

    private HashMap<String, String> valueHasMap;
    private List<PlanKey> keyList;

    public HashMap<String, String> getValueHasMap() {
        return valueHasMap;
    }

    public void setValueHasMap(HashMap<String, String> valueHasMap) {
        this.valueHasMap = valueHasMap;
    }

    public List<PlanKey> getKeyList() {
        return keyList;
    }

    public void setKeyList(List<PlanKey> keyList) {
        this.keyList = keyList;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeSerializable accepts the map because HashMap and String are both Serializable; a
        // null map is written as null.
        dest.writeSerializable(this.valueHasMap);
        // writeTypedList records the list size, or a null marker, and then each PlanKey's own
        // writeToParcel output in list order.
        dest.writeTypedList(this.keyList);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public PlanList() {
    }

    protected PlanList(Parcel in) {
        // The cast is unchecked. The map comes back as a newly deserialized HashMap, and a null
        // that was written comes back as null.
        this.valueHasMap = (HashMap<String, String>) in.readSerializable();
        // createTypedArrayList always yields an ArrayList, whatever List type was set before
        // parceling, or null if a null list was written.
        this.keyList = in.createTypedArrayList(PlanKey.CREATOR);
    }

    public static final Creator<PlanList> CREATOR = new Creator<PlanList>() {
        @Override
        public PlanList createFromParcel(Parcel source) {
            return new PlanList(source);
        }

        @Override
        public PlanList[] newArray(int size) {
            return new PlanList[size];
        }
    };
}
