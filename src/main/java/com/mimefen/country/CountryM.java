/*
 * Holds a country's name, code and short form, and lets them be passed in a Parcel. writeToParcel
 * writes the fields in the order name, code, short, and the private Parcel constructor used by
 * CREATOR reads them back in that same order. A new field must be added at the same place in both
 * methods.
 */
package com.mimefen.country;

import android.os.Parcel;
import android.os.Parcelable;

public class CountryM implements Parcelable {
   String countryName;
   String countryCode;
   String  countryShort;

    public CountryM() {
    }

    private CountryM(Parcel in) {
        countryName = in.readString();
        countryCode = in.readString();
        countryShort = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(countryName);
        dest.writeString(countryCode);
        dest.writeString(countryShort);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CountryM> CREATOR = new Creator<CountryM>() {
        @Override
        public CountryM createFromParcel(Parcel in) {
            return new CountryM(in);
        }

        @Override
        public CountryM[] newArray(int size) {
            return new CountryM[size];
        }
    };
}
