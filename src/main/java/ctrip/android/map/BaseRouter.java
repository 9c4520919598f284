package ctrip.android.map;

import ctrip.android.map.model.PathInfo;

/**
 * A route searched on a map engine, drawn on the map that built it.
 */
public abstract class BaseRouter {
    public abstract void draw();

    public abstract void drawWithPadding(boolean needScale, int left, int top, int right, int bottom);

    public abstract PathInfo getPathInfo();
}
