/*
 * Holds one DAO per entity type for a single session, built from the configuration map that
 * DaoMaster passes in. The constructor clones each DAO's configuration so that this session gets
 * its own identity scope of the requested type. It then builds the six DAOs on those clones and
 * registers each entity class with its DAO. clear empties the six identity scopes, and the getters
 * return the DAOs built in the constructor. Every method except the constructor first checks
 * ASMUtils.getInterface for a handler and returns the handler's result instead when one exists.
 */
package com.eltatro.train.greendao.gen;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.garvoria.model.TPUserOrderGarvoRiaDetailModel;
import com.eltatro.train.greendao.entity.TPGarvoriaEntity;
import com.eltatro.train.greendao.entity.TPGarvoriaVersionEntity;
import com.eltatro.train.greendao.entity.TrainPalOrderDetailModel;
import com.eltatro.train.greendao.entity.TrainPalSplitOrderDetailResponseDataModel;
import com.eltatro.train.greendao.entity.TrainmTicketDetailsResponseDataModel;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * {@inheritDoc}
 * 
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    /**
     * These are set once in the constructor and are final, so without a handler each getter
     * returns the same DAO for the life of the session.
     */
    private final TPUserOrderGarvoRiaDetailModelDao tPUserOrderGarvoRiaDetailModelDao;
    private final TPGarvoriaEntityDao tPGarvoriaEntityDao;
    private final TPGarvoriaVersionEntityDao tPGarvoriaVersionEntityDao;
    private final TrainPalOrderDetailModelDao trainPalOrderDetailModelDao;
    private final TrainPalSplitOrderDetailResponseDataModelDao trainPalSplitOrderDetailResponseDataModelDao;
    private final TrainmTicketDetailsResponseDataModelDao trainmTicketDetailsResponseDataModelDao;

    /**
     * These are per-session copies of the map entries. Each carries this session's identity scope,
     * which clear empties.
     */
    private final DaoConfig tPUserOrderGarvoRiaDetailModelDaoConfig;
    private final DaoConfig tPGarvoriaEntityDaoConfig;
    private final DaoConfig tPGarvoriaVersionEntityDaoConfig;
    private final DaoConfig trainPalOrderDetailModelDaoConfig;
    private final DaoConfig trainPalSplitOrderDetailResponseDataModelDaoConfig;
    private final DaoConfig trainmTicketDetailsResponseDataModelDaoConfig;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // The clone is taken before initIdentityScope, so the scope is attached to this session's
        // copy and not to the map entry that other sessions clone from. If the map has no entry,
        // get returns null and this line throws NullPointerException.
        tPUserOrderGarvoRiaDetailModelDaoConfig = daoConfigMap.get(TPUserOrderGarvoRiaDetailModelDao.class).clone();
        tPUserOrderGarvoRiaDetailModelDaoConfig.initIdentityScope(type);

        tPGarvoriaEntityDaoConfig = daoConfigMap.get(TPGarvoriaEntityDao.class).clone();
        tPGarvoriaEntityDaoConfig.initIdentityScope(type);

        tPGarvoriaVersionEntityDaoConfig = daoConfigMap.get(TPGarvoriaVersionEntityDao.class).clone();
        tPGarvoriaVersionEntityDaoConfig.initIdentityScope(type);

        trainPalOrderDetailModelDaoConfig = daoConfigMap.get(TrainPalOrderDetailModelDao.class).clone();
        trainPalOrderDetailModelDaoConfig.initIdentityScope(type);

        trainPalSplitOrderDetailResponseDataModelDaoConfig = daoConfigMap.get(TrainPalSplitOrderDetailResponseDataModelDao.class).clone();
        trainPalSplitOrderDetailResponseDataModelDaoConfig.initIdentityScope(type);

        trainmTicketDetailsResponseDataModelDaoConfig = daoConfigMap.get(TrainmTicketDetailsResponseDataModelDao.class).clone();
        trainmTicketDetailsResponseDataModelDaoConfig.initIdentityScope(type);

        // The DAOs are created only after every config has its identity scope, because each DAO is
        // built on its config. Each DAO also receives this session.
        tPUserOrderGarvoRiaDetailModelDao = new TPUserOrderGarvoRiaDetailModelDao(tPUserOrderGarvoRiaDetailModelDaoConfig, this);
        tPGarvoriaEntityDao = new TPGarvoriaEntityDao(tPGarvoriaEntityDaoConfig, this);
        tPGarvoriaVersionEntityDao = new TPGarvoriaVersionEntityDao(tPGarvoriaVersionEntityDaoConfig, this);
        trainPalOrderDetailModelDao = new TrainPalOrderDetailModelDao(trainPalOrderDetailModelDaoConfig, this);
        trainPalSplitOrderDetailResponseDataModelDao = new TrainPalSplitOrderDetailResponseDataModelDao(trainPalSplitOrderDetailResponseDataModelDaoConfig, this);
        trainmTicketDetailsResponseDataModelDao = new TrainmTicketDetailsResponseDataModelDao(trainmTicketDetailsResponseDataModelDaoConfig, this);

        // Maps each entity class to its DAO, so the generic AbstractDaoSession calls that take an
        // entity or a class reach the right DAO. TPUserOrderGarvoRiaDetailModel comes from a
        // different package than the other entities.
        registerDao(TPUserOrderGarvoRiaDetailModel.class, tPUserOrderGarvoRiaDetailModelDao);
        registerDao(TPGarvoriaEntity.class, tPGarvoriaEntityDao);
        registerDao(TPGarvoriaVersionEntity.class, tPGarvoriaVersionEntityDao);
        registerDao(TrainPalOrderDetailModel.class, trainPalOrderDetailModelDao);
        registerDao(TrainPalSplitOrderDetailResponseDataModel.class, trainPalSplitOrderDetailResponseDataModelDao);
        registerDao(TrainmTicketDetailsResponseDataModel.class, trainmTicketDetailsResponseDataModelDao);
    }
    
    public void clear() {
        // Index 1 under this class key is clear; the getters below take indices 2 to 7 in the
        // order the DAO fields are declared.
        if (ASMUtils.getInterface("95fe699af06f696df7c4a62d223a0c20", 1) != null)

        {
            ASMUtils.getInterface("95fe699af06f696df7c4a62d223a0c20", 1).accessFunc(1, new Object[0], this);
            return;
        }

        // Only the entity objects cached for identity are dropped. Rows in the database are
        // untouched, and a later load reads them again as new objects.
        tPUserOrderGarvoRiaDetailModelDaoConfig.clearIdentityScope();
        tPGarvoriaEntityDaoConfig.clearIdentityScope();
        tPGarvoriaVersionEntityDaoConfig.clearIdentityScope();
        trainPalOrderDetailModelDaoConfig.clearIdentityScope();
        trainPalSplitOrderDetailResponseDataModelDaoConfig.clearIdentityScope();
        trainmTicketDetailsResponseDataModelDaoConfig.clearIdentityScope();
    }

    public TPUserOrderGarvoRiaDetailModelDao getTPUserOrderGarvoRiaDetailModelDao() {
        // When a handler exists, its returned object is cast to the DAO type and returned in place
        // of the field.
        if (ASMUtils.getInterface("95fe699af06f696df7c4a62d223a0c20", 2) != null)

        {
            return (TPUserOrderGarvoRiaDetailModelDao) ASMUtils.getInterface("95fe699af06f696df7c4a62d223a0c20", 2).accessFunc(2, new Object[0], this);
        }

        return tPUserOrderGarvoRiaDetailModelDao;
    }

    public TPGarvoriaEntityDao getTPGarvoriaEntityDao() {
        if (ASMUtils.getInterface("95fe699af06f696df7c4a62d223a0c20", 3) != null)

        {
            return (TPGarvoriaEntityDao) ASMUtils.getInterface("95fe699af06f696df7c4a62d223a0c20", 3).accessFunc(3, new Object[0], this);
        }

        return tPGarvoriaEntityDao;
    }

    public TPGarvoriaVersionEntityDao getTPGarvoriaVersionEntityDao() {
        if (ASMUtils.getInterface("95fe699af06f696df7c4a62d223a0c20", 4) != null)

        {
            return (TPGarvoriaVersionEntityDao) ASMUtils.getInterface("95fe699af06f696df7c4a62d223a0c20", 4).accessFunc(4, new Object[0], this);
        }

        return tPGarvoriaVersionEntityDao;
    }

    public TrainPalOrderDetailModelDao getTrainPalOrderDetailModelDao() {
        if (ASMUtils.getInterface("95fe699af06f696df7c4a62d223a0c20", 5) != null)

        {
            return (TrainPalOrderDetailModelDao) ASMUtils.getInterface("95fe699af06f696df7c4a62d223a0c20", 5).accessFunc(5, new Object[0], this);
        }

        return trainPalOrderDetailModelDao;
    }

    public TrainPalSplitOrderDetailResponseDataModelDao getTrainPalSplitOrderDetailResponseDataModelDao() {
        if (ASMUtils.getInterface("95fe699af06f696df7c4a62d223a0c20", 6) != null)

        {
            return (TrainPalSplitOrderDetailResponseDataModelDao) ASMUtils.getInterface("95fe699af06f696df7c4a62d223a0c20", 6).accessFunc(6, new Object[0], this);
        }

        return trainPalSplitOrderDetailResponseDataModelDao;
    }

    /**
     * Index 7 is the last accessor of this class key. Like the other getters, this returns the DAO
     * field set in the constructor when no handler exists.
     */
    public TrainmTicketDetailsResponseDataModelDao getTrainmTicketDetailsResponseDataModelDao() {
        if (ASMUtils.getInterface("95fe699af06f696df7c4a62d223a0c20", 7) != null)

        {
            return (TrainmTicketDetailsResponseDataModelDao) ASMUtils.getInterface("95fe699af06f696df7c4a62d223a0c20", 7).accessFunc(7, new Object[0], this);
        }

        return trainmTicketDetailsResponseDataModelDao;
    }

}
