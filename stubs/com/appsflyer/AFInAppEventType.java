/*
 * Stand-in for the AppsFlyer attribution SDK (not served here): names of the SDK's predefined
 * in-app events, as the SDK spells them.
 */
package com.appsflyer;

public class AFInAppEventType {
    public static final String SEARCH = "af_search";
}
