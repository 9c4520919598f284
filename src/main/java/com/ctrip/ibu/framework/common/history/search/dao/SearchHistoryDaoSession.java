/*
 * Gives one unit of work over the search-history database. It takes SearchHistoryDao's config from
 * the master's map, clones it so that this session has its own identity scope, builds the DAO on
 * it and registers it for SearchHistoryEntity. Callers get the DAO through getSearchHistoryDao,
 * and clear() empties the session's entity cache.
 */
package com.ctrip.ibu.framework.common.history.search.dao;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class SearchHistoryDaoSession extends AbstractDaoSession {
    public static ChangeQuickRedirect changeQuickRedirect;

    private final DaoConfig searchHistoryDaoConfig;

    private final SearchHistoryDao searchHistoryDao;

    public SearchHistoryDaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // The clone keeps each session's identity scope separate, so entities cached by one
        // session do not appear in another built from the same map.
        searchHistoryDaoConfig = daoConfigMap.get(SearchHistoryDao.class).clone();
        // Must run before the DAO is built, so that the DAO sees the scope type that was asked
        // for.
        searchHistoryDaoConfig.initIdentityScope(type);

        searchHistoryDao = new SearchHistoryDao(searchHistoryDaoConfig, this);

        // Lets the base session's generic methods find this DAO for SearchHistoryEntity objects.
        registerDao(SearchHistoryEntity.class, searchHistoryDao);
    }
    
    public void clear() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13603, new Class[0]).isSupported) return;
        // Only empties cached entity objects in this session; rows in the database are not
        // touched.
        searchHistoryDaoConfig.clearIdentityScope();
    }

    public SearchHistoryDao getSearchHistoryDao() {
        return searchHistoryDao;
    }

}
