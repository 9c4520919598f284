package ctrip.android.map.google.model;

import java.io.Serializable;
import java.util.List;

/**
 * Arguments of the page's drawPolyLine(), sent as JSON.
 */
public class CGooglePolylineParams implements Serializable {
    public String identify;
    public List<CGoogleSimpleCoordinate> coords;
    public String strokeColor;
    public float lineWidth;
    public boolean isDashLine;
    public boolean animate;
    public int zIndex;
}
