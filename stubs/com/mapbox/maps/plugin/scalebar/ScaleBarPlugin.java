// Stand-in for the Mapbox Maps SDK for Android (v10 API, not served by any registry): members the app calls only.
// No map is rendered: the camera, styles, layers and annotations are kept in memory, and screen/coordinate
// conversions use Web Mercator over the view's size.
package com.mapbox.maps.plugin.scalebar;

public class ScaleBarPlugin {
    private boolean enabled = true;
    private float height;
    private float marginLeft;
    private float marginTop;

    public void setEnabled(boolean enabled) { this.enabled = enabled; }
    public void setHeight(float height) { this.height = height; }
    public void setMarginLeft(float marginLeft) { this.marginLeft = marginLeft; }
    public void setMarginTop(float marginTop) { this.marginTop = marginTop; }
}
