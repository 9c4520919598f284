/*
 * Holds a single IMLocationParams in a public field that callers may reassign.
 */
package com.ctrip.map;

public class LocationParamsHolder {
    public IMLocationParams locationParams;

    public LocationParamsHolder(IMLocationParams locationParams){
        this.locationParams = locationParams;
    }
}
