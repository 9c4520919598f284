package com.ctrip.ibu.localization.util;

import android.content.Context;

import java.io.File;

/** Database file housekeeping for the string packs. */
public class FileUtils {

    /** Deletes the database's journal, WAL and shared-memory files, so a new copy opens clean. */
    public static void deleteDbExtraFile(Context context, String dbName) {
        if (context == null || dbName == null) {
            return;
        }
        File db = context.getDatabasePath(dbName);
        for (String suffix : new String[]{"-journal", "-wal", "-shm"}) {
            File extra = new File(db.getPath() + suffix);
            if (extra.exists() && !extra.delete()) {
                LogcatUtil.d("Localization_DB", "can't delete " + extra);
            }
        }
    }
}
