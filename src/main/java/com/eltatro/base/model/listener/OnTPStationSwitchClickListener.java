/*
 * One no-argument callback, so implementers get no data about the stations being switched.
 */
package com.eltatro.base.model.listener;

/**
 * 切换出发/到达事件
 */
public interface OnTPStationSwitchClickListener {
    void onStationSwitchClick();
}
