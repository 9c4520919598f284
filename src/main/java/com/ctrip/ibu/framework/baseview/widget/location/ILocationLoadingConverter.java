/*
 * Converts a list of LocationModel results into StateLocationModel entries.
 */
package com.ctrip.ibu.framework.baseview.widget.location;

import com.ctrip.ibu.framework.baseview.widget.location.request.LocationModel;

import java.util.List;

public interface ILocationLoadingConverter {
    List<StateLocationModel> convert(List<LocationModel> models);
}
