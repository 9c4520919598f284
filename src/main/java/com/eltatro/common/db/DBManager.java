/*
 * Runs the common database upgrade: unless an ASMUtils handler takes the call, it builds a
 * DB_Common handler, which registers that type and file with DbManage, and ignores its result.
 */
package com.eltatro.common.db;

import android.content.Context;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.business.orm.DbManage;

public class DBManager {
    public static void doDatabaseUpgrade(Context context) {
        if (ASMUtils.getInterface("66611eb73174e4e239b1d07a52a77a4e", 1) != null) {
            ASMUtils.getInterface("66611eb73174e4e239b1d07a52a77a4e", 1).accessFunc(1, new Object[]{context}, null);
        } else {
            new CommonDataBaseHandler(DbManage.DBType.DB_Common, "ctrip_common.db").upgradeDatabase(context);
        }
    }
}
