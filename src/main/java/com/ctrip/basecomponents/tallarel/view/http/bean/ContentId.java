/*
 * A content identifier made of a value string and a type string, which can be passed between
 * Android components as a Parcelable.
 */
package com.ctrip.basecomponents.tallarel.view.http.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class ContentId implements Parcelable {

    public String contentValue;

    public String contentType;


    public ContentId(String contentValue, String contentType) {
        this.contentValue = contentValue;
        this.contentType = contentType;
    }

    public ContentId() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order must match the read order in the Parcel constructor: value first, then type.
        // Swapping only one side would swap the two fields after a round trip. Null strings
        // round-trip as null.
        dest.writeString(contentValue);
        dest.writeString(contentType);
    }

    protected ContentId(Parcel in) {
        contentValue = in.readString();
        contentType = in.readString();
    }

    /**
     * Android looks up this static CREATOR by name to rebuild ContentId objects from a Parcel.
     * newArray just allocates an array of the requested size.
     */
    public static final Parcelable.Creator<ContentId> CREATOR = new Parcelable.Creator<ContentId>() {
        @Override
        public ContentId createFromParcel(Parcel source) {
            return new ContentId(source);
        }

        @Override
        public ContentId[] newArray(int size) {
            return new ContentId[size];
        }
    };
}
