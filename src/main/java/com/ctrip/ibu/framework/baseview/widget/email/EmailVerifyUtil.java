/*
 * Checks email addresses in two ways. One is a local check through IBUEmailValidator. The other is
 * a server request sent through IbuNetworkClient, whose outcome goes to a CallBack and is traced.
 * A regex can be published at runtime into sEmailRegex; emailPattern compiles it on each call and
 * falls back to Patterns.EMAIL_ADDRESS when it is unset, empty or does not compile. Publishing a
 * regex also sends one server verification request.
 */
package com.ctrip.ibu.framework.baseview.widget.email;

import android.text.TextUtils;
import android.util.Patterns;

import androidx.annotation.Nullable;

import com.ctrip.ibu.framework.common.trace.ubt.UbtUtil;
import com.ctrip.ibu.network.IbuNetworkCallback;
import com.ctrip.ibu.network.IbuNetworkClient;
import com.ctrip.ibu.network.IbuNetworkResult;
import com.ctrip.ibu.network.request.IbuRequest;
import com.ctrip.ibu.network.retry.IbuRetryPolicy;
import com.ctrip.ibu.utility.exceptionhelper.ExceptionData;
import com.ctrip.ibu.utility.exceptionhelper.GroupName;
import com.ctrip.ibu.utility.exceptionhelper.IbuExceptionHelper;
import com.ctrip.ibu.utility.validator.IBUEmailValidator;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

public class EmailVerifyUtil {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Static and shared by all callers; written only by publishEmailRegex and null before that.
     */
    @Nullable
    private static String sEmailRegex;

    public static Pattern emailPattern() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 8443, new Class[0]);
        if (result.isSupported) {
            return (Pattern) result.result;
        }
        // Compiled anew on every call with no caching, so an invalid regex is reported through
        // IbuExceptionHelper on each call before the fallback is returned.
        if (!TextUtils.isEmpty(sEmailRegex)) {
            try {
                return Pattern.compile(sEmailRegex);
            } catch (Exception e) {
                IbuExceptionHelper.boom(ExceptionData.createBuilder(GroupName.Public,
                        "ibu.validation.email").addException(e).get());
            }
        }
        return Patterns.EMAIL_ADDRESS;
    }

    public static String emailPatternString() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 8444, new Class[0]);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Pattern.toString gives the source text, so this is either the published regex or the
        // Android default pattern's text.
        return emailPattern().toString();
    }

    public static void publishEmailRegex(String emailRegex) {
        if (PatchProxy.proxy(new Object[]{emailRegex}, null, changeQuickRedirect, true, 8445, new Class[]{String.class}).isSupported) {
            return;
        }
        // Stored before the request is sent; passing null or an empty string sends emailPattern
        // back to Patterns.EMAIL_ADDRESS.
        sEmailRegex = emailRegex;
        // Fire a verification request with a sample address; the response is ignored
        EmailVerifyUtil.verifyEmail("flight", "sample.user@mail.example", new CallBack() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void callback(EmailVerifyResponse response) {

            }
        });
    }

    /**
     * 校验用户输入的email合法性，如gmail.com
     */
    public static boolean verifyEmail(String email) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{email}, null, changeQuickRedirect, true, 8442, new Class[]{String.class});
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Depends only on IBUEmailValidator; the published regex takes no part here.
        return IBUEmailValidator.getInstance().isValid(email);
    }

    /**
     * 校验用户输入的email合法性，如gmail.com
     */
    public static void verifyEmail(final String source, final String email, final CallBack callBack) {
        if (PatchProxy.proxy(new Object[]{source, email, callBack}, null, changeQuickRedirect, true, 8446, new Class[]{String.class, String.class, CallBack.class}).isSupported) {
            return;
        }

        EmailVerifyPayload request = new EmailVerifyPayload();
        request.email = email;
        // Response JSON is parsed into EmailVerifyResponse, and the request is retried as
        // IbuRetryPolicy.retry1Policy() defines.
        IbuRequest requestParams = new IbuRequest.Builder()
                .serviceCode("14739")
                .businessKey("validateEmail")
                .retryPolicy(IbuRetryPolicy.retry1Policy())
                .payload(request)
                .responseClass(EmailVerifyResponse.class)
                .build();
        // The outcome reaches the caller only through callBack, which must be non-null because
        // every branch calls it.
        IbuNetworkClient.get().sendRequest(requestParams, new IbuNetworkCallback<EmailVerifyResponse>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onNetworkResult(IbuNetworkResult<EmailVerifyResponse> networkResult) {
                if (PatchProxy.proxy(new Object[]{networkResult}, this, changeQuickRedirect, false, 8447, new Class[]{IbuNetworkResult.class}).isSupported) {
                    return;
                }
                // Network failure and a missing payload both give callback(null), so callers
                // cannot tell the two apart.
                if (!networkResult.isSuccessful()) {
                    callBack.callback(null);
                } else {
                    EmailVerifyResponse response = networkResult.getResponse().getPayload();
                    if (null == response) {
                        callBack.callback(null);
                    } else {
                        // The caller is called before the trace is built, so an exception thrown
                        // in the callback stops the trace from being sent.
                        callBack.callback(response);
                        // Traced only when a payload arrived. The properties pair the caller's
                        // source and the address sent with the server's errorType, result and
                        // possibleDomain.
                        Map<String, Object> properties = new HashMap<>();
                        properties.put("source", source);
                        properties.put("errorType", response.errorType);
                        properties.put("email", email);
                        properties.put("result", response.result);
                        properties.put("possibleDomain", response.possibleDomain);

                        UbtUtil.trace("ibu.component.email.verify", properties);
                    }
                }
            }
        });
    }

    /**
     * Receives the parsed response, or null when the request failed or returned no payload.
     */
    public interface CallBack {
        void callback(EmailVerifyResponse response);
    }
}
