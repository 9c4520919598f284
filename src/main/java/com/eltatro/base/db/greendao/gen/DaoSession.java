/*
 * Builds one working set of DAOs over a shared Database. The constructor copies each registered
 * DaoConfig from the master's map, gives the copy an identity scope of the requested type, creates
 * the DAO on it and registers that DAO under its entity class. The getters then hand out those
 * same DAO instances for the session's life, and clear empties every per-table identity cache.
 * Sessions come from DaoMaster.newDefaultSession or newSessionForScope, which pass in
 * daoConfigMap. Two sessions made from one master share the database but not their caches.
 */
package com.eltatro.base.db.greendao.gen;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.eltatro.base.db.greendao.entity.EUOrderDetail;
import com.eltatro.base.db.greendao.entity.TPMemberModel;
import com.eltatro.base.db.greendao.entity.TPOrderDetail;
import com.eltatro.base.component.db.greendao.entity.TPGarvoriaEntity;
import com.eltatro.base.db.greendao.entity.TPGarvoriaVersionEntity;
import com.eltatro.base.db.greendao.entity.TPUser;
import com.eltatro.base.component.db.greendao.entity.TrainPalOrderDetailModel;
import com.eltatro.base.component.db.greendao.entity.TrainPalSplitOrderDetailResponseDataModel;
import com.eltatro.base.component.db.greendao.entity.TrainmTicketDetailsResponseDataModel;
import com.eltatro.base.model.garvoria.TPUserOrderGarvoRiaDetailModel;
import com.tencent.matrix.trace.core.AppMethodBeat;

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
     * Only clear consults this through PatchProxy; the constructor and getters never do.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * These are session-private clones of the master's configs. Each one holds this session's
     * identity scope for one table, and clear empties it.
     */
    private final DaoConfig eUOrderDetailDaoConfig;
    private final DaoConfig tPMemberModelDaoConfig;
    private final DaoConfig tPOrderDetailDaoConfig;
    private final DaoConfig tPGarvoriaEntityDaoConfig;
    private final DaoConfig tPGarvoriaVersionEntityDaoConfig;
    private final DaoConfig tPUserDaoConfig;
    private final DaoConfig trainPalOrderDetailModelDaoConfig;
    private final DaoConfig trainPalSplitOrderDetailResponseDataModelDaoConfig;
    private final DaoConfig trainmTicketDetailsResponseDataModelDaoConfig;
    private final DaoConfig tPUserOrderGarvoRiaDetailModelDaoConfig;

    /**
     * There is one DAO per table, each built on its own config with this session passed as its
     * owner.
     */
    private final EUOrderDetailDao eUOrderDetailDao;
    private final TPMemberModelDao tPMemberModelDao;
    private final TPOrderDetailDao tPOrderDetailDao;
    private final TPGarvoriaEntityDao tPGarvoriaEntityDao;
    private final TPGarvoriaVersionEntityDao tPGarvoriaVersionEntityDao;
    private final TPUserDao tPUserDao;
    private final TrainPalOrderDetailModelDao trainPalOrderDetailModelDao;
    private final TrainPalSplitOrderDetailResponseDataModelDao trainPalSplitOrderDetailResponseDataModelDao;
    private final TrainmTicketDetailsResponseDataModelDao trainmTicketDetailsResponseDataModelDao;
    private final TPUserOrderGarvoRiaDetailModelDao tPUserOrderGarvoRiaDetailModelDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        // super keeps the database, which every DAO created below works through.
        super(db);
        AppMethodBeat.i(66871);

        // Cloning before initIdentityScope leaves the master's config untouched, so another
        // session built from the same map gets a scope of its own. If the DAO class was never
        // registered in DaoMaster, get returns null and clone throws.
        eUOrderDetailDaoConfig = daoConfigMap.get(EUOrderDetailDao.class).clone();
        eUOrderDetailDaoConfig.initIdentityScope(type);

        tPMemberModelDaoConfig = daoConfigMap.get(TPMemberModelDao.class).clone();
        tPMemberModelDaoConfig.initIdentityScope(type);

        tPOrderDetailDaoConfig = daoConfigMap.get(TPOrderDetailDao.class).clone();
        tPOrderDetailDaoConfig.initIdentityScope(type);

        tPGarvoriaEntityDaoConfig = daoConfigMap.get(TPGarvoriaEntityDao.class).clone();
        tPGarvoriaEntityDaoConfig.initIdentityScope(type);

        tPGarvoriaVersionEntityDaoConfig = daoConfigMap.get(TPGarvoriaVersionEntityDao.class).clone();
        tPGarvoriaVersionEntityDaoConfig.initIdentityScope(type);

        tPUserDaoConfig = daoConfigMap.get(TPUserDao.class).clone();
        tPUserDaoConfig.initIdentityScope(type);

        trainPalOrderDetailModelDaoConfig = daoConfigMap.get(TrainPalOrderDetailModelDao.class).clone();
        trainPalOrderDetailModelDaoConfig.initIdentityScope(type);

        trainPalSplitOrderDetailResponseDataModelDaoConfig = daoConfigMap.get(TrainPalSplitOrderDetailResponseDataModelDao.class).clone();
        trainPalSplitOrderDetailResponseDataModelDaoConfig.initIdentityScope(type);

        trainmTicketDetailsResponseDataModelDaoConfig = daoConfigMap.get(TrainmTicketDetailsResponseDataModelDao.class).clone();
        trainmTicketDetailsResponseDataModelDaoConfig.initIdentityScope(type);

        tPUserOrderGarvoRiaDetailModelDaoConfig = daoConfigMap.get(TPUserOrderGarvoRiaDetailModelDao.class).clone();
        tPUserOrderGarvoRiaDetailModelDaoConfig.initIdentityScope(type);

        // All configs are complete before any DAO is built, so each DAO receives a config that
        // already has its identity scope.
        eUOrderDetailDao = new EUOrderDetailDao(eUOrderDetailDaoConfig, this);
        tPMemberModelDao = new TPMemberModelDao(tPMemberModelDaoConfig, this);
        tPOrderDetailDao = new TPOrderDetailDao(tPOrderDetailDaoConfig, this);
        tPGarvoriaEntityDao = new TPGarvoriaEntityDao(tPGarvoriaEntityDaoConfig, this);
        tPGarvoriaVersionEntityDao = new TPGarvoriaVersionEntityDao(tPGarvoriaVersionEntityDaoConfig, this);
        tPUserDao = new TPUserDao(tPUserDaoConfig, this);
        trainPalOrderDetailModelDao = new TrainPalOrderDetailModelDao(trainPalOrderDetailModelDaoConfig, this);
        trainPalSplitOrderDetailResponseDataModelDao = new TrainPalSplitOrderDetailResponseDataModelDao(trainPalSplitOrderDetailResponseDataModelDaoConfig, this);
        trainmTicketDetailsResponseDataModelDao = new TrainmTicketDetailsResponseDataModelDao(trainmTicketDetailsResponseDataModelDaoConfig, this);
        tPUserOrderGarvoRiaDetailModelDao = new TPUserOrderGarvoRiaDetailModelDao(tPUserOrderGarvoRiaDetailModelDaoConfig, this);

        // Maps each entity class to its DAO so the base session's generic calls, which take an
        // entity or entity class, reach the right DAO. The entity classes come from several
        // packages but share one map.
        registerDao(EUOrderDetail.class, eUOrderDetailDao);
        registerDao(TPMemberModel.class, tPMemberModelDao);
        registerDao(TPOrderDetail.class, tPOrderDetailDao);
        registerDao(TPGarvoriaEntity.class, tPGarvoriaEntityDao);
        registerDao(TPGarvoriaVersionEntity.class, tPGarvoriaVersionEntityDao);
        registerDao(TPUser.class, tPUserDao);
        registerDao(TrainPalOrderDetailModel.class, trainPalOrderDetailModelDao);
        registerDao(TrainPalSplitOrderDetailResponseDataModel.class, trainPalSplitOrderDetailResponseDataModelDao);
        registerDao(TrainmTicketDetailsResponseDataModel.class, trainmTicketDetailsResponseDataModelDao);
        registerDao(TPUserOrderGarvoRiaDetailModel.class, tPUserOrderGarvoRiaDetailModelDao);
        AppMethodBeat.o(66871);
    }
    
    public void clear() {
        AppMethodBeat.i(66872);
        // A call handled through PatchProxy skips all the cache clearing below.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5988, new Class[0], Void.TYPE).isSupported) {
            AppMethodBeat.o(66872);
            return;
        }
        // Only cached entity objects are dropped; rows in the database are unaffected. A later
        // load builds fresh instances instead of returning objects held from before.
        eUOrderDetailDaoConfig.clearIdentityScope();
        tPMemberModelDaoConfig.clearIdentityScope();
        tPOrderDetailDaoConfig.clearIdentityScope();
        tPGarvoriaEntityDaoConfig.clearIdentityScope();
        tPGarvoriaVersionEntityDaoConfig.clearIdentityScope();
        tPUserDaoConfig.clearIdentityScope();
        trainPalOrderDetailModelDaoConfig.clearIdentityScope();
        trainPalSplitOrderDetailResponseDataModelDaoConfig.clearIdentityScope();
        trainmTicketDetailsResponseDataModelDaoConfig.clearIdentityScope();
        tPUserOrderGarvoRiaDetailModelDaoConfig.clearIdentityScope();
        AppMethodBeat.o(66872);
    }

    /**
     * Each getter returns the same DAO on every call, created once in the constructor and living
     * as long as this session.
     */
    public EUOrderDetailDao getEUOrderDetailDao() {
        return eUOrderDetailDao;
    }

    public TPMemberModelDao getTPMemberModelDao() {
        return tPMemberModelDao;
    }

    public TPOrderDetailDao getTPOrderDetailDao() {
        return tPOrderDetailDao;
    }

    public TPGarvoriaEntityDao getTPGarvoriaEntityDao() {
        return tPGarvoriaEntityDao;
    }

    public TPGarvoriaVersionEntityDao getTPGarvoriaVersionEntityDao() {
        return tPGarvoriaVersionEntityDao;
    }

    public TPUserDao getTPUserDao() {
        return tPUserDao;
    }

    public TrainPalOrderDetailModelDao getTrainPalOrderDetailModelDao() {
        return trainPalOrderDetailModelDao;
    }

    public TrainPalSplitOrderDetailResponseDataModelDao getTrainPalSplitOrderDetailResponseDataModelDao() {
        return trainPalSplitOrderDetailResponseDataModelDao;
    }

    public TrainmTicketDetailsResponseDataModelDao getTrainmTicketDetailsResponseDataModelDao() {
        return trainmTicketDetailsResponseDataModelDao;
    }

    public TPUserOrderGarvoRiaDetailModelDao getTPUserOrderGarvoRiaDetailModelDao() {
        return tPUserOrderGarvoRiaDetailModelDao;
    }

}
