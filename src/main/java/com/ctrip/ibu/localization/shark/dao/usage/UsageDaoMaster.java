/*
 * Defines schema version 2 for the database holding the Usage and SenderStatistic tables, and is
 * the entry point for opening it. A caller opens a database through an OpenHelper subclass and
 * wraps it in a UsageDaoMaster, whose constructor registers both DAO classes. newSession then
 * builds a UsageDaoSession from those registered configs. createAllTables and dropAllTables call
 * the two DAOs' static table methods in turn. The onUpgrade of both helper classes drops every
 * table and recreates it, so any version change discards all stored rows.
 */
package com.ctrip.ibu.localization.shark.dao.usage;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.ctrip.ibu.localization.dbcore.IBUDatabaseOpenHelper;
import com.ctrip.ibu.localization.dbcore.IBUStandardDatabase;
import com.ctrip.ibu.localization.util.LogcatUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.tencent.matrix.trace.core.AppMethodBeat;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

public class UsageDaoMaster extends AbstractDaoMaster {
    /**
     * Consulted by the PatchProxy calls in this class's own static and instance methods; each
     * nested helper class declares its own field.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Passed to the open helper, which compares it with the version stored in the database file.
     * Raising it makes onUpgrade run on existing databases.
     */
    public static final int SCHEMA_VERSION = 2;

    /**
     * Creates underlying database table using DAOs.
     */
    public static void createAllTables(Database db, boolean ifNotExists) {
        AppMethodBeat.i(13776);
        if (PatchProxy.proxy(new Object[]{db, new Byte(ifNotExists ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 16245, new Class[]{Database.class, Boolean.TYPE}).isSupported) {
            AppMethodBeat.o(13776);
            return;
        }
        // ifNotExists is forwarded unchanged, so true leaves existing tables and their rows as
        // they are.
        SharkUsageDao.createTable(db, ifNotExists);
        SenderStatisticDao.createTable(db, ifNotExists);
        AppMethodBeat.o(13776);
    }

    /**
     * Drops underlying database table using DAOs.
     */
    public static void dropAllTables(Database db, boolean ifExists) {
        AppMethodBeat.i(13777);
        if (PatchProxy.proxy(new Object[]{db, new Byte(ifExists ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 16246, new Class[]{Database.class, Boolean.TYPE}).isSupported) {
            AppMethodBeat.o(13777);
            return;
        }
        SharkUsageDao.dropTable(db, ifExists);
        SenderStatisticDao.dropTable(db, ifExists);
        AppMethodBeat.o(13777);
    }

    /**
     * Sets SCHEMA_VERSION on every helper created through it, and creates the tables the first
     * time the file is opened.
     */
    public static abstract class OpenHelper extends IBUDatabaseOpenHelper {
        public static ChangeQuickRedirect changeQuickRedirect;

        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            AppMethodBeat.i(13774);
            if (PatchProxy.proxy(new Object[]{db}, this, changeQuickRedirect, false, 16253, new Class[]{Database.class}).isSupported) {
                AppMethodBeat.o(13774);
                return;
            }
            LogcatUtil.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // false gives a plain CREATE TABLE, which fails if a table already exists. That is why
            // onUpgrade drops the tables before calling onCreate.
            UsageDaoMaster.createAllTables(db, false);
            AppMethodBeat.o(13774);
        }
        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            AppMethodBeat.i(13775);
            if (PatchProxy.proxy(new Object[]{db, new Integer(oldVersion), new Integer(newVersion)}, this, changeQuickRedirect, false, 16254, new Class[]{Database.class, Integer.TYPE, Integer.TYPE}).isSupported) {
                AppMethodBeat.o(13775);
                return;
            }
            LogcatUtil.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            // true makes the drop tolerate a table that is missing. All rows in both tables are
            // lost before onCreate rebuilds them empty.
            dropAllTables(db, true);
            onCreate(db);
            AppMethodBeat.o(13775);
        }

    }

    /**
     * WARNING: Drops all table on Upgrade! Use only during development.
     * Convenience method using a {@link DevOpenHelper}.
     */
    public static UsageDaoSession newDevSession(Context context, String name) {
        AppMethodBeat.i(13778);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, name}, null, changeQuickRedirect, true, 16247, new Class[]{Context.class, String.class});
        if (result.isSupported) {
            UsageDaoSession patched = (UsageDaoSession) result.result;
            AppMethodBeat.o(13778);
            return patched;
        }
        // getWritableDb opens or creates the file, running onCreate or onUpgrade as the stored
        // version requires.
        Database db = new DevOpenHelper(context, name).getWritableDb();
        UsageDaoMaster daoMaster = new UsageDaoMaster(db);
        UsageDaoSession session = daoMaster.newSession();
        AppMethodBeat.o(13778);
        return session;
    }

    /**
     * Overrides onUpgrade with the same drop-and-recreate steps as OpenHelper.
     */
    public static class DevOpenHelper extends OpenHelper {
        public static ChangeQuickRedirect changeQuickRedirect;

        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }

        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            AppMethodBeat.i(13773);
            if (PatchProxy.proxy(new Object[]{db, new Integer(oldVersion), new Integer(newVersion)}, this, changeQuickRedirect, false, 16252, new Class[]{Database.class, Integer.TYPE, Integer.TYPE}).isSupported) {
                AppMethodBeat.o(13773);
                return;
            }
            LogcatUtil.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            UsageDaoMaster.dropAllTables(db, true);
            onCreate(db);
            AppMethodBeat.o(13773);
        }
    }

    public UsageDaoMaster(SQLiteDatabase db) {
        // Java requires the this(...) call first, so tracing starts only after the delegated
        // constructor has run its own begin and end pair.
        this(new IBUStandardDatabase(db));
        AppMethodBeat.i(13779);
        AppMethodBeat.o(13779);
    }

    public UsageDaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        AppMethodBeat.i(13780);
        // Registration fills daoConfigMap. UsageDaoSession clones the entry for each DAO class, so
        // a class missing here makes get return null and session construction throw.
        registerDaoClass(SharkUsageDao.class);
        registerDaoClass(SenderStatisticDao.class);
        AppMethodBeat.o(13780);
    }

    @Override
    public UsageDaoSession newSession() {
        AppMethodBeat.i(13781);
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16248, new Class[0]);
        if (result.isSupported) {
            UsageDaoSession patched = (UsageDaoSession) result.result;
            AppMethodBeat.o(13781);
            return patched;
        }
        // Session scope: every session gets its own identity scope, which caches loaded entities
        // by key.
        UsageDaoSession session = new UsageDaoSession(db, IdentityScopeType.Session, daoConfigMap);
        AppMethodBeat.o(13781);
        return session;
    }

    @Override
    public UsageDaoSession newSession(IdentityScopeType type) {
        AppMethodBeat.i(13782);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{type}, this, changeQuickRedirect, false, 16249, new Class[]{IdentityScopeType.class});
        if (result.isSupported) {
            UsageDaoSession patched = (UsageDaoSession) result.result;
            AppMethodBeat.o(13782);
            return patched;
        }
        // The caller picks the scope, for example IdentityScopeType.None to disable entity
        // caching.
        UsageDaoSession session = new UsageDaoSession(db, type, daoConfigMap);
        AppMethodBeat.o(13782);
        return session;
    }
}
