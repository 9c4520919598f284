/*
 * Mutable holder for an address result: city, country, formatted address text and a list of IbuPoi
 * entries that starts empty rather than null.
 */
package com.ctrip.ibu.framework.common.location.bean;

import java.util.ArrayList;
import java.util.List;

public class IbuGeoAddress {
    public String city;
    public String country;//当地的国家
    public List<IbuPoi> ibuPois = new ArrayList<>();
    public String formatAddress;
}
