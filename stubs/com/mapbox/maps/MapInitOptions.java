// Stand-in for the Mapbox Maps SDK for Android (v10 API, not served by any registry): members the app calls only.
// No map is rendered: the camera, styles, layers and annotations are kept in memory, and screen/coordinate
// conversions use Web Mercator over the view's size.
package com.mapbox.maps;

import android.content.Context;

public class MapInitOptions {
    private final Context context;
    private ResourceOptions resourceOptions;
    private CameraOptions cameraOptions;
    private boolean textureView;

    public MapInitOptions(Context context) {
        this.context = context;
    }

    public void setResourceOptions(ResourceOptions resourceOptions) { this.resourceOptions = resourceOptions; }
    public CameraOptions getCameraOptions() { return cameraOptions; }
    public void setCameraOptions(CameraOptions cameraOptions) { this.cameraOptions = cameraOptions; }
    public void setTextureView(boolean textureView) { this.textureView = textureView; }
}
