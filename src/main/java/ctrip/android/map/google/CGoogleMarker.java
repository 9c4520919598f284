/*
 * Represents one marker on a web-based Google map. Each state change renders the marker's icon to
 * a bitmap, encodes it as a PNG data URI, and sends it as JSON to JavaScript functions such as
 * addMarker and updateMarker, run through the bound CGoogleMapView. The JSON also carries the
 * marker's position, size, anchor and z-index. Most operations need both the bound view and the
 * marker key, and do nothing once destory has cleared the view. An attached bubble marker is added
 * and removed with this marker and takes its anchor height from this marker's icon. The un-rotated
 * icon can be kept so a rotated copy is rebuilt later.
 */
package ctrip.android.map.google;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import ctrip.android.basebusiness.env.Env;
import ctrip.android.basebusiness.utils.Tick;
import ctrip.android.location.CTCoordinate2D;
import ctrip.android.location.CTLocationUtil;
import ctrip.android.map.CMapMarker;
import ctrip.android.map.CMapMarkerCallback;
import ctrip.android.map.CtripMapLatLng;
import ctrip.android.map.CtripMapMarkerModel;
import ctrip.android.map.google.model.CGoogleSimpleCoordinate;
import ctrip.android.map.util.BitmapDescriptor;
import ctrip.android.map.util.SimpleBitmapLruCache;
import ctrip.foundation.util.BitmapUtil;
import ctrip.foundation.util.LogUtil;
import ctrip.foundation.util.StringUtil;
import ctrip.foundation.util.UBTLogUtil;

import java.io.Serializable;
import java.util.HashMap;

public class CGoogleMarker extends CMapMarker {
    /**
     * Robust patch hook: each method below first asks PatchProxy whether a patch handles the call,
     * and if so returns at once, with the patch's result where there is one.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Map view that runs this marker's JavaScript and tracks its marker set. It is set by the
     * constructor or setBindedView and set to null by destory.
     */
    private CGoogleMapView mBindedView;
    private String mInfoContent;
    private Object object;

    /**
     * Icon bitmap before any rotation. It is stored only when the model is updateAble, and
     * createIconDataWidthRotate returns null until it is set.
     */
    private Bitmap mSourceBitmap;

    @Override
    public void updateMarkerWithCallout(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 44267, new Class[]{View.class}).isSupported) {
            return;
        }
        if (view == null) return;
        // Renders the given callout view in place of the model's markerView. If rendering fails,
        // no JavaScript is sent, but the map view is still told about the update.
        MapMarkerParams params = createGoogleMarkerParams(view);
        if (params != null) {
            String param = JSON.toJSONString(params);
            mBindedView.executeJS("updateMarker(" + param + ");");
        }
        mBindedView.updateMarker(this);
    }

    @Override
    public void hideCustaomCallout() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 44270, new Class[0]).isSupported) {
            return;
        }
        // Re-renders from the current model, which draws the model's own markerView (or the
        // default icon) again in place of the callout.
        update(mParamsModel);
    }

    @Override
    public void showBubble() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 44268, new Class[0]).isSupported) {
            return;
        }
        super.showBubble();
        // The bubble is a separate marker, so showing it means adding it to the map as well.
        if (getBubble() instanceof CGoogleMarker) {
            ((CGoogleMarker) getBubble()).add();
        }
    }

    @Override
    public void hideBubble() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 44269, new Class[0]).isSupported) {
            return;
        }
        super.hideBubble();
        if (getBubble() != null) {
            ((CGoogleMarker) getBubble()).remove();
        }
    }

    @Override
    public void updateSelectedStatus(boolean selected) {
        if (PatchProxy.proxy(new Object[]{new Byte(selected ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 44275, new Class[]{boolean.class}).isSupported) {
            return;
        }
        if (mParamsModel != null && mBindedView != null) {
            // The flag is written before update so that getAnchor, via isSelected(), can pick
            // selectedOffsetDirection instead of offsetDirection.
            mParamsModel.isSelected = selected;
            update(mParamsModel);
        }
    }

    @Override
    public void setToTop() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 44278, new Class[0]).isSupported) {
            return;
        }
        bringMarkerToFront();
    }

    @Override
    public void remove() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 44272, new Class[0]).isSupported) {
            return;
        }
        if (mBindedView != null && !TextUtils.isEmpty(mMapMarkerKey)) {
            // Removes the marker from the page and from the view's selected and marker-set
            // tracking, then clears all three showing flags. Without a view or key, nothing
            // changes.
            mBindedView.executeJS("removeMarker('" + mMapMarkerKey + "');");
            mBindedView.removeSelectedMarker(this);
            mBindedView.removeMarkerFromMarkerSet(this);
            mShowingCallout = false;
            mIsShowing = false;
            mIsBubbleShowing = false;
        }
    }

    public void add() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 44263, new Class[0]).isSupported) {
            return;
        }
        Tick.start("add");
        // Only the first marker added to a view logs the o_map_show metric. An empty bizType skips
        // the metric, with a toast in test builds only. The first-add flag is cleared on every
        // path.
        if (mBindedView != null && mParamsModel != null) {
            if (mBindedView.isFirstAddMarker()) {
                if (StringUtil.isEmpty(mBindedView.getBizType())) {
                    if (Env.isTestEnv()) {
                        Toast.makeText(mBindedView.getContext(), "bizType is empty", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    HashMap extend = new HashMap<>();
                    extend.put("bizType", mBindedView.getBizType());
                    extend.put("mapprovider", "GoogleMap");
                    extend.put("app", "trip");
                    // A traceOnly model only reports the metric and returns without drawing
                    // anything or registering the marker.
                    if (mParamsModel.traceOnly) {
                        UBTLogUtil.logMetric("o_map_show", 1, extend);
                        mBindedView.setFirstAddMarker(false);
                        return;
                    } else {
                        CtripMapLatLng coordinate = mParamsModel.mCoordinate;
                        if (coordinate != null) {
                            CTCoordinate2D coordinate2D = new CTCoordinate2D(mParamsModel.mCoordinate.getLongitude(), mParamsModel.mCoordinate.getLatitude());
                            // Classifies the marker's coordinate as mainland or overseas for the
                            // metric. It is skipped when the model has no coordinate.
                            extend.put("type", CTLocationUtil.isMainlandLocation(coordinate2D) ? "mainland" : "overseas");
                        }
                        UBTLogUtil.logMetric("o_map_show", 1, extend);
                    }
                }
            }
            mBindedView.setFirstAddMarker(false);
            // A null view lets createGoogleMarkerParams build the icon from the model's own
            // settings.
            MapMarkerParams params = null;
            if (mParamsModel != null && mParamsModel.markerView != null) {
                params = createGoogleMarkerParams(mParamsModel.markerView);
            } else {
                params = createGoogleMarkerParams(null);
            }
            if (params != null) {
                String param = JSON.toJSONString(params);
                mBindedView.executeJS("addMarker(" + param + ");");
                // A newly added marker is raised above the existing ones.
                bringMarkerToFront();
            }

            // The view registers the marker even when no params could be built, and mIsShowing
            // still becomes true.
            mBindedView.addMarker(this);
            mIsShowing = true;
            Tick.end();
        }

    }

    public void bringMarkerToFront() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 44264, new Class[0]).isSupported) {
            return;
        }
        if (mBindedView != null && !TextUtils.isEmpty(mMapMarkerKey)) {
            mBindedView.executeJS("bringMarkerToFront('" + mMapMarkerKey + "');");
        }
    }

    public void update(CtripMapMarkerModel paramsModel) {
        if (PatchProxy.proxy(new Object[]{paramsModel}, this, changeQuickRedirect, false, 44271, new Class[]{CtripMapMarkerModel.class}).isSupported) {
            return;
        }
        if (mBindedView != null && paramsModel != null) {
            // The passed model replaces the stored one before rendering, so the params built below
            // come from it.
            this.mParamsModel = paramsModel;
            MapMarkerParams params = null;
            if (paramsModel.markerView != null) {
                params = createGoogleMarkerParams(paramsModel.markerView);
            } else {
                params = createGoogleMarkerParams(null);
            }
            if (params != null) {
                String param = JSON.toJSONString(params);
                mBindedView.executeJS("updateMarker(" + param + ");");
                // The key's old entry is dropped from the view before this instance is added to
                // mMapMarkerSet, so the view holds this object for the key.
                mBindedView.removeMarker(mMapMarkerKey);
                mBindedView.mMapMarkerSet.add(this);
                bringMarkerToFront();
            }
            mBindedView.updateMarker(this);
        }
    }

    private MapMarkerParams createGoogleMarkerParams(View markerView) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{markerView}, this, changeQuickRedirect, false, 44265, new Class[]{View.class});
        if (proxyResult.isSupported) {
            return (MapMarkerParams) proxyResult.result;
        }
        int width, height;
        Bitmap bitmap;
        // Returns null without a model or coordinate, or when no bitmap can be made. Callers then
        // send no JavaScript.
        if (mParamsModel != null && mParamsModel.mCoordinate != null) {
            if (mParamsModel.canCacheBitmap && mParamsModel.mType == CtripMapMarkerModel.MarkerType.ICON && mParamsModel.mIconType != null && mParamsModel.mMarkerSize != null) {
                // The cache key joins the icon type name with the size name, so every cacheable
                // ICON marker with the same pair shares one bitmap. On a hit, markerView is not
                // rendered at all.
                String key = mParamsModel.mIconType.name() + mParamsModel.mMarkerSize.name();
                bitmap = (Bitmap) SimpleBitmapLruCache.getInstance().get(key);
                if (bitmap == null) {
                    BitmapDescriptor descriptor = createBitmapView(markerView);
                    if (descriptor == null) {
                        LogUtil.d("CMapMarker", "BitmapDescriptor is null, return null");
                        return null;
                    }
                    bitmap = descriptor.getBitmap();
                    SimpleBitmapLruCache.getInstance().put(key, bitmap);
                } else {
                    LogUtil.e("CMapMarker", "bitmap cache founded!!!");
                }
            } else {
                BitmapDescriptor descriptor = createBitmapView(markerView);
                if (descriptor == null) {
                    LogUtil.d("CMapMarker", "BitmapDescriptor is null, return null");
                    return null;
                }
                bitmap = descriptor.getBitmap();
            }
            // 保存未旋转的原始bitmap，供后续按角度重新生成icon
            if (mParamsModel.updateAble) {
                mSourceBitmap = bitmap;
            }

            // Rotation is applied after the source is saved, so mSourceBitmap stays unrotated.
            bitmap = rotateBitmapIfNeed(bitmap, mParamsModel.mIconRotate);

            width = bitmap.getWidth();
            height = bitmap.getHeight();

            // The bitmap travels to the page inline as base64 PNG data, not as a file.
            String base64 = BitmapUtil.bitmapToBase64(bitmap);
            MapMarkerParams params = new MapMarkerParams();
            params.id = mMapMarkerKey;
            params.data = "data:image/png;base64," + base64;
            CGoogleMapView.MapSizeParams sizeParams = new CGoogleMapView.MapSizeParams();
            // Pixel sizes are divided by mDensity and rounded. For example, a 90×60 px bitmap with
            // mDensity 3 is sent as 30×20.
            sizeParams.width = Math.round(width / mDensity);
            sizeParams.height = Math.round(height / mDensity);
            params.size = sizeParams;
            params.infoWindow = mInfoContent;

            CGoogleMapView.MapLatLngParams latLngParams = new CGoogleMapView.MapLatLngParams();
            // The conversion runs before the latitude and longitude are read, so the values sent
            // are the ones it produces.
            mParamsModel.mCoordinate.convertWGS84LatLng();
            latLngParams.lat = mParamsModel.mCoordinate.getLatitude();
            latLngParams.lng = mParamsModel.mCoordinate.getLongitude();
            params.coordinate = latLngParams;

            params.zIndex = mParamsModel.displayPriority;
            params.accessibilityDescription = mParamsModel.accessibilityDescription;
            // The bubble's anchor height is this icon's height, which the bubble's own mNeedAnchor
            // branch builds on.
            if (getBubble() != null && getBubble() instanceof CGoogleMarker) {
                ((CGoogleMarker) getBubble()).mAnchorY = sizeParams.height;
            }
            params.anchor = getAnchor(sizeParams);
            if (mNeedAnchor) {
                Anchor anchor = new Anchor();
                anchor.x = sizeParams.width / 2;
                // The y offset scales mAnchorY, the parent icon's height. With mAnchorY 40 and
                // height 30, the non-IBU case gives round(40·0.65−5)=21, so y=51, and the IBU case
                // gives round(40·0.75−3)=27, so y=57.
                int dp = mParamsModel.isAppTypeIBU ? Math.round(mAnchorY * 0.75f - 3f) :
                        Math.round(mAnchorY * 0.65f - 5f);
                anchor.y = dp + sizeParams.height;
                params.anchor = anchor;
                LogUtil.d("CMapMarker", "anchor y value:" + params.anchor.y);
            }
            return params;
        }
        return null;
    }

    private Anchor getAnchor(CGoogleMapView.MapSizeParams sizeParams) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{sizeParams}, this, changeQuickRedirect, false, 44266, new Class[]{CGoogleMapView.MapSizeParams.class});
        if (proxyResult.isSupported) {
            return (Anchor) proxyResult.result;
        }
        // Selected markers use selectedOffsetDirection, others offsetDirection. Any value other
        // than DOWN or CENTER means no vertical offset.
        CtripMapMarkerModel.MarkerOffsetDirection direction = isSelected() ? mParamsModel.selectedOffsetDirection : mParamsModel.offsetDirection;
        int markerOffsetY = 0;
        switch (direction) {
            case DOWN:
                markerOffsetY = sizeParams.height;
                break;
            case CENTER:
                markerOffsetY = sizeParams.height / 2;
                break;
            default:
                break;
        }
        // -19762 表示未设置 yOffset
        int yOffset = mParamsModel.yOffset != -19762 ? mParamsModel.yOffset : 0;
        Anchor anchor = new Anchor();
        anchor.x = sizeParams.width / 2;
        if (!mParamsModel.cancelDefaultOffsetY) {
            // Unless cancelDefaultOffsetY is set, 6 more units are taken off. For example, height
            // 40 with DOWN gives y = 40−(40+0+6) = −6, and CENTER gives 40−(20+0+6) = 14. Width 30
            // gives x=15.
            anchor.y = sizeParams.height - (markerOffsetY + yOffset + 6);
        } else {
            anchor.y = sizeParams.height - (markerOffsetY + yOffset);
        }
        return anchor;
    }

    public CGoogleMapView getBindedView() {
        return mBindedView;
    }

    public void setBindedView(CGoogleMapView bindedView) {
        mBindedView = bindedView;
    }

    public void hideInfoWindow() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 44277, new Class[0]).isSupported) {
            return;
        }
        if (mBindedView != null && !TextUtils.isEmpty(mMapMarkerKey)) {
            mBindedView.executeJS("hideInfoWindow('" + mMapMarkerKey + "');");
        }
    }

    public void showInfowWindow() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 44276, new Class[0]).isSupported) {
            return;
        }
        if (mBindedView != null && !TextUtils.isEmpty(mMapMarkerKey)) {
            mBindedView.executeJS("showInfoWindow('" + mMapMarkerKey + "');");
        }
    }

    public String getInfoWindowContent() {
        return mInfoContent;
    }

    public void setInfoWindowContent(String infoContent) {
        mInfoContent = infoContent;
    }

    public Object getObject() {
        return object;
    }

    public void setObject(Object object) {
        this.object = object;
    }

    public CtripMapLatLng getPosition() {
        return mParamsModel != null ? mParamsModel.mCoordinate : null;
    }

    /**
     * Same as remove, except the marker is not taken out of the view's marker set.
     */
    private void removeForDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 44273, new Class[0]).isSupported) {
            return;
        }
        if (mBindedView != null && !TextUtils.isEmpty(mMapMarkerKey)) {
            mBindedView.executeJS("removeMarker('" + mMapMarkerKey + "');");
            mBindedView.removeSelectedMarker(this);
            mShowingCallout = false;
            mIsShowing = false;
            mIsBubbleShowing = false;
        }
    }

    public void destory() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 44274, new Class[0]).isSupported) {
            return;
        }
        // After this the model and view are null, so later calls that check them do nothing.
        removeForDestroy();
        mShowingCallout = false;
        mParamsModel = null;
        if (mBindedView != null) {
            mBindedView = null;
        }
    }

    private CGoogleMarker(CGoogleMapView mapView, String infoWindowContent, CtripMapMarkerModel paramsModel, CMapMarkerCallback<CGoogleMarker> callback, Bundle extroInfo) {
        super(paramsModel, callback, extroInfo);
        mInfoContent = infoWindowContent;
        mBindedView = mapView;
        // Binding to the view goes through the superclass as well as the mBindedView field.
        bindMapView(mapView);
    }

    public CGoogleMarker() {
    }

    /**
     * 按指定角度旋转原始 bitmap，生成 icon 属性
     */
    IconPropertyModel createIconDataWidthRotate(double rotate) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Double(rotate)}, this, changeQuickRedirect, false, 44280, new Class[]{double.class});
        if (proxyResult.isSupported) {
            return (IconPropertyModel) proxyResult.result;
        }
        if (mSourceBitmap == null) {
            return null;
        }
        // Rotates the saved source, not the current icon, so repeated calls with new angles do not
        // build on each other. Size and anchor are recomputed because a rotated bitmap's bounds
        // change.
        Bitmap bitmap = rotateBitmapIfNeed(mSourceBitmap, rotate);
        if (bitmap == null) {
            return null;
        }
        CGoogleMapView.MapSizeParams size = new CGoogleMapView.MapSizeParams();
        size.width = Math.round(bitmap.getWidth() / mDensity);
        size.height = Math.round(bitmap.getHeight() / mDensity);
        IconPropertyModel propertyModel = new IconPropertyModel();
        propertyModel.size = size;
        propertyModel.data = "data:image/png;base64," + BitmapUtil.bitmapToBase64(bitmap);
        propertyModel.anchor = getAnchor(size);
        return propertyModel;
    }

    /**
     * 按角度旋转 bitmap，角度为 360 的整数倍时直接返回原图
     */
    private static Bitmap rotateBitmapIfNeed(Bitmap bitmap, double rotate) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{bitmap, new Double(rotate)}, null, changeQuickRedirect, true, 44279, new Class[]{Bitmap.class, double.class});
        if (proxyResult.isSupported) {
            return (Bitmap) proxyResult.result;
        }
        // Angles that are whole multiples of 360, including 0 and −360, return the same bitmap
        // object unchanged.
        if (rotate % 360 == 0) {
            return bitmap;
        }
        if (bitmap == null) {
            return null;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate((float) rotate);
        // The filter flag smooths the rotated pixels. The output bitmap grows to fit the rotated
        // bounds.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /**
     * 静态内部类Builder
     */
    public static class MarkerBuilder {
        public static ChangeQuickRedirect changeQuickRedirect;
        private CGoogleMapView mBindedView;
        private String mInfoWindowContent;
        private Bundle mExtraInfo;
        private CtripMapMarkerModel mParamsModel;
        private CMapMarkerCallback<CGoogleMarker> mCallback;

        public MarkerBuilder() {

        }

        public MarkerBuilder setBindedMapView(CGoogleMapView mapView) {
            this.mBindedView = mapView;
            return this;
        }

        public MarkerBuilder setInfoWindowContent(String infoWindowContent) {
            this.mInfoWindowContent = infoWindowContent;
            return this;
        }

        public MarkerBuilder setExtraInfo(Bundle extraInfo) {
            this.mExtraInfo = extraInfo;
            return this;
        }

        public MarkerBuilder setMapMarkerModel(CtripMapMarkerModel paramsModel) {
            this.mParamsModel = paramsModel;
            return this;
        }

        public MarkerBuilder setMarkerCallback(CMapMarkerCallback<CGoogleMarker> callback) {
            this.mCallback = callback;
            return this;
        }

        public CGoogleMarker build() {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 44281, new Class[0]);
            if (proxyResult.isSupported) {
                return (CGoogleMarker) proxyResult.result;
            }
            // Fields never set are passed as null to the private constructor.
            return new CGoogleMarker(mBindedView, this.mInfoWindowContent, this.mParamsModel, this.mCallback, this.mExtraInfo);
        }
    }


    /**
     * 可更新 icon 相关属性
     */
    public static class IconPropertyModel {
        public CGoogleMapView.MapSizeParams size;
        public String data;
        public Anchor anchor;
    }

    /**
     * 更新 google marker 属性 params
     */
    public static class UpdateMarkerAttributesParams implements Serializable {
        public String id;
        public Anchor anchor;
        public String data;
        public CGoogleMapView.MapSizeParams size;
        public CGoogleSimpleCoordinate coordinate;
    }

    /**
     * JSMarkerParams
     */
    public static class MapMarkerParams implements Serializable {
        public String id;
        public String data;
        public String infoWindow;
        public CGoogleMapView.MapSizeParams size;
        public CGoogleMapView.MapLatLngParams coordinate;
        public Anchor anchor;
        public int zIndex;
        public String accessibilityDescription;
    }

    public static class Anchor implements Serializable {
        public int x;
        public int y;
    }

}
