/*
 * Names the kinds of caller a plugin call can come from, each with a lowercase name returned by
 * getName.
 */
package com.ctrip.basecomponents.plugin;

public enum InvokFromPlatform {
    CRN("crn"),
    HYBRID("hybrid"),
    FLUTTER("flutter"),
    NATIVE("native");

    private String name;

    InvokFromPlatform(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
