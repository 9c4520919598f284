/*
 * Bridges React Native JS calls to native dialogs. Each CRNPluginMethod entry point turns the JS
 * argument map into an IBUDialogConfig through parseConfig. It then sets a dialog type string and
 * button listeners that report clicks back through the JS Callback, and hands the finished config
 * to showDialogOnMainThread, which posts the actual display. The JS callback fires only later,
 * when a button is clicked. Errors raised while building the config go to IbuExceptionHelper
 * rather than to JS. Every method first consults PatchProxy and skips its own body when the proxy
 * reports the call as supported.
 */
package com.ctrip.ibu.crnplugin;

import android.app.Activity;
import android.content.Context;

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
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableNativeArray;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import ctrip.android.reactnative.manager.CRNPluginManager;
import ctrip.android.reactnative.plugins.CRNPlugin;
import ctrip.android.reactnative.plugins.CRNPluginMethod;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds no per-dialog state. Each call builds its own config and listener closures over the
 * function name and callback, so dialogs from separate calls do not share anything in this class.
 */
public class IBUCRNDialogPlugin implements CRNPlugin {
    /**
     * Static hook handed to every PatchProxy.proxy guard in this class; each anonymous listener
     * and runnable below declares its own field of the same name, which shadows this one inside
     * it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Returns the fixed plugin name required by the CRNPlugin contract.
     */
    @Override
    public String getPluginName() {
        return "IBUDialog";
    }

    /**
     * Turns the string form of the JS map into a config. The string is parsed into a JSONObject
     * and re-serialized before JsonUtil maps it onto IBUDialogConfig, so malformed text fails here
     * with a JSONException instead of reaching JsonUtil.
     */
    private IBUDialogConfig parseConfig(String json) throws JSONException {
        // When the proxy reports the call as supported, its result is cast to IBUDialogConfig and
        // returned in place of parsing; a result of another type would throw ClassCastException
        // into the caller's catch block.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{json}, this, changeQuickRedirect, false, 227, new Class[]{String.class});
        if (proxyResult.isSupported) {
            return (IBUDialogConfig) proxyResult.result;
        }
        // Throws JSONException if the text is not a JSON object. Every caller catches it as a
        // Throwable, reports it, and never shows a dialog or invokes the callback.
        JSONObject jsonObject = new JSONObject(json);
        return JsonUtil.fromJson(jsonObject.toString(), IBUDialogConfig.class);
    }

    /**
     * Defers display to the executor returned by Execs.main(), so the entry points can return at
     * once. The Context and config are captured as finals and used when the runnable runs.
     */
    private void showDialogOnMainThread(final Context activity, final IBUDialogConfig ibuDialogConfig) {
        if (PatchProxy.proxy(new Object[]{activity, ibuDialogConfig}, this, changeQuickRedirect, false, 228, new Class[]{Context.class, IBUDialogConfig.class}).isSupported) {
            return;
        }
        // Posting the display means an exception thrown while showing the dialog happens inside
        // run(), outside the caller's try block, and is not reported by that catch.
        Execs.main().execute(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void run() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 234, new Class[0]).isSupported) {
                    return;
                }
                // The config already carries its type and listeners; this call only displays it
                // with the given Context.
                IBUDialogHelper.showIBUDialogwithConfig(activity, ibuDialogConfig);
            }
        });
    }

    /**
     * Plain two-button text dialog. The negative button answers the callback with false and the
     * positive button with true, each alongside a success map built from the function name.
     */
    @CRNPluginMethod(value = "showDialogWithText")
    public void showDialogWithText(Activity activity, final String function, ReadableMap jsonObject,
            final Callback callback) {
        if (PatchProxy.proxy(new Object[]{activity, function, jsonObject, callback}, this, changeQuickRedirect, false, 220, new Class[]{Activity.class, String.class, ReadableMap.class, Callback.class}).isSupported) {
            return;
        }
        try {
            // Everything from parsing to posting sits inside one try, so a failure at any step
            // leaves JS without a callback and produces only a report.
            IBUDialogConfig config = parseConfig(jsonObject.toString());
            // The type string chooses the layout; the chained setters mutate and return the same
            // config, so the listeners are attached before it is posted.
            config.type("TEXT_BOTTOM_HORIZONTAL_TYPE").textNegativeListener(new IBUDialogInterface.TextOnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onClick() {
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 235, new Class[0]).isSupported) {
                        return;
                    }

                    // The boolean false marks the negative button, and the success map is built
                    // from the same function name the caller passed in.
                    CRNPluginManager.gotoCallback(callback, CRNPluginManager.buildSuccessMap(function), false);
                }
            }).textPositiveListener(new IBUDialogInterface.TextOnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onClick() {
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 229, new Class[0]).isSupported) {
                        return;
                    }

                    // The same success map as the negative path, with true marking the positive
                    // button.
                    CRNPluginManager.gotoCallback(callback, CRNPluginManager.buildSuccessMap(function), true);
                }
            });
            // This runs only after the type and both listeners are set, because the runnable reads
            // the config as it is when the main thread gets to it.
            showDialogOnMainThread(activity, config);
        } catch (Throwable throwable) {
            // Catches Throwable, including Errors, and reports it under GroupName.Public with this
            // class name as the tag; nothing is rethrown.
            IbuExceptionHelper.boom(ExceptionData.createBuilder(GroupName.Public, "IBUCRNDialogPlugin").addException(throwable).get());
        }
    }

    /**
     * Same flow and callback values as showDialogWithText, differing only in the scrolling
     * horizontal type string.
     */
    @CRNPluginMethod(value = "showScrollDialogWithText")
    public void showScrollDialogWithText(Activity activity, final String function, ReadableMap jsonObject,
            final Callback callback) {
        if (PatchProxy.proxy(new Object[]{activity, function, jsonObject, callback}, this, changeQuickRedirect, false, 221, new Class[]{Activity.class, String.class, ReadableMap.class, Callback.class}).isSupported) {
            return;
        }
        try {
            IBUDialogConfig config = parseConfig(jsonObject.toString());
            config.type("TEXT_BOTTOM_HORIZONTAL_TYPE_SCROLL").textNegativeListener(new IBUDialogInterface.TextOnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onClick() {
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 237, new Class[0]).isSupported) {
                        return;
                    }

                    CRNPluginManager.gotoCallback(callback, CRNPluginManager.buildSuccessMap(function), false);
                }
            }).textPositiveListener(new IBUDialogInterface.TextOnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onClick() {
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 236, new Class[0]).isSupported) {
                        return;
                    }

                    CRNPluginManager.gotoCallback(callback, CRNPluginManager.buildSuccessMap(function), true);
                }
            });
            showDialogOnMainThread(activity, config);
        } catch (Throwable throwable) {
            IbuExceptionHelper.boom(ExceptionData.createBuilder(GroupName.Public, "IBUCRNDialogPlugin").addException(throwable).get());
        }
    }

    /**
     * Single-choice list dialog. Cancel reports false, and confirm reports true plus one selected
     * index.
     */
    @CRNPluginMethod(value = "showDialogWithSingleChoice")
    public void showDialogWithSingleChoice(Activity activity, final String function, ReadableMap jsonObject,
            final Callback callback) {
        if (PatchProxy.proxy(new Object[]{activity, function, jsonObject, callback}, this, changeQuickRedirect, false, 225, new Class[]{Activity.class, String.class, ReadableMap.class, Callback.class}).isSupported) {
            return;
        }
        try {
            IBUDialogConfig config = parseConfig(jsonObject.toString());
            config.type("SELECT_SINGLECHOICE").selectNegativeOnClickListener(new IBUDialogInterface.SelectNegativeOnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onClick() {
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 231, new Class[0]).isSupported) {
                        return;
                    }

                    CRNPluginManager.gotoCallback(callback, CRNPluginManager.buildSuccessMap(function), false);
                }
            }).selectPositiveOnClickListener(new IBUDialogInterface.SelectPositiveOnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onClick(ArrayList<IBUDialogSelectConfig> ibuDialogSelectConfigs) {
                    if (PatchProxy.proxy(new Object[]{ibuDialogSelectConfigs}, this, changeQuickRedirect, false, 230, new Class[]{ArrayList.class}).isSupported) {
                        return;
                    }

                    // Starts at 0, so a null list, an empty list, or no selected item all report
                    // index 0, the same value as a real selection of the first item.
                    int selectedItem = 0;
                    if (ibuDialogSelectConfigs != null) {
                        // Scans every entry without breaking early, so the last selected entry
                        // wins; for flags [false, true, true] the loop ends with selectedItem = 2.
                        for (int i = 0; i < ibuDialogSelectConfigs.size(); ++i) {
                            if (ibuDialogSelectConfigs.get(i).isSelected) {
                                selectedItem = i;
                            }
                        }
                    }
                    // The four-argument gotoCallback overload adds the chosen index after the
                    // positive flag.
                    CRNPluginManager.gotoCallback(callback, CRNPluginManager.buildSuccessMap(function), true, selectedItem);
                }
            });
            showDialogOnMainThread(activity, config);
        } catch (Throwable throwable) {
            IbuExceptionHelper.boom(ExceptionData.createBuilder(GroupName.Public, "IBUCRNDialogPlugin").addException(throwable).get());
        }
    }

    /**
     * Multi-choice list dialog. Cancel reports false, and confirm reports true plus an array of
     * every selected index.
     */
    @CRNPluginMethod(value = "showDialogWithMutilChoice")
    public void showDialogWithMutilChoice(Activity activity, final String function, ReadableMap jsonObject,
            final Callback callback) {
        if (PatchProxy.proxy(new Object[]{activity, function, jsonObject, callback}, this, changeQuickRedirect, false, 226, new Class[]{Activity.class, String.class, ReadableMap.class, Callback.class}).isSupported) {
            return;
        }
        try {
            IBUDialogConfig config = parseConfig(jsonObject.toString());
            config.type("SELECT_MULTICHOICE").selectNegativeOnClickListener(new IBUDialogInterface.SelectNegativeOnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onClick() {
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 233, new Class[0]).isSupported) {
                        return;
                    }

                    CRNPluginManager.gotoCallback(callback, CRNPluginManager.buildSuccessMap(function), false);
                }
            }).selectPositiveOnClickListener(new IBUDialogInterface.SelectPositiveOnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onClick(ArrayList<IBUDialogSelectConfig> ibuDialogSelectConfigs) {
                    if (PatchProxy.proxy(new Object[]{ibuDialogSelectConfigs}, this, changeQuickRedirect, false, 232, new Class[]{ArrayList.class}).isSupported) {
                        return;
                    }

                    // A fresh native array is built on each confirm click, so a second click does
                    // not append to an earlier result.
                    WritableNativeArray selectedList = new WritableNativeArray();
                    if (ibuDialogSelectConfigs != null) {
                        // Indices are pushed in list order; for flags [true, false, true] the
                        // array is [0, 2], and a null or unselected list yields an empty array.
                        for (int i = 0; i < ibuDialogSelectConfigs.size(); ++i) {
                            if (ibuDialogSelectConfigs.get(i).isSelected) {
                                selectedList.pushInt(i);
                            }
                        }
                    }
                    // Passes the JS array instead of a single int, so JS receives zero or more
                    // indices here, whereas showDialogWithSingleChoice always sends exactly one.
                    CRNPluginManager.gotoCallback(callback, CRNPluginManager.buildSuccessMap(function), true, selectedList);
                }
            });
            showDialogOnMainThread(activity, config);
        } catch (Throwable throwable) {
            IbuExceptionHelper.boom(ExceptionData.createBuilder(GroupName.Public, "IBUCRNDialogPlugin").addException(throwable).get());
        }
    }

    /**
     * Edit dialog with a text input. Only the negative button is wired to this call's callback and
     * function name here.
     */
    @CRNPluginMethod(value = "showDialogWithEdit")
    public void showDialogWithEdit(Activity activity, final String function, ReadableMap jsonObject,
            final Callback callback) {
        if (PatchProxy.proxy(new Object[]{activity, function, jsonObject, callback}, this, changeQuickRedirect, false, 224, new Class[]{Activity.class, String.class, ReadableMap.class, Callback.class}).isSupported) {
            return;
        }
        try {
            IBUDialogConfig config = parseConfig(jsonObject.toString());
            // The positive listener is a separately defined class built with no arguments and
            // never given the callback or function, so whatever a positive click reports is
            // decided inside that class.
            final CRNDialogEditPositiveOnClickListener editPositiveOnClickListenerForCodeGen = new CRNDialogEditPositiveOnClickListener();
            config.type("EDIT_BOTTOM_HORIZONTAL_TYPE")
                    .editNegativeOnClickListener(new IBUDialogInterface.EditNegativeOnClickListener() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public void onClick() {
                            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 242, new Class[0]).isSupported) {
                                return;
                            }

                            // Cancel answers with false and the success map, the same as the other
                            // dialog kinds.
                            CRNPluginManager.gotoCallback(callback, CRNPluginManager.buildSuccessMap(function), false);
                        }
                    }).editPositiveOnClickListener(editPositiveOnClickListenerForCodeGen);
            showDialogOnMainThread(activity, config);
        } catch (Throwable throwable) {
            IbuExceptionHelper.boom(ExceptionData.createBuilder(GroupName.Public, "IBUCRNDialogPlugin").addException(throwable).get());
        }
    }

    /**
     * Vertical-button variant of showDialogWithText with identical callback values; only the type
     * string differs.
     */
    @CRNPluginMethod(value = "showDialogWithTextVertical")
    public void showDialogWithTextVertical(Activity activity, final String function, ReadableMap jsonObject,
            final Callback callback) {
        if (PatchProxy.proxy(new Object[]{activity, function, jsonObject, callback}, this, changeQuickRedirect, false, 222, new Class[]{Activity.class, String.class, ReadableMap.class, Callback.class}).isSupported) {
            return;
        }
        try {
            IBUDialogConfig config = parseConfig(jsonObject.toString());
            config.type("TEXT_BOTTOM_VERTICAL_TYPE").textNegativeListener(new IBUDialogInterface.TextOnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onClick() {
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 239, new Class[0]).isSupported) {
                        return;
                    }

                    CRNPluginManager.gotoCallback(callback, CRNPluginManager.buildSuccessMap(function), false);
                }
            }).textPositiveListener(new IBUDialogInterface.TextOnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onClick() {
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 238, new Class[0]).isSupported) {
                        return;
                    }

                    CRNPluginManager.gotoCallback(callback, CRNPluginManager.buildSuccessMap(function), true);
                }
            });
            showDialogOnMainThread(activity, config);
        } catch (Throwable throwable) {
            IbuExceptionHelper.boom(ExceptionData.createBuilder(GroupName.Public, "IBUCRNDialogPlugin").addException(throwable).get());
        }
    }

    /**
     * Scrolling vertical variant with the same false/true callback pattern and the same error
     * reporting as the other text dialogs.
     */
    @CRNPluginMethod(value = "showScrollDialogWithTextVertical")
    public void showScrollDialogWithTextVertical(Activity activity, final String function, ReadableMap jsonObject,
            final Callback callback) {
        if (PatchProxy.proxy(new Object[]{activity, function, jsonObject, callback}, this, changeQuickRedirect, false, 223, new Class[]{Activity.class, String.class, ReadableMap.class, Callback.class}).isSupported) {
            return;
        }
        try {
            IBUDialogConfig config = parseConfig(jsonObject.toString());
            config.type("TEXT_BOTTOM_VERTICAL_TYPE_SCROLL").textNegativeListener(new IBUDialogInterface.TextOnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onClick() {
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 241, new Class[0]).isSupported) {
                        return;
                    }

                    CRNPluginManager.gotoCallback(callback, CRNPluginManager.buildSuccessMap(function), false);
                }
            }).textPositiveListener(new IBUDialogInterface.TextOnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onClick() {
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 240, new Class[0]).isSupported) {
                        return;
                    }

                    CRNPluginManager.gotoCallback(callback, CRNPluginManager.buildSuccessMap(function), true);
                }
            });
            showDialogOnMainThread(activity, config);
        } catch (Throwable throwable) {
            IbuExceptionHelper.boom(ExceptionData.createBuilder(GroupName.Public, "IBUCRNDialogPlugin").addException(throwable).get());
        }
    }
}
