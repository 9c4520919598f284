/*
 * Holds the one DAO for the storage table along with a private copy of its configuration, taken
 * from the map DaoMaster registered. StorageManager keeps one session per instance and runs every
 * query, insert, update and delete through getStorageManagerModelDao.
 */
package com.ctrip.ibu.framework.common.storageManager.dao;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {
    public static ChangeQuickRedirect changeQuickRedirect;

    private final DaoConfig storageManagerModelDaoConfig;

    private final StorageManagerModelDao storageManagerModelDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // The configuration is cloned so that the identity scope set on the next line belongs to
        // this session alone and does not change DaoMaster's shared map.
        storageManagerModelDaoConfig = daoConfigMap.get(StorageManagerModelDao.class).clone();
        storageManagerModelDaoConfig.initIdentityScope(type);

        storageManagerModelDao = new StorageManagerModelDao(storageManagerModelDaoConfig, this);

        registerDao(StorageManagerModel.class, storageManagerModelDao);
    }

    public void clear() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14165, new Class[0]).isSupported) {
            return;
        }
        // Empties only this session's entity cache; rows in the database are untouched.
        storageManagerModelDaoConfig.clearIdentityScope();
    }

    public StorageManagerModelDao getStorageManagerModelDao() {
        return storageManagerModelDao;
    }

}
