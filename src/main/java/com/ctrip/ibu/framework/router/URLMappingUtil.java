/*
 * Rewrites app navigation URLs using rule tables from two sources: remote mobile config and a
 * bundled asset file. Rules from the remote table are always tried before rules from the local
 * one. getMappingUrl reads an optional mapping_group parameter from the URL, builds both tables
 * lazily, and passes the URL to handleUrlMapping. handleUrlMapping picks the old-H5 handler, the
 * keycode handler or the group handler; each of these returns the first rule that passes the
 * version, pattern and platform checks, or null. A rewritten URL carries the original URL,
 * Base64-encoded, in cmapping_origin_url, and handledUrlMap memoizes it. Every method first calls
 * PatchProxy.proxy and returns that result instead when it is reported as supported.
 */
package com.ctrip.ibu.framework.router;

import android.content.res.AssetManager;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.ctrip.ibu.framework.cmpc.CMPC;
import com.ctrip.ibu.utility.ContextHolder;
import com.ctrip.ibu.utility.StringUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import ctrip.android.service.mobileconfig.CtripMobileConfigManager;
import ctrip.foundation.ProguardKeep;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

import org.json.JSONObject;

/**
 * 负责处理URL映射
 * <p>
 * 1、先从缓存中查询是否存在
 * 2、远端数据；
 * 3、本地数据；
 */
public class URLMappingUtil {
    private final static String TAG = "URLMappingUtil";
    //老版本H5跳转规则所在的映射组
    private static final String OLD_URL = "oldH5";
    /**
     * Handed to each PatchProxy.proxy guard in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Maps an original URL string to its rewritten form. Only successful rewrites are stored, so a
     * URL that no rule matches is looked up again in full on every call.
     */
    private static Map<String, String> handledUrlMap = new HashMap<>();

    public static void init() {

    }

    /**
     * One mapping rule as read from the config JSON. For new rules, pattern is a regular
     * expression and template is its replacement text. For oldH5 rules that are not new, pattern
     * is a plain substring and template is the complete target URL.
     */
    @ProguardKeep
    public static class UrlMappingModel implements Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * 原始pattern
         */
        public String pattern;
        /**
         * 模板
         */
        public String template;
        /**
         * 是否是新协议？
         */
        public boolean isNewRule;
        /**
         * 开始版本
         */
        public String beginVersion;

        /**
         * 业务线
         */
        public String keycode;
        /**
         * 指定平台（为空时不限平台）
         */
        public String platform = "";

        private UrlMappingModel() {
        }

        public void setPattern(String pattern) {
            this.pattern = pattern;
        }

        public void setTemplate(String template) {
            this.template = template;
        }

        public void setNewRule(boolean newRule) {
            isNewRule = newRule;
        }

        public void setBeginVersion(String beginVersion) {
            this.beginVersion = beginVersion;
        }

        public void setKeycode(String keycode) {
            this.keycode = keycode;
        }

        public void setPlatform(String platform) {
            this.platform = platform;
        }

        public String getPattern() {
            return pattern;
        }

        public String getTemplate() {
            return template;
        }

        public boolean isNewRule() {
            return isNewRule;
        }

        public String getBeginVersion() {
            return beginVersion;
        }

        public String getKeycode() {
            return keycode;
        }

        public String getPlatform() {
            return platform;
        }

        @Override
        public String toString() {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15320, new Class[0]);
            if (proxyResult.isSupported) {
                return (String) proxyResult.result;
            }
            return "UrlMappingModel{" +
                    "pattern='" + pattern + '\'' +
                    ", template='" + template + '\'' +
                    ", isNewRule=" + isNewRule +
                    ", beginVersion='" + beginVersion + '\'' +
                    ", keycode='" + keycode + '\'' +
                    ", platform='" + platform + '\'' +
                    '}';
        }
    }

    /**
     * Rule lists keyed by mapping group, filled from the "URL_Redirect" mobile config category and
     * from the asset file respectively.
     */
    private static Map<String, List<UrlMappingModel>> urlMappingRemote = new HashMap<>();
    private static Map<String, List<UrlMappingModel>> urlMappingLocal = new HashMap<>();
    /**
     * Built from the group tables by getKeyCodeMapping: the same rule objects, regrouped by their
     * keycode, used when a URL names no mapping group.
     */
    private static Map<String, List<UrlMappingModel>> urlKeycodeMappingLocal = new HashMap<>();
    private static Map<String, List<UrlMappingModel>> urlKeycodeMappingRemote = new HashMap<>();

    /**
     * Returns null for a null or empty URL. Otherwise the string result is always non-null here,
     * because the inner call returns null only for empty input.
     */
    public static IbuUrl getMappingUrl(IbuUrl url) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{url}, null, changeQuickRedirect, true, 15299, new Class[]{IbuUrl.class});
        if (proxyResult.isSupported) {
            return (IbuUrl) proxyResult.result;
        }

        if (url == null || StringUtil.emptyOrNull(url.toString())) {
            return null;
        }
        String mappingUrlStr = getMappingUrl(url.toString());
        if (ctrip.android.basebusiness.env.Package.isAutomationPackage()) {
            //当且仅当Android自动化测试的环境下才转换
            mappingUrlStr = handleURLWithAutoTest(mappingUrlStr);
        }
        return new IbuUrl(Uri.parse(mappingUrlStr));
    }

    /**
     * An earlier rewrite is returned straight from handledUrlMap before any rule table is loaded
     * or checked.
     */
    public static String getMappingUrl(String url) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{url}, null, changeQuickRedirect, true, 15301, new Class[]{String.class});
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }

        if (StringUtil.emptyOrNull(url)) {
            return null;
        }

        if (handledUrlMap.containsKey(url)) {
            return handledUrlMap.get(url);
        }

        // A URL without a mapping_group parameter becomes the empty group, which handleUrlMapping
        // treats as a request for keycode mapping.
        String mappingGroup = parseMappingGroup(url);
        if (StringUtil.emptyOrNull(mappingGroup)) {
            mappingGroup = "";
        }

        //优先获取数据
        if (urlMappingRemote.size() == 0) {
            generateRemoteUrlMapping();
        }
        if (urlMappingLocal.size() == 0) {
            generateLocalUrlMapping();
        }
        String mappedUrl = handleUrlMapping(mappingGroup, url);
        return mappedUrl;
    }

    /**
     * Makes two "debug" CMPC calls in sequence, and the second receives the URL produced by the
     * first. A result that is not a non-empty String leaves the previous URL unchanged, so with
     * neither call answering, the input comes back as it was.
     */
    public static String handleURLWithAutoTest(String url) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{url}, null, changeQuickRedirect, true, 15300, new Class[]{String.class});
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }

        HashMap<String, Object> objectHashMap = new HashMap<>();
        objectHashMap.put("url", url);
        Object obj = CMPC.call("debug", "getAutoTestURL", objectHashMap);
        if (obj instanceof String && !TextUtils.isEmpty((String) obj)) {
            url = (String) obj;
        }

        // Overwrites the same map entry, so the second call sees the possibly replaced URL.
        objectHashMap.put("url", url);
        Object replacedUrl = CMPC.call("debug", "handleAutoTestUrlParam", objectHashMap);
        if (replacedUrl instanceof String && !TextUtils.isEmpty((String) replacedUrl)) {
            url = (String) replacedUrl;
        }
        return url;
    }

    /**
     * 通过映射组，将url转换为最终url
     */
    private static String handleUrlMapping(@NonNull String mappingGroup, @NonNull String url) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{mappingGroup, url}, null, changeQuickRedirect, true, 15302, new Class[]{String.class, String.class});
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }

        // For each branch, the remote table is tried first and the local table only when the
        // remote one produces no rewrite. When neither produces one, the original URL is returned
        // unchanged.
        if (OLD_URL.equals(mappingGroup)) {
            String mappedUrl = handleOldH5Url(url, true);
            if (mappedUrl == null) {
                mappedUrl = handleOldH5Url(url, false);
            }
            return mappedUrl != null ? mappedUrl : url;
        }

        //mappingGroup为空时，url中包含keycode则按keycode映射
        if (StringUtil.emptyOrNull(mappingGroup)) {
            // Keycode mapping runs only if the URL contains some keycode from either keycode table
            // as a substring; otherwise an ungrouped URL passes through untouched.
            if (isUrlContainsKeyCode(urlKeycodeMappingRemote.keySet(), url) || isUrlContainsKeyCode(urlKeycodeMappingLocal.keySet(), url)) {
                String mappedUrl = handleKeycodeUrl(url, true);
                if (mappedUrl == null) {
                    mappedUrl = handleKeycodeUrl(url, false);
                }
                return mappedUrl != null ? mappedUrl : url;
            }
            return url;
        }
        String mappedUrl = handleNewUrl(mappingGroup, url, true);
        if (mappedUrl == null) {
            mappedUrl = handleNewUrl(mappingGroup, url, false);
        }

        return mappedUrl != null ? mappedUrl : url;
    }

    /**
     * 处理新规则类型的url
     */
    private static String handleNewUrl(@NonNull String mappingGroup, @NonNull String url, boolean isRemote) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{mappingGroup, url, new Byte(isRemote ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 15305, new Class[]{String.class, String.class, boolean.class});
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }

        // Rules are tried in list order and the first one that qualifies wins.
        List<UrlMappingModel> urlMappingModels = isRemote ? urlMappingRemote.get(mappingGroup) : urlMappingLocal.get(mappingGroup);
        if (urlMappingModels == null || urlMappingModels.isEmpty()) {
            return null;
        }
        for (UrlMappingModel model : urlMappingModels) {
            String version = ContextHolder.sVersionName;
            String beginVersion = model.getBeginVersion();
            // An empty app version name ends the search for the whole list, not just for this
            // rule.
            if (StringUtil.emptyOrNull(version)) {
                return null;
            }
            // A rule whose beginVersion is later than the running version is skipped. For example,
            // beginVersion "8.10" against version "8.9" compares as 1, so the rule is skipped.
            if (!StringUtil.emptyOrNull(beginVersion) && compareVersion(beginVersion, version) > 0) {
                continue;
            }
            if (!isUrlMatching(url, model.getPattern())) {
                continue;
            }
            if (!isPlatFormMapping(model)) {
                continue;
            }
            String mappedUrl = String.format("%s&cmapping_origin_url=%s",
                    url.replaceAll("&mapping_group=" + mappingGroup, "")
                            .replaceAll(model.getPattern(), model.getTemplate()),
                    Base64.encodeToString(url.getBytes(), Base64.NO_WRAP));
            handledUrlMap.put(url, mappedUrl);
            return mappedUrl;

        }
        return null;
    }

    /**
     * 根据对应业务线，处理rn和H5老版本跳转
     */
    private static String handleKeycodeUrl(String url, boolean isRemote) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{url, new Byte(isRemote ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 15307, new Class[]{String.class, boolean.class});
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }


        // Only the rules under the longest keycode found in the URL are considered, not the rules
        // of every matching keycode.
        List<UrlMappingModel> urlMappingModels = isRemote ? getKeycodeMappingLists(urlKeycodeMappingRemote, url) : getKeycodeMappingLists(urlKeycodeMappingLocal, url);
        if (urlMappingModels == null || urlMappingModels.isEmpty()) {
            return null;
        }
        for (UrlMappingModel model : urlMappingModels) {
            String version = ContextHolder.sVersionName;
            String beginVersion = model.getBeginVersion();
            if (StringUtil.emptyOrNull(version)) {
                return null;
            }
            if (!StringUtil.emptyOrNull(beginVersion) && compareVersion(beginVersion, version) > 0) {
                continue;
            }
            if (!isUrlMatching(url, model.getPattern())) {
                continue;
            }
            if (!isPlatFormMapping(model)) {
                continue;
            }

            // Unlike handleNewUrl, the URL is not stripped of any group parameter before the regex
            // replacement.
            String mappedUrl = String.format("%s&cmapping_origin_url=%s",
                    url.replaceAll(model.getPattern(), model.getTemplate()),
                    Base64.encodeToString(url.getBytes(), Base64.NO_WRAP));
            handledUrlMap.put(url, mappedUrl);
            return mappedUrl;
        }
        return null;
    }

    /**
     * 取url中包含的最长keycode对应的映射列表
     */
    private static List<UrlMappingModel> getKeycodeMappingLists(Map<String, List<UrlMappingModel>> map, String url) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{map, url}, null, changeQuickRedirect, true, 15306, new Class[]{Map.class, String.class});
        if (proxyResult.isSupported) {
            return (List<UrlMappingModel>) proxyResult.result;
        }


        List<UrlMappingModel> result = null;
        if (map == null || map.isEmpty() || StringUtil.emptyOrNull(url)) {
            return result;
        }
        // Keeps the entry with the greatest key length among keys the URL contains. For example,
        // with keys "hotel" and "hotelcn" and a URL containing "hotelcn", both keys match but
        // "hotelcn" (7 characters) is kept.
        int length = 0;
        //这里采取的策略就是一旦找到最长的key，就算找到了目标
        for (Map.Entry<String, List<UrlMappingModel>> entry : map.entrySet()) {
            if (url.contains(entry.getKey()) && entry.getKey().length() >= length) {
                length = entry.getKey().length();
                result = entry.getValue();
            }
        }
        return result;
    }

    /**
     * 处理老版本H5url
     */
    private static String handleOldH5Url(@NonNull String url, boolean isRemote) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{url, new Byte(isRemote ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 15304, new Class[]{String.class, boolean.class});
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }


        List<UrlMappingModel> urlMappingModels = isRemote ? urlMappingRemote.get(OLD_URL) : urlMappingLocal.get(OLD_URL);
        if (urlMappingModels == null || urlMappingModels.isEmpty()) {
            return null;
        }
        // oldH5 rules are checked without any beginVersion test. New rules match by regex and must
        // pass the platform check; other rules match by plain substring and are not filtered by
        // platform.
        for (UrlMappingModel model : urlMappingModels) {
            if (model.isNewRule() && isUrlMatching(url, model.getPattern())) {
                if (!isPlatFormMapping(model)) {
                    continue;
                }
                //通过自定义协议跳转rn或者H5
                String mappedUrl = String.format("ctrip://wireless/h5?url=%s&type=5",
                        Base64.encodeToString(url.replaceAll(model.getPattern(), model.getTemplate()).getBytes(), Base64.NO_WRAP));
                handledUrlMap.put(url, mappedUrl);
                return mappedUrl;
            }
            if (!model.isNewRule() && url.contains(model.getPattern())) {
                // The result is the rule's template itself plus the encoded original URL, so
                // nothing from the input URL is carried over apart from cmapping_origin_url.
                String mappedUrl = String.format("%s&cmapping_origin_url=%s",
                        model.getTemplate(), Base64.encodeToString(url.getBytes(), Base64.NO_WRAP));
                handledUrlMap.put(url, mappedUrl);
                return mappedUrl;
            }
        }
        return null;
    }

    private static String parseMappingGroup(@NonNull String url) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{url}, null, changeQuickRedirect, true, 15310, new Class[]{String.class});
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }

        // The group must follow an ampersand. In "p?mapping_group=g", the first segment is
        // "p?mapping_group=g", which does not start with the key, so null is returned.
        // "p?x=1&mapping_group=g&y=2" yields "g".
        String[] items = url.split("&");

        if (items.length > 0) {
            for (String item : items) {
                if (item.startsWith("mapping_group=")) {
                    return item.substring(item.indexOf("=") + 1);
                }
            }
        }
        return null;
    }

    private static boolean isUrlMatching(String url, String pattern) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{url, pattern}, null, changeQuickRedirect, true, 15308, new Class[]{String.class, String.class});
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }

        if (StringUtil.emptyOrNull(url) || StringUtil.emptyOrNull(pattern)) {
            return false;
        }
        // Uses find(), so the pattern only has to match somewhere in the URL, not the whole
        // string. The pattern is compiled again on every call.
        Pattern p = Pattern.compile(pattern);
        return p.matcher(url).find();
    }

    /**
     * 判断当前映射是否符合当前平台
     */
    private static boolean isPlatFormMapping(UrlMappingModel model) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{model}, null, changeQuickRedirect, true, 15309, new Class[]{UrlMappingModel.class});
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }

        // A rule passes if platform filtering is switched off, if the model is null, or if its
        // platform is empty. Otherwise the lowercased platform must contain "android":
        // "iOS,Android" passes, while "ios" fails.
        return !isUrlMappingSupportPlatform() || (model == null || TextUtils.isEmpty(model.getPlatform()) ? true : model.getPlatform().toLowerCase(Locale.US).contains("android"));
    }

    /**
     * 判断当前是否支持按指定平台映射，配置无法获取时默认为支持
     */
    private static boolean isUrlMappingSupportPlatform() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 15319, new Class[0]);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }

        // Reads the "supportPlatform" flag from the "UrlMappingConfig" category on each call. A
        // missing category, a missing JSON object, a missing key or any exception all leave the
        // default of true.
        boolean isUrlMappingSupport = true;
        try {
            CtripMobileConfigManager.CtripMobileConfigModel ctripMobileConfigModel = CtripMobileConfigManager.getMobileConfigModelByCategory("UrlMappingConfig");
            if (ctripMobileConfigModel != null) {
                JSONObject jsonObject = ctripMobileConfigModel.configJSON();
                if (jsonObject != null) {
                    isUrlMappingSupport = jsonObject.optBoolean("supportPlatform", true);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return isUrlMappingSupport;
    }


    private static boolean isUrlContainsKeyCode(Set<String> keyCodeSet, String url) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{keyCodeSet, url}, null, changeQuickRedirect, true, 15303, new Class[]{Set.class, String.class});
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }

        if (keyCodeSet == null || keyCodeSet.size() == 0 || StringUtil.emptyOrNull(url)) {
            return false;
        }
        for (String keyCode : keyCodeSet) {
            if (url.contains(keyCode)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 从远端拉去urlmapping数据配置
     */
    private static void generateRemoteUrlMapping() {
        if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 15311, new Class[0]).isSupported) {
            return;
        }

        String urlMappingStrFromServer = getUrlMappingFromServer();
        // Logs the full config string, or an empty string when there is none.
        Log.e(TAG, "urlMappingStrFromServer:" + (StringUtil.emptyOrNull(urlMappingStrFromServer) ? "" : urlMappingStrFromServer));
        Map<String, List<UrlMappingModel>> urlMapping = parseUrlMappingFromJson(urlMappingStrFromServer);
        if (urlMapping != null) {
            // putAll merges into the existing table, so a group already present is replaced by the
            // newly parsed list.
            urlMappingRemote.putAll(urlMapping);
        }
        // The keycode table is derived from the whole remote table after the merge, not only from
        // the newly parsed groups.
        Map<String, List<UrlMappingModel>> keyCodeUrlMapping = getKeyCodeMapping(urlMappingRemote);
        if (keyCodeUrlMapping != null && !keyCodeUrlMapping.isEmpty()) {
            urlKeycodeMappingRemote.putAll(keyCodeUrlMapping);
        }

    }

    /**
     * 本地获取urlmapping数据
     */
    private static void generateLocalUrlMapping() {
        if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 15312, new Class[0]).isSupported) {
            return;
        }

        // Same steps as the remote load, but the source is the bundled asset at
        // config/new_url_mapping.json.
        String urlMappingStrFromLocal = getUrlMappingFromLocal("config/new_url_mapping.json");
        Log.e(TAG, "urlMappingStrFromLocal:" + (StringUtil.emptyOrNull(urlMappingStrFromLocal) ? "" : urlMappingStrFromLocal));
        Map<String, List<UrlMappingModel>> urlMapping = parseUrlMappingFromJson(urlMappingStrFromLocal);
        if (urlMapping != null) {
            urlMappingLocal.putAll(urlMapping);
        }
        Map<String, List<UrlMappingModel>> keyCodeUrlMapping = getKeyCodeMapping(urlMappingLocal);
        if (keyCodeUrlMapping != null && !keyCodeUrlMapping.isEmpty()) {
            urlKeycodeMappingLocal.putAll(keyCodeUrlMapping);
        }
    }

    /**
     * Collects rules from all groups under their keycode, keeping list order within each group.
     * Rules that are null or have an empty keycode are dropped. Returns null for a null or empty
     * input, and an empty map if no rule has a keycode.
     */
    private static Map<String, List<UrlMappingModel>> getKeyCodeMapping(Map<String, List<UrlMappingModel>> originMapping) {

        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{originMapping}, null, changeQuickRedirect, true, 15313, new Class[]{Map.class});
        if (proxyResult.isSupported) {
            return (Map<String, List<UrlMappingModel>>) proxyResult.result;
        }

        if (originMapping == null || originMapping.isEmpty()) {
            return null;
        }
        Map<String, List<UrlMappingModel>> result = new HashMap<>();
        UrlMappingModel temp;
        for (List<UrlMappingModel> urlMappingModels : originMapping.values()) {
            if (urlMappingModels == null || urlMappingModels.size() <= 0) {
                continue;
            }
            for (int i = 0; i < urlMappingModels.size(); i++) {
                temp = urlMappingModels.get(i);
                if (temp == null || StringUtil.emptyOrNull(temp.getKeycode())) {
                    continue;
                }
                List<UrlMappingModel> tempModels = result.get(temp.getKeycode());
                if (tempModels == null) {
                    tempModels = new ArrayList<>();
                }
                tempModels.add(temp);
                result.put(temp.getKeycode(), tempModels);
            }
        }
        return result;
    }

    /**
     * Expects a JSON object whose keys are group names and whose values are arrays of rules.
     * Groups whose value is empty or parses to no rules are left out. A JSONException is logged,
     * and the groups collected before it are returned; for non-empty input the result is therefore
     * a map, possibly empty, rather than null.
     */
    private static Map<String, List<UrlMappingModel>> parseUrlMappingFromJson(String urlMappingStr) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{urlMappingStr}, null, changeQuickRedirect, true, 15314, new Class[]{String.class});
        if (proxyResult.isSupported) {
            return (Map<String, List<UrlMappingModel>>) proxyResult.result;
        }

        if (StringUtil.emptyOrNull(urlMappingStr)) {
            return null;
        }
        Map<String, List<UrlMappingModel>> mappings = new HashMap<>();
        try {
            com.alibaba.fastjson.JSONObject json = JSON.parseObject(urlMappingStr);
            Set<String> keys = json.keySet();
            if (keys.size() > 0) {
                for (String key : keys) {
                    String items = json.getString(key);
                    if (!StringUtil.emptyOrNull(items)) {
                        List<UrlMappingModel> models = JSON.parseArray(items, UrlMappingModel.class);
                        if (models == null || models.isEmpty()) {
                            continue;
                        }
                        mappings.put(key, models);
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return mappings;
    }

    private static String getUrlMappingFromServer() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 15315, new Class[0]);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }

        // The raw content of the "URL_Redirect" category, or null when that category is
        // unavailable.
        CtripMobileConfigManager.CtripMobileConfigModel ctripMobileConfigModel = CtripMobileConfigManager.getMobileConfigModelByCategory("URL_Redirect");
        if (ctripMobileConfigModel != null) {
            return ctripMobileConfigModel.configContent;
        }
        return null;
    }

    private static String getUrlMappingFromLocal(String path) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{path}, null, changeQuickRedirect, true, 15316, new Class[]{String.class});
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }

        // Lines are joined without separators and the result is trimmed. Any failure while opening
        // or reading returns null rather than partial text.
        StringBuilder result = new StringBuilder();
        InputStreamReader reader = null;
        BufferedReader bufferedReader = null;
        try {
            AssetManager am = ContextHolder.sApplication.getAssets();
            reader = new InputStreamReader(am.open(path));
            bufferedReader = new BufferedReader(reader);
            String line;
            while ((line = bufferedReader.readLine()) != null) {
                result.append(line);
            }
        } catch (Exception e) {
            return null;
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (bufferedReader != null) {
                try {
                    bufferedReader.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return result.toString().trim();
    }

    /**
     * 比较版本
     */
    private static int compareVersion(String version1, String version2) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{version1, version2}, null, changeQuickRedirect, true, 15317, new Class[]{String.class, String.class});
        if (proxyResult.isSupported) {
            return (Integer) proxyResult.result;
        }

        if (TextUtils.isEmpty(version1) && TextUtils.isEmpty(version2)) {
            return 0;
        }
        if (TextUtils.isEmpty(version1)) {
            return -1;
        } else if (TextUtils.isEmpty(version2)) {
            return 1;
        }
        try {
            String[] versionArr1 = version1.split("\\.");
            String[] versionArr2 = version2.split("\\.");

            int maxVersion = Math.max(versionArr1.length, versionArr2.length);
            for (int i = 0; i < maxVersion; i++) {
                int m1 = i < versionArr1.length ? stringParseInt(versionArr1[i]) : 0;
                int m2 = i < versionArr2.length ? stringParseInt(versionArr2[i]) : 0;
                if (m1 > m2) {
                    return 1;
                } else if (m1 < m2) {
                    return -1;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Returns 0 for an empty value or one that Integer.parseInt rejects, so "8.x" compares like
     * "8.0".
     */
    private static int stringParseInt(String value) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{value}, null, changeQuickRedirect, true, 15318, new Class[]{String.class});
        if (proxyResult.isSupported) {
            return (Integer) proxyResult.result;
        }

        int intValue = 0;
        try {
            if (!TextUtils.isEmpty(value)) {
                intValue = Integer.parseInt(value);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return intValue;
    }
}
