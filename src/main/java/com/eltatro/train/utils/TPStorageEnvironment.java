/*
 * Picks a directory on external storage. When legacy storage access applies, this is the shared
 * storage root or a public directory of a given type; otherwise it is the app-specific external
 * files directory from ContextHolder.sContext. Each method first defers to an
 * ASMUtils.getInterface handler when one is registered.
 */
package com.eltatro.train.utils;

import android.os.Build;
import android.os.Environment;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.application.ContextHolder;

import java.io.File;

public class TPStorageEnvironment {

    public static String temporaryPath = "/data/local/tmp";

    /**
     * use legacy external storage
     *
     * @return boolean use legacy external storage
     */
    public static boolean usingExternalStorageLegacy() {
        if (ASMUtils.getInterface("de1331cd9eb58886fdb559afbeac6e58", 1) != null) {
            return (boolean) ASMUtils.getInterface("de1331cd9eb58886fdb559afbeac6e58", 1).accessFunc(1, new Object[]{}, null);/*d425327cbf8983cbf24684972ac2fc17*/
        }
        // This is true on every release before Android 10 (Q). From Q onward it is true only when
        // the app runs with legacy external storage.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.Q || Environment.isExternalStorageLegacy();
    }

    /**
     * get storage directory
     *
     * @return File
     */
    public static File getStorageDirectory() {
        if (ASMUtils.getInterface("de1331cd9eb58886fdb559afbeac6e58", 2) != null) {
            return (File) ASMUtils.getInterface("de1331cd9eb58886fdb559afbeac6e58", 2).accessFunc(2, new Object[]{}, null);/*dd25d10cda5085f34f6133b7232e6bb6*/
        }
        // On the non-legacy path, ContextHolder.sContext must already be set. getExternalFilesDir
        // can return null when shared storage is unavailable.
        return usingExternalStorageLegacy() ?
                Environment.getExternalStorageDirectory() :
                ContextHolder.sContext
                        .getExternalFilesDir(null);
    }

    /**
     * get storage directory
     *
     * @param type
     * @return File
     */
    public static File getStorageDirectory(String type) {
        if (ASMUtils.getInterface("de1331cd9eb58886fdb559afbeac6e58", 3) != null) {
            return (File) ASMUtils.getInterface("de1331cd9eb58886fdb559afbeac6e58", 3).accessFunc(3, new Object[]{type}, null);/*b071a970fe3d48bf40d618af26a61182*/
        }
        // The type goes to both branches. Example: Environment.DIRECTORY_PICTURES gives the public
        // Pictures folder on legacy storage, or the app's own Pictures folder otherwise.
        return usingExternalStorageLegacy() ?
                Environment.getExternalStoragePublicDirectory(type) :
                ContextHolder.sContext
                        .getExternalFilesDir(type);
    }


}
