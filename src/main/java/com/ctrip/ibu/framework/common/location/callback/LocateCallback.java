/*
 * Combines the coordinate, geo-address and city callback interfaces into one listener type with
 * six methods.
 */
package com.ctrip.ibu.framework.common.location.callback;

public interface LocateCallback extends LocateCoordinateCallback,LocateGeoAddressCallback,LocateCtripCityCallback {

}
