/*
 * Record of five strings with getters and setters, made Parcelable so it can be handed between
 * Android components. writeToParcel writes id, ggrq, ggbt, ggnr, bz, and Ggxx(Parcel) reads them
 * back in that same order. The two lists must stay aligned, or values land in the wrong fields
 * without any error.
 */
package com.albenix.maiterui.logistics.component.model;

import android.os.Parcel;
import android.os.Parcelable;

public class Ggxx implements Parcelable {

    private String id;
    private String ggrq;
    private String ggbt;
    private String ggnr;
    private String bz;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getGgrq() {
        return ggrq;
    }

    public void setGgrq(String ggrq) {
        this.ggrq = ggrq;
    }

    public String getGgbt() {
        return ggbt;
    }

    public void setGgbt(String ggbt) {
        this.ggbt = ggbt;
    }

    public String getGgnr() {
        return ggnr;
    }

    public void setGgnr(String ggnr) {
        this.ggnr = ggnr;
    }

    public String getBz() {
        return bz;
    }

    public void setBz(String bz) {
        this.bz = bz;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.ggrq);
        dest.writeString(this.ggbt);
        dest.writeString(this.ggnr);
        dest.writeString(this.bz);
    }

    /**
     * Leaves every field null, to be filled through the setters; the protected Parcel constructor
     * is reached through CREATOR when unparcelling.
     */
    public Ggxx() {
    }

    protected Ggxx(Parcel in) {
        this.id = in.readString();
        this.ggrq = in.readString();
        this.ggbt = in.readString();
        this.ggnr = in.readString();
        this.bz = in.readString();
    }

    public static final Parcelable.Creator<Ggxx> CREATOR = new Parcelable.Creator<Ggxx>() {
        @Override
        public Ggxx createFromParcel(Parcel source) {
            return new Ggxx(source);
        }

        @Override
        public Ggxx[] newArray(int size) {
            return new Ggxx[size];
        }
    };
}
