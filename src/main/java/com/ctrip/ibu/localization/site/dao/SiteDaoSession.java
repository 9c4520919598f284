/*
 * Builds one session's locale and currency DAOs from the master's configurations. Each
 * configuration is cloned, so this session's identity scope (its cache of loaded entities) stays
 * apart from other sessions. The DAOs are then created over the clones and registered by entity
 * class.
 */
package com.ctrip.ibu.localization.site.dao;

import com.ctrip.ibu.localization.site.model.IBUCurrency;
import com.ctrip.ibu.localization.site.model.IBULocale;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Holds the DAOs of the site database (supported locales and currencies).
 */
public class SiteDaoSession extends AbstractDaoSession {

    private final DaoConfig ibuLocaleDaoConfig;
    private final DaoConfig ibuCurrencyDaoConfig;

    private final IBULocaleDao ibuLocaleDao;
    private final IBUCurrencyDao ibuCurrencyDao;

    public SiteDaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning before initIdentityScope keeps the scope out of the shared config in the
        // master's map.
        ibuLocaleDaoConfig = daoConfigMap.get(IBULocaleDao.class).clone();
        ibuLocaleDaoConfig.initIdentityScope(type);

        ibuCurrencyDaoConfig = daoConfigMap.get(IBUCurrencyDao.class).clone();
        ibuCurrencyDaoConfig.initIdentityScope(type);

        ibuLocaleDao = new IBULocaleDao(ibuLocaleDaoConfig, this);
        ibuCurrencyDao = new IBUCurrencyDao(ibuCurrencyDaoConfig, this);

        registerDao(IBULocale.class, ibuLocaleDao);
        registerDao(IBUCurrency.class, ibuCurrencyDao);
    }

    /**
     * Empties both identity scopes, so later queries build objects from the database again instead
     * of returning cached ones.
     */
    public void clear() {
        ibuLocaleDaoConfig.clearIdentityScope();
        ibuCurrencyDaoConfig.clearIdentityScope();
    }

    public IBULocaleDao getIbuLocaleDao() {
        return ibuLocaleDao;
    }

    public IBUCurrencyDao getIbuCurrencyDao() {
        return ibuCurrencyDao;
    }
}
