/*
 * Bridges a React Native map annotation shown as a bare icon to a CtripMapIconMarkerView. The
 * "markerParams" map is parsed by CRNMapMarkerCardViewManager.parseMarkerParams, so icon and card
 * markers read the same keys. MarkerIconShadowNode sizes the node for Yoga by building a detached
 * icon view from the params, measuring it, and storing the result as the node's DIP width and
 * height.
 */
package com.ctrip.ibu.crnplugin.crnmap;

import android.view.View;

import com.ctrip.ibu.crnplugin.newcrnmap.util.CRNMapUtil;
import com.facebook.react.bridge.Dynamic;
import com.facebook.react.bridge.DynamicFromMap;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableNativeMap;
import com.facebook.react.uimanager.LayoutShadowNode;
import com.facebook.react.uimanager.PixelUtil;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.ViewGroupManager;
import com.facebook.react.uimanager.annotations.ReactProp;
import com.facebook.react.views.view.MeasureUtil;
import com.facebook.yoga.YogaMeasureFunction;
import com.facebook.yoga.YogaMeasureMode;
import com.facebook.yoga.YogaMeasureOutput;
import com.facebook.yoga.YogaNode;

import ctrip.android.map.CtripMapIconMarkerView;
import ctrip.android.map.CtripMapMarkerModel;

/**
 * 地图marker - 纯Icon样式
 */

public class CRNMapMarkerIconViewManager extends ViewGroupManager {

    /**
     * Set on each view creation and passed to the shared parser on every prop update, so it holds
     * the most recently created view's context.
     */
    private ThemedReactContext mThemedContext;

    @Override
    public String getName() {
        // This is the name the JS side must use to reach this component.
        return "CRNMapAnnotationIconView";
    }

    @Override
    public LayoutShadowNode createShadowNodeInstance() {
        return createLayoutShadowNode();
    }

    @Override
    public View createViewInstance(ThemedReactContext reactContext) {
        return createIconMarkerView(reactContext);
    }

    /**
     * Null params or a null view are ignored, so the marker keeps whatever it last displayed.
     */
    @ReactProp(name = "markerParams")
    public void setMarkerParams(CtripMapIconMarkerView markerView, ReadableMap markerParams) {
        if (markerView != null && markerParams != null) {
            CtripMapMarkerModel marker = CRNMapMarkerCardViewManager.parseMarkerParams(mThemedContext, markerParams);
            markerView.createOrUpdateMarker(marker);
        }
    }

    public LayoutShadowNode createLayoutShadowNode() {
        return new MarkerIconShadowNode();
    }

    /**
     * Must name the same class that createLayoutShadowNode builds, so that shadow-node props such
     * as markerParams reach it.
     */
    @Override
    public Class getShadowNodeClass() {
        return MarkerIconShadowNode.class;
    }

    public CtripMapIconMarkerView createIconMarkerView(ThemedReactContext reactContext) {
        mThemedContext = reactContext;
        CRNMapUtil.logCRNMapModuleCall(this);
        return new CtripMapIconMarkerView(reactContext);
    }

    /**
     * Same measuring scheme as the card shadow node. Yoga's constraints are cached in measure and
     * reused whenever params change.
     */
    public static class MarkerIconShadowNode extends SizeReportingShadowNode implements YogaMeasureFunction {
        private YogaMeasureMode markerHeightMode;
        private YogaMeasureMode markerWidthMode;
        private float markerHeight;
        private float markerWidth;
        private ReadableMap iconMarkerParams;

        private MarkerIconShadowNode() {
            setMeasureFunction(this);
        }

        /**
         * Builds a new detached icon view on every call and measures it under the cached
         * constraints, mapped to MeasureSpecs by MeasureUtil. It then sets the node's style height
         * and width to the result converted from pixels to DIP. At density 3, for example, 96 px
         * becomes 32.
         */
        private CtripMapIconMarkerView measureCardMarker() {
            CtripMapIconMarkerView iconMarkerView = new CtripMapIconMarkerView(getThemedContext());
            iconMarkerView.createOrUpdateMarker(CRNMapMarkerCardViewManager.parseMarkerParams(getThemedContext(), iconMarkerParams));
            int widthSpec = MeasureUtil.getMeasureSpec(markerWidth, markerWidthMode);
            int heightSpec = MeasureUtil.getMeasureSpec(markerHeight, markerHeightMode);
            iconMarkerView.measure(widthSpec, heightSpec);
            WritableNativeMap heightMap = new WritableNativeMap();
            heightMap.putDouble("height", PixelUtil.toDIPFromPixel(iconMarkerView.getMeasuredHeight()));
            setHeight(DynamicFromMap.create(heightMap, "height"));
            WritableNativeMap widthMap = new WritableNativeMap();
            widthMap.putDouble("width", PixelUtil.toDIPFromPixel(iconMarkerView.getMeasuredWidth()));
            setWidth(DynamicFromMap.create(widthMap, "width"));
            return iconMarkerView;
        }

        /**
         * Returns 0 by 0 until params arrive. After that it returns the size the view itself
         * measured.
         */
        @Override
        public long measure(YogaNode node, float width, YogaMeasureMode widthMode, float height, YogaMeasureMode heightMode) {
            this.markerHeightMode = heightMode;
            this.markerWidthMode = widthMode;
            this.markerHeight = height;
            this.markerWidth = width;
            if (iconMarkerParams == null) {
                return YogaMeasureOutput.make(0, 0);
            } else {
                CtripMapIconMarkerView markerView = measureCardMarker();
                return YogaMeasureOutput.make(markerView.getMeasuredWidth(), markerView.getMeasuredHeight());
            }
        }

        /**
         * Dirtying the Yoga node forces a re-measure when new local data arrives.
         */
        @Override
        public void setLocalData(Object data) {
            super.setLocalData(data);
            dirty();
        }

        /**
         * Re-measures at once only if measure has already run and cached its modes
         * (markerHeightMode is non-null). Either way the node is marked updated so layout runs
         * again.
         */
        @ReactProp(name = "markerParams")
        public void setMarkerParams(ReadableMap markerParams) {
            iconMarkerParams = markerParams;
            if (markerHeightMode != null) {
                measureCardMarker();
            }
            markUpdated();
        }

        /**
         * Margin and padding changes are marked updated so the next layout pass applies them.
         */
        @Override
        public void setMargins(int spacingType, Dynamic margin) {
            super.setMargins(spacingType, margin);
            markUpdated();
        }

        @Override
        public void setPaddings(int spacingType, Dynamic padding) {
            super.setPaddings(spacingType, padding);
            markUpdated();
        }
    }
}
