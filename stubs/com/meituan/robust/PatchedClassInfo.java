/*
 * Stand-in for the Robust hot-patch library (com.meituan.robust): one patched class and its patch class.
 */
package com.meituan.robust;

public class PatchedClassInfo {
    public String patchedClassName;
    public String patchClassName;
}
