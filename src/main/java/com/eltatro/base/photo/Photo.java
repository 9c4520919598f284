/*
 * Holds one media item's metadata (Uri, file path, type string, time, pixel size, byte size and
 * duration) plus two selection flags, and carries it through Parcels. Identity is the path
 * compared without regard to letter case, and equals and hashCode fold case the same way, so
 * hash-based collections match items by path. The Parcel writer and the Parcel constructor share
 * one field order.
 */
package com.eltatro.base.photo;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.tencent.matrix.trace.core.AppMethodBeat;

public class Photo implements Parcelable {
    private static final String TAG = "Photo";
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Android looks up this field by name to unparcel a Photo, including Photos inside lists and
     * arrays. It rebuilds each item through the Parcel constructor.
     */
    public static final Parcelable.Creator<Photo> CREATOR;
    public String name;
    public Uri uri;
    public String path;
    public String type;
    public long time;
    public int width;
    public int height;
    public long size;
    public long duration;
    public boolean selected;
    public boolean selectedOriginal;

    static {
        AppMethodBeat.i(68953);
        CREATOR = new Parcelable.Creator<Photo>() {
            @Override
            public Photo createFromParcel(Parcel in) {
                AppMethodBeat.i(68946);
                Photo photo = new Photo(in);
                AppMethodBeat.o(68946);
                return photo;
            }

            @Override
            public Photo[] newArray(int size) {
                return new Photo[size];
            }
        };
        AppMethodBeat.o(68953);
    }

    /**
     * The value m is stored as type, and w and h are stored as width and height. Both selection
     * flags start false, so a newly built item is unselected.
     */
    public Photo(String name, Uri uri, String path, long time, int w, int h, long size, long duration, String m) {
        this.name = name;
        this.uri = uri;
        this.path = path;
        this.time = time;
        this.width = w;
        this.height = h;
        this.type = m;
        this.size = size;
        this.duration = duration;
        this.selected = false;
        this.selectedOriginal = false;
    }

    public boolean equals(Object o) {
        AppMethodBeat.i(68949);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{o}, this, changeQuickRedirect, false, 7894, new Class[]{Object.class}, Boolean.TYPE);
        if (proxy.isSupported) {
            boolean result = (Boolean)proxy.result;
            AppMethodBeat.o(68949);
            return result;
        } else {
            boolean result;
            try {
                // A non-Photo argument makes this cast throw, and the catch falls back to Object
                // identity. That comparison is always false, since a non-Photo can never be this
                // object. A null argument casts fine and fails the null test instead.
                Photo other = (Photo)o;
                result = other != null && this.path.equalsIgnoreCase(other.path);
            } catch (ClassCastException e) {
                boolean superResult = super.equals(o);
                AppMethodBeat.o(68949);
                return superResult;
            }
            AppMethodBeat.o(68949);
            return result;
        }
    }

    public int hashCode() {
        // Folds each character to upper case and then to lower case, the same folding that
        // equalsIgnoreCase applies, so any two paths that equals accepts share a hash. Example:
        // "Ab" gives 31*97+98 = 3105, and so does "aB". A null path hashes to 0.
        int h = 0;
        if (this.path != null) {
            for (int i = 0; i < this.path.length(); i++) {
                h = 31 * h + Character.toLowerCase(Character.toUpperCase(this.path.charAt(i)));
            }
        }
        return h;
    }

    public String toString() {
        AppMethodBeat.i(68950);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7895, new Class[0], String.class);
        if (proxy.isSupported) {
            String result = (String)proxy.result;
            AppMethodBeat.o(68950);
            return result;
        }
        String result = "Photo{name='" + this.name + "', uri='" + this.uri.toString() + "', path='" + this.path + "', time=" + this.time + "', minWidth=" + this.width + "', minHeight=" + this.height + "}";
        AppMethodBeat.o(68950);
        return result;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        AppMethodBeat.i(68951);
        if (PatchProxy.proxy(new Object[]{dest, flags}, this, changeQuickRedirect, false, 7896, new Class[]{Parcel.class, Integer.TYPE}, Void.TYPE).isSupported) {
            AppMethodBeat.o(68951);
        } else {
            // This order is the wire format. The Parcel constructor reads uri, name, path, type,
            // width, height, size, duration, time and then both flags, so any change here must
            // also be made there.
            dest.writeParcelable(this.uri, flags);
            dest.writeString(this.name);
            dest.writeString(this.path);
            dest.writeString(this.type);
            dest.writeInt(this.width);
            dest.writeInt(this.height);
            dest.writeLong(this.size);
            dest.writeLong(this.duration);
            dest.writeLong(this.time);
            // Each boolean is written as one byte, 1 or 0. The reader treats any nonzero byte as
            // true.
            dest.writeByte((byte)(this.selected ? 1 : 0));
            dest.writeByte((byte)(this.selectedOriginal ? 1 : 0));
            AppMethodBeat.o(68951);
        }
    }

    public Photo(Parcel in) {
        AppMethodBeat.i(68952);
        // Uri's class loader lets the concrete Uri subclass written by writeParcelable be
        // recreated.
        this.uri = (Uri)in.readParcelable(Uri.class.getClassLoader());
        this.name = in.readString();
        this.path = in.readString();
        this.type = in.readString();
        this.width = in.readInt();
        this.height = in.readInt();
        this.size = in.readLong();
        this.duration = in.readLong();
        this.time = in.readLong();
        this.selected = in.readByte() != 0;
        this.selectedOriginal = in.readByte() != 0;
        AppMethodBeat.o(68952);
    }
}
