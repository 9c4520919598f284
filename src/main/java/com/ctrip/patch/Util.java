/*
 * Bridges to the native instant-patch library, which is loaded once when the class is first
 * initialised. PatchItem uses verify to pick the dex, prepare to load it, and load to obtain the
 * patch class objects.
 */
package com.ctrip.patch;

import android.content.Context;

import java.io.File;

class Util {
    static {
        System.loadLibrary("instant-patch");
    }

    /**
     * 加载补丁dex文件，返回包含补丁信息（info）和类容器（container）的Map
     */
    static native Object prepare(Context context, String info, String patchDexFilePath, File rootDir);

    /**
     * PatchItem casts the result to a map keyed by the requested class names.
     */
    static native Object load(Object classLoaderObj, String[] classNames);

    static native boolean verify(String fileName);
}
