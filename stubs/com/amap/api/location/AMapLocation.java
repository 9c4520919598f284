// Stand-in for the AMap (Gaode) location SDK (com.amap.api:location, not served): a fix.
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {
    public static final int ERROR_CODE_FAILURE_LOCATION = 4;

    private int errorCode;
    private String errorInfo = "";
    private int locationType;
    private String coordType = "WGS84";

    public AMapLocation(String provider) {
        super(provider);
    }

    public AMapLocation(Location location) {
        super(location);
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    public void setErrorInfo(String errorInfo) {
        this.errorInfo = errorInfo;
    }

    public int getLocationType() {
        return locationType;
    }

    public void setLocationType(int locationType) {
        this.locationType = locationType;
    }

    public String getCoordType() {
        return coordType;
    }

    /**
     * These getters always return empty or zero values, whereas the real SDK fills address, AOI,
     * scenario, satellite and trust details from its own fix.
     */
    public String getAddress() {
        return "";
    }

    public String getAoiName() {
        return "";
    }

    public int getConScenario() {
        return 0;
    }

    public int getSatellites() {
        return 0;
    }

    public int getTrustedLevel() {
        return 0;
    }
}
