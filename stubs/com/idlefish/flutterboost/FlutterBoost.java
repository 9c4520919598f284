// Stand-in for FlutterBoost (com.idlefish.flutterboost, Flutter page containers; no registry serves
// it): no Flutter engine runs here, so no Flutter container is ever on top.
package com.idlefish.flutterboost;

import com.idlefish.flutterboost.containers.FlutterViewContainer;

public class FlutterBoost {
    private static final FlutterBoost INSTANCE = new FlutterBoost();

    public static FlutterBoost instance() {
        return INSTANCE;
    }

    private final Platform mPlatform = new Platform();

    /** What opens Flutter page containers. */
    public Platform platform() {
        return mPlatform;
    }

    /** The Flutter container on top of the stack; none here. */
    public FlutterViewContainer getTopContainer() {
        return null;
    }
}
