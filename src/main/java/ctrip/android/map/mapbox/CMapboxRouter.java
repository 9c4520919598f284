/*
 * Requests a route from the Mapbox Directions service between the router model's start and end
 * points, then either draws it on the attached map (draw) or only reports its distance and
 * duration (calculate). Both paths go through requestRoute, which builds the request and hands the
 * route list or a failure back through OnFindRoutesCallback. draw adds a GeoJSON source and a line
 * layer keyed by mRouterKey, stores the decoded PathInfo for getPathInfo, and may fit the camera
 * to the route. Instances are made only through Builder, and success or failure of draw is
 * reported through the CMapRouterCallback.
 */
package ctrip.android.map.mapbox;

import android.graphics.Color;
import android.text.TextUtils;

import com.mapbox.api.directions.v5.models.DirectionsResponse;
import com.mapbox.api.directions.v5.models.DirectionsRoute;
import com.mapbox.api.directions.v5.models.RouteOptions;
import com.mapbox.geojson.Feature;
import com.mapbox.geojson.LineString;
import com.mapbox.geojson.Point;
import com.mapbox.maps.Style;
import com.mapbox.maps.extension.style.layers.LayerUtils;
import com.mapbox.maps.extension.style.layers.generated.LineLayer;
import com.mapbox.maps.extension.style.layers.properties.generated.LineCap;
import com.mapbox.maps.extension.style.layers.properties.generated.LineJoin;
import com.mapbox.maps.extension.style.sources.SourceUtils;
import com.mapbox.maps.extension.style.sources.generated.GeoJsonSource;

import ctrip.android.map.BaseRouter;
import ctrip.android.map.CMapRouterCallback;
import ctrip.android.map.CtripMapLatLng;
import ctrip.android.map.CtripMapRouterModel;
import ctrip.android.map.RouterSearchCallback;
import ctrip.android.map.model.PathInfo;
import ctrip.android.map.util.CTMapLogUtil;
import ctrip.geo.convert.GeoType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import directions.RouteRequestClient;

public class CMapboxRouter extends BaseRouter {

  private static final String TAG = "CMapboxRouter";

  private CtripMapRouterModel mRouterModel;
  private CMapboxMapView mAttachedView;
  private PathInfo mCurrentPathInfo;
  /**
   * Random per instance and used as both the GeoJSON source id and the line layer id, so each
   * router adds its own entries to the style.
   */
  public String mRouterKey = UUID.randomUUID().toString();
  private CMapRouterCallback<CMapboxRouter> mMapRouterCallback;

  /**
   * Only WALKING yields "walking"; every other value, null included, falls through to the
   * "driving" profile.
   */
  static String getRouterTypeString(CtripMapRouterModel.RouterType routerType) {
    if (routerType == CtripMapRouterModel.RouterType.WALKING) {
      return "walking";
    }

    return "driving";
  }

  private void buildFailedCallback() {
    if (mMapRouterCallback != null) {
      mMapRouterCallback.onMapRouterCallback(false, this);
    }
  }

  private void buildSuccessCallback() {
    if (mMapRouterCallback != null) {
      mMapRouterCallback.onMapRouterCallback(true, this);
    }
  }

  /**
   * Returns null when the route, its distance, its duration or its geometry is missing, or when
   * the geometry decodes to no points; null points inside the geometry are skipped.
   */
  private PathInfo getPathInfoFromRoutes(DirectionsRoute route) {
    if (route == null) {
      return null;
    }

    Double distance = route.distance();
    Double duration = route.duration();
    List<Point> coordinates = null;
    if (route.geometry() != null) {
      // The geometry is decoded with precision 6, the same factor used in draw and zoomToSpan;
      // another factor would scale every coordinate wrongly.
      coordinates = LineString.fromPolyline(route.geometry(), 6).coordinates();
    }

    if (distance == null || duration == null || coordinates == null || coordinates.size() <= 0) {
      return null;
    }

    List<CtripMapLatLng> polyline = new ArrayList<>();
    for (Point point : coordinates) {
      if (point != null) {
        polyline.add(CMapboxUtil.convertToCtripMapLatLng(point));
      }
    }
    // Distance and duration are narrowed from Double to float here.
    PathInfo pathInfo = new PathInfo(distance.floatValue(), duration.floatValue(), polyline);
    return pathInfo;
  }

  /**
   * If the view or model is missing it returns without calling either callback method; missing
   * endpoints or an empty access token are reported through onFailure instead.
   */
  private void requestRoute(final OnFindRoutesCallback onRequestRoutesCallback) {
    if (mAttachedView == null || mRouterModel == null) {
      return;
    }
    String mapboxAccessToken = mAttachedView.getInitMapBoxAccessToken();
    CtripMapLatLng startLatLng = mRouterModel.mStartLatLng;
    CtripMapLatLng endLatLng = mRouterModel.mEndLatLng;

    if (startLatLng == null || endLatLng == null || TextUtils.isEmpty(mapboxAccessToken)) {
      if (onRequestRoutesCallback != null) {
        onRequestRoutesCallback.onFailure();
      }
      return;
    }
    startLatLng.convertWGS84LatLngForMapbox();//转WGS84
    endLatLng.convertWGS84LatLngForMapbox();

    // Start comes first and end second, so the request runs from origin to destination.
    Point[] waypoints = new Point[2];
    waypoints[0] = CMapboxUtil.getMapboxPoint(startLatLng);
    waypoints[1] = CMapboxUtil.getMapboxPoint(endLatLng);

    // overview "full" asks for the full-resolution geometry rather than a simplified one, so the
    // drawn line follows the whole path.
    RouteOptions routeOptions = RouteOptions.builder()
        .profile(getRouterTypeString(mRouterModel.mRouterType))
        .overview("full")
        .coordinates(Arrays.asList(waypoints))
        .build();

    RouteRequestClient navigationRoute = RouteRequestClient.builder()
        .routeOptions(routeOptions)
        .accessToken(mapboxAccessToken)
        .build();

    // Used to log elapsed time in seconds, e.g. 1500 ms becomes 1.5.
    final long startTime = System.currentTimeMillis();

    // The request runs asynchronously, so requestRoute returns before either callback method is
    // invoked.
    navigationRoute.enqueue(new Callback<DirectionsResponse>() {
      @Override
      public void onResponse(
          Call<DirectionsResponse> call,
          Response<DirectionsResponse> response) {

        try {
          // A null body throws here and is reported through onFailure.
          onRequestRoutesCallback.onFindRoutesCallback(response.body().routes());
        } catch (Exception e) {
          e.printStackTrace();
          if (onRequestRoutesCallback != null) {
            onRequestRoutesCallback.onFailure();
          }
        }
        // The search time is logged on both the response and failure paths.
        CTMapLogUtil.logRouteSearch((System.currentTimeMillis() - startTime) / 1000f, mAttachedView.getBaseLog());
      }

      @Override
      public void onFailure(Call<DirectionsResponse> call, Throwable throwable) {
        if (onRequestRoutesCallback != null) {
          onRequestRoutesCallback.onFailure();
        }
        CTMapLogUtil.logRouteSearch((System.currentTimeMillis() - startTime)  / 1000f, mAttachedView.getBaseLog());
      }
    });
  }

  /**
   * Only the first returned route is used; the success callback fires only if every step in the
   * try block completes, and any exception reports failure instead.
   */
  public void draw(final OnRouteAddedListener onRouteAddedListener) {

    requestRoute(new OnFindRoutesCallback() {
      @Override
      public void onFindRoutesCallback(List<DirectionsRoute> routes) {
        try {
          DirectionsRoute currentRoute = routes.get(0);

          // Retrieve and update the source designated for showing a selected route
          Feature directionsRouteFeature = Feature.fromGeometry(LineString.fromPolyline(currentRoute.geometry(), 6));
          Style mapInstance = mAttachedView.getCurrentStyle();

          // Add a new source from the GeoJSON data and set the 'geojson' variable created above as the source's data.
          SourceUtils.addSource(mapInstance, new GeoJsonSource.Builder(mRouterKey).feature(directionsRouteFeature).build());

          LineLayer directionsRouteLayer = new LineLayer(mRouterKey, mRouterKey);
          directionsRouteLayer.lineCap(LineCap.ROUND);
          directionsRouteLayer.lineJoin(LineJoin.ROUND);
          // A width of zero or less falls back to 5.0.
          directionsRouteLayer.lineWidth(mRouterModel.width > 0 ? mRouterModel.width : 5.0);
          // A color of 0 falls back to the default route color.
          directionsRouteLayer.lineColor(mRouterModel.color != 0 ? mRouterModel.color : Color.parseColor("#98cde6"));

          // May be null when the route lacks distance, duration or geometry, even though drawing
          // went ahead.
          mCurrentPathInfo = getPathInfoFromRoutes(currentRoute);

          String pointAnnotationLayerId = mAttachedView.getPointAnnotationLayerId();
          // When a point annotation layer exists the route goes below it, so markers stay drawn on
          // top of the line.
          if (pointAnnotationLayerId != null) {
            LayerUtils.addLayerBelow(mapInstance, directionsRouteLayer, pointAnnotationLayerId);
          } else {
            LayerUtils.addLayer(mapInstance, directionsRouteLayer);
          }


          if (onRouteAddedListener != null) {
            onRouteAddedListener.onRouteAdded(directionsRouteLayer);
          }

          // Runs after the layer is added and the listener is notified; it does nothing unless the
          // model asks for a span.
          zoomToSpan(currentRoute);
        } catch (Exception e) {
          e.printStackTrace();
          buildFailedCallback();
          return;
        }
        buildSuccessCallback();
      }

      @Override
      public void onFailure() {
        buildFailedCallback();
      }
    });
  }

  @Override
  public void draw() {

  }

  @Override
  public void drawWithPadding(boolean needScale, int left, int top, int right, int bottom) {

    draw();

  }

  /**
   * Does not draw anything; it writes the first route's distance and duration into the shared
   * router model and reports them through routerSearchCallback.
   */
  public void calculate(final RouterSearchCallback routerSearchCallback) {
    requestRoute(new OnFindRoutesCallback() {
      @Override
      public void onFindRoutesCallback(List<DirectionsRoute> routes) {
        try {
          DirectionsRoute currentRoute = routes.get(0);
          // A missing distance or duration is stored as 0.
          mRouterModel.mDistance = currentRoute.distance() != null ? currentRoute.distance() : 0d;
          mRouterModel.mDuration = currentRoute.duration() != null ? currentRoute.duration() : 0d;
          if (routerSearchCallback != null) {
            // The doubles become floats through their string form, e.g. 1234.5 becomes "1234.5"
            // and then 1234.5f.
            routerSearchCallback.onRouteSearchSuccess(true, new PathInfo(Float.parseFloat("" + mRouterModel.mDistance), Float.parseFloat("" + mRouterModel.mDuration)));
          }
        } catch (Exception e) {
          e.printStackTrace();
          if (routerSearchCallback != null) {
            routerSearchCallback.onRouteSearchSuccess(false, null);
          }
        }
      }

      @Override
      public void onFailure() {
        if (routerSearchCallback != null) {
          routerSearchCallback.onRouteSearchSuccess(false, null);
        }
      }
    });
  }

  @Override
  public PathInfo getPathInfo() {
    return mCurrentPathInfo;
  }

  /**
   * Fits the camera to every point of the decoded geometry, treated as WGS84, with fixed padding
   * of 100 left and right and 70 top and bottom.
   */
  private void zoomToSpan(DirectionsRoute route) {
    if (!mRouterModel.needSpan) {
      return;
    }
    if (route == null || route.geometry() == null) {
      return;
    }

    LineString ls = LineString.fromPolyline(route.geometry(), 6);

    List<CtripMapLatLng> ctripMapLatLngs = new ArrayList<>();
    for (Point point : ls.coordinates()) {
      ctripMapLatLngs.add(new CtripMapLatLng(GeoType.WGS84, point.latitude(), point.longitude()));
    }
    HashMap<String, Integer> padding = new HashMap<>();
    padding.put("left", 100);
    padding.put("right", 100);
    padding.put("top", 70);
    padding.put("bottom", 70);
    mAttachedView.zoomToSpanWithPadding(ctripMapLatLngs, padding, true);
  }

  public CtripMapRouterModel getRouterModel() {
    return mRouterModel;
  }

  /**
   * Unset fields stay null; a router built without a view or model makes requestRoute return
   * without any callback.
   */
  public static class Builder {
    private CMapboxMapView mAttachedView;
    private CMapRouterCallback<CMapboxRouter> mMapRouterCallback;
    private CtripMapRouterModel mRouterModel;

    public Builder setAttachedView(CMapboxMapView mapView) {
      mAttachedView = mapView;
      return this;
    }

    public Builder setMapRouterCallback(CMapRouterCallback<CMapboxRouter> callback) {
      mMapRouterCallback = callback;
      return this;
    }

    public Builder setRouterModel(CtripMapRouterModel routerModel) {
      mRouterModel = routerModel;
      return this;
    }

    public CMapboxRouter build() {
      CMapboxRouter router = new CMapboxRouter(mAttachedView, mRouterModel, mMapRouterCallback);
      return router;
    }
  }

  private CMapboxRouter(CMapboxMapView attachedView, CtripMapRouterModel routerModel, CMapRouterCallback<CMapboxRouter> callback) {
    mAttachedView = attachedView;
    mRouterModel = routerModel;
    mMapRouterCallback = callback;
  }


  public interface OnRouteAddedListener {
    void onRouteAdded(LineLayer lineLayer);
  }

  /**
   * Bridges the asynchronous Directions response to draw and calculate: either the route list or a
   * failure, not both.
   */
  public interface OnFindRoutesCallback {
    void onFindRoutesCallback(List<DirectionsRoute> routes);

    void onFailure();
  }

}
