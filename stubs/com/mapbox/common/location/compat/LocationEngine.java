// Stand-in for Mapbox Common's location compat API (not served by any public registry).
package com.mapbox.common.location.compat;

import android.os.Looper;

public interface LocationEngine {
    void getLastLocation(LocationEngineCallback<LocationEngineResult> callback);

    void requestLocationUpdates(LocationEngineRequest request, LocationEngineCallback<LocationEngineResult> callback, Looper looper);

    void removeLocationUpdates(LocationEngineCallback<LocationEngineResult> callback);
}
