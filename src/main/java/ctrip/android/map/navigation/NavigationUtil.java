/*
 * Helpers for handing a route or place to an external map app. They URL-encode text parameters and
 * turn a travel mode or coordinate-system name into each app's own wording. They also look up an
 * installed app's version code and launch the app's Intent. transAddressTitle supplies a localized
 * from or to label for an empty address and passes it through URLEncodeWithMCDConfig, which
 * encodes only when CTMapNavigationMCDConfigUtil.useURLEncode is true. startThirdMapActivity
 * starts the Intent only after the external-provider filter passes it. runOnMainThread makes a
 * Runnable run on the UI thread.
 */
package ctrip.android.map.navigation;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import ctrip.android.map.navigation.externalapi.CTNavigationExternalApiProvider;
import ctrip.android.map.navigation.language.CTNavigationLanguageData;
import ctrip.android.map.navigation.language.CTNavigationLanguageManager;
import ctrip.android.map.navigation.type.CTMapNavigationBehaviorType;
import ctrip.android.map.navigation.type.NavigationMapType;
import ctrip.android.map.navigation.util.CTMapNavigationLogUtil;
import ctrip.android.map.navigation.util.CTMapNavigationMCDConfigUtil;
import ctrip.foundation.FoundationContextHolder;
import ctrip.foundation.util.threadUtils.ThreadUtils;

import java.net.URLEncoder;

/**
 * navigation util
 *
 */
public class NavigationUtil {
    /**
     * Patch redirect passed to every PatchProxy.proxy call here, including the ones inside the
     * anonymous callbacks.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    NavigationUtil() {
    }

    /**
     * url encode
     *
     * @param str wait to encode
     * @return encode result
     */
    static String URLEncode(String str) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{str}, null, changeQuickRedirect, true, 44568, new Class[]{String.class});
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        // null and empty strings are returned unchanged.
        if (TextUtils.isEmpty(str)) {
            return str;
        } else {
            try {
                // URLEncoder uses form encoding, which turns spaces into '+'; replacing them gives
                // %20, so "a b" becomes "a%20b". A literal plus in the input is already %2B and
                // stays so. On an exception the raw string is returned.
                return URLEncoder.encode(str, "UTF-8").replaceAll("\\+", "%20");
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            return str;
        }
    }

    static String URLEncodeWithMCDConfig(String str){
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{str}, null, changeQuickRedirect, true, 44569, new Class[]{String.class});
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        // When the switch is off the text goes out exactly as given, with no encoding at all.
        boolean need = CTMapNavigationMCDConfigUtil.useURLEncode();
        if(need){
            return URLEncode(str);
        }else{
            return str;
        }
    }

    /**
     * Maps the shared mode names to numeric codes: "transit" gives 1, "walking" gives 4, and
     * anything else, including null or "driving", gives 2.
     */
    static int convertGaodeNavigationMode(String navigationMode) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{navigationMode}, null, changeQuickRedirect, true, 44572, new Class[]{String.class});
        if (proxyResult.isSupported) {
            return (int) proxyResult.result;
        }
        if ("transit".equals(navigationMode)) {
            return 1;
        } else if ("walking".equals(navigationMode)) {
            return 4;
        } else {
            return 2;
        }
    }

    /**
     * The input words pass through as they are; any unknown or null mode becomes "driving".
     */
    static String convertGoogleNavigationMode(String navigationMode) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{navigationMode}, null, changeQuickRedirect, true, 44570, new Class[]{String.class});
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        if ("transit".equals(navigationMode)) {
            return "transit";
        } else if ("walking".equals(navigationMode)) {
            return "walking";
        } else {
            return "driving";
        }
    }

    /**
     * Tencent uses its own words: "transit" becomes "bus", "walking" becomes "walk", and anything
     * else, null included, becomes "drive".
     */
    public static String convertTencentNavigationMode(String navigationMode) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{navigationMode}, null, changeQuickRedirect, true, 44573, new Class[]{String.class});
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        if ("transit".equals(navigationMode)) {
            return "bus";
        } else if ("walking".equals(navigationMode)) {
            return "walk";
        } else {
            return "drive";
        }
    }

    /**
     * Same result as the Google mapping: known modes pass through, and any unknown or null mode
     * becomes "driving".
     */
    static String convertBaiduNavigationMode(String navigationMode) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{navigationMode}, null, changeQuickRedirect, true, 44571, new Class[]{String.class});
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        if ("transit".equals(navigationMode)) {
            return "transit";
        } else if ("walking".equals(navigationMode)) {
            return "walking";
        } else {
            return "driving";
        }
    }

    /**
     * coord type convert to baidu type
     */
    static String convertBaiduCooType(String coordinateType) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{coordinateType}, null, changeQuickRedirect, true, 44574, new Class[]{String.class});
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        // Matching ignores case, so "bd09" and "BD09" both become "bd09ll"; null or unrecognized
        // types default to "gcj02".
        if ("GCJ02".equalsIgnoreCase(coordinateType)) {
            return "gcj02";
        } else if ("BD09".equalsIgnoreCase(coordinateType)) {
            return "bd09ll";
        } else if ("WGS84".equalsIgnoreCase(coordinateType)) {
            return "wgs84";
        } else {
            return "gcj02";
        }
    }

    /**
     * Applies the same mapping as convertBaiduCooType, including the "gcj02" default for null or
     * unknown input.
     */
    static String convertBeijingMapCooType(String coordinateType) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{coordinateType}, null, changeQuickRedirect, true, 44575, new Class[]{String.class});
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        if ("GCJ02".equalsIgnoreCase(coordinateType)) {
            return "gcj02";
        } else if ("BD09".equalsIgnoreCase(coordinateType)) {
            return "bd09ll";
        } else if ("WGS84".equalsIgnoreCase(coordinateType)) {
            return "wgs84";
        } else {
            return "gcj02";
        }
    }

    /**
     * judge android version code by app package name
     * @param packageName app packagename
     */
    static int getVersionCodeByPackageName(String packageName) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{packageName}, null, changeQuickRedirect, true, 44578, new Class[]{String.class});
        if (proxyResult.isSupported) {
            return (int) proxyResult.result;
        }
        // Stays 0 when the package is not found, since that exception is caught and only printed;
        // flags 0 asks for no extra PackageInfo data.
        int versioncode = 0;
        PackageManager pckManager = FoundationContextHolder.context
                .getPackageManager();

        try {
            PackageInfo packageInfo = pckManager.getPackageInfo(packageName, 0);
            versioncode = packageInfo.versionCode;

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versioncode;
    }

    public static void runOnMainThread(final Runnable myRunnable) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{myRunnable}, null, changeQuickRedirect, true, 44567, new Class[]{Runnable.class});
        if (proxyResult.isSupported) {
            return;
        }
        // On the main thread the Runnable runs synchronously before this method returns; otherwise
        // it is posted and runs later, so its effects are not visible right after the call.
        if (ThreadUtils.isMainThread()) {
            myRunnable.run();
        } else {
            ThreadUtils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 44579, new Class[0]);
                    if (proxyResult.isSupported) {
                        return;
                    }
                    myRunnable.run();
                }
            });
        }
    }

    /**
     * start third app by open app filter
     */
    static void startThirdMapActivity(Activity activity, Intent intent, String intentUriStr, NavigationMapType mapType, CTMapNavigationBehaviorType behaviorType) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{activity, intent, intentUriStr, mapType, behaviorType}, null,
                changeQuickRedirect, true, 44577, new Class[]{Activity.class, Intent.class, String.class, NavigationMapType.class, CTMapNavigationBehaviorType.class});
        if (proxyResult.isSupported) {
            return;
        }
        // The filter gets the Intent and the app's display name and decides whether the launch
        // goes ahead; onNoPass does nothing, so a rejected launch is silent.
        CTNavigationExternalApiProvider.openThirdAppFilter(activity, intent, mapType.getDisplayName(), new CTNavigationExternalApiProvider.OnOpenThirdAppFilterCallback() {
            @Override
            public void onPass() {
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 44580, new Class[0]);
                if (proxyResult.isSupported) {
                    return;
                }
                // startActivity can throw, for example when no activity handles the Intent; the
                // catch shows the not-supported toast and logs the intent URI with the exception
                // instead of letting it propagate.
                try {
                    activity.startActivity(intent);
                } catch (Throwable ex) {
                    if (behaviorType == CTMapNavigationBehaviorType.NAVIGATE) {
                        CTNavigationExternalApiProvider.showToast(CTNavigationLanguageManager.getLanguageText(CTNavigationLanguageData.getNotSupportToastData()));
                    } else {
                        CTNavigationExternalApiProvider.showToast(CTNavigationLanguageManager.getLanguageText(CTNavigationLanguageData.getNotSupportToastData()));
                    }
                    String exLogDetail = "intentUriStr=" + intentUriStr + ",e=" + ex.toString();
                    CTMapNavigationLogUtil.logNavigateError(behaviorType, "startThirdMapActivity", mapType, exLogDetail, null);
                }
            }

            @Override
            public void onNoPass() {
            }
        });
    }

    /**
     * judge address for null or not
     */
    static String transAddressTitle(String address, boolean isFromAddress) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{address, new Byte(isFromAddress ? (byte) 1 : 0)}, null,
                changeQuickRedirect, true, 44576, new Class[]{String.class, Boolean.TYPE});
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        // Example: an empty address with isFromAddress true becomes the localized from label, and
        // with false the to label; a non-empty address is kept. The result is then encoded only if
        // the config asks for it.
        String tempAddress = address;
        if (TextUtils.isEmpty(address)) {
            if (isFromAddress) {
                tempAddress = CTNavigationLanguageManager.getLanguageText(CTNavigationLanguageData.getFromTextData());
            } else {
                tempAddress = CTNavigationLanguageManager.getLanguageText(CTNavigationLanguageData.getToTextData());
            }
        }
        return URLEncodeWithMCDConfig(tempAddress);
    }
}
