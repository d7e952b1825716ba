/*
 * Describes one entry in a PlanList's key list: an id, a sequence value, a field name, title and
 * brief, and two flags, all held as strings. It is Parcelable so PlanList can write a list of them
 * with writeTypedList and rebuild it through CREATOR. writeToParcel and the Parcel constructor
 * share one field order, id first and field_brief last.
 */
package com.albenix.maiterui.logistics.component.model;

import android.os.Parcel;
import android.os.Parcelable;

public class PlanKey implements Parcelable {

    private String id;
    /**
     * seq is a String, so ordering entries by it compares text: "10" sorts before "9" unless the
     * value is parsed as a number first.
     */
    private String seq;
    private String field_name;
    private String field_title;
    /**
     * is_show and is_constant are strings, not booleans, and nothing here defines which text
     * counts as true.
     */
    private String is_show;
    private String is_constant;
    private String field_brief;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSeq() {
        return seq;
    }

    public void setSeq(String seq) {
        this.seq = seq;
    }

    public String getField_name() {
        return field_name;
    }

    public void setField_name(String field_name) {
        this.field_name = field_name;
    }

    public String getField_title() {
        return field_title;
    }

    public void setField_title(String field_title) {
        this.field_title = field_title;
    }

    public String getIs_show() {
        return is_show;
    }

    public void setIs_show(String is_show) {
        this.is_show = is_show;
    }

    public String getIs_constant() {
        return is_constant;
    }

    public void setIs_constant(String is_constant) {
        this.is_constant = is_constant;
    }

    public String getField_brief() {
        return field_brief;
    }

    public void setField_brief(String field_brief) {
        this.field_brief = field_brief;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the seven strings in declaration order; null values pass through as null markers.
        dest.writeString(this.id);
        dest.writeString(this.seq);
        dest.writeString(this.field_name);
        dest.writeString(this.field_title);
        dest.writeString(this.is_show);
        dest.writeString(this.is_constant);
        dest.writeString(this.field_brief);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public PlanKey() {
    }

    protected PlanKey(Parcel in) {
        // Reads the seven strings in the order writeToParcel wrote them. Changing the order on
        // only one side hands each value to the wrong field.
        this.id = in.readString();
        this.seq = in.readString();
        this.field_name = in.readString();
        this.field_title = in.readString();
        this.is_show = in.readString();
        this.is_constant = in.readString();
        this.field_brief = in.readString();
    }

    /**
     * PlanList passes this to createTypedArrayList so that each PlanKey in its list is rebuilt
     * through the Parcel constructor.
     */
    public static final Creator<PlanKey> CREATOR = new Creator<PlanKey>() {
        @Override
        public PlanKey createFromParcel(Parcel source) {
            return new PlanKey(source);
        }

        @Override
        public PlanKey[] newArray(int size) {
            return new PlanKey[size];
        }
    };
}
