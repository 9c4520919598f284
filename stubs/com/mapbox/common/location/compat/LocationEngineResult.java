// Stand-in for Mapbox Common's location compat API (not served by any public registry): the
// locations one update delivers, oldest first.
package com.mapbox.common.location.compat;

import android.location.Location;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class LocationEngineResult {
    private final List<Location> locations;

    private LocationEngineResult(List<Location> locations) {
        this.locations = Collections.unmodifiableList(locations);
    }

    public static LocationEngineResult create(Location location) {
        List<Location> list = new ArrayList<>();
        if (location != null) {
            list.add(location);
        }
        return new LocationEngineResult(list);
    }

    public Location getLastLocation() {
        return locations.isEmpty() ? null : locations.get(locations.size() - 1);
    }

    @Override
    public String toString() {
        return "LocationEngineResult{locations=" + locations + "}";
    }
}
