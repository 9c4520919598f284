/*
 * Resolves display strings by first asking I18nValetUtil for a translated value and falling back
 * to a local value when that lookup comes back empty. Resource-id lookups fall back to the Android
 * resource string, while string-key lookups fall back to the key itself. Each empty lookup is
 * reported through IMActionLogUtil.logDevTrace under "dev_shark_noresult_hit", with the key, and
 * the app id when one is given, in the map. The one-argument resource overload supplies the
 * application context to the two-argument form.
 */
package ctrip.android.kit.utils;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.StringRes;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import ctrip.android.imdomain.i18n.I18nValetUtil;
import ctrip.android.imdomain.utils.IIMTextUtil;
import ctrip.android.imlib.sdk.ubt.IMActionLogUtil;
import ctrip.android.imlib.sdk.utils.BaseContextUtil;

import java.util.HashMap;
import java.util.Map;

public class IMTextUtil implements IIMTextUtil {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public String getString(Context context, @StringRes int res) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, new Integer(res)}, this, changeQuickRedirect, false, 43326, new Class[]{Context.class, Integer.TYPE});
        if (result.isSupported) {
            return (String) result.result;
        }
        // A null context is replaced by the application context, so the resource fallback still
        // has resources to read.
        if (context == null) {
            context = BaseContextUtil.getApplicationContext();
        }
        String str = I18nValetUtil.getString(res, new Object[0]);
        if (TextUtils.isEmpty(str)) {
            Map devTraceMap = new HashMap<>();
            // The trace records the resource's local text, not its numeric id, under "key".
            devTraceMap.put("key", context.getResources().getString(res));
            IMActionLogUtil.logDevTrace("dev_shark_noresult_hit", devTraceMap);
        }
        // A non-empty translation wins; otherwise the local resource string is returned.
        return TextUtils.isEmpty(str) ? context.getResources().getString(res) : str;
    }

    @Override
    public String getString(@StringRes int res) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(res)}, this, changeQuickRedirect, false, 43327, new Class[]{Integer.TYPE});
        if (result.isSupported) {
            return (String) result.result;
        }
        return getString(BaseContextUtil.getApplicationContext(), res);
    }

    @Override
    public String getString(String key) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{key}, this, changeQuickRedirect, false, 43328, new Class[]{String.class});
        if (result.isSupported) {
            return (String) result.result;
        }
        // Only keys starting with "key." are looked up; anything else, including null or empty,
        // comes back unchanged, so "Hello" returns "Hello".
        if (TextUtils.isEmpty(key) || !key.startsWith("key.")) {
            return key;
        }
        String string = I18nValetUtil.getString(key, new Object[0]);
        if (TextUtils.isEmpty(string)) {
            Map devTraceMap = new HashMap<>();
            devTraceMap.put("key", key);
            IMActionLogUtil.logDevTrace("dev_shark_noresult_hit", devTraceMap);
        }
        // On a miss the key itself is returned, so "key.x" with no translation yields "key.x".
        return TextUtils.isEmpty(string) ? key : string;
    }

    @Override
    public String getString(String appId, String key) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{appId, key}, this, changeQuickRedirect, false, 43329, new Class[]{String.class, String.class});
        if (result.isSupported) {
            return (String) result.result;
        }
        // There is no prefix or empty check here: every key goes to the app-scoped lookup, and on
        // a miss the key is returned as given.
        String string = I18nValetUtil.getString(appId, key, new Object[0]);
        if (TextUtils.isEmpty(string)) {
            Map devTraceMap = new HashMap<>();
            devTraceMap.put("key", key);
            devTraceMap.put("appid", appId);
            IMActionLogUtil.logDevTrace("dev_shark_noresult_hit", devTraceMap);
        }
        return TextUtils.isEmpty(string) ? key : string;
    }

}
