// Stand-in for the AMap (Gaode) location SDK (com.amap.api:location, not served): the fix callback.
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
