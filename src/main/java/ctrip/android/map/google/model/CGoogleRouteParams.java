package ctrip.android.map.google.model;

import java.io.Serializable;
import java.util.List;

/**
 * A route as the page's directions service returns it: legs, each made of steps, each with the
 * points of its path.
 */
public class CGoogleRouteParams implements Serializable {
    public List<Legs> legs;

    public static class Legs implements Serializable {
        public List<Steps> steps;
    }

    public static class Steps implements Serializable {
        public List<CGoogleSimpleCoordinate> path;
    }
}
