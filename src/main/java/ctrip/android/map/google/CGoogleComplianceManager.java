/*
 * Reads the "ct_google_map_config" mobile config once, at construction, and uses the parsed model
 * in two ways on a CGoogleMapView. One is a single border polyline, built from the model's
 * features, which setBorderLineVisibleByZoom draws lazily and then shows or hides as the zoom
 * crosses 9. The other is invisible 1x1 advanced markers, placed at the configured coordinates
 * that match the map language, which addMakers builds on a background thread. The two volatile
 * fields hold the polyline id and its last visibility, so drawing happens at most once and
 * visibility calls go out only on a change.
 */
package ctrip.android.map.google;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;

import ctrip.android.map.CTMapConfig;
import ctrip.android.map.google.model.CGoogleAdvancedMarkerParams;
import ctrip.android.map.google.model.CGoogleComplianceModel;
import ctrip.android.map.google.model.CGooglePolylineParams;
import ctrip.android.map.google.model.CGoogleSimpleCoordinate;
import ctrip.android.service.mobileconfig.CtripMobileConfigManager;
import ctrip.foundation.FoundationContextHolder;
import ctrip.foundation.util.BitmapUtil;
import ctrip.foundation.util.threadUtils.ThreadUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

public class CGoogleComplianceManager {
    /**
     * Stays null until a polyline is actually drawn; a non-null value both stops a second draw and
     * is the id used to toggle visibility.
     */
    private volatile String mBorderLineIdentify = null;
    private volatile boolean mLastBorderLineVisible = false;

    private final CGoogleComplianceModel mDataModel;

    private final CGoogleMapView mCGoogleMapView;

    public CGoogleComplianceManager(CGoogleMapView view){
        this.mCGoogleMapView = view;
        // May be null when the config is missing, empty or unparsable, and each reader below
        // checks for that.
        mDataModel = getGoogleComplianceModel();
    }

    // 开启配置且为中文环境时，不返回地区
    public static String convertRegion(String region,String language){
        // Both conditions must hold: for example "zh-HK" gives null when the flag is on, while
        // "en-US" or a null language returns the region unchanged.
        if(CTMapConfig.isForceNullRegionIfZH()){
            if(null != language && language.toLowerCase(Locale.US).contains("zh")){
                return null;
            }
        }
        return region;
    }

    private List<CGoogleSimpleCoordinate> getMarkersPosition(String language) {
        if (null == mDataModel) {
            return null;
        }
        //解析为具体的数据
        List<CGoogleSimpleCoordinate> markerList = new ArrayList<>();
        // An empty list is returned rather than null when the model exists but has no markers, so
        // callers can tell "no config" from "nothing to add".
        if (mDataModel.preAddMarker != null &&
                mDataModel.preAddMarker.markers != null) {
            for (CGoogleComplianceModel.MarkerItem markerItem : mDataModel.preAddMarker.markers) {
                if (markerItem.googleJSHide) {
                    continue;
                }
                if (markerItem.coordinatePoint == null) {
                    continue;
                }

                // A marker with no language list matches every language; otherwise one
                // case-insensitive substring hit is enough.
                boolean isHitLanguage = isHitLanguage(markerItem.languages, language);
                if (isHitLanguage) {
                    CGoogleComplianceModel.CoordinatePoint aMapLatLng = markerItem.coordinatePoint;
                    markerList.add(new CGoogleSimpleCoordinate(aMapLatLng.lat, aMapLatLng.lng));
                }

            }
        }
        return markerList;
    }


    private boolean isHitLanguage(List<String> languageList, String currentLanguage) {
        if (languageList == null || languageList.size() == 0) {
            return true;
        }
        if (currentLanguage == null) {
            return true;
        }
        for (String language : languageList) {
            // The match is a substring test of the current language against each listed entry, so
            // the entry "zh" matches "zh-CN" and "zh-TW" but not "en".
            if (currentLanguage.toLowerCase(Locale.US).contains(language.toLowerCase(Locale.US))) {
                return true;
            }
        }
        return false;
    }

    private List<CGoogleSimpleCoordinate> getChinaNKBorderPoint() {
        try {
            if (null != mDataModel) {
                if (null == mDataModel.features) {
                    return null;
                }
                List<CGoogleSimpleCoordinate> borderLineList = new ArrayList<>();
                for (CGoogleComplianceModel.Feature feature : mDataModel.features) {
                    if (feature.googleJSHide) {
                        continue;
                    }
                    // Coordinates are nested as polygons, rings, and then [lng, lat] pairs, with
                    // longitude first, hence index 1 for lat and 0 for lng; every ring of every
                    // visible feature is flattened into one point list, in order.
                    for (List<List<List<Double>>> list3 : feature.geometry.coordinates) {
                        for (List<List<Double>> list2 : list3) {
                            for (List<Double> list1 : list2) {
                                CGoogleSimpleCoordinate tempCoordinate = new CGoogleSimpleCoordinate();
                                tempCoordinate.lat = list1.get(1);
                                tempCoordinate.lng = list1.get(0);
                                borderLineList.add(tempCoordinate);
                            }
                        }
                    }
                }
                return borderLineList;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return null;
    }

    private static double px2dip(double pxValue) {
        final float scale = FoundationContextHolder.getContext().getResources().getDisplayMetrics().density;
        // Converts physical pixels to density-independent units; at density 3.0, 1 px becomes
        // about 0.333.
        return pxValue / (scale);
    }


    private static String createImageSizeHtml(double width, double height) {
        return " width=" + width + " height=" + height + " ";
    }

    private CGoogleAdvancedMarkerParams createMarkerParams(CGoogleSimpleCoordinate coordinate) {
        // A fully transparent 1x1 image makes each marker occupy a map position without drawing
        // anything visible.
        Bitmap emptyBitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
        emptyBitmap.eraseColor(Color.TRANSPARENT);

        double widthValue = px2dip(emptyBitmap.getWidth());
        double heightValue = px2dip(emptyBitmap.getHeight());
        String bitmapBase64 = BitmapUtil.bitmapToBase64(emptyBitmap);

        CGoogleAdvancedMarkerParams params = new CGoogleAdvancedMarkerParams();
        // The random UUID gives each marker a distinct id even when two markers share a
        // coordinate.
        params.identify = "marker_" + UUID.randomUUID().toString();
        params.coordinate = coordinate;
        StringBuilder sb = new StringBuilder();
        sb.append("<img src=");
        // The bitmap is embedded as a base64 PNG data URI inside an img tag whose size is in dip,
        // while markerWidth and markerHeight below keep the raw pixel size.
        sb.append("'data:image/png;base64," + bitmapBase64 + "'");
        sb.append(createImageSizeHtml(widthValue, heightValue));
        sb.append("/>");
        params.html = sb.toString();
        params.markerHeight = emptyBitmap.getHeight();
        params.markerWidth = emptyBitmap.getWidth();
        params.poiCollided = true;
        params.zIndex = 1;

        return params;
    }

    private void drawBorderLine() {
        // Guards against stacking duplicate polylines when the zoom falls to 9 or below
        // repeatedly.
        if (mBorderLineIdentify != null) {
            return;
        }
        List<CGoogleSimpleCoordinate> chinaBorderList = getChinaNKBorderPoint();

        // When no points are available, the id stays null, so the next visible zoom retries the
        // draw.
        if (chinaBorderList != null && chinaBorderList.size() > 0) {
            CGooglePolylineParams params = new CGooglePolylineParams();
            params.coords = chinaBorderList;
            params.strokeColor = "#333333";
            params.lineWidth = 0.5f;
            params.isDashLine = false;
            // The id is set before the draw call so that concurrent zoom callbacks see a polyline
            // as already present.
            mBorderLineIdentify = "BorderLine_" + UUID.randomUUID();
            params.identify = mBorderLineIdentify;
            params.zIndex = 0;
            mCGoogleMapView.drawPolylineWithPolylineParams(params);
            mLastBorderLineVisible = true;
        }
    }

    void setBorderLineVisibleByZoom(float zoom) {
        // The border shows at zoom 9.0 and below and is hidden above it; for example 9.5 hides it
        // and 8 shows it.
        boolean tempIsVisible = zoom <= 9.0f;
        if (mBorderLineIdentify != null) {
            // Only a change in visibility reaches the map view, so repeated zoom events at the
            // same side of 9 are ignored.
            if (mLastBorderLineVisible != tempIsVisible) {
                mCGoogleMapView.setPolyLineVisibleById(mBorderLineIdentify, tempIsVisible);
                mLastBorderLineVisible = tempIsVisible;
            }
        } else {
            // Above zoom 9 nothing is drawn at all until the user zooms back out.
            if (tempIsVisible) {
                drawBorderLine();
            }
        }
    }

    private CGoogleComplianceModel getGoogleComplianceModel() {
        try {
            CtripMobileConfigManager.CtripMobileConfigModel configModel = CtripMobileConfigManager.getMobileConfigModelByCategory("ct_google_map_config");
            if (configModel == null) {
                return null;
            }
            String text = configModel.configContent;
            if (TextUtils.isEmpty(text)) {
                return null;
            }

            // Any exception during lookup or JSON parsing is swallowed and turns into a null
            // model.
            return JSON.parseObject(text, CGoogleComplianceModel.class);
        } catch (Exception e) {
            return null;
        }
    }

    public void addMakers(final String mapLanguage) {
        // Bitmap encoding and list building run off the main thread; addAdvancedMarkers is then
        // called from that background thread.
        ThreadUtils.runOnBackgroundThread(new Runnable() {
            @Override
            public void run() {
                List<CGoogleSimpleCoordinate> googleSimpleCoordinates = getMarkersPosition(mapLanguage);
                List<CGoogleAdvancedMarkerParams> advancedMarkerParams = new ArrayList<>();

                if (googleSimpleCoordinates != null) {
                    for (CGoogleSimpleCoordinate coordinate : googleSimpleCoordinates) {
                        advancedMarkerParams.add(createMarkerParams(coordinate));
                    }
                }
                // Always called, even with an empty list when the model is null or no marker
                // matches the language.
                mCGoogleMapView.addAdvancedMarkers(advancedMarkerParams);
            }
        });
    }

}
