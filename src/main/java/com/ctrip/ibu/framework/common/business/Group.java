/*
 * Enum of two groups, each carrying the lowercase text that getName returns.
 */
package com.ctrip.ibu.framework.common.business;

/**
 * 海外集团平台两边app使用区分数据
 */
public enum Group {
    CTRIP("ctrip"),
    TRIP("trip");
    private String name;

    private Group(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
