/*
 * Builds asset paths under the storage folder by joining the prefix and a file name with the
 * platform separator. For example, db.config becomes storage/db.config, the path ConfigHelper
 * opens.
 */
package com.ctrip.ibu.storage.db.internal;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.File;

public class DbAssetHelper {
    public static ChangeQuickRedirect changeQuickRedirect;

    private static final String DB_PREFIX = "storage" ;

    public static String getDbAssetsPath(String fileName){
        PatchProxyResult result = PatchProxy.proxy(new Object[]{fileName}, null, changeQuickRedirect, true, 17650, new Class[]{String.class});
        if (result.isSupported) {
            return (String) result.result;
        }

        return String.format("%s%s%s", DB_PREFIX, File.separator, fileName);
    }
}
