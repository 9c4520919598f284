/*
 * Carries the four page attributes and flattens them with toHashMap into string pairs for
 * tracking. Only the product name can change after construction; the two-argument constructor
 * gives product and page name as empty strings.
 */
package ctrip.business.pagemeta;

import java.util.HashMap;
import java.util.Map;

/**
 * The page being shown: its class, product and page name and type, as sent with tracking.
 */
public class PageMetaInfo {
    private String page_className;
    private String page_productName;
    private String page_pageName;
    private String page_pageType;

    public PageMetaInfo() {
    }

    public PageMetaInfo(String className, String pageType) {
        this(className, "", "", pageType);
    }

    public PageMetaInfo(String className, String productName, String pageName, String pageType) {
        this.page_className = className;
        this.page_productName = productName;
        this.page_pageName = pageName;
        this.page_pageType = pageType;
    }

    public String getPage_className() {
        return page_className;
    }

    public String getPage_productName() {
        return page_productName;
    }

    public void setPage_productName(String page_productName) {
        this.page_productName = page_productName;
    }

    public String getPage_pageName() {
        return page_pageName;
    }

    public String getPage_pageType() {
        return page_pageType;
    }

    public Map<String, String> toHashMap() {
        Map<String, String> map = new HashMap<>();
        // Null fields become empty strings, so the map always has all four keys with non-null
        // values; for example, new PageMetaInfo() gives four empty values.
        map.put("page_className", page_className == null ? "" : page_className);
        map.put("page_productName", page_productName == null ? "" : page_productName);
        map.put("page_pageName", page_pageName == null ? "" : page_pageName);
        map.put("page_pageType", page_pageType == null ? "" : page_pageType);
        return map;
    }
}
