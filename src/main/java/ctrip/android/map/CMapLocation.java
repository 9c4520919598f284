/*
 * Shows the device's current position as a marker on a Google or a Mapbox map view, depending on
 * which constructor was used; the other view field stays null. A click or performMyLocation resets
 * the failure count and calls gotoLocate, which asks CTLocationManager for a fix. A success places
 * or moves the marker and animates the map to it, while a failure retries until the count passes
 * 1. The two showCurrentLocationMark methods each make a single request, with no animation and no
 * retry.
 */
package ctrip.android.map;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import ctrip.android.location.CTCoordinate2D;
import ctrip.android.location.CTCtripCity;
import ctrip.android.location.CTGeoAddress;
import ctrip.android.location.CTLocation.CTLocationFailType;
import ctrip.android.location.CTLocationListener;
import ctrip.android.location.CTLocationManager;
import ctrip.android.map.google.CGoogleMapView;
import ctrip.android.map.google.CGoogleMarker;
import ctrip.android.map.mapbox.CMapboxMapView;
import ctrip.android.map.mapbox.CMapboxMarker;

public class CMapLocation implements View.OnClickListener {
  /**
   * Robust redirect slot that every PatchProxy.proxy call in this class passes along.
   */
  public static ChangeQuickRedirect changeQuickRedirect;
  private CGoogleMapView mGoogleMapView;
  private CMapboxMapView mMapboxMapView;

  private CGoogleMarker mGoogleLocateMarker;
  /**
   * Consecutive failure count for gotoLocate; a click and every successful fix set it back to 0.
   */
  private int mLocatedFailed;
  private CMapboxMarker mMapboxMarker;

  public CMapLocation(CGoogleMapView mapView) {
    this.mGoogleMapView = mapView;
    mLocatedFailed = 0;
  }

  public CMapLocation(CMapboxMapView mapboxMapView) {
    this.mMapboxMapView = mapboxMapView;
    mLocatedFailed = 0;
  }

  private void addGoogleLocationMarker(CTCoordinate2D coordinate, boolean animate) {
    if (PatchProxy.proxy(new Object[]{coordinate, new Byte(animate ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 43815, new Class[]{CTCoordinate2D.class, Boolean.TYPE}).isSupported) {
      return;
    }
    // Nothing is drawn when there is no view, no coordinate, or the Google map has not finished
    // loading.
    if (this.mGoogleMapView == null || coordinate == null || !this.mGoogleMapView.isMapLoaded())
      return;

    CtripMapMarkerModel markerModel = new CtripMapMarkerModel();

    markerModel.mMakerColorType = CtripMapMarkerModel.MarkerColorType.NORMAL;

    markerModel.mType = CtripMapMarkerModel.MarkerType.ICON;
    markerModel.mIconType = CtripMapMarkerModel.MarkerIconType.CURRENT_POS;
    markerModel.mIconStyle = CtripMapMarkerModel.MarkerIconStyle.DEFAULT;
    CtripMapLatLng gmMapLatlng = new CtripMapLatLng();
    gmMapLatlng.setLatLng(coordinate.latitude, coordinate.longitude);
    // The coordinate type goes through its name string to become a map coordinate type.
    gmMapLatlng.setCoordinateType(CtripMapLatLng.getMapTypeFromString(coordinate.coordinateType.getName()));
    markerModel.mCoordinate = gmMapLatlng;

    // The first fix builds and adds the marker, and later fixes update it in place, so one
    // location marker exists at a time.
    if (this.mGoogleLocateMarker == null) {
      CGoogleMarker.MarkerBuilder builder = new CGoogleMarker.MarkerBuilder();
      this.mGoogleLocateMarker = builder.setMapMarkerModel(markerModel)
          .setBindedMapView(this.mGoogleMapView).build();
      this.mGoogleLocateMarker.add();
    } else {
      this.mGoogleLocateMarker.update(markerModel);
    }

    // Only the gotoLocate path passes true, so only the user-triggered locate moves the camera.
    if (animate) {
      this.mGoogleMapView.animateToCoordinate(gmMapLatlng);
    }
  }

  private void addMapboxLocationMarker(CTCoordinate2D coordinate, boolean animate) {
    if (PatchProxy.proxy(new Object[]{coordinate, new Byte(animate ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 43816, new Class[]{CTCoordinate2D.class, Boolean.TYPE}).isSupported) {
      return;
    }
    CtripMapMarkerModel markerModel = new CtripMapMarkerModel();

    markerModel.mMakerColorType = CtripMapMarkerModel.MarkerColorType.NORMAL;

    markerModel.mType = CtripMapMarkerModel.MarkerType.ICON;
    markerModel.mIconType = CtripMapMarkerModel.MarkerIconType.CURRENT_POS;
    markerModel.mIconStyle = CtripMapMarkerModel.MarkerIconStyle.DEFAULT;
    markerModel.mCoordinate = new CtripMapLatLng(CtripMapLatLng.getMapTypeFromString(coordinate.coordinateType.getName()),
        coordinate.latitude, coordinate.longitude);

    // Unlike the Google path, an existing Mapbox marker is removed and rebuilt with the new model
    // rather than updated.
    if (this.mMapboxMarker == null) {
      CMapboxMarker.Builder builder = new CMapboxMarker.Builder();
      this.mMapboxMarker = builder.setMapMarkerModel(markerModel)
          .setAttachedMapView(this.mMapboxMapView).build();
      this.mMapboxMarker.add();
    } else {
      this.mMapboxMarker.remove();
      this.mMapboxMarker = new CMapboxMarker.Builder().setMapMarkerModel(markerModel)
          .setAttachedMapView(this.mMapboxMapView).build();
      this.mMapboxMarker.add();
    }
    if (animate) {
      this.mMapboxMapView.animateToCoordinate(markerModel.mCoordinate);
    }
  }

  /**
   * Stops once failures exceed 1. Trace from a click: the count is 0 and the first attempt runs;
   * after a failure it is 1 and a second attempt runs; after another failure it is 2 and this
   * returns, so there are at most two attempts per click.
   */
  private void gotoLocate() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 43812, new Class[0]).isSupported) {
      return;
    }
    if (this.mLocatedFailed > 1) {// 尝试定位超过二次后，停止尝试
      return;
    }
    CTLocationManager.getInstance().startLocating(15000,
        mLocatedFailed > 0, new CTLocationListener() {
          public static ChangeQuickRedirect changeQuickRedirect;

          @Override
          public void onCoordinateSuccess(CTCoordinate2D coordinate) {
            if (PatchProxy.proxy(new Object[]{coordinate}, this, changeQuickRedirect, false, 43821, new Class[]{CTCoordinate2D.class}).isSupported) {
              return;
            }
            mLocatedFailed = 0;
            if (coordinate != null) {
              // The Google view is checked first, and each constructor sets only one of the two
              // views.
              if (mGoogleMapView != null) {
                addGoogleLocationMarker(coordinate, true);
              } else if (mMapboxMapView != null) {
                addMapboxLocationMarker(coordinate, true);
              }
            }
          }

          @Override
          public void onLocationFail(CTLocationFailType failType) {
            if (PatchProxy.proxy(new Object[]{failType}, this, changeQuickRedirect, false, 43822, new Class[]{CTLocationFailType.class}).isSupported) {
              return;
            }
            failType.ordinal();
            // Incrementing before the recursive call is what lets the guard at the top of
            // gotoLocate end the retries.
            mLocatedFailed++;
            gotoLocate();// 定位失败，继续尝试
          }

          @Override
          public void onLocationCtripCity(CTCtripCity ctripCity) {
          }

          @Override
          public void onGeoAddressSuccess(CTGeoAddress address) {
          }
        }, true);
  }

  @Override
  public void onClick(View v) {
    if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 43811, new Class[]{View.class}).isSupported) {
      return;
    }
    // With neither view set, a click does nothing.
    if (this.mGoogleMapView != null || mMapboxMapView != null) {
      this.mLocatedFailed = 0;
      gotoLocate();
    }
  }

  public void performMyLocation() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 43810, new Class[0]).isSupported) {
      return;
    }
    // onClick does not use its view argument, so null is passed.
    onClick(null);
  }

  public void remove() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 43817, new Class[0]).isSupported) {
      return;
    }
    if (mGoogleLocateMarker != null) {
      mGoogleLocateMarker.remove();
    }
    if (mMapboxMarker != null){
      mMapboxMarker.remove();
    }
  }

  public void showCurrentLocationMarkOnGoogleMap() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 43813, new Class[0]).isSupported) {
      return;
    }
    // Makes a single request without animation; a failure leaves the marker and the failure count
    // unchanged.
    if (mGoogleMapView != null) {
      CTLocationManager.getInstance().startLocating(new CTLocationListener() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void onCoordinateSuccess(CTCoordinate2D coordinate) {
          if (PatchProxy.proxy(new Object[]{coordinate}, this, changeQuickRedirect, false, 43823, new Class[]{CTCoordinate2D.class}).isSupported) {
            return;
          }
          mLocatedFailed = 0;
          // The view is checked again because the result arrives later in a callback.
          if (coordinate != null && mGoogleMapView != null) {
            addGoogleLocationMarker(coordinate, false);
          }
        }

        @Override
        public void onLocationFail(CTLocationFailType failType) {
          if (PatchProxy.proxy(new Object[]{failType}, this, changeQuickRedirect, false, 43824, new Class[]{CTLocationFailType.class}).isSupported) {
            return;
          }
          failType.ordinal();
        }

        @Override
        public void onLocationCtripCity(CTCtripCity ctripCity) {
        }

        @Override
        public void onGeoAddressSuccess(CTGeoAddress address) {
        }
      });
    }
  }

  public void showCurrentLocationMarkOnMapboxMap() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 43814, new Class[0]).isSupported) {
      return;
    }
    // Mapbox counterpart of the method above: one request, no animation, and no retry on failure.
    if (mMapboxMapView != null) {
      CTLocationManager.getInstance().startLocating(new CTLocationListener() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void onCoordinateSuccess(CTCoordinate2D coordinate) {
          if (PatchProxy.proxy(new Object[]{coordinate}, this, changeQuickRedirect, false, 43825, new Class[]{CTCoordinate2D.class}).isSupported) {
            return;
          }
          mLocatedFailed = 0;
          if (coordinate != null && mMapboxMapView != null) {
            addMapboxLocationMarker(coordinate, false);
          }
        }

        @Override
        public void onLocationFail(CTLocationFailType failType) {
          if (PatchProxy.proxy(new Object[]{failType}, this, changeQuickRedirect, false, 43826, new Class[]{CTLocationFailType.class}).isSupported) {
            return;
          }
          failType.ordinal();
        }

        @Override
        public void onLocationCtripCity(CTCtripCity ctripCity) {
        }

        @Override
        public void onGeoAddressSuccess(CTGeoAddress address) {
        }
      });
    }
  }
}
