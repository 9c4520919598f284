/*
 * Single no-argument callback fired when the station switch control is tapped.
 */
package com.eltatro.eu.listener;

public interface OnTPStationSwitchClickListener {
    void onStationSwitchClick();
}
