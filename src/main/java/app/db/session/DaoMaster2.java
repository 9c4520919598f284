/*
 * Registers fourteen DAO classes with greenDAO's master, so that sessions created from it share
 * the one database passed in. Table management covers only eight of them: createAllTables and
 * dropAllTables touch the same eight in the same order, and the other six are left alone. The
 * nested open helpers fix the version to SCHEMA_VERSION, and DaoDevOpenHelper maps the first open
 * to creating tables and any upgrade to dropping and then recreating them.
 */
package app.db.session;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.eltatro.base.component.db.greendao.gen.EUOrderDetailDao;
import com.eltatro.base.component.db.greendao.gen.PalDBVersionModelDao;
import com.eltatro.base.component.db.greendao.gen.PalGarvoriaModelDao;
import com.eltatro.base.component.db.greendao.gen.PalStationLangModelDao;
import com.eltatro.base.component.db.greendao.gen.PalStationModelDao;
import com.eltatro.base.component.db.greendao.gen.TPGarvoriaEntityDao;
import com.eltatro.base.component.db.greendao.gen.TPGarvoriaVersionEntityDao;
import com.eltatro.base.component.db.greendao.gen.TPMemberModelDao;
import com.eltatro.base.component.db.greendao.gen.TPOrderDetailDao;
import com.eltatro.base.component.db.greendao.gen.TPUserDao;
import com.eltatro.base.component.db.greendao.gen.TPUserOrderGarvoRiaDetailModelDao;
import com.eltatro.base.component.db.greendao.gen.TrainPalOrderDetailModelDao;
import com.eltatro.base.component.db.greendao.gen.TrainPalSplitOrderDetailResponseDataModelDao;
import com.eltatro.base.component.db.greendao.gen.TrainmTicketDetailsResponseDataModelDao;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of DAO: knows all DAOs of {@link PalDaoSession}. Tables whose DAO has no createTable come
 * with the shipped databases and are not created here. It opens the same databases as the app's
 * DaoMaster, so it takes that master's schema version (a lower one fails as a downgrade).
 */
public class DaoMaster2 extends AbstractDaoMaster {
    /**
     * Read from the other master when this class loads, so both open with the same version number.
     */
    public static final int SCHEMA_VERSION = com.eltatro.base.db.greendao.gen.DaoMaster.SCHEMA_VERSION;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        // With ifNotExists false, an existing table makes creation fail; pass true when the tables
        // may already exist.
        EUOrderDetailDao.createTable(db, ifNotExists);
        TPMemberModelDao.createTable(db, ifNotExists);
        TPOrderDetailDao.createTable(db, ifNotExists);
        TPUserDao.createTable(db, ifNotExists);
        TPUserOrderGarvoRiaDetailModelDao.createTable(db, ifNotExists);
        TrainPalOrderDetailModelDao.createTable(db, ifNotExists);
        TrainPalSplitOrderDetailResponseDataModelDao.createTable(db, ifNotExists);
        TrainmTicketDetailsResponseDataModelDao.createTable(db, ifNotExists);
    }

    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        // With ifExists true, a missing table is skipped. The six registered DAOs that have no
        // drop here keep their tables and data.
        EUOrderDetailDao.dropTable(db, ifExists);
        TPMemberModelDao.dropTable(db, ifExists);
        TPOrderDetailDao.dropTable(db, ifExists);
        TPUserDao.dropTable(db, ifExists);
        TPUserOrderGarvoRiaDetailModelDao.dropTable(db, ifExists);
        TrainPalOrderDetailModelDao.dropTable(db, ifExists);
        TrainPalSplitOrderDetailResponseDataModelDao.dropTable(db, ifExists);
        TrainmTicketDetailsResponseDataModelDao.dropTable(db, ifExists);
    }

    public DaoMaster2(SQLiteDatabase db) {
        // Wraps the raw SQLite database in greenDAO's standard adapter and continues as the
        // Database constructor.
        this(new StandardDatabase(db));
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public DaoMaster2(Database db) {
        // Each registerDaoClass call adds a DaoConfig for that DAO to daoConfigMap, and the
        // sessions below receive only this map.
        super(db, SCHEMA_VERSION);
        registerDaoClass((Class) EUOrderDetailDao.class);
        registerDaoClass((Class) PalDBVersionModelDao.class);
        registerDaoClass((Class) PalGarvoriaModelDao.class);
        registerDaoClass((Class) PalStationLangModelDao.class);
        registerDaoClass((Class) PalStationModelDao.class);
        registerDaoClass((Class) TPMemberModelDao.class);
        registerDaoClass((Class) TPOrderDetailDao.class);
        registerDaoClass((Class) TPGarvoriaEntityDao.class);
        registerDaoClass((Class) TPGarvoriaVersionEntityDao.class);
        registerDaoClass(TPUserDao.class);
        registerDaoClass((Class) TrainPalOrderDetailModelDao.class);
        registerDaoClass(TrainPalSplitOrderDetailResponseDataModelDao.class);
        registerDaoClass((Class) TrainmTicketDetailsResponseDataModelDao.class);
        registerDaoClass(TPUserOrderGarvoRiaDetailModelDao.class);
    }

    public PalDaoSession newSession() {
        // Each call makes a new session over the same database and DAO configs; the no-argument
        // forms use the Session identity scope.
        return new PalDaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    public PalDaoSession newSession(IdentityScopeType type) {
        return new PalDaoSession(db, type, daoConfigMap);
    }

    /** Same as {@link #newSession()}. */
    public PalDaoSession createSession() {
        return newSession();
    }

    /** Opens a database at {@link #SCHEMA_VERSION}; subclasses create and migrate its tables. */
    public abstract static class DatabaseOpenHelper2 extends DatabaseOpenHelper {
        public DatabaseOpenHelper2(Context context, String name) {
            // Every helper passes SCHEMA_VERSION, so the version stored in the database decides
            // whether onCreate or onUpgrade runs on open.
            super(context, name, SCHEMA_VERSION);
        }

        public DatabaseOpenHelper2(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }
    }

    /** WARNING: Drops all tables on upgrade. Creates them on first open. */
    public static class DaoDevOpenHelper extends DatabaseOpenHelper2 {
        public DaoDevOpenHelper(Context context, String name) {
            super(context, name);
        }

        @Override
        public void onCreate(Database db) {
            // Runs only for a database with no version yet; because ifNotExists is false, tables
            // that are already present make this throw.
            createAllTables(db, false);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            // Drops the tables before recreating them, so the eight tables take the current
            // definitions. Their rows are lost, and oldVersion and newVersion are not consulted.
            dropAllTables(db, true);
            onCreate(db);
        }
    }
}
