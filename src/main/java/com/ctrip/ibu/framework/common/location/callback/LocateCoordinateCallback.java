/*
 * Listener pair for a coordinate lookup: one method receives an IbuCoordinate on success, the
 * other signals failure without detail.
 */
package com.ctrip.ibu.framework.common.location.callback;

import com.ctrip.ibu.framework.common.location.bean.IbuCoordinate;

public interface LocateCoordinateCallback {
    public void locateCoordinateSuccess(IbuCoordinate coordinate);

    public void locateCoordinateFail();
}
