/*
 * Builds one greenDAO session on a single Database. The constructor takes the per-DAO
 * configurations supplied by the caller, copies each one, gives each copy an identity scope of the
 * requested type, wraps the copy in its DAO and registers that DAO under an entity class. Callers
 * then reach the DAOs either through the getters or through the generic entity methods that
 * AbstractDaoSession routes by entity class. Each DAO is created once per session and never
 * replaced, so its identity scope lives exactly as long as this session object.
 */
package app.db.session;

import com.meituan.robust.ChangeQuickRedirect;
import com.eltatro.base.component.db.greendao.entity.EUOrderDetail;
import com.eltatro.base.component.db.greendao.entity.KeyValue;
import com.eltatro.base.component.db.greendao.entity.PalDBVersionModel;
import com.eltatro.base.component.db.greendao.entity.PalGarvoriaModel;
import com.eltatro.base.component.db.greendao.entity.PalStationLangModel;
import com.eltatro.base.component.db.greendao.entity.PalStationModel;
import com.eltatro.base.component.db.greendao.entity.TPMemberModel;
import com.eltatro.base.component.db.greendao.entity.TPGarvoriaEntity;
import com.eltatro.base.component.db.greendao.entity.TPGarvoriaVersionEntity;
import com.eltatro.base.component.db.greendao.entity.TPUser;
import com.eltatro.base.component.db.greendao.entity.TrainPalOrderDetailModel;
import com.eltatro.base.component.db.greendao.entity.TrainPalSplitOrderDetailResponseDataModel;
import com.eltatro.base.component.db.greendao.entity.TrainmTicketDetailsResponseDataModel;
import com.eltatro.base.component.db.greendao.gen.EUOrderDetailDao;
import com.eltatro.base.component.db.greendao.gen.PalDBVersionModelDao;
import com.eltatro.base.component.db.greendao.gen.PalGarvoriaModelDao;
import com.eltatro.base.component.db.greendao.gen.PalStationLangModelDao;
import com.eltatro.base.component.db.greendao.gen.PalStationModelDao;
import com.eltatro.base.component.db.greendao.gen.TPMemberModelDao;
import com.eltatro.base.component.db.greendao.gen.TPOrderDetailDao;
import com.eltatro.base.component.db.greendao.gen.TPGarvoriaEntityDao;
import com.eltatro.base.component.db.greendao.gen.TPGarvoriaVersionEntityDao;
import com.eltatro.base.component.db.greendao.gen.TPUserDao;
import com.eltatro.base.component.db.greendao.gen.TPUserOrderGarvoRiaDetailModelDao;
import com.eltatro.base.component.db.greendao.gen.TrainPalOrderDetailModelDao;
import com.eltatro.base.component.db.greendao.gen.TrainPalSplitOrderDetailResponseDataModelDao;
import com.eltatro.base.component.db.greendao.gen.TrainmTicketDetailsResponseDataModelDao;
import com.eltatro.base.model.garvoria.TPUserOrderGarvoRiaDetailModel;
import com.tencent.matrix.trace.core.AppMethodBeat;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Holds the DAOs and their session-local configurations. Every instance field is final and
 * assigned once in the constructor, so the set of tables a session can reach is fixed when it is
 * created.
 */
public class PalDaoSession extends AbstractDaoSession {

    /**
     * Static, and so shared by every session instance, unlike the per-session fields below.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Session-local copies of the configurations passed in. Each holds table metadata plus the
     * identity scope that caches entities loaded through its DAO in this session.
     */
    private final DaoConfig euOrderDetailConfig;
    private final DaoConfig palDBVersionModelConfig;
    private final DaoConfig palGarvoriaModelConfig;
    private final DaoConfig palStationLangModelConfig;
    private final DaoConfig palStationModelConfig;
    private final DaoConfig tpMemberModelConfig;
    private final DaoConfig tpOrderDetailConfig;
    private final DaoConfig tpGarvoriaEntityConfig;
    private final DaoConfig tpGarvoriaVersionEntityConfig;
    private final DaoConfig tpUserConfig;
    private final DaoConfig trainPalOrderDetailModelConfig;
    private final DaoConfig trainPalSplitOrderDetailResponseDataModelConfig;
    private final DaoConfig trainmTicketDetailsResponseDataModelConfig;
    private final DaoConfig tpUserOrderGarvoRiaDetailModelConfig;

    /**
     * One DAO per configuration above, each bound to this session so it works on the session's
     * Database.
     */
    private final EUOrderDetailDao euOrderDetailDao;
    private final PalDBVersionModelDao palDBVersionModelDao;
    private final PalGarvoriaModelDao palGarvoriaModelDao;
    private final PalStationLangModelDao palStationLangModelDao;
    private final PalStationModelDao palStationModelDao;
    private final TPMemberModelDao tpMemberModelDao;
    private final TPOrderDetailDao tpOrderDetailDao;
    private final TPGarvoriaEntityDao tpGarvoriaEntityDao;
    private final TPGarvoriaVersionEntityDao tpGarvoriaVersionEntityDao;
    private final TPUserDao tpUserDao;
    private final TrainPalOrderDetailModelDao trainPalOrderDetailModelDao;
    private final TrainPalSplitOrderDetailResponseDataModelDao trainPalSplitOrderDetailResponseDataModelDao;
    private final TrainmTicketDetailsResponseDataModelDao trainmTicketDetailsResponseDataModelDao;
    private final TPUserOrderGarvoRiaDetailModelDao tpUserOrderGarvoRiaDetailModelDao;

    /**
     * Expects daoConfigMap to hold an entry for each DAO class looked up below. A missing key
     * makes get return null, and the clone that follows throws NullPointerException before the
     * session is built. The same type is applied to every copy, so IdentityScopeType.None turns
     * off caching for all tables at once, while Session gives each table its own cache.
     */
    public PalDaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        // The base class keeps db as the database behind every DAO built below, so it must be set
        // before they are created.
        super(db);
        // Matrix trace marker for entering this constructor, paired with the exit call at the end
        // under the same id 977. An exception thrown in between skips the exit marker.
        AppMethodBeat.i(977);
        // Cloning leaves the caller's map untouched, so two sessions built from the same map do
        // not share an identity scope. Initializing the scope on the map's own instance would let
        // one session's cached entities show up in another.
        euOrderDetailConfig = daoConfigMap.get(EUOrderDetailDao.class).clone();
        euOrderDetailConfig.initIdentityScope(type);

        palDBVersionModelConfig = daoConfigMap.get(PalDBVersionModelDao.class).clone();
        palDBVersionModelConfig.initIdentityScope(type);

        palGarvoriaModelConfig = daoConfigMap.get(PalGarvoriaModelDao.class).clone();
        palGarvoriaModelConfig.initIdentityScope(type);

        palStationLangModelConfig = daoConfigMap.get(PalStationLangModelDao.class).clone();
        palStationLangModelConfig.initIdentityScope(type);

        palStationModelConfig = daoConfigMap.get(PalStationModelDao.class).clone();
        palStationModelConfig.initIdentityScope(type);

        tpMemberModelConfig = daoConfigMap.get(TPMemberModelDao.class).clone();
        tpMemberModelConfig.initIdentityScope(type);

        tpOrderDetailConfig = daoConfigMap.get(TPOrderDetailDao.class).clone();
        tpOrderDetailConfig.initIdentityScope(type);

        tpGarvoriaEntityConfig = daoConfigMap.get(TPGarvoriaEntityDao.class).clone();
        tpGarvoriaEntityConfig.initIdentityScope(type);

        tpGarvoriaVersionEntityConfig = daoConfigMap.get(TPGarvoriaVersionEntityDao.class).clone();
        tpGarvoriaVersionEntityConfig.initIdentityScope(type);

        tpUserConfig = daoConfigMap.get(TPUserDao.class).clone();
        tpUserConfig.initIdentityScope(type);

        trainPalOrderDetailModelConfig = daoConfigMap.get(TrainPalOrderDetailModelDao.class).clone();
        trainPalOrderDetailModelConfig.initIdentityScope(type);

        trainPalSplitOrderDetailResponseDataModelConfig = daoConfigMap.get(TrainPalSplitOrderDetailResponseDataModelDao.class).clone();
        trainPalSplitOrderDetailResponseDataModelConfig.initIdentityScope(type);

        trainmTicketDetailsResponseDataModelConfig = daoConfigMap.get(TrainmTicketDetailsResponseDataModelDao.class).clone();
        trainmTicketDetailsResponseDataModelConfig.initIdentityScope(type);

        tpUserOrderGarvoRiaDetailModelConfig = daoConfigMap.get(TPUserOrderGarvoRiaDetailModelDao.class).clone();
        tpUserOrderGarvoRiaDetailModelConfig.initIdentityScope(type);

        // DAOs are built only after every configuration is ready, because each DAO constructor
        // takes its configuration and keeps it.
        euOrderDetailDao = new EUOrderDetailDao(euOrderDetailConfig, this);
        palDBVersionModelDao = new PalDBVersionModelDao(palDBVersionModelConfig, this);
        palGarvoriaModelDao = new PalGarvoriaModelDao(palGarvoriaModelConfig, this);
        palStationLangModelDao = new PalStationLangModelDao(palStationLangModelConfig, this);
        palStationModelDao = new PalStationModelDao(palStationModelConfig, this);
        tpMemberModelDao = new TPMemberModelDao(tpMemberModelConfig, this);
        tpOrderDetailDao = new TPOrderDetailDao(tpOrderDetailConfig, this);
        tpGarvoriaEntityDao = new TPGarvoriaEntityDao(tpGarvoriaEntityConfig, this);
        tpGarvoriaVersionEntityDao = new TPGarvoriaVersionEntityDao(tpGarvoriaVersionEntityConfig, this);
        tpUserDao = new TPUserDao(tpUserConfig, this);
        trainPalOrderDetailModelDao = new TrainPalOrderDetailModelDao(trainPalOrderDetailModelConfig, this);
        trainPalSplitOrderDetailResponseDataModelDao = new TrainPalSplitOrderDetailResponseDataModelDao(trainPalSplitOrderDetailResponseDataModelConfig, this);
        trainmTicketDetailsResponseDataModelDao = new TrainmTicketDetailsResponseDataModelDao(trainmTicketDetailsResponseDataModelConfig, this);
        tpUserOrderGarvoRiaDetailModelDao = new TPUserOrderGarvoRiaDetailModelDao(tpUserOrderGarvoRiaDetailModelConfig, this);

        // Registration maps each entity class to its DAO, so session-level calls such as
        // insert(entity) or load(Class, key) find the right DAO from the entity's class. Such
        // calls fail for an entity class that is not registered here.
        registerDao(EUOrderDetail.class, euOrderDetailDao);
        registerDao(PalDBVersionModel.class, palDBVersionModelDao);
        registerDao(PalGarvoriaModel.class, palGarvoriaModelDao);
        registerDao(PalStationLangModel.class, palStationLangModelDao);
        registerDao(PalStationModel.class, palStationModelDao);
        registerDao(TPMemberModel.class, tpMemberModelDao);
        // Session calls made with a KeyValue entity are routed to the DAO held in
        // tpOrderDetailDao.
        registerDao(KeyValue.class, tpOrderDetailDao);
        registerDao(TPGarvoriaEntity.class, tpGarvoriaEntityDao);
        registerDao(TPGarvoriaVersionEntity.class, tpGarvoriaVersionEntityDao);
        registerDao(TPUser.class, tpUserDao);
        registerDao(TrainPalOrderDetailModel.class, trainPalOrderDetailModelDao);
        registerDao(TrainPalSplitOrderDetailResponseDataModel.class, trainPalSplitOrderDetailResponseDataModelDao);
        registerDao(TrainmTicketDetailsResponseDataModel.class, trainmTicketDetailsResponseDataModelDao);
        registerDao(TPUserOrderGarvoRiaDetailModel.class, tpUserOrderGarvoRiaDetailModelDao);
        // Exit marker matching the entry call above, reached only when every lookup, clone and
        // registration has succeeded.
        AppMethodBeat.o(977);
    }

    /**
     * Returns the instance built in the constructor, so every call on one session yields the same
     * DAO and the same identity scope.
     */
    public EUOrderDetailDao getEUOrderDetailDao() {
        return euOrderDetailDao;
    }

    /**
     * Same DAO on each call, cached according to the scope type given to the constructor.
     */
    public PalDBVersionModelDao getPalDBVersionModelDao() {
        return palDBVersionModelDao;
    }

    /**
     * Returns the session's single instance; its cache is separate from any other session's.
     */
    public PalStationLangModelDao getPalStationLangModelDao() {
        return palStationLangModelDao;
    }

    /**
     * Returns the DAO registered under PalStationModel, the same one that session-level calls on
     * that entity use.
     */
    public PalStationModelDao getPalStationModelDao() {
        return palStationModelDao;
    }

    /**
     * Same instance for the whole life of this session.
     */
    public TPMemberModelDao getTPMemberModelDao() {
        return tpMemberModelDao;
    }

    /**
     * Returns the DAO that is also registered under KeyValue, so reads through it share a cache
     * with session calls on KeyValue entities.
     */
    public TPOrderDetailDao getTPOrderDetailDao() {
        return tpOrderDetailDao;
    }

    /**
     * Returns the session's single instance of this DAO.
     */
    public TPGarvoriaEntityDao getTPGarvoriaEntityDao() {
        return tpGarvoriaEntityDao;
    }

    /**
     * Returns the session's single instance; entities loaded through it stay cached in this
     * session when a Session scope was chosen.
     */
    public TPGarvoriaVersionEntityDao getTPGarvoriaVersionEntityDao() {
        return tpGarvoriaVersionEntityDao;
    }

    /**
     * Same instance on every call within this session.
     */
    public TPUserDao getTPUserDao() {
        return tpUserDao;
    }

    /**
     * Returns the DAO that session calls with a TPUserOrderGarvoRiaDetailModel entity are also
     * routed to.
     */
    public TPUserOrderGarvoRiaDetailModelDao getTPUserOrderGarvoRiaDetailModelDao() {
        return tpUserOrderGarvoRiaDetailModelDao;
    }

    /**
     * Returns the session's single instance, built from its own cloned configuration.
     */
    public TrainPalOrderDetailModelDao getTrainPalOrderDetailModelDao() {
        return trainPalOrderDetailModelDao;
    }

    /**
     * Returns the session's single instance, sharing its identity scope with session-level calls
     * on that entity.
     */
    public TrainPalSplitOrderDetailResponseDataModelDao getTrainPalSplitOrderDetailResponseDataModelDao() {
        return trainPalSplitOrderDetailResponseDataModelDao;
    }
}
