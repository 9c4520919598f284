/*
 * Represents a position fix: longitude, latitude and accuracy, plus the coordinate system, a
 * country classification, an HMTType, where the fix came from and free-form string extras.
 * Constructors fill in defaults and then call updateAllTypes, which derives the country and
 * HMTType from the position through CTLocationUtil, so those two fields match the position only as
 * of that call. parseCoor builds an instance from JSON, and toJSONObjectForHybrid writes one out
 * under different keys. Every method other than the constructors and plain accessors first offers
 * the call to PatchProxy and returns the patched result when it reports the call as supported.
 */
package ctrip.android.location;

import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class CTCoordinate2D implements Cloneable {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * -180 marks a missing position; the no-argument constructor uses this value for both axes.
     */
    public static final double kInvalidLatitude = -180.0d;
    public static final double kInvalidLongitude = -180.0d;
    public double accuracy;
    public CTCoordinateType coordinateType;
    /**
     * The constructor creates an empty map, but setExtData can replace it with null, and
     * putExtData handles that case.
     */
    private Map<String, String> extData;
    public boolean fromCache;
    public WHERE fromWhere;
    public CTHMTType HMTType;
    private double altitude;
    public CTCountryType countryType;
    public double latitude;
    /**
     * Stays -1 until setLocationTime is called.
     */
    private long locationTime;
    public double longitude;
    public String provider;
    public String source;
    public long timeFromUpdate;
    public long timestampFromUpdate;

    /**
     * Value type of fromWhere.
     */
    public static enum WHERE {
        WHERE_IN_CN,
        WHERE_OUT_CN;

        public static ChangeQuickRedirect changeQuickRedirect;
    }

    public double getAltitude() {
        return this.altitude;
    }

    public void setAltitude(double altitude) {
        this.altitude = altitude;
    }

    public long getLocationTime() {
        return this.locationTime;
    }

    public void setLocationTime(long locationTime) {
        this.locationTime = locationTime;
    }

    public Map<String, String> getExtData() {
        return this.extData;
    }

    public void setExtData(Map<String, String> extData) {
        this.extData = extData;
    }

    public void putExtData(String key, String value) {
        // Null keys are ignored; null values are stored, since HashMap permits them.
        if (!PatchProxy.proxy(new Object[]{key, value}, this, changeQuickRedirect, false, 43440, new Class[]{String.class, String.class}).isSupported && key != null) {
            try {
                // Recreates the map when setExtData has cleared it.
                if (this.extData == null) {
                    this.extData = new HashMap<>();
                }
                this.extData.put(key, value);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Builds the invalid marker position with accuracy -1.
     */
    public CTCoordinate2D() {
        this(-180.0d, -180.0d, -1.0d);
    }

    public CTCoordinate2D(double longitude, double latitude) {
        // Accuracy defaults to 10.
        this(longitude, latitude, 10.0d);
    }

    public CTCoordinate2D(double longitude, double latitude, double accuracy) {
        this.provider = "";
        this.coordinateType = CTCoordinateType.UNKNOWN;
        this.countryType = CTCountryType.UNKNOWN;
        this.source = "sdk";
        this.HMTType = CTHMTType.NONE;
        this.fromCache = false;
        this.locationTime = -1;
        this.extData = new HashMap<>();
        this.longitude = longitude;
        this.latitude = latitude;
        this.accuracy = accuracy;
        // Must stay last: it passes this object to CTLocationUtil, so longitude and latitude have
        // to be assigned first.
        updateAllTypes();
    }

    @Override
    public CTCoordinate2D clone() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 43441, new Class[0]);
        if (result.isSupported) {
            return (CTCoordinate2D) result.result;
        }
        return copyCoordinate();
    }

    public CTCoordinate2D copyCoordinate() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 43439, new Class[0]);
        if (result.isSupported) {
            return (CTCoordinate2D) result.result;
        }
        try {
            // super.clone copies every field shallowly, so the copy shares the same extData map as
            // the original.
            return (CTCoordinate2D) super.clone();
        } catch (CloneNotSupportedException e) {
            // The fallback copies only the fields listed here; altitude, locationTime, fromCache,
            // fromWhere and extData keep the values a new instance gets (0, -1, false, null and an
            // empty map).
            CTCoordinate2D clone = new CTCoordinate2D();
            clone.accuracy = this.accuracy;
            clone.latitude = this.latitude;
            clone.longitude = this.longitude;
            clone.provider = this.provider;
            clone.coordinateType = this.coordinateType;
            clone.countryType = this.countryType;
            clone.HMTType = this.HMTType;
            clone.source = this.source;
            clone.timeFromUpdate = this.timeFromUpdate;
            clone.timestampFromUpdate = this.timestampFromUpdate;
            return clone;
        }
    }

    @Override
    public String toString() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 43436, new Class[0]);
        if (result.isSupported) {
            return (String) result.result;
        }
        return "Longitude:" + this.longitude + ", Latitude:" + this.latitude + "\nCountryType:" + this.countryType + ", HMTType:" + this.HMTType + "\nAccuracy:" + this.accuracy + ", Provider:" + this.provider + ", Source:" + this.source;
    }

    /**
     * The keys lat, lng and geoType differ from the latitude, longitude and coordType keys that
     * parseCoor reads.
     */
    public JSONObject toJSONObjectForHybrid() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 43437, new Class[0]);
        if (result.isSupported) {
            return (JSONObject) result.result;
        }
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("accuracy", this.accuracy);
            jsonObject.put("lat", this.latitude);
            jsonObject.put("lng", this.longitude);
            // Any type other than WGS84 or GCJ02 is reported as Unknown.
            String geoType = "Unknown";
            if (this.coordinateType == CTCoordinateType.WGS84) {
                geoType = "WGS84";
            } else if (this.coordinateType == CTCoordinateType.GCJ02) {
                geoType = "GCJ02";
            }
            // At most one region flag is written. For example, Domestic with HMTType NONE gives
            // isChinaMainLand true, Domestic with HONGKONG gives isHMT true plus the HMTType name,
            // and an UNKNOWN country writes no flag.
            if (CTCountryType.OVERSEA == this.countryType) {
                jsonObject.put("isOverSea", true);
            } else if (CTCountryType.Domestic == this.countryType) {
                if (this.HMTType != CTHMTType.NONE) {
                    jsonObject.put("isHMT", true);
                    jsonObject.put("HMTType", this.HMTType.getName());
                } else {
                    jsonObject.put("isChinaMainLand", true);
                }
            }
            jsonObject.put("geoType", geoType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    public static CTCoordinate2D parseCoor(JSONObject object) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{object}, null, changeQuickRedirect, true, 43438, new Class[]{JSONObject.class});
        if (result.isSupported) {
            return (CTCoordinate2D) result.result;
        } else if (object == null) {
            return null;
        } else {
            // optDouble yields NaN for missing or non-numeric values.
            double latitude = object.optDouble("latitude");
            double longitude = object.optDouble("longitude");
            double accuracy = object.optDouble("accuracy");
            // The constructor already derives countryType and HMTType from the position;
            // countryType is overwritten below, while HMTType is kept.
            CTCoordinate2D address = new CTCoordinate2D(longitude, latitude, -1.0d);
            address.provider = "CtripLocation";
            address.source = object.optString("source");
            address.accuracy = accuracy;
            // A missing inChina flag counts as domestic.
            address.countryType = object.optBoolean("inChina", true) ? CTCountryType.Domestic : CTCountryType.OVERSEA;
            String coord = object.optString("coordType", "");
            // The name is matched case-sensitively: "GCJ02" gives GCJ02, while "gcj02" or an
            // absent key gives UNKNOWN.
            if (TextUtils.equals(CTCoordinateType.GCJ02.getName(), coord)) {
                address.coordinateType = CTCoordinateType.GCJ02;
            } else if (TextUtils.equals(CTCoordinateType.WGS84.getName(), coord)) {
                address.coordinateType = CTCoordinateType.WGS84;
            } else {
                address.coordinateType = CTCoordinateType.UNKNOWN;
            }
            // Returns null instead of an instance that CTLocationUtil rejects.
            if (CTLocationUtil.isValidLocation(address)) {
                return address;
            }
            return null;
        }
    }

    /**
     * setLongitude and setLatitude do not call this, so after changing the position a caller must
     * call it to refresh countryType and HMTType.
     */
    public void updateAllTypes() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 43435, new Class[0]).isSupported) {
            // Domestic is tested before oversea; when neither check matches, the type is UNKNOWN.
            this.countryType = CTLocationUtil.isDemosticLocation(this) ? CTCountryType.Domestic : CTLocationUtil.isOverseaLocation(this) ? CTCountryType.OVERSEA : CTCountryType.UNKNOWN;
            // The checks run in the order HONGKONG, MACAU, TAIWAN, and the first match wins;
            // otherwise the result is NONE.
            this.HMTType = CTLocationUtil.isHongkongLocation(this) ? CTHMTType.HONGKONG : CTLocationUtil.isMacauLocation(this) ? CTHMTType.MACAU : CTLocationUtil.isTaiwanLocation(this) ? CTHMTType.TAIWAN : CTHMTType.NONE;
        }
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

    public double getAccuracy() {
        return this.accuracy;
    }

    public void setAccuracy(double accuracy) {
        this.accuracy = accuracy;
    }

    public CTCoordinateType getCoordinateType() {
        return this.coordinateType;
    }

    public void setCoordinateType(CTCoordinateType coordinateType) {
        this.coordinateType = coordinateType;
    }

    public CTCountryType getCountryType() {
        return this.countryType;
    }

    public void setCountryType(CTCountryType countryType) {
        this.countryType = countryType;
    }

    public CTHMTType getHMTType() {
        return this.HMTType;
    }

    public void setHMTType(CTHMTType HMTType) {
        this.HMTType = HMTType;
    }

    public String getSource() {
        return this.source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public long getTimeFromUpdate() {
        return this.timeFromUpdate;
    }

    public void setTimeFromUpdate(long timeFromUpdate) {
        this.timeFromUpdate = timeFromUpdate;
    }

    public long getTimestampFromUpdate() {
        return this.timestampFromUpdate;
    }

    public void setTimestampFromUpdate(long timestampFromUpdate) {
        this.timestampFromUpdate = timestampFromUpdate;
    }

    public boolean isFromCache() {
        return this.fromCache;
    }

    public void setFromCache(boolean fromCache) {
        this.fromCache = fromCache;
    }

    public String getProvider() {
        return this.provider;
    }

    public void setProvider(String provider) {
        this.provider = provider;
    }
}
