/*
 * Turns network errors that carry anti-bot codes into user-facing handling. A GREY code opens a
 * slide check through the router for the given or top activity and marks that activity as busy. A
 * successful check sends its token in a verification request and stores it as the captcha token.
 * The mark is cleared when the check returns or the activity stops. BLACK shows a throttled toast,
 * and BLACK or NONE then notify listeners from a shared static list that is cleared after each
 * flush. The Rx overload wraps the listener call as a one-value Observable.
 */
package com.ctrip.ibu.framework.common.communiaction.antibot;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ctrip.ibu.framework.baseview.widget.toast.IBUToastUtil;
import com.ctrip.ibu.framework.cmpc.CMPC;
import com.ctrip.ibu.framework.common.trace.ubt.UbtUtil;
import com.ctrip.ibu.framework.router.IRouterCallBack;
import com.ctrip.ibu.framework.router.Router;
import com.ctrip.ibu.localization.Shark;
import com.ctrip.ibu.network.cookie.IbuAntiBotCookieManager;
import com.ctrip.ibu.network.exception.IbuNetworkError;
import com.ctrip.ibu.network.util.ThreadUtil;
import com.ctrip.ibu.utility.ActivityStack;
import com.ctrip.ibu.utility.ContextHolder;
import com.ctrip.ibu.utility.DeviceParamterUtil;
import com.ctrip.ibu.utility.VersionUtil;
import com.ctrip.ibu.utility.exceptionhelper.ExceptionData;
import com.ctrip.ibu.utility.exceptionhelper.GroupName;
import com.ctrip.ibu.utility.exceptionhelper.IbuExceptionHelper;

import ctrip.android.service.clientinfo.ClientID;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

public class IbuAntiBotHelper {
    /**
     * Set after the lifecycle callback is registered, so registerLifeCycle adds it at most once.
     */
    private static boolean haveRegisterLifeCycle = false;
    /**
     * Keys are Context.hashCode() of activities with a slide check open; the value "1" is only a
     * marker.
     */
    private static ConcurrentHashMap<Integer, String> slideShowMap = new ConcurrentHashMap<>();
    /**
     * Single global in-progress flag, used by the branches where slideViewShowNewSolution is
     * false.
     */
    private static AtomicBoolean isInCheck = new AtomicBoolean(false);
    @NonNull
    private static List<OnAntiBotCompletedListener> listenerList = new ArrayList<>();
    /**
     * True from dialog.show() until dismissal; while set, showAntiBotDialog only queues listeners.
     */
    private static boolean isDialogShowing;
    /**
     * -1 means never shown, so the first toast always passes the 30-second check.
     */
    private static long lastLimitDialogShowTs = -1;

    /**
     * Rx wrapper around the listener based anti-bot check.
     */
    public static Observable<IbuAntiBotResult> antiBot(@Nullable final Context context, @Nullable final IbuNetworkError networkError) {
        return Observable.create(new ObservableOnSubscribe<IbuAntiBotResult>() {
            @Override
            public void subscribe(final ObservableEmitter<IbuAntiBotResult> emitter) throws Exception {
                // Ensures exactly one emission. For BLACK or NONE, handleListener calls the
                // listener synchronously inside antiBot, so the compareAndSet below fails. For
                // GREY the listener is never registered, so the returned GREY is emitted right
                // away, before the slide check ends.
                final AtomicBoolean emitted = new AtomicBoolean(false);
                IbuAntiBotResult result = antiBot(context, networkError, new OnAntiBotCompletedListener() {
                    @Override
                    public void onCompleted(IbuAntiBotResult antiBotResult) {
                        if (emitted.compareAndSet(false, true)) {
                            emitter.onNext(antiBotResult);
                            emitter.onComplete();
                        }
                    }
                });
                // Paths that return without calling the listener emit the returned result.
                if (emitted.compareAndSet(false, true)) {
                    emitter.onNext(result);
                    emitter.onComplete();
                }
            }
        });
    }

    @Nullable
    private static Dialog getAntiBotDialog(Context context, String methodName) {
        final Map<String, Object> params = new HashMap<>();
        params.put("context", context);
        final Object result = CMPC.call("baseview", methodName, params);
        if (result instanceof Dialog) {
            return (Dialog) result;
        }
        return null;
    }

    @NonNull
    public static IbuAntiBotResult getAntiBotResult(@Nullable IbuNetworkError networkError) {
        return IbuAntiBotResult.getResult(networkError);
    }

    /**
     * A failure of any kind while reading the IP yields "", so the request payload can still be
     * built.
     */
    private static String getIpSafely() {
        try {
            return DeviceParamterUtil.getIPAddress();
        } catch (Throwable ignored) {
        }
        return "";
    }

    /**
     * Appends the new listener, then calls every queued listener, including ones queued earlier by
     * showAntiBotDialog, with the same result, and empties the list.
     */
    private static void handleListener(final IbuAntiBotResult antiBotResult, final OnAntiBotCompletedListener listener) {
        try {
            if (listener != null) {
                listenerList.add(listener);
            }
            if (listenerList != null && listenerList.size() > 0) {
                for (OnAntiBotCompletedListener listener1 : listenerList) {
                    listener1.onCompleted(antiBotResult);
                }
                listenerList.clear();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Removes the activity's marker so a later GREY error for it can open a new check; a null
     * context does nothing.
     */
    private static void hideSlideView(Context context) {
        try {
            if (slideViewShowNewSolution()) {
                if (slideShowMap == null || context == null) {
                    return;
                }
                slideShowMap.remove(context.hashCode());
            } else {
                isInCheck.set(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Registers one application-wide callback whose only action is on onActivityStopped, clearing
     * that activity's marker. An activity that stops while its check is marked can then start a
     * fresh check afterwards.
     */
    private static void registerLifeCycle() {
        if (!slideViewShowNewSolution()) {
            return;
        }
        try {
            if (!haveRegisterLifeCycle) {
                ContextHolder.sApplication.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
                    @Override
                    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {

                    }

                    @Override
                    public void onActivityStarted(@NonNull Activity activity) {

                    }

                    @Override
                    public void onActivityResumed(@NonNull Activity activity) {

                    }

                    @Override
                    public void onActivityPaused(@NonNull Activity activity) {

                    }

                    @Override
                    public void onActivityStopped(@NonNull Activity activity) {
                        IbuAntiBotHelper.hideSlideView(activity);
                    }

                    @Override
                    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {

                    }

                    @Override
                    public void onActivityDestroyed(@NonNull Activity activity) {

                    }
                });
                haveRegisterLifeCycle = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Traces every non-NONE result, even when context is null. It queues the listener before the
     * showing check, so a dialog already on screen notifies the listener when it is dismissed. If
     * the dialog cannot be built, queued listeners are dropped and an error is reported. If the
     * activity is finishing, the method returns with the listener still queued.
     */
    private static void showAntiBotDialog(@Nullable final Context context, final IbuAntiBotResult antiBotResult, @Nullable final OnAntiBotCompletedListener listener) {
        if (antiBotResult == IbuAntiBotResult.NONE) {
            return;
        }
        final Map<String, Object> traceMap = new HashMap<>();
        traceMap.put("name", antiBotResult.toString());
        UbtUtil.trace("ibu.framework.anti.bot", traceMap);

        if (context == null) {
            return;
        }
        if (listener != null) {
            listenerList.add(listener);
        }
        if (isDialogShowing) {
            return;
        }
        // GREY asks for the grey-list dialog, and any other result gets the black-list dialog.
        final Dialog dialog = getAntiBotDialog(context, antiBotResult == IbuAntiBotResult.GREY ? "getAntiBotGreyListDialog" : "getAntiBotBlackListDialog");
        if (dialog == null) {
            listenerList.clear();
            IbuExceptionHelper.boom(ExceptionData.createBuilder(GroupName.Public, "ibu.anti.bot.dialog").addErrorMsg("dialog.null").get());
            return;
        }

        if ((context instanceof Activity) && ((Activity) context).isFinishing()) {
            return;
        }
        dialog.show();
        // The flag and the dismiss callback are set only after show(), so early returns above
        // leave isDialogShowing false.
        isDialogShowing = true;
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                isDialogShowing = false;
                for (OnAntiBotCompletedListener listener : listenerList) {
                    listener.onCompleted(antiBotResult);
                }
                listenerList.clear();
            }
        });
    }

    /**
     * Throttles the limit toast to one per 30 seconds. For example, a toast at t=0 means calls at
     * t=10s are skipped and a call at t=31s shows it again; the timestamp moves only when the
     * toast is shown.
     */
    private static void showLimitToast() {
        if (System.currentTimeMillis() - lastLimitDialogShowTs < 30 * 1000) {
            return;
        }
        IBUToastUtil.show(ContextHolder.sContext, Shark.getStringWithAppid("37066", "key.anti.bot.dialog.black.title"));
        lastLimitDialogShowTs = System.currentTimeMillis();
    }

    /**
     * Reports whether a check is open, per activity by hash code when slideViewShowNewSolution is
     * true, otherwise from the global flag.
     */
    private static boolean slideViewIsShowing(Context context) {
        if (slideViewShowNewSolution()) {
            return slideShowMap != null && context != null && slideShowMap.containsKey(context.hashCode());
        } else {
            return isInCheck.get();
        }
    }

    @NonNull
    public static IbuAntiBotResult antiBot(@Nullable Context context, @Nullable final IbuNetworkError networkError, @Nullable final OnAntiBotCompletedListener listener) {
        if (networkError == null) {
            return IbuAntiBotResult.NONE;
        }
        IbuAntiBotResult antiBotResult = IbuAntiBotResult.NONE;
        try {
            ThreadUtil.checkCurrentThread(true);
            // Classifies by the error code, whereas IbuAntiBotResult.getResult(IbuNetworkError)
            // uses the status code.
            antiBotResult = IbuAntiBotResult.getResult(String.valueOf(networkError.getErrorCode()));
            if (antiBotResult == IbuAntiBotResult.GREY) {
                Bundle params = new Bundle();
                params.putString("appid", "100009915");
                params.putString("businessSite", "arch_antibot_m_pic");
                params.putString("version", "4");

                // The check starts only from an Activity: the given one, or else the top of the
                // activity stack. It returns NONE when neither exists.
                context = (context instanceof Activity) ? context : ActivityStack.getTopActivity();
                if (context == null) {
                    return IbuAntiBotResult.NONE;
                }
                final Context finalContext = context;
                // A second GREY error while this activity's check is open returns NONE, so that
                // caller is not told GREY again.
                if (slideViewIsShowing(finalContext)) {
                    return IbuAntiBotResult.NONE;
                }

                // Marked before routing, so errors that arrive while the check screen is opening
                // see it as already showing.
                if (slideViewShowNewSolution()) {
                    slideShowMap.put(finalContext.hashCode(), "1");
                } else {
                    isInCheck.set(true);
                }

                // Only a result of "success" sends the token; any missing field becomes "".
                Router.goTo(finalContext, "loginservice", "slideCheck", params, new IRouterCallBack() {
                    @Override
                    public void onResult(String serviceName, String methodName, Bundle result) {
                        if (result != null) {
                            String _result =
                                    TextUtils.isEmpty(result.getString("result")) ? "" : result.getString("result");
                            if (_result.equals("success")) {
                                String token =
                                        TextUtils.isEmpty(result.getString("token")) ? "" : result.getString("token");
                                String rid = TextUtils.isEmpty(result.getString("rid")) ? "" : result.getString("rid");
                                String version = TextUtils.isEmpty(result.getString("version")) ? "" : result.getString("version");

                                boolean isV2 = false;
                                // The V2 request is used when the error carries anti-bot error
                                // info, which is forwarded in the payload.
                                if (networkError != null && !TextUtils.isEmpty(networkError.getAntiBotErrorInfo())) {
                                    isV2 = true;
                                    IbuAntiBotRequest.INSTANCE.buildAndSendV2(new IbuAntiBotRequestPayloadV2(token, version, rid, ClientID.getClientID(),
                                            VersionUtil.versionCodeString(), getIpSafely(), networkError.getAntiBotErrorInfo()));
                                } else {
                                    IbuAntiBotRequest.INSTANCE.buildAndSend(new IbuAntiBotRequestPayload(token, version, rid, ClientID.getClientID(),
                                            VersionUtil.versionCodeString(), getIpSafely()));
                                }

                                Map<String, String> traceMap = new HashMap<>();
                                traceMap.put("token", token);
                                traceMap.put("isV2", isV2 ? "1" : "0");
                                // The token is stored for later requests in both the V1 and V2
                                // cases.
                                IbuAntiBotCookieManager.get().setCaptchaToken(token);
                                UbtUtil.trace("ibu.framework.anti.bot.dialog.grey.update.token", traceMap);
                            }
                        }
                        // Cleared for every callback, including failure and a null bundle.
                        IbuAntiBotHelper.hideSlideView(finalContext);
                    }
                });
                // Registered lazily on the first GREY check; GREY returns here and never reaches
                // handleListener.
                registerLifeCycle();
                return antiBotResult;
            } else if (antiBotResult == IbuAntiBotResult.BLACK) {
                // BLACK shows the toast and then falls through to notify listeners like NONE.
                showLimitToast();
            }
            handleListener(antiBotResult, listener);
        } catch (Exception e) {
            // Clears any marker set before the failure and reports it. The value returned is
            // whatever had been computed before the exception.
            IbuAntiBotHelper.hideSlideView(context);
            IbuExceptionHelper.boom(ExceptionData.createBuilder(GroupName.Public, "ibu.anti.bot.dialog").addException(e).get());
        }
        return antiBotResult;
    }


    /**
     * Chooses per-activity tracking in slideShowMap over the global isInCheck flag; as written it
     * returns true.
     */
    private static boolean slideViewShowNewSolution() {
        return true;
    }

}
