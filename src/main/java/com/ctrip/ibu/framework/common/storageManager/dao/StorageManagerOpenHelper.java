/*
 * Opens the storage-manager database through greenDAO's DaoMaster.OpenHelper. Its onUpgrade is
 * empty, so raising the schema version leaves existing tables and rows unchanged.
 */
package com.ctrip.ibu.framework.common.storageManager.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.meituan.robust.ChangeQuickRedirect;

import org.greenrobot.greendao.database.Database;

public class StorageManagerOpenHelper extends DaoMaster.OpenHelper {

    public static ChangeQuickRedirect changeQuickRedirect;

    public StorageManagerOpenHelper(Context context, String name) {
        super(context, name);
    }

    public StorageManagerOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
        super(context, name, factory);
    }

    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {

    }
}
