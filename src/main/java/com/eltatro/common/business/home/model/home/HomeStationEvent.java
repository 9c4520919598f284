/*
 * Serializable payload of per-location items, each pairing a location code with an icon URL, a
 * deeplink and atmosphere text.
 */
package com.eltatro.common.business.home.model.home;

import java.io.Serializable;
import java.util.List;

public class HomeStationEvent implements Serializable {
    public List<Item> data;

    public static class Item implements Serializable{
        public String locationCode;
        public String iconUrl;
        public String deeplink;
        public String atmosphereContent;
    }
}
