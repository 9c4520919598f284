// Stand-in for Yoga (the React Native layout engine, native, not served by any registry):  how a measured size constrains.
package com.facebook.yoga;

public enum YogaMeasureMode {
    UNDEFINED,
    EXACTLY,
    AT_MOST
}
