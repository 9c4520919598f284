/*
 * Plain holder with a name, two flags and a FlightPoiModel; it has no behavior.
 */
package com.ctrip.ibu.flight.business.model;

public class FlightHistoryCitySectionItem {
    public String name;
    public boolean isAnywhere;
    public boolean isLocation;
    public FlightPoiModel poiModel;
}
