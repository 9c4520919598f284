/*
 * Builds a bundled database's asset path: DBHelper's folder, file separator, then the name.
 */
package com.ctrip.ibu.localization.shark.dbtrasfer;

import com.ctrip.ibu.localization.dbcore.DBHelper;

import java.io.File;

public class DbAssetHelper {
    public static String getDbAssetsPath(String dbName) {
        return String.format("%s%s%s", DBHelper.getDBFolder(), File.separator, dbName);
    }
}
