/*
 * Callbacks for a loading run: its start (with an overlay flag), its failure, and its success with
 * the resulting StateLocationModel list.
 */
package com.ctrip.ibu.framework.baseview.widget.location;

import java.util.List;

public interface ILocationLoadingListener {
    void onLoadingStart(boolean overlay);
    void onLoadingFailed();
    void onLoadingSuccess(List<StateLocationModel> stateLocations);
}
