/*
 * Lazily builds one shared SystemInfo that holds database file names, the absolute paths built
 * from them and an external-storage folder path. getInstance creates the instance and immediately
 * runs setFielPath, so the path fields are filled before any caller sees the object. When ASMUtils
 * returns a handler for this class key and index, each method forwards to it and skips its own
 * body.
 */
package com.eltatro.train.config;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.application.PalApplication;
import com.eltatro.train.utils.TPStorageEnvironment;

import java.io.File;

public class SystemInfo {
    private static SystemInfo systemInfo;

    public String PACKNAME = "com.eltatro.train";
    public String EUROPTRAINDB = "PallocalExV10.db";
    public String EUROPSTIONS = "PallocalExV10.db";
    public String USERINFO = "UserInfo.db";
    public String ORDEINFO = "OrderInfo.db";

    public String EUROPTRAINDB_DATABASE_FILEPATH = "";
    public String EUROPESTION_DATABASE_FILEPATH = "";
    public String USERINFO_DATABASE_FILEPATH = "";

    public String DATABASE_PATH = "";

    public String FILL_PATH = "";

    public static SystemInfo getInstance() {
        if (ASMUtils.getInterface("ea13bf7ada933dcf22e5ffeeed80ac3e", 1) != null) {
            return (SystemInfo) ASMUtils.getInterface("ea13bf7ada933dcf22e5ffeeed80ac3e", 1).accessFunc(1, new Object[0], null);
        }

        if (systemInfo == null) {
            systemInfo = new SystemInfo();
            // Must run right after construction, because every path field starts as an empty
            // string.
            systemInfo.setFielPath();
        }
        return systemInfo;
    }

    private void setFielPath() {
        if (ASMUtils.getInterface("ea13bf7ada933dcf22e5ffeeed80ac3e", 2) != null) {
            ASMUtils.getInterface("ea13bf7ada933dcf22e5ffeeed80ac3e", 2).accessFunc(2, new Object[0], this);
            return;
        }

        // Default built from PACKNAME, e.g. "/data/data/com.eltatro.train/databases"; the catch
        // below restores it if the application lookup throws.
        DATABASE_PATH = "/data/data/" + PACKNAME + "/databases";
        try {
            // Takes the database directory by stripping the file name, e.g.
            // ".../databases/PallocalExV10.db" becomes ".../databases".
            DATABASE_PATH = PalApplication.getInstance().getDatabasePath(EUROPSTIONS).getAbsolutePath().replace(File.separator + EUROPSTIONS, "");
        } catch (Exception ex) {
            DATABASE_PATH = "/data/data/" + PACKNAME + "/databases";
        }

        // EUROPSTIONS and EUROPTRAINDB hold the same name, so this path and the next one come out
        // equal.
        EUROPESTION_DATABASE_FILEPATH = DATABASE_PATH + File.separator + EUROPSTIONS;
        EUROPTRAINDB_DATABASE_FILEPATH = DATABASE_PATH + File.separator + EUROPTRAINDB;
        USERINFO_DATABASE_FILEPATH = DATABASE_PATH + File.separator + USERINFO;

        FILL_PATH = TPStorageEnvironment.getStorageDirectory().getAbsolutePath() + "/PalTrain";
    }
}
