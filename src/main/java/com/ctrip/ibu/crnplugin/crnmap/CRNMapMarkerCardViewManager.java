/*
 * Bridges a React Native map annotation shown as a card to a CtripMapCardMarkerView, and sizes it
 * for Yoga layout. JS props arrive as a "markerParams" map, and parseMarkerParams turns that map
 * into a CtripMapMarkerModel. On the view side the model is applied to the real marker view. On
 * the layout side MarkerCardShadowNode builds a throwaway marker view from the same params,
 * measures it, and writes the result back as the node's width and height. parseMarkerParams is
 * package-visible and shared with the icon-style manager, so any key it learns to read affects
 * both marker kinds.
 */
package com.ctrip.ibu.crnplugin.crnmap;

import android.text.TextUtils;
import android.view.View;

import com.ctrip.ibu.crnplugin.newcrnmap.util.CRNMapUtil;
import com.facebook.react.bridge.Dynamic;
import com.facebook.react.bridge.DynamicFromMap;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.ReadableType;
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

import ctrip.android.map.CtripMapCardMarkerView;
import ctrip.android.map.CtripMapLatLng;
import ctrip.android.map.CtripMapMarkerModel;
import ctrip.geo.convert.GeoType;

/**
 * 地图Marker－卡片样式
 */

public class CRNMapMarkerCardViewManager extends ViewGroupManager {

    /**
     * Assigned on every createViewInstance call and then passed to parseMarkerParams for each prop
     * update, so it holds the context of the most recently created view.
     */
    ThemedReactContext mThemedContext;

    /**
     * This string must match the native component name that the JS side requires, or the view
     * cannot be found.
     */
    @Override
    public String getName() {
        return "CRNMapAnnotationCardView";
    }

    /**
     * The node built here and the class returned by getShadowNodeClass must stay the same type, or
     * props meant for the shadow node will not reach it.
     */
    @Override
    public LayoutShadowNode createShadowNodeInstance() {
        return createLayoutShadowNode();
    }

    public LayoutShadowNode createLayoutShadowNode() {
        return new MarkerCardShadowNode();
    }

    @Override
    public View createViewInstance(ThemedReactContext reactContext) {
        return createCardMarkerView(reactContext);
    }

    public CtripMapCardMarkerView createCardMarkerView(ThemedReactContext reactContext) {
        mThemedContext = reactContext;
        CRNMapUtil.logCRNMapModuleCall(this);
        return new CtripMapCardMarkerView(reactContext);
    }

    /**
     * Null params or a null view are ignored, so clearing the prop leaves the marker as it was
     * last drawn.
     */
    @ReactProp(name = "markerParams")
    public void setMarkerParams(CtripMapCardMarkerView markerView, ReadableMap markerParams) {
        if (markerParams != null && markerView != null) {
            CtripMapMarkerModel marker = parseMarkerParams(mThemedContext, markerParams);
            markerView.createOrUpdateMarker(marker);
        }
    }

    @Override
    public Class getShadowNodeClass() {
        return MarkerCardShadowNode.class;
    }

    /**
     * Lets Yoga size the card from its real content instead of from JS styles. Yoga passes the
     * available size and modes to measure, and these are cached so a later params change can
     * re-measure with the same constraints.
     */
    public static class MarkerCardShadowNode extends SizeReportingShadowNode implements YogaMeasureFunction {
        /**
         * Null until the first measure call, which setMarkerParams uses to tell whether a layout
         * pass has happened yet.
         */
        private YogaMeasureMode markerHeightMode;
        private YogaMeasureMode markerWidthMode;
        private float markerHeight;
        private float markerWidth;
        private ReadableMap cardMarkerParams;

        private MarkerCardShadowNode() {
            // Registering the measure function makes Yoga call measure for this leaf node instead
            // of treating it as zero-sized.
            setMeasureFunction(this);
        }

        /**
         * Each call builds a new detached view from the current params, measures it under the
         * cached constraints and returns it. MeasureUtil maps Yoga modes to Android MeasureSpec
         * modes (undefined to unspecified, exactly to exactly, at-most to at-most). The measured
         * pixel size is then set as the node's style height and width in DIP. For example, at
         * density 2 a measured height of 80 px becomes 40.
         */
        private CtripMapCardMarkerView measureCardMarker() {
            CtripMapCardMarkerView markerView = new CtripMapCardMarkerView(getThemedContext());
            markerView.createOrUpdateMarker(parseMarkerParams(getThemedContext(), cardMarkerParams));
            int widthSpec = MeasureUtil.getMeasureSpec(markerWidth, markerWidthMode);
            int heightSpec = MeasureUtil.getMeasureSpec(markerHeight, markerHeightMode);
            markerView.measure(widthSpec, heightSpec);
            // setHeight and setWidth take a Dynamic, so the value is wrapped in a one-entry map to
            // produce one.
            WritableNativeMap heightMap = new WritableNativeMap();
            heightMap.putDouble("height", PixelUtil.toDIPFromPixel(markerView.getMeasuredHeight()));
            setHeight(DynamicFromMap.create(heightMap, "height"));
            WritableNativeMap widthMap = new WritableNativeMap();
            widthMap.putDouble("width", PixelUtil.toDIPFromPixel(markerView.getMeasuredWidth()));
            setWidth(DynamicFromMap.create(widthMap, "width"));
            return markerView;
        }

        /**
         * Caches the constraints before measuring so setMarkerParams can reuse them. With no
         * params yet the node reports 0 by 0. Otherwise it returns the width and height that the
         * view itself measured.
         */
        @Override
        public long measure(YogaNode node, float width, YogaMeasureMode widthMode, float height, YogaMeasureMode heightMode) {
            this.markerHeightMode = heightMode;
            this.markerWidthMode = widthMode;
            this.markerHeight = height;
            this.markerWidth = width;
            if (cardMarkerParams == null) {
                return YogaMeasureOutput.make(0, 0);
            } else {
                CtripMapCardMarkerView markerView = measureCardMarker();
                return YogaMeasureOutput.make(markerView.getMeasuredWidth(), markerView.getMeasuredHeight());
            }
        }

        /**
         * Marking the Yoga node dirty makes new local data trigger a fresh measure pass.
         */
        @Override
        public void setLocalData(Object data) {
            super.setLocalData(data);
            dirty();
        }

        /**
         * Stores the params for later measure calls. If a layout pass has already supplied
         * constraints, it re-measures at once so the style size tracks the new content, and then
         * marks the node updated so layout runs again.
         */
        @ReactProp(name = "markerParams")
        public void setMarkerParams(ReadableMap markerParams) {
            cardMarkerParams = markerParams;
            if (markerHeightMode != null) {
                measureCardMarker();
            }
            markUpdated();
        }

        /**
         * Margin and padding changes are marked updated so the next layout pass picks them up.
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

    /**
     * Every key is optional, and a missing key leaves the model's default in place. Enum-like
     * strings are matched without regard to case, so "CARD" and "card" both select CARD. A string
     * that matches no option also leaves the default. The reactContext argument is not read in the
     * shown body.
     */
    static CtripMapMarkerModel parseMarkerParams(ThemedReactContext reactContext, ReadableMap markerParams) {
        CtripMapMarkerModel marker = new CtripMapMarkerModel();
        if (markerParams.hasKey("annotationType")) {
            String markerType = markerParams.getString("annotationType");
            if (!TextUtils.isEmpty(markerType)) {
                if ("icon".equalsIgnoreCase(markerType)) {
                    marker.mType = CtripMapMarkerModel.MarkerType.ICON;
                } else if ("card".equalsIgnoreCase(markerType)) {
                    marker.mType = CtripMapMarkerModel.MarkerType.CARD;
                }
            }
        }

        if (markerParams.hasKey("iconStyle")) {
            String iconStyle = markerParams.getString("iconStyle");
            if (!TextUtils.isEmpty(iconStyle)) {
                if ("default".equalsIgnoreCase(iconStyle)) {
                    marker.mIconStyle = CtripMapMarkerModel.MarkerIconStyle.DEFAULT;
                } else if ("number".equalsIgnoreCase(iconStyle)) {
                    marker.mIconStyle = CtripMapMarkerModel.MarkerIconStyle.NUMBER;
                }
            }
        }

        if (markerParams.hasKey("cardStyle")) {
            String cardStype = markerParams.getString("cardStyle");
            if (!TextUtils.isEmpty(cardStype)) {
                if ("default".equalsIgnoreCase(cardStype)) {
                    marker.mCardType = CtripMapMarkerModel.MarkerCardType.DEFAULT;
                } else if ("dest".equalsIgnoreCase(cardStype)) {
                    marker.mCardType = CtripMapMarkerModel.MarkerCardType.DESTINATION;
                } else if ("gather".equalsIgnoreCase(cardStype)) {
                    marker.mCardType = CtripMapMarkerModel.MarkerCardType.GATHERING;
                }
            }
        }

        // Unlike the keys above there is no emptiness check here, but equalsIgnoreCase returns
        // false for null, so a null value simply matches nothing.
        if (markerParams.hasKey("colorStyle")) {
            String colorStype = markerParams.getString("colorStyle");
            if ("normal".equalsIgnoreCase(colorStype))
                marker.mMakerColorType = CtripMapMarkerModel.MarkerColorType.NORMAL;
            else if ("white".equalsIgnoreCase(colorStype))
                marker.mMakerColorType = CtripMapMarkerModel.MarkerColorType.WHITE;
            else if ("highlight".equalsIgnoreCase(colorStype))
                marker.mMakerColorType = CtripMapMarkerModel.MarkerColorType.HIGHLIGHT;
            else if ("grey".equalsIgnoreCase(colorStype))
                marker.mMakerColorType = CtripMapMarkerModel.MarkerColorType.GREY;
        }

        // "currentPoi", "start" and "end" map to POI, START_POS and DEST_POS. Comparison ignores
        // case, so "citycenter" also selects CITY_CENTER.
        if (markerParams.hasKey("iconType")) {
            String iconType = markerParams.getString("iconType");
            if ("hotel".equalsIgnoreCase(iconType))
                marker.mIconType = CtripMapMarkerModel.MarkerIconType.HOTEL;
            else if ("shopping".equalsIgnoreCase(iconType))
                marker.mIconType = CtripMapMarkerModel.MarkerIconType.SHOPPING;
            else if ("play".equalsIgnoreCase(iconType))
                marker.mIconType = CtripMapMarkerModel.MarkerIconType.PLAY;
            else if ("scenic".equalsIgnoreCase(iconType))
                marker.mIconType = CtripMapMarkerModel.MarkerIconType.SCENIC;
            else if ("food".equalsIgnoreCase(iconType))
                marker.mIconType = CtripMapMarkerModel.MarkerIconType.FOOD;
            else if ("traffic".equalsIgnoreCase(iconType))
                marker.mIconType = CtripMapMarkerModel.MarkerIconType.TRAFFIC;
            else if ("cityCenter".equalsIgnoreCase(iconType))
                marker.mIconType = CtripMapMarkerModel.MarkerIconType.CITY_CENTER;
            else if ("currentPoi".equalsIgnoreCase(iconType))
                marker.mIconType = CtripMapMarkerModel.MarkerIconType.POI;
            else if ("start".equalsIgnoreCase(iconType))
                marker.mIconType = CtripMapMarkerModel.MarkerIconType.START_POS;
            else if ("end".equalsIgnoreCase(iconType))
                marker.mIconType = CtripMapMarkerModel.MarkerIconType.DEST_POS;
            else if ("minsu".equalsIgnoreCase(iconType))
                marker.mIconType = CtripMapMarkerModel.MarkerIconType.MINSU;
        }

        // A missing latitude or longitude falls back to 0, so {latitude: 31.2} yields (31.2, 0).
        // The point is always tagged as BD09, whatever system the JS side used. If the coordinate
        // map itself is null, no coordinate is set.
        if (markerParams.hasKey("coordinate")) {
            ReadableMap coordinate = markerParams.getMap("coordinate");
            double latitude = 0;
            double longitude = 0;
            if (coordinate != null) {
                if (coordinate.hasKey("latitude")) {
                    latitude = coordinate.getDouble("latitude");
                }
                if (coordinate.hasKey("longitude")) {
                    longitude = coordinate.getDouble("longitude");
                }
                CtripMapLatLng latLng = new CtripMapLatLng();
                latLng.setCoordinateType(GeoType.BD09);
                latLng.setLatitude(latitude);
                latLng.setLongitude(longitude);
                marker.mCoordinate = latLng;
            }
        }

        // Only icon values that arrive as strings are accepted. Any other type, such as a null or
        // an object, is skipped rather than read with getString.
        if (markerParams.hasKey("titleIcon") && (markerParams.getType("titleIcon") == ReadableType.String)) {
            String titleImg = markerParams.getString("titleIcon");
            marker.mTitleIcon = titleImg;
        }

        if (markerParams.hasKey("title")) {
            String title = markerParams.getString("title");
            marker.mTitle = title;
        }

        if (markerParams.hasKey("subtitle")) {
            String subtitle = markerParams.getString("subtitle");
            marker.mSubTitle = subtitle;
        }

        if (markerParams.hasKey("comment")) {
            String comment = markerParams.getString("comment");
            marker.mTag = comment;
        }

        if (markerParams.hasKey("tagIcon1") && (markerParams.getType("tagIcon1") == ReadableType.String)) {
            String tagIconImg = markerParams.getString("tagIcon1");
            marker.mTagIcon1 = tagIconImg;
        }

        if (markerParams.hasKey("tagIcon2") && (markerParams.getType("tagIcon2") == ReadableType.String)) {
            String tagIconImg = markerParams.getString("tagIcon2");
            marker.mTagIcon2 = tagIconImg;
        }

        if (markerParams.hasKey("price")) {
            String price = markerParams.getString("price");
            marker.mPrice = price;
        }

        // Read with getInt, so the JS value must be numeric.
        if (markerParams.hasKey("count")) {
            int count = markerParams.getInt("count");
            marker.mCount = count;
        }

        if (markerParams.hasKey("isHighlight")) {
            boolean isHightLight = markerParams.getBoolean("isHighlight");
            marker.isHighlight = isHightLight;
        }

        // This must be parsed before hasBinded below, which reads isSelected to choose its gap.
        if (markerParams.hasKey("isSelected")) {
            boolean isSelected = markerParams.getBoolean("isSelected");
            marker.isSelected = isSelected;
        }

        if (markerParams.hasKey("actionBtnTitle")) {
            String actionBtnTitle = markerParams.getString("actionBtnTitle");
            marker.mActionBtnTitle = actionBtnTitle;
        }

        if (markerParams.hasKey("actionBtnBgColor")) {
            String actionBgColor = markerParams.getString("actionBtnBgColor");
            if (!TextUtils.isEmpty(actionBgColor)) {
                if ("orange".equalsIgnoreCase(actionBgColor))
                    marker.mActionBtnBgColor = CtripMapMarkerModel.MarkerActionType.ORANGE;
                else if ("grey".equalsIgnoreCase(actionBgColor))
                    marker.mActionBtnBgColor = CtripMapMarkerModel.MarkerActionType.GREY;
            }
        }

        // Only a true value has an effect. The gap becomes 1 when the marker is selected, either
        // from isSelected above or from the model default, and 0 otherwise. False or absent leaves
        // markerMarginGap unchanged.
        if (markerParams.hasKey("hasBinded")) {
            if (markerParams.getBoolean("hasBinded")) {
                marker.markerMarginGap = marker.isSelected ? 1 : 0;
            }
        }
        return marker;
    }

}
