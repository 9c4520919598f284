/*
 * Converts CtripMapLatLng points in place to the coordinate system each map provider expects, and
 * opens external map apps through "geo:" intents. The two convertGeoType variants, the route and
 * marker helpers and getGeoTypeByMapType all use one rule: GCJ02 inside the regions the provider
 * treats specially, WGS84 elsewhere, and a separate conversion for Mapbox. The region tests are
 * delegated to CTLocationUtil. Every public method except isValidLatLng(double, double) first asks
 * Robust's PatchProxy whether a patch takes over the call, and returns the patched result if so.
 */
package ctrip.android.map.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import ctrip.android.location.CTCoordinate2D;
import ctrip.android.location.CTCoordinateType;
import ctrip.android.location.CTLocationUtil;
import ctrip.android.map.CtripMapLatLng;
import ctrip.android.map.CtripMapMarkerModel;
import ctrip.android.map.CtripMapRouterModel;
import ctrip.android.map.IMapView;
import ctrip.android.map.IMapViewV2;
import ctrip.android.map.google.CGoogleMapView;
import ctrip.android.map.model.IBULatLng;
import ctrip.android.map.model.MapType;
import ctrip.geo.convert.GeoType;

import java.util.Locale;

/**
 * GPS坐标转换工具类
 */
public class GeoUtils {

    static final int GLOBE_WIDTH = 256;
    /**
     * LN2 is the natural logarithm of 2.
     */
    static final double LN2 = 0.6931471805599453;
    /**
     * Hook slot that Robust's PatchProxy reads; it is passed to each proxy call below so a patch
     * can replace that method at runtime.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 按地图类型转换坐标
     */
    public static CtripMapLatLng convertGeoType(CtripMapLatLng location, MapType mapType) {
        // If a patch claims this call, its result is returned and none of the code below runs.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{location, mapType}, null, changeQuickRedirect, true, 44810, new Class[]{CtripMapLatLng.class, MapType.class});
        if (proxyResult.isSupported) {
            return (CtripMapLatLng) proxyResult.result;
        }
        // A null location yields null with no conversion, which lets callers pass optional points
        // straight through.
        if (location == null) {
            return null;
        }
        // The conversion mutates and returns the same object. For Google, a point that
        // isMainlandLocation accepts becomes GCJ02 and any other point becomes WGS84.
        if (mapType == MapType.GOOGLE) {
            if (isMainlandLocation(location)) {
                location.convertGCJ02LatLng();
            } else {
                location.convertWGS84LatLng();
            }
        } else if (mapType == MapType.GAODE) {
            // Gaode extends the GCJ02 area to Hong Kong and Macau as well as the mainland.
            if (isMainlandLocation(location) || isHongkongLocation(location) || isMacauLocation(location)) {
                location.convertGCJ02LatLng();
            } else {
                location.convertWGS84LatLng();
            }
        } else if (mapType == MapType.MAPBOX) {
            location.convertWGS84LatLngForMapbox();
        }
        return location;
    }

    /**
     * mapRouterModel must be non-null. Null start or end points stay null, because convertGeoType
     * returns null for them.
     */
    public static void convertGeoTypeForRouteModel(CtripMapRouterModel mapRouterModel, MapType mapType) {
        if (PatchProxy.proxy(new Object[]{mapRouterModel, mapType}, null, changeQuickRedirect, true, 44816, new Class[]{CtripMapRouterModel.class, MapType.class}).isSupported) {
            return;
        }
        mapRouterModel.mStartLatLng = convertGeoType(mapRouterModel.mStartLatLng, mapType);
        mapRouterModel.mEndLatLng = convertGeoType(mapRouterModel.mEndLatLng, mapType);

    }

    /**
     * 先将BD09转为GCJ02，再按地图类型转换坐标
     */
    public static CtripMapLatLng convertGeoTypeV2(CtripMapLatLng location, MapType mapType) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{location, mapType}, null, changeQuickRedirect, true, 44811, new Class[]{CtripMapLatLng.class, MapType.class});
        if (proxyResult.isSupported) {
            return (CtripMapLatLng) proxyResult.result;
        }
        if (location == null) {
            return null;
        }
        // BD09 is turned into GCJ02 first, because getCoordinateTypeFromGeoType has no BD09
        // mapping and would tag the coordinate UNKNOWN for the region test.
        if (location.getCoordinateType() == GeoType.BD09) {
            location.convertGCJ02LatLng();
        }
        // Unlike convertGeoType, the region test here carries the point's coordinate type. The
        // snapshot is taken after the BD09 step and before the final conversion.
        CTCoordinate2D ctCoordinate2D = new CTCoordinate2D();
        ctCoordinate2D.setLatitude(location.getLatitude());
        ctCoordinate2D.setLongitude(location.getLongitude());
        ctCoordinate2D.setCoordinateType(getCoordinateTypeFromGeoType(location.getCoordinateType()));
        if (mapType == MapType.GOOGLE) {
            if (CTLocationUtil.isMainlandLocation(ctCoordinate2D)) {
                location.convertGCJ02LatLng();
            } else {
                location.convertWGS84LatLng();
            }
        } else if (mapType == MapType.GAODE) {
            if (CTLocationUtil.isMainlandLocation(ctCoordinate2D)
                    || CTLocationUtil.isHongkongLocation(ctCoordinate2D)
                    || CTLocationUtil.isMacauLocation(ctCoordinate2D)) {
                location.convertGCJ02LatLng();
            } else {
                location.convertWGS84LatLng();
            }
        } else if (mapType == MapType.MAPBOX) {
            location.convertWGS84LatLngForMapbox();
        }
        return location;
    }

    /**
     * Only GCJ02 and WGS84 map to the matching CTCoordinateType. Every other value, including BD09
     * and null, becomes UNKNOWN.
     */
    private static CTCoordinateType getCoordinateTypeFromGeoType(GeoType
                                                                         geoType) {
        CTCoordinateType ctCoordineType = CTCoordinateType.UNKNOWN;
        if (geoType == GeoType.GCJ02)
            ctCoordineType = CTCoordinateType.GCJ02;
        if (geoType == GeoType.WGS84)
            ctCoordineType = CTCoordinateType.WGS84;
        return ctCoordineType;
    }


    /**
     * 谷歌地图下转换标注坐标
     */
    public static void convertGeoTypeForModel(IMapView mapView, CtripMapMarkerModel mapMarkerModel) {
        if (PatchProxy.proxy(new Object[]{mapView, mapMarkerModel}, null, changeQuickRedirect, true, 44817, new Class[]{IMapView.class, CtripMapMarkerModel.class}).isSupported) {
            return;
        }
        // Only a CGoogleMapView triggers conversion, and a null view fails instanceof, so the
        // marker is then left as it is. For a Google view, both mapMarkerModel and its mCoordinate
        // must be non-null.
        if (mapView instanceof CGoogleMapView) {
            if (isMainlandLocation(mapMarkerModel.mCoordinate)) {
                mapMarkerModel.mCoordinate.convertGCJ02LatLng();
            } else {
                mapMarkerModel.mCoordinate.convertWGS84LatLng();
            }
        }
    }

    /**
     * 谷歌地图下转换标注坐标
     */
    public static void convertGeoTypeForModel(IMapViewV2 mapView, CtripMapMarkerModel mapMarkerModel) {
        if (PatchProxy.proxy(new Object[]{mapView, mapMarkerModel}, null, changeQuickRedirect, true, 44818, new Class[]{IMapViewV2.class, CtripMapMarkerModel.class}).isSupported) {
            return;
        }
        // Same Google-only rule as the IMapView overload, for the V2 view interface.
        if (mapView instanceof CGoogleMapView) {
            if (isMainlandLocation(mapMarkerModel.mCoordinate)) {
                mapMarkerModel.mCoordinate.convertGCJ02LatLng();
            } else {
                mapMarkerModel.mCoordinate.convertWGS84LatLng();
            }
        }
    }

    /**
     * 获取所需的坐标类型
     */
    public static GeoType getGeoTypeByMapType(CtripMapLatLng location,
                                              MapType mapType) {
        // Returns the target type without converting anything. A null mapType throws in the
        // switch, and location must be non-null for the region tests.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{location, mapType}, null, changeQuickRedirect, true, 44819, new Class[]{CtripMapLatLng.class, MapType.class});
        if (proxyResult.isSupported) {
            return (GeoType) proxyResult.result;
        }
        switch (mapType) {
            case GOOGLE:
                return isMainlandLocation(location) ? GeoType.GCJ02 : GeoType.WGS84;
            case GAODE:
                return isMainlandLocation(location) || isHongkongLocation(location)
                        || isMacauLocation(location) ? GeoType.GCJ02 : GeoType.WGS84;
            // Baidu gets the same answer as Google. MAPBOX and any other type fall out of the
            // switch and return null.
            case BAIDU:
                return isMainlandLocation(location) ? GeoType.GCJ02 : GeoType.WGS84;
        }
        return null;
    }

    /**
     * Each region test builds a CTCoordinate2D with longitude first and no coordinate type, and
     * throws if location is null.
     */
    public static boolean isHongkongLocation(CtripMapLatLng location) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{location}, null, changeQuickRedirect, true, 44813, new Class[]{CtripMapLatLng.class});
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        //香港
        return CTLocationUtil.isHongkongLocation(new CTCoordinate2D(location.getLongitude(), location.getLatitude()));
    }

    public static boolean isMacauLocation(CtripMapLatLng location) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{location}, null, changeQuickRedirect, true, 44814, new Class[]{CtripMapLatLng.class});
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        //澳门
        return CTLocationUtil.isMacauLocation(new CTCoordinate2D(location.getLongitude(), location.getLatitude()));
    }

    /**
     * This mainland test drives the Google and Gaode branches of convertGeoType and
     * getGeoTypeByMapType.
     */
    public static boolean isMainlandLocation(CtripMapLatLng location) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{location}, null, changeQuickRedirect, true, 44812, new Class[]{CtripMapLatLng.class});
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        //中国大陆
        return CTLocationUtil.isMainlandLocation(new CTCoordinate2D(location.getLongitude(), location.getLatitude()));
    }

    public static boolean isTaiwanLocation(CtripMapLatLng location) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{location}, null, changeQuickRedirect, true, 44815, new Class[]{CtripMapLatLng.class});
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        //中国台湾
        return CTLocationUtil.isTaiwanLocation(new CTCoordinate2D(location.getLongitude(), location.getLatitude()));
    }

    /**
     * The checks exclude two exact sentinel pairs and out-of-range values, with the bounds
     * themselves allowed. For example, (0, 10) is valid because only both being zero is rejected,
     * (90, 180) is valid, and (91, 0) is not.
     */
    public static boolean isValidLatLng(double latitude, double longitude) {
        return !(latitude == -1 && longitude == -1) &&
                !(latitude == 0 && longitude == 0) &&
                !(latitude > 90) &&
                !(latitude < -90) &&
                !(longitude > 180) &&
                !(longitude < -180);
    }

    /**
     * 打开地图进行导航
     */
    public static void openMap2Navigate(@NonNull Context context, String longlat) {
        if (PatchProxy.proxy(new Object[]{context, longlat}, null, changeQuickRedirect, true, 44806, new Class[]{Context.class, String.class}).isSupported) {
            return;
        }
        try {
            // longlat is inserted into the query unencoded. Failures to start an activity, such as
            // no app handling "geo:", are caught and printed.
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(String.format(Locale.US, "geo:0,0?q=%s", longlat)));
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A null point counts as invalid.
     */
    public static boolean isValidLatLng(@Nullable IBULatLng latLng) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{latLng}, null, changeQuickRedirect, true, 44809, new Class[]{IBULatLng.class});
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        if (latLng == null) {
            return false;
        }
        return isValidLatLng(latLng.getLatitude(), latLng.getLongitude());
    }

    /**
     * 打开地图进行导航
     */
    public static void openMap2Navigate(@NonNull Context context, double latitude, double longitude) {
        if (PatchProxy.proxy(new Object[]{context, new Double(latitude), new Double(longitude)}, null, changeQuickRedirect, true, 44807, new Class[]{Context.class, Double.TYPE, Double.TYPE}).isSupported) {
            return;
        }
        try {
            // Locale.US keeps a dot as the decimal separator, and %f prints six decimals, so
            // 31.2304, 121.4737 gives "geo:31.230400,121.473700". Any exception is swallowed
            // silently.
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(String.format(Locale.US, "geo:%f,%f", latitude, longitude)));
            context.startActivity(intent);
        } catch (Exception e) {
        }
    }

    /**
     * 打开地图进行导航
     */
    public static void openMap2Navigate(@NonNull Context context, double latitude, double longitude, String name) {
        if (PatchProxy.proxy(new Object[]{context, new Double(latitude), new Double(longitude), name}, null, changeQuickRedirect, true, 44808, new Class[]{Context.class, Double.TYPE, Double.TYPE, String.class}).isSupported) {
            return;
        }
        // geo:0,0?q=lat,lng(label)直接定位到地址
        StringBuilder locationString = new StringBuilder("geo:0,0?q=");
        // Invalid coordinates are left out, so the query may hold only "(name)" or nothing at all.
        // For example, 31.23, 121.47 with name "Hotel" builds "geo:0,0?q=31.23,121.47(Hotel)". The
        // name is not encoded.
        if (isValidLatLng(latitude, longitude)) {
            locationString.append(latitude).append(",").append(longitude);
        }
        if (!TextUtils.isEmpty(name)) {
            locationString.append("(").append(name).append(")");
        }
        try {
            Uri uri = Uri.parse(locationString.toString());
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
