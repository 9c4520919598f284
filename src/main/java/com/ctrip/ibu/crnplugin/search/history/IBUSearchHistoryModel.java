package com.ctrip.ibu.crnplugin.search.history;

import java.io.Serializable;
import java.util.Map;

/**
 * The payload of the search history plugin's storeHistory call.
 */
public class IBUSearchHistoryModel implements Serializable {
    public String pageId;
    public int bizType;
    public String deeplink;
    public Map<String, String> extraInfo;
}
