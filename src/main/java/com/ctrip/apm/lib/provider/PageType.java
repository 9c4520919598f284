/*
 * Kinds of page, each holding a lowercase string name returned by `getName`.
 */
package com.ctrip.apm.lib.provider;

/**
 * 页面类型
 */
public enum PageType {

    /**
     * 原生
     */
    NATIVE("native"),

    /**
     * CRN
     */
    CRN("crn"),

    /**
     * 其他
     */
    OTHER("other");

    private String mName;

    private PageType(String name) {
        this.mName = name;
    }

    public String getName() {
        return this.mName;
    }

}
