/*
 * Holds one picked image: its uri, name, file and thumbnail paths, dimensions, size, timestamps,
 * and selected and compressed flags, and can be passed between Android components as a Parcelable.
 * writeToParcel writes the fields and the Parcel constructor reads them back in the same order and
 * with the same types. CREATOR rebuilds instances through that constructor. Two photos count as
 * equal when their paths match without regard to case.
 */
package com.eltatro.base.view.photo;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

public class Photo implements Parcelable {
    public Uri uri;
    public String name;

    public String path;
    public String thumbnailPath;

    public int minWidth;
    public int minHeight;

    public long length;
    public long lastModified;
    public long time;

    public boolean selected;

    public boolean compressed;

    /**
     * Fields must be read in exactly the order writeToParcel writes them. The two flags come back
     * from single bytes.
     */
    public Photo(Parcel in) {
        uri = in.readParcelable(Uri.class.getClassLoader());
        name = in.readString();
        path = in.readString();
        thumbnailPath = in.readString();
        minWidth = in.readInt();
        minHeight = in.readInt();
        length = in.readLong();
        lastModified = in.readLong();
        time = in.readLong();
        // Any non-zero byte reads as true.
        selected = in.readByte() != 0;
        compressed = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        // Zero means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public boolean equals(Object obj) {

        // A null argument casts without error and falls through to the identity check, which
        // returns false. An object of another type throws ClassCastException, which is caught
        // below and also falls back to identity.
        try {
            Photo p = (Photo) obj;
            if (p == null || path == null) {
                return super.equals(obj);
            }
            // For example, "/a/IMG.JPG" and "/a/img.jpg" compare equal.
            return path.equalsIgnoreCase(p.path);
        } catch (ClassCastException e) {
            return super.equals(obj);
        }

    }

    @Override
    public String toString() {
        return "Photo{" +
                "name='" + name + '\'' +
                ", uri='" + uri.toString() + '\'' +
                ", path='" + path + '\'' +
                ", time=" + time + '\'' +
                ", minWidth=" + minWidth + '\'' +
                ", minHeight=" + minHeight +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Changing this order or adding a field requires the same change in the Parcel
        // constructor.
        dest.writeParcelable(this.uri, flags);
        dest.writeString(this.name);
        dest.writeString(this.path);
        dest.writeString(this.thumbnailPath);
        dest.writeInt(this.minWidth);
        dest.writeInt(this.minHeight);
        dest.writeLong(this.length);
        dest.writeLong(this.lastModified);
        dest.writeLong(this.time);
        // The booleans are written as bytes, 1 for true and 0 for false.
        dest.writeByte(this.selected ? (byte) 1 : (byte) 0);
        dest.writeByte(this.compressed ? (byte) 1 : (byte) 0);
    }

    /**
     * Parcelable requires this static CREATOR so Android can rebuild a Photo, or an array of them,
     * from a Parcel.
     */
    public static final Parcelable.Creator<Photo> CREATOR = new Parcelable.Creator<Photo>() {
        @Override
        public Photo createFromParcel(Parcel source) {
            return new Photo(source);
        }

        @Override
        public Photo[] newArray(int size) {
            return new Photo[size];
        }
    };
}
