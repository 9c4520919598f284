/*
 * Pairs two CtripMapLatLng corners, northeast and southwest, into one rectangle that can be passed
 * as a Parcelable or through Java serialization. The corners are public and settable. Neither the
 * constructors nor the setters check that northeast lies north and east of southwest, or that both
 * corners use the same coordinate system. Parcelling nests each corner's own parcel form, so each
 * corner keeps its coordinateType.
 */
package ctrip.android.map;

import android.os.Parcel;
import android.os.Parcelable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.Serializable;

public class CtripMapLatLngBounds implements Parcelable, Serializable {
    /**
     * Passed to PatchProxy.proxy in toString and writeToParcel, whose result replaces the method
     * body when it reports isSupported.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public CtripMapLatLng northeast;
    public CtripMapLatLng southwest;

    public CtripMapLatLngBounds() {
    }

    /**
     * Takes northeast first even though the fields are assigned in the opposite order, and either
     * corner may be null.
     */
    public CtripMapLatLngBounds(CtripMapLatLng northeast, CtripMapLatLng southwest) {
        this.southwest = southwest;
        this.northeast = northeast;
    }

    public CtripMapLatLng getNortheast() {
        return this.northeast;
    }

    public CtripMapLatLng getSouthwest() {
        return this.southwest;
    }

    public void setNortheast(CtripMapLatLng northeast) {
        this.northeast = northeast;
    }

    public void setSouthwest(CtripMapLatLng southwest) {
        this.southwest = southwest;
    }

    @Override
    public String toString() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 43989, new Class[0]);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Relies on CtripMapLatLng.toString, so only coordinates appear, and a null corner prints
        // as "null".
        return "CtripMapLatLngBounds{northeast=" + this.northeast + ", southwest=" + this.southwest + '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (!PatchProxy.proxy(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, false, 43988, new Class[]{Parcel.class, Integer.TYPE}).isSupported) {
            // writeParcelable records each corner's class and writes a null marker for a null
            // corner, so a missing corner survives the round trip. Northeast must be written
            // before southwest to match the Parcel constructor.
            dest.writeParcelable(this.northeast, flags);
            dest.writeParcelable(this.southwest, flags);
        }
    }

    public CtripMapLatLngBounds(Parcel in) {
        // The CtripMapLatLng class loader is passed so that the nested CREATOR can be found; a
        // corner written as null reads back as null.
        this.northeast = (CtripMapLatLng) in.readParcelable(CtripMapLatLng.class.getClassLoader());
        this.southwest = (CtripMapLatLng) in.readParcelable(CtripMapLatLng.class.getClassLoader());
    }

    /**
     * Android looks up this field by name; createFromParcel delegates to the Parcel constructor,
     * and newArray returns an array filled with nulls.
     */
    public static final Parcelable.Creator<CtripMapLatLngBounds> CREATOR = new Parcelable.Creator<CtripMapLatLngBounds>() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public CtripMapLatLngBounds createFromParcel(Parcel source) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{source}, this, changeQuickRedirect, false, 43990, new Class[]{Parcel.class});
            if (result.isSupported) {
                return (CtripMapLatLngBounds) result.result;
            }
            return new CtripMapLatLngBounds(source);
        }

        @Override
        public CtripMapLatLngBounds[] newArray(int size) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(size)}, this, changeQuickRedirect, false, 43991, new Class[]{Integer.TYPE});
            if (result.isSupported) {
                return (CtripMapLatLngBounds[]) result.result;
            }
            return new CtripMapLatLngBounds[size];
        }
    };
}
