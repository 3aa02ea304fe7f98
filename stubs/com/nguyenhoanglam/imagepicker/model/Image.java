/* Stand-in for the image picker's Image (com.nguyenhoanglam.imagepicker, not served by Maven Central). */
package com.nguyenhoanglam.imagepicker.model;

import android.os.Parcel;
import android.os.Parcelable;

public class Image implements Parcelable {
    private final String path;

    public Image(String path) { this.path = path; }

    public String getPath() { return path; }

    @Override
    public int describeContents() { return 0; }

    @Override
    public void writeToParcel(Parcel dest, int flags) { dest.writeString(path); }

    public static final Creator<Image> CREATOR = new Creator<Image>() {
        public Image createFromParcel(Parcel in) { return new Image(in.readString()); }

        public Image[] newArray(int size) { return new Image[size]; }
    };
}
