// Stand-in for Mapbox Common's location compat API (not served by any public registry).
package com.mapbox.common.location.compat;

public interface LocationEngineCallback<T> {
    void onSuccess(T result);

    void onFailure(Exception exception);
}
