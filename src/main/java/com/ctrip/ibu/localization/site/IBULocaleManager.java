/*
 * Keeps the app-wide current IBULocale in a static field, resolves it lazily from shared
 * preferences or from the device locale, and writes each choice back to preferences. Locale
 * lookups try optional callback hooks first and fall back to the local IBULocaleService store;
 * getAllLocale throws when neither gives a list. getIBULocaleBySysSetting(Locale) walks a chain of
 * matches, from an exact match down to a built-in default, so it never returns null.
 * setCurrentLocale saves the choice, rebuilds the translation cache, asks for an incremental
 * update and then notifies the registered listeners on the main thread.
 */
package com.ctrip.ibu.localization.site;

import android.content.Context;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ctrip.ibu.localization.Shark;
import com.ctrip.ibu.localization.shark.component.SharkCacheComponent;
import com.ctrip.ibu.localization.shark.util.LocaleUtil;
import com.ctrip.ibu.localization.site.exception.LocaleLoadException;
import com.ctrip.ibu.localization.site.model.IBULocale;
import com.ctrip.ibu.localization.site.model.IBULocaleHelper;
import com.ctrip.ibu.localization.site.service.IBULocaleService;
import com.ctrip.ibu.localization.site.util.SiteSPUtil;
import com.ctrip.ibu.localization.util.LogcatUtil;
import com.google.gson.JsonSyntaxException;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * 本地化核心 Manager, 主要功能是监听并设置本地化的语言对象 {@link IBULocale}
 */
public class IBULocaleManager implements ILocaleService {

    /**
     * Optional hook that getLocaleInSP asks before the local store when it resolves a stored
     * locale string; when it is null, only the store is queried.
     */
    @Nullable
    private QueryLocaleInfoSelf queryLocaleInfoSelf;

    /**
     * Optional hook that getAllLocale asks first; a null return falls through to the local store.
     */
    @Nullable
    private QueryAllLocale queryAllLocale;

    public interface QueryLocaleInfoSelf {
        @Nullable
        IBULocale onQueryLocale(final String languageCode);
    }

    public interface QueryAllLocale {
        @Nullable
        List<IBULocale> onQueryAllLocale();
    }

    /**
     * Lets a host remap stored locale strings: getChangeLocaleInfo maps an old stored string to
     * its replacement, and notifyChangeLocaleInfo receives the old, new and system locale strings
     * once the remapped locale has been resolved.
     */
    public interface ChangeLocaleListener {
        Map<String, String> getChangeLocaleInfo();

        void notifyChangeLocaleInfo(String oldLocale, String newLocale, String systemLocale);
    }

    /**
     * Null until getCurrentLocale resolves it or setCurrentLocale assigns it. Assigning it
     * directly skips the preference write, cache rebuild and listener notification that
     * setCurrentLocale performs.
     */
    public static IBULocale currentLocale;

    private IBULocaleService localeDao;
    /**
     * Guarded by its own monitor in register, unregister, removeAllListener and
     * notifyLocaleChange; registerLocaleChangeListener never adds null entries.
     */
    private final List<LocaleChangeListener> listenerList;
    private static volatile IBULocaleManager instance;
    /**
     * One lock serves both singleton creation and the lazy resolution of currentLocale.
     */
    private static final Object mutex = new Object();

    private IBULocaleManager() {
        listenerList = new ArrayList<>();
        this.localeDao = new IBULocaleService();
    }

    public void setChangeLocaleListener(@Nullable ChangeLocaleListener listener) {
        changeLocaleListener = listener;
    }

    @Nullable
    private ChangeLocaleListener changeLocaleListener;

    /**
     * 单例模式获取当前类对象
     *
     * @return 当前类对象实例
     */
    public static IBULocaleManager getInstance() {
        // Double-checked locking: the volatile read skips the lock once the instance exists, and
        // the second check under the lock stops two threads from each creating an instance.
        if (instance == null) {
            synchronized (mutex) {
                if (instance == null) {
                    instance = new IBULocaleManager();
                }
            }
        }
        return instance;
    }

    /**
     * 获取当前可用的本地化对象列表
     * 数据优先从 {@link QueryAllLocale} 接口获取, 取不到时从本地库查询
     *
     * @return 所有可用的本地化对象列表
     */
    @Override
    public List<IBULocale> getAllLocale() throws LocaleLoadException {
        // The hook's list is used whenever it is non-null, even if it is empty; only a null result
        // falls through to the store.
        List<IBULocale> ibuLocaleList = null;
        if (queryAllLocale != null) {
            ibuLocaleList = queryAllLocale.onQueryAllLocale();
        }
        //ibuLocaleList不可用，从本地库查询
        if (ibuLocaleList == null) {
            ibuLocaleList = localeDao.queryForAllLocale();
        }
        // Reached only when both the hook and the store return null.
        if (ibuLocaleList == null) {
            throw new LocaleLoadException();
        }
        return ibuLocaleList;
    }

    /**
     * 获取当前的系统语言对象 {@link Locale}
     *
     * @return Locale 系统语言对象
     */
    public Locale getSystemLocale(Context context) {
        Locale systemLocale = LocaleUtil.getSystemLocale(context);
        // Applies the same extension correction that getIBULocaleBySysSetting(Locale) applies to
        // its argument.
        return LocaleUtil.correctExtensionLocale(systemLocale);
    }

    public void setQueryAllLocale(@Nullable QueryAllLocale queryAllLocale) {
        this.queryAllLocale = queryAllLocale;
    }

    public void setQueryLocaleInfoSelf(@Nullable QueryLocaleInfoSelf queryLocaleInfoSelf) {
        this.queryLocaleInfoSelf = queryLocaleInfoSelf;
    }

    /**
     * 获取当前使用的 {@link IBULocale}
     *
     * @return 当前使用的本地化对象
     */
    @Override
    public IBULocale getCurrentLocale() {
        // Resolution order: the stored preference first, then the system setting. A result taken
        // from the system setting is written back, so the next resolution reads it from
        // preferences.
        if (currentLocale == null) {
            synchronized (mutex) {
                if (currentLocale == null) {
                    currentLocale = getLocaleInSP();
                }
                if (currentLocale == null) {
                    currentLocale = getIBULocaleBySysSetting();
                    // getIBULocaleBySysSetting always returns a non-null locale, so this
                    // dereference cannot see null.
                    SiteSPUtil.setLocale(Shark.getContext(), currentLocale.getLocale());
                }
                // changeLocale is non-empty only when getLocaleInSP remapped the stored string
                // during this resolution. The listener is told once, and the field is reset so
                // that later calls do not repeat the notification.
                if (changeLocaleListener != null && !TextUtils.isEmpty(changeLocale)) {
                    changeLocaleListener.notifyChangeLocaleInfo(changeLocale,
                            currentLocale.getLocale(), getIBULocaleBySysSetting().getLocale());
                    changeLocale = "";
                }
            }
        }
        return currentLocale;
    }

    /**
     * Holds the locale string as it was before remapping, passed from getLocaleInSP to
     * getCurrentLocale; empty means no remap is pending.
     */
    private String changeLocale = "";

    @NonNull
    public String getCurrentLocaleStringSafely(Context context) {
        String currentLocaleStr;
        // Reads the static field once into a local so the null check and the use see the same
        // value. Unlike getCurrentLocale, this never triggers resolution or writes preferences;
        // before resolution it returns the corrected system locale's toString().
        IBULocale currentLocale = IBULocaleManager.currentLocale;
        if (currentLocale == null) {
            currentLocaleStr = getSystemLocale(context).toString();
        } else {
            currentLocaleStr = currentLocale.getLocale();
        }
        return currentLocaleStr;
    }

    /**
     * 添加 {@link LocaleChangeListener} 用来监听本地化语言改变的事件
     *
     * @param listener 监听本地化语言改变的观察者对象
     */
    @Override
    public void registerLocaleChangeListener(LocaleChangeListener listener) {
        synchronized (listenerList) {
            if (null != listener) {
                listenerList.add(listener);
            }
        }
    }

    /**
     * 移除所有的 {@link LocaleChangeListener}
     */
    @Override
    public void removeAllListener() {
        synchronized (listenerList) {
            listenerList.clear();
        }
    }

    @Override
    public void unRegisterLocaleChangeListener(LocaleChangeListener listener) {
        if (null == listener) {
            return;
        }
        // Matches are collected first and removed after the loop, because removing during the
        // for-each would throw ConcurrentModificationException. The comparison is by identity, so
        // every registered entry of the same object is removed.
        List<LocaleChangeListener> lisRemovedList = new ArrayList<>();
        synchronized (listenerList) {
            for (LocaleChangeListener ele : listenerList) {
                if (ele != null && ele == listener) {
                    lisRemovedList.add(ele);
                }
                // Logs every element visited, not only the ones removed.
                LogcatUtil.d("IBULocaleManager", "remove listener:" + ele);
            }
            listenerList.removeAll(lisRemovedList);
        }
    }

    /**
     * 根据传入的 localeStr 获取对应的 {@link IBULocale} 对象
     *
     * @param localeStr 对应的 {@link IBULocale} 的本地化字符串描述
     * @return 模型对象
     */
    @Override
    public IBULocale getIBULocale(final String localeStr) {
        // An empty string is rejected with NullPointerException as well.
        if (TextUtils.isEmpty(localeStr)) {
            throw new NullPointerException("locale string can not be null");
        }

        // Linear scan for an exact, case-sensitive match on the locale string; a load failure is
        // logged and treated as no match, so the method returns null.
        try {
            List<IBULocale> allLocaleList = getAllLocale();
            for (IBULocale ibuLocale : allLocaleList) {
                if (localeStr.equals(ibuLocale.getLocale())) {
                    return ibuLocale;
                }
            }
        } catch (LocaleLoadException e) {
            Shark.getConfiguration().getLog().boom("shark_locale", e);
        }

        return null;
    }

    /**
     * 根据传入的 localeStr 获取对应的 {@link IBULocale} 对象
     * 如果本地化对象从本地化的列表中查询不到会从系统的语言设置中获取, 该方法就保证不会返回 null
     *
     * @param localeStr 对应的 {@link IBULocale} 的本地化字符串描述
     * @return 模型对象
     */
    public IBULocale getIBULocaleSafely(final String localeStr) {
        // Falls back to the locale derived from the system setting, so the result is never null;
        // an empty argument still throws from getIBULocale.
        IBULocale ibuLocale = getIBULocale(localeStr);
        if (ibuLocale == null) {
            ibuLocale = getIBULocaleBySysSetting();
        }
        return ibuLocale;
    }

    /**
     * 获取当前系统所设置的语言对应的 {@link Locale} 所对应 {@link IBULocale}.
     *
     * @return 系统当前设置对应的本地化对象
     */
    @Override
    public IBULocale getIBULocaleBySysSetting() {
        LogcatUtil.d("shark_log_locale", "Set app locale by system locale");
        return getIBULocaleBySysSetting(getSystemLocale(Shark.getContext()));
    }

    private IBULocale getLocaleInSP() {
        IBULocale ibuLocale = null;

        // An empty preference triggers a read of the legacy store, and any value found there is
        // migrated into the new key.
        String localeStr = SiteSPUtil.getLocale(Shark.getContext());
        if (TextUtils.isEmpty(localeStr)) {
            try {
                // compatible with old version present
                ibuLocale = SiteSPUtil.getOldUserLocaleStore(Shark.getContext());
                if (ibuLocale != null) {
                    SiteSPUtil.setLocale(Shark.getContext(), ibuLocale.getLocale());
                }
                LogcatUtil.d("shark_log_locale", "get current locale from old sp and refresh new sp");
            } catch (JsonSyntaxException ex) {
                // A malformed legacy entry is logged and the result stays null, so
                // getCurrentLocale falls back to the system setting.
                Shark.getConfiguration().getLog().boom("ibu.l10n.site.locale.current.objget.error", ex);
            }
        } else {
            if (changeLocaleListener != null) {
                final Map<String, String> changeLocaleInfo = changeLocaleListener.getChangeLocaleInfo();
                // Example: with a map {"en_XX" -> "en_YY"} and "en_XX" stored, changeLocale
                // becomes "en_XX" and the lookup continues with "en_YY". An empty mapped value
                // leaves the stored string unchanged.
                if (changeLocaleInfo != null && changeLocaleInfo.containsKey(localeStr) && !TextUtils.isEmpty(changeLocaleInfo.get(localeStr))) {
                    changeLocale = localeStr;
                    localeStr = changeLocaleInfo.get(localeStr);
                }
            }
            if (queryLocaleInfoSelf != null) {
                ibuLocale = queryLocaleInfoSelf.onQueryLocale(localeStr);
            } else {
                ibuLocale = null;
            }

            if (ibuLocale == null) {
                ibuLocale = localeDao.queryIBULocalByLocaleName(localeStr);
            }

            if (ibuLocale == null) {
                // A stored string that neither the hook nor the store recognises is cleared, so
                // the next resolution does not retry it.
                SiteSPUtil.setLocale(Shark.getContext(), "");
            } else {
                LogcatUtil.d("shark_log_locale", "get current locale from new sp");
                // After a remap, the country setting is switched to the new locale's country code.
                if (changeLocaleListener != null && !TextUtils.isEmpty(changeLocale)) {
                    final String countryCode = ibuLocale.getCountryCode();
                    IBUCountryManager.get().setCountryCode(Shark.getContext(), countryCode);
                }
            }
        }

        if (null != ibuLocale) {
            // The result may be swapped for a locale with the same language and the country from
            // the user's settings.
            return convertedLocaleFromIllegalLocaleIfNeeded(ibuLocale, IBUCountryManager.get().getSettingCountryCode(Shark.getContext()));
        }

        return null;
    }

    private void changeI18nLanguage(IBULocale curIbuLocale) {
        LogcatUtil.d("shark_log_locale", "set up cache and fetch increment after change locale");
        // Rebuilds the cache for the new locale, then asks Shark for an incremental update.
        SharkCacheComponent.setupCache(curIbuLocale);

        Shark.updateIncrement();
    }

    /**
     * 刷新当前系统 IBULocale
     * 从本地库重新查询一次当前 locale 的数据
     */
    public void refreshCurrentIBULocale() {
        // Does nothing before resolution. Otherwise it reloads by the current string from the
        // store only, without the hooks, and applies the country conversion; preferences are not
        // written and listeners are not notified.
        if (null == currentLocale) {
            return;
        }
        final String currentLocaleString = currentLocale.getLocale();
        final IBULocale ibuLocale = localeDao.queryIBULocalByLocaleName(currentLocaleString);
        if (null != ibuLocale) {
            currentLocale = convertedLocaleFromIllegalLocaleIfNeeded(ibuLocale, IBUCountryManager.get().getSettingCountryCode(Shark.getContext()));
        }
    }

    public boolean saveLocalesInDB(final List<IBULocale> localeList) {
        return localeDao.insertLocales(localeList);
    }

    public IBULocale getIBULocaleBySysSetting(Locale locale) {
        if (locale != null) {
            LogcatUtil.d("shark_log_locale", "System locale is: " + locale.toString());
        }
        IBULocale localFallback = null;
        // The null check above only guards logging; the locale is still passed through the
        // correction helpers.
        locale = LocaleUtil.correctExtensionLocale(locale);
        String correctedSystemLocaleStr = LocaleUtil.correctIllegalLocale(locale);
        if (!TextUtils.isEmpty(correctedSystemLocaleStr)) {
            LogcatUtil.d("shark_log_locale", "全匹配Locale");
            // Step 1: an exact match on the corrected system locale string.
            localFallback = localeDao.queryIBULocalByLocaleName(correctedSystemLocaleStr);
        }
        if (localFallback == null && !TextUtils.isEmpty(correctedSystemLocaleStr)) {
            LogcatUtil.d("shark_log_locale", "Locale 全匹配失败！使用DB对应语言rank第一的locale");
            // Step 2: the first supported locale with the same language code.
            List<IBULocale> list = IBULocaleHelper.getSupportLocalesByLanguageCode(LocaleUtil.getLanguageCodeByLocale(correctedSystemLocaleStr));
            if (null != list && !list.isEmpty()) {
                localFallback = list.get(0);
            }
        }

        // 用默认语言与系统 locale 的国家码拼接后再查询
        if (localFallback == null && !TextUtils.isEmpty(correctedSystemLocaleStr)) {
            // Step 3: the default locale's language joined with the system country through
            // IBULocaleHelper.concatLocale, then that string is looked up in the store.
            final String defLanguageCode = LocaleUtil.getLanguageCodeByLocale(Shark.getConfiguration().getDefaultLocale());
            final String sysLocaleCountryCode = LocaleUtil.getCountryCodeByLocale(correctedSystemLocaleStr);
            if (!TextUtils.isEmpty(defLanguageCode) && !TextUtils.isEmpty(sysLocaleCountryCode)) {
                String matchLocale = IBULocaleHelper.concatLocale(defLanguageCode, sysLocaleCountryCode);
                localFallback = localeDao.queryIBULocalByLocaleName(matchLocale);
                if (localFallback != null) {
                    HashMap<String, Object> map = new HashMap<>(4);
                    map.put("correctedSystemLocaleStr", correctedSystemLocaleStr);
                    map.put("languageCode", defLanguageCode);
                    map.put("countryCode", sysLocaleCountryCode);
                    map.put("matchLocale", matchLocale);
                    Shark.getConfiguration().getLog().debugTrace("trip_locale_init_locale_match", map);
                }
            }
        }

        // Step 4: the first supported locale for the default language. This is also the first step
        // reached when the corrected system string is empty, since steps 1 to 3 are skipped then.
        if (localFallback == null) {
            LogcatUtil.d("shark_log_locale", "使用默认locale");
            List<IBULocale> list = IBULocaleHelper.getSupportLocalesByLanguageCode(LocaleUtil.getLanguageCodeByLocale(Shark.getConfiguration().getDefaultLocale()));
            if (null != list && !list.isEmpty()) {
                localFallback = list.get(0);
            }
        }
        if (localFallback == null) {
            LogcatUtil.d("shark_log_locale", "使用保底locale");
            // Step 5: a locale built from constants, so the method returns non-null even when the
            // store and the helper find nothing.
            localFallback = new IBULocale();
            localFallback.setLocale(Shark.getConfiguration().getDefaultLocale());
            localFallback.setLocaleName("English");
            localFallback.setFlagUrl("https://pages.sample.example/flags/english.png");
            localFallback.setHost("sample.example");
            localFallback.setLanguage("ENGLISH");
            localFallback.setSite("en");
            localFallback.setTopCurrency(Arrays.asList("CNY", "USD", "HKD"));
        }

        // This trace runs on every path, whichever step produced the result.
        Map<String, Object> maps = new HashMap<>();
        maps.put("appLocale", localFallback);
        maps.put("systemLocale", locale);
        Shark.getConfiguration().getLog().trace("shark.locale.default.match", maps);
        LogcatUtil.d("shark_log_locale", "根系系统获取Locale成功: " + localFallback.getLocale());
        return localFallback;
    }

    /**
     * 通知系统当前语言已经发生变化
     */
    private void notifyLocaleChange(IBULocale curIbuLocale) {
        // The loop runs while holding the list lock, and the lock is reentrant. The loop walks a
        // copy, so a listener that registers or unregisters inside onLocaleChange does not
        // disturb it.
        synchronized (listenerList) {
            if (listenerList.isEmpty()) {
                return;
            } else {
                for (LocaleChangeListener listener : new ArrayList<>(listenerList)) {
                    if (null != listener) {
                        listener.onLocaleChange(curIbuLocale);
                    }
                }
            }
        }
    }

    /**
     * 设置本地化语言
     *
     * @param curIbuLocale 被设置的本地化语言对象
     */
    @Override
    public void setCurrentLocale(IBULocale curIbuLocale) {
        // curIbuLocale must be non-null, because its getLocale is dereferenced at once.
        Map<String, Object> maps = new HashMap<>();
        maps.put("locale", curIbuLocale.getLocale());

        if (currentLocale != null) {
            maps.put("previousLocaleString", currentLocale.getLocale());
        }

        Shark.getConfiguration().getLog().debugTrace("ibu.l10n.shark.update.locale", maps);

        // Order: preference written, static field replaced, cache rebuilt, listeners notified.
        // Listeners therefore see the new currentLocale.
        SiteSPUtil.setLocale(Shark.getContext(), curIbuLocale.getLocale());

        currentLocale = curIbuLocale;

        changeI18nLanguage(curIbuLocale);

        // Off the main thread, the notification is posted through an Observable subscribed on the
        // main thread, so the caller returns before the listeners run. On the main thread, the
        // listeners run synchronously.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            Observable.create(new ObservableOnSubscribe<Object>() {
                @Override
                public void subscribe(ObservableEmitter<Object> e) throws Exception {
                    notifyLocaleChange(curIbuLocale);
                }
            }).subscribeOn(AndroidSchedulers.mainThread())
                    .subscribe();
        } else {
            notifyLocaleChange(curIbuLocale);
        }
    }

    /**
     * Builds "<language>_<countryCode>" and returns the getAllLocale entry whose locale equals it;
     * otherwise it returns oldLocale, including on a load failure. Example: oldLocale "en_GB" with
     * country "US" returns the "en_US" entry if one exists. A trace is logged only when the match
     * differs from oldLocale, ignoring case.
     */
    public IBULocale convertedLocaleFromIllegalLocaleIfNeeded(IBULocale oldLocale, String countryCode) {
        try {
            String targetLangLocaleName = String.format("%s_%s", oldLocale.getLauangeCode(), countryCode);
            List<IBULocale> allLocale = getAllLocale();
            for (IBULocale locale : allLocale) {
                if (targetLangLocaleName.equals(locale.getLocale())) {
                    if (!locale.getLocale().equalsIgnoreCase(oldLocale.getLocale())) {
                        Map<String, Object> map = new HashMap<>();
                        map.put("newLocale", locale.getLocale());
                        map.put("countryCode", countryCode);
                        map.put("oldLocale", oldLocale.getLocale());
                        Shark.getConfiguration().getLog().debugTrace("ibu.l10.illegal.countrycode.combination.migrate", map);
                    }
                    return locale;
                }
            }
        } catch (LocaleLoadException e) {
            e.printStackTrace();
        }
        return oldLocale;
    }

}
