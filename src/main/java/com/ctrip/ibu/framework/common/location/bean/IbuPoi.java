/*
 * Serializable point of interest with a name, an address and coordinates. It is built either from
 * explicit values or by copying a CTGeoAddress.CTNearbyPOI. The nested Factory converts one such
 * POI or a whole list, and each element goes through the copy constructor. The fields default to
 * empty strings and 0, but both constructors overwrite them with whatever they are given,
 * including null.
 */
package com.ctrip.ibu.framework.common.location.bean;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import ctrip.android.location.CTGeoAddress;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class IbuPoi implements Serializable{
    public String name = "";
    public String address = "";
    public double latitude = 0; // 纬度
    public double longitude = 0; // 经度

    public IbuPoi(String name, String address, double latitude, double longitude) {
        this.name = name;
        this.address = address;
        this.latitude = latitude;
        this.longitude = longitude;

    }

    /**
     * Copies the four fields one by one; a null poi throws NullPointerException.
     */
    public IbuPoi(CTGeoAddress.CTNearbyPOI poi){
        this.name = poi.name;
        this.address = poi.address;
        this.latitude = poi.latitude;
        this.longitude = poi.longitude;
    }

    public static class Factory{
        public static ChangeQuickRedirect changeQuickRedirect;

        public static IbuPoi convertCtPoiToIbuPoi(CTGeoAddress.CTNearbyPOI poi) {
            // When a Robust patch is installed, its result replaces the conversion below.
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{poi}, null, changeQuickRedirect, true, 13834, new Class[]{CTGeoAddress.CTNearbyPOI.class});
            if (proxyResult.isSupported) {
                return (IbuPoi) proxyResult.result;
            }
            return new IbuPoi(poi);
        }

        /**
         * Returns a new list with one IbuPoi per input element, in the same order.
         */
        public static List<IbuPoi> convertCtPoisToIbuPois(List<CTGeoAddress.CTNearbyPOI> poiList) {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{poiList}, null, changeQuickRedirect, true, 13835, new Class[]{List.class});
            if (proxyResult.isSupported) {
                return (List<IbuPoi>) proxyResult.result;
            }
            List<IbuPoi> ibuList = new ArrayList<IbuPoi>();
            // Null or empty input yields a fresh empty list, never null, so callers can iterate it
            // without a check.
            if (poiList == null || poiList.isEmpty()) {
                return ibuList;
            }
            for (CTGeoAddress.CTNearbyPOI poi : poiList) {
                // Goes through convertCtPoiToIbuPoi, so a patch on the single-item conversion also
                // applies to each element; a null element throws in the copy constructor.
                ibuList.add(convertCtPoiToIbuPoi(poi));
            }
            return ibuList;
        }
    }

}
