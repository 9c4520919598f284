/*
 * Lists the location policies, each fixed at construction to a lowercase description string. That
 * string is readable both through the public final field and through getDescription().
 */
package ctrip.android.location;

import com.meituan.robust.ChangeQuickRedirect;

public enum LocationPolicy {
    /**
     * 百度---Baidu
     */
    BD("baidu"),

    /**
     * 百度 + Gmap
     */
    BD_GMS("baidu_google"),
    /**
     * 系统自带的定位
     */
    System("system"),

    GMS_System("google_system"),

    /**
     * 高德地图---Autonavi
     */
    GD("gaode");

    public static ChangeQuickRedirect changeQuickRedirect;
    public final String description;

    LocationPolicy(String description) {
        this.description = description;
    }

    public String getDescription() {
        return description;
    }
}
