/*
 * Pairs a version name with a version code as plain strings, with getters and setters; the
 * no-argument constructor leaves both null.
 */
package com.eltatro.base.component.db.greendao.entity;

import com.eltatro.base.component.network.orderlist.entity.common.TrainBaseEntity;

public class TPGarvoriaVersionEntity extends TrainBaseEntity {
    private String VersionName;
    private String VersionCode;

    public TPGarvoriaVersionEntity() {
    }

    /**
     * Arguments are stored as given, with no null or format check.
     */
    public TPGarvoriaVersionEntity(String versionName, String versionCode) {
        VersionName = versionName;
        VersionCode = versionCode;
    }

    public String getVersionCode() {
        return VersionCode;
    }

    public String getVersionName() {
        return VersionName;
    }

    public void setVersionCode(String versionCode) {
        VersionCode = versionCode;
    }

    public void setVersionName(String versionName) {
        VersionName = versionName;
    }
}
