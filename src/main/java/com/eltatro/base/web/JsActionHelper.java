/*
 * Turns a JSON action message sent from a web page over the JS bridge into native work: opening
 * pages, starting payment, sharing, tracing and push settings, plus a reply through the bridge
 * callback. doAction runs two dispatchers on the same message. The first handles the few actions
 * that reply with data; the second handles the rest and then sends an empty reply. Every method
 * first asks PatchProxy whether a registered redirect takes over its body, and wraps its work in
 * AppMethodBeat entry and exit marks. Replies that carry data are built by setJsInteractionMode,
 * which wraps the result with app, device and login details.
 */
package com.eltatro.base.web;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.FileProvider;

import com.bumptech.glide.Glide;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.Gson;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.constant.common.Login;
import com.eltatro.base.crn.Base.TrainCRNRouter;
import com.eltatro.base.component.db.greendao.entity.TrainPalOrderDetailModel;
import com.eltatro.base.helper.ActivityPalHelper;
import com.eltatro.base.helper.TPCouponHelper;
import com.eltatro.base.model.business.TrainPalHeaderModel;
import com.eltatro.base.model.business.split.TrainPalSplitCreateOrderResponseModel;
import com.eltatro.base.model.business.split.TrainSplitTicketDataModel;
import com.eltatro.base.model.common.TPPushMessageConfigModel;
import com.eltatro.base.model.event.EventOrderDetailsMessage;
import com.eltatro.base.model.local.TPLocalSignInModel;
import com.eltatro.base.model.local.TrainLocalOrderDetailsModel;
import com.eltatro.base.model.others.TrainBookPriceModel;
import com.eltatro.base.model.others.TrainLocalSplitModel;
import com.eltatro.base.model.payment.business.TPPaymentSplitToCrnModel;
import com.eltatro.base.model.payment.common.TPPaymentExtensionModel;
import com.eltatro.base.model.payment.listener.OnCheckPaymentInfoListener;
import com.eltatro.base.model.garvoria.TPGarvoriaToNaModel;
import com.eltatro.base.route.RouterHelper;
import com.eltatro.base.route.deeplink.TPModuleRouter;
import com.eltatro.base.share.FollowUsHelper;
import com.eltatro.base.share.SystemShareHelper;
import com.eltatro.base.ubt.TPUbtExtraInfo;
import com.eltatro.base.ubt.UbtUtil;
import com.eltatro.base.ubt.uk.helper.UKTraceBase;
import com.eltatro.base.util.TPJumpUtil;
import com.eltatro.base.util.payment.TPPaymentUtils;
import com.eltatro.base.util.util.AppUtil;
import com.eltatro.base.util.util.ApplicationValue;
import com.eltatro.base.util.util.Base64Utils;
import com.eltatro.base.util.util.CommonUtils;
import com.eltatro.base.util.util.CoreUtil;
import com.eltatro.base.util.util.FileUtils;
import com.eltatro.base.util.util.LocalStoreUtils;
import com.eltatro.base.util.util.SecurityUtil;
import com.eltatro.base.util.util.SharePreUtils;
import com.eltatro.base.util.util.StringUtil;
import com.eltatro.base.util.util.ThreadPoolManager;
import com.eltatro.base.view.anim.material.MaterialToast;
import com.eltatro.base.view.dialog.TPShareBottomDialog;
import com.eltatro.base.view.share.TPShareView;
import com.eltatro.base.web.entity.JsNativeEntity;
import com.eltatro.base.component.web.entity.JsNewShareResponseEntity;
import com.eltatro.train.web.js_entity.JsResponseEntity;
import com.eltatro.base.web.entity.JsShareResponseEntity;
import com.eltatro.base.web.entity.TPFollowUsModel;
import com.eltatro.base.web.entity.TPJSPaymentEntity;
import com.eltatro.base.web.entity.TPJsCallbackEntity;
import com.eltatro.base.web.entity.TPJsCallbackShareEntity;
import com.eltatro.helper.PushType;
import com.eltatro.helper.TPPushConfigHelper;
import com.tencent.matrix.trace.core.AppMethodBeat;

import ctrip.android.service.mobileconfig.CtripMobileConfigManager;

import java.io.File;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds only static helpers and no instance state; everything a call needs comes in through its
 * activity, JSON string and callback arguments.
 */
public class JsActionHelper {
    /**
     * Redirect target that PatchProxy.proxy checks at the top of each method; while no redirect
     * applies, each method runs its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Runs both dispatchers in order on the same raw JSON. Each one parses the message for itself
     * and acts only on the action names it knows, so for a given action at most one of them does
     * real work. The second dispatcher sends an empty reply only for actions that the first one
     * does not answer.
     */
    public static void doAction(Activity activity, String data, CallBackFunction callBack) {
        AppMethodBeat.i(72759);
        // When the redirect reports isSupported, the method must return at once, after closing its
        // trace mark, so that the body does not run a second time; the same guard opens every
        // method below.
        if (PatchProxy.proxy(new Object[]{activity, data, callBack}, null, changeQuickRedirect, true, 11368, new Class[]{Activity.class, String.class, CallBackFunction.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(72759);
            return;
        }
        // Callback actions go first, so asynchronous work such as the token request starts before
        // the normal action runs; the second call still parses the message again. Invalid JSON
        // makes this first parse throw, so neither dispatcher runs.
        doActionWithCallback(activity, data, callBack);
        doActionWithNormalCallback(activity, data, callBack);
        AppMethodBeat.o(72759);
    }

    /**
     * Maps each fire-and-forget action to one native step and then, unless the action belongs to
     * the callback set, completes the bridge call with an empty string. Unknown actions do nothing
     * but still get the empty reply.
     */
    private static void doActionWithNormalCallback(Activity activity, final String data, CallBackFunction callBack) {
        AppMethodBeat.i(72762);
        // Starts as true, so when the remote AppConfigs entry or its JSON is missing, both
        // order-detail actions open the new page by order ID.
        boolean isNewOrderDetail = true;
        if (PatchProxy.proxy(new Object[]{activity, data, callBack}, null, changeQuickRedirect, true, 11371, new Class[]{Activity.class, String.class, CallBackFunction.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(72762);
            return;
        }
        // A payload shaped as {"action": ..., "data": ...}; data is itself a string, often holding
        // more JSON that the chosen case parses for itself.
        JsResponseEntity entity = new Gson().fromJson(data, JsResponseEntity.class);
        String paramsAction = entity.getAction();
        String paramsData = entity.getData();
        // 65535 is the char value no case below uses. An action name that matches nothing keeps
        // it, so the second switch falls through without doing anything. Cases written as
        // character literals stand for their code values: '\t' is 9, '\n' is 10, '\f' is 12 and
        // '\r' is 13.
        char c = 65535;
        switch(paramsAction) {
            case "couponlist":
                c = 20;
                break;
            case "openSystemSetting":
                c = 24;
                break;
            case "receive_coupon_refresh_tag":
                c = 4;
                break;
            case "pal_store_list":
                c = 8;
                break;
            case "refresh_order_details_from_change":
                c = 13;
                break;
            case "updatePushConfig":
                c = 10;
                break;
            case "pal_store_index":
                c = 16;
                break;
            case "TPSplitOrderDetailPage":
                c = 27;
                break;
            case "TPNormalOrderDetailPage":
                c = 2;
                break;
            case "openDeeplinkUrl":
                c = 19;
                break;
            case "open_market":
                c = '\t';
                break;
            case "open_pal_wallet_page":
                c = 0;
                break;
            case "UBT_logTrace":
                c = 1;
                break;
            case "login":
                c = 17;
                break;
            case "show_toast":
                c = 23;
                break;
            case "share":
                c = 18;
                break;
            case "UBT_Trace":
                c = 14;
                break;
            case "updatePalGreenOpenStatus":
                c = 26;
                break;
            case "TPGarvoriaPurchasePage":
                c = 29;
                break;
            case "updateLocalPushConfig":
                c = 5;
                break;
            case "add_journey":
                c = 11;
                break;
            case "follow_us":
                c = 22;
                break;
            case "register":
                c = 7;
                break;
            case "payment":
                c = 6;
                break;
            case "TPGarvoriaOrderListPage":
                c = 25;
                break;
            case "pal_store_product":
                c = 28;
                break;
            case "update_ubt_source":
                c = 30;
                break;
            case "UBT_page":
                c = 3;
                break;
            case "order_list":
                c = 21;
                break;
            case "back":
                c = '\f';
                break;
            case "index":
                c = 15;
                break;
        }
        // Each code maps back to exactly one action string above; login (17) and register (7)
        // share the sign-in branch.
        switch(c) {
            case 0:
                TrainCRNRouter.gotoCRNWalletPage();
                break;
            case 1:
                logTrace(paramsData);
                break;
            case 2:
                // The remote flag isNewOrderDetail decides the page. For example, a config of
                // {"isNewOrderDetail": false} sends the full order JSON to the old normal page. A
                // missing key, or a missing config, opens the new page with only the order ID.
                CtripMobileConfigManager.CtripMobileConfigModel configModel = CtripMobileConfigManager.getMobileConfigModelByCategory("AppConfigs");
                if (configModel != null && configModel.configJSON() != null) {
                    isNewOrderDetail = configModel.configJSON().optBoolean("isNewOrderDetail", true);
                }
                if (isNewOrderDetail) {
                    TrainPalOrderDetailModel model = new Gson().fromJson(paramsData, TrainPalOrderDetailModel.class);
                    // The string concatenation turns the ID into text whatever its numeric type.
                    // For example, an ID of 12345 is passed as "12345".
                    TrainCRNRouter.gotoCRNTPOrderDetailPage("" + model.getID());
                } else {
                    gotoCRNNormalOrderDetailsPage(paramsData);
                }
                break;
            case 3:
                sendTraceIDInfo(paramsData, true);
                break;
            case 4:
                TPCouponHelper.sendSearchEUCouponTagEvent(activity, 4);
                break;
            case 5:
                updateLocalPushConfig(paramsData);
                break;
            case 6:
                goToPaymentPage(paramsData);
                break;
            case 7:
            // Register reuses the login flow, so both actions open the same sign-in page with the
            // same source tag.
            case 17:
                gotoSignInPageFromWeb(activity);
                break;
            case '\b':
                TrainCRNRouter.gotoCRNPalStoreOrderListPage();
                break;
            case '\t':
                CommonUtils.openMarket(activity);
                break;
            case '\n':
                updatePushConfig(activity, paramsData);
                break;
            case 11:
                TrainCRNRouter.gotoCRNAddJourneyPage();
                break;
            case '\f':
                onWebFinish(activity);
                break;
            case '\r':
                EventBus.getDefault().post(new EventOrderDetailsMessage(1, 12));
                break;
            case 14:
                sendTraceIDInfo(paramsData, false);
                break;
            case 15:
                ActivityPalHelper.showMainActivity(activity);
                break;
            // Case 16 and case 8 lead to different store pages: pal_store_index opens the store
            // page, while pal_store_list opens the store order list.
            case 16:
                TrainCRNRouter.gotoCRNPalStorePage();
                break;
            case 18:
                callSystemShare(entity, activity);
                break;
            case 19:
                new TPModuleRouter().goTo(activity, paramsData);
                break;
            case 20:
                TrainCRNRouter.gotoCRNCouponListPage();
                break;
            case 21:
                ActivityPalHelper.showOtherMainActivity(activity, 1);
                break;
            case 22:
                followUs(activity, paramsData);
                break;
            case 23:
                MaterialToast.showToast(paramsData);
                break;
            case 24:
                TPJumpUtil.gotoSystemSettings(activity);
                break;
            case 25:
                TrainCRNRouter.gotoCRNGarvoriaOrderListPage();
                break;
            case 26:
                LocalStoreUtils.setHasShowOrderTopTag(true);
                break;
            case 27:
                CtripMobileConfigManager.CtripMobileConfigModel configModel1 = CtripMobileConfigManager.getMobileConfigModelByCategory("AppConfigs");
                // Same remote flag as the normal order case; when the flag is off, this path opens
                // the split order page instead.
                if (configModel1 != null && configModel1.configJSON() != null) {
                    isNewOrderDetail = configModel1.configJSON().optBoolean("isNewOrderDetail", true);
                }
                if (isNewOrderDetail) {
                    TrainPalOrderDetailModel model2 = new Gson().fromJson(paramsData, TrainPalOrderDetailModel.class);
                    TrainCRNRouter.gotoCRNTPOrderDetailPage("" + model2.getID());
                } else {
                    gotoCRNSplitOrderDetailsPage(paramsData);
                }
                break;
            case 28:
                // The data must be a plain integer string such as "42"; any other text makes
                // parseInt throw NumberFormatException, and then no reply is sent.
                TrainCRNRouter.gotoCRNProductDetailPage(Integer.parseInt(paramsData));
                break;
            case 29:
                gotoCRNGarvoriaPurchasePage(paramsData);
                break;
            case 30:
                UbtUtil.updateUbtSource(paramsData, activity);
                break;
        }
        // Callback actions are answered later by their own handlers, so they must not also get
        // this empty reply. Every other action, known or not, is completed here with "".
        if (!isWithCallback(paramsAction)) {
            callBack.onCallBack("");
        }
        AppMethodBeat.o(72762);
    }

    /**
     * Handles the actions whose reply carries data: the two share dialogs, the FCM token, the
     * notification setting and "default". Any other action is left to the normal dispatcher.
     */
    private static void doActionWithCallback(final Activity activity, String data, final CallBackFunction callBack) {
        AppMethodBeat.i(72761);
        if (PatchProxy.proxy(new Object[]{activity, data, callBack}, null, changeQuickRedirect, true, 11370, new Class[]{Activity.class, String.class, CallBackFunction.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(72761);
            return;
        }
        JsResponseEntity entity = new Gson().fromJson(data, JsResponseEntity.class);
        String action = entity.getAction();
        // The same 65535 default as in the other dispatcher: a name that matches none of the five
        // cases skips the second switch entirely.
        char c = 65535;
        switch(action) {
            case "getFCMToken":
                c = 2;
                break;
            case "getPushSetting":
                c = 3;
                break;
            case "trainpal_share":
                c = 0;
                break;
            case "trainpal_share_v2":
                c = 1;
                break;
            case "default":
                c = 4;
                break;
        }
        switch(c) {
            case 0:
                callTrainPalShare(entity, activity, callBack);
                break;
            case 1:
                callTrainPalShareV2(entity, activity, callBack);
                break;
            case 2:
                // The token arrives later, on the Task completion listener. The bridge reply is
                // therefore sent after this method has already returned.
                FirebaseMessaging.getInstance().getToken().addOnCompleteListener(new OnCompleteListener<String>() {
                    @Override
                    public void onComplete(@NonNull Task<String> task) {
                        AppMethodBeat.i(72746);
                        // The reply is sent only when the token request succeeds. On failure the
                        // web page gets no reply at all, because isWithCallback has already
                        // stopped the empty one.
                        if (!PatchProxy.proxy(new Object[]{task}, this, changeQuickRedirect, false, 11391, new Class[]{Task.class}, Void.TYPE).isSupported && task.isSuccessful()) {
                            callBack.onCallBack(new Gson().toJson(setJsInteractionMode(activity, task.getResult())));
                        }
                        AppMethodBeat.o(72746);
                    }
                });
                break;
            case 3:
                // Replies with the text "true" or "false" in the data field, depending on whether
                // notifications are enabled for this app.
                String result = String.valueOf(NotificationManagerCompat.from(activity).areNotificationsEnabled());
                callBack.onCallBack(new Gson().toJson(setJsInteractionMode(activity, result)));
                break;
            case 4:
                // "default" just returns the app and device details with an empty data field.
                callBack.onCallBack(new Gson().toJson(setJsInteractionMode(activity, "")));
                break;
        }
        AppMethodBeat.o(72761);
    }

    /**
     * Shows the bottom share dialog described by the data JSON and forwards its events to the
     * page. Because each event calls the same callback, one share can send several replies: a
     * channel click, then success, then dismiss.
     */
    public static void callTrainPalShare(final JsResponseEntity entity, Activity activity, final CallBackFunction callback) {
        AppMethodBeat.i(72774);
        if (PatchProxy.proxy(new Object[]{entity, activity, callback}, null, changeQuickRedirect, true, 11383, new Class[]{JsResponseEntity.class, Activity.class, CallBackFunction.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(72774);
            return;
        }
        String data = entity.getData();
        // With empty or null data no dialog appears and no reply is ever sent for this call.
        if (!CommonUtils.isEmptyOrNull(data)) {
            JsShareResponseEntity shareEntity = new Gson().fromJson(data, JsShareResponseEntity.class);
            TPShareBottomDialog.Builder builder = new TPShareBottomDialog.Builder(activity);
            builder.setShareEntity(shareEntity).create().setOnChannelClick(new TPShareBottomDialog.Builder.OnChannelClickListener() {
                @Override
                public void OnChannelClick(String channel) {
                    AppMethodBeat.i(72756);
                    if (PatchProxy.proxy(new Object[]{channel}, this, changeQuickRedirect, false, 11401, new Class[]{String.class}, Void.TYPE).isSupported) {
                        AppMethodBeat.o(72756);
                        return;
                    }
                    // Channel clicks and successes carry the channel inside the data field as
                    // JSON; cancel and dismiss send only the action name, and their data field is
                    // left unset.
                    TPJsCallbackEntity resultEntity = new TPJsCallbackEntity();
                    resultEntity.setAction("shareChannelClickListener");
                    TPJsCallbackShareEntity jsResult = new TPJsCallbackShareEntity(channel);
                    resultEntity.setData(new Gson().toJson(jsResult));
                    callback.onCallBack(new Gson().toJson(resultEntity));
                    AppMethodBeat.o(72756);
                }
            }).setonShareSuccessListener(new TPShareBottomDialog.Builder.OnShareSuccessListener() {
                @Override
                public void OnShareSuccess(String channel) {
                    AppMethodBeat.i(72755);
                    if (PatchProxy.proxy(new Object[]{channel}, this, changeQuickRedirect, false, 11400, new Class[]{String.class}, Void.TYPE).isSupported) {
                        AppMethodBeat.o(72755);
                        return;
                    }
                    TPJsCallbackEntity resultEntity = new TPJsCallbackEntity();
                    resultEntity.setAction("shareSuccessClickListener");
                    TPJsCallbackShareEntity jsResult = new TPJsCallbackShareEntity(channel);
                    resultEntity.setData(new Gson().toJson(jsResult));
                    callback.onCallBack(new Gson().toJson(resultEntity));
                    AppMethodBeat.o(72755);
                }
            }).setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    AppMethodBeat.i(72754);
                    if (PatchProxy.proxy(new Object[]{dialog}, this, changeQuickRedirect, false, 11399, new Class[]{DialogInterface.class}, Void.TYPE).isSupported) {
                        AppMethodBeat.o(72754);
                        return;
                    }
                    TPJsCallbackEntity resultEntity = new TPJsCallbackEntity();
                    resultEntity.setAction("shareCancelClickListener");
                    callback.onCallBack(new Gson().toJson(resultEntity));
                    AppMethodBeat.o(72754);
                }
            }).setOnShareDismissListener(new TPShareBottomDialog.Builder.OnShareDismissListener() {
                @Override
                public void OnShareDismiss() {
                    AppMethodBeat.i(72753);
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11398, new Class[0], Void.TYPE).isSupported) {
                        AppMethodBeat.o(72753);
                        return;
                    }
                    TPJsCallbackEntity resultEntity = new TPJsCallbackEntity();
                    resultEntity.setAction("shareDismissListener");
                    callback.onCallBack(new Gson().toJson(resultEntity));
                    AppMethodBeat.o(72753);
                }
            }).show();
        }
        AppMethodBeat.o(72774);
    }

    /**
     * The newer share view: the same event names as callTrainPalShare, plus a checkbox event. Each
     * channel event also passes the extra channel value given by the view.
     */
    public static void callTrainPalShareV2(final JsResponseEntity entity, Activity activity, final CallBackFunction callback) {
        AppMethodBeat.i(72775);
        if (PatchProxy.proxy(new Object[]{entity, activity, callback}, null, changeQuickRedirect, true, 11384, new Class[]{JsResponseEntity.class, Activity.class, CallBackFunction.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(72775);
            return;
        }
        String data = entity.getData();
        if (!CommonUtils.isEmptyOrNull(data)) {
            JsNewShareResponseEntity shareEntity = new Gson().fromJson(data, JsNewShareResponseEntity.class);
            TPShareView.Builder builder = new TPShareView.Builder(activity);
            // setCancelable(false) is applied before the listeners are added, so the view is not
            // meant to close by an outside touch; the listeners report how it ends.
            builder.setShareEntity(shareEntity).setCancelable(false).setOnCheckClickListener(new TPShareView.Builder.OnCheckClickListener() {
                @Override
                public void onCheckChanged(boolean check) {
                    AppMethodBeat.i(72749);
                    if (PatchProxy.proxy(new Object[]{new Byte(check ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 11394, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
                        AppMethodBeat.o(72749);
                        return;
                    }
                    // The checkbox state goes into a JSONObject string inside data, for example
                    // {"listenerName":"shareCheckListener","isChecked":true}. The other events
                    // instead build their data with Gson.
                    JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject.put("listenerName", "shareCheckListener");
                        jsonObject.put("isChecked", check);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    TPJsCallbackEntity resultEntity = new TPJsCallbackEntity();
                    resultEntity.setAction("shareCheckListener");
                    resultEntity.setData(jsonObject.toString());
                    callback.onCallBack(new Gson().toJson(resultEntity));
                    AppMethodBeat.o(72749);
                }
            }).setOnChannelClickListener(new TPShareView.Builder.OnChannelClickListener() {
                @Override
                public void onChannelClick(String channel, String channelExtra) {
                    AppMethodBeat.i(72748);
                    if (PatchProxy.proxy(new Object[]{channel, channelExtra}, this, changeQuickRedirect, false, 11393, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
                        AppMethodBeat.o(72748);
                        return;
                    }
                    TPJsCallbackEntity resultEntity = new TPJsCallbackEntity();
                    resultEntity.setAction("shareChannelClickListener");
                    TPJsCallbackShareEntity jsResult = new TPJsCallbackShareEntity(channel, channelExtra);
                    resultEntity.setData(new Gson().toJson(jsResult));
                    callback.onCallBack(new Gson().toJson(resultEntity));
                    AppMethodBeat.o(72748);
                }
            }).setOnShareSuccessListener(new TPShareView.Builder.OnShareSuccessListener() {
                @Override
                public void onShareSuccess(String channel, String channelExtra) {
                    AppMethodBeat.i(72747);
                    if (PatchProxy.proxy(new Object[]{channel, channelExtra}, this, changeQuickRedirect, false, 11392, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
                        AppMethodBeat.o(72747);
                        return;
                    }
                    TPJsCallbackEntity resultEntity = new TPJsCallbackEntity();
                    resultEntity.setAction("shareSuccessClickListener");
                    TPJsCallbackShareEntity jsResult = new TPJsCallbackShareEntity(channel, channelExtra);
                    resultEntity.setData(new Gson().toJson(jsResult));
                    callback.onCallBack(new Gson().toJson(resultEntity));
                    AppMethodBeat.o(72747);
                }
            }).setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    AppMethodBeat.i(72758);
                    if (PatchProxy.proxy(new Object[]{dialog}, this, changeQuickRedirect, false, 11403, new Class[]{DialogInterface.class}, Void.TYPE).isSupported) {
                        AppMethodBeat.o(72758);
                        return;
                    }
                    TPJsCallbackEntity resultEntity = new TPJsCallbackEntity();
                    resultEntity.setAction("shareCancelClickListener");
                    callback.onCallBack(new Gson().toJson(resultEntity));
                    AppMethodBeat.o(72758);
                }
            }).setOnShareDismissListener(new TPShareView.Builder.OnShareDismissListener() {
                @Override
                public void onDismiss2() {
                    AppMethodBeat.i(72757);
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11402, new Class[0], Void.TYPE).isSupported) {
                        AppMethodBeat.o(72757);
                        return;
                    }
                    TPJsCallbackEntity resultEntity = new TPJsCallbackEntity();
                    resultEntity.setAction("shareDismissListener");
                    callback.onCallBack(new Gson().toJson(resultEntity));
                    AppMethodBeat.o(72757);
                }
            }).create().show();
        }
        AppMethodBeat.o(72775);
    }

    /**
     * Parses a trace name and info map from the data and logs them. Data that Gson turns into null
     * is skipped, so nothing is logged.
     */
    public static void logTrace(String paramsData) {
        AppMethodBeat.i(72773);
        if (PatchProxy.proxy(new Object[]{paramsData}, null, changeQuickRedirect, true, 11382, new Class[]{String.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(72773);
            return;
        }
        TPJSTraceModel model = new Gson().fromJson(paramsData, TPJSTraceModel.class);
        if (model != null) {
            UKTraceBase.logTrace(model.getTraceName(), model.getInfo());
        }
        AppMethodBeat.o(72773);
    }

    /**
     * isPage true sends only a page-view event, and only when pageID is non-empty. isPage false
     * sets the base trace from pageID, traceID, clickKey and clickValue, with no empty check.
     */
    public static void sendTraceIDInfo(String data, boolean isPage) {
        AppMethodBeat.i(72772);
        if (PatchProxy.proxy(new Object[]{data, new Byte(isPage ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 11381, new Class[]{String.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            AppMethodBeat.o(72772);
            return;
        }
        JsTraceModel model = new Gson().fromJson(data, JsTraceModel.class);
        if (model != null) {
            if (isPage) {
                if (!StringUtil.emptyOrNull(model.getPageID())) {
                    UbtUtil.sendPageStartView(model.getPageID());
                }
            } else {
                UKTraceBase.setBaseTrace(model.getPageID(), model.getTraceID(), model.getClickKey(), model.getClickValue());
            }
        }
        AppMethodBeat.o(72772);
    }

    @NonNull
    public static JsNativeEntity setJsInteractionMode(Context context, String result) {
        AppMethodBeat.i(72763);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context, result}, null, changeQuickRedirect, true, 11372, new Class[]{Context.class, String.class}, JsNativeEntity.class);
        if (proxyResult.isSupported) {
            JsNativeEntity patchedEntity = (JsNativeEntity) proxyResult.result;
            AppMethodBeat.o(72763);
            return patchedEntity;
        }
        // A new header model is filled by CoreUtil, and the device fields below are read from it.
        // This relies on getDeviceInfo() being populated by that call.
        TrainPalHeaderModel trainPalHeaderModel = new TrainPalHeaderModel();
        CoreUtil.setTrainPalHeaderModel(trainPalHeaderModel);
        JsNativeEntity jsNativeEntity = new JsNativeEntity();
        jsNativeEntity.setAppVersion(trainPalHeaderModel.getAppVersion());
        jsNativeEntity.setAppVersionName(AppUtil.getVersionName());
        jsNativeEntity.setAuth(SharePreUtils.newInstance().getAuth());
        jsNativeEntity.setDeviceID(trainPalHeaderModel.getDeviceID());
        jsNativeEntity.setAndID(trainPalHeaderModel.getDeviceInfo().getAndID());
        jsNativeEntity.setClientID(trainPalHeaderModel.getDeviceInfo().getClientID());
        jsNativeEntity.setDevDeviceName(trainPalHeaderModel.getDeviceInfo().getDevDeviceName());
        jsNativeEntity.setDevLanguage(trainPalHeaderModel.getDeviceInfo().getDevLanguage());
        jsNativeEntity.setDevNetwork(trainPalHeaderModel.getDeviceInfo().getDevNetwork());
        jsNativeEntity.setDevOS(trainPalHeaderModel.getDeviceInfo().getDevOS());
        jsNativeEntity.setDevScreen(trainPalHeaderModel.getDeviceInfo().getDevScreen());
        jsNativeEntity.setDevTimezone(trainPalHeaderModel.getDeviceInfo().getDevTimezone());
        // Build.VERSION.RELEASE is the user-visible Android release string, such as "13", not the
        // API level.
        jsNativeEntity.setMobileSystemModel(Build.VERSION.RELEASE);
        jsNativeEntity.setLoginEmail(Login.getRegisterEmail(context));
        // status bar height dimension resource
        jsNativeEntity.setStatusBarHeight(context.getResources().getDimensionPixelOffset(2131099813));
        jsNativeEntity.setSource(TPUbtExtraInfo.getInstance().getSource());
        jsNativeEntity.setData(result);
        AppMethodBeat.o(72763);
        return jsNativeEntity;
    }

    // Actions that answer through their own callback instead of the empty one
    private static boolean isWithCallback(String action) {
        AppMethodBeat.i(72760);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{action}, null, changeQuickRedirect, true, 11369, new Class[]{String.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            boolean patchedResult = (Boolean) proxyResult.result;
            AppMethodBeat.o(72760);
            return patchedResult;
        }
        // The true set here is always overwritten by the if/else below. The five names listed are
        // exactly the actions that doActionWithCallback answers, compared here without regard to
        // case.
        boolean result = true;
        if ("default".equalsIgnoreCase(action) || "getPushSetting".equalsIgnoreCase(action) || "getFCMToken".equalsIgnoreCase(action) || "trainpal_share".equalsIgnoreCase(action) || "trainpal_share_v2".equalsIgnoreCase(action)) {
            result = true;
        } else {
            result = false;
        }
        AppMethodBeat.o(72760);
        return result;
    }

    /**
     * Routes a payment request from the page. The route "split", in any case, goes through the
     * split check with typed models; every other route is passed as a JSON string. A null route
     * makes equalsIgnoreCase throw.
     */
    private static void goToPaymentPage(String paramsData) {
        AppMethodBeat.i(72765);
        if (PatchProxy.proxy(new Object[]{paramsData}, null, changeQuickRedirect, true, 11374, new Class[]{String.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(72765);
            return;
        }
        TPJSPaymentEntity entity = new Gson().fromJson(paramsData, TPJSPaymentEntity.class);
        Object params = entity.getParams();
        if (entity.getPaymentRoute().equalsIgnoreCase("split")) {
            // params comes out of Gson as a generic Object, a map tree. Writing it back to JSON
            // and parsing it again turns it into the typed split model.
            TPPaymentSplitToCrnModel model = new Gson().fromJson(new Gson().toJson(params), TPPaymentSplitToCrnModel.class);
            goToSplitPaymentPageCheck(model.getLocalSplitModel(), model.getCreateOrderResponseModel(), model.getSplitTicketDataModel(), model.getTrainBookPriceModel());
        } else {
            goToPaymentPageCheck(entity.getPaymentRoute(), new Gson().toJson(params));
        }
        AppMethodBeat.o(72765);
    }

    /**
     * Asks the payment service to check the route and params first. Navigation happens only inside
     * the check listener, with the extension data that the check returns.
     */
    private static void goToPaymentPageCheck(final String paymentRoute, final String params) {
        AppMethodBeat.i(72766);
        if (PatchProxy.proxy(new Object[]{paymentRoute, params}, null, changeQuickRedirect, true, 11375, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(72766);
            return;
        }
        TPPaymentUtils.getCheckPaymentInfo(TPPaymentUtils.getCheckToPaymentRequest(paymentRoute, params), new OnCheckPaymentInfoListener() {
            @Override
            public void onCheckPaymentInfo(TPPaymentExtensionModel extension) {
                AppMethodBeat.i(72751);
                if (PatchProxy.proxy(new Object[]{extension}, this, changeQuickRedirect, false, 11396, new Class[]{TPPaymentExtensionModel.class}, Void.TYPE).isSupported) {
                    AppMethodBeat.o(72751);
                    return;
                }
                // The same route and params that were checked are passed on, together with the
                // extension from the check.
                TPPaymentUtils.gotoPaymentByRouter(paymentRoute, params, extension);
                AppMethodBeat.o(72751);
            }
        });
        AppMethodBeat.o(72766);
    }

    /**
     * Split tickets follow the same check-then-navigate order, but the check request is built from
     * the create-order response alone, with an empty second argument.
     */
    private static void goToSplitPaymentPageCheck(final TrainLocalSplitModel localSplitModel, final TrainPalSplitCreateOrderResponseModel createOrderResponseModel, final TrainSplitTicketDataModel splitTicketDataModel, final TrainBookPriceModel trainBookPriceModel) {
        AppMethodBeat.i(72767);
        if (PatchProxy.proxy(new Object[]{localSplitModel, createOrderResponseModel, splitTicketDataModel, trainBookPriceModel}, null, changeQuickRedirect, true, 11376, new Class[]{TrainLocalSplitModel.class, TrainPalSplitCreateOrderResponseModel.class, TrainSplitTicketDataModel.class, TrainBookPriceModel.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(72767);
            return;
        }
        TPPaymentUtils.getCheckPaymentInfo(TPPaymentUtils.getCheckToSplitPaymentRequest(createOrderResponseModel, ""), new OnCheckPaymentInfoListener() {
            @Override
            public void onCheckPaymentInfo(TPPaymentExtensionModel extension) {
                AppMethodBeat.i(72752);
                if (PatchProxy.proxy(new Object[]{extension}, this, changeQuickRedirect, false, 11397, new Class[]{TPPaymentExtensionModel.class}, Void.TYPE).isSupported) {
                    AppMethodBeat.o(72752);
                    return;
                }
                // The four models captured from the check call reach the payment page unchanged,
                // with an empty first argument and null as the last.
                TPPaymentUtils.goToPaymentPage("", localSplitModel, createOrderResponseModel, splitTicketDataModel, trainBookPriceModel, extension, null);
                AppMethodBeat.o(72752);
            }
        });
        AppMethodBeat.o(72767);
    }

    /**
     * Wraps the order JSON in a local model marked as history and opens the old normal order page.
     * It is reached only when the isNewOrderDetail flag is false.
     */
    private static void gotoCRNNormalOrderDetailsPage(String paramsData) {
        AppMethodBeat.i(72769);
        if (PatchProxy.proxy(new Object[]{paramsData}, null, changeQuickRedirect, true, 11378, new Class[]{String.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(72769);
            return;
        }
        TrainLocalOrderDetailsModel model = new TrainLocalOrderDetailsModel();
        model.setHistory(true);
        model.setTrainPalOrderDetailModel(new Gson().fromJson(paramsData, TrainPalOrderDetailModel.class));
        TrainCRNRouter.gotoCRNNormalOrderDetailsPage(model);
        AppMethodBeat.o(72769);
    }

    /**
     * Same wrapping as the normal order page, marked as history, but it opens the split order
     * page.
     */
    private static void gotoCRNSplitOrderDetailsPage(String paramsData) {
        AppMethodBeat.i(72768);
        if (PatchProxy.proxy(new Object[]{paramsData}, null, changeQuickRedirect, true, 11377, new Class[]{String.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(72768);
            return;
        }
        TrainLocalOrderDetailsModel model = new TrainLocalOrderDetailsModel();
        model.setHistory(true);
        model.setTrainPalOrderDetailModel(new Gson().fromJson(paramsData, TrainPalOrderDetailModel.class));
        TrainCRNRouter.gotoCRNSplitOrderDetailsPage(model);
        AppMethodBeat.o(72768);
    }

    /**
     * Copies exactly two fields from the page data into the router map, selectedGarvoriaCode and
     * selectedPeriodTime; other fields in the JSON are dropped.
     */
    private static void gotoCRNGarvoriaPurchasePage(String paramsData) {
        AppMethodBeat.i(72770);
        if (PatchProxy.proxy(new Object[]{paramsData}, null, changeQuickRedirect, true, 11379, new Class[]{String.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(72770);
            return;
        }
        TPGarvoriaToNaModel model = new Gson().fromJson(paramsData, TPGarvoriaToNaModel.class);
        HashMap<String, String> param = new HashMap<>();
        param.put("selectedGarvoriaCode", model.getSelectedGarvoriaCode());
        param.put("selectedPeriodTime", model.getSelectedPeriodTime());
        TrainCRNRouter.gotoCRNGarvoriaPurchasePage(param);
        AppMethodBeat.o(72770);
    }

    /**
     * Opens sign-in with the fixed source "activitys", so the sign-in flow can tell this entry
     * point apart.
     */
    private static void gotoSignInPageFromWeb(Activity activity) {
        AppMethodBeat.i(72771);
        if (PatchProxy.proxy(new Object[]{activity}, null, changeQuickRedirect, true, 11380, new Class[]{Activity.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(72771);
            return;
        }
        TPLocalSignInModel model = new TPLocalSignInModel();
        model.setSource("activitys");
        RouterHelper.goTo_SignIn_Index(activity, model);
        AppMethodBeat.o(72771);
    }

    /**
     * Picks one share form by priority: an inline base64 image first, then an image URL, then a
     * text URL with a title. If the data is empty, or all three fields are empty, it falls back to
     * sharing the message's own url without a title.
     */
    public static void callSystemShare(JsResponseEntity entity, Activity activity) {
        AppMethodBeat.i(72776);
        if (PatchProxy.proxy(new Object[]{entity, activity}, null, changeQuickRedirect, true, 11385, new Class[]{JsResponseEntity.class, Activity.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(72776);
            return;
        }
        String data = entity.getData();
        if (!CommonUtils.isEmptyOrNull(data)) {
            JsShareResponseEntity jsResponseEntity = new Gson().fromJson(data, JsShareResponseEntity.class);
            String shareBase64 = jsResponseEntity.getShareBase64();
            String shareImg = jsResponseEntity.getShareImg();
            String shareUrl = jsResponseEntity.getShareUrl();
            String shareTitle = jsResponseEntity.getShareTitle();
            // The early returns keep the fallback share at the end from running after a share has
            // already started.
            if (!CommonUtils.isEmptyOrNull(shareBase64)) {
                shareBase64Image(shareBase64, shareTitle, activity);
                AppMethodBeat.o(72776);
                return;
            } else if (!CommonUtils.isEmptyOrNull(shareImg)) {
                shareUrlImage(shareImg, shareTitle, activity);
                AppMethodBeat.o(72776);
                return;
            } else if (!CommonUtils.isEmptyOrNull(shareUrl)) {
                SystemShareHelper.systemShareTextForReceive(activity, shareUrl, shareTitle);
                AppMethodBeat.o(72776);
                return;
            }
        }
        // Reached both when data is empty and when the parsed share entity has no usable field.
        SystemShareHelper.systemShareTextForReceive(activity, entity.getUrl());
        AppMethodBeat.o(72776);
    }

    /**
     * Decodes the image into app-private storage under images and shares it through the
     * FileProvider. A file name based on the payload hash means sharing the same image again
     * reuses the saved file.
     */
    public static void shareBase64Image(String base64Str, String shareTitle, Activity activity) {
        AppMethodBeat.i(72777);
        if (PatchProxy.proxy(new Object[]{base64Str, shareTitle, activity}, null, changeQuickRedirect, true, 11386, new Class[]{String.class, String.class, Activity.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(72777);
            return;
        }
        // data URI: "data:image/<format>;base64,<payload>"
        String[] split = base64Str.split(",");
        // For "data:image/png;base64,<payload>", split[0] is "data:image/png;base64". Then "/"
        // gives "png;base64", and ";" gives "png", so the format is ".png". A string with no comma
        // gets no extension, and a header without "/" makes the index [1] throw.
        String format = split.length > 1 ? "." + split[0].split("/")[1].split(";")[0] : "";
        // The payload is the last comma-separated part. With no header, that is the whole string.
        String base64 = split[split.length - 1];
        File imageFolder = new File(activity.getFilesDir(), "images");
        File destFile = new File(imageFolder, SecurityUtil.md5(base64) + format);
        // Decoding runs only on the first share of a payload. Afterwards the existing file is
        // shared as it is.
        if (!destFile.exists()) {
            if (!imageFolder.exists()) {
                imageFolder.mkdirs();
            }
            try {
                Base64Utils.decodeBase64Save2File(base64, destFile);
            } catch (Exception e) {
                e.printStackTrace();
                destFile.delete();
                AppMethodBeat.o(72777);
                return;
            }
        }
        // The authority must match the FileProvider declared by the app, and images under the app
        // files folder must be among its shareable paths, or getUriForFile throws.
        Uri contentUri = FileProvider.getUriForFile(activity, "com.eltatro.train.fileProvider", destFile);
        if (contentUri != null) {
            SystemShareHelper.systemShareImageForReceive(activity, contentUri, shareTitle);
        }
        AppMethodBeat.o(72777);
    }

    /**
     * Shares a remote image through the same images folder. A cached copy is shared at once on the
     * calling thread; otherwise the image is downloaded first on a pool thread.
     */
    public static void shareUrlImage(final String imageUrl, final String shareTitle, final Activity activity) {
        AppMethodBeat.i(72778);
        if (PatchProxy.proxy(new Object[]{imageUrl, shareTitle, activity}, null, changeQuickRedirect, true, 11387, new Class[]{String.class, String.class, Activity.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(72778);
            return;
        }
        String[] split = imageUrl.split("\\.");
        // The text after the last dot becomes the extension unless it holds a slash. For example,
        // ".../photo.jpg" gives ".jpg", while ".../img" gives "" because its last dot-separated
        // part still holds "/".
        String format = split[split.length - 1].contains("/") ? "" : "." + split[split.length - 1];
        final File imageFolder = new File(activity.getFilesDir(), "images");
        final File destFile = new File(imageFolder, SecurityUtil.md5(imageUrl) + format);
        // The cache key is the hash of the full URL, so a different URL for the same image
        // downloads again.
        if (destFile.exists()) {
            Uri contentUri = FileProvider.getUriForFile(activity, "com.eltatro.train.fileProvider", destFile);
            SystemShareHelper.systemShareImageForReceive(activity, contentUri, shareTitle);
            AppMethodBeat.o(72778);
            return;
        }
        // not cached yet: download into the images folder
        ThreadPoolManager.getDownloadThreadPool().execute(new Runnable() {
            @Override
            public void run() {
                AppMethodBeat.i(72750);
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11395, new Class[0], Void.TYPE).isSupported) {
                    AppMethodBeat.o(72750);
                    return;
                }
                try {
                    // Integer.MIN_VALUE for both sizes is Glide's original-size marker. get()
                    // blocks until the download ends, which is why this runs on the download pool
                    // and not the UI thread.
                    File file = Glide.with((Activity) activity).load(imageUrl).downloadOnly(Integer.MIN_VALUE, Integer.MIN_VALUE).get();
                    if (!imageFolder.exists()) {
                        imageFolder.mkdirs();
                    }
                    // Copies the Glide file into the images folder, so the FileProvider can expose
                    // it and later calls find it cached.
                    FileUtils.copy(file, destFile);
                    final Uri contentUri = FileProvider.getUriForFile(activity, "com.eltatro.train.fileProvider", destFile);
                    // The share intent is started back on the UI thread, from the activity
                    // captured when the share was requested.
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            SystemShareHelper.systemShareImageForReceive(activity, contentUri, shareTitle);
                        }
                    });
                } catch (Exception e) {
                    // Download or copy errors are only printed; the page gets no share sheet and
                    // no error reply.
                    e.printStackTrace();
                }
                AppMethodBeat.o(72750);
            }
        });
        AppMethodBeat.o(72778);
    }

    /**
     * Parses a deeplink and a weblink from the data and hands both to FollowUsHelper, which
     * chooses between them.
     */
    public static void followUs(Activity activity, String data) {
        AppMethodBeat.i(72764);
        if (PatchProxy.proxy(new Object[]{activity, data}, null, changeQuickRedirect, true, 11373, new Class[]{Activity.class, String.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(72764);
            return;
        }
        TPFollowUsModel model = new Gson().fromJson(data, TPFollowUsModel.class);
        FollowUsHelper.followUs(activity, model.getDeeplink(), model.getWeblink());
        AppMethodBeat.o(72764);
    }

    /**
     * Closes the web page. If no activity registered as MainActivity is held, it opens the main
     * screen first, so finishing does not leave the app without one.
     */
    private static void onWebFinish(Activity activity) {
        AppMethodBeat.i(72779);
        if (PatchProxy.proxy(new Object[]{activity}, null, changeQuickRedirect, true, 11388, new Class[]{Activity.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(72779);
            return;
        }
        if (!ApplicationValue.getInstance().containsActivity("MainActivity")) {
            ActivityPalHelper.showMainActivity(activity);
        }
        activity.finish();
        AppMethodBeat.o(72779);
    }

    /**
     * Stores both push switches locally first, then uploads the FCM push config. The upload runs
     * after the local values are written.
     */
    public static void updatePushConfig(Activity activity, String data) {
        AppMethodBeat.i(72780);
        if (PatchProxy.proxy(new Object[]{activity, data}, null, changeQuickRedirect, true, 11389, new Class[]{Activity.class, String.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(72780);
            return;
        }
        updateLocalPushConfig(data);
        TPPushConfigHelper.uploadFCMPushConfig(activity, PushType.UPLOAD);
        AppMethodBeat.o(72780);
    }

    /**
     * Saves only the promotions switch and the tips switch from the page data. An action of
     * updateLocalPushConfig stops here and uploads nothing.
     */
    private static void updateLocalPushConfig(String data) {
        AppMethodBeat.i(72781);
        if (PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 11390, new Class[]{String.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(72781);
            return;
        }
        TPPushMessageConfigModel model = new Gson().fromJson(data, TPPushMessageConfigModel.class);
        LocalStoreUtils.setDiscountPushConfig(model.getPromotionsSwitch());
        LocalStoreUtils.setTipsPushConfig(model.getTipsSwitch());
        AppMethodBeat.o(72781);
    }
}
