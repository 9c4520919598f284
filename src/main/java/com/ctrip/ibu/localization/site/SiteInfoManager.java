/*
 * Keeps the stored locale and currency lists in step with a SiteInfo, taken either from the
 * bundled sharkSiteInfo.json asset or from the caller. The initSiteInfo overloads pass that
 * SiteInfo to getSiteInfoUpdateResult, which decides whether to write it. It writes when the saved
 * app version differs from the configured one. Otherwise it writes when the saved timestamp
 * differs, or, if the SiteInfo has no positive timestamp, when a saved hash of its JSON differs.
 * updateSiteInfo notifies the optional callback, then saves locales and currencies through their
 * managers and reports each outcome. The saved version, timestamp or hash is written only when the
 * result reports success, so the same check fires again on the next init after a failed write.
 */
package com.ctrip.ibu.localization.site;

import android.annotation.SuppressLint;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ctrip.ibu.localization.Shark;
import com.ctrip.ibu.localization.site.model.IBUCurrency;
import com.ctrip.ibu.localization.site.model.IBULocale;
import com.ctrip.ibu.localization.site.model.SiteInfo;
import com.ctrip.ibu.localization.site.util.SiteSPUtil;
import com.ctrip.ibu.localization.util.LocalizationJsonUtil;
import com.ctrip.ibu.localization.util.LogcatUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.List;

public class SiteInfoManager {

    /**
     * Passed to every PatchProxy.proxy call in this class; whenever the returned result is marked
     * supported, that result is returned in place of the method's own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Eagerly built single instance, so the synchronized public methods all lock the same object.
     */
    private static final SiteInfoManager INSTANCE = new SiteInfoManager();

    public static SiteInfoManager getInstance() {
        return INSTANCE;
    }

    private SiteInfoManager() { }

    /**
     * Asset file name read by getDefaultSiteInfoFromLocal; it is the file the initSiteInfo() error
     * message refers to.
     */
    private static String SharkSiteInfoDefaultJSONPath = "sharkSiteInfo.json";

    /**
     * Parses the asset as UTF-8 JSON into a SiteInfo. On IOException it reports through the
     * configured log and returns null, which getSiteInfoUpdateResult turns into an
     * IllegalStateException.
     */
    @SuppressLint("infer")
    @Nullable
    private static SiteInfo getDefaultSiteInfoFromLocal() {
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 16718,
                new Class[0]);
        if (patchResult.isSupported) {
            return (SiteInfo) patchResult.result;
        }
        InputStream inputStream = null;
        BufferedReader reader = null;
        try {
            inputStream = Shark.getContext().getAssets().open(SharkSiteInfoDefaultJSONPath);
            reader = new BufferedReader(new InputStreamReader(inputStream, "utf-8"));
            return (SiteInfo) LocalizationJsonUtil.fromJson(reader, SiteInfo.class);
        } catch (IOException e) {
            Shark.getConfiguration()
                 .getLog()
                 .boom("ibu.l10n.cargo.local.site.json.failed", e);
            return null;
        } finally {
            try {
                if (inputStream != null) {
                    inputStream.close();
                }
                if (reader != null) {
                    reader.close();
                }
            } catch (Exception e) {
            }
        }
    }

    /**
     * Needs Shark's context and configuration to be ready, since the asset is opened and versions
     * are compared through them; a missing or unreadable asset ends in IllegalStateException.
     */
    public synchronized SiteInfoUpdateResult initSiteInfo() {
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16713,
                new Class[0]);
        if (patchResult.isSupported) {
            return (SiteInfoUpdateResult) patchResult.result;
        }
        SiteInfo defaultSiteInfo = getDefaultSiteInfoFromLocal();

        return getSiteInfoUpdateResult(defaultSiteInfo);
    }

    /**
     * Same decision path as the no-argument overload but skips the asset; a null siteInfo throws
     * IllegalStateException.
     */
    public synchronized SiteInfoUpdateResult initSiteInfo(SiteInfo siteInfo) {
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{siteInfo}, this, changeQuickRedirect, false, 16714,
                new Class[]{SiteInfo.class});
        if (patchResult.isSupported) {
            return (SiteInfoUpdateResult) patchResult.result;
        }
        return getSiteInfoUpdateResult(siteInfo);
    }

    private SiteInfoUpdateResult getSiteInfoUpdateResult(SiteInfo defaultSiteInfo) {
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{defaultSiteInfo}, this, changeQuickRedirect, false,
                16715, new Class[]{SiteInfo.class});
        if (patchResult.isSupported) {
            return (SiteInfoUpdateResult) patchResult.result;
        }
        if (defaultSiteInfo == null) {
            throw new IllegalStateException("Please make sure you have a valid sharkSiteInfo.json file!");
        }

        // A version mismatch takes priority over the timestamp and hash checks and always forces a
        // full write.
        String versionCode = SiteSPUtil.getAppVersion(Shark.getContext());
        if (!(versionCode.equals(Shark.getConfiguration().getAppVersion()))) {
            LogcatUtil.d("shark_log_site", "update site info since version not same");
            SiteInfoUpdateResult result = updateSiteInfo(defaultSiteInfo);
            if (result.isSuccess()) {
                // Saving the timestamp along with the version means the next start with the same
                // version compares timestamps and finds them equal, instead of writing again.
                SiteSPUtil.setAppVersion(Shark.getContext(), Shark.getConfiguration().getAppVersion());
                SiteSPUtil.setSiteInfoTimestamp(Shark.getContext(), defaultSiteInfo.getTimestamp());
            }
            result.setUpdateCheckType(SiteInfoUpdateResult.UpdateCheckType.APP_VERSION);
            return result;
        }

        // Example: asset timestamp 500 and saved 500 returns the unchanged result; saved -1, taken
        // as nothing stored yet, or saved 400 triggers a write and then saves 500.
        if (defaultSiteInfo.getTimestamp() > 0) {
            long timestamp = SiteSPUtil.getSiteInfoTimestamp(Shark.getContext());
            if (timestamp > -1 && timestamp == defaultSiteInfo.getTimestamp()) {
                return SiteInfoUpdateResult.Companion.getUnChangeTimestampResult();
            } else {
                LogcatUtil.d("shark_log_site", "update site info since timestamp not same");
                SiteInfoUpdateResult result = updateSiteInfo(defaultSiteInfo);
                if (result.isSuccess()) {
                    SiteSPUtil.setSiteInfoTimestamp(Shark.getContext(), defaultSiteInfo.getTimestamp());
                }
                result.setUpdateCheckType(SiteInfoUpdateResult.UpdateCheckType.TIMESTAMP);
                return result;
            }
        } else {
            // With no positive timestamp, change is detected by the hashCode of the SiteInfo's
            // JSON text, so any field change alters the stored comparison value.
            int hashCode = LocalizationJsonUtil.toJson(defaultSiteInfo, true).hashCode();
            int sharkHashCode = SiteSPUtil.getSiteInfoHashCode(Shark.getContext());
            // A saved value of -1 is treated as no hash stored yet and always triggers a write.
            if (sharkHashCode == -1 || sharkHashCode != hashCode) {
                LogcatUtil.d("shark_log_site", "update site info since hashcode not same");
                SiteInfoUpdateResult result = updateSiteInfo(defaultSiteInfo);
                if (result.isSuccess()) {
                    SiteSPUtil.setSiteInfoHashCode(Shark.getContext(), hashCode);
                }
                result.setUpdateCheckType(SiteInfoUpdateResult.UpdateCheckType.HASHCODE);
                return result;
            } else {
                return SiteInfoUpdateResult.Companion.getUnChangeHashCodeResult();
            }
        }
    }

    /**
     * Parses the JSON string and delegates to the SiteInfo overload; a parse that yields null
     * throws IllegalArgumentException. It saves no version, timestamp or hash.
     */
    @NonNull
    public synchronized SiteInfoUpdateResult updateSiteInfo(@NonNull String json) {
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{json}, this, changeQuickRedirect, false, 16716,
                new Class[]{String.class});
        if (patchResult.isSupported) {
            return (SiteInfoUpdateResult) patchResult.result;
        }
        SiteInfo siteInfo = LocalizationJsonUtil.fromJson(json, SiteInfo.class);

        if (siteInfo == null) {
            throw new IllegalArgumentException("Please make sure you have a valid shark site info json!");
        }

        return updateSiteInfo(siteInfo);
    }

    /**
     * Writes locales first, then currencies. A null or empty list is skipped and its flag stays
     * false in the result.
     */
    @NonNull
    public synchronized SiteInfoUpdateResult updateSiteInfo(@NonNull SiteInfo siteInfo) {
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{siteInfo}, this, changeQuickRedirect, false, 16717,
                new Class[]{SiteInfo.class});
        if (patchResult.isSupported) {
            return (SiteInfoUpdateResult) patchResult.result;
        }
        LogcatUtil.d("shark_log_site", "update site info to db");

        SiteInfoUpdateResult result = new SiteInfoUpdateResult();

        boolean update1 = false, update2 = false;
        List<IBULocale> localeList = siteInfo.getLocaleList();
        List<IBUCurrency> currencyList = siteInfo.getCurrencyList();

        // The callback runs before either database write and on every call, even when both lists
        // are empty.
        if (updateSiteInfoSelf != null) {
            updateSiteInfoSelf.onUpdate(siteInfo);
        }
        if (localeList != null && !localeList.isEmpty()) {
            LogcatUtil.d("shark_log_site", "update locale info to db");
            update1 = IBULocaleManager.getInstance().saveLocalesInDB(localeList);
            // The current locale is refreshed only when the save reports true, so it is reread
            // from the newly stored list.
            if (update1) {
                IBULocaleManager.getInstance().refreshCurrentIBULocale();
            }
        }

        if (currencyList != null && !currencyList.isEmpty()) {
            LogcatUtil.d("shark_log_site", "update currency info to db");
            update2 = IBUCurrencyManager.getInstance().saveCurrencyListInDB(currencyList);
            // Currency listeners are told only when the save reports true, and they receive the
            // list just written.
            if (update2) {
                IBUCurrencyManager.getInstance().onCurrencyDataChanged(currencyList);
            }
        }

        result.setLocaleUpdateResult(update1);
        result.setCurrencyUpdateResult(update2);

        return result;
    }

    /**
     * Optional hook; null means updateSiteInfo skips the notification.
     */
    public UpdateSiteInfoSelf updateSiteInfoSelf;

    public void setUpdateSiteInfoSelf(UpdateSiteInfoSelf updateSiteInfoSelf) {
        this.updateSiteInfoSelf = updateSiteInfoSelf;
    }

    public interface UpdateSiteInfoSelf {
        void onUpdate(SiteInfo siteInfo);
    }
}
