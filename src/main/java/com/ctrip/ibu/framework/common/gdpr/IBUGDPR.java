/*
 * Implements the GDPR consent service as a lazily created singleton. check asks the server whether
 * a consent checkbox applies and its checked flag, and record sends the user's choice for a page
 * and content. Each short overload fills uid and ticket from the current account, the current
 * locale and an empty ip, then delegates to the full overload. The full overload builds the
 * request, converts a non-empty locale to the Shark language form and executes it. Its listener
 * fills one result object, writes a trace event and hands the result to the optional callback.
 * defaultCheckBoxState and isEnable read remote mobile config instead, falling back to defaults
 * when it is missing or unreadable.
 */
package com.ctrip.ibu.framework.common.gdpr;

import com.ctrip.ibu.framework.common.business.entity.ErrorCodeExtend;
import com.ctrip.ibu.framework.common.communiaction.request.BaseRequest;
import com.ctrip.ibu.framework.common.communiaction.response.CacheableResponse;
import com.ctrip.ibu.framework.common.communiaction.response.IResponseListener;
import com.ctrip.ibu.framework.common.gdpr.network.GDPRCheckRequest;
import com.ctrip.ibu.framework.common.gdpr.network.GDPRCheckResponse;
import com.ctrip.ibu.framework.common.gdpr.network.GDPRRecordRequest;
import com.ctrip.ibu.framework.common.gdpr.network.GDPRRecordResponse;
import com.ctrip.ibu.framework.common.helpers.AccountManager;
import com.ctrip.ibu.framework.common.trace.ubt.UbtUtil;
import com.ctrip.ibu.localization.shark.util.LocaleUtil;
import com.ctrip.ibu.localization.site.IBUCountryManager;
import com.ctrip.ibu.localization.site.IBULocaleManager;
import com.ctrip.ibu.utility.CTLog;
import com.ctrip.ibu.utility.ContextHolder;
import com.ctrip.ibu.utility.StringUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import ctrip.android.service.mobileconfig.CtripMobileConfigManager;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class IBUGDPR implements IGDPR {
    public static final String TAG = "IBUGDPR";
    /**
     * Patch hook handed to every PatchProxy guard in this class, including those in the anonymous
     * listeners.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Holds the single instance, created on the first get call and returned by every later call.
     */
    private static IBUGDPR instance;

    public static IBUGDPR get() {
        // When a patch is installed, PatchProxy reports isSupported and its result replaces the
        // body below. Every method in this class, listeners included, starts with the same guard.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 13464, new Class[0]);
        if (proxyResult.isSupported) {
            return (IBUGDPR) proxyResult.result;
        }
        if (instance == null) {
            instance = new IBUGDPR();
        }
        return instance;
    }

    @Override
    public void record(String token, String pageId, String content, boolean checked,
                       DGPRCallback<GDPRResult> gdprRecordCallback) {
        // The boolean is boxed as a Byte of 1 or 0 to fit the guard's Object argument array.
        if (PatchProxy.proxy(new Object[]{token, pageId, content, new Byte(checked ? (byte) 1 : (byte) 0), gdprRecordCallback}, this, changeQuickRedirect, false, 13465, new Class[]{String.class, String.class, String.class, Boolean.TYPE, DGPRCallback.class}).isSupported) {
            return;
        }
        // Uses the signed-in account's uid and ticket and the current app locale, with an empty
        // ip, so callers supply only the consent details.
        record(
                AccountManager.get().getUid(),
                AccountManager.get().getUserTicket(),
                IBULocaleManager.getInstance().getCurrentLocale().getLocale(),
                token,
                "",
                pageId,
                content,
                checked,
                gdprRecordCallback);
    }

    /**
     * Full form: every request field comes from the arguments except the country, which is read
     * from the user's settings.
     */
    @Override
    public void record(String uid, String ticket, String locale, String token, String ip,
                       String pageId, String content, boolean checked, DGPRCallback<GDPRResult> gdprRecordCallback) {
        if (PatchProxy.proxy(new Object[]{uid, ticket, locale, token, ip, pageId, content, new Byte(checked ? (byte) 1 : (byte) 0), gdprRecordCallback}, this, changeQuickRedirect, false, 13466, new Class[]{String.class, String.class, String.class, String.class, String.class, String.class, String.class, Boolean.TYPE, DGPRCallback.class}).isSupported) {
            return;
        }
        // This dev trace is written as soon as record is called, before the request is sent, so it
        // marks attempts rather than outcomes.
        UbtUtil.logDevTrace("ibu.plt.gdpr.record", null);
        GDPRRecordRequest request = new GDPRRecordRequest();
        request.uid = uid;
        request.accessToken = token;
        request.ticket = ticket;
        request.ip = ip;
        request.pageId = pageId;
        request.content = content;
        request.countryCode = IBUCountryManager.get().getSettingCountryCode(ContextHolder.sContext);
        request.checked = checked;
        String finalLocale = "";
        // A non-empty locale is converted to the Shark language form. A null or empty locale is
        // sent as given because there is nothing to convert.
        if (!StringUtil.emptyOrNull(locale)) {
            finalLocale = LocaleUtil.wrapLocaleToSharkLang(locale);
        } else {
            finalLocale = locale;
        }
        request.locale = finalLocale;
        // One result object per call, filled by whichever listener method runs and then passed to
        // the callback.
        final GDPRResult gdprResult = new GDPRResult();
        // A second variable assigned once is needed because the anonymous listener may capture
        // only effectively final locals, and finalLocale is reassigned above.
        final String finalLocale1 = finalLocale;
        request.setResponseHandler(new IResponseListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            // The untyped entry from the request layer casts the response and forwards it to the
            // typed overload. A null response passes the cast and reaches the null branch there.
            @Override
            public void onSuccess(BaseRequest request, CacheableResponse response) {
                if (PatchProxy.proxy(new Object[]{request, response}, this, changeQuickRedirect, false, 13480, new Class[]{BaseRequest.class, CacheableResponse.class}).isSupported) {
                    return;
                }
                onSuccess(request, (GDPRRecordResponse) response);
            }

            public void onSuccess(BaseRequest<GDPRRecordResponse> request, GDPRRecordResponse result) {
                if (PatchProxy.proxy(new Object[]{request, result}, this, changeQuickRedirect, false, 13477, new Class[]{BaseRequest.class, GDPRRecordResponse.class}).isSupported) {
                    return;
                }
                // A null response counts as failure with a fixed message. A response whose error
                // message is empty or null counts as success.
                if (result == null) {
                    gdprResult.isSucceed = false;
                    gdprResult.errorMsg = "response null";
                } else {
                    if (StringUtil.emptyOrNull(result.getErrorMessage())) {
                        gdprResult.isSucceed = true;
                    } else {
                        gdprResult.errorCode = result.getErrorCode();
                        gdprResult.errorMsg = result.getErrorMessage();
                    }
                }
                // The trace is written before the callback runs, using the same converted locale
                // that was sent in the request.
                traceRecord(gdprResult.isSucceed, gdprResult.errorCode, token, pageId, content, finalLocale1, checked);
                // The callback is optional; with null the outcome is only traced.
                if (gdprRecordCallback != null) {
                    gdprRecordCallback.callback(gdprResult);
                }
            }

            public void onFail(BaseRequest request, CacheableResponse response, ErrorCodeExtend errorCode) {
                if (PatchProxy.proxy(new Object[]{request, response, errorCode}, this, changeQuickRedirect, false, 13479, new Class[]{BaseRequest.class, CacheableResponse.class, ErrorCodeExtend.class}).isSupported) {
                    return;
                }
                onFail(request, (GDPRRecordResponse) response, errorCode);
            }

            // On failure, the response's own error is preferred. Only without a response does the
            // transport errorCode supply its debug message and code string. With neither, the
            // error fields are left untouched.
            public void onFail(BaseRequest<GDPRRecordResponse> request, GDPRRecordResponse result, ErrorCodeExtend errorCode) {
                if (PatchProxy.proxy(new Object[]{request, result, errorCode}, this, changeQuickRedirect, false, 13478, new Class[]{BaseRequest.class, GDPRRecordResponse.class, ErrorCodeExtend.class}).isSupported) {
                    return;
                }
                gdprResult.isSucceed = false;
                if (result != null) {
                    gdprResult.errorMsg = result.getErrorMessage();
                    gdprResult.errorCode = result.getErrorCode();
                } else if (errorCode != null) {
                    gdprResult.errorMsg = errorCode.getDebugErrorMsg();
                    gdprResult.errorCode = errorCode.getErrorCodeStr();
                }

                traceRecord(gdprResult.isSucceed, gdprResult.errorCode, token, pageId, content, finalLocale1, checked);
                if (gdprRecordCallback != null) {
                    gdprRecordCallback.callback(gdprResult);
                }
            }
        });

        // Sending happens only here, after the response handler has been attached.
        request.execute();

    }

    @Override
    public void check(DGPRCallback<GDPRCheckResult> gdprRecordCallback) {
        if (PatchProxy.proxy(new Object[]{gdprRecordCallback}, this, changeQuickRedirect, false, 13467, new Class[]{DGPRCallback.class}).isSupported) {
            return;
        }
        // Same defaults as the short record: current account uid and ticket, current locale and an
        // empty ip.
        check(
                AccountManager.get().getUid(),
                AccountManager.get().getUserTicket(),
                IBULocaleManager.getInstance().getCurrentLocale().getLocale(),
                "",
                gdprRecordCallback);
    }

    @Override
    public void check(String uid, String ticket, String locale, String ip,
                      DGPRCallback<GDPRCheckResult> gdprRecordCallback) {
        if (PatchProxy.proxy(new Object[]{uid, ticket, locale, ip, gdprRecordCallback}, this, changeQuickRedirect, false, 13468, new Class[]{String.class, String.class, String.class, String.class, DGPRCallback.class}).isSupported) {
            return;
        }
        // Unlike record, no dev trace is written before the check request is built.
        GDPRCheckRequest request = new GDPRCheckRequest();
        request.uid = uid;
        request.ip = ip;
        request.ticket = ticket;
        request.countryCode = IBUCountryManager.get().getSettingCountryCode(ContextHolder.sContext);
        String finalLocale = "";
        if (!StringUtil.emptyOrNull(locale)) {
            finalLocale = LocaleUtil.wrapLocaleToSharkLang(locale);
        } else {
            finalLocale = locale;
        }
        request.locale = finalLocale;
        final GDPRCheckResult result = new GDPRCheckResult();

        // Assigned once so the anonymous listener can capture it, since finalLocale is reassigned
        // above.
        final String finalLocale1 = finalLocale;
        request.setResponseHandler(new IResponseListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onSuccess(BaseRequest request, CacheableResponse response) {
                if (PatchProxy.proxy(new Object[]{request, response}, this, changeQuickRedirect, false, 13484, new Class[]{BaseRequest.class, CacheableResponse.class}).isSupported) {
                    return;
                }
                onSuccess(request, (GDPRCheckResponse) response);
            }

            // The typed handler fills the shared result, traces it, then calls back.
            public void onSuccess(BaseRequest<GDPRCheckResponse> request, GDPRCheckResponse response) {
                if (PatchProxy.proxy(new Object[]{request, response}, this, changeQuickRedirect, false, 13481, new Class[]{BaseRequest.class, GDPRCheckResponse.class}).isSupported) {
                    return;
                }
                if (response == null) {
                    result.isSucceed = false;
                    result.errorMsg = "response null";
                } else {
                    // Only an empty error message marks success and copies hasCheckBox and
                    // checked. Otherwise both flags stay false from their field defaults.
                    if (StringUtil.emptyOrNull(response.getErrorMessage())) {
                        result.isSucceed = true;
                        result.hasCheckBox = response.hasCheckBox;
                        result.checked = response.checked;
                    } else {
                        result.isSucceed = false;
                        result.errorCode = response.getErrorCode();
                        result.errorMsg = response.getErrorMessage();
                    }
                }

                // Traced before the callback, mirroring record's success path.
                traceCheck(result.isSucceed, result.errorCode, finalLocale1);
                if (gdprRecordCallback != null) {
                    gdprRecordCallback.callback(result);
                }
            }

            public void onFail(BaseRequest request, CacheableResponse response, ErrorCodeExtend errorCode) {
                if (PatchProxy.proxy(new Object[]{request, response, errorCode}, this, changeQuickRedirect, false, 13483, new Class[]{BaseRequest.class, CacheableResponse.class, ErrorCodeExtend.class}).isSupported) {
                    return;
                }
                onFail(request, (GDPRCheckResponse) response, errorCode);
            }

            public void onFail(BaseRequest<GDPRCheckResponse> request, GDPRCheckResponse response, ErrorCodeExtend errorCode) {
                if (PatchProxy.proxy(new Object[]{request, response, errorCode}, this, changeQuickRedirect, false, 13482, new Class[]{BaseRequest.class, GDPRCheckResponse.class, ErrorCodeExtend.class}).isSupported) {
                    return;
                }
                // The error source is chosen the same way as in record's onFail: response first,
                // then the transport errorCode.
                result.isSucceed = false;
                if (response != null) {
                    result.errorMsg = response.getErrorMessage();
                    result.errorCode = response.getErrorCode();
                } else if (errorCode != null) {
                    result.errorMsg = errorCode.getDebugErrorMsg();
                    result.errorCode = errorCode.getErrorCodeStr();
                }

                // Here the callback runs before traceCheck, the reverse of onSuccess, so a
                // callback that throws skips this trace.
                if (gdprRecordCallback != null) {
                    gdprRecordCallback.callback(result);
                }
                traceCheck(result.isSucceed, result.errorCode, finalLocale1);
            }
        });

        request.execute();
    }

    @Override
    public CheckBoxState defaultCheckBoxState() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13469, new Class[0]);
        if (proxyResult.isSupported) {
            return (CheckBoxState) proxyResult.result;
        }
        // Any exception inside, such as unparsable config or a locale key absent from it, yields
        // None and writes no trace.
        try {
            CtripMobileConfigManager.CtripMobileConfigModel config = CtripMobileConfigManager.getMobileConfigModelByCategory("IBUGPDRCheckBox");
            String finalLocale = "";
            String locale = IBULocaleManager.getInstance().getCurrentLocale().getLocale();
            finalLocale = LocaleUtil.wrapLocaleToSharkLang(locale);
            // Without a usable converted locale no checkbox is shown, and nothing is traced.
            if (StringUtil.emptyOrNull(finalLocale)) {
                return CheckBoxState.IBUGDPRCheckBoxStateNone;
            }
            // Missing or empty config falls back to the fixed locale list and is traced with type
            // 0. Config-driven results are traced with type 1.
            if (config == null || StringUtil.emptyOrNull(config.configCategory) || StringUtil.emptyOrNull(config.configContent)) {
                CheckBoxState state = localDefaultCheckBoxState(finalLocale);
                traceCheckBoxState(finalLocale, state.state, 0);

                return state;
            }

            JSONObject jsonObject = new JSONObject(config.configContent);
            // The config maps each locale to a number, read with getInt, which throws for an
            // absent key. For example, {"en-US":2} with locale en-US gives tar 2 and ShowAndCheck.
            // A value of 1 gives ShowAndUnCheck, and any other number gives None.
            int tar = jsonObject.getInt(finalLocale);
            CheckBoxState state = CheckBoxState.IBUGDPRCheckBoxStateNone;
            if (tar == 1) {
                state = CheckBoxState.IBUGDPRCheckBoxStateShowAndUnCheck;
            } else if (tar == 2) {
                state = CheckBoxState.IBUGDPRCheckBoxStateShowAndCheck;
            }

            traceCheckBoxState(finalLocale, state.state, 1);
            return state;

        } catch (Exception e) {
            CTLog.e(TAG, e.getMessage());
            return CheckBoxState.IBUGDPRCheckBoxStateNone;
        }
    }

    /**
     * GDPR is on unless the IBUGDPRSwitch config sets disable to true. For example,
     * {"disable":false} returns true.
     */
    @Override
    public boolean isEnable() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13471, new Class[0]);
        if (proxyResult.isSupported) {
            return ((Boolean) proxyResult.result).booleanValue();
        }
        // A null config, unparsable content or a missing disable key each throw inside this block
        // and are caught, returning true.
        try {
            CtripMobileConfigManager.CtripMobileConfigModel config = CtripMobileConfigManager.getMobileConfigModelByCategory("IBUGDPRSwitch");
            JSONObject jsonObject = new JSONObject(config.configContent);
            return !jsonObject.getBoolean("disable");
        } catch (Exception e) {
            return true;
        }
    }

    /**
     * A case-insensitive match against six fixed locales shows an unchecked checkbox. For example,
     * "EN-us" matches en-US and gives ShowAndUnCheck, while "ja-JP" gives None.
     */
    private CheckBoxState localDefaultCheckBoxState(String finalLocale) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{finalLocale}, this, changeQuickRedirect, false, 13470, new Class[]{String.class});
        if (proxyResult.isSupported) {
            return (CheckBoxState) proxyResult.result;
        }
        if ("en-US".equalsIgnoreCase(finalLocale)
                || "de-DE".equalsIgnoreCase(finalLocale)
                || "fr-FR".equalsIgnoreCase(finalLocale)
                || "es-ES".equalsIgnoreCase(finalLocale)
                || "it-IT".equalsIgnoreCase(finalLocale)
                || "ko-KR".equalsIgnoreCase(finalLocale)) {
            return CheckBoxState.IBUGDPRCheckBoxStateShowAndUnCheck;
        }

        return CheckBoxState.IBUGDPRCheckBoxStateNone;
    }


    /**
     * Logs the chosen state number with its source type (0 for the local list, 1 for remote
     * config) and the setting country.
     */
    private void traceCheckBoxState(String locale, int state, int type) {
        if (PatchProxy.proxy(new Object[]{locale, new Integer(state), new Integer(type)}, this, changeQuickRedirect, false, 13472, new Class[]{String.class, Integer.TYPE, Integer.TYPE}).isSupported) {
            return;
        }
        Map<String, Object> data = new HashMap<>();
        data.put("locale", locale);
        data.put("state", state);
        data.put("type", type);
        data.put("countryCode", IBUCountryManager.get().getSettingCountryCode(ContextHolder.sContext));
        UbtUtil.trace("ibu.plt.gdpr.defaultCheckBox", data);
    }

    /**
     * Logs the check outcome under the same trace key as traceCheckBoxState, with success and
     * errorCode in place of state and type.
     */
    private void traceCheck(boolean isSucceed, String errorCode, String locale) {
        if (PatchProxy.proxy(new Object[]{new Byte(isSucceed ? (byte) 1 : (byte) 0), errorCode, locale}, this, changeQuickRedirect, false, 13473, new Class[]{Boolean.TYPE, String.class, String.class}).isSupported) {
            return;
        }
        Map<String, Object> data = new HashMap<>();
        data.put("locale", locale);
        data.put("countryCode", IBUCountryManager.get().getSettingCountryCode(ContextHolder.sContext));
        data.put("success", isSucceed);
        data.put("errorCode", errorCode);
        UbtUtil.trace("ibu.plt.gdpr.defaultCheckBox", data);
    }

    /**
     * Logs the record outcome with every consent detail sent: access token, page, content,
     * converted locale and checked flag, plus the setting country.
     */
    private void traceRecord(boolean isSucceed, String errorCode, String accessToken, String pageId, String content, String locale, boolean checked) {
        if (PatchProxy.proxy(new Object[]{new Byte(isSucceed ? (byte) 1 : (byte) 0), errorCode, accessToken, pageId, content, locale, new Byte(checked ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 13474, new Class[]{Boolean.TYPE, String.class, String.class, String.class, String.class, String.class, Boolean.TYPE}).isSupported) {
            return;
        }
        Map<String, Object> data = new HashMap<>();
        data.put("errorCode", errorCode);
        data.put("success", isSucceed);
        data.put("accessToken", accessToken);
        data.put("pageId", pageId);
        data.put("content", content);
        data.put("locale", locale);
        data.put("checked", checked);
        data.put("countryCode", IBUCountryManager.get().getSettingCountryCode(ContextHolder.sContext));
        UbtUtil.trace("ibu.plt.gdpr.record", data);
    }
}
