/*
 * Lists the coordinate systems a position can use, each with a name string, a display string and
 * an integer code (0 for UNKNOWN, 1 for WGS84, 2 for GCJ02). CTCoordinate2D compares the name
 * string when it reads coordType from JSON and writes matching geoType text.
 */
package ctrip.android.location;

import com.meituan.robust.ChangeQuickRedirect;

public enum CTCoordinateType {
    UNKNOWN("Unknown", "\u672a\u77e5", 0),
    WGS84("WGS84", "\u6807\u51c6\u5750\u6807\u7cfb", 1),
    GCJ02("GCJ02", "\u706b\u661f\u5750\u6807\u7cfb", 2);

    public static ChangeQuickRedirect changeQuickRedirect;
    private String dis;
    private String name;
    private int value;

    public String getDis() {
        return this.dis;
    }

    /**
     * Each enum constant is a single shared instance, so these setters change it for the whole
     * process; altering a name changes which coordType strings parseCoor accepts.
     */
    public void setDis(String dis) {
        this.dis = dis;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getValue() {
        return this.value;
    }

    public void setValue(int value) {
        this.value = value;
    }

    private CTCoordinateType(String name, String dis, int value) {
        this.name = name;
        this.dis = dis;
        this.value = value;
    }
}
