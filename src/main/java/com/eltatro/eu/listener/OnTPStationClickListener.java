/*
 * Callback with separate no-argument methods for taps on the origin and destination stations.
 */
package com.eltatro.eu.listener;

public interface OnTPStationClickListener {
    void onFromStationClick();
    void onToStationClick();
}
