/*
 * Keeps the app's single selected currency and the list of available currencies. The selection
 * lives in a static field that is filled lazily: first from shared preferences, then from the
 * current locale's preferred currency, then USD. Every change goes through setCurrency, which
 * saves the code to preferences and tells the registered listeners. When a new currency list
 * arrives, onCurrencyDataChanged resets the selection if it is no longer offered. Ordered lists
 * put the locale's top currencies first.
 */
package com.ctrip.ibu.localization.site;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ctrip.ibu.localization.Shark;
import com.ctrip.ibu.localization.shark.util.SharkTrace;
import com.ctrip.ibu.localization.site.model.IBUCurrency;
import com.ctrip.ibu.localization.site.model.IBULocale;
import com.ctrip.ibu.localization.site.service.IBUCurrencyService;
import com.ctrip.ibu.localization.site.util.SiteSPUtil;
import com.google.gson.JsonParseException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class IBUCurrencyManager implements ICurrencyService {

    private final static Object mutex = new Object();
    /**
     * Volatile, so the double-checked locking in getInstance never hands out a half-built object.
     */
    private static volatile IBUCurrencyManager instance = null;

    /**
     * Static and shared by all callers. getCurrentCurrency reads and fills it without the lock
     * that setCurrency holds.
     */
    private static volatile IBUCurrency currentCurrency; // 当前选择的币种
    private IBUCurrencyService mCurrencyDao;
    /**
     * 货币切换的回调函数集
     */
    public CopyOnWriteArrayList<ICurrencyService.CurrencyChangeListener> listenerList = new CopyOnWriteArrayList<>();

    public interface QueryCurrencyInfoSelf {
        IBUCurrency onQueryCurrency(String currencyName);
    }

    /**
     * Optional hook, consulted before the DAO when a saved code is resolved in getCurrencyInSp.
     */
    public QueryCurrencyInfoSelf queryCurrencyInfoSelf;

    // 检查当前选择的币种在qconfig中是否被删除
    // 当前币种不在列表中时返回true
    private boolean checkCurrentRemoved(@Nullable List<IBUCurrency> qConfigCurrencyList) {

        // With no list at all, any existing selection counts as removed. With nothing selected,
        // nothing counts as removed.
        if (qConfigCurrencyList == null || qConfigCurrencyList.isEmpty()) {
            return currentCurrency != null;
        }

        for (IBUCurrency currency : qConfigCurrencyList) {
            // The match ignores case, so a saved "usd" still matches a listed "USD".
            if (currentCurrency != null && currency != null
                    && currency.getName().equalsIgnoreCase(currentCurrency.getName())) {
                return false;
            }
        }

        return currentCurrency != null;
    }

    private IBUCurrencyManager() {
        mCurrencyDao = new IBUCurrencyService();
    }

    public void setQueryCurrencyInfoSelf(QueryCurrencyInfoSelf queryCurrencyInfoSelf) {
        this.queryCurrencyInfoSelf = queryCurrencyInfoSelf;
    }

    public static IBUCurrencyManager getInstance() {
        if (instance == null) {
            synchronized (mutex) {
                if (instance == null) {
                    instance = new IBUCurrencyManager();
                }
            }
        }
        return instance;
    }

    /**
     * Example: the selection is JPY and the new list holds only USD and EUR. The flags are set and
     * the default currency is applied, with JPY passed to the listeners as the old currency.
     */
    public void onCurrencyDataChanged(@Nullable List<IBUCurrency> qConfigCurrencyList) {

        if (checkCurrentRemoved(qConfigCurrencyList)) {
            IBUCurrency oldCurrency = currentCurrency;
            CurrencyDelConst.currency_isDelete = true;
            CurrencyDelConst.removedCurrency = oldCurrency;
            setCurrency(getDefaultCurrency(), oldCurrency);
        }
    }

    @Override
    public IBUCurrency getCurrentCurrency() {
        // Lazy set-up: a saved code wins, and the default is used only when nothing can be
        // resolved from storage.
        if (currentCurrency == null) {
            currentCurrency = getCurrencyInSp(); //第一次从SP中拿
        }

        if (currentCurrency == null) {
            currentCurrency = getDefaultCurrency(); //第一次没有拿到默认
        }
        return currentCurrency;
    }

    /**
     * 根据区域配置获取默认的币种，并写入SP
     * 区域配置没有命中时使用 USD
     */
    private IBUCurrency getDefaultCurrency() {
        // The fallbacks are tried in turn: the locale's first top currency from the DAO, then USD
        // from the DAO, then a USD object built here. So the result is never null. Whichever one
        // wins, its code is written to preferences.
        final IBUCurrency result;

        IBUCurrency preResult = getPreDefaultCurrency();
        // This step matters when the locale names a code the DAO has no row for.
        preResult = preResult == null ? mCurrencyDao.queryCurrencyByCode("USD") : preResult;
        if (preResult == null) {
            IBUCurrency localCurrency = new IBUCurrency();
            localCurrency.setName("USD");
            localCurrency.setSharkKey("key.currency.usd");
            localCurrency.setSymbol("＄");
            preResult = localCurrency;
        }
        result = preResult;

        SiteSPUtil.setCurrency(Shark.getContext(), result.getName());

        return result;
    }

    /**
     * 从SP中读取当前币种，SP中没有时兼容旧的存储数据
     */
    @Nullable
    private IBUCurrency getCurrencyInSp() {
        IBUCurrency result = null;
        String currentCurrencyCode = SiteSPUtil.getCurrency(Shark.getContext()); //币种存到了SP中所以这里就直接去取SP中的数据了
        // With no saved code, the older stored object is read instead. If it parses, its code is
        // saved in the new format, so the next read takes the newer path.
        if (TextUtils.isEmpty(currentCurrencyCode)) {
            try {
                result = SiteSPUtil.getOldCurrency(Shark.getContext());
                if (result != null) {
                    SiteSPUtil.setCurrency(Shark.getContext(), result.getName());
                }
            } catch (JsonParseException e) {
                // A corrupt old entry is logged and leaves the result null, so the caller falls
                // back to the default.
                Shark.getConfiguration().getLog().boom("ibu.l10n.site.currency.current.objget.error", e);
            }
        } else if (queryCurrencyInfoSelf != null) {
            // The hook is asked first, and the DAO is used only when the hook returns null.
            IBUCurrency ibuCurrency = queryCurrencyInfoSelf.onQueryCurrency(currentCurrencyCode);
            if (ibuCurrency != null) {
                result = ibuCurrency;
            } else {
                result = mCurrencyDao.queryCurrencyByCode(currentCurrencyCode);
            }
        } else {
            result = mCurrencyDao.queryCurrencyByCode(currentCurrencyCode);
        }
        return result;
    }

    @Override
    public void setCurrency(IBUCurrency newCurrency, IBUCurrency oldCurrency) {
        // Locks on the singleton, so concurrent changes save, assign and notify one at a time.
        // Listeners run on the calling thread while the lock is held.
        synchronized (this) {
            // A null new currency changes nothing and notifies no one. It is only traced as an
            // error.
            if (newCurrency != null) {
                SiteSPUtil.setCurrency(Shark.getContext(), newCurrency.getName());
                currentCurrency = newCurrency;
                notifyCurrencyChange(currentCurrency, oldCurrency);
                final Map<String, Object> extraInfo = new HashMap<>();
                extraInfo.put("newCurrency", newCurrency);
                extraInfo.put("oldCurrency", oldCurrency);
                SharkTrace.INSTANCE.debugTrace("ibu.l10.update.shark.currency", extraInfo);
            } else {
                final Map<String, Object> extraInfo = new HashMap<>();
                extraInfo.put("newCurrency", "null");
                extraInfo.put("oldCurrency", oldCurrency);
                SharkTrace.INSTANCE.debugTrace("ibu.l10.update.shark.currency.error", extraInfo);
            }
        }
    }

    @Nullable
    private IBUCurrency getPreDefaultCurrency() {

        IBULocale currentLocale = IBULocaleManager.getInstance().getCurrentLocale();
        List<String> topCurrencies = null;
        if (currentLocale != null) {
            topCurrencies = currentLocale.getTopCurrency();
        }
        // Only the first top currency is used. With no locale or an empty list, "USD" is looked
        // up. The result may be null if the DAO has no matching row.
        String code = (topCurrencies != null && topCurrencies.size() > 0) ? topCurrencies.get(0) : null;
        return mCurrencyDao.queryCurrencyByCode(code == null ? "USD" : code);
    }

    @NonNull
    public List<IBUCurrency> getTopCurrency() {
        return getTopCurrencyByLocale(IBULocaleManager.getInstance().getCurrentLocale());
    }

    /**
     * The result follows the order of the locale's top list, not the order of the stored list.
     */
    public List<IBUCurrency> getTopCurrencyByLocale(IBULocale currentLocale) {
        return wrapperTopCurrency(getCurrencies(), currentLocale.getTopCurrency());
    }

    // look up each name of topCurrencyNameList in qconfigCurrencyList, keeping the order of the names
    private List<IBUCurrency> wrapperTopCurrency(List<IBUCurrency> qconfigCurrencyList, List<String> topCurrencyNameList) {
        List<IBUCurrency> allCurrencyList = new ArrayList<>();
        if (qconfigCurrencyList == null || qconfigCurrencyList.isEmpty() ||
                topCurrencyNameList == null || topCurrencyNameList.isEmpty()) {
            return allCurrencyList;
        }

        // A name with no match adds null at that position. For example, top names [CNY, GBP] with
        // no GBP row give [CNY, null].
        for (String currencyName : topCurrencyNameList) {
            allCurrencyList.add(getIBUCurrencyByName(qconfigCurrencyList, currencyName));
        }

        return allCurrencyList;
    }

    public IBUCurrency getIBUCurrencyByName(List<IBUCurrency> allCurrencyList, String currencyName) {
        for (IBUCurrency curr : allCurrencyList) {
            // Only the stored name is trimmed. The requested name must already match exactly, case
            // included.
            if (curr != null && curr.getName().trim().equals(currencyName)) {
                return curr;
            }
        }
        return null;
    }

    // 热门币种按热门顺序排在前面，其余币种按原顺序追加在后面
    private List<IBUCurrency> sortCurrencyByTopCurrency(List<IBUCurrency> qConfigCurrencyList, List<String> topCurrencyNameList) {
        List<IBUCurrency> allCurrencyList = new ArrayList<>();

        if (qConfigCurrencyList == null || qConfigCurrencyList.isEmpty()) {
            return allCurrencyList;
        }

        // find top currency first
        List<IBUCurrency> topCurrencyList = new ArrayList<>();
        // Example: stored [EUR, USD, CNY, JPY] and top [CNY, USD] give [CNY, USD, EUR, JPY]. Top
        // names that are not found are skipped.
        if (topCurrencyNameList != null && !topCurrencyNameList.isEmpty()) {
            for (String name : topCurrencyNameList) {
                IBUCurrency findCurrency = getIBUCurrencyByName(qConfigCurrencyList, name);
                if (findCurrency != null) {
                    topCurrencyList.add(findCurrency);
                }
            }
            // Removes the top entries from the passed list itself, so they are not added a second
            // time by the append below.
            qConfigCurrencyList.removeAll(topCurrencyList);
            allCurrencyList.addAll(topCurrencyList);
        }

        allCurrencyList.addAll(qConfigCurrencyList);
        return allCurrencyList;
    }

    /**
     * 获取币种列表，完成了热门币种的提取并且设定成新的List返回
     *
     * @return 返回币种列表
     */
    @Override
    public List<IBUCurrency> getAllCurrency() {
        return getAllCurrencyByLocale(IBULocaleManager.getInstance().getCurrentLocale());
    }

    public List<IBUCurrency> getAllCurrencyByLocale(IBULocale currentLocale) {
        // Builds a fresh ordered list from the DAO on each call. Nothing is cached here.
        return sortCurrencyByTopCurrency(this.getCurrencies(), currentLocale.getTopCurrency());
    }


    public List<IBUCurrency> getCurrencies() {
        return mCurrencyDao.queryAllCurrency();
    }

    @Override
    public int indexOfCurrency(IBUCurrency country) {
        if (country == null) {
            return -1;
        }

        // The index refers to the same top-first order that getAllCurrency returns, so it can be
        // used directly as a position in that list.
        List<IBUCurrency> results = getAllCurrencyByLocale(IBULocaleManager.getInstance().getCurrentLocale());
        if (results == null || results.isEmpty()) {
            return -1;
        }

        for (int i = 0; i < results.size(); i++) {
            IBUCurrency result = results.get(i);
            // Both names are trimmed, and the match is case-sensitive.
            if (country.getName().trim().equals(result.getName().trim())) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public void registerCurrencyChangeListener(ICurrencyService.CurrencyChangeListener listener) {
        if (listener != null) {
            // Duplicates are kept, so a listener registered twice is called twice.
            listenerList.add(listener);
        }
    }

    @Override
    public void unRegisterCurrencyChangerListener(ICurrencyService.CurrencyChangeListener listener) {
        if (listener != null) {
            List<ICurrencyService.CurrencyChangeListener> removeList = new ArrayList<>();
            for (ICurrencyService.CurrencyChangeListener l : listenerList) {
                if (l != null) {
                    // Matches by identity, not equals. Every copy of that listener is removed in
                    // one call.
                    if (l == listener) {
                        removeList.add(l);
                    }
                }
            }

            listenerList.removeAll(removeList);
        }
    }

    private void notifyCurrencyChange(IBUCurrency newCurrency, IBUCurrency oldCurrency) {
        // The copy-on-write list iterates over a snapshot. A listener that registers or
        // unregisters during its callback does not disturb this loop.
        for (ICurrencyService.CurrencyChangeListener listener : listenerList) {
            if (listener !=null) {
                listener.onCurrencyChange(newCurrency, oldCurrency);
            }
        }
    }

    public boolean saveCurrencyListInDB(List<IBUCurrency> qConfigCurrencyList) {
        // The result is whatever the DAO's insert reports. The current selection is not checked
        // against the saved list here, which is what onCurrencyDataChanged does.
        return mCurrencyDao.insertCurrencyList(qConfigCurrencyList);
    }

}
