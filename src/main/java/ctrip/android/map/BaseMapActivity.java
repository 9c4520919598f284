/*
 * Activity that takes map settings as JSON from the "map_params" intent extra, builds a CMapView
 * centred on the first annotation and, once the view reports it has loaded, places the annotation
 * markers, optional action items and a navigation button. onCreate must run first: it parses
 * params and passes this activity to initMap as the load callback, which is what later triggers
 * onMapLoaded. State passes between callbacks through fields: params is written in onCreate and
 * read in onMapLoaded, and desPlace is written in onMapLoaded and read when the navigation button
 * is clicked. The centre and zoom change callbacks do nothing.
 */
package ctrip.android.map;

import android.app.Activity;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;

import ctrip.android.basebusiness.utils.CtripStatusBarUtil;
import ctrip.android.map.model.MapParams;
import ctrip.android.map.navigation.CTMapNavigationManager;
import ctrip.android.map.navigation.model.CTMapNavigationLatLng;
import ctrip.android.map.navigation.model.CTMapNavigationModel;
import ctrip.foundation.util.JsonUtils;
import ctrip.geo.convert.GeoType;

public class BaseMapActivity extends Activity implements CMapView.OnMapLoadedCallBack, CMapView.OnMapCenterChange, CMapView.OnMapZoomChange {
    /**
     * Robust redirect slot that every PatchProxy.proxy call in this class passes along.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Created in onCreate only when params parsed, so it stays null if the JSON extra was missing
     * or invalid.
     */
    private CMapView mapView;

    /**
     * Stays null when parsing fails; every later use checks it first.
     */
    private MapParams params;

    private FrameLayout mContainer;

    /**
     * Navigation target taken from the first annotation in onMapLoaded; it stays null until then,
     * and the navigate button does nothing while it is null.
     */
    private NavigationData desPlace;

    /**
     * Returns null for a null coordinate; otherwise copies the type string, latitude and longitude
     * into the navigation model.
     */
    private static CTMapNavigationLatLng createNavigationLatLng(MapParams.Coordinate coordinate) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{coordinate}, null, changeQuickRedirect, true, 43805, new Class[]{MapParams.Coordinate.class});
        // When a Robust patch handles this method, its result is returned and the body below is
        // skipped; the same guard opens each method in this file.
        if (proxy.isSupported) {
            return (CTMapNavigationLatLng) proxy.result;
        }
        if (coordinate == null) {
            return null;
        }
        return new CTMapNavigationLatLng(coordinate.getType(), coordinate.getLatitude(), coordinate.getLongitude());
    }

    /**
     * Maps an annotation to a marker model without a coordinate, which callers set themselves; a
     * null annotation yields null.
     */
    private CtripMapMarkerModel getMarkerModelFromAnnotation(MapParams.Annotation annotation) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{annotation}, this, changeQuickRedirect, false, 43806, new Class[]{MapParams.Annotation.class});
        if (proxy.isSupported) {
            return (CtripMapMarkerModel) proxy.result;
        }
        if (annotation != null) {
            CtripMapMarkerModel mapMarkerModel = new CtripMapMarkerModel();
            // Only the exact type "icon" gives ICON; any other value, null included, gives CARD,
            // and the constant-first equals avoids a NullPointerException.
            mapMarkerModel.mType = "icon".equals(annotation.getType()) ? CtripMapMarkerModel.MarkerType.ICON : CtripMapMarkerModel.MarkerType.CARD;
            mapMarkerModel.mCardType = annotation.getCardtype();
            mapMarkerModel.mIconType = annotation.getIcontype();
            mapMarkerModel.mIconStyle = annotation.getIconstyle();
            mapMarkerModel.mTitle = annotation.getTitle();
            mapMarkerModel.mSubTitle = annotation.getSubtitle();
            return mapMarkerModel;
        }
        return null;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 43803, new Class[]{Bundle.class}).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        CtripStatusBarUtil.setTransparentForWindow(this);
        setContentView(R.layout.activity_ctrip_map_sky);

        String paramJson = getIntent().getStringExtra("map_params");
        // A parse failure is only printed, leaving params null, so the screen shows the bare
        // layout with no map view and no close handler.
        try {
            params = JsonUtils.parse(paramJson, MapParams.class);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (params != null) {
            MapParams.Annotation mainAnnotation = null;
            // The first annotation counts as the main one: it sets the initial centre here and
            // becomes the navigation destination in onMapLoaded.
            if (params.getAnnotationlist() != null && !params.getAnnotationlist().isEmpty()) {
                mainAnnotation = params.getAnnotationlist().get(0);
            }

            mContainer = findViewById(R.ViewIds.ctrip_map_container);
            mapView = new CMapView(this);

            // The business type is registered before initMap runs.
            CMapView.registerBizType(params.getBizType());
            CMapProps mapProps = new CMapProps();
            CtripMapLatLng location = new CtripMapLatLng();
            if (mainAnnotation != null && mainAnnotation.getCoordinate() != null) {
                location.setLatLng(mainAnnotation.getCoordinate().getLatitude(), mainAnnotation.getCoordinate().getLongitude());
                // Type strings are compared exactly and case-sensitively; any other value leaves
                // CtripMapLatLng's default coordinate type in place.
                if ("WGS84".equals(mainAnnotation.getCoordinate().getType())) {
                    location.setCoordinateType(GeoType.WGS84);
                } else if ("GCJ02".equals(mainAnnotation.getCoordinate().getType())) {
                    location.setCoordinateType(GeoType.GCJ02);
                } else if ("BD09".equals(mainAnnotation.getCoordinate().getType())) {
                    location.setCoordinateType(GeoType.BD09);
                }
                mapProps.setMapLatLng(location);
            }
            // The map fills the container.
            mContainer.addView(mapView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

            double defaultZoomLevel = 8.0;
            // -1 means no zoom was supplied: an initZoomLevel of 15 is used as is, while -1 falls
            // back to 8.0.
            mapProps.setInitalZoomLevel((params.getInitZoomLevel() != -1) ? params.getInitZoomLevel() : defaultZoomLevel);
            // Passing this as the load callback is what later leads to onMapLoaded.
            mapView.initMap(mapProps, savedInstanceState, this);
            mapView.setOnMapCenterChange(this);
            mapView.setOnMapZoomChange(this);
            // The map's close button finishes the activity.
            mapView.setCloseMapClickListener(new CMapView.OnCloseMapClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onCloseMap() {
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 43808, new Class[0]).isSupported) {
                        return;
                    }
                    finish();
                }
            });
        }
    }

    @Override
    public void onMapLoaded(boolean hasData) {
        if (PatchProxy.proxy(new Object[]{Byte.valueOf(hasData ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 43804, new Class[]{Boolean.TYPE}).isSupported) {
            return;
        }
        // Keyed by annotation index, this holds only ICON markers added directly, so a later CARD
        // can find the marker its callout points at.
        SparseArray<CMapMarker> markers = new SparseArray<>();
        if (params != null && params.getAnnotationlist() != null) {
            int size = params.getAnnotationlist().size();
            for (int i = 0; i < size; i++) {
                // Index 0 becomes the navigation destination even when its coordinate is null.
                if (i == 0) {
                    MapParams.Annotation mainAnnotation = params.getAnnotationlist().get(0);
                    desPlace = new NavigationData();
                    desPlace.setName(mainAnnotation.getTitle());
                    desPlace.setCoordinate(mainAnnotation.getCoordinate());
                }

                MapParams.Annotation annotation = params.getAnnotationlist().get(i);
                CtripMapMarkerModel mapMarkerModel = getMarkerModelFromAnnotation(annotation);
                if (annotation.getCoordinate() != null) {
                    if (mapMarkerModel.mType == CtripMapMarkerModel.MarkerType.CARD &&
                            (annotation.getCalloutOnIndex() < size && annotation.getCalloutOnIndex() != -1)
                            && params.getAnnotationlist().get(annotation.getCalloutOnIndex()).getCoordinate() != null
                    ) {
                        MapParams.Annotation toAnnotation = params.getAnnotationlist().get(annotation.getCalloutOnIndex());
                        CtripMapMarkerModel toMapMarkerModel = getMarkerModelFromAnnotation(toAnnotation);
                        CtripMapLatLng toCoordinate = new CtripMapLatLng();
                        toCoordinate.setLatLng(toAnnotation.getCoordinate().getLatitude(), toAnnotation.getCoordinate().getLongitude());
                        // The target's own model gets its coordinate here, while the bubble model
                        // keeps none.
                        toMapMarkerModel.mCoordinate = toCoordinate;
                        if (!toAnnotation.hasAdded()) {
                            mapView.addMarkerWithBubble(toMapMarkerModel, mapMarkerModel).showBubble();
                            toAnnotation.setHasAdded(true);
                        } else {
                            // This finds nothing when the target was added through
                            // addMarkerWithBubble or was not an ICON, and in that case the bubble
                            // is dropped.
                            CMapMarker marker = markers.get(annotation.getCalloutOnIndex());
                            if (marker != null) {
                                marker.setBubble(new CMapMarker(mapMarkerModel, null));
                                mapView.updateMarker(marker);
                                marker.showBubble();
                            }
                        }
                    } else {
                        if (!annotation.hasAdded()) {
                            CtripMapLatLng coordinate = new CtripMapLatLng();
                            coordinate.setLatLng(annotation.getCoordinate().getLatitude(), annotation.getCoordinate().getLongitude());
                            // A plain marker is placed at the annotation's own coordinate.
                            mapMarkerModel.mCoordinate = coordinate;
                            CMapMarker marker = mapView.addMarker(mapMarkerModel);
                            annotation.setHasAdded(true);
                            if (mapMarkerModel.mType == CtripMapMarkerModel.MarkerType.ICON) {
                                markers.put(i, marker);
                            }
                        }
                    }
                }
            }
        }

        if (params != null && params.getMapActionItem() != null) {
            mapView.showActionItems(params.getMapActionItem());
        }

        if (params != null && params.getNavigate() != null) {
            MapParams.Navigate navigate = params.getNavigate();
            // The button is shown only when show is exactly "yes"; the mode string is passed on
            // unchanged.
            final boolean isShowNavigate = "yes".equals(navigate.getShow());
            final String navigationType = navigate.getMode();
            if (isShowNavigate) {
                mapView.showNavigation();
                // desPlace is read when the button is clicked, not when the listener is set.
                mapView.setNavigationClickListener(new CMapView.OnNavigationClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onNavigate() {
                        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 43809, new Class[0]).isSupported) {
                            return;
                        }
                        if (desPlace != null) {
                            CTMapNavigationModel model = new CTMapNavigationModel();
                            model.setToLatLng(createNavigationLatLng(desPlace.getCoordinate()));
                            model.setToAddressTitle(desPlace.getName());
                            model.setNavigateMode(navigationType);
                            // The route starts at the user's current location, so no start point
                            // is set.
                            model.setNavigateFromUserLocation(true);
                            CTMapNavigationManager.popMapNavigationDialog(BaseMapActivity.this, model, null);
                        }
                    }
                });
            }
        }

    }

    @Override
    public void onMapCenterChange(CtripMapLatLng gmMapLatlng) {
    }

    @Override
    public void onMapZoomChange(double zoomLevel) {
    }

    /**
     * Holder for the navigation destination; in this class only the name and coordinate are ever
     * set.
     */
    public static class NavigationData {
        public static ChangeQuickRedirect changeQuickRedirect;
        private String address;
        private int cityId;
        private MapParams.Coordinate coordinate;
        private String name;

        public String getAddress() {
            return address;
        }

        public int getCityId() {
            return cityId;
        }

        public MapParams.Coordinate getCoordinate() {
            return coordinate;
        }

        public String getName() {
            return name;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setCityId(int cityId) {
            this.cityId = cityId;
        }

        public void setCoordinate(MapParams.Coordinate coordinate) {
            this.coordinate = coordinate;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

}
