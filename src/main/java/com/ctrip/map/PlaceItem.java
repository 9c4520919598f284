package com.ctrip.map;

import java.io.Serializable;
import java.util.Objects;

import ctrip.geo.convert.GeoType;

/**
 * One place of the nearby-POI search (or the current address): where it is, in which coordinate
 * system, and how it is named. Two items are equal when they name the same place at the same
 * point.
 */
public class PlaceItem implements Serializable {
    public String placeId;
    public String name;
    public String address;
    public String vicinity;
    public String url;
    public double latitude;
    public double longitude;
    public GeoType coordinateType;

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PlaceItem)) {
            return false;
        }
        PlaceItem other = (PlaceItem) o;
        return Double.compare(latitude, other.latitude) == 0
                && Double.compare(longitude, other.longitude) == 0
                && Objects.equals(placeId, other.placeId)
                && Objects.equals(name, other.name)
                && Objects.equals(address, other.address);
    }

    @Override
    public int hashCode() {
        return Objects.hash(placeId, name, address, latitude, longitude);
    }
}
