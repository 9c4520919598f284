/*
 * Answers web container feature switches, numeric settings and URL list checks by reading JSON
 * from remote mobile config categories, mostly WebContainerConfig. Each public method first offers
 * the call to PatchProxy with the shared changeQuickRedirect field, and runs its own body only
 * when the returned result is not supported. A body fetches the category's model, reads its
 * configJSON and pulls one key with an org.json opt getter, falling back to a fixed default when
 * the model, the JSON or the key is absent. List checks walk a JSON array of strings and test the
 * input either by substring or by host, partly through the private helpers isInConfigList and
 * isHostMatch. Nothing is cached here, so every call reads the config again.
 */
package app.webcontainer;

import android.net.Uri;
import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import ctrip.android.service.mobileconfig.CtripMobileConfigManager;
import ctrip.foundation.util.StringUtil;

import java.net.URL;

import org.json.JSONArray;
import org.json.JSONObject;

public class WebContainerSwitches {
    /**
     * Redirect handed to every PatchProxy.proxy call in this class; no code here assigns it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Returns WebContainerConfig.defaultTimeout, or 0 when the category or its JSON is missing;
     * optInt also yields 0 when the key is absent or not numeric, so 0 stands both for unset and
     * for an explicit zero.
     */
    public static int getDefaultTimeout() {
        // The Object array carries the call's arguments (none here) and the trailing Class array
        // their types; the integer constant differs for each proxied method in this class.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], (Object) null, changeQuickRedirect, true, 51982, new Class[0]);
        // A supported proxy result replaces the whole body, so its value must cast to the declared
        // return type, Integer here.
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        CtripMobileConfigManager.CtripMobileConfigModel mobileConfigModel = CtripMobileConfigManager.getMobileConfigModelByCategory("WebContainerConfig");
        // The model and its configJSON can each be null; either null falls through to the fallback
        // value below.
        if (mobileConfigModel != null) {
            JSONObject configJSON = mobileConfigModel.configJSON();
            if (configJSON != null) {
                return configJSON.optInt("defaultTimeout");
            }
        }
        return 0;
    }

    /**
     * Reads delayTime from ThirdPartyWebLoadingConfig rather than WebContainerConfig; 3.0 is the
     * fallback at every level, e.g. a JSON without delayTime still gives 3.0 through optDouble's
     * default.
     */
    public static double getDelayTime() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], (Object) null, changeQuickRedirect, true, 51976, new Class[0]);
        if (result.isSupported) {
            return ((Double) result.result).doubleValue();
        }
        double defaultValue = 3.0d;
        CtripMobileConfigManager.CtripMobileConfigModel mobileConfigModel = CtripMobileConfigManager.getMobileConfigModelByCategory("ThirdPartyWebLoadingConfig");
        if (mobileConfigModel != null) {
            JSONObject configJSON = mobileConfigModel.configJSON();
            if (configJSON != null) {
                defaultValue = configJSON.optDouble("delayTime", 3.0d);
            }
        }
        return defaultValue;
    }

    /**
     * Returns the devHostReplaceConfig object, or null when the category, its JSON or the key is
     * missing, or when the value is not a JSON object, so callers must handle null. This getter
     * does not consult disableDevHostReplace; the two keys are read independently.
     */
    public static JSONObject getDevHostReplaceConfig() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], (Object) null, changeQuickRedirect, true, 51980, new Class[0]);
        if (result.isSupported) {
            return (JSONObject) result.result;
        }
        CtripMobileConfigManager.CtripMobileConfigModel mobileConfigModel = CtripMobileConfigManager.getMobileConfigModelByCategory("WebContainerConfig");
        if (mobileConfigModel != null) {
            JSONObject configJSON = mobileConfigModel.configJSON();
            if (configJSON != null) {
                return configJSON.optJSONObject("devHostReplaceConfig");
            }
        }
        return null;
    }

    /**
     * The local starts at 5 and is passed as optInt's default, so a missing or non-numeric
     * fallbackProxyReqTimerTime keeps 5 while an explicit 0 is returned as 0.
     */
    public static int getFallbackProxyReqTimerTime() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], (Object) null, changeQuickRedirect, true, 51987, new Class[0]);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        int defaultValue = 5;
        CtripMobileConfigManager.CtripMobileConfigModel mobileConfigModel = CtripMobileConfigManager.getMobileConfigModelByCategory("WebContainerConfig");
        if (mobileConfigModel != null) {
            JSONObject configJSON = mobileConfigModel.configJSON();
            if (configJSON != null) {
                defaultValue = configJSON.optInt("fallbackProxyReqTimerTime", defaultValue);
            }
        }
        return defaultValue;
    }

    /**
     * Returns the SSRReg string or the built-in pattern; the string is not compiled here, so an
     * invalid configured pattern only surfaces where a caller compiles it.
     */
    public static String getSsrRegex() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], (Object) null, changeQuickRedirect, true, 51988, new Class[0]);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Two greedy [\s\S]* groups capture all text before and after a comment of the form
        // <!--SSR_T, thirteen digits, _R, four digits, -->; [\s\S] lets both groups span line
        // breaks.
        String defaultString = "([\\s\\S]*)<!--SSR_T[0-9]{13}_R[0-9]{4}-->([\\s\\S]*)";
        CtripMobileConfigManager.CtripMobileConfigModel mobileConfigModel = CtripMobileConfigManager.getMobileConfigModelByCategory("WebContainerConfig");
        if (mobileConfigModel != null) {
            JSONObject configJSON = mobileConfigModel.configJSON();
            if (configJSON != null) {
                defaultString = configJSON.optString("SSRReg", defaultString);
            }
        }
        return defaultString;
    }

    /**
     * Boolean reader over WebContainerConfig used by several switches below; the given default is
     * returned when the category, its JSON or the key is missing, and optBoolean also returns it
     * when the value cannot be read as a boolean.
     */
    public static boolean getBooleanConfig(String key, boolean defaultValue) {
        // The boolean argument is boxed as a Byte, 1 for true and 0 for false, for the proxy's
        // argument array, while the type array still declares Boolean.TYPE.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{key, new Byte(defaultValue ? (byte) 1 : 0)}, (Object) null, changeQuickRedirect, true, 51999, new Class[]{String.class, Boolean.TYPE});
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        CtripMobileConfigManager.CtripMobileConfigModel mobileConfigModel = CtripMobileConfigManager.getMobileConfigModelByCategory("WebContainerConfig");
        if (mobileConfigModel != null) {
            JSONObject configJSON = mobileConfigModel.configJSON();
            if (configJSON != null) {
                return configJSON.optBoolean(key, defaultValue);
            }
        }
        return defaultValue;
    }

    /**
     * Returns true only when disableDevHostReplace is present in WebContainerConfig and reads as
     * true.
     */
    public static boolean isDevHostReplaceDisabled() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], (Object) null, changeQuickRedirect, true, 51979, new Class[0]);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        CtripMobileConfigManager.CtripMobileConfigModel mobileConfigModel = CtripMobileConfigManager.getMobileConfigModelByCategory("WebContainerConfig");
        if (mobileConfigModel != null) {
            JSONObject configJSON = mobileConfigModel.configJSON();
            if (configJSON != null) {
                return configJSON.optBoolean("disableDevHostReplace", false);
            }
        }
        return false;
    }

    /**
     * Default false at every level, so only an explicit true for enableHttpSchemeInjectUBT turns
     * this on.
     */
    public static boolean isHttpSchemeInjectUBTEnabled() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], (Object) null, changeQuickRedirect, true, 52006, new Class[0]);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        CtripMobileConfigManager.CtripMobileConfigModel mobileConfigModel = CtripMobileConfigManager.getMobileConfigModelByCategory("WebContainerConfig");
        if (mobileConfigModel != null) {
            JSONObject configJSON = mobileConfigModel.configJSON();
            if (configJSON != null) {
                return configJSON.optBoolean("enableHttpSchemeInjectUBT", false);
            }
        }
        return false;
    }

    /**
     * Same pattern as the other WebContainerConfig flags: forceUpgrade, default false.
     */
    public static boolean isForceUpgrade() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], (Object) null, changeQuickRedirect, true, 51981, new Class[0]);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        CtripMobileConfigManager.CtripMobileConfigModel mobileConfigModel = CtripMobileConfigManager.getMobileConfigModelByCategory("WebContainerConfig");
        if (mobileConfigModel != null) {
            JSONObject configJSON = mobileConfigModel.configJSON();
            if (configJSON != null) {
                return configJSON.optBoolean("forceUpgrade", false);
            }
        }
        return false;
    }

    /**
     * Checks whether the host of str matches any domain in HybridWebviewConfig.sdcardWhiteList
     * through isHostMatch, so subdomains match too; null or empty str, a missing category or an
     * empty list give false.
     */
    public static boolean isInSdcardWhiteList(String str) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{str}, (Object) null, changeQuickRedirect, true, 51972, new Class[]{String.class});
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        CtripMobileConfigManager.CtripMobileConfigModel mobileConfigModel = CtripMobileConfigManager.getMobileConfigModelByCategory("HybridWebviewConfig");
        // The emptiness check on str is folded into the model check, so an empty str returns false
        // without reading the JSON.
        if (mobileConfigModel != null && StringUtil.isNotEmpty(str)) {
            JSONObject configJSON = mobileConfigModel.configJSON();
            if (configJSON != null) {
                JSONArray optJSONArray = configJSON.optJSONArray("sdcardWhiteList");
                if (optJSONArray != null && optJSONArray.length() > 0) {
                    for (int i = 0; i < optJSONArray.length(); i++) {
                        try {
                            // Uri.parse runs again for each entry; a null host, as from a
                            // schemeless string, makes isHostMatch return false. A thrown
                            // exception is printed and the loop moves on to the next entry rather
                            // than ending the check.
                            if (isHostMatch(Uri.parse(str).getHost(), optJSONArray.optString(i))) {
                                return true;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }
        return false;
    }

    /**
     * Case-insensitive domain match: true when host equals domain or ends with domain preceded by
     * a dot. For host "a.test.org" and domain "test.org" the suffix tested is ".test.org", giving
     * true; host "atest.org" gives false, so a suffix without a label boundary does not match. A
     * domain already starting with a dot, such as ".test.org", is used as is, so it matches
     * "a.test.org" but not "test.org" itself. Null or empty arguments give false.
     */
    private static boolean isHostMatch(String host, String domain) {
        if (StringUtil.isEmpty(host) || StringUtil.isEmpty(domain)) {
            return false;
        }
        String h = host.toLowerCase();
        String d = domain.toLowerCase();
        return h.equals(d) || h.endsWith(d.startsWith(".") ? d : "." + d);
    }

    /**
     * Compares the host from java.net.URL with each permissionWhiteList entry by exact,
     * case-sensitive equality, so unlike the sdcard check subdomains do not match and entries must
     * be full hosts such as "a.test.org".
     */
    public static boolean isInPermissionWhiteList(String str) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{str}, (Object) null, changeQuickRedirect, true, 51973, new Class[]{String.class});
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        CtripMobileConfigManager.CtripMobileConfigModel mobileConfigModel = CtripMobileConfigManager.getMobileConfigModelByCategory("HybridWebviewConfig");
        if (mobileConfigModel != null) {
            JSONObject configJSON = mobileConfigModel.configJSON();
            if (configJSON != null) {
                JSONArray optJSONArray = configJSON.optJSONArray("permissionWhiteList");
                if (optJSONArray != null && optJSONArray.length() > 0) {
                    for (int i = 0; i < optJSONArray.length(); i++) {
                        // The URL is rebuilt for each entry; a null or malformed str throws on
                        // every iteration, each exception is printed and the method ends with
                        // false.
                        try {
                            if (new URL(str).getHost().equals(optJSONArray.optString(i))) {
                                return true;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }
        return false;
    }

    public static boolean isInBlackList(String str) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{str}, (Object) null, changeQuickRedirect, true, 52001, new Class[]{String.class});
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        CtripMobileConfigManager.CtripMobileConfigModel mobileConfigModel = CtripMobileConfigManager.getMobileConfigModelByCategory("WebContainerConfig");
        if (mobileConfigModel != null) {
            JSONObject configJSON = mobileConfigModel.configJSON();
            if (configJSON != null) {
                JSONArray optJSONArray = configJSON.optJSONArray("blackList");
                if (optJSONArray != null && optJSONArray.length() > 0) {
                    for (int i = 0; i < optJSONArray.length(); i++) {
                        if (str.contains(optJSONArray.optString(i))) {
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }

    /**
     * Two-level gate: fallbackProxyReqEnable must be true before fallbackProxyReqWhiteHostList is
     * consulted, so a listed host still gives false while the flag is off or missing.
     */
    public static boolean isInFallbackProxyReqWhiteHostList(String str) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{str}, (Object) null, changeQuickRedirect, true, 51986, new Class[]{String.class});
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        CtripMobileConfigManager.CtripMobileConfigModel mobileConfigModel = CtripMobileConfigManager.getMobileConfigModelByCategory("WebContainerConfig");
        if (mobileConfigModel == null) {
            return false;
        }
        JSONObject configJSON = mobileConfigModel.configJSON();
        // A null JSON and a false or missing flag are handled by the same early return.
        if (configJSON == null || !configJSON.optBoolean("fallbackProxyReqEnable", false)) {
            return false;
        }
        JSONArray optJSONArray = configJSON.optJSONArray("fallbackProxyReqWhiteHostList");
        if (optJSONArray != null && optJSONArray.length() > 0) {
            for (int i = 0; i < optJSONArray.length(); i++) {
                // Entries are matched as substrings of the whole str, not against a parsed host.
                if (str.contains(optJSONArray.optString(i))) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Delegates to isInConfigList with the loadTimeoutBlackList key; the helper is proxied too, so
     * a patch can take over at either level.
     */
    public static boolean isInLoadTimeoutBlackList(String str) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{str}, (Object) null, changeQuickRedirect, true, 51984, new Class[]{String.class});
        return result.isSupported ? ((Boolean) result.result).booleanValue() : isInConfigList(str, "loadTimeoutBlackList");
    }

    /**
     * Same substring scan as isInConfigList but over disablePreDownloadBlackList; it is
     * independent of isPreDownloadDisabled, which reads a separate flag.
     */
    public static boolean isInPreDownloadBlackList(String str) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{str}, (Object) null, changeQuickRedirect, true, 51994, new Class[]{String.class});
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        CtripMobileConfigManager.CtripMobileConfigModel mobileConfigModel = CtripMobileConfigManager.getMobileConfigModelByCategory("WebContainerConfig");
        if (mobileConfigModel != null) {
            JSONObject configJSON = mobileConfigModel.configJSON();
            if (configJSON != null) {
                JSONArray optJSONArray = configJSON.optJSONArray("disablePreDownloadBlackList");
                if (optJSONArray != null && optJSONArray.length() > 0) {
                    for (int i = 0; i < optJSONArray.length(); i++) {
                        if (str.contains(optJSONArray.optString(i))) {
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }

    /**
     * Substring scan of restartWhiteList; false when the category, JSON or list is missing or
     * empty.
     */
    public static boolean isInRestartWhiteList(String str) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{str}, (Object) null, changeQuickRedirect, true, 52002, new Class[]{String.class});
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        CtripMobileConfigManager.CtripMobileConfigModel mobileConfigModel = CtripMobileConfigManager.getMobileConfigModelByCategory("WebContainerConfig");
        if (mobileConfigModel != null) {
            JSONObject configJSON = mobileConfigModel.configJSON();
            if (configJSON != null) {
                JSONArray optJSONArray = configJSON.optJSONArray("restartWhiteList");
                if (optJSONArray != null && optJSONArray.length() > 0) {
                    for (int i = 0; i < optJSONArray.length(); i++) {
                        if (str.contains(optJSONArray.optString(i))) {
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }

    /**
     * The show-loading black and white lists are read independently, so a URL can appear in both;
     * this class does not decide which one wins.
     */
    public static boolean isInShowLoadingBlackList(String str) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{str}, (Object) null, changeQuickRedirect, true, 51996, new Class[]{String.class});
        return result.isSupported ? ((Boolean) result.result).booleanValue() : isInConfigList(str, "showLoadingBlackList");
    }

    /**
     * Substring scan of showLoadingWhiteList through isInConfigList.
     */
    public static boolean isInShowLoadingWhiteList(String str) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{str}, (Object) null, changeQuickRedirect, true, 51995, new Class[]{String.class});
        return result.isSupported ? ((Boolean) result.result).booleanValue() : isInConfigList(str, "showLoadingWhiteList");
    }

    /**
     * Unlike the sibling scans, returns false for null or empty str before reading config, so a
     * null input never reaches contains.
     */
    public static boolean isInSimulateTouchWhiteList(String str) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{str}, (Object) null, changeQuickRedirect, true, 52005, new Class[]{String.class});
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        if (TextUtils.isEmpty(str)) {
            return false;
        }
        CtripMobileConfigManager.CtripMobileConfigModel mobileConfigModel = CtripMobileConfigManager.getMobileConfigModelByCategory("WebContainerConfig");
        if (mobileConfigModel != null) {
            JSONObject configJSON = mobileConfigModel.configJSON();
            if (configJSON != null) {
                JSONArray optJSONArray = configJSON.optJSONArray("simulateTouchWhiteList");
                if (optJSONArray != null && optJSONArray.length() > 0) {
                    for (int i = 0; i < optJSONArray.length(); i++) {
                        if (str.contains(optJSONArray.optString(i))) {
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }

    /**
     * Reads whiteList from WebContainerConfig; isOutsideThirdPartyWhiteList reads a key of the
     * same name from ThirdPartyWebLoadingConfig, so the two lists are separate.
     */
    public static boolean isInWhiteList(String str) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{str}, (Object) null, changeQuickRedirect, true, 52003, new Class[]{String.class});
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        CtripMobileConfigManager.CtripMobileConfigModel mobileConfigModel = CtripMobileConfigManager.getMobileConfigModelByCategory("WebContainerConfig");
        if (mobileConfigModel != null) {
            JSONObject configJSON = mobileConfigModel.configJSON();
            if (configJSON != null) {
                JSONArray optJSONArray = configJSON.optJSONArray("whiteList");
                if (optJSONArray != null && optJSONArray.length() > 0) {
                    for (int i = 0; i < optJSONArray.length(); i++) {
                        if (str.contains(optJSONArray.optString(i))) {
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }

    /**
     * Returns true only when disableLoadTimeoutAction is explicitly true.
     */
    public static boolean isLoadTimeoutActionDisabled() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], (Object) null, changeQuickRedirect, true, 51983, new Class[0]);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        CtripMobileConfigManager.CtripMobileConfigModel mobileConfigModel = CtripMobileConfigManager.getMobileConfigModelByCategory("WebContainerConfig");
        if (mobileConfigModel != null) {
            JSONObject configJSON = mobileConfigModel.configJSON();
            if (configJSON != null) {
                return configJSON.optBoolean("disableLoadTimeoutAction", false);
            }
        }
        return false;
    }

    /**
     * Reads CloseLocalFileMap from the Hybrid_Load_Opt category, default false.
     */
    public static boolean isLocalFileMapClosed() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], (Object) null, changeQuickRedirect, true, 51978, new Class[0]);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        CtripMobileConfigManager.CtripMobileConfigModel mobileConfigModel = CtripMobileConfigManager.getMobileConfigModelByCategory("Hybrid_Load_Opt");
        if (mobileConfigModel != null) {
            JSONObject configJSON = mobileConfigModel.configJSON();
            if (configJSON != null) {
                return configJSON.optBoolean("CloseLocalFileMap", false);
            }
        }
        return false;
    }

    /**
     * Goes through getBooleanConfig with true as default, so this reports true whenever
     * disableMarketAdUrl is missing or the config cannot be read.
     */
    public static boolean isMarketAdUrlDisabled() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], (Object) null, changeQuickRedirect, true, 52009, new Class[0]);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        return getBooleanConfig("disableMarketAdUrl", true);
    }

    /**
     * Returns true only when disableNavActionTimerListener is explicitly true.
     */
    public static boolean isNavActionTimerListenerDisabled() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], (Object) null, changeQuickRedirect, true, 51985, new Class[0]);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        CtripMobileConfigManager.CtripMobileConfigModel mobileConfigModel = CtripMobileConfigManager.getMobileConfigModelByCategory("WebContainerConfig");
        if (mobileConfigModel != null) {
            JSONObject configJSON = mobileConfigModel.configJSON();
            if (configJSON != null) {
                return configJSON.optBoolean("disableNavActionTimerListener", false);
            }
        }
        return false;
    }

    public static boolean isOutsideThirdPartyWhiteList(String str) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{str}, (Object) null, changeQuickRedirect, true, 51975, new Class[]{String.class});
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        CtripMobileConfigManager.CtripMobileConfigModel mobileConfigModel = CtripMobileConfigManager.getMobileConfigModelByCategory("ThirdPartyWebLoadingConfig");
        if (mobileConfigModel != null) {
            JSONObject configJSON = mobileConfigModel.configJSON();
            if (configJSON != null) {
                JSONArray optJSONArray = configJSON.optJSONArray("whiteList");
                if (optJSONArray != null && optJSONArray.length() > 0) {
                    for (int i = 0; i < optJSONArray.length(); i++) {
                        if (str.contains(optJSONArray.optString(i)) || str.equals(optJSONArray.optString(i))) {
                            return false;
                        }
                    }
                }
            }
        }
        return true;
    }

    /**
     * Reads OpenPDFWrap from Hybrid_Load_Opt with true as default at every level, so only an
     * explicit false turns it off.
     */
    public static boolean isPdfWrapOpen() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], (Object) null, changeQuickRedirect, true, 51974, new Class[0]);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        CtripMobileConfigManager.CtripMobileConfigModel mobileConfigModel = CtripMobileConfigManager.getMobileConfigModelByCategory("Hybrid_Load_Opt");
        if (mobileConfigModel != null) {
            JSONObject configJSON = mobileConfigModel.configJSON();
            if (configJSON != null) {
                return configJSON.optBoolean("OpenPDFWrap", true);
            }
        }
        return true;
    }

    /**
     * Returns true only when disablePreDownload is explicitly true; the per-URL check lives in
     * isInPreDownloadBlackList.
     */
    public static boolean isPreDownloadDisabled() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], (Object) null, changeQuickRedirect, true, 51992, new Class[0]);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        CtripMobileConfigManager.CtripMobileConfigModel mobileConfigModel = CtripMobileConfigManager.getMobileConfigModelByCategory("WebContainerConfig");
        if (mobileConfigModel != null) {
            JSONObject configJSON = mobileConfigModel.configJSON();
            if (configJSON != null) {
                return configJSON.optBoolean("disablePreDownload", false);
            }
        }
        return false;
    }

    /**
     * Default true at every level, so only an explicit false for enablePreloadCacheHeader turns it
     * off.
     */
    public static boolean isPreloadCacheHeaderEnabled() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], (Object) null, changeQuickRedirect, true, 51991, new Class[0]);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        CtripMobileConfigManager.CtripMobileConfigModel mobileConfigModel = CtripMobileConfigManager.getMobileConfigModelByCategory("WebContainerConfig");
        if (mobileConfigModel != null) {
            JSONObject configJSON = mobileConfigModel.configJSON();
            if (configJSON != null) {
                return configJSON.optBoolean("enablePreloadCacheHeader", true);
            }
        }
        return true;
    }

    /**
     * Default true at every level, so only an explicit false for enablePreloadSetCookie turns it
     * off.
     */
    public static boolean isPreloadSetCookieEnabled() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], (Object) null, changeQuickRedirect, true, 51990, new Class[0]);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        CtripMobileConfigManager.CtripMobileConfigModel mobileConfigModel = CtripMobileConfigManager.getMobileConfigModelByCategory("WebContainerConfig");
        if (mobileConfigModel != null) {
            JSONObject configJSON = mobileConfigModel.configJSON();
            if (configJSON != null) {
                return configJSON.optBoolean("enablePreloadSetCookie", true);
            }
        }
        return true;
    }

    /**
     * Returns true only when openResourceProxy is explicitly true.
     */
    public static boolean isResourceProxyOpen() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], (Object) null, changeQuickRedirect, true, 52007, new Class[0]);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        CtripMobileConfigManager.CtripMobileConfigModel mobileConfigModel = CtripMobileConfigManager.getMobileConfigModelByCategory("WebContainerConfig");
        if (mobileConfigModel != null) {
            JSONObject configJSON = mobileConfigModel.configJSON();
            if (configJSON != null) {
                return configJSON.optBoolean("openResourceProxy", false);
            }
        }
        return false;
    }

    /**
     * Default true at every level, so this reports true unless disableRestore is explicitly false.
     */
    public static boolean isRestoreDisabled() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], (Object) null, changeQuickRedirect, true, 51989, new Class[0]);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        CtripMobileConfigManager.CtripMobileConfigModel mobileConfigModel = CtripMobileConfigManager.getMobileConfigModelByCategory("WebContainerConfig");
        if (mobileConfigModel != null) {
            JSONObject configJSON = mobileConfigModel.configJSON();
            if (configJSON != null) {
                return configJSON.optBoolean("disableRestore", true);
            }
        }
        return true;
    }

    /**
     * Default true through getBooleanConfig; only an explicit false for
     * disableTimeoutSnapshotUpload makes this return false.
     */
    public static boolean isTimeoutSnapshotUploadDisabled() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], (Object) null, changeQuickRedirect, true, 51998, new Class[0]);
        return result.isSupported ? ((Boolean) result.result).booleanValue() : getBooleanConfig("disableTimeoutSnapshotUpload", true);
    }

    /**
     * Default false through getBooleanConfig, the opposite of the upload switch above.
     */
    public static boolean isTimeoutSnapshotWhiteScreenCheckDisabled() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], (Object) null, changeQuickRedirect, true, 51997, new Class[0]);
        return result.isSupported ? ((Boolean) result.result).booleanValue() : getBooleanConfig("disableTimeoutSnapshotWhiteScreenCheck", false);
    }

    /**
     * Reads the key userNewLifecycle exactly as spelled, default false; a config written under
     * another spelling is ignored.
     */
    public static boolean isUseNewLifecycle() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], (Object) null, changeQuickRedirect, true, 52004, new Class[0]);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        CtripMobileConfigManager.CtripMobileConfigModel mobileConfigModel = CtripMobileConfigManager.getMobileConfigModelByCategory("WebContainerConfig");
        if (mobileConfigModel != null) {
            JSONObject configJSON = mobileConfigModel.configJSON();
            if (configJSON != null) {
                return configJSON.optBoolean("userNewLifecycle", false);
            }
        }
        return false;
    }

    /**
     * Shared substring scan for the load-timeout and show-loading checks: reads the array under
     * listKey from WebContainerConfig and returns true on the first entry that str contains.
     * Entries come from optString, so a non-string element is compared by its string form. A
     * missing category, JSON, key or empty array gives false, and str must be non-null once
     * entries exist.
     */
    private static boolean isInConfigList(String str, String listKey) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{str, listKey}, (Object) null, changeQuickRedirect, true, 52000, new Class[]{String.class, String.class});
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        CtripMobileConfigManager.CtripMobileConfigModel mobileConfigModel = CtripMobileConfigManager.getMobileConfigModelByCategory("WebContainerConfig");
        if (mobileConfigModel != null) {
            JSONObject configJSON = mobileConfigModel.configJSON();
            if (configJSON != null) {
                JSONArray optJSONArray = configJSON.optJSONArray(listKey);
                boolean hasEntries = optJSONArray != null && optJSONArray.length() > 0;
                if (hasEntries) {
                    for (int i = 0; i < optJSONArray.length(); i++) {
                        if (str.contains(optJSONArray.optString(i))) {
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }

    /**
     * Matches the host of str against HybridUAConfig.friendlyWhiteList with isHostMatch after
     * normalising the URL.
     */
    public static boolean isInFriendlyWhiteList(String str) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{str}, (Object) null, changeQuickRedirect, true, 52008, new Class[]{String.class});
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        // Drop the query, replace unexpected characters and compare the host suffix
        String path = str.contains("?") ? str.substring(0, str.indexOf("?")) : str;
        String lowerCase = path.replaceAll("[^@.:\\-\\/(a-zA-Z0-9)]", "/").toLowerCase();
        // Uri.parse yields a host only with a scheme and "//"; a bare "a.test.org/x" has no host,
        // so the method returns false before reading config.
        String host = Uri.parse(lowerCase).getHost();
        if (StringUtil.isEmpty(host)) {
            return false;
        }
        CtripMobileConfigManager.CtripMobileConfigModel mobileConfigModel = CtripMobileConfigManager.getMobileConfigModelByCategory("HybridUAConfig");
        if (mobileConfigModel != null) {
            JSONObject configJSON = mobileConfigModel.configJSON();
            if (configJSON != null) {
                JSONArray optJSONArray = configJSON.optJSONArray("friendlyWhiteList");
                if (optJSONArray != null && optJSONArray.length() > 0) {
                    for (int i = 0; i < optJSONArray.length(); i++) {
                        // The host is already lowercased and isHostMatch lowercases both sides, so
                        // entries match case-insensitively and cover subdomains.
                        if (isHostMatch(host, optJSONArray.optString(i))) {
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }
}
