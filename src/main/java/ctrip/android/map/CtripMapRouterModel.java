package ctrip.android.map;

import java.io.Serializable;

/**
 * A route to search: type, start and end; the search fills in distance (m) and duration (s).
 */
public class CtripMapRouterModel implements Serializable {
    public enum RouterType {
        DRIVING("driving"),
        WALKING("walking");

        public final String mName;

        RouterType(String name) {
            this.mName = name;
        }
    }

    public RouterType mRouterType = RouterType.DRIVING;
    public CtripMapLatLng mStartLatLng;
    public CtripMapLatLng mEndLatLng;
    public double mDistance;
    public double mDuration;
}
