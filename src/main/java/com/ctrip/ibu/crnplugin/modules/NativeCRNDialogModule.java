/*
 * Bridges React Native dialog requests to the native IBU dialog helper. Each public show method
 * moves to the UI thread, parses the JS config into an IBUDialogConfig, sets or defaults the
 * dialog type, and attaches button listeners that answer the JS callback. It then passes the
 * config to showDialogOnMainThread, which shows it against an activity. Parse or setup failures go
 * to IbuExceptionHelper and leave the callback unanswered. The edit dialog adds a round trip
 * through CtripEventCenter, handled by CustomCRNEditEventListener. Most methods and anonymous
 * classes first ask the Robust PatchProxy whether another implementation handles the call, and
 * return early if it does.
 */
package com.ctrip.ibu.crnplugin.modules;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;

import com.ctrip.ibu.framework.baseview.widget.ibudialog.CRNDialogEditPositiveOnClickListener;
import com.ctrip.ibu.framework.baseview.widget.ibudialog.IBUDialogConfig;
import com.ctrip.ibu.framework.baseview.widget.ibudialog.IBUDialogHelper;
import com.ctrip.ibu.framework.baseview.widget.ibudialog.IBUDialogInterface;
import com.ctrip.ibu.framework.baseview.widget.ibudialog.IBUDialogSelectConfig;
import com.ctrip.ibu.utility.Execs;
import com.ctrip.ibu.utility.JsonUtil;
import com.ctrip.ibu.utility.exceptionhelper.ExceptionData;
import com.ctrip.ibu.utility.exceptionhelper.GroupName;
import com.ctrip.ibu.utility.exceptionhelper.IbuExceptionHelper;
import com.facebook.fbreact.specs.NativeDialogSpec;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.UiThreadUtil;
import com.facebook.react.bridge.WritableNativeArray;
import com.facebook.react.module.annotations.ReactModule;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import ctrip.android.basebusiness.eventbus.CtripEventCenter;
import ctrip.android.reactnative.manager.CRNPluginManager;
import ctrip.foundation.util.threadUtils.ThreadUtils;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The annotation and getName both read NAME, so the JS side always looks this module up as
 * "Dialog".
 */
@ReactModule(name = NativeCRNDialogModule.NAME)
public class NativeCRNDialogModule extends NativeDialogSpec {
    public static final String NAME = "Dialog";
    /**
     * Static redirect slot read by the PatchProxy.proxy checks in this class's own methods; each
     * nested and anonymous class declares its own slot of the same name.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The context goes to the generated spec base, which also supplies the getCurrentActivity
     * calls used by most show methods below.
     */
    public NativeCRNDialogModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    @NonNull
    public String getName() {
        return NAME;
    }


    /**
     * parse Json String into IBUDialogConfig
     */
    private IBUDialogConfig parseConfig(String jsonString) throws JSONException {
        // When the proxy reports the call as handled, its result is cast and returned in place of
        // parsing.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{jsonString}, this, changeQuickRedirect, false, 1089, new Class[]{String.class});
        if (proxyResult.isSupported) {
            return (IBUDialogConfig) proxyResult.result;
        }
        // The map's string form is parsed with org.json first, so text that is not valid JSON
        // throws JSONException here; the re-serialized JSON is then mapped onto IBUDialogConfig by
        // JsonUtil. Callers do not catch this locally; the exception reaches their catch-Throwable
        // block.
        return JsonUtil.fromJson(new JSONObject(jsonString).toString(), IBUDialogConfig.class);
    }

    /**
     * Final show step shared by every public show method, which each call it after the type and
     * listeners are already set on the config.
     */
    private void showDialogOnMainThread(final Context activity, final IBUDialogConfig ibuDialogConfig) {
        if (PatchProxy.proxy(new Object[]{activity, ibuDialogConfig}, this, changeQuickRedirect, false, 1090, new Class[]{Context.class, IBUDialogConfig.class}).isSupported) {
            return;
        }
        // The show is handed to the executor from Execs.main() instead of running inline, even
        // though callers are already inside a UI-thread runnable.
        Execs.main().execute(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void run() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1119, new Class[0]).isSupported) {
                    return;
                }
                // With a null activity nothing is shown, so no button listener can fire and the JS
                // callback is never answered.
                if (activity != null) {
                    IBUDialogHelper.showIBUDialogwithConfig(activity, ibuDialogConfig);
                }
            }
        });
    }

    /**
     * 多选
     */
    @Override
    public void showDialogWithMutilChoice(final ReadableMap configDict, final Callback callback) {
        if (PatchProxy.proxy(new Object[]{configDict, callback}, this, changeQuickRedirect, false, 1087, new Class[]{ReadableMap.class, Callback.class}).isSupported) {
            return;
        }
        // Parsing and listener setup run inside this runnable, so the try/catch below covers them
        // on the UI thread and the bridge call itself returns at once.
        UiThreadUtil.runOnUiThread(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void run() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1113, new Class[0]).isSupported) {
                    return;
                }
                try {

                    // configDict and callback are captured as finals by this runnable and by the
                    // listeners created inside it.
                    IBUDialogConfig ibuDialogConfig = parseConfig(configDict.toString());

                    // The type is forced to multi-choice, overriding any type carried in the JS
                    // config.
                    ibuDialogConfig.type("SELECT_MULTICHOICE")
                            .selectNegativeOnClickListener(new IBUDialogInterface.SelectNegativeOnClickListener() {
                                public static ChangeQuickRedirect changeQuickRedirect;

                                @Override
                                public void onClick() {
                                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1115, new Class[0]).isSupported) {
                                        return;
                                    }
                                    // Cancel answers with the false flag and no selection payload.
                                    CRNPluginManager.gotoCallback(callback, CRNPluginManager.buildSuccessMap("showDialogWithMutilChoice"), false);
                                }
                            }).selectPositiveOnClickListener(new IBUDialogInterface.SelectPositiveOnClickListener() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public void onClick(ArrayList<IBUDialogSelectConfig> result) {
                            if (PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 1114, new Class[]{ArrayList.class}).isSupported) {
                                return;
                            }
                            // The positive answer is the list of indexes of all selected items, in
                            // list order.
                            WritableNativeArray arr = new WritableNativeArray();
                            if (result != null) {
                                // Example: three items with items 0 and 2 selected give [0, 2]; a
                                // null or empty result gives an empty array, which is still sent.
                                for (int i = 0; i < result.size(); i++) {
                                    if (result.get(i).isSelected) {
                                        arr.pushInt(i);
                                    }
                                }
                            }
                            // Confirm answers with the true flag plus the index array as an extra
                            // argument.
                            CRNPluginManager.gotoCallback(callback, CRNPluginManager.buildSuccessMap("showDialogWithMutilChoice"), true, arr);
                        }
                    });
                    // getCurrentActivity can be null when no activity is attached; the null check
                    // in showDialogOnMainThread then suppresses the dialog.
                    showDialogOnMainThread(getCurrentActivity(), ibuDialogConfig);
                } catch (Throwable throwable) {
                    // Any Throwable from parsing or setup is reported under the
                    // "IBUCRNDialogPlugin" tag; the callback is not invoked on this path.
                    IbuExceptionHelper.boom(ExceptionData.createBuilder(GroupName.Public, "IBUCRNDialogPlugin").addException(throwable).get());
                }
            }
        });
    }


    /**
     * 单选
     */
    @Override
    public void showDialogWithSingleChoice(final ReadableMap configDict, final Callback callback) {
        if (PatchProxy.proxy(new Object[]{configDict, callback}, this, changeQuickRedirect, false, 1088, new Class[]{ReadableMap.class, Callback.class}).isSupported) {
            return;
        }
        UiThreadUtil.runOnUiThread(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void run() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1116, new Class[0]).isSupported) {
                    return;
                }
                try {

                    IBUDialogConfig ibuDialogConfig = parseConfig(configDict.toString());

                    // The type is forced to single-choice; the listeners mirror the multi-choice
                    // ones but answer with one index.
                    ibuDialogConfig.type("SELECT_SINGLECHOICE")
                            .selectNegativeOnClickListener(new IBUDialogInterface.SelectNegativeOnClickListener() {
                                public static ChangeQuickRedirect changeQuickRedirect;

                                @Override
                                public void onClick() {
                                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1118, new Class[0]).isSupported) {
                                        return;
                                    }
                                    // Cancel answers with the false flag and no index.
                                    CRNPluginManager.gotoCallback(callback, CRNPluginManager.buildSuccessMap("showDialogWithSingleChoice"), false);
                                }
                            }).selectPositiveOnClickListener(new IBUDialogInterface.SelectPositiveOnClickListener() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public void onClick(ArrayList<IBUDialogSelectConfig> result) {
                            if (PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 1117, new Class[]{ArrayList.class}).isSupported) {
                                return;
                            }
                            // The default of 0 is sent when the result is null or nothing is
                            // marked selected, so the JS side cannot tell "first item" from
                            // "none".
                            int index = 0;
                            if (result != null) {
                                // The loop keeps the last selected index. Example: items 1 and 3
                                // both flagged give 3; only item 2 flagged gives 2.
                                for (int i = 0; i < result.size(); i++) {
                                    if (result.get(i).isSelected) {
                                        index = i;
                                    }
                                }
                            }
                            // Confirm answers with the true flag and the chosen index as an int.
                            CRNPluginManager.gotoCallback(callback, CRNPluginManager.buildSuccessMap("showDialogWithSingleChoice"), true, index);
                        }
                    });
                    showDialogOnMainThread(getCurrentActivity(), ibuDialogConfig);
                } catch (Throwable throwable) {
                    IbuExceptionHelper.boom(ExceptionData.createBuilder(GroupName.Public, "IBUCRNDialogPlugin").addException(throwable).get());
                }
            }
        });
    }

    /**
     * 对话框
     */

    @Override
    public void showDialogWithText(final ReadableMap configDict, final Callback callback) {
        if (PatchProxy.proxy(new Object[]{configDict, callback}, this, changeQuickRedirect, false, 1082, new Class[]{ReadableMap.class, Callback.class}).isSupported) {
            return;
        }
        UiThreadUtil.runOnUiThread(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void run() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1099, new Class[0]).isSupported) {
                    return;
                }
                try {

                    IBUDialogConfig ibuDialogConfig = parseConfig(configDict.toString());

                    // Unlike the other text variants, a type given in the JS config is kept; only
                    // a missing type falls back to the horizontal text layout.
                    String type = ibuDialogConfig.type;
                    if (type == null) {
                        type = "TEXT_BOTTOM_HORIZONTAL_TYPE";
                    }
                    ibuDialogConfig.type(type)
                            .textNegativeListener(new IBUDialogInterface.TextOnClickListener() {
                                public static ChangeQuickRedirect changeQuickRedirect;

                                @Override
                                public void onClick() {
                                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1101, new Class[0]).isSupported) {
                                        return;
                                    }
                                    // Negative button answers with the false flag.
                                    CRNPluginManager.gotoCallback(callback, CRNPluginManager.buildSuccessMap("showDialogWithText"), false);
                                }
                            }).textPositiveListener(new IBUDialogInterface.TextOnClickListener() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public void onClick() {
                            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1100, new Class[0]).isSupported) {
                                return;
                            }
                            // Positive button answers with the true flag; a text dialog returns no
                            // further data.
                            CRNPluginManager.gotoCallback(callback, CRNPluginManager.buildSuccessMap("showDialogWithText"), true);
                        }
                    });
                    showDialogOnMainThread(getCurrentActivity(), ibuDialogConfig);
                } catch (Throwable throwable) {
                    IbuExceptionHelper.boom(ExceptionData.createBuilder(GroupName.Public, "IBUCRNDialogPlugin").addException(throwable).get());
                }
            }
        });
    }


    /**
     * 文字滚动弹窗
     */
    public void showScrollDialogWithText(final ReadableMap configDict, final Callback callback) {
        if (PatchProxy.proxy(new Object[]{configDict, callback}, this, changeQuickRedirect, false, 1083, new Class[]{ReadableMap.class, Callback.class}).isSupported) {
            return;
        }
        UiThreadUtil.runOnUiThread(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void run() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1102, new Class[0]).isSupported) {
                    return;
                }
                try {

                    IBUDialogConfig ibuDialogConfig = parseConfig(configDict.toString());

                    // The type is forced to the horizontal scrolling text layout; the listeners
                    // match showDialogWithText but use this method's name in the success map.
                    ibuDialogConfig.type("TEXT_BOTTOM_HORIZONTAL_TYPE_SCROLL")
                            .textNegativeListener(new IBUDialogInterface.TextOnClickListener() {
                                public static ChangeQuickRedirect changeQuickRedirect;

                                @Override
                                public void onClick() {
                                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1104, new Class[0]).isSupported) {
                                        return;
                                    }
                                    // Negative button answers false under
                                    // "showScrollDialogWithText".
                                    CRNPluginManager.gotoCallback(callback, CRNPluginManager.buildSuccessMap("showScrollDialogWithText"), false);
                                }
                            }).textPositiveListener(new IBUDialogInterface.TextOnClickListener() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public void onClick() {
                            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1103, new Class[0]).isSupported) {
                                return;
                            }
                            // Positive button answers true under "showScrollDialogWithText".
                            CRNPluginManager.gotoCallback(callback, CRNPluginManager.buildSuccessMap("showScrollDialogWithText"), true);
                        }
                    });
                    showDialogOnMainThread(getCurrentActivity(), ibuDialogConfig);
                } catch (Throwable throwable) {
                    IbuExceptionHelper.boom(ExceptionData.createBuilder(GroupName.Public, "IBUCRNDialogPlugin").addException(throwable).get());
                }
            }
        });
    }

    /**
     * 文字滚动弹窗
     */
    public void showScrollDialogWithTextVertical(final Activity activity, final String func, final ReadableMap configDict, final Callback callback) {
        // Unlike the other show methods, this one takes the activity and the success-map name from
        // its caller. The dialog is shown on that activity instead of getCurrentActivity, and func
        // labels both answers.
        if (PatchProxy.proxy(new Object[]{activity, func, configDict, callback}, this, changeQuickRedirect, false, 1085, new Class[]{Activity.class, String.class, ReadableMap.class, Callback.class}).isSupported) {
            return;
        }
        UiThreadUtil.runOnUiThread(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void run() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1108, new Class[0]).isSupported) {
                    return;
                }
                try {

                    IBUDialogConfig ibuDialogConfig = parseConfig(configDict.toString());

                    // The type is forced to the vertical scrolling text layout.
                    ibuDialogConfig.type("TEXT_BOTTOM_VERTICAL_TYPE_SCROLL").textNegativeListener(new IBUDialogInterface.TextOnClickListener() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public void onClick() {
                            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1110, new Class[0]).isSupported) {
                                return;
                            }
                            // Negative button answers false, labelled with the caller's func
                            // string.
                            CRNPluginManager.gotoCallback(callback, CRNPluginManager.buildSuccessMap(func), false);
                        }
                    }).textPositiveListener(new IBUDialogInterface.TextOnClickListener() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public void onClick() {
                            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1109, new Class[0]).isSupported) {
                                return;
                            }
                            // Positive button answers true, labelled with the caller's func
                            // string.
                            CRNPluginManager.gotoCallback(callback, CRNPluginManager.buildSuccessMap(func), true);
                        }
                    });
                    // A null activity from the caller shows nothing, the same as a null current
                    // activity elsewhere.
                    showDialogOnMainThread(activity, ibuDialogConfig);
                } catch (Throwable throwable) {
                    IbuExceptionHelper.boom(ExceptionData.createBuilder(GroupName.Public, "IBUCRNDialogPlugin").addException(throwable).get());
                }
            }
        });
    }


    /**
     * 输入框
     */
    @Override
    public void showDialogWithEdit(final ReadableMap configDict, final Callback callback) {
        if (PatchProxy.proxy(new Object[]{configDict, callback}, this, changeQuickRedirect, false, 1086, new Class[]{ReadableMap.class, Callback.class}).isSupported) {
            return;
        }
        UiThreadUtil.runOnUiThread(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void run() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1111, new Class[0]).isSupported) {
                    return;
                }
                try {

                    IBUDialogConfig ibuDialogConfig = parseConfig(configDict.toString());

                    // The constructor registers the CtripEventCenter response handler right away,
                    // before the dialog is shown or any text is entered.
                    CustomCRNEditEventListener editPositiveOnClickListener = new CustomCRNEditEventListener();
                    // The type is forced to the horizontal edit layout; only the negative side is
                    // answered here, while confirm handling belongs to the custom listener.
                    ibuDialogConfig.type("EDIT_BOTTOM_HORIZONTAL_TYPE").editNegativeOnClickListener(new IBUDialogInterface.EditNegativeOnClickListener() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public void onClick() {
                            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1112, new Class[0]).isSupported) {
                                return;
                            }
                            // Cancel answers the JS callback with the false flag under
                            // "showDialogWithEdit".
                            CRNPluginManager.gotoCallback(callback, CRNPluginManager.buildSuccessMap("showDialogWithEdit"), false);
                        }
                    }).editPositiveOnClickListener(editPositiveOnClickListener);
                    // No JS callback is wired to the positive button in this method; entered text
                    // leaves through sendEvent instead.
                    showDialogOnMainThread(getCurrentActivity(), ibuDialogConfig);
                } catch (Throwable throwable) {
                    IbuExceptionHelper.boom(ExceptionData.createBuilder(GroupName.Public, "IBUCRNDialogPlugin").addException(throwable).get());
                }
            }
        });
    }

    /**
     * 文字竖排样式弹窗
     */
    public void showDialogWithTextVertical(final ReadableMap configDict, final Callback callback) {
        if (PatchProxy.proxy(new Object[]{configDict, callback}, this, changeQuickRedirect, false, 1084, new Class[]{ReadableMap.class, Callback.class}).isSupported) {
            return;
        }
        UiThreadUtil.runOnUiThread(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void run() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1105, new Class[0]).isSupported) {
                    return;
                }
                try {

                    IBUDialogConfig ibuDialogConfig = parseConfig(configDict.toString());
                    // The type is forced to the vertical text layout; the rest matches
                    // showDialogWithText.
                    ibuDialogConfig.type("TEXT_BOTTOM_VERTICAL_TYPE").textNegativeListener(new IBUDialogInterface.TextOnClickListener() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public void onClick() {
                            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1107, new Class[0]).isSupported) {
                                return;
                            }
                            // Negative button answers false under "showDialogWithTextVertical".
                            CRNPluginManager.gotoCallback(callback, CRNPluginManager.buildSuccessMap("showDialogWithTextVertical"), false);
                        }
                    }).textPositiveListener(new IBUDialogInterface.TextOnClickListener() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public void onClick() {
                            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1106, new Class[0]).isSupported) {
                                return;
                            }
                            // Positive button answers true under "showDialogWithTextVertical".
                            CRNPluginManager.gotoCallback(callback, CRNPluginManager.buildSuccessMap("showDialogWithTextVertical"), true);
                        }
                    });
                    showDialogOnMainThread(getCurrentActivity(), ibuDialogConfig);
                } catch (Throwable throwable) {
                    IbuExceptionHelper.boom(ExceptionData.createBuilder(GroupName.Public, "IBUCRNDialogPlugin").addException(throwable).get());
                }
            }
        });
    }

    /**
     * Positive listener for the edit dialog. It turns confirmed text into a DialogConfirmEvent and
     * waits for a response on the "CRNDialogPlugin"/"showDialogWithEdit" channel. A response
     * carrying a null errorMsg ends the exchange by unregistering; a string errorMsg is passed
     * back through responseCallback.
     */
    public static class CustomCRNEditEventListener extends CRNDialogEditPositiveOnClickListener {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Set only through setCallback. Until then it stays null, and responses are still parsed
         * and can still trigger unregistration.
         */
        private CRNDialogEditPositiveOnClickListener.Callback responseCallback;

        /**
         * Registration happens per instance at construction, so each edit dialog registers the
         * same fixed channel names again.
         */
        public CustomCRNEditEventListener() {
            registerCRNEvent();
        }

        @Override
        public String onClick(String selectStr) {
            // Returns an empty string whatever selectStr holds.
            return "";
        }

        /**
         * 将输入的文字通过 DialogConfirmEvent 事件发送出去
         */
        @Override
        public void sendEvent(String text) {
            if (PatchProxy.proxy(new Object[]{text}, this, changeQuickRedirect, false, 1120, new Class[]{String.class}).isSupported) {
                return;
            }
            // The event body has a single "text" key holding the entered string, which may itself
            // be null.
            JSONObject body = new JSONObject();
            try {
                body.put("text", text);
                CtripEventCenter.getInstance().sendMessage("DialogConfirmEvent", body);
            } catch (JSONException e) {
                // A JSONException here is only printed, and no event is sent in that case.
                e.printStackTrace();
            }
        }


        private void registerCRNEvent() {
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1121, new Class[0]).isSupported) {
                return;
            }

            // The handler is keyed by the fixed pair "CRNDialogPlugin" and "showDialogWithEdit",
            // which is also the pair unregisterCRNEvent removes.
            CtripEventCenter.getInstance().register("CRNDialogPlugin", "showDialogWithEdit", new CtripEventCenter.OnInvokeResponseCallback() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void invokeResponseCallback(String s, final JSONObject jsonObject) {
                    if (PatchProxy.proxy(new Object[]{s, jsonObject}, this, changeQuickRedirect, false, 1123, new Class[]{String.class, JSONObject.class}).isSupported) {
                        return;
                    }

                    // Response handling is passed to ThreadUtils.post instead of running in the
                    // event-center callback itself.
                    ThreadUtils.post(new Runnable() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public void run() {
                            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1124, new Class[0]).isSupported) {
                                return;
                            }

                            try {
                                // errorMsg 为 null 时关闭弹窗并注销事件，否则作为错误提示回传
                                String msg = null;
                                // JSONObject.get throws JSONException when "errorMsg" is absent;
                                // that case reaches the catch below, so neither the callback nor
                                // unregistration runs.
                                Object errorObj = jsonObject.get("errorMsg");

                                // A JSON null value compares equal to JSONObject.NULL; this is the
                                // success case, and msg stays null.
                                if (errorObj.equals(JSONObject.NULL)) {
                                    msg = null;
                                } else if (errorObj instanceof String) {
                                    // A string errorMsg is treated as an error message to show,
                                    // and the registration is kept for a later response.
                                    msg = (String) errorObj;
                                } else {
                                    // Any other value type, such as a number or nested object, is
                                    // ignored entirely, with no callback and no unregistration.
                                    return;
                                }

                                // The callback receives null on success or the error text on
                                // failure. Example: {"errorMsg":"Too short"} passes "Too short";
                                // {"errorMsg":null} passes null.
                                if (responseCallback != null) {
                                    responseCallback.callback(msg);
                                }

                                // Unregistration follows only after a null message, so an error
                                // response leaves the handler active for the next confirm.
                                if (msg == null) {
                                    unregisterCRNEvent();
                                }

                            } catch (JSONException e) {
                                // Missing keys and other JSON errors are only printed.
                                e.printStackTrace();
                            }
                        }
                    });

                }
            });

        }

        @Override
        public void unregisterCRNEvent() {
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1122, new Class[0]).isSupported) {
                return;
            }
            // Removes the handler for the fixed channel pair. After this, later responses on that
            // pair no longer reach this instance.
            CtripEventCenter.getInstance().unregister("CRNDialogPlugin", "showDialogWithEdit");
        }

        @Override
        public void setCallback(CRNDialogEditPositiveOnClickListener.Callback callback) {
            // Replaces any earlier callback; only the latest one receives responses.
            this.responseCallback = callback;
        }

    }
}
