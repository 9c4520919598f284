/*
 * Callback that receives the list of location results and the position now selected in it.
 */
package com.ctrip.ibu.framework.baseview.widget.location;

import com.ctrip.ibu.framework.baseview.widget.location.request.LocationModel;

import java.util.List;

public interface ICurrentSelectedChanged {
    void onCurrentPositionChanged(List<LocationModel> results, int currentPosition);
}
