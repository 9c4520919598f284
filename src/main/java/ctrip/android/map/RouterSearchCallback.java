/*
 * Receives a route search outcome together with its PathInfo.
 */
package ctrip.android.map;

import ctrip.android.map.model.PathInfo;

public interface RouterSearchCallback {
    void onRouteSearchSuccess(boolean success, PathInfo pathInfo);
}
