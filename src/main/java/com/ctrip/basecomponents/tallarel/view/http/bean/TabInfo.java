package com.ctrip.basecomponents.tallarel.view.http.bean;

/**
 * Tab section of a feed page response; carried from TabConfig to TabGroup as it came.
 */
public class TabInfo {
}
