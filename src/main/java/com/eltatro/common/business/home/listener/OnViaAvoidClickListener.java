/*
 * Callbacks for clearing, and for choosing via or avoided stations.
 */
package com.eltatro.common.business.home.listener;

public interface OnViaAvoidClickListener {
    //点击清空
    void onClearClick();

    //点击选择途经车站
    void onViaStationClick();

    //点击选择回避车站
    void onAvoidStationClick();

}
