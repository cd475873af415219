/*
 * Holds one file's name, extension, URI strings, a key and an attachment flag, and lets it pass
 * between Android components as a Parcelable. writeToParcel writes the six fields in a fixed
 * order, and the private Parcel constructor, reached through CREATOR, reads them back in that same
 * order.
 */
package com.mimefen.model;

import android.os.Parcel;
import android.os.Parcelable;

public class UploadFileM implements Parcelable {

    public String fileName = "";
    public String fileExt = "";
    public String imageURI = "";
    public String servingUrl = "";
    public String blobKey = "";
    public boolean isAttachItem = false;

    public UploadFileM(){

    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; reordering either side shifts
     * every later value into the wrong field.
     */
    private UploadFileM(Parcel in) {
        fileName = in.readString();
        fileExt = in.readString();
        imageURI = in.readString();
        servingUrl = in.readString();
        blobKey = in.readString();
        // The flag travels as one byte, written as 1 or 0; any non-zero byte reads back as true.
        isAttachItem = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(fileName);
        dest.writeString(fileExt);
        dest.writeString(imageURI);
        dest.writeString(servingUrl);
        dest.writeString(blobKey);
        dest.writeByte((byte) (isAttachItem ? 1 : 0));
    }

    public static final Creator<UploadFileM> CREATOR = new Creator<UploadFileM>() {
        @Override
        public UploadFileM createFromParcel(Parcel in) {
            return new UploadFileM(in);
        }

        @Override
        public UploadFileM[] newArray(int size) {
            return new UploadFileM[size];
        }
    };
}
