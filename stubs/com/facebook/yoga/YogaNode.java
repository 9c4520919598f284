// Stand-in for Yoga (the React Native layout engine, native, not served by any registry):  a layout node.
package com.facebook.yoga;

public class YogaNode {
    private YogaMeasureFunction mMeasureFunction;

    public void setMeasureFunction(YogaMeasureFunction measureFunction) {
        mMeasureFunction = measureFunction;
    }

    public boolean isMeasureDefined() {
        return mMeasureFunction != null;
    }

    public void dirty() {
    }
}
