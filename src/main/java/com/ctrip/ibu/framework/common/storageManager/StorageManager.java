/*
 * Keeps string values in a local SQLite table. Each row is addressed by business name, user id and
 * key, and can carry a lifetime in seconds. A caller gets an instance through storege and then
 * uses either the Global methods, which store under an empty uid, or the User methods, which store
 * under the uid AccountManager reports and do nothing when that uid is empty. Every read, write
 * and removal goes through getModel, which finds the first matching row and deletes it once it has
 * expired. Database access goes through getStorageSession, which opens the database lazily and
 * caches one session per instance.
 */
package com.ctrip.ibu.framework.common.storageManager;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.text.TextUtils;

import com.ctrip.ibu.framework.common.helpers.AccountManager;
import com.ctrip.ibu.framework.common.storageManager.dao.DaoMaster;
import com.ctrip.ibu.framework.common.storageManager.dao.DaoSession;
import com.ctrip.ibu.framework.common.storageManager.dao.StorageManagerModel;
import com.ctrip.ibu.framework.common.storageManager.dao.StorageManagerModelDao;
import com.ctrip.ibu.framework.common.storageManager.dao.StorageManagerOpenHelper;
import com.ctrip.ibu.framework.common.util.AppConfigurationManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;
import java.util.Locale;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.query.QueryBuilder;

public class StorageManager {
    /**
     * All instances use this fixed file name, so every business's rows live in the same database
     * and the same table.
     */
    public static final String STATIC_DB_NAME = "ibu_storageManager.db"; // 存储manager数据库的名字 禁止修改
    public static ChangeQuickRedirect changeQuickRedirect;
    private String mBusinessName;
    private Context mContext;
    /**
     * Counts the locale retries left for opening the database. It is per instance, so each new
     * StorageManager gets one retry of its own.
     */
    private int retry_count = 1;
    /**
     * Stays null until getStorageSession first opens the database; after that it is reused for
     * every call on this instance.
     */
    private DaoSession storageSession;

    private StorageManager(Context context, String businessName) {
        this.mBusinessName = businessName;
        this.mContext = context;
    }

    /**
     * @param businessName 当您要存储某个特定的业务的值时，请传入业务的名字
     * @param key          存储的key
     * @param uid          存储的uid
     * @return 数据model
     */
    private StorageManagerModel getModel(String businessName, String key, String uid) {
        // When an installed Robust patch handles this method, PatchProxy's result replaces the
        // body below; the same guard opens every other method here that calls PatchProxy.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{businessName, key, uid}, this, changeQuickRedirect, false, 14158,
                new Class[]{String.class, String.class, String.class});
        if (proxyResult.isSupported) {
            return (StorageManagerModel) proxyResult.result;
        }
        // Getting the session may open the database on first use, so any lookup can throw the
        // SQLiteException that getStorageSession rethrows.
        AbstractDao<StorageManagerModel, Long> storageManagerModelDao = getStorageSession().getStorageManagerModelDao();
        QueryBuilder<StorageManagerModel> qb = storageManagerModelDao.queryBuilder();

        Property[] selectedKeys = new Property[]{StorageManagerModelDao.Properties.Business,
                StorageManagerModelDao.Properties.Uid,
                StorageManagerModelDao.Properties.Key};


        Object[] selectedValues = new Object[]{businessName, uid, key};

        // All three columns must match, and if several rows match, only the first one returned is
        // used.
        List<StorageManagerModel> result = qb.where(
                qb.and(selectedKeys[0].eq(selectedValues[0]),
                        selectedKeys[1].eq(selectedValues[1]), selectedKeys[2].eq(selectedValues[2]))).list();
        if (result != null && result.size() > 0) {
            StorageManagerModel model = result.get(0);
            // 当存储manager中存有该model时，如果超过了存储时间，返回null，无需再返回值了
            if (model.getMax_age() != 0 && System.currentTimeMillis() / 1000 - model.getTimestamp() > model.getMax_age()) {
                // Because of this delete, a read can remove rows, so getters and removers both
                // change the table.
                storageManagerModelDao.delete(model);
                model = null;
            }
            return model;
        } else {
            return null;
        }
    }

    /**
     * The method is synchronized so that concurrent first calls on one instance open a single
     * session. The lock is reentrant, which lets the retry below call this method again.
     */
    private synchronized DaoSession getStorageSession() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14156, new Class[0]);
        if (proxyResult.isSupported) {
            return (DaoSession) proxyResult.result;
        }
        if (this.storageSession == null) {
            try {
                SQLiteDatabase db = new StorageManagerOpenHelper(mContext, STATIC_DB_NAME).
                        getWritableDatabase();
                DaoMaster storageManagerMaster = new DaoMaster(db);
                this.storageSession = storageManagerMaster.newSession(IdentityScopeType.None);
            } catch (SQLiteException e) {
                // Any other failure, or a second en_XX failure, rethrows the exception.
                if (!(e.getMessage() != null && e.getMessage().contains("en_XX") && retry_count > 0)) {
                    throw e;
                }
                // The count is decremented before recursing, which bounds the recursion to a
                // single nested attempt.
                retry_count--;
                // The app configuration switches to en_US only for the nested attempt. The finally
                // block sets en_XX back whether that attempt succeeds or throws.
                AppConfigurationManager.updateConfiguration(mContext, new Locale("en", "US"));
                DaoSession daoSession;
                try {
                    daoSession = getStorageSession();
                } finally {
                    AppConfigurationManager.updateConfiguration(mContext, new Locale("en", "XX"));
                }
                // On success the nested call has already stored the session in storageSession, so
                // later calls return it directly.
                return daoSession;
            }
        }
        return this.storageSession;
    }

    /**
     * @param business  业务名称
     * @param key       key
     * @param value     value
     * @param uid       传入uid
     * @param maxAge    最大存储时间
     */
    private void saveModel(String business, String key, String value, String uid, long maxAge) {
        if (PatchProxy.proxy(new Object[]{business, key, value, uid, new Long(maxAge)}, this, changeQuickRedirect, false, 14157,
                new Class[]{String.class, String.class, String.class, String.class, long.class}).isSupported) {
            return;
        }
        AbstractDao<StorageManagerModel, Long> storageManagerModelDao = getStorageSession().getStorageManagerModelDao();
        // Looking the row up first turns a repeat save of the same business, key and uid into an
        // update instead of a second row. If the row had expired, getModel deletes it and a fresh
        // row is inserted here.
        StorageManagerModel model = getModel(business, key, uid);

        if (model != null) {
            model.setValue(value);
            model.setMax_age(maxAge);
            // Resetting the timestamp makes max_age count from the latest save, not from the first
            // one.
            model.setTimestamp(System.currentTimeMillis() / 1000);
            // Size is whole kilobytes, the default-charset byte count divided by 1000 as an
            // integer: 2500 bytes store 2 and 999 bytes store 0. For a null or empty value, the
            // size keeps its old value on update and stays null on insert.
            if (!TextUtils.isEmpty(value)) {
                model.setSize((long) (value.getBytes().length / 1000));
            }

            storageManagerModelDao.update(model);
        } else {
            model = new StorageManagerModel();
            // The new row takes this instance's business name, while the lookup above used the
            // business argument; every caller in this class passes mBusinessName for both.
            model.setBusiness(mBusinessName);
            model.setKey(key);
            model.setUid(uid);
            model.setValue(value);
            model.setMax_age(maxAge);
            if (!TextUtils.isEmpty(value)) {
                model.setSize((long) (value.getBytes().length / 1000));
            }
            model.setTimestamp(System.currentTimeMillis() / 1000);

            storageManagerModelDao.insert(model);
        }

    }

    /**
     * 获取一个storageManager
     *
     * @param businessName 请传入您的业务名字，此处的业务名称请和整理的业务相吻合
     * @return StorageManager
     */
    public static StorageManager storege(Context context, String businessName) {
        // The guard passes a null target and true because this method is static.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context, businessName}, null, changeQuickRedirect, true, 14149,
                new Class[]{Context.class, String.class});
        if (proxyResult.isSupported) {
            return (StorageManager) proxyResult.result;
        }
        // Each call builds a separate instance with its own lazily opened session and retry count;
        // nothing is shared between the returned objects.
        return new StorageManager(context, businessName);
    }

    /**
     * @return businessName 业务名称
     */
    public String getBusinessName() {
        return mBusinessName;
    }

    /**
     * 根据key取得对应的存储value
     *
     * @param key 存储的Key
     */
    public String getGlobalValue(String key) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{key}, this, changeQuickRedirect, false, 14154,
                new Class[]{String.class});
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        // Global entries use an empty uid, so they never collide with a signed-in user's entry
        // under the same key.
        StorageManagerModel model = getModel(mBusinessName, key, "");
        if (model != null) {
            // A null result can mean the key is missing, the entry has expired, or a null value
            // was stored.
            return model.getValue();
        }
        return null;
    }

    /**
     * 根据key取得对应的存储value
     *
     * @param key 存储的Key
     */
    public String getUserValue(String key) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{key}, this, changeQuickRedirect, false, 14151,
                new Class[]{String.class});
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        // Without a signed-in uid, no query runs and null is returned, just as for a missing key.
        if (!TextUtils.isEmpty(AccountManager.get().getUid())) {
            StorageManagerModel model = getModel(mBusinessName, key, AccountManager.get().getUid());
            if (model != null) {
                return model.getValue();
            }
        }
        return null;
    }

    /**
     * 移除无用key value
     *
     * @param key key
     * @Returns void
     */
    public void removeGlobalValue(String key) {
        if (PatchProxy.proxy(new Object[]{key}, this, changeQuickRedirect, false, 14155, new Class[]{String.class}).isSupported) {
            return;
        }
        StorageManagerModel model = getModel(mBusinessName, key, "");
        if (model != null) {
            // An expired row has already been deleted inside getModel, which then returns null, so
            // nothing more happens here.
            getStorageSession().getStorageManagerModelDao().delete(model);
        }
    }

    /**
     * 移除无用key value
     *
     * @param key key
     * @Returns void
     */
    public void removeUserValue(String key) {
        if (PatchProxy.proxy(new Object[]{key}, this, changeQuickRedirect, false, 14152, new Class[]{String.class}).isSupported) {
            return;
        }
        // When the uid is empty, the removal does nothing.
        if (!TextUtils.isEmpty(AccountManager.get().getUid())) {
            StorageManagerModel model = getModel(mBusinessName, key, AccountManager.get().getUid());
            if (model != null) {
                getStorageSession().getStorageManagerModelDao().delete(model);
            }
        }

    }

    /**
     * 根据key存储对应的value到本地
     *
     * @param key     存储key
     * @param value   存储的value
     * @param maxAge  数据的最大有效时间长，如果传入0，代表一直不小时
     * @Returns void
     */
    public void setGlobalValue(String key, String value, long maxAge) {
        if (PatchProxy.proxy(new Object[]{key, value, new Long(maxAge)}, this, changeQuickRedirect, false, 14153,
                new Class[]{String.class, String.class, long.class}).isSupported) {
            return;
        }
        // A maxAge of 0 keeps the entry until it is removed or overwritten, because getModel skips
        // the expiry check for 0.
        saveModel(mBusinessName, key, value, "", maxAge);
    }

    /**
     * 根据key存储对应的value到本地
     *
     * @param key     存储的Key
     * @param value   存储的value
     * @param maxAge  数据的最大有效时间长，如果传入0，代表一直不小时
     * @Returns void
     */
    public void setUserValue(String key, String value, long maxAge) {
        if (PatchProxy.proxy(new Object[]{key, value, new Long(maxAge)}, this, changeQuickRedirect, false, 14150,
                new Class[]{String.class, String.class, long.class}).isSupported) {
            return;
        }
        // When no user is signed in, the write is dropped without any error.
        if (!TextUtils.isEmpty(AccountManager.get().getUid())) {
            saveModel(mBusinessName, key, value, AccountManager.get().getUid(), maxAge);
        }
    }
}
