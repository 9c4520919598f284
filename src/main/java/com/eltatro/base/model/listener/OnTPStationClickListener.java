/*
 * Callback with separate methods for the departure and the arrival station click; neither method
 * receives any click data.
 */
package com.eltatro.base.model.listener;

/**
 * 出发 / 到达 点击事件
 */

public interface OnTPStationClickListener {
    void onFromStationClick();
    void onToStationClick();
}
