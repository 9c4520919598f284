/*
 * Enumerates the sources a location result can come from, each constant holding a status key, a
 * provider name ("google" or "system"), a description and a numeric code; only the name and status
 * are readable through getters.
 */
package ctrip.android.location.gms;

import com.meituan.robust.ChangeQuickRedirect;

public enum GoogleLocationFromType {
    ERROR("error", "google", "出错了", 0),
    LATEST("latest", "google", "最近", 1),
    CURRENT("current", "google", "当前", 2),
    UPDATE("update", "google", "更新", 3),
    BACKUP("backup", "system", "系统补充",4),
    
    /**
     * Mock定位来源
     */
    MOCK("mock", "google", "mock", 5);
    
    public static ChangeQuickRedirect changeQuickRedirect;

    private int value;
    
    private String status;
    
    private String name;
    
    private String dis;
    
    /**
     * Arguments arrive as status, name, description, code, so the numeric code is the last literal
     * in each constant.
     */
    GoogleLocationFromType(String status, String name, String dis, int value)
    {
        this.status = status;
        this.name = name;
        this.dis = dis;
        this.value = value;
    }
    
    public String getName() {
        return name;
    }

    public String getStatus() {
        return status;
    }

}
