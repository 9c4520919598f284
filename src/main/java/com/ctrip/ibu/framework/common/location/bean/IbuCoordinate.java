/*
 * Plain mutable holder for one latitude and longitude pair, both public doubles.
 */
package com.ctrip.ibu.framework.common.location.bean;

public class IbuCoordinate {
    public double latitude;
    public double longitude;
}
