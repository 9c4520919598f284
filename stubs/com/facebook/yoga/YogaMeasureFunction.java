// Stand-in for Yoga (the React Native layout engine, native, not served by any registry):  measures a leaf node.
package com.facebook.yoga;

public interface YogaMeasureFunction {
    long measure(YogaNode node, float width, YogaMeasureMode widthMode, float height, YogaMeasureMode heightMode);
}
