/*
 * Builds an OrmLite SQLite helper whose schema work is done by proxy objects listed for this
 * database in db.config. The parent constructor first reads the version from the config. The
 * constructor then creates each configured DbHelperProxy by reflection. onCreate and onUpgrade
 * later forward to those proxies in config order, so subclasses need not override either.
 */
package com.ctrip.ibu.storage.db.internal;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.ctrip.ibu.storage.support.Ls;
import com.ctrip.ibu.utility.CTLog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;

import com.j256.ormlite.support.ConnectionSource;

/**
 * 从 assets/storage 目录下配置文件读取配置，DBHelper 子类可不进行 OnCreate 和 OnUpgrade 的改写
 */
public abstract class BaseDbHelper extends BaseOrmLiteOpenHelper {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Filled once in the constructor and only read afterwards. It is initialized after the super
     * constructor returns, which is before addProxyFromConfig runs.
     */
    private List<DbHelperProxy> mDbHelperProxies = new ArrayList<>();

    public BaseDbHelper(Context context, String dbName) {
        super(context, dbName);
        addProxyFromConfig(context);
    }

    private void addProxyFromConfig(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 17642, new Class[]{Context.class}).isSupported) {
            return;
        }

        // Throws StorageRuntimeException if the config has no element for this database name. An
        // empty entry list gives a helper whose callbacks only log.
        List<ConfigHelper.Dbconfig.Proxy> list = ConfigHelper.getDbProxiesFromConfig(mContext, getDatabaseName());
        for (ConfigHelper.Dbconfig.Proxy p :
                list) {

            try {
                DbHelperProxy proxy;
                // proxyParam is null when the classparam attribute was empty or absent, so such
                // entries use the public no-arg constructor. Otherwise the class must have a
                // public constructor taking a Class, which receives the class named by proxyParam.
                if (TextUtils.isEmpty(p.proxyParam)) {
                    Constructor<?> constructor = Class.forName(p.proxyClass).getConstructor();
                    proxy = (DbHelperProxy) constructor.newInstance();
                } else {
                    Constructor<?> constructor = Class.forName(p.proxyClass).getConstructor(Class.class);
                    proxy = (DbHelperProxy) constructor.newInstance(Class.forName(p.proxyParam));
                }

                mDbHelperProxies.add(proxy);
            } catch (NoSuchMethodException | ClassNotFoundException | IllegalAccessException | InstantiationException | InvocationTargetException e) {
                CTLog.errorWithToast("IBU_DB",String.format("!!!DB addProxyFromConfig error [%s] ",String.valueOf(e)));
            }
        }

        Ls.debug("IBU_DB", "addProxyFromConfig complete");
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase, ConnectionSource connectionSource) {
        if (PatchProxy.proxy(new Object[]{sqLiteDatabase, connectionSource}, this, changeQuickRedirect, false, 17640, new Class[]{SQLiteDatabase.class, ConnectionSource.class}).isSupported) {
            return;
        }

        // Runs when the database is first created. Each proxy receives the same database and
        // connection source, in the order listed in the config.
        for (DbHelperProxy proxy :
                mDbHelperProxies) {
            proxy.onCreate(sqLiteDatabase, connectionSource);
        }

        Ls.info("IBU_DB", "db [%s] onCreate", getDatabaseName());
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, ConnectionSource connectionSource, int oldVersion, int newVersion) {
        if (PatchProxy.proxy(new Object[]{sqLiteDatabase, connectionSource, new Integer(oldVersion), new Integer(newVersion)}, this, changeQuickRedirect, false, 17641, new Class[]{SQLiteDatabase.class, ConnectionSource.class, Integer.TYPE, Integer.TYPE}).isSupported) {
            return;
        }

        // Runs when the stored version is below the configured one. For example, a file at version
        // 2 and a config of 3 gives each proxy onUpgrade(db, source, 2, 3).
        for (DbHelperProxy proxy :
                mDbHelperProxies) {
            proxy.onUpgrade(sqLiteDatabase, connectionSource, oldVersion, newVersion);
        }

        Ls.info("IBU_DB", "db [%s] onUpgrade , old version: %d new version: %d", getDatabaseName(), oldVersion, newVersion);
    }
}
