/*
 * A Value and Text pair of strings that can travel between Android components as a Parcelable.
 * writeToParcel writes Value then Text, and the Parcel constructor reads them back in that same
 * order, so a change to either side must be mirrored on the other.
 */
package com.albenix.maiterui.logistics.component.model;

import android.os.Parcel;
import android.os.Parcelable;

public class Data implements Parcelable {

    private String Value;
    private String Text;

    public String getValue() {
        return Value;
    }

    public void setValue(String Value) {
        this.Value = Value;
    }

    public String getText() {
        return Text;
    }

    public void setText(String Text) {
        this.Text = Text;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.Value);
        dest.writeString(this.Text);
    }

    public Data() {
    }

    protected Data(Parcel in) {
        this.Value = in.readString();
        this.Text = in.readString();
    }

    /**
     * The platform uses this to rebuild Data objects and arrays from a parcel.
     */
    public static final Creator<Data> CREATOR = new Creator<Data>() {
        @Override
        public Data createFromParcel(Parcel source) {
            return new Data(source);
        }

        @Override
        public Data[] newArray(int size) {
            return new Data[size];
        }
    };
}
