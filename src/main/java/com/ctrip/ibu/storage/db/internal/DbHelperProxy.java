package com.ctrip.ibu.storage.db.internal;

import android.database.sqlite.SQLiteDatabase;

import com.j256.ormlite.support.ConnectionSource;

/**
 * sql 代理类
 * 由 {@link BaseDbHelper} 按 {@link ConfigHelper} 中的配置反射创建
 */
public interface DbHelperProxy {
    String TAG = "IBU_DB";
    /**
     * Implementers need a public no-argument constructor, or one taking a Class when classparam is
     * set.
     */
    void onCreate(SQLiteDatabase database, ConnectionSource connectionSource);
    void onUpgrade(SQLiteDatabase database, ConnectionSource connectionSource, int oldVersion, int newVersion);
}
