// Stand-in for React Native (react-android, not served by any registry):  a layout node with style props.
package com.facebook.react.uimanager;

public class LayoutShadowNode extends ReactShadowNodeImpl {
    /** The "width" style prop in dp (a number); a null or non-number value leaves the size as it is. */
    public void setWidth(com.facebook.react.bridge.Dynamic width) {
        if (width != null && !width.isNull() && width.getType() == com.facebook.react.bridge.ReadableType.Number) {
            setStyleWidth(PixelUtil.toPixelFromDIP(width.asDouble()));
        }
    }

    public void setHeight(com.facebook.react.bridge.Dynamic height) {
        if (height != null && !height.isNull() && height.getType() == com.facebook.react.bridge.ReadableType.Number) {
            setStyleHeight(PixelUtil.toPixelFromDIP(height.asDouble()));
        }
    }

    private final float[] mMargins = new float[9];
    private final float[] mPaddings = new float[9];

    /** A margin of the given spacing type (index into the margin props), in dp; undefined for non-numbers. */
    public void setMargins(int spacingType, com.facebook.react.bridge.Dynamic margin) {
        mMargins[spacingType] = toPixel(margin);
        markUpdated();
    }

    public void setPaddings(int spacingType, com.facebook.react.bridge.Dynamic padding) {
        mPaddings[spacingType] = toPixel(padding);
        markUpdated();
    }

    private static float toPixel(com.facebook.react.bridge.Dynamic value) {
        if (value == null || value.isNull() || value.getType() != com.facebook.react.bridge.ReadableType.Number) {
            return Float.NaN;
        }
        return PixelUtil.toPixelFromDIP(value.asDouble());
    }
}
