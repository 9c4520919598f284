/*
 * Starts a VoIP call through an asynchronous component call, but only after the user is logged in
 * and, when the network check fails, has confirmed a cost-tip dialog. Both openVoIP entry points
 * apply the same order of checks: login, then network, then a click trace, then the call. The
 * shorter entry point hands raw values to one call action. The longer one packs order and trace
 * data into a JSON parameter for a different action. VoipConfig holds static flags that are filled
 * in the background from a remote config category, and a separate helper checks the audio and SIP
 * permissions.
 */
package com.ctrip.ibu.framework.baseview.widget.call;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ctrip.ibu.framework.cmpc.CMPC;
import com.ctrip.ibu.framework.common.helpers.AccountManager;
import com.ctrip.ibu.framework.common.helpers.account.AccountRouter;
import com.ctrip.ibu.framework.common.helpers.account.LoginBundle;
import com.ctrip.ibu.framework.common.helpers.account.Source;
import com.ctrip.ibu.framework.common.trace.ubt.UbtUtil;
import com.ctrip.ibu.framework.common.view.widget.Dialog.CTMessageDialog;
import com.ctrip.ibu.framework.router.IRouterCallBack;
import com.ctrip.ibu.utility.CTLog;
import com.ctrip.ibu.utility.JsonUtil;
import com.eltatro.train.R;

import ctrip.android.service.mobileconfig.CtripMobileConfigManager;
import ctrip.foundation.util.NetworkStateUtil;

import java.util.HashMap;
import java.util.Map;

public class VoipHelper {

    /**
     * Short page codes that traceVoIPEvent writes into the trace in place of the longer page names
     * callers pass in.
     */
    private  static final String PAGE_FLIGHT_ORDER_DETAIL = "fod";
    private  static final String PAGE_FLIGHT_ORDER_COMPLETE = "foc";
    private  static final String PAGE_HOTEL_ORDER_DETAIL = "hod";
    private  static final String PAGE_HOTEL_ORDER_COMPLETE = "hoc";
    private  static final String PAGE_TRAIN_ORDER_DETAIL = "tod";
    private  static final String PAGE_TRAIN_ORDER_COMPLETE = "toc";
    private  static final String PAGE_CONTACT_US ="cu";
    /**
     * The full set that isAllVoipPermissionGranted requires; one missing grant makes the whole
     * check fail.
     */
    private static String[] permissions = new String[]{
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.USE_SIP
    };

    /**
     * When logged out, the login route opens and this method returns at once; the call is only
     * attempted from the router callback.
     */
    public static void openVoIP(final Activity activity, final String voIPNumber, final String channelNumber, final String tip, final String pageName) {
        if (!AccountManager.get().isLogin()) {
            AccountRouter.toLogin(activity,
                    new LoginBundle.Builder().isReturnOrigin(false).source(Source.VOIP).build(),
                    new IRouterCallBack() {
                        @Override
                        public void onResult(String s, String s1, Bundle bundle) {
                            // Login is checked again because the callback can fire while the user
                            // is still logged out, and in that case no trace or call happens.
                            if (!AccountManager.get().isLogin()) {
                                return;
                            }
                            if (!isNetworkOk()){
                                // Only the positive button traces and calls; the negative button
                                // does nothing, so cancelling leaves no trace event.
                                showCostTipDialog(activity, new CTMessageDialog.OnMessageDialogListener() {
                                    @Override
                                    public boolean onClickPositive(CTMessageDialog dialog) {
                                        traceVoIPEvent(pageName, voIPNumber, channelNumber);

                                        call(activity, voIPNumber, channelNumber, tip);
                                        return false;
                                    }

                                    @Override
                                    public boolean onClickNegative(CTMessageDialog dialog) {
                                        return false;
                                    }
                                });
                                return;
                            }
                            traceVoIPEvent(pageName, voIPNumber, channelNumber);

                            call(activity, voIPNumber, channelNumber, tip);
                        }
                    });
            // Without this return, the call would run before login had finished.
            return;
        }

        if (!isNetworkOk()) {
            showCostTipDialog(activity, new CTMessageDialog.OnMessageDialogListener() {
                @Override
                public boolean onClickPositive(CTMessageDialog dialog) {
                    traceVoIPEvent(pageName, voIPNumber, channelNumber);

                    call(activity, voIPNumber, channelNumber, tip);
                    return false;
                }

                @Override
                public boolean onClickNegative(CTMessageDialog dialog) {
                    return false;
                }
            });
            return;
        }
        // The trace is recorded before the call is dispatched, so a click is logged whatever the
        // call component later does.
        traceVoIPEvent(pageName, voIPNumber, channelNumber);

        call(activity, voIPNumber, channelNumber, tip);
    }

    /**
     * Maps known page names to short codes, for example "train_order_detail_page" becomes "tod".
     * Any other name, including null, passes through unchanged because equals is called on the
     * literal.
     */
    private static void traceVoIPEvent(String pageName, String voIPNumber, String channelNumber)
    {
        if ("contact_us_page".equals(pageName)){
                pageName = PAGE_CONTACT_US;
        } else if ("flight_order_complete_page".equals(pageName)) {
            pageName = PAGE_FLIGHT_ORDER_COMPLETE;
        } else if ("flight_order_detail_page".equals(pageName)) {
            pageName = PAGE_FLIGHT_ORDER_DETAIL;
        } else if ("hotel_order_complete_page".equals(pageName)) {
            pageName = PAGE_HOTEL_ORDER_COMPLETE;
        } else if ("hotel_order_detail_page".equals(pageName)) {
            pageName = PAGE_HOTEL_ORDER_DETAIL;
        } else if ("train_order_complete_page".equals(pageName)) {
            pageName = PAGE_TRAIN_ORDER_COMPLETE;
        } else if ("train_order_detail_page".equals(pageName)) {
            pageName = PAGE_TRAIN_ORDER_DETAIL;
        }

        Map<String,String> map = new HashMap<>();
        map.put("page", pageName);
        // A null or empty number is stored as "", so these two trace keys never hold null.
        map.put("v_num", TextUtils.isEmpty(voIPNumber)? "": voIPNumber);
        map.put("v_chn", TextUtils.isEmpty(channelNumber)? "": channelNumber);
        UbtUtil.trace("voip_click", (Object) map);

    }

    /**
     * Has the same login, network and trace gating as the five-argument overload, but forwards
     * _orderId and traceData to the six-argument call.
     */
    public static void openVoIP(final Activity activity, final String voIPNumber, final String channelNumber, final String tip, final String _orderId, final String pageName, final Map<String, String> traceData) {
        if (!AccountManager.get().isLogin()) {
            AccountRouter.toLogin(activity,
                    new LoginBundle.Builder().isReturnOrigin(false).source(Source.VOIP).build(),
                    new IRouterCallBack() {
                        @Override
                        public void onResult(String s, String s1, Bundle bundle) {
                            if (!AccountManager.get().isLogin()) {
                                return;
                            }
                            if (!isNetworkOk()){
                                showCostTipDialog(activity, new CTMessageDialog.OnMessageDialogListener() {
                                    @Override
                                    public boolean onClickPositive(CTMessageDialog dialog) {
                                        traceVoIPEvent(pageName, voIPNumber, channelNumber);
                                        call(activity, voIPNumber, channelNumber, tip, _orderId, traceData);
                                        return false;
                                    }

                                    @Override
                                    public boolean onClickNegative(CTMessageDialog dialog) {
                                        return false;
                                    }
                                });
                                return;
                            }
                            traceVoIPEvent(pageName, voIPNumber, channelNumber);
                            call(activity, voIPNumber, channelNumber, tip, _orderId, traceData);
                        }
                    });
            return;
        }

        if (!isNetworkOk()) {
            showCostTipDialog(activity, new CTMessageDialog.OnMessageDialogListener() {
                @Override
                public boolean onClickPositive(CTMessageDialog dialog) {
                    traceVoIPEvent(pageName, voIPNumber, channelNumber);

                    call(activity, voIPNumber, channelNumber, tip, _orderId, traceData);
                    return false;
                }

                @Override
                public boolean onClickNegative(CTMessageDialog dialog) {
                    return false;
                }
            });
            return;
        }
        traceVoIPEvent(pageName, voIPNumber, channelNumber);

        call(activity, voIPNumber, channelNumber, tip, _orderId, traceData);
    }

    /**
     * These public static fields keep their defaults until parseVoIPConfigAsync has written values
     * from the config content. Those writes happen on a background thread.
     */
    public static class VoipConfig {
        public static boolean isVoIPOpen = true;
        public static int codecID = 1;
        public static boolean isDtmfOpen = false;
        private final static String CONFIG_VoIP = "VoIPConfig";

        /**
         * Returns immediately; the parse runs on the shared thread-pool executor with no
         * completion callback.
         */
        public static void parseVoIPConfigAsync() {
            new AsyncTask<Void, Void, Void>() {
                @Override
                protected Void doInBackground(Void... voids) {
                    CtripMobileConfigManager.CtripMobileConfigModel configModel = CtripMobileConfigManager.getMobileConfigModelByCategory(CONFIG_VoIP);
                    // A missing category or empty content leaves every field at its current value.
                    if (configModel == null || TextUtils.isEmpty(configModel.configContent)) {
                        return null;
                    }
                    try {
                        JSONObject jsonData = JSON.parseObject(configModel.configContent);
                        // Each key updates its field only when present. For example, content
                        // {"codecID":3} sets codecID to 3 and leaves both flags as they were.
                        // Fields are assigned in order, so if a later read throws, the earlier
                        // assignments stay.
                        if (jsonData.containsKey("isVoIPOpen")) {
                            isVoIPOpen = jsonData.getBoolean("isVoIPOpen");
                        }
                        if (jsonData.containsKey("codecID")) {
                            codecID = jsonData.getIntValue("codecID");
                        }
                        if (jsonData.containsKey("isDtmfOpen")) {
                            isDtmfOpen = jsonData.getBoolean("isDtmfOpen");
                        }
                    } catch (Exception e) {
                        // Any parse or read failure is only logged, and the fields written so far
                        // keep their values.
                        CTLog.e("voip", e.getMessage());
                    }
                    return null;
                }
            }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }
    }

    /**
     * Builds a JSON string, voipParam, holding the destination, the channel and extData, which is
     * itself a JSON string of sessionId and orderId. When traceData is present, it also holds the
     * whole of traceData as traceContent, plus its pageId. For example, traceData {pageId:"p1",
     * sessionId:"s9"} with orderId "42" gives extData {"sessionId":"s9","orderId":"42"}. With null
     * traceData, extData carries only orderId.
     */
    private static void call(Activity activity, String voIPNumber, String channelNumber, String tip, String _orderId, Map<String, String> traceData) {
        Map<String, Object> map = new HashMap<>();
        Map<String, String> extensionMap = new HashMap<>();
        map.put("destinationType", "toTripService");
        map.put("destinationNumber", voIPNumber);
        map.put("channelNumber", channelNumber);
        if (traceData != null) {
            map.put("traceContent", JsonUtil.toJson(traceData));
            map.put("pageId", traceData.get("pageId"));
            extensionMap.put("sessionId", traceData.get("sessionId"));
            CTLog.i("sessionId:" + traceData.get("sessionId"));
        }
        // orderId is added whether or not traceData is null, so extData always has this key.
        extensionMap.put("orderId", _orderId);
        map.put("extData", JsonUtil.toJson(extensionMap));

        Map<String, Object> requestToMap = new HashMap<>();
        requestToMap.put("activity", activity);
        requestToMap.put("voipParam", JsonUtil.toJson(map));
        // The null callback means the outcome of the call is not observed here.
        CMPC.callAsync("ctcall", "ctcall/makeVoipCall", requestToMap, null);
    }

    /**
     * Passes the number and channel as plain map entries rather than JSON, to the "ctcall/call"
     * action.
     */
    private static void call(Activity activity, String voIPNumber, String channelNumber, String tip) {
        Map<String, Object> requestToMap = new HashMap<>();
        requestToMap.put("destinationNumber", voIPNumber);
        requestToMap.put("channelNumber", channelNumber);
        requestToMap.put("activity", activity);
        CMPC.callAsync("ctcall", "ctcall/call", requestToMap, null);
    }

    /**
     * Stops at the first permission that is not granted.
     */
    public static boolean isAllVoipPermissionGranted(Activity activity) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission)
                    != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * True only when the reported network type is exactly "WIFI" or "None". Any other value
     * returns false, and openVoIP then shows the cost dialog before calling.
     */
    public static boolean isNetworkOk() {
        return "WIFI".equals(NetworkStateUtil.getNetworkTypeInfo())
                || "None".equals(NetworkStateUtil.getNetworkTypeInfo());
    }

    /**
     * The listener alone decides what each button does; this method only builds and shows the
     * dialog with resource texts.
     */
    public static void showCostTipDialog(Activity activity, CTMessageDialog.OnMessageDialogListener listener) {
        CTMessageDialog.newInstance(activity)
                .setMessageResID(R.string.key_voip_using_mobile_data_tip)
                .setPositiveText(R.string.key_old_ok)
                .setNegativeText(R.string.key_cancel)
                .setListener(listener)
                .show();
    }
}
