/*
 * Holds one CargoDataDao and one UpdateInformationDao on a shared Database, each with its own copy
 * of the DaoConfig from DaoMaster. Because of those copies, the identity cache chosen by type
 * belongs to this session alone. registerDao lets greenDAO's generic session methods find the
 * right DAO from an entity class, and clear empties both caches.
 */
package com.ctrip.ibu.cargo.greendao;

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

    private final DaoConfig cargoDataDaoConfig;
    private final DaoConfig updateInformationDaoConfig;

    private final CargoDataDao cargoDataDao;
    private final UpdateInformationDao updateInformationDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning before initIdentityScope keeps the cache off the shared config in DaoMaster,
        // which other sessions also clone.
        cargoDataDaoConfig = daoConfigMap.get(CargoDataDao.class).clone();
        cargoDataDaoConfig.initIdentityScope(type);

        updateInformationDaoConfig = daoConfigMap.get(UpdateInformationDao.class).clone();
        updateInformationDaoConfig.initIdentityScope(type);

        cargoDataDao = new CargoDataDao(cargoDataDaoConfig, this);
        updateInformationDao = new UpdateInformationDao(updateInformationDaoConfig, this);

        registerDao(CargoData.class, cargoDataDao);
        registerDao(UpdateInformation.class, updateInformationDao);
    }

    public void clear() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 138, new Class[0]).isSupported) {
            return;
        }
        // Only the cached entity objects are dropped; the rows in the database stay unchanged.
        cargoDataDaoConfig.clearIdentityScope();
        updateInformationDaoConfig.clearIdentityScope();
    }

    public CargoDataDao getCargoDataDao() {
        return cargoDataDao;
    }

    public UpdateInformationDao getUpdateInformationDao() {
        return updateInformationDao;
    }

}
