/*
 * Holds a version name and a version code as two strings, filled by the two-argument constructor
 * or the setters. The no-arg constructor leaves both null.
 */
package com.eltatro.base.db.greendao.entity;

import com.meituan.robust.ChangeQuickRedirect;
import com.eltatro.base.network.orderlist.entity.common.TrainBaseEntity;

public class TPGarvoriaVersionEntity extends TrainBaseEntity {
    public static ChangeQuickRedirect changeQuickRedirect;

    private String VersionName;
    private String VersionCode;

    /**
     * Parameter names equal the capitalized field names, so the this. prefix is what makes each
     * assignment reach the field.
     */
    public TPGarvoriaVersionEntity(final String VersionName, final String VersionCode) {
        this.VersionName = VersionName;
        this.VersionCode = VersionCode;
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

    public TPGarvoriaVersionEntity() {
    }
}
