/*
 * Converts between this app's CtripMapLatLng and Mapbox Point, CameraState and CoordinateBounds,
 * formats colors as CSS-style rgba strings, and runs work on the main thread. The point
 * conversions go through GeoUtils to the Mapbox coordinate system and drop points that fail to
 * convert.
 */
package ctrip.android.map.mapbox;

import android.graphics.Color;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

import com.mapbox.geojson.Point;
import com.mapbox.maps.CameraState;
import com.mapbox.maps.CoordinateBounds;

import ctrip.android.map.CtripMapLatLng;
import ctrip.android.map.CtripMapLatLngBounds;
import ctrip.android.map.model.CMapStatus;
import ctrip.android.map.model.MapType;
import ctrip.android.map.util.GeoUtils;
import ctrip.foundation.util.threadUtils.ThreadUtils;
import ctrip.geo.convert.GeoType;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public class CMapboxUtil {

  /**
   * 将颜色转信RGBA格式
   */
  public static String colorToRgbaString(@ColorInt int color) {
    // A US-locale format keeps a dot as the decimal separator whatever the device locale is.
    DecimalFormat alphaFormat = (DecimalFormat) NumberFormat.getNumberInstance(Locale.US);
    alphaFormat.applyPattern("#.###");
    // Alpha is scaled to 0..1 with up to three decimals, e.g. alpha 128 gives 128/255 ≈ 0.50196,
    // so 0x80FF0000 becomes "rgba(255, 0, 0, 0.502)", and alpha 255 gives "1".
    return String.format(Locale.US, "rgba(%d, %d, %d, %s)", Color.red(color),
        Color.green(color), Color.blue(color), alphaFormat.format(Color.alpha(color) / 255.f));
  }

  /**
   * 转类型
   */
  public static CtripMapLatLng convertToCtripMapLatLng(Point point) {
    if (point == null) {
      return null;
    }
    return new CtripMapLatLng(GeoType.WGS84, point.latitude(), point.longitude());
  }

  /**
   * 转换类型
   */
  public static Point getMapboxPoint(@NonNull CtripMapLatLng latlng) {
    if (latlng == null) {
      return null;
    }
    // The input is converted to the Mapbox coordinate system first; a failed conversion yields
    // null.
    CtripMapLatLng convertWGS84 = GeoUtils.convertGeoType(latlng, MapType.MAPBOX);
    if (convertWGS84 == null) {
      return null;
    }
    // Point takes longitude first, then latitude.
    return Point.fromLngLat(convertWGS84.getLongitude(), convertWGS84.getLatitude());
  }


  /**
   * 转换点集合
   */
  public static List<Point> getMapboxPointList(List<CtripMapLatLng> points) {
    // A null or empty input gives an empty list, never null.
    List<Point> mapBoxPoints = new ArrayList<>();
    if (points == null || points.isEmpty()) {
      return mapBoxPoints;
    }
    for (CtripMapLatLng point : points) {
      Point mapBoxPoint = getMapboxPoint(point);
      if (mapBoxPoint != null) {
        mapBoxPoints.add(mapBoxPoint);
      }
    }
    return mapBoxPoints;
  }

  public static List<List<Point>> getMapboxPointListList(List<CtripMapLatLng> points) {
    // Wraps the converted list as the only element of an outer list.
    return Arrays.asList(getMapboxPointList(points));
  }

  /**
   * 将绘制放到主线程
   */
  static void runOnMainThread(final Runnable myRunnable) {
    // On the main thread the task runs synchronously before this returns; otherwise it is posted
    // and runs later.
    if (ThreadUtils.isMainThread()) {
      myRunnable.run();
    } else {
      ThreadUtils.runOnUiThread(new Runnable() {
        @Override
        public void run() {
          myRunnable.run();
        }
      });
    }
  }

  /**
   * 返回点的经纬度都包含在这个俩经纬度之间的
   */
  public static boolean contains(Point point, Point min, Point max) {
    // Bounds are inclusive; a null argument throws inside the try and yields false.
    try {
      return point.latitude() <= max.latitude() && point.latitude() >= min.latitude()
          && point.longitude() <= max.longitude() && point.longitude() >= min.longitude();
    } catch (Exception e) {

    }
    return false;
  }

  /**
   * 转化成CMapStatus
   */
  static CMapStatus convertCMapStatus(CameraState cameraPosition, CoordinateBounds bounds) {
    if (cameraPosition == null || bounds == null) {
      return null;
    }
    CMapStatus cMapStatus = new CMapStatus();
    // The returned points are always tagged WGS84.
    cMapStatus.setCenter(convertToCtripMapLatLng(cameraPosition.getCenter()));

    cMapStatus.setZoom((float) cameraPosition.getZoom());

    Point northeast = bounds.getNortheast();
    Point southwest = bounds.getSouthwest();
    CtripMapLatLngBounds latLngBounds = new CtripMapLatLngBounds();
    latLngBounds.setNortheast(convertToCtripMapLatLng(northeast));
    latLngBounds.setSouthwest(convertToCtripMapLatLng(southwest));
    cMapStatus.setBounds(latLngBounds);

    return cMapStatus;
  }

  /**
   * 经纬度点转框
   */
  public static CoordinateBounds getMapboxCoordinateBoundsByPoints(List<Point> listPoint) {
    if (listPoint == null || listPoint.size() == 0) {
      return null;
    }
    // Latitude starts at the opposite extremes of its valid range, so the first valid point
    // replaces both bounds; longitude uses the double extremes.
    double minLat = 90;
    double maxLat = -90;
    double minLong = Double.MAX_VALUE;
    double maxLong = -Double.MAX_VALUE;
    for (Point geoPoint : listPoint) {
      double latitude = geoPoint.latitude();
      double longitude = geoPoint.longitude();
      minLat = Math.min(minLat, latitude);
      minLong = Math.min(minLong, longitude);
      maxLat = Math.max(maxLat, latitude);
      maxLong = Math.max(maxLong, longitude);
    }
    // E.g. points at (lng 20, lat 10) and (lng 5, lat 30) give southwest (5, 10) and northeast
    // (20, 30).
    Point ne = Point.fromLngLat(maxLong, maxLat);
    Point sw = Point.fromLngLat(minLong, minLat);
    CoordinateBounds boundingBox = new CoordinateBounds(sw, ne);
    return boundingBox;
  }
}
