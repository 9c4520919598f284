// Stand-in for Yoga (the React Native layout engine, native, not served by any registry):  a layout node.
package com.facebook.yoga;

public class YogaNode {
}
