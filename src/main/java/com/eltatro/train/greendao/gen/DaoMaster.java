/*
 * Sets up the greenDAO schema at version 14 over a database. The constructor registers six DAO
 * classes, and newSession builds a DaoSession from the resulting configuration map.
 * createAllTables and dropAllTables handle the tables of four of those DAOs. OpenHelper creates
 * those tables when the database is first made, and DevOpenHelper drops and recreates them on
 * upgrade, which loses their rows. Each method other than the constructors first checks
 * ASMUtils.getInterface for a handler and, if one exists, uses the handler's result in place of
 * its own body; static methods pass null as the receiver.
 */
package com.eltatro.train.greendao.gen;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.miderel.patchdispatcher.ASMUtils;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

public class DaoMaster extends AbstractDaoMaster {
    /**
     * This value is passed to both AbstractDaoMaster and DatabaseOpenHelper. When a stored
     * database reports a lower version, the helper's onUpgrade runs.
     */
    public static final int SCHEMA_VERSION = 14;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        if (ASMUtils.getInterface("990f50306e1af48c1b82e1ee382ca62b", 1) != null)

        {
            // The boolean is sent as a Byte, 1 for true and 0 for false, because the argument
            // array holds only objects.
            ASMUtils.getInterface("990f50306e1af48c1b82e1ee382ca62b", 1).accessFunc(1, new Object[]{db, new Byte(ifNotExists ? (byte) 1 : (byte) 0)}, null);
            return;
        }

        TPUserOrderGarvoRiaDetailModelDao.createTable(db, ifNotExists);
        TrainPalOrderDetailModelDao.createTable(db, ifNotExists);
        TrainPalSplitOrderDetailResponseDataModelDao.createTable(db, ifNotExists);
        TrainmTicketDetailsResponseDataModelDao.createTable(db, ifNotExists);
    }

    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        if (ASMUtils.getInterface("990f50306e1af48c1b82e1ee382ca62b", 2) != null)

        {
            ASMUtils.getInterface("990f50306e1af48c1b82e1ee382ca62b", 2).accessFunc(2, new Object[]{db, new Byte(ifExists ? (byte) 1 : (byte) 0)}, null);
            return;
        }

        TPUserOrderGarvoRiaDetailModelDao.dropTable(db, ifExists);
        TrainPalOrderDetailModelDao.dropTable(db, ifExists);
        TrainPalSplitOrderDetailResponseDataModelDao.dropTable(db, ifExists);
        TrainmTicketDetailsResponseDataModelDao.dropTable(db, ifExists);
    }

    /**
     * WARNING: Drops all table on Upgrade!
     * Convenience method using a {@link DevOpenHelper}.
     */
    public static DaoSession newDevSession(Context context, String name) {
        if (ASMUtils.getInterface("990f50306e1af48c1b82e1ee382ca62b", 3) != null)

        {
            return (DaoSession) ASMUtils.getInterface("990f50306e1af48c1b82e1ee382ca62b", 3).accessFunc(3, new Object[]{context, name}, null);
        }

        // Opens the named database for writing through DevOpenHelper, so a database stored at a
        // lower version has its tables dropped and recreated before the session is returned.
        Database db = new DevOpenHelper(context, name).getWritableDb();
        DaoMaster daoMaster = new DaoMaster(db);
        return daoMaster.newSession();
    }

    public DaoMaster(SQLiteDatabase db) {
        // Wraps the Android database in greenDAO's StandardDatabase so that both constructors
        // share one setup path.
        this(new StandardDatabase(db));
    }

    public DaoMaster(Database db) {
        // DaoSession's constructor calls get on daoConfigMap for each of these six classes and
        // clones the result. A class left out here therefore makes that clone call throw
        // NullPointerException.
        super(db, SCHEMA_VERSION);
        registerDaoClass(TPUserOrderGarvoRiaDetailModelDao.class);
        registerDaoClass(com.eltatro.train.greendao.gen.TPGarvoriaEntityDao.class);
        registerDaoClass(com.eltatro.train.greendao.gen.TPGarvoriaVersionEntityDao.class);
        registerDaoClass(TrainPalOrderDetailModelDao.class);
        registerDaoClass(TrainPalSplitOrderDetailResponseDataModelDao.class);
        registerDaoClass(TrainmTicketDetailsResponseDataModelDao.class);
    }

    @Override
    public DaoSession newSession() {
        if (ASMUtils.getInterface("990f50306e1af48c1b82e1ee382ca62b", 4) != null)

        {
            return (DaoSession) ASMUtils.getInterface("990f50306e1af48c1b82e1ee382ca62b", 4).accessFunc(4, new Object[0], this);
        }

        // Uses the Session identity scope, so loading the same key twice within one session yields
        // the same object.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    @Override
    public DaoSession newSession(IdentityScopeType type) {
        if (ASMUtils.getInterface("990f50306e1af48c1b82e1ee382ca62b", 5) != null)

        {
            return (DaoSession) ASMUtils.getInterface("990f50306e1af48c1b82e1ee382ca62b", 5).accessFunc(5, new Object[]{type}, this);
        }

        // Lets the caller pick the identity scope; for example, IdentityScopeType.None gives a
        // fresh object on every load.
        return new DaoSession(db, type, daoConfigMap);
    }

    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            if (ASMUtils.getInterface("c5f4e8c9a122fc771e9d8518b79b210e", 1) != null)

            {
                ASMUtils.getInterface("c5f4e8c9a122fc771e9d8518b79b210e", 1).accessFunc(1, new Object[]{db}, this);
                return;
            }

            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // ifNotExists is false because onCreate runs only for a newly created database.
            createAllTables(db, false);
        }
    }

    /** WARNING: Drops all table on Upgrade! */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }

        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            if (ASMUtils.getInterface("f7c31d456fc071025653550908e93b72", 1) != null)

            {
                ASMUtils.getInterface("f7c31d456fc071025653550908e93b72", 1).accessFunc(1, new Object[]{db, new Integer(oldVersion), new Integer(newVersion)}, this);
                return;
            }

            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            // The order matters. Tables are dropped with ifExists true so that a missing table
            // does not stop the upgrade, and onCreate then rebuilds them empty; going from version
            // 13 to 14, for example, discards every stored row in these four tables.
            dropAllTables(db, true);
            onCreate(db);
        }
    }

}
