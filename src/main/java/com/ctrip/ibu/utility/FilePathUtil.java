/*
 * Returns a "Ctrip" folder under IBUStorageEnvironment's storage directory, and an "images" folder
 * inside it, creating each one when it is absent. The image folder is built from
 * getCtripExternalSDRoot, so asking for it also creates the root.
 */
package com.ctrip.ibu.utility;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.File;

public class FilePathUtil {
    public static ChangeQuickRedirect changeQuickRedirect;

    private static final String ORIGINAL_PIC_FOLDER = "Original";
    private static final String FUZZY_PIC_FOLDER = "Fuzzy";

    public static File getCtripExternalSDRoot() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 18227, new Class[0]);
        if (result.isSupported) {
            return (File) result.result;
        }
        //  Use Ctrip dir to store data file.
        File ctripDir = new File(IBUStorageEnvironment.getStorageDirectory(), "Ctrip");

        // The result of mkdirs is not checked, so the returned File may not exist if creation
        // fails.
        if (!ctripDir.exists())
            ctripDir.mkdirs();

        return ctripDir;
    }

    public static File getCtripExternalSDImageFolder() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 18228, new Class[0]);
        if (result.isSupported) {
            return (File) result.result;
        }
        // getCtripExternalSDRoot runs first and creates the parent before this child is attempted.
        File imageDir = new File(getCtripExternalSDRoot(), "images");

        if (!imageDir.exists())
            imageDir.mkdirs();

        return imageDir;
    }

}
