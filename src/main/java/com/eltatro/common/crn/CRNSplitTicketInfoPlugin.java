/*
 * Exposes native train-booking features to CRN (React Native) pages under the plugin name
 * "SplitTicketInfo". It reads and writes session-cache entries through TrainSessionCacheManager,
 * opens the live tracker, ticket-restrictions and split FAQ screens, posts a toggle event on
 * EventBus and shows two confirmation dialogs about return tickets. Every method first asks
 * ASMUtils for a handler under one shared identifier string and the method's own slot number; when
 * a handler is returned, the arguments are passed to it and the method's own body is skipped.
 * Replies go back to JavaScript through CRNPluginManager.gotoCallback, with a success map built
 * from the method name followed by a payload.
 */
package com.eltatro.common.crn;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableNativeMap;
import com.google.gson.Gson;
import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.common.crn.Base.TrainSessionCacheManager;
import com.eltatro.shark.utils.TPI18nUtil;
import com.eltatro.train.R;
import com.eltatro.train.common.PalConfig;
import com.eltatro.train.event.EventCommonMessage;
import com.eltatro.train.help.ActivityPalHelper;
import com.eltatro.train.material.basedialog.TPDialogConfig;
import com.eltatro.train.material.basedialog.TPDialogHelper;
import com.eltatro.train.material.basedialog.TPDialogInterface;
import com.eltatro.train.model.local.LocalTicketRestrictionModel;
import com.eltatro.train.model.local.TPLocalLiveTrackerParamModel;
import com.eltatro.train.utils.ServiceInfoUtil;
import com.eltatro.train_v2.router.RouterHelper;

import ctrip.android.reactnative.manager.CRNPluginManager;
import ctrip.android.reactnative.plugins.CRNPlugin;
import ctrip.android.reactnative.plugins.CRNPluginMethod;

import org.greenrobot.eventbus.EventBus;

public class CRNSplitTicketInfoPlugin implements CRNPlugin {
    /**
     * Wraps one string under the given key in a new bridge map, so ("TPListPageKey", "{...}")
     * becomes {TPListPageKey: "{...}"}. The cache methods pass this map as the payload argument of
     * gotoCallback.
     */
    @NonNull
    private WritableNativeMap convertToWritableNativeMap(String key, String content) {
        // Uses slot 2 of the shared identifier. A non-null handler builds the map instead, and its
        // untyped result is cast back to WritableNativeMap.
        if (ASMUtils.getInterface("733c1d614a9628389f51e001ff980ada", 2) != null) {
            return (WritableNativeMap) ASMUtils.getInterface("733c1d614a9628389f51e001ff980ada", 2).accessFunc(2, new Object[]{key, content}, this);
        }
        WritableNativeMap writableMap = new WritableNativeMap();
        writableMap.putString(key, content);
        return writableMap;
    }


    /**
     * Reads the session-cache entry named by param.TPListPageKey and replies with it as a string
     * under that same key. param.remove arrives as a number, and only a value that truncates to 1
     * asks the cache manager to drop the entry as it is read: 1.0 and 1.7 both give intValue 1 and
     * remove it, while 0 or 2 keep it.
     */
    @CRNPluginMethod("getListPageCache")
    public void getListPageCache(Activity activity, String method_name, ReadableMap param, Callback callback) {
        if (ASMUtils.getInterface("733c1d614a9628389f51e001ff980ada", 3) != null) {
            ASMUtils.getInterface("733c1d614a9628389f51e001ff980ada", 3).accessFunc(3, new Object[]{activity, method_name, param, callback}, this);
            return;
        }
        // With a null param map nothing is looked up, and the callback is never invoked.
        if (param != null) {
            String tpListPageKey = CRNPluginManager.checkValidString(param, "TPListPageKey");
            Double aDouble = CRNPluginManager.checkValidDouble(param, "remove");
            boolean remove = aDouble.intValue() == 1;
            // toString() turns whatever getSessionCache returns into the text sent to JavaScript.
            String sessionCache = TrainSessionCacheManager.getInstance().getSessionCache(tpListPageKey, remove).toString();
            CRNPluginManager.gotoCallback(callback, CRNPluginManager.buildSuccessMap(method_name), convertToWritableNativeMap("TPListPageKey", sessionCache));
        }
    }

    /**
     * Follows the same flow as getListPageCache, but it is keyed by TPBookPageKey, and the reply
     * map also uses TPBookPageKey as its only key.
     */
    @CRNPluginMethod("getBookPageCache")
    public void getBookPageCache(Activity activity, String method_name, ReadableMap param, Callback callback) {
        if (ASMUtils.getInterface("733c1d614a9628389f51e001ff980ada", 4) != null) {
            ASMUtils.getInterface("733c1d614a9628389f51e001ff980ada", 4).accessFunc(4, new Object[]{activity, method_name, param, callback}, this);
            return;
        }
        if (param != null) {
            String tpBookPageKey = CRNPluginManager.checkValidString(param, "TPBookPageKey");
            Double aDouble = CRNPluginManager.checkValidDouble(param, "remove");
            boolean remove = aDouble.intValue() == 1;
            String sessionCache = TrainSessionCacheManager.getInstance().getSessionCache(tpBookPageKey, remove).toString();
            CRNPluginManager.gotoCallback(callback, CRNPluginManager.buildSuccessMap(method_name), convertToWritableNativeMap("TPBookPageKey", sessionCache));
        }
    }

    /**
     * Stores param.data in the session cache under param.native_crn_url_key. The reply carries the
     * string that addSessionCache returns, placed under native_crn_url_key.
     */
    @CRNPluginMethod("addSessionCache")
    public void addSessionCache(Activity activity, String method_name, ReadableMap param, Callback callback) {
        if (ASMUtils.getInterface("733c1d614a9628389f51e001ff980ada", 5) != null) {
            ASMUtils.getInterface("733c1d614a9628389f51e001ff980ada", 5).accessFunc(5, new Object[]{activity, method_name, param, callback}, this);
            return;
        }
        if (param != null) {
            String key = CRNPluginManager.checkValidString(param, "native_crn_url_key");
            String data = CRNPluginManager.checkValidString(param, "data");
            String cacheResult = TrainSessionCacheManager.getInstance().addSessionCache(key, data);
            CRNPluginManager.gotoCallback(callback, CRNPluginManager.buildSuccessMap(method_name), convertToWritableNativeMap("native_crn_url_key", cacheResult));
        }
    }


    @CRNPluginMethod("goTrainSplitSummaryPage")
    public void goTrainSplitSummaryPage(Activity activity, String method_name, ReadableMap param, final Callback callback) {
        if (ASMUtils.getInterface("733c1d614a9628389f51e001ff980ada", 6) != null) {
            ASMUtils.getInterface("733c1d614a9628389f51e001ff980ada", 6).accessFunc(6, new Object[]{activity, method_name, param, callback}, this);
            return;
        }

    }


    /**
     * CRN触发打开实时追踪页面
     */

    @CRNPluginMethod("goTrainLiveTrackerPage")
    public void goTrainLiveTrackerPage(Activity activity, String method_name, ReadableMap param, final Callback callback) {
        if (ASMUtils.getInterface("733c1d614a9628389f51e001ff980ada", 7) != null) {
            ASMUtils.getInterface("733c1d614a9628389f51e001ff980ada", 7).accessFunc(7, new Object[]{activity, method_name, param, callback}, this);
            return;
        }
        if (param != null) {
            // TPLiveTrackerKey is expected to hold a JSON string. Gson maps its fields onto
            // TPLocalLiveTrackerParamModel, and the router receives only that model, not the
            // activity, and no callback is sent.
            String parmString = param.getString("TPLiveTrackerKey");
            TPLocalLiveTrackerParamModel object = new Gson().fromJson(parmString, TPLocalLiveTrackerParamModel.class);
            RouterHelper.gotoLiveTracker(object);
        }
    }

    /**
     * CRN触发打开票规页面
     */

    @CRNPluginMethod("goTicketRestrictionsPage")
    public void goTicketRestrictionsPage(Activity activity, String method_name, ReadableMap param, final Callback callback) {
        if (ASMUtils.getInterface("733c1d614a9628389f51e001ff980ada", 8) != null) {
            ASMUtils.getInterface("733c1d614a9628389f51e001ff980ada", 8).accessFunc(8, new Object[]{activity, method_name, param, callback}, this);
            return;
        }
        if (param != null) {
            String parmString = param.getString("TPValidityCodesKey");

            LocalTicketRestrictionModel localTramTicketRestrictionModel = new LocalTicketRestrictionModel();

            Gson gson = new Gson();

            //通过gson的fromJson方法，将json串转换成对应的javabean对象
            LocalTicketRestrictionModel object = gson.fromJson(param.getString("TPValidityCodesKey"), LocalTicketRestrictionModel.class);

            // Unlike the live tracker route, this one passes the calling activity along with the
            // model parsed from TPValidityCodesKey. Nothing is reported back through the callback.
            RouterHelper.gotoTicketRestrictions(activity, object);
        }
    }

    /**
     * CRN触发打开分单分次dialog
     */
    @CRNPluginMethod("showNotOnlyDayReturnTipDialog")
    public void showNotOnlyDayReturnTipDialog(Activity activity, String method_name, ReadableMap param, final Callback callback) {
        if (ASMUtils.getInterface("733c1d614a9628389f51e001ff980ada", 9) != null) {
            ASMUtils.getInterface("733c1d614a9628389f51e001ff980ada", 9).accessFunc(9, new Object[]{activity, method_name, param, callback}, this);
            return;
        }
        // Controlled trigger point
        ServiceInfoUtil.pushActionControl("CRNPlugin", "showNotOnlyDayReturnTipDialog", "true");

        // Builds an HTML-styled message from three localized pieces: the open-return hint, then
        // the same-day word wrapped in bold and coloured #F15B38, then the choose hint.
        String s1 = TPI18nUtil.getString(R.string.key_train_open_return_requires_hint) + " <b><font color='#F15B38'>" +
                TPI18nUtil.getString(R.string.key_train_same_full_caps) + "</font></b> " + TPI18nUtil.getString(R.string.key_train_choose_hint);
        // The dialog is set to be non-cancelable both by back and by outside taps. The JavaScript
        // callback is fired only from the two button listeners below, each of which also records
        // its choice through pushActionControl.
        TPDialogConfig config = new TPDialogConfig()
                .setCancelable(false)
                .setCanceledOnTouchOutside(false)
                .setType("TYPE_TEXT_BOTTOM_VERTICAL")
                .setTitle(TPI18nUtil.getString(R.string.key_train_check_your_ticket))
                .setMessage(s1)
                .setTextPositive(TPI18nUtil.getString(R.string.key_train_continue_booking_full_caps))
                .setTextNegative(TPI18nUtil.getString(R.string.key_train_split_1_month_return_full_caps))
                .setTextPositiveListener(new TPDialogInterface.TextOnClickListener() {
                    @Override
                    public void onClick() {
                        // Each anonymous listener checks its own identifier string at slot 1
                        // before running its body.
                        if (ASMUtils.getInterface("1e6d9cc26750e4d13837615b06d15fdb", 1) != null) {
                            ASMUtils.getInterface("1e6d9cc26750e4d13837615b06d15fdb", 1).accessFunc(1, new Object[0], this);
                            return;
                        }
                        // The positive button (continue booking) answers false to the page.
                        CRNPluginManager.gotoCallback(callback, CRNPluginManager.buildSuccessMap(method_name), false);
                        ServiceInfoUtil.pushActionControl("CRNPlugin", "showNotOnlyDayReturnTipDialog", "Continue booking");
                    }
                })
                .setTextNegativeListener(new TPDialogInterface.TextOnClickListener() {
                    @Override
                    public void onClick() {
                        if (ASMUtils.getInterface("40d68c9bc9fa3ad1170d2f5053716639", 1) != null) {
                            ASMUtils.getInterface("40d68c9bc9fa3ad1170d2f5053716639", 1).accessFunc(1, new Object[0], this);
                            return;
                        }
                        // The negative button answers true, and it is labelled for seeing other
                        // ticket options.
                        CRNPluginManager.gotoCallback(callback, CRNPluginManager.buildSuccessMap(method_name), true);
                        ServiceInfoUtil.pushActionControl("CRNPlugin", "showNotOnlyDayReturnTipDialog", "See other ticket options");
                    }
                });
        TPDialogHelper.showTPDialogWithConfig(activity, config);
    }


    /**
     * Shows the same non-cancelable two-button dialog with a plain, single-string message. The
     * positive button answers false and the negative (cancel) button answers true, the same
     * booleans as showNotOnlyDayReturnTipDialog.
     */
    @CRNPluginMethod("showOnlyDayReturnTipDialog")
    public void showOnlyDayReturnTipDialog(Activity activity, String method_name, ReadableMap param, final Callback callback) {
        if (ASMUtils.getInterface("733c1d614a9628389f51e001ff980ada", 10) != null) {
            ASMUtils.getInterface("733c1d614a9628389f51e001ff980ada", 10).accessFunc(10, new Object[]{activity, method_name, param, callback}, this);
            return;
        }
        // Controlled trigger point
        ServiceInfoUtil.pushActionControl("CRNPlugin", "showOnlyDayReturnTipDialog", "true");

        TPDialogConfig config = new TPDialogConfig()
                .setCancelable(false)
                .setCanceledOnTouchOutside(false)
                .setType("TYPE_TEXT_BOTTOM_VERTICAL")
                .setTitle(TPI18nUtil.getString(R.string.key_train_check_your_ticket))
                .setMessage(TPI18nUtil.getString(R.string.key_train_open_return_ticket_same_day_hint))
                .setTextPositive(TPI18nUtil.getString(R.string.key_train_continue_booking_full_caps))
                .setTextNegative(TPI18nUtil.getString(R.string.key_train_book_cancel_full_caps))
                .setTextPositiveListener(new TPDialogInterface.TextOnClickListener() {
                    @Override
                    public void onClick() {
                        if (ASMUtils.getInterface("ff0e9f6fb2c54cbad845f563107774fd", 1) != null) {
                            ASMUtils.getInterface("ff0e9f6fb2c54cbad845f563107774fd", 1).accessFunc(1, new Object[0], this);
                            return;
                        }
                        // Here the tracking label is pushed before the callback fires, whereas the
                        // negative listener pushes it after.
                        ServiceInfoUtil.pushActionControl("CRNPlugin", "showOnlyDayReturnTipDialog", "Continue booking");
                        CRNPluginManager.gotoCallback(callback, CRNPluginManager.buildSuccessMap(method_name), false);
                    }
                })
                .setTextNegativeListener(new TPDialogInterface.TextOnClickListener() {
                    @Override
                    public void onClick() {
                        if (ASMUtils.getInterface("35f97f3eb6143181dc9c8c5af76375f2", 1) != null) {
                            ASMUtils.getInterface("35f97f3eb6143181dc9c8c5af76375f2", 1).accessFunc(1, new Object[0], this);
                            return;
                        }
                        CRNPluginManager.gotoCallback(callback, CRNPluginManager.buildSuccessMap(method_name), true);
                        ServiceInfoUtil.pushActionControl("CRNPlugin", "showOnlyDayReturnTipDialog", "Cancel");
                    }
                });
        TPDialogHelper.showTPDialogWithConfig(activity, config);
    }

    @CRNPluginMethod("isOpenRestartSplit")
    public void isOpenRestartSplit(Activity activity, String method_name, ReadableMap param, final Callback callback) {
        if (ASMUtils.getInterface("733c1d614a9628389f51e001ff980ada", 11) != null) {
            ASMUtils.getInterface("733c1d614a9628389f51e001ff980ada", 11).accessFunc(11, new Object[]{activity, method_name, param, callback}, this);
            return;
        }
        if (param != null) {
            //当前是否处于已经选中状态
            String parmBoolean = param.getString("isOpenRestartSplit");
            // Boolean.parseBoolean returns true only for "true" in any letter case. A null value
            // or any other text counts as false, so the posted event then carries "true".
            boolean aBoolean = Boolean.parseBoolean(parmBoolean);
            // Posts the inverted state as a string, so an incoming "true" becomes the message
            // "false". The message goes to whichever EventBus subscriber handles
            // EventCommonMessage, and no callback is sent back.
            EventBus.getDefault().post(new EventCommonMessage("" + !aBoolean));
        }

    }


    @CRNPluginMethod("gotoSplitFAQPage")
    public void gotoSplitFAQPage(Activity activity, String method_name, ReadableMap param, final Callback callback) {
        if (ASMUtils.getInterface("733c1d614a9628389f51e001ff980ada", 12) != null) {
            ASMUtils.getInterface("733c1d614a9628389f51e001ff980ada", 12).accessFunc(12, new Object[]{activity, method_name, param, callback}, this);
            return;
        }
        // Opens the split-ticket FAQ address in the train web view with a localized title. Any
        // exception while opening is only printed, and the callback is not called in either case.
        try {
            ActivityPalHelper.showTrainWebViewActivity(activity, PalConfig.TRAIN_API_SPLIT_FAQS, TPI18nUtil.getString(R.string.key_train_need_to_knows), "entrain", 2);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public String getPluginName() {
        // Slot 1 may supply a different name; otherwise CRN pages address this plugin as
        // "SplitTicketInfo".
        if (ASMUtils.getInterface("733c1d614a9628389f51e001ff980ada", 1) != null) {
            return (String) ASMUtils.getInterface("733c1d614a9628389f51e001ff980ada", 1).accessFunc(1, new Object[0], this);
        }
        return "SplitTicketInfo";
    }
}
