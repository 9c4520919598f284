/*
 * A Mapbox-backed map marker that attaches itself to a CMapboxMapView and asks that view to add,
 * remove, relayer or restyle it. add checks that a view, params model and coordinate exist, may
 * log an o_map_show metric on the view's first add, then registers the marker and marks it
 * showing. Bubbles are themselves CMapboxMarkers: showBubble adds the bubble and lifts this
 * marker's layer, and hideBubble removes the bubble from the view. Instances come only from
 * Builder, because the constructor is private.
 */
package ctrip.android.map.mapbox;

import android.os.Bundle;
import android.widget.Toast;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import ctrip.android.basebusiness.env.Env;
import ctrip.android.location.CTCoordinate2D;
import ctrip.android.location.CTLocationUtil;
import ctrip.android.map.CMapMarker;
import ctrip.android.map.CMapMarkerCallback;
import ctrip.android.map.CMapMarkerUnSelectedCallback;
import ctrip.android.map.CtripMapMarkerModel;
import ctrip.foundation.util.StringUtil;
import ctrip.foundation.util.UBTLogUtil;

import java.util.HashMap;

public class CMapboxMarker extends CMapMarker {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Layer levels run from LOW at 1 up to TOP at 15; showBubble lifts a marker to HIGH.
     */
    public static final float LAYER_LEVEL_HIGH = 10.0f;
    public static final float LAYER_LEVEL_LOW = 1.0f;
    public static final float LAYER_LEVEL_NORMAL = 5.0f;
    public static final float LAYER_LEVEL_TOP = 15.0f;
    public static final String MARKER_ID = "marker_id";
    public String imageIdentify;
    private CMapboxMapView mAttachedMapView;
    public boolean mDraggable;

    private boolean checkMarkerParamValid() {
        return (this.mAttachedMapView == null || this.mParamsModel == null || this.mParamsModel.mCoordinate == null) ? false : true;
    }

    public void add() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 44426, new Class[0]).isSupported && checkMarkerParamValid()) {
            // The first-add flag lives on the view, and every path through this block clears it,
            // so the metric is tried only on the view's first add.
            if (this.mAttachedMapView.isFirstAddMarker()) {
                if (StringUtil.isEmpty(this.mAttachedMapView.getBizType())) {
                    // An empty bizType skips the metric; test builds only show a toast as a hint.
                    if (Env.isTestEnv()) {
                        Toast.makeText(this.mAttachedMapView.getContext(), "bizType is empty", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    HashMap hashMap = new HashMap();
                    hashMap.put("bizType", this.mAttachedMapView.getBizType());
                    hashMap.put("mapprovider", "Mapbox");
                    hashMap.put("app", "trip");
                    // On the view's first add, a traceOnly marker is only counted and returns
                    // before addMarker, so it is not shown and mIsShowing stays unchanged; on
                    // later adds it is added like any other marker.
                    if (this.mParamsModel.traceOnly) {
                        UBTLogUtil.logMetric("o_map_show", 1, hashMap);
                        this.mAttachedMapView.setFirstAddMarker(false);
                        return;
                    } else if (this.mParamsModel.mCoordinate != null) {
                        // Tags the metric mainland or overseas from the marker coordinate, which
                        // CTCoordinate2D takes longitude first.
                        hashMap.put("type", CTLocationUtil.isMainlandLocation(new CTCoordinate2D(this.mParamsModel.mCoordinate.getLongitude(), this.mParamsModel.mCoordinate.getLatitude())) ? "mainland" : "overseas");
                        UBTLogUtil.logMetric("o_map_show", 1, hashMap);
                    }
                }
            }
            // Clearing the flag here also covers the cases where no metric was logged, such as an
            // empty bizType, so later adds do not try again.
            this.mAttachedMapView.setFirstAddMarker(false);
            this.mAttachedMapView.addMarker(this);
            this.mIsShowing = true;
        }
    }

    @Override // ctrip.android.map.CMapMarker
    public void hideBubble() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 44430, new Class[0]).isSupported) {
            super.hideBubble();
            // Only a bubble that is a CMapboxMarker is added to the map by showBubble, so only
            // such a bubble is removed from the view here.
            if (getBubble() != null && (getBubble() instanceof CMapboxMarker)) {
                this.mAttachedMapView.removeMarker(getBubble());
            }
        }
    }

    @Override // ctrip.android.map.CMapMarker
    public void remove() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 44427, new Class[0]).isSupported) {
            if (this.mAttachedMapView != null) {
                // A marker never attached to a view is left as it is; otherwise it is flagged
                // hidden before the view drops it.
                this.mIsShowing = false;
                this.mAttachedMapView.removeMarker(this);
            }
        }
    }

    @Override // ctrip.android.map.CMapMarker
    public void showBubble() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 44429, new Class[0]).isSupported) {
            super.showBubble();
            // The bubble is flagged isBubble and added through its own add, which needs its own
            // view, params and coordinate; this marker is then lifted to LAYER_LEVEL_HIGH.
            if (getBubble() instanceof CMapboxMarker) {
                getBubble().isBubble = true;
                ((CMapboxMarker) getBubble()).add();
                this.mAttachedMapView.updateMarkerLayerLevel(this, LAYER_LEVEL_HIGH);
            }
        }
    }

    @Override // ctrip.android.map.CMapMarker
    public void updateSelectedStatus(boolean isSelected) {
        // The boolean reaches the patch proxy boxed as a Byte of 1 or 0; a marker without a params
        // model ignores the call.
        if (PatchProxy.proxy(new Object[]{new Byte(isSelected ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 44428, new Class[]{boolean.class}).isSupported || this.mParamsModel == null) {
            return;
        }
        this.mParamsModel.isSelected = isSelected;
        this.mAttachedMapView.updateMarkerSelectedStatus(this);
    }

    private CMapboxMarker(CMapboxMapView cMapboxMapView, CtripMapMarkerModel ctripMapMarkerModel, CMapMarkerCallback<CMapboxMarker> cMapMarkerCallback, CMapMarkerUnSelectedCallback<CMapboxMarker> cMapMarkerUnSelectedCallback, Bundle bundle, boolean draggable) {
        super(ctripMapMarkerModel, cMapMarkerCallback, bundle);
        this.mAttachedMapView = cMapboxMapView;
        this.mMapMarkerUnSelectedCallback = cMapMarkerUnSelectedCallback;
        this.mDraggable = draggable;
        bindMapView(cMapboxMapView);
    }

    public static class Builder {
        public static ChangeQuickRedirect changeQuickRedirect;
        private CMapboxMapView attachedMapView;
        private boolean draggable;
        private Bundle extraInfo;
        private CtripMapMarkerModel mapMarkerModel;
        private CMapMarkerCallback<CMapboxMarker> markercallback;
        private CMapMarkerUnSelectedCallback<CMapboxMarker> unSelectedCallback;

        /**
         * Unset fields default to null or false, so a marker built without setAttachedMapView or a
         * model fails checkMarkerParamValid, and add then does nothing.
         */
        public CMapboxMarker build() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 44431, new Class[0]);
            if (result.isSupported) {
                return (CMapboxMarker) result.result;
            }
            return new CMapboxMarker(this.attachedMapView, this.mapMarkerModel, this.markercallback, this.unSelectedCallback, this.extraInfo, this.draggable);
        }

        public Builder setAttachedMapView(CMapboxMapView cMapboxMapView) {
            this.attachedMapView = cMapboxMapView;
            return this;
        }

        /**
         * Returns void, unlike the other setters, so it cannot be chained and must be called as
         * its own statement.
         */
        public void setDraggable(boolean draggable) {
            this.draggable = draggable;
        }

        public Builder setExtraInfo(Bundle bundle) {
            this.extraInfo = bundle;
            return this;
        }

        public Builder setMapMarkerModel(CtripMapMarkerModel ctripMapMarkerModel) {
            this.mapMarkerModel = ctripMapMarkerModel;
            return this;
        }

        public Builder setMarkercallback(CMapMarkerCallback<CMapboxMarker> cMapMarkerCallback) {
            this.markercallback = cMapMarkerCallback;
            return this;
        }

        public Builder setUnSelectedCallback(CMapMarkerUnSelectedCallback<CMapboxMarker> cMapMarkerUnSelectedCallback) {
            this.unSelectedCallback = cMapMarkerUnSelectedCallback;
            return this;
        }
    }
}
