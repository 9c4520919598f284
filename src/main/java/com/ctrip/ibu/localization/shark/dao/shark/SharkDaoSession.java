/*
 * Ties one database to working DAO instances for module-update and multi-language entities. The
 * constructor takes the shared configs from the master's map and clones them. It then applies the
 * requested identity scope, builds both DAOs against this session and registers them by entity
 * class. clear() empties the identity caches held by those cloned configs.
 */
package com.ctrip.ibu.localization.shark.dao.shark;

import com.ctrip.ibu.localization.site.model.ModuleUpdate;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.tencent.matrix.trace.core.AppMethodBeat;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class SharkDaoSession extends AbstractDaoSession {
    public static ChangeQuickRedirect changeQuickRedirect;

    private final DaoConfig moduleUpdateDaoConfig;
    private final DaoConfig multiLanguageDaoConfig;

    private final ModuleUpdateDao moduleUpdateDao;
    private final MultiLanguageDao multiLanguageDao;

    public SharkDaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);
        AppMethodBeat.i(13746);
        // Cloning gives this session its own identity scope, so its cache is not shared with other
        // sessions built from the same map. If ModuleUpdateDao was never registered, get returns
        // null and this line throws.
        moduleUpdateDaoConfig = daoConfigMap.get(ModuleUpdateDao.class).clone();
        moduleUpdateDaoConfig.initIdentityScope(type);

        multiLanguageDaoConfig = daoConfigMap.get(MultiLanguageDao.class).clone();
        multiLanguageDaoConfig.initIdentityScope(type);

        moduleUpdateDao = new ModuleUpdateDao(moduleUpdateDaoConfig, this);
        multiLanguageDao = new MultiLanguageDao(multiLanguageDaoConfig, this);

        registerDao(ModuleUpdate.class, moduleUpdateDao);
        registerDao(MultiLanguage.class, multiLanguageDao);
        AppMethodBeat.o(13746);
    }

    /**
     * Drops the cached entities of both DAOs; the rows in the database are untouched.
     */
    public void clear() {
        AppMethodBeat.i(13747);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16206, new Class[0]).isSupported) {
            AppMethodBeat.o(13747);
            return;
        }
        moduleUpdateDaoConfig.clearIdentityScope();
        multiLanguageDaoConfig.clearIdentityScope();
        AppMethodBeat.o(13747);
    }

    public ModuleUpdateDao getModuleUpdateDao() {
        return moduleUpdateDao;
    }

    public MultiLanguageDao getMultiLanguageDao() {
        return multiLanguageDao;
    }

}
