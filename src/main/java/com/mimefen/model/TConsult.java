/*
 * Consultation request data passed between Android components as a Parcelable rather than stored
 * in Realm. writeToParcel flattens the fields, and the private Parcel constructor, reached through
 * CREATOR, reads them back in the same order.
 */
package com.mimefen.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Consultation model
 */
public class TConsult implements Parcelable {

    public int hcpId;
    public int memId;
    public String consultQuery;
    public String sinceDate;
    public String previousTreatment;
    public List<String> blobKeys;
    public List<UploadFileM> files;
    public List<String> healthData;

    public TConsult() {
    }

    /**
     * Reads must follow writeToParcel's order exactly: two ints, three strings, then three lists.
     * Reordering either side shifts every later value.
     */
    private TConsult(Parcel in) {
        this.hcpId = in.readInt();
        this.memId = in.readInt();
        this.consultQuery = in.readString();
        this.sinceDate = in.readString();
        this.previousTreatment = in.readString();
        // readArrayList always returns an ArrayList, whatever List type was written. The files
        // list uses UploadFileM's class loader to restore its elements.
        this.blobKeys = in.readArrayList(List.class.getClassLoader());
        this.files = in.readArrayList(UploadFileM.class.getClassLoader());
        this.healthData = in.readArrayList(List.class.getClassLoader());

    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(hcpId);
        dest.writeInt(memId);
        dest.writeString(consultQuery);
        dest.writeString(sinceDate);
        dest.writeString(previousTreatment);
        dest.writeList(blobKeys);
        dest.writeList(files);
        dest.writeList(healthData);
    }

    /**
     * Android uses this static field to rebuild a TConsult from a Parcel and to create typed
     * arrays.
     */
    public static final Creator<TConsult> CREATOR = new Creator<TConsult>() {
        @Override
        public TConsult createFromParcel(Parcel source) {
            return new TConsult(source);
        }

        @Override
        public TConsult[] newArray(int size) {
            return new TConsult[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 means the flattened form holds no special objects such as file descriptors.
        return 0;
    }
}
