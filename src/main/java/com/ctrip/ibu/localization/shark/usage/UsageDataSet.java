package com.ctrip.ibu.localization.shark.usage;

import com.ctrip.ibu.localization.Shark;
import com.ctrip.ibu.localization.shark.dao.usage.SenderStatistic;
import com.ctrip.ibu.localization.shark.dao.usage.SenderStatisticDao;
import com.ctrip.ibu.localization.shark.dao.usage.SharkUsage;
import com.ctrip.ibu.localization.shark.dao.usage.SharkUsageDao;
import com.ctrip.ibu.localization.shark.dao.usage.UsageDaoMaster;
import com.ctrip.ibu.localization.shark.dao.usage.UsageDaoSession;
import com.ctrip.ibu.localization.shark.util.SharkCoreThread;

import org.greenrobot.greendao.query.WhereCondition;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The store of used text keys (appId, locale, key) that UsageSender uploads. Times are in
 * seconds. A record is waiting for upload while it was used after it was last sent.
 */
public class UsageDataSet {

    private static final String DB_NAME = "shark_usage.db";
    private static final long STATISTIC_ID = 1L;

    private static final UsageDataSet sInstance = new UsageDataSet();

    private UsageDaoSession session;

    private UsageDataSet() {
    }

    public static UsageDataSet getInstance() {
        return sInstance;
    }

    private synchronized UsageDaoSession getSession() {
        if (session == null) {
            session = UsageDaoMaster.newDevSession(Shark.getContext(), DB_NAME);
        }
        return session;
    }

    private SharkUsageDao usageDao() {
        return getSession().getSharkUsageDao();
    }

    private SenderStatisticDao statisticDao() {
        return getSession().getSenderStatisticDao();
    }

    private static long now() {
        return System.currentTimeMillis() / 1000L;
    }

    private static WhereCondition waiting() {
        return new WhereCondition.StringCondition(SharkUsageDao.Properties.LastSendTimeStamp.columnName + " < "
                + SharkUsageDao.Properties.LastUsedTimeStamp.columnName);
    }

    /**
     * Records one use of the key now, off the caller's thread; a key used before keeps its last
     * send time.
     */
    public void add(final SharkUsage model) {
        SharkCoreThread.getUsageDataSetThreadExecutor().execute(new Runnable() {
            @Override
            public void run() {
                addSync(model);
            }
        });
    }

    private synchronized void addSync(SharkUsage model) {
        try {
            SharkUsage stored = usageDao().load(model.getId());
            if (stored == null) {
                stored = model;
            }
            stored.setLastUsedTimeStamp(now());
            usageDao().insertOrReplace(stored);
        } catch (Exception e) {
            Shark.getConfiguration().getLog().report("ibu.l10n.shark.usage.add.exception", e);
        }
    }

    /**
     * The number of records waiting for upload.
     */
    public synchronized long count() {
        return usageDao().queryBuilder().where(waiting()).count();
    }

    public synchronized Set<SharkUsage> modelsForCount(int count) {
        List<SharkUsage> list = usageDao().queryBuilder().where(waiting())
                .orderDesc(SharkUsageDao.Properties.LastUsedTimeStamp).limit(count).list();
        return new HashSet<>(list);
    }

    /**
     * Marks the records as sent now.
     */
    public synchronized void flush(Set<SharkUsage> models) {
        long current = now();
        for (SharkUsage model : models) {
            model.setLastSendTimeStamp(current);
        }
        usageDao().updateInTx(models);
    }

    /**
     * The start of the current usage cycle; the first call starts one now.
     */
    public synchronized long getLatestSendTimeStamp() {
        SenderStatistic statistic = statisticDao().load(STATISTIC_ID);
        if (statistic == null) {
            statistic = new SenderStatistic(STATISTIC_ID, now());
            statisticDao().insertOrReplace(statistic);
        }
        return statistic.getLastSendTimeStamp();
    }

    public synchronized void refreshSendedTimestamp(long timestamp) {
        statisticDao().insertOrReplace(new SenderStatistic(STATISTIC_ID, timestamp));
    }

    /**
     * The number of keys used between from and to (seconds).
     */
    public synchronized long getUsedCountSync(long from, long to) {
        return usageDao().queryBuilder().where(SharkUsageDao.Properties.LastUsedTimeStamp.between(from, to)).count();
    }

    /**
     * The number of keys sent between from and to (seconds).
     */
    public synchronized long getSendCountSync(long from, long to) {
        return usageDao().queryBuilder().where(SharkUsageDao.Properties.LastSendTimeStamp.between(from, to)).count();
    }
}
