/*
 * Holds one working set of the SharkUsage and SenderStatistic DAOs over a shared Database. Each
 * DAO gets its own copy of the master's config with its own identity scope, and both are exposed
 * through getters.
 */
package com.ctrip.ibu.localization.shark.dao.usage;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.tencent.matrix.trace.core.AppMethodBeat;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class UsageDaoSession extends AbstractDaoSession {
    public static ChangeQuickRedirect changeQuickRedirect;

    private final DaoConfig sharkUsageDaoConfig;
    private final DaoConfig senderStatisticDaoConfig;

    private final SharkUsageDao sharkUsageDao;
    private final SenderStatisticDao senderStatisticDao;

    public UsageDaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        super(db);
        AppMethodBeat.i(13783);

        // Cloning keeps this session's identity scope apart from the master's map and from other
        // sessions; the master must have registered the DAO class, or get returns null.
        sharkUsageDaoConfig = daoConfigMap.get(SharkUsageDao.class).clone();
        sharkUsageDaoConfig.initIdentityScope(type);

        senderStatisticDaoConfig = daoConfigMap.get(SenderStatisticDao.class).clone();
        senderStatisticDaoConfig.initIdentityScope(type);

        sharkUsageDao = new SharkUsageDao(sharkUsageDaoConfig, this);
        senderStatisticDao = new SenderStatisticDao(senderStatisticDaoConfig, this);

        // Lets session-level operations find the DAO from an entity's class.
        registerDao(SharkUsage.class, sharkUsageDao);
        registerDao(SenderStatistic.class, senderStatisticDao);
        AppMethodBeat.o(13783);
    }

    /**
     * Empties both identity caches, so later loads build entities from the database instead of
     * returning cached instances.
     */
    public void clear() {
        AppMethodBeat.i(13784);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16255, new Class[0]).isSupported) {
            AppMethodBeat.o(13784);
            return;
        }
        sharkUsageDaoConfig.clearIdentityScope();
        senderStatisticDaoConfig.clearIdentityScope();
        AppMethodBeat.o(13784);
    }

    public SenderStatisticDao getSenderStatisticDao() {
        return senderStatisticDao;
    }

    public SharkUsageDao getSharkUsageDao() {
        return sharkUsageDao;
    }

}
