/*
 * Holds four fixed remote JSON URL constants, named for privacy policy, new user, split and
 * environment entry; nothing in this class loads them.
 */
package com.eltatro.base.constant;

public class JsonUrls {

    public static final String Privacy_Policy = "https://cdn.appfiles.example/files/6/app/1os5l12000c91jmni5516.json";

    public static final String New_User = "https://cdn.appfiles.example/files/6/app/1os0e12000c91mvl8D7DA.json";

    public static final String Split = "https://cdn.appfiles.example/files/6/app/1os0y12000c91oehbAE42.json";

    /**
     * 环境入口的json
     */
    public static final String Environmental = "https://cdn.appfiles.example/files/6/app/1os2312000c91naqjD91E.json";

}
