/*
 * Reads the "CommonBetaNewConfig" JSON config to decide whether request payloads match configured
 * tokens. refreshTokens stores the SOTP and SOA token arrays in static lists, but only when the
 * config's isSourceEnable flag is true. matchesToken then checks a payload against those lists: an
 * exact match for SOTP and a substring match for SOA. isBetaOpen reads a separate isOpen flag, and
 * each method first lets PatchProxy.proxy answer in its place when the proxy reports isSupported.
 */
package config2;

import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import ctrip.foundation.FoundationAppConfig;
import ctrip.foundation.FoundationFacade;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class BetaConfigManager {

    public static String payloadHeader = "x-payload-bnlabel2";

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Starts empty and is replaced as a whole by refreshTokens, so matchesToken finds no SOTP
     * match until tokens are loaded.
     */
    private static List<String> sotpTokens = new ArrayList<>();

    /**
     * Each entry is tested as a substring of the payload, not by equality.
     */
    private static List<String> soaTokens = new ArrayList<>();

    public static boolean matchesToken(boolean isSotpType, String payload) {

        // The boolean is handed to the proxy boxed as a Byte 1 or 0, and each method passes its
        // own integer constant alongside its argument types.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Byte(isSotpType ? (byte) 1 : (byte) 0), payload}, null, changeQuickRedirect, true, 51360, new Class[]{Boolean.TYPE, String.class});
        if (proxyResult.isSupported) {
            return ((Boolean) proxyResult.result).booleanValue();
        }
        // A null or empty payload never matches, whichever list is chosen.
        if (TextUtils.isEmpty(payload)) return false;
        boolean match = false;
        try {
            if (isSotpType) {
                if (sotpTokens != null && sotpTokens.contains(payload)) {
                    match = true;
                }
            } else {
                //SOA is match by contains
                if (soaTokens != null && soaTokens.size() > 0) {
                    for (int i = 0; i < soaTokens.size(); ++i) {
                        // Empty tokens are skipped because indexOf("") is 0, which would match
                        // every payload; e.g. token "b/" matches payload "a/b/c".
                        if (!TextUtils.isEmpty(soaTokens.get(i)) && (payload.indexOf(soaTokens.get(i)) != -1)) {
                            return true;
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Only the SOTP branch sets match; the SOA branch returns true directly, so reaching here
        // on that branch means no token was found.
        return match;
    }

    public static boolean refreshTokens() {

        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 51359, new Class[0]);
        if (proxyResult.isSupported) {
            return ((Boolean) proxyResult.result).booleanValue();
        }
        boolean open = false;
        try {
            FoundationAppConfig appConfig = FoundationFacade.getConfig();
            if (null != appConfig) {
                // A missing config object leaves open false and both token lists as they were.
                JSONObject queueJsonobj = FoundationFacade.getConfig().getJsonConfig("CommonBetaNewConfig");
                JSONArray tokens = null;
                JSONArray soaTokensJson = null;
                if (null != queueJsonobj) {
                    open = queueJsonobj.optBoolean("isSourceEnable", false);
                    // When the flag is off, neither array is read, so the previously stored lists
                    // stay in place.
                    if (open) {
                        tokens = queueJsonobj.optJSONArray("SOTP_TOKEN");
                        soaTokensJson = queueJsonobj.optJSONArray("SOA_TOKEN");
                    }
                }
                // Each list is replaced only when its array is present; a missing array keeps the
                // old list.
                if (null != tokens) {
                    sotpTokens = parseTokens(tokens);
                }
                if (null != soaTokensJson) {
                    soaTokens = parseTokens(soaTokensJson);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reports the isSourceEnable flag, which is false when the config is absent or an
        // exception was caught.
        return open;
    }

    public static boolean isBetaOpen() {

        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 51358, new Class[0]);
        if (proxyResult.isSupported) {
            return ((Boolean) proxyResult.result).booleanValue();
        }
        boolean open = false;
        try {
            JSONObject queueJsonobj;
            if (null != FoundationFacade.getConfig()) {
                // Only the string "1" counts as open; a missing key yields "" and so false.
                if (null != (queueJsonobj = FoundationFacade.getConfig().getJsonConfig("CommonBetaNewConfig")))
                    open = "1".equals(queueJsonobj.optString("isOpen", ""));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return open;
    }

    /**
     * Builds a fresh list of trimmed, non-empty strings from a JSON array and never returns null.
     */
    private static List<String> parseTokens(JSONArray json) {

        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{json}, null, changeQuickRedirect, true, 51361, new Class[]{JSONArray.class});
        if (proxyResult.isSupported) {
            return (List) proxyResult.result;
        }
        List<String> tokens = new ArrayList<>();

        if (json == null || json.length() < 1) return tokens;

        String token;
        for (int i = 0; i < json.length(); i++) {
            // optString gives "" for entries it cannot read, and those are dropped; the emptiness
            // check runs before trim, so a blank entry like "  " is stored as "", which the SOA
            // loop then skips.
            token = json.optString(i);
            if (StringUtil.isNotEmpty(token))
                tokens.add(token.trim());
        }

        return tokens;
    }

}
