/*
 * Static configuration for the SDK request layer. It holds fixed source, system and version codes
 * and host and port constants for each environment, plus helpers that derive the client id, a
 * two-digit language code and a JSON request header. createHttpFastJsonHead reads most header
 * values back through CtripSDKManager, which in turn delegates to getClientID,
 * creatClientIDFromClient and getLanguageIndexStr here. The header therefore reflects the locale,
 * login and client id at the moment it is built. In DEBUG runtime builds the client id may come
 * from MockCidHelper instead of ClientID.
 */
package com.ctrip.ibu.framework.common.mainctrip;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Pair;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.ctrip.ibu.localization.site.IBULocaleManager;
import com.ctrip.ibu.utility.ContextHolder;
import com.ctrip.ibu.utility.RuntimeBuildTypeUtil;
import com.ctrip.ibu.utility.VersionUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import ctrip.android.service.clientinfo.ClientID;
import ctrip.android.service.clientinfo.LocalGeneratedClientID;
import ctrip.foundation.FoundationContextHolder;
import ctrip.foundation.config.AppInfoConfig;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;

public class CtripSDKConfig {

    public static ChangeQuickRedirect changeQuickRedirect;

    public static final String LANGUAGE = "01";

    /**
     * These are public and not final: CtripSDKManager reads SOURCEID and SYSTEMCODE on every call,
     * so reassigning them changes every header built afterwards.
     */
    public static String SOURCEID = "8892";
    public static String SYSTEMCODE = "37";
    /**
     * Evaluated once, when the class loads; getVersion returns this cached string, not a fresh
     * lookup.
     */
    public static String APPVERSION = VersionUtil.versionCodeString();

    public static final String MAIN_SERVER_IP_TEST = "gateway-fat.example";
    public static final String PAYMENT_IP_TEST = "gateway-fat.example";
    public static final int MAIN_PORT_TEST = 443;
    public static final int PAYMENT_PORT_TEST = 443;

    public static final String UAT_SERVER_IP_TEST = "10.2.30.15";
    public static final String UAT_PAYMENT_IP_TEST = "gateway-uat.example";
    public static final int UAT_PORT_TEST = 443;
    public static final int UAT_PAYMENT_PORT_TEST = 443;

    //特殊线上环境
    public static final String MAIN_IP_SPECIAL_PRODUCT = "203.0.113.16";
    public static final int MAIN_PORT_SPECIAL_PRODUCT = 443;

    public static final String PAYMENT_IP_SPECIAL_PRODUCT = "203.0.113.16";
    public static final int PAYMENT_PORT_SPECIAL_PRODUCT = 443;

    //短连接端口提供
    public static final int SHORT_HOT_PORT = 8080;
    /**
     * The final reference cannot change, but the list contents can; it starts as [8080, 443].
     */
    public static final ArrayList<Integer> SHORT_PORTS = new ArrayList<>(Arrays.asList(SHORT_HOT_PORT, 443));
    public static final int LONG_CONNECT_PORT = 443;

    /**
     * Returns the context kept in ContextHolder.sContext; getClientID passes it to MockCidHelper
     * for asset and settings access.
     */
    public static Context getApplication() {
        return ContextHolder.sContext;
    }

    //注意，需要考虑联调环境Cid获取的方式
    public static String getClientID() {
        // When a Robust patch is installed, its result replaces the lookup below.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 13837, new Class[0]);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        // 如果是debug并且mockCid返回useMock=true，返回自己的Cid数据，否则返回ClientID的Cid数据
        if (RuntimeBuildTypeUtil.RuntimeBuildType.DEBUG.equals(ContextHolder.sBuildParams.runtimeBuildType)) {
            Pair<Boolean, String> result = MockCidHelper.mockCid(getApplication());
            // first turns false for good once MockCidHelper has found no matching entry, so later
            // calls fall straight through to ClientID.
            if (result.first) {
                return result.second;
            }
        }
        return ClientID.getClientID();
    }

    /**
     * Returns the locally generated id, which the header sends as ctok; it is separate from the
     * cid returned by getClientID.
     */
    public static String creatClientIDFromClient() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 13836, new Class[0]);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        return LocalGeneratedClientID.getLocalGeneratedClientID();
    }

    public static String getLanguageIndexStr() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 13838, new Class[0]);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        // Decides the index from the current IBU locale string, such as "ja_JP".
        String localeStr = IBULocaleManager.getInstance().getCurrentLocale().getLocale();
        // Any locale not listed below keeps 0, the same value the three English locales get; index
        // 1 is never produced here.
        int languageIndex = 0;
        if ("en_US".equals(localeStr) || "en_SG".equals(localeStr) || "en_AU".equals(localeStr)) {//英文站点
            languageIndex = 0;
        } else if ("ja_JP".equals(localeStr)) {//日文站点
            languageIndex = 3;
        } else if ("ko_KR".equals(localeStr)) {//韩文站点
            languageIndex = 4;
        } else if ("fr_FR".equals(localeStr)) {//法文站点
            languageIndex = 5;
        } else if ("de_DE".equals(localeStr)) {//德语站点
            languageIndex = 6;
        } else if ("es_ES".equals(localeStr)) {//西班牙语站点
            languageIndex = 7;
        } else if ("ru_RU".equals(localeStr)) {//俄语站点
            languageIndex = 8;
        } else if ("zh_HK".equals(localeStr)) {//繁体
            languageIndex = 2;
        }

        // Zero-pads to two digits: ja_JP gives 3 and returns "03", zh_HK returns "02", and an
        // unlisted locale returns "00".
        String es = String.format("%02d", languageIndex);
        return es;
    }

    /**
     * Builds the common request header as a fastjson object; extInfo may be null or empty, in
     * which case no extension field is added.
     */
    public static JSONObject createHttpFastJsonHead(Map<String, Object> extInfo) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{extInfo}, null, changeQuickRedirect, true, 13839, new Class[]{Map.class});
        if (proxyResult.isSupported) {
            return (JSONObject) proxyResult.result;
        }
        final Context context = FoundationContextHolder.context;
        // Default shared preferences of the foundation context; they are read below for the sauth
        // value.
        final SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);

        JSONObject head = new JSONObject();
        try {
            // Each value is fetched through the CtripSDKManager singleton at call time, so locale
            // or login changes take effect in the next header built.
            head.put("syscode", CtripSDKManager.getInstance().getSystemCode());  //系统编码
            head.put("lang", CtripSDKManager.getInstance().getLanguage());  //语言ID
            head.put("auth", CtripSDKManager.getInstance().getLoginTikcet());  //登陆授权
            head.put("cid", CtripSDKManager.getInstance().getClientID());  //客户端ID
            head.put("ctok", CtripSDKManager.getInstance().getClientIDCreateByClient());  //客户端本地生成ID
            head.put("cver", CtripSDKManager.getInstance().getVersion());   //客户端版本号
            head.put("sid", CtripSDKManager.getInstance().getSourceID());  //渠道来源
            head.put("appid", AppInfoConfig.getAppId());
            // 添加联动登陆sauth
            head.put("sauth", sharedPreferences.getString("sauth", ""));

            // Each map entry becomes one object holding its key as name and its value as value,
            // added to the extension array in the map's iteration order.
            if (extInfo != null && (extInfo.keySet().size() > 0)) {
                JSONArray array = new JSONArray();
                for (String key : extInfo.keySet()) {
                    // org.json.JSONObject.put declares the checked JSONException, which the
                    // surrounding catch handles.
                    org.json.JSONObject exten = new org.json.JSONObject();
                    exten.put("name", key);
                    exten.put("value", extInfo.get(key));
                    array.add(exten);
                }
                head.put("extension", array);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return head;
    }
}
