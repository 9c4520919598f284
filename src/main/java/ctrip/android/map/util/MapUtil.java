/*
 * Geometry and marker helpers for the map layer. They build a WGS84 bounding box around points,
 * measure distance with Turf on Mapbox-converted copies, and compute a point on a quadratic Bézier
 * arc between two points. They also order markers by layer level and decide whether the app counts
 * as overseas from a debug preference or the network config. Each public method first lets
 * Robust's PatchProxy substitute a patched result.
 */
package ctrip.android.map.util;

import com.mapbox.geojson.Point;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import ctrip.android.map.CMapMarker;
import ctrip.android.map.CtripMapLatLng;
import ctrip.android.map.CtripMapLatLngBounds;
import ctrip.android.map.CtripMapMarkerModel;
import ctrip.android.network.NetworkConfigManager;
import ctrip.foundation.sp.SharedPreferenceUtil;
import ctrip.foundation.util.LogUtil;
import ctrip.geo.convert.GeoType;

import com.mapbox.turf.TurfMeasurement;

import java.util.ArrayList;
import java.util.List;

/**
 * 地图utils
 */

public class MapUtil {
    /**
     * Robust hook slot read by every PatchProxy call in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 构造包围所有坐标点的latlngBound
     */
    public static CtripMapLatLngBounds getCtripMapLatLngBounds(List<CtripMapLatLng> latLngs) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{latLngs}, null, changeQuickRedirect, true, 44825, new Class[]{List.class});
        if (proxyResult.isSupported) {
            return (CtripMapLatLngBounds) proxyResult.result;
        }
        // Null or empty input gives null rather than an empty bounds object.
        if (latLngs == null || latLngs.size() == 0) return null;
        // The variable named maxLat starts at 90 and is lowered to the smallest latitude, and
        // minLat starts at -90 and is raised to the largest. For points (10, 20) and (30, 5) the
        // result is northeast (30, 20) and southwest (10, 5).
        double maxLat = 90;
        double minLng = Double.MAX_VALUE;
        double minLat = -90;
        double maxLng = -Double.MAX_VALUE;
        for (CtripMapLatLng mapLatLng : latLngs) {
            // Each caller's point is converted to WGS84 in place, so the input list is modified. A
            // null element throws.
            mapLatLng.convertWGS84LatLng();
            double tmpLat = mapLatLng.getLatitude();
            double tmpLng = mapLatLng.getLongitude();
            maxLat = Math.min(maxLat, tmpLat);
            minLng = Math.min(minLng, tmpLng);
            minLat = Math.max(minLat, tmpLat);
            maxLng = Math.max(maxLng, tmpLng);
        }
        CtripMapLatLng northeast = new CtripMapLatLng(GeoType.WGS84, minLat, maxLng);
        CtripMapLatLng southwest = new CtripMapLatLng(GeoType.WGS84, maxLat, minLng);
        return new CtripMapLatLngBounds(northeast, southwest);
    }

    /**
     * 获取两个经纬度点之间的距离
     */
    public static double getDistance(CtripMapLatLng ctPoint1, CtripMapLatLng ctPoint2) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{ctPoint1, ctPoint2}, null, changeQuickRedirect, true, 44824, new Class[]{CtripMapLatLng.class, CtripMapLatLng.class});
        if (proxyResult.isSupported) {
            return (Double) proxyResult.result;
        }
        // -1 is returned when either point is null, and also when Turf fails, so callers see one
        // value for both cases.
        if (ctPoint1 == null || ctPoint2 == null) return -1;
        // The points are copied so that the Mapbox conversion below leaves the caller's objects
        // untouched.
        CtripMapLatLng point1 = new CtripMapLatLng(ctPoint1.getCoordinateType(), ctPoint1.getLatitude(), ctPoint1.getLongitude());
        CtripMapLatLng point2 = new CtripMapLatLng(ctPoint2.getCoordinateType(), ctPoint2.getLatitude(), ctPoint2.getLongitude());

        point1.convertWGS84LatLngForMapbox();
        point2.convertWGS84LatLngForMapbox();

        // Point.fromLngLat takes longitude before latitude.
        Point a = Point.fromLngLat(point1.getLongitude(), point1.getLatitude());
        Point b = Point.fromLngLat(point2.getLongitude(), point2.getLatitude());
        try {
            // The "metres" unit makes Turf return the great-circle distance in meters.
            double distance = TurfMeasurement.distance(a, b, "metres");
            return distance;
        } catch (Throwable t) {
            LogUtil.e("getDistance", t);
            return -1;
        }
    }

    /**
     * 获取曲线上某一点的坐标
     * 原理：使用二次贝塞尔公式；根据连续的几个时间点求得曲线上的一个经纬度
     *
     * @param startPoint 起点
     * @param endPoint   终点
     * @param dt         时间间距
     */
    public static ctrip.android.map.model.Point getLatLngOnCurve(ctrip.android.map.model.Point startPoint, ctrip.android.map.model.Point endPoint, double dt) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{startPoint, endPoint, new Double(dt)}, null, changeQuickRedirect, true, 44820, new Class[]{ctrip.android.map.model.Point.class, ctrip.android.map.model.Point.class, Double.TYPE});
        if (proxyResult.isSupported) {
            return (ctrip.android.map.model.Point) proxyResult.result;
        }
        if (startPoint == null || endPoint == null) {
            return null;
        }
        // The work is done in offsets from the start point. The control point is the chord
        // midpoint shifted by half of the perpendicular (dy, -dx). For start (0, 0), end (2, 0)
        // and dt 0.5, the control point is (1, -1) and the result is (1, -0.5). A dt of 0 returns
        // the start and 1 returns the end.
        double dx = endPoint.x - startPoint.x;
        double dy = endPoint.y - startPoint.y;
        ctrip.android.map.model.Point centerPoint = new ctrip.android.map.model.Point(dx / 2, dy / 2);
        ctrip.android.map.model.Point orthoPoint = new ctrip.android.map.model.Point(dy, -dx);
        float ratio = 0.5f;
        ctrip.android.map.model.Point mCtrlPoint = new ctrip.android.map.model.Point(centerPoint.x + ratio * orthoPoint.x,
                centerPoint.y + ratio * orthoPoint.y);
        double x = coordOnBezierCurve(0, mCtrlPoint.x, dx, dt);
        double y = coordOnBezierCurve(0, mCtrlPoint.y, dy, dt);
        CtripMapLatLng ctripMapLatLng = new CtripMapLatLng();
        ctripMapLatLng.setLatitude(startPoint.y + y);
        ctripMapLatLng.setLongitude(startPoint.x + x);
        return new ctrip.android.map.model.Point(startPoint.x + x, startPoint.y + y);
    }

    /**
     * Quadratic Bézier value for start m, control n, end b at parameter t: (1-t)²m + 2(1-t)t·n +
     * t²b.
     */
    private static double coordOnBezierCurve(double m, double n, double b, double t) {
        double oneMinusT = 1 - t;
        return oneMinusT * oneMinusT * m + oneMinusT * 2 * t * n + t * t * b;
    }

    /**
     * 按照层级分层，同层级的按照添加顺序排序
     */
    public static List<CMapMarker> getOrderedMarkerListByLayerLevel(List<CMapMarker> markerList) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{markerList}, null, changeQuickRedirect, true, 44821, new Class[]{List.class});
        if (proxyResult.isSupported) {
            return (List) proxyResult.result;
        }
        // Null or empty input gives null, whereas isMarkersLayerLevelAllDefault treats the same
        // input as true.
        if (markerList == null || markerList.isEmpty()) {
            return null;
        }
        List<CMapMarker> orderedMarkerList = new ArrayList<>();
        List<CMapMarker> defaultList = new ArrayList<>();
        List<CMapMarker> lowList = new ArrayList<>();
        List<CMapMarker> highList = new ArrayList<>();
        List<CMapMarker> topList = new ArrayList<>();
        for (CMapMarker marker : markerList) {
            // Markers without a params model are dropped from the result.
            if (marker.mParamsModel == null) continue;
            switch (marker.mParamsModel.mLayerLevel) {
                case LOW:
                    lowList.add(marker);
                    break;
                case HIGH:
                    highList.add(marker);
                    break;
                case TOP:
                    topList.add(marker);
                    break;
                case DEFAULT:
                default:
                    defaultList.add(marker);
                    break;
            }
        }
        // Buckets are concatenated as DEFAULT, LOW, HIGH, TOP, each keeping input order. For
        // example, [TOP a, DEFAULT b, LOW c, DEFAULT d] becomes [b, d, c, a].
        orderedMarkerList.addAll(defaultList);
        orderedMarkerList.addAll(lowList);
        orderedMarkerList.addAll(highList);
        orderedMarkerList.addAll(topList);
        return orderedMarkerList;
    }

    public static boolean isLocationOversea() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 44823, new Class[0]);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        // The "mock_oversea_enable" preference is checked first and short-circuits the network
        // config lookup.
        return SharedPreferenceUtil.getBoolean("mock_oversea_enable", false) || NetworkConfigManager.getInstance().isNetworkOversea();
    }

    /**
     * 所有点默认层级
     */
    public static boolean isMarkersLayerLevelAllDefault(List<CMapMarker> markerList) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{markerList}, null, changeQuickRedirect, true, 44822, new Class[]{List.class});
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        // Null or empty lists count as all default. Markers with no params model are skipped
        // rather than treated as non-default.
        if (markerList == null || markerList.isEmpty()) {
            return true;
        }
        for (CMapMarker marker : markerList) {
            if (marker.mParamsModel == null) continue;
            if (marker.mParamsModel.mLayerLevel != CtripMapMarkerModel.LayerLevel.DEFAULT) {
                return false;
            }
        }
        return true;
    }
}
