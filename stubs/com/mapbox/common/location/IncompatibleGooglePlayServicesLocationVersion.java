// Stand-in for Mapbox Common (com.mapbox.common.location, not served by any public registry): thrown
// when the installed Google Play location services are too old for the engine.
package com.mapbox.common.location;

public class IncompatibleGooglePlayServicesLocationVersion extends Exception {
    public IncompatibleGooglePlayServicesLocationVersion(String message) {
        super(message);
    }
}
