/*
 * Passes OrmLite a null cursor factory and the version configured for this database name in
 * db.config, loading that config on first use, and keeps the context for subclasses.
 */
package com.ctrip.ibu.storage.db.internal;

import android.content.Context;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;

public abstract class BaseOrmLiteOpenHelper extends OrmLiteSqliteOpenHelper {

    protected Context mContext;

    public BaseOrmLiteOpenHelper(Context context, String dataBaseName) {
        super(context, dataBaseName, null, ConfigHelper.getDbVersionFromConfig(context, dataBaseName));
        mContext = context;
    }
}
