/*
 * Classifies a position as Domestic, OVERSEA or UNKNOWN, each carrying a name, a display string
 * and an integer code from 1 to 3. CTCoordinate2D assigns it from CTLocationUtil checks or from a
 * JSON inChina flag.
 */
package ctrip.android.location;

import com.meituan.robust.ChangeQuickRedirect;

public enum CTCountryType {
    Domestic("Domestic", "\u56fd\u5185", 1),
    /**
     * The name string is Oversea, so getName() differs from the constant's name().
     */
    OVERSEA("Oversea", "\u6d77\u5916", 2),
    UNKNOWN("Unknown", "\u672a\u77e5", 3);

    public static ChangeQuickRedirect changeQuickRedirect;
    private String dis;
    private String name;
    private int value;

    public String getDis() {
        return this.dis;
    }

    /**
     * Each enum constant is a single shared instance, so these setters change it for every user in
     * the process.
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

    private CTCountryType(String name, String dis, int value) {
        this.name = name;
        this.dis = dis;
        this.value = value;
    }
}
