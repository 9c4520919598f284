/*
 * Exposes @JavascriptInterface methods that let a page in the hybrid WebView drive native
 * navigation, sharing, push settings, tracing and the FCM token. Nearly every method wraps its raw
 * params string in an H5URLCommand and posts the real work to mHandler. It answers through
 * callBackToH5 on the command's callback tag: a null, map or string payload on success, or "-1"
 * plus a message when required arguments are missing. getNameInfo instead returns its answer
 * directly to the JavaScript caller. Sharing and token requests go to separate Runnable tasks,
 * which keep this plugin and the command so their listeners can reply later, sometimes several
 * times on one tag.
 */
package com.eltatro.base.component.web.core.plugin;

import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import androidx.core.app.NotificationManagerCompat;

import com.google.gson.Gson;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.component.ubt.UbtUtil;
import com.eltatro.base.component.web.TPJSTraceModel;
import com.eltatro.base.component.web.entity.JsShareResponseEntity;
import com.eltatro.base.model.common.TPPushMessageConfigModel;
import com.eltatro.base.model.local.TPLocalSignInModel;
import com.eltatro.base.model.local.TPShareContextModel;
import com.eltatro.base.util.ShareHelper;
import com.eltatro.base.util.TPJumpUtil;
import com.eltatro.helper.PushType;
import com.eltatro.helper.TPPushConfigHelper;
import com.tencent.matrix.trace.core.AppMethodBeat;

import ctrip.android.view.h5v2.H5Registry;
import ctrip.android.view.h5v2.plugin.H5Plugin;
import ctrip.android.view.h5v2.plugin.H5URLCommand;
import ctrip.foundation.FoundationContextHolder;

import app.bridge.CouponHelper;
import app.bridge.PageRouter;

import com.eltatro.base.web.JsActionHelper;
import app.h5.hybrid.H5ClientConfig;

import app.jsbridge.RnRouter;

import app.router.TrainNavigator;
import app.router.UrlRouter2;

import app.share.ShareUtils;
import app.share.SocialLinks;

import app.storage.StorageHelper;

import app.trace.UbtTraceHelper;

import app.util2.AppConfig;
import app.util2.StringUtils;

import com.eltatro.base.model.event.EventOrderDetailsMessage;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import app.toast.ToastUtil2;

public class H5CompatPlugin extends H5Plugin {

    /**
     * Hot-patch hook that PatchProxy.proxy checks at the top of each method of this class; when a
     * loaded patch claims the call, isSupported is true and the original body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public String TAG = "TPCompat_a";

    /**
     * 返回登录
     *
     * @param params
     */
    @JavascriptInterface
    public void login(String params) {
        // AppMethodBeat.i and AppMethodBeat.o bracket the method for trace timing, so each exit
        // path, including the early return after a patched call, calls o with the same id that was
        // given to i.
        AppMethodBeat.i(1987);
        if (PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 20881, new Class[]{String.class}).isSupported) {
            AppMethodBeat.o(1987);
            return;
        }
        // The command is parsed on the calling bridge thread and captured final by the posted
        // Runnable, so the navigation below runs later on the thread of mHandler rather than on
        // the thread that invoked the interface method.
        final H5URLCommand command = new H5URLCommand(params);
        mHandler.post(new Runnable() {
            // Each anonymous Runnable has its own patch hook, separate from the plugin's, so the
            // posted body can be patched on its own.
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void run() {
                AppMethodBeat.i(1957);
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20912, new Class[0]).isSupported) {
                    AppMethodBeat.o(1957);
                    return;
                }

                // The callback tag travels inside the sign-in model to the login chooser; this
                // method itself never calls callBackToH5.
                TPLocalSignInModel model = new TPLocalSignInModel();
                model.setSource("activitys");
                model.setCallbackTagName(command.getCallbackTagName());
                JSONObject argsDict = command.getArgumentsDict();
                // optString returns an empty string when eventId is absent, and a null arguments
                // dict also stores an empty string, so config_event_tag is written on every call.
                StorageHelper.putDefault("config_event_tag", argsDict == null ? "" : argsDict.optString("eventId"));
                TrainNavigator.openLoginWayChooser(h5Activity, model);
                AppMethodBeat.o(1957);
            }
        });
        AppMethodBeat.o(1987);
    }

    /**
     * 返回注册页
     *
     * @param params
     */
    @JavascriptInterface
    public void regist(String params) {
        AppMethodBeat.i(1988);
        if (PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 20882, new Class[]{String.class}).isSupported) {
            AppMethodBeat.o(1988);
            return;
        }
        // Runs its own patch check and then delegates to login, so a registration request opens
        // the same login chooser and stores the same event tag.
        login(params);
        AppMethodBeat.o(1988);
    }

    /**
     * 返回至标签首页
     *
     * @param params
     */
    @JavascriptInterface
    public void index(String params) {
        AppMethodBeat.i(1989);
        if (PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 20883, new Class[]{String.class}).isSupported) {
            AppMethodBeat.o(1989);
            return;
        }

        // The arguments are not read; only the callback tag is used.
        final H5URLCommand command = new H5URLCommand(params);
        mHandler.post(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void run() {
                AppMethodBeat.i(1976);
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20931, new Class[0]).isSupported) {
                    AppMethodBeat.o(1976);
                    return;
                }

                // The page is answered with a null payload only after the return to the main tab
                // has been requested.
                PageRouter.returnToMainTab(h5Activity);
                callBackToH5(command.getCallbackTagName(), null);
                AppMethodBeat.o(1976);
            }
        });
        AppMethodBeat.o(1989);
    }

    /**
     * 返回上一页
     *
     * @param params
     */
    @JavascriptInterface
    public void back(String params) {
        AppMethodBeat.i(1990);
        if (PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 20884, new Class[]{String.class}).isSupported) {
            AppMethodBeat.o(1990);
            return;
        }
        final H5URLCommand command = new H5URLCommand(params);
        mHandler.post(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void run() {
                AppMethodBeat.i(1979);
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20934, new Class[0]).isSupported) {
                    AppMethodBeat.o(1979);
                    return;
                }

                // finish() is called first; the null callback is still sent in the same run, after
                // the activity has been told to finish.
                h5Activity.finish();
                callBackToH5(command.getCallbackTagName(), null);
                AppMethodBeat.o(1979);
            }
        });
        AppMethodBeat.o(1990);
    }

    /**
     * 返回app市场
     *
     * @param params
     */
    @JavascriptInterface
    public void openMarket(String params) {
        AppMethodBeat.i(1991);
        if (PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 20885, new Class[]{String.class}).isSupported) {
            AppMethodBeat.o(1991);
            return;
        }

        final H5URLCommand command = new H5URLCommand(params);
        mHandler.post(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void run() {
                AppMethodBeat.i(1980);
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20935, new Class[0]).isSupported) {
                    AppMethodBeat.o(1980);
                    return;
                }

                // The store is opened for h5Activity and success is reported as soon as the call
                // returns, without any check of the result.
                StringUtils.openAppMarket(h5Activity);
                callBackToH5(command.getCallbackTagName(), null);
                AppMethodBeat.o(1980);
            }
        });
        AppMethodBeat.o(1991);
    }

    /**
     * 打开系统设置
     *
     * @param params
     */
    @JavascriptInterface
    public void openSystemSetting(String params) {
        AppMethodBeat.i(1992);
        if (PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 20886, new Class[]{String.class}).isSupported) {
            AppMethodBeat.o(1992);
            return;
        }

        final H5URLCommand command = new H5URLCommand(params);
        mHandler.post(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void run() {
                AppMethodBeat.i(1981);
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20936, new Class[0]).isSupported) {
                    AppMethodBeat.o(1981);
                    return;
                }

                // As with openMarket, success is reported right after the settings screen is
                // requested.
                TPJumpUtil.gotoSystemSettings(h5Activity);
                callBackToH5(command.getCallbackTagName(), null);
                AppMethodBeat.o(1981);
            }
        });
        AppMethodBeat.o(1992);
    }

    /**
     * 返回toast
     *
     * @param params
     */
    @JavascriptInterface
    public void showToast(String params) {
        AppMethodBeat.i(1993);
        if (PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 20887, new Class[]{String.class}).isSupported) {
            AppMethodBeat.o(1993);
            return;
        }

        final H5URLCommand command = new H5URLCommand(params);
        mHandler.post(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void run() {
                AppMethodBeat.i(1982);
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20937, new Class[0]).isSupported) {
                    AppMethodBeat.o(1982);
                    return;
                }

                // When the arguments dict is null nothing is shown and no reply of either kind
                // reaches the page; an empty or missing message gets the "-1" error instead.
                JSONObject object = command.getArgumentsDict();
                if (object != null) {
                    String message = object.optString("message");
                    if (!TextUtils.isEmpty(message)) {
                        ToastUtil2.show(message);
                        callBackToH5(command.getCallbackTagName(), null);
                    } else {
                        callBackToH5(command.getCallbackTagName(), "-1", "参数不正确");
                    }
                }
                AppMethodBeat.o(1982);
            }
        });
        AppMethodBeat.o(1993);
    }

    /**
     * 返回deeplink跳转
     *
     * @param params
     */
    @JavascriptInterface
    public void openDeeplinkUrl(String params) {
        AppMethodBeat.i(1994);
        if (PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 20888, new Class[]{String.class}).isSupported) {
            AppMethodBeat.o(1994);
            return;
        }

        final H5URLCommand command = new H5URLCommand(params);
        mHandler.post(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void run() {
                AppMethodBeat.i(1983);
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20938, new Class[0]).isSupported) {
                    AppMethodBeat.o(1983);
                    return;
                }

                // Same null and empty rules as showToast: a non-empty url is handed to UrlRouter2
                // as the page to launch, and success is reported as soon as launch() returns.
                JSONObject object = command.getArgumentsDict();
                if (object != null) {
                    String url = object.optString("url");
                    if (!TextUtils.isEmpty(url)) {
                        UrlRouter2.newBuilder(h5Activity).setPage(url).launch();
                        callBackToH5(command.getCallbackTagName(), null);
                    } else {
                        callBackToH5(command.getCallbackTagName(), "-1", "参数不正确");
                    }
                }
                AppMethodBeat.o(1983);
            }
        });
        AppMethodBeat.o(1994);
    }

    /**
     * 返回打开app的推送设置
     *
     * @param params
     */
    @JavascriptInterface
    public void getPushSetting(String params) {
        AppMethodBeat.i(1997);
        if (PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 20891, new Class[]{String.class}).isSupported) {
            AppMethodBeat.o(1997);
            return;
        }

        final H5URLCommand command = new H5URLCommand(params);
        mHandler.post(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void run() {
                AppMethodBeat.i(1958);
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20913, new Class[0]).isSupported) {
                    AppMethodBeat.o(1958);
                    return;
                }

                // Reads whether notifications are enabled for the app at system level, not the two
                // switches saved by updatePushConfig; the page gets {"result": true} or {"result":
                // false}.
                boolean isPush = NotificationManagerCompat.from(h5Activity).areNotificationsEnabled();
                Map<String, Object> result = new HashMap<>();
                result.put("result", isPush);
                callBackToH5(command.getCallbackTagName(), result);
                AppMethodBeat.o(1958);
            }
        });
        AppMethodBeat.o(1997);
    }

    /**
     * 更新回调的推送设置
     *
     * @param params
     */
    @JavascriptInterface
    public void updatePushConfig(String params) {
        AppMethodBeat.i(1995);
        if (PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 20889, new Class[]{String.class}).isSupported) {
            AppMethodBeat.o(1995);
            return;
        }

        final H5URLCommand command = new H5URLCommand(params);
        mHandler.post(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void run() {
                AppMethodBeat.i(1984);
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20939, new Class[0]).isSupported) {
                    AppMethodBeat.o(1984);
                    return;
                }

                // optBoolean returns false for a missing or non-boolean key, so a call with an
                // empty dict turns both switches off before the upload.
                JSONObject object = command.getArgumentsDict();
                if (object != null) {
                    TPPushMessageConfigModel model = new TPPushMessageConfigModel();
                    model.setPromotionsSwitch(object.optBoolean("promotionsSwitch"));
                    model.setTipsSwitch(object.optBoolean("tipsSwitch"));
                    // Both switches are persisted to AppConfig before the upload starts, and
                    // {"success": true} is sent without checking any outcome of
                    // uploadFCMPushConfig.
                    AppConfig.setPushToggleDiscount(model.getPromotionsSwitch());
                    AppConfig.setPushToggleTips(model.getTipsSwitch());

                    TPPushConfigHelper.uploadFCMPushConfig(h5Activity, PushType.UPLOAD);

                    Map<String, Object> result = new HashMap<>();
                    result.put("success", true);
                    callBackToH5(command.getCallbackTagName(), result);
                } else {
                    // Unlike showToast, a null arguments dict here does get the "-1" reply.
                    callBackToH5(command.getCallbackTagName(), "-1", "参数不正确");
                }
                AppMethodBeat.o(1984);
            }
        });
        AppMethodBeat.o(1995);
    }


    /**
     * 获取名称信息，无数据时返回空字符串
     */
    @JavascriptInterface
    public String getNameInfo(String params) throws JSONException {
        // Unlike the posted methods, this runs synchronously on the bridge thread and its return
        // value goes straight back to the JavaScript caller; a patched implementation's result is
        // returned in its place.
        AppMethodBeat.i(2011);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 20905, new Class[]{String.class});
        if (proxyResult.isSupported) {
            String patched = (String) proxyResult.result;
            AppMethodBeat.o(2011);
            return patched;
        }
        // The registry's fragment delegate must be an H5ClientConfig for this cast to succeed; the
        // device environment JSON comes from it, and a null object is returned as an empty string.
        H5ClientConfig config = (H5ClientConfig) H5Registry.getFragmentDelegate();
        JSONObject object = config.getDeviceEnvInfo(FoundationContextHolder.context);
        String result = object == null ? "" : object.toString();
        AppMethodBeat.o(2011);
        return result;
    }

    @JavascriptInterface
    public void defaultInfo(String params) {
        AppMethodBeat.i(2001);
        if (PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 20895, new Class[]{String.class}).isSupported) {
            AppMethodBeat.o(2001);
            return;
        }

        // The arguments are not read; only the callback tag matters.
        H5URLCommand command = new H5URLCommand(params);
        mHandler.post(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void run() {
                AppMethodBeat.i(1962);
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20917, new Class[0]).isSupported) {
                    AppMethodBeat.o(1962);
                    return;
                }
                // The value from JsActionHelper.setJsInteractionMode, called with an empty second
                // argument, is serialized by Gson and sent as the callback payload string.
                callBackToH5(command.getCallbackTagName(), new Gson().toJson(JsActionHelper.setJsInteractionMode(h5Activity, "")));
                AppMethodBeat.o(1962);
            }
        });
        AppMethodBeat.o(2001);
    }

    /**
     * 返回刷新订单页
     *
     * @param params
     */
    @JavascriptInterface
    public void refreshOrderDetailsFromChange(String params) {
        AppMethodBeat.i(2002);
        if (PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 20896, new Class[]{String.class}).isSupported) {
            AppMethodBeat.o(2002);
            return;
        }

        H5URLCommand command = new H5URLCommand(params);
        mHandler.post(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void run() {
                AppMethodBeat.i(1963);
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20918, new Class[0]).isSupported) {
                    AppMethodBeat.o(1963);
                    return;
                }

                // Posts EventOrderDetailsMessage to the default EventBus for any subscribers
                // before replying; the two constructor arguments are passed as they stand.
                EventBus.getDefault().post(new EventOrderDetailsMessage(1, 12));
                callBackToH5(command.getCallbackTagName(), null);
                AppMethodBeat.o(1963);
            }
        });
        AppMethodBeat.o(2002);
    }

    /**
     * 当前不做任何处理
     *
     * @param params
     */
    @JavascriptInterface
    public void shareStoryData(String params) {
        AppMethodBeat.i(2003);
        if (PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 20897, new Class[]{String.class}).isSupported) {
            AppMethodBeat.o(2003);
            return;
        }

        // The command is parsed and an empty Runnable posted, so the page gets no callback from
        // this method.
        new H5URLCommand(params);
        mHandler.post(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void run() {
            }
        });
        AppMethodBeat.o(2003);
    }

    /**
     * 统一上报接口
     *
     * @param params
     */
    @JavascriptInterface
    public void ubtLogTrace(String params) {
        AppMethodBeat.i(1998);
        if (PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 20892, new Class[]{String.class}).isSupported) {
            AppMethodBeat.o(1998);
            return;
        }

        final H5URLCommand command = new H5URLCommand(params);
        mHandler.post(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void run() {
                AppMethodBeat.i(1959);
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20914, new Class[0]).isSupported) {
                    AppMethodBeat.o(1959);
                    return;
                }

                // Gson maps the whole arguments object onto TPJSTraceModel, so the trace name and
                // info must sit at its top level; this method never calls back, whether the data
                // maps or not.
                JSONObject jsonObject = command.getArgumentsDict();
                if (jsonObject != null) {
                    Gson gson = new Gson();
                    TPJSTraceModel model = gson.fromJson(jsonObject.toString(), TPJSTraceModel.class);
                    if (model != null) {
                        UbtTraceHelper.trackObject(model.getTraceName(), model.getInfo());
                    }
                }
                AppMethodBeat.o(1959);
            }
        });
        AppMethodBeat.o(1998);
    }

    /**
     * 上报埋点数据
     *
     * @param params
     */
    @JavascriptInterface
    public void ubtTrace(String params) {
        AppMethodBeat.i(1999);
        if (PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 20893, new Class[]{String.class}).isSupported) {
            AppMethodBeat.o(1999);
            return;
        }

        final H5URLCommand command = new H5URLCommand(params);
        mHandler.post(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void run() {
                AppMethodBeat.i(1960);
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20915, new Class[0]).isSupported) {
                    AppMethodBeat.o(1960);
                    return;
                }

                JSONObject jsonObject = command.getArgumentsDict();
                if (jsonObject != null) {
                    // data must be a non-empty string; it goes to sendTraceIDInfo with false as
                    // the second argument, an empty value gets the "-1" reply, and a null dict
                    // gets no reply at all.
                    String data = jsonObject.optString("data");
                    if (!TextUtils.isEmpty(data)) {
                        JsActionHelper.sendTraceIDInfo(data, false);
                        callBackToH5(command.getCallbackTagName(), null);
                    } else {
                        callBackToH5(command.getCallbackTagName(), "-1", "参数不正确");
                    }
                }
                AppMethodBeat.o(1960);
            }
        });
        AppMethodBeat.o(1999);
    }

    /**
     * page trace
     *
     * @param params
     */
    @JavascriptInterface
    public void ubtPage(String params) {
        AppMethodBeat.i(2000);
        if (PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 20894, new Class[]{String.class}).isSupported) {
            AppMethodBeat.o(2000);
            return;
        }

        final H5URLCommand command = new H5URLCommand(params);
        mHandler.post(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void run() {
                AppMethodBeat.i(1961);
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20916, new Class[0]).isSupported) {
                    AppMethodBeat.o(1961);
                    return;
                }

                JSONObject jsonObject = command.getArgumentsDict();
                if (jsonObject != null) {
                    // pageID follows the same rules as data in ubtTrace: non-empty starts the page
                    // trace and reports success, empty gets "-1", a null dict is silent.
                    String data = jsonObject.optString("pageID");
                    if (!TextUtils.isEmpty(data)) {
                        UbtUtil.startPage(data);
                        callBackToH5(command.getCallbackTagName(), null);
                    } else {
                        callBackToH5(command.getCallbackTagName(), "-1", "参数不正确");
                    }
                }
                AppMethodBeat.o(1961);
            }
        });
        AppMethodBeat.o(2000);
    }

    /**
     * 获取fcmtoken
     *
     * @param params
     */
    @JavascriptInterface
    public void getFCMToken(String params) {
        AppMethodBeat.i(1996);
        if (PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 20890, new Class[]{String.class}).isSupported) {
            AppMethodBeat.o(1996);
            return;
        }

        final H5URLCommand command = new H5URLCommand(params);
        // The token fetch is asynchronous, so FcmTokenTask only starts it, and
        // FcmTokenCompleteListener sends the reply when the Task completes; no reply is sent from
        // here.
        mHandler.post(new FcmTokenTask(this, command));
        AppMethodBeat.o(1996);
    }

    /**
     * deeplink或weblink的链接跳转，支持外链跳转
     *
     * @param params
     */
    @JavascriptInterface
    public void followUs(String params) {
        AppMethodBeat.i(2007);
        if (PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 20901, new Class[]{String.class}).isSupported) {
            AppMethodBeat.o(2007);
            return;
        }

        final H5URLCommand command = new H5URLCommand(params);
        mHandler.post(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void run() {
                AppMethodBeat.i(1977);
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20932, new Class[0]).isSupported) {
                    AppMethodBeat.o(1977);
                    return;
                }

                JSONObject jsonObject = command.getArgumentsDict();
                if (jsonObject != null) {
                    // Either link alone is enough: the error reply is sent only when both deeplink
                    // and weblink are empty, and openUrlWithFallback then receives both values,
                    // one of which may be an empty string.
                    String deeplinkUrl = jsonObject.optString("deeplink");
                    String weChatLink = jsonObject.optString("weblink");

                    if (TextUtils.isEmpty(deeplinkUrl) && TextUtils.isEmpty(weChatLink)) {
                        callBackToH5(command.getCallbackTagName(), "-1", "参数不正确");
                    } else {
                        SocialLinks.openUrlWithFallback(h5Activity, deeplinkUrl, weChatLink);
                        callBackToH5(command.getCallbackTagName(), null);
                    }
                }
                AppMethodBeat.o(1977);
            }
        });
        AppMethodBeat.o(2007);
    }

    /**
     * 用户可选分享渠道
     *
     * @param params
     */
    @JavascriptInterface
    public void getShareChannels(String params) {
        AppMethodBeat.i(2012);
        if (PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 20906, new Class[]{String.class}).isSupported) {
            AppMethodBeat.o(2012);
            return;
        }

        final H5URLCommand command = new H5URLCommand(params);
        // The channel list is read on the calling bridge thread, before posting, and captured by
        // the lambda together with the command.
        final List<?> shareChannels = ShareHelper.INSTANCE.getShareChannels();
        mHandler.post(() -> {
            // Inside a lambda this is the plugin itself, so the check uses the plugin's
            // changeQuickRedirect with its own id; the lambda bodies have no AppMethodBeat pair.
            if(PatchProxy.proxy(new Object[]{command,shareChannels},this,changeQuickRedirect,false,20909,new Class[]{H5URLCommand.class, List.class}).isSupported){
                return;
            }

            // Gson serializes the list into a JSON array string that becomes the callback payload.
            callBackToH5(command.getCallbackTagName(), new Gson().toJson(shareChannels));
        });
        AppMethodBeat.o(2012);
    }

    /**
     * 按指定渠道进行上下文分享
     *
     * @param params
     */
    @JavascriptInterface
    public void shareWithContext(String params) {
        AppMethodBeat.i(2013);
        if (PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 20907, new Class[]{String.class}).isSupported) {
            AppMethodBeat.o(2013);
            return;
        }

        final H5URLCommand command = new H5URLCommand(params);
        // The arguments are parsed before posting and captured by the lambda.
        final JSONObject argsDict = command.getArgumentsDict();
        mHandler.post(()->{
            if(PatchProxy.proxy(new Object[]{argsDict,command},this,changeQuickRedirect,false,20908,new Class[]{JSONObject.class, H5URLCommand.class}).isSupported){
                return;
            }
            // channel is computed outside the try so the catch branch can still echo it; it is an
            // empty string when the dict is null.
            String channel = argsDict == null ? "" : argsDict.optString("channel");
            try {

                // With a null dict this dereference throws, and so does shareContextObj.toString()
                // when shareContext is absent; both land in the catch and report ret false.
                String source = argsDict.optString("source");
                JSONObject shareContextObj=argsDict.optJSONObject("shareContext");
                TPShareContextModel shareContextModel= new Gson().fromJson(shareContextObj.toString(), TPShareContextModel.class);
                // traceParams stays an empty map when the page sends no traceParams object.
                Map<String,String> traceParams=new HashMap<>();
                JSONObject traceParamsObj=argsDict.optJSONObject("traceParams");
                if(traceParamsObj!=null){
                    traceParams=new Gson().fromJson(traceParamsObj.toString(), Map.class);
                }
                // Shares from the current foreground activity held by FoundationContextHolder
                // rather than from h5Activity; the trailing false is passed as it stands.
                boolean ret = ShareHelper.INSTANCE.shareToChannel(FoundationContextHolder.getCurrentActivity(),channel,shareContextModel,traceParams,source,false);
                // The reply is a hand-built JSON string; for channel "x" and a true result it
                // reads {"channel":"x", "ret": true }.
                callBackToH5(command.getCallbackTagName(), String.format("{\"channel\":\"%s\", \"ret\": %s }",channel,ret));
            }catch (Exception e){
                // 出错时返回失败结果
                callBackToH5(command.getCallbackTagName(), String.format("{\"channel\":\"%s\", \"ret\": %s }",channel,false));
            }
        });
        AppMethodBeat.o(2013);
    }

    /**
     * 领取优惠券刷新tag
     *
     * @param params
     */
    @JavascriptInterface
    public void receiveCouponRefreshTag(String params) {
        AppMethodBeat.i(2006);
        if (PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 20900, new Class[]{String.class}).isSupported) {
            AppMethodBeat.o(2006);
            return;
        }

        final H5URLCommand command = new H5URLCommand(params);
        mHandler.post(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void run() {
                AppMethodBeat.i(1975);
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20930, new Class[0]).isSupported) {
                    AppMethodBeat.o(1975);
                    return;
                }

                // The activity and the fixed argument go to CouponHelper, and success is reported
                // right after the dispatch call, without waiting for any response.
                CouponHelper.dispatchCouponRequest(h5Activity, 4);
                callBackToH5(command.getCallbackTagName(), null);
                AppMethodBeat.o(1975);
            }
        });
        AppMethodBeat.o(2006);
    }

    /**
     * 分享base64图片、图片或链接
     *
     * @param params
     */
    @JavascriptInterface
    public void share(String params) {
        AppMethodBeat.i(2008);
        if (PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 20902, new Class[]{String.class}).isSupported) {
            AppMethodBeat.o(2008);
            return;
        }

        final H5URLCommand command = new H5URLCommand(params);
        mHandler.post(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void run() {
                AppMethodBeat.i(1978);
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20933, new Class[0]).isSupported) {
                    AppMethodBeat.o(1978);
                    return;
                }

                JSONObject jsonObject = command.getArgumentsDict();
                if (jsonObject != null) {
                    Gson gson = new Gson();
                    // Fields are tried in a fixed order, base64 image first, then image URL, then
                    // link; the first non-empty one wins and the others are ignored.
                    JsShareResponseEntity entity = gson.fromJson(jsonObject.toString(), JsShareResponseEntity.class);

                    String shareBase64 = entity.getShareBase64();
                    String shareImg = entity.getShareImg();
                    String shareUrl = entity.getShareUrl();
                    String shareTitle = entity.getShareTitle();

                    // The same {"share_success": true} map serves all three branches and is sent
                    // as soon as the share helper returns.
                    Map<String, Object> result = new HashMap<>();
                    result.put("share_success", true);

                    if (!StringUtils.isEmpty(shareBase64)) {
                        JsActionHelper.shareBase64Image(shareBase64, shareTitle, h5Activity);
                        callBackToH5(command.getCallbackTagName(), result);
                        // This early return needs its own AppMethodBeat.o so the trace stays
                        // balanced; the image-URL branch below does the same.
                        AppMethodBeat.o(1978);
                        return;
                    }

                    if (!StringUtils.isEmpty(shareImg)) {
                        JsActionHelper.shareUrlImage(shareImg, shareTitle, h5Activity);
                        callBackToH5(command.getCallbackTagName(), result);
                        AppMethodBeat.o(1978);
                        return;
                    }

                    // Reached only when shareBase64 and shareImg are both empty; a title alone is
                    // not enough, and with no url the page gets "-1".
                    if (!StringUtils.isEmpty(shareUrl)) {
                        ShareUtils.shareLink(h5Activity, shareUrl, shareTitle);
                        callBackToH5(command.getCallbackTagName(), result);
                    } else {
                        callBackToH5(command.getCallbackTagName(), "-1", "参数不正确");
                    }

                } else {
                    // Unlike showToast, a null arguments dict here also gets the "-1" reply.
                    callBackToH5(command.getCallbackTagName(), "-1", "参数不正确");
                }
                AppMethodBeat.o(1978);
            }
        });
        AppMethodBeat.o(2008);
    }

    /**
     * 添加行程 功能
     *
     * @param params
     */
    @JavascriptInterface
    public void add_journey(String params) {
        AppMethodBeat.i(2009);
        if (PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 20903, new Class[]{String.class}).isSupported) {
            AppMethodBeat.o(2009);
            return;
        }

        final H5URLCommand command = new H5URLCommand(params);
        mHandler.post(() -> {
            if(PatchProxy.proxy(new Object[]{command},this,changeQuickRedirect,false,20911,new Class[]{H5URLCommand.class}).isSupported){
                return;
            }

            // The arguments are ignored; the journey page opens and success is reported at once.
            RnRouter.openAddJourneyPage();
            callBackToH5(command.getCallbackTagName(), null);
        });
        AppMethodBeat.o(2009);
    }

    /**
     * 更新开启状态
     *
     * @param params
     */
    @JavascriptInterface
    public void updatePalGreenOpenStatus(String params) {
        AppMethodBeat.i(2010);
        if (PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 20904, new Class[]{String.class}).isSupported) {
            AppMethodBeat.o(2010);
            return;
        }

        final H5URLCommand command = new H5URLCommand(params);
        mHandler.post(() -> {
            if(PatchProxy.proxy(new Object[]{command},this,changeQuickRedirect,false,20910,new Class[]{H5URLCommand.class}).isSupported){
                return;
            }
            // The arguments are ignored and the flag is set to true on every call; no path here
            // sets it back to false.
            AppConfig.setOrderTopTag(true);
            callBackToH5(command.getCallbackTagName(), null);
        });
        AppMethodBeat.o(2010);
    }

    /**
     * 统一分享接口
     *
     * @param params
     */
    @JavascriptInterface
    public void trainpalShare(String params) {
        AppMethodBeat.i(2004);
        if (PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 20898, new Class[]{String.class}).isSupported) {
            AppMethodBeat.o(2004);
            return;
        }

        final H5URLCommand command = new H5URLCommand(params);
        // ShareDialogTask shows the dialog, and its listeners may call back several times on this
        // one tag, once per dialog event.
        mHandler.post(new ShareDialogTask(this,command));
        AppMethodBeat.o(2004);
    }

    /**
     * 统一分享接口 v2
     *
     * @param params
     */
    @JavascriptInterface
    public void trainpalShareV2(String params) {
        AppMethodBeat.i(2005);
        if (PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 20899, new Class[]{String.class}).isSupported) {
            AppMethodBeat.o(2005);
            return;
        }

        final H5URLCommand command = new H5URLCommand(params);
        // ShareViewTask shows the newer share sheet, which adds a check listener and reports two
        // strings from its channel and success events.
        mHandler.post(new ShareViewTask(this,command));
        AppMethodBeat.o(2005);
    }
}
