/*
 * Callbacks for header clicks, list item clicks and retries, each given the StateLocationModel
 * involved.
 */
package com.ctrip.ibu.framework.baseview.widget.location;

public interface ILocationOperate {
    void onHeaderClick(StateLocationModel locationModel);
    void onListItemClick(StateLocationModel locationModel);
    void onRetry(StateLocationModel locationModel);
}
