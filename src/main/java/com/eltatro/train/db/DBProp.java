/*
 * Value key that describes a database file by name and version and serves as the map key for
 * cached helpers.
 */
package com.eltatro.train.db;

import com.miderel.patchdispatcher.ASMUtils;

public class DBProp {

    public String dbFileName;
    public int dbVersion;

    public DBProp(String dbFileName, int dbVersion) {
        this.dbFileName = dbFileName;
        this.dbVersion = dbVersion;
    }

    @Override
    public boolean equals(Object o) {
        if (ASMUtils.getInterface("4155c0f922e086b698ac41c784eb3d8d", 1) != null) {
            return (Boolean) ASMUtils.getInterface("4155c0f922e086b698ac41c784eb3d8d", 1).accessFunc(1, new Object[]{o}, this);
        }

        if (o instanceof DBProp) {
            DBProp dbProp = (DBProp) o;
            // Both fields must match, and a null dbFileName throws NullPointerException here and
            // in hashCode.
            if (dbFileName.equals(dbProp.dbFileName) && dbVersion == dbProp.dbVersion) {
                return true;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        if (ASMUtils.getInterface("4155c0f922e086b698ac41c784eb3d8d", 2) != null) {
            return (Integer) ASMUtils.getInterface("4155c0f922e086b698ac41c784eb3d8d", 2).accessFunc(2, new Object[0], this);
        }
        // Agrees with equals, since equal props give equal products; any version 0 hashes to 0,
        // e.g. ("a.db", 0) and ("b.db", 0) share a bucket.
        return dbFileName.hashCode() * dbVersion;
    }
}
