/*
 * Opens a database at the version configured in db.config but performs no schema work of its own.
 * The config lookup still throws if the name has no entry.
 */
package com.ctrip.ibu.storage.db.internal;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.meituan.robust.ChangeQuickRedirect;

import com.j256.ormlite.support.ConnectionSource;

/**
 * 该类数据库文件版本为 db.config 中配置的版本
 */
public class SimpleDbHelper extends BaseOrmLiteOpenHelper {
    public static ChangeQuickRedirect changeQuickRedirect;

    public SimpleDbHelper(Context context, String dataBaseName) {
        super(context, dataBaseName);
    }

    /**
     * Final and empty, so neither subclasses nor config proxies create or migrate tables. Proxies
     * listed in db.config are never instantiated for this helper.
     */
    @Override
    public final void onCreate(SQLiteDatabase sqLiteDatabase, ConnectionSource connectionSource) {

    }

    @Override
    public final void onUpgrade(SQLiteDatabase sqLiteDatabase, ConnectionSource connectionSource, int oldVersion, int newVersion) {

    }
}
