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
    /** Line color; 0 leaves the map's default. */
    public int color;
    /** Line width; 0 or less leaves the map's default. */
    public int width;
    /** Clear the routes already drawn before this one. */
    public boolean clearPreRoute;
    /** Fit the view to the route once drawn. */
    public boolean needSpan;
    /** Requested from a CRN page. */
    public boolean isFromCRN;
    /** Draw the route with direction arrows. */
    public boolean isShowDirection;
}
