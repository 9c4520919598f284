package com.miderel.patchdispatcher;

/**
 * One class of a patch: the patch class's name and the name of the app class that it fixes.
 */
public class PatchClassInfo {
    private final String fixedClassName;
    private final String patchClassName;

    public PatchClassInfo(String fixedClassName, String patchClassName) {
        this.fixedClassName = fixedClassName;
        this.patchClassName = patchClassName;
    }

    public String getFixedClassName() {
        return fixedClassName;
    }

    public String getPatchClassName() {
        return patchClassName;
    }
}
