/*
 * Holds two version strings on top of TrainBaseEntity. The two-argument constructor sets both, and
 * the empty one leaves both null. Getters cast the handler's result to String, and setters send
 * the new value as the only array element.
 */
package com.eltatro.train.greendao.entity;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train_v2.net.entity_base.common.TrainBaseEntity;

/**
 * Version name and code of the garvoria list, both strings. Accessors defer to an ASMUtils
 * interface under this class key and indices 1 to 4 when one is present, bypassing the fields.
 */
public class TPGarvoriaVersionEntity extends TrainBaseEntity{
    /**
     * 额卡列表版本信息
     */
    private String VersionName;
    /**
     * Stored as a String, not a number, like VersionName.
     */
    private String VersionCode;

    public TPGarvoriaVersionEntity(String versionName, String versionCode) {
        this.VersionName = versionName;
        this.VersionCode = versionCode;
    }

    public TPGarvoriaVersionEntity() {
    }

    public String getVersionName() {
        if (ASMUtils.getInterface("4b096f793f14957f0f9e13f76305d525", 1) != null) {
            // When a handler exists, its String is returned even if VersionName is set.
            return (String) ASMUtils.getInterface("4b096f793f14957f0f9e13f76305d525", 1)
                    .accessFunc(1, new Object[]{},
                            this);
        }
        return VersionName;
    }

    public void setVersionName(String versionName) {
        if (ASMUtils.getInterface("4b096f793f14957f0f9e13f76305d525", 2) != null) {
            // The value is the only element of the argument array, and this is passed as the
            // target.
            ASMUtils.getInterface("4b096f793f14957f0f9e13f76305d525", 2).accessFunc(2, new Object[]{
                    versionName}, this);
            return;
        }
        VersionName = versionName;
    }

    public String getVersionCode() {
        if (ASMUtils.getInterface("4b096f793f14957f0f9e13f76305d525", 3) != null) {
            return (String) ASMUtils.getInterface("4b096f793f14957f0f9e13f76305d525", 3)
                    .accessFunc(3, new Object[]{},
                            this);
        }
        return VersionCode;
    }

    public void setVersionCode(String versionCode) {
        if (ASMUtils.getInterface("4b096f793f14957f0f9e13f76305d525", 4) != null) {
            // Index 4 routes setVersionCode; while a handler exists, VersionCode keeps its old
            // value.
            ASMUtils.getInterface("4b096f793f14957f0f9e13f76305d525", 4).accessFunc(4, new Object[]{
                    versionCode}, this);
            return;
        }
        VersionCode = versionCode;
    }
}
