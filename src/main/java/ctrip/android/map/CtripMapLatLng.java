/*
 * Holds one map point as latitude, longitude and the GeoType naming its coordinate system, and
 * converts it in place through GeoConvert. Each convert method first settles a missing type (GCJ02
 * in three of them, UNKNOWN in convetTypeLatLng) and picks a target. It then overwrites latitude,
 * longitude and type from the converter's geoPoint, and keeps the old coordinates when no geoPoint
 * comes back. The point travels as a Parcelable (type ordinal, latitude, longitude) or through
 * Java serialization, and equals and hashCode use the same three values. Most methods first pass
 * their arguments to PatchProxy.proxy and return its result instead of running their own body when
 * it reports isSupported.
 */
package ctrip.android.map;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import ctrip.android.location.CTCoordinate2D;
import ctrip.android.location.CTLocationUtil;
import ctrip.geo.convert.ConvertResult;
import ctrip.geo.convert.GeoConvert;
import ctrip.geo.convert.GeoPoint;
import ctrip.geo.convert.GeoType;

import java.io.Serializable;

/**
 * 地图经纬度结构
 */
public class CtripMapLatLng implements Parcelable, Serializable {
    /**
     * The PatchProxy.proxy calls in this class's static and instance methods pass this field; when
     * the returned result reports isSupported, the method uses that result and skips its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The separate WGS84 and GCJ02 holders are only stored and returned through their accessors;
     * the convert methods, the parcel form, toString, equals and hashCode never read them, so they
     * come back null after a parcel round trip.
     */
    private CoordinateWgs84 coordinate_wgs84;
    private CoordinateGcj02 coordinate_gcj02;
    /**
     * Both start at 0.0 with the no-argument constructor and are read in the system named by
     * coordinateType.
     */
    private double latitude = 0.0;
    private double longitude = 0.0;
    /**
     * May be null: three convert methods treat null like UNKNOWN and store GCJ02, convetTypeLatLng
     * stores UNKNOWN, and the parcel form writes null as -1.
     */
    private GeoType coordinateType;

    /**
     * Plain holder of a latitude and longitude pair with no conversion or range check of its own.
     */
    public static class CoordinateWgs84 {
        public static ChangeQuickRedirect changeQuickRedirect;
        private double latitude;
        private double longitude;

        public double getLatitude() {
            return latitude;
        }

        public double getLongitude() {
            return longitude;
        }

        public void setLatitude(double latitude) {
            this.latitude = latitude;
        }

        public void setLongitude(double longitude) {
            this.longitude = longitude;
        }
    }

    public static class CoordinateGcj02 {
        public static ChangeQuickRedirect changeQuickRedirect;
        private double latitude;
        private double longitude;

        public double getLatitude() {
            return latitude;
        }

        public double getLongitude() {
            return longitude;
        }

        public void setLatitude(double latitude) {
            this.latitude = latitude;
        }

        public void setLongitude(double longitude) {
            this.longitude = longitude;
        }
    }

    public CtripMapLatLng() {
    }

    /**
     * Stores the values as given, with no range check and no conversion, so the coordinates must
     * already be in the system named by type, which may be null.
     */
    public CtripMapLatLng(GeoType type, double latitude, double longitude) {
        this.coordinateType = type;
        this.latitude = latitude;
        this.longitude = longitude;
    }


    /**
     * Compares str case-insensitively with the names of BD09, GCJ02 and WGS84, in that order. For
     * example, a string that equals GeoType.GCJ02.getName() apart from letter case yields GCJ02.
     * Anything else, including null (equalsIgnoreCase returns false for null), yields UNKNOWN
     * rather than throwing.
     */
    public static GeoType getMapTypeFromString(String str) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{str}, (Object) null, changeQuickRedirect, true, 43979, new Class[]{String.class});
        if (result.isSupported) {
            return (GeoType) result.result;
        } else if (GeoType.BD09.getName().equalsIgnoreCase(str)) {
            return GeoType.BD09;
        } else {
            if (GeoType.GCJ02.getName().equalsIgnoreCase(str)) {
                return GeoType.GCJ02;
            }
            if (GeoType.WGS84.getName().equalsIgnoreCase(str)) {
                return GeoType.WGS84;
            }
            return GeoType.UNKNOWN;
        }
    }

    /**
     * Maps the three known systems to fixed lowercase names and every other GeoType to "unknown".
     * The type must not be null, because a switch on a null enum throws NullPointerException.
     */
    public static String getStringFromMapType(@NonNull GeoType type) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{type}, (Object) null, changeQuickRedirect, true, 43980, new Class[]{GeoType.class});
        if (result.isSupported) {
            return (String) result.result;
        }
        switch (type) {
            case WGS84:
                return "wgs84";
            case GCJ02:
                return "gcj02";
            case BD09:
                return "bd09";
            default:
                return "unknown";
        }
    }

    /**
     * Replaces both coordinates without touching coordinateType, so the caller must pass values
     * that are already in that system.
     */
    public void setLatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    /**
     * Moves the point into GCJ02. A null or UNKNOWN type is only relabelled GCJ02 and the
     * coordinates stay as they are. BD09 and WGS84 points are converted, and a GCJ02 point or any
     * other type is left alone.
     */
    public void convertGCJ02LatLng() {
        //UNKNOWN -> GCJ02， BD09、WGS84 -> GCJ02
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 43976, new Class[0]).isSupported) {
            if (this.coordinateType == null || this.coordinateType == GeoType.UNKNOWN) {
                this.coordinateType = GeoType.GCJ02;
            }
            if (this.coordinateType == GeoType.BD09 || this.coordinateType == GeoType.WGS84) {
                // The new type comes from the geoPoint the converter returns rather than being
                // assumed to be GCJ02; with a null geoPoint the coordinates and type stay as they
                // were.
                ConvertResult result = GeoConvert.convertByGeoPoint(this.latitude, this.getLongitude(), this.coordinateType, GeoType.GCJ02);
                if (result.geoPoint != null) {
                    this.setLatitude(result.geoPoint.latitude);
                    this.setLongitude(result.geoPoint.longitude);
                    this.setCoordinateType(result.geoPoint.geoType);
                }
            }
        }
    }

    /**
     * Chooses its target by region: GCJ02 when the current coordinates lie in the mainland
     * according to CTLocationUtil.isMainlandLocation, WGS84 otherwise. For example, a BD09 point
     * inside the mainland becomes GCJ02, while an untyped point outside is first labelled GCJ02
     * and then converted to WGS84.
     */
    public void convertWGS84LatLng() {
        //UNKNOWN -> GCJ02，再转换为目标坐标系
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 43977, new Class[0]).isSupported) {
            if (this.coordinateType == null || this.coordinateType == GeoType.UNKNOWN) {
                this.coordinateType = GeoType.GCJ02;
            }
            //大陆范围内使用GCJ02，其余使用WGS84
            GeoType geoType = GeoType.WGS84;
            // The region test runs on the coordinates before conversion, still in their current
            // system, and CTCoordinate2D is built with longitude first.
            if (CTLocationUtil.isMainlandLocation(new CTCoordinate2D(this.getLongitude(), this.getLatitude()))) {
                geoType = GeoType.GCJ02;
            }

            // A point already in the chosen system is not passed to the converter at all.
            if (this.coordinateType != geoType) {
                ConvertResult result = GeoConvert.convertByGeoPoint(this.latitude, this.getLongitude(), this.coordinateType, geoType);
                if (result.geoPoint != null) {
                    this.setLatitude(result.geoPoint.latitude);
                    this.setLongitude(result.geoPoint.longitude);
                    this.setCoordinateType(result.geoPoint.geoType);
                }
            }
        }
    }

    /**
     * Always targets WGS84 with no region test. A null or UNKNOWN type is first taken as GCJ02,
     * and a point already in WGS84 is left untouched.
     */
    public void convertWGS84LatLngForMapbox() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 43978, new Class[0]).isSupported) {
            if (this.coordinateType == null || this.coordinateType == GeoType.UNKNOWN) {
                this.coordinateType = GeoType.GCJ02;
            }
            if (this.coordinateType != GeoType.WGS84) {
                ConvertResult result = GeoConvert.convertByGeoPoint(this.latitude, this.getLongitude(), this.coordinateType, GeoType.WGS84);
                if (result.geoPoint != null) {
                    this.setLatitude(result.geoPoint.latitude);
                    this.setLongitude(result.geoPoint.longitude);
                    this.setCoordinateType(result.geoPoint.geoType);
                }
            }
        }
    }

    /**
     * Converts to any target type. Unlike the other convert methods, a null current type becomes
     * UNKNOWN, so an untyped point is passed to GeoConvert as UNKNOWN. A null target, or one equal
     * to the current type, changes nothing beyond that relabelling.
     */
    public void convetTypeLatLng(GeoType type) {
        if (!PatchProxy.proxy(new Object[]{type}, this, changeQuickRedirect, false, 43981, new Class[]{GeoType.class}).isSupported) {
            if (this.coordinateType == null) {
                this.coordinateType = GeoType.UNKNOWN;
            }
            if (type != null && this.coordinateType != type) {
                ConvertResult result = GeoConvert.convertByGeoPoint(this.latitude, this.getLongitude(), this.coordinateType, type);
                // Both a null result and a null geoPoint leave the coordinates and type as they
                // were.
                if (!(result == null || result.geoPoint == null)) {
                    this.setLatitude(result.geoPoint.latitude);
                    this.setLongitude(result.geoPoint.longitude);
                    this.setCoordinateType(result.geoPoint.geoType);
                }
            }
        }
    }

    public GeoType getCoordinateType() {
        return this.coordinateType;
    }

    public void setCoordinateType(GeoType coordinateType) {
        this.coordinateType = coordinateType;
    }

    public double getLongitude() {
        return this.longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public double getLatitude() {
        return this.latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public CoordinateWgs84 getCoordinate_wgs84() {
        return this.coordinate_wgs84;
    }

    public void setCoordinate_wgs84(CoordinateWgs84 coordinate_wgs84) {
        this.coordinate_wgs84 = coordinate_wgs84;
    }

    public CoordinateGcj02 getCoordinate_gcj02() {
        return this.coordinate_gcj02;
    }

    public void setCoordinate_gcj02(CoordinateGcj02 coordinate_gcj02) {
        this.coordinate_gcj02 = coordinate_gcj02;
    }


    @Override
    public String toString() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 43984, new Class[0]);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Prints only the coordinates, so two points that differ only in coordinateType print the
        // same text.
        return "CtripMapLatLng{latitude=" + this.latitude + ", longitude=" + this.longitude + '}';
    }

    @Override
    public int describeContents() {
        // Returns 0 because the parcel holds only an int and two doubles, with no file
        // descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (!PatchProxy.proxy(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, false, 43982, new Class[]{Parcel.class, Integer.TYPE}).isSupported) {
            // A null type is written as -1 and any other type as its ordinal, which ties the
            // parcel to GeoType's declaration order. The write order of type, latitude and
            // longitude must match the Parcel constructor.
            dest.writeInt(this.coordinateType == null ? -1 : this.coordinateType.ordinal());
            dest.writeDouble(this.latitude);
            dest.writeDouble(this.longitude);
        }
    }

    /**
     * Reads the values in the order writeToParcel wrote them: -1 restores a null type, and any
     * other int indexes GeoType.values().
     */
    public CtripMapLatLng(Parcel in) {
        int tmpCoordinateType = in.readInt();
        this.coordinateType = tmpCoordinateType == -1 ? null : GeoType.values()[tmpCoordinateType];
        this.latitude = in.readDouble();
        this.longitude = in.readDouble();
    }

    /**
     * Android finds this field by name to rebuild instances: createFromParcel delegates to the
     * Parcel constructor, and newArray returns an array filled with nulls.
     */
    public static final Parcelable.Creator<CtripMapLatLng> CREATOR = new Parcelable.Creator<CtripMapLatLng>() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public CtripMapLatLng createFromParcel(Parcel source) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{source}, this, changeQuickRedirect, false, 43985, new Class[]{Parcel.class});
            if (result.isSupported) {
                return (CtripMapLatLng) result.result;
            }
            return new CtripMapLatLng(source);
        }

        @Override
        public CtripMapLatLng[] newArray(int size) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(size)}, this, changeQuickRedirect, false, 43986, new Class[]{Integer.TYPE});
            if (result.isSupported) {
                return (CtripMapLatLng[]) result.result;
            }
            return new CtripMapLatLng[size];
        }
    };


    @Override
    public boolean equals(Object o) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{o}, this, changeQuickRedirect, false, 43983, new Class[]{Object.class});
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        } else if (this == o) {
            return true;
        } else {
            if (o == null || getClass() != o.getClass()) {
                return false;
            }
            CtripMapLatLng that = (CtripMapLatLng) o;
            // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0. The types
            // must be the same constant or both null, and the nested coordinate holders are not
            // compared.
            if (Double.compare(that.latitude, this.latitude) != 0 || Double.compare(that.longitude, this.longitude) != 0 || this.coordinateType != that.coordinateType) {
                return false;
            }
            return true;
        }
    }

    @Override
    public int hashCode() {
        // Hashes the same three fields that equals compares, and Double.hashCode follows the same
        // NaN and signed-zero rules as Double.compare, so equal points get equal hashes.
        int h = Double.valueOf(this.latitude).hashCode();
        h = 31 * h + Double.valueOf(this.longitude).hashCode();
        h = 31 * h + (this.coordinateType == null ? 0 : this.coordinateType.hashCode());
        return h;
    }
}
