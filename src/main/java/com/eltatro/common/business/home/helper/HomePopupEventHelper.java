/*
 * Picks and shows at most one home-screen popup per request cycle, driven by a server config
 * request. onResume and updateAidSidWithGroup both go through requestPopupConfigSafely into
 * requestHomePopupConfig. That method sends the stored popup history, the referral code, the
 * one-link flag and the station country codes. It then branches on the reply's toastType, or on
 * the parsed event's popupType through dispatchPopupType, to one of the show methods. Each shown
 * dialog records itself with saveToPopupHistory, and that history goes back to the server as
 * "toasts" on the next request. The fields requestDone, initialized, popupShowing, aid/sid,
 * received and currentEventModel carry state between these calls. setActivity must come before any
 * request, because every path reads preferences, loads images or opens dialogs through activity.
 */
package com.eltatro.common.business.home.helper;

import android.graphics.Bitmap;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.eltatro.base.common.activity.AbsActivity;
import com.eltatro.base.common.contract.constant.HomeSearchTabConfig;
import com.eltatro.base.common.model.JourneyStations;
import com.eltatro.base.component.network.MapResultCallback;
import com.eltatro.base.component.ubt.UbtUtil;
import com.eltatro.base.model.business.TPCommonEventModel;
import com.eltatro.base.model.business.TPPopupEventHistoryModel;
import com.eltatro.base.model.business.TrainExchangeCouponRequestDataModel;
import com.eltatro.base.model.business.TrainExchangeCouponRequestModel;
import com.eltatro.base.model.business.TrainExchangeCouponResponseModel;
import com.eltatro.base.model.business.TrainPopupEventsPrizeModel;
import com.eltatro.base.model.local.TPLocalDialogModel;
import com.eltatro.base.model.local.TPLocalSignInModel;
import com.eltatro.base.view.dialog.CouponDialog;
import com.eltatro.base.view.dialog.MarketWebViewHelper;
import com.eltatro.common.business.home.model.TPHomeDialogModel;
import com.eltatro.common.business.home.view.EuBusinessDialogHelper;
import com.eltatro.common.business.home.view.TPHomeCouponBottomDialog;
import com.eltatro.common.main.HomeBottomTabConfig;
import com.eltatro.common.main.TabConfigProvider;
import com.eltatro.common.service.TPSOAServiceKt;
import com.eltatro.train.R;

import ctrip.android.basebusiness.utils.AppBootUtil;
import ctrip.android.basecupui.toast.ToastUtil;

import train.api.RequestCallback;
import train.api.TrainApiService;
import deeplink.router.DeeplinkRouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.transition.Transition;
import mainthread.LoadingDialogUtil;
import app.localization.StringResources;
import app.jsbridge.RnRouter;
import app.router.TrainNavigator;
import signin.tracking.SignInTracker;
import app.startup.AppStartupTracker;
import app.storage.StorageHelper;
import app.trace.TrainPalEventKeys;
import app.trace.UbtTraceHelper;
import tracking2.DeepLinkTracker;
import trace.ubt.PageIds;
import app.locale.UserProfileStore;
import app.util2.AppConfig;
import app.util2.DateUtil2;
import app.util2.RoundedCornerTransform;
import app.util2.SharedPrefs;
import com.eltatro.base.util.util.StringUtils;
import app.util2.TextUtil;
import app.util2.UbtTracker;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles home screen popup event display logic.
 *
 * <p>Manages: popup config request, tracking events,
 * popup type routing (banner, image, button, dialog), and popup history.
 */
public class HomePopupEventHelper {

    /**
     * Host screen for preferences, Glide loads, dialogs and navigation. It is set only through
     * setActivity.
     */
    private AbsActivity activity;

    /**
     * Becomes true just before the config request is sent, so later triggers return early. It goes
     * back to false in only two cases: when updateAidSidWithGroup sees new ids or a showing coupon
     * popup, and when an uninitialized request finds a referral code while the SEARCH tab is
     * active.
     */
    private Boolean requestDone = false;
    /**
     * Set true only by showCouponPopup (popupType 5). It is cleared by the failure, empty-reply,
     * HTML and redirect branches and by requestPopupConfigSafely. While it is true,
     * updateAidSidWithGroup always overwrites the ids and resets requestDone.
     */
    private Boolean popupShowing = false;
    /**
     * onResume sets this false and updateAidSidWithGroup sets it true. While it is false,
     * requestHomePopupConfig wipes aid and sid, so a resume-triggered request reports
     * isAidSidFromOneLink false.
     */
    private boolean initialized = false;
    /**
     * Comes from updateAidSidWithGroup. It is cleared again by uninitialized requests and by
     * handlePopupEvent for every popup except a showing type-5 coupon.
     */
    private String aid;
    private String sid;
    /**
     * Sent in one request at most; requestHomePopupConfig nulls it once the request body is built.
     */
    private String groupId;
    /**
     * Drives the two-step one-link dialog. While false, the dialog shows imageUrl and the first
     * click claims. While true, it shows imageUrlReceived and the click follows eventUrlReceived.
     * showCouponPopup also reads it to decide whether to claim before showing.
     */
    public boolean received = false;
    /**
     * The last event handed to dispatchPopupType. requestClaimCoupon and claimOrShowError claim
     * against this event, not against the dialog that was clicked.
     */
    private TPCommonEventModel currentEventModel;

    /**
     * Used by the one-link dialog tracking, which has no A/B result, so the group is reported as
     * "No".
     */
    private HashMap<String, Object> buildPopupEventMapDefault(String name, int popupType) {
        return buildPopupEventMap(name, popupType, "No");
    }

    private HashMap<String, Object> buildPopupEventMap(String name, int popupType, String abResult) {
        // popupType is sent as a string; for example, 5 becomes "5".
        HashMap<String, Object> map = new HashMap<>();
        map.put("PageId", PageIds.HOME);
        map.put("Name", name);
        map.put("PopupType", popupType + "");
        map.put("AbtestGroup", abResult);
        return map;
    }

    /**
     * 根据已经弹过的 toast，组装给 server
     */

    private JSONArray getPopupToastsJson() throws JSONException {
        // Reads the same preference key that saveToPopupHistory writes, a JSON array of history
        // entries.
        String content = SharedPrefs.getStringOrDefault(activity, "config_home_popup_event_history", "");
        if (StringUtils.isEmpty(content)) {
            // With no history the request still carries an empty "toasts" array.
            return new JSONArray();
        }
        // Malformed stored JSON throws JSONException here. It propagates to
        // requestPopupConfigSafely, which ends the popup cycle.
        JSONArray array = new JSONArray(content);
        JSONArray resultArray = new JSONArray();

        // 防止后续修改 SharedPrefs 存储的 value
        for (int i = 0; i < array.length(); i++) {
            JSONObject obj = array.getJSONObject(i);
            // Entries holding only toastCode get a code copied from it; for example,
            // {"toastCode":"A"} is sent as {"toastCode":"A","code":"A"}.
            if (StringUtils.isEmpty(obj.optString("code"))) {
                obj.put("code", obj.optString("toastCode"));
            }
            // optInt returns 0 for a missing count, so such entries are reported as shown once.
            if (obj.optInt("appearCount") == 0) {
                obj.put("appearCount", 1);
            }
            resultArray.put(obj);
        }
        return resultArray;
    }

    /**
     * 获取本地存储的弹框列表
     *
     * @return List<TPPopupEventHistoryModel>
     */

    private List<TPPopupEventHistoryModel> getPopupHistory() {
        // Same preference key as getPopupToastsJson, parsed with Gson this time.
        String history = SharedPrefs.getStringOrDefault(activity, "config_home_popup_event_history", "");
        List<TPPopupEventHistoryModel> popupHistory = new ArrayList<>();
        if (!StringUtils.isEmpty(history)) {
            try {
                // If parsing fails, the empty list from the line above is returned, and the next
                // save overwrites the stored value with a fresh history.
                popupHistory = new Gson().fromJson(history,
                        new TypeToken<List<TPPopupEventHistoryModel>>() {
                        }.getType());
            } catch (Exception e) {
                // ignore
            }
        }
        return popupHistory;
    }

    /**
     * 没有有效奖品时附加默认奖品
     */
    private TPCommonEventModel withCouponPrizes(TPCommonEventModel event) {
        // Works on a clone so the default prizes never reach the caller's event, which tracking
        // and history still use. A clone that already has a valid prize, or a null clone, is
        // returned unchanged.
        TPCommonEventModel cloneEvent = (TPCommonEventModel) event.myClone();
        if (cloneEvent == null || hasValidPrize(cloneEvent)) {
            return cloneEvent;
        }
        // Three fallback prizes: £1 for "1" + day, £1 for "90" + day + "s", and £3 for 90 days
        // with the second message. None has a promotion code, so hasValidPrize stays false for the
        // clone.
        TrainPopupEventsPrizeModel p1 = new TrainPopupEventsPrizeModel()
                .setDiscount("£1")
                .setPrizeName(StringResources.getString(R.string.key_train_home_coupon_item_message))
                .setDescription("1" + StringResources.getString(R.string.key_train_common_day));
        TrainPopupEventsPrizeModel p2 = new TrainPopupEventsPrizeModel()
                .setDiscount("£1")
                .setPrizeName(StringResources.getString(R.string.key_train_home_coupon_item_message))
                .setDescription("90" + StringResources.getString(R.string.key_train_common_day) + "s");
        TrainPopupEventsPrizeModel p3 = new TrainPopupEventsPrizeModel()
                .setDiscount("£3")
                .setPrizeName(StringResources.getString(R.string.key_train_home_coupon_item_message2))
                .setDescription("90" + StringResources.getString(R.string.key_train_common_day) + "s");
        List<TrainPopupEventsPrizeModel> prizes = new ArrayList<>();
        prizes.add(p1);
        prizes.add(p2);
        prizes.add(p3);
        cloneEvent.setPrize(prizes);
        return cloneEvent;
    }

    private boolean hasValidPrize(TPCommonEventModel event) {
        // Only the first prize is checked, and it must have a non-empty promotion code, the code
        // every claim request sends. A null event, or a null or empty list, gives false.
        return event != null
                && !StringUtils.isEmptyList(event.getPrize())
                && !StringUtils.isEmpty(event.getPrize().get(0).getPromotionCode());
    }

    /**
     * 主按钮点击
     */
    private void onDialogButtonClick(TPCommonEventModel event, CouponDialog dialog, View v) {
        // Routes and tracks before dismissing, so the deeplink starts while the dialog is still
        // attached.
        handleButtonClick(event);
        dialog.dismiss();
    }

    /**
     * 图片点击
     */
    private void onDialogImageClick(TPCommonEventModel event, CouponDialog dialog, View v) {
        handleImageClick(event);
        dialog.dismiss();
    }

    /**
     * 优惠券确认 / 未登录跳转登录
     */
    private void onCouponSureClick(TPCommonEventModel event, TPHomeCouponBottomDialog.Builder builder, View v) {
        HashMap<String, Object> map = new HashMap<>();
        // Two click traces are sent: a plain action trace and the A/B-tagged popupV2 click.
        map.put("action", "new customer a version click sure");
        UbtUtil.logTrace("TPMainActivity_click", map);
        UbtTraceHelper.trackObject("TPATThomePage_popupV2_click", buildPopupEventMap(event.getEventName(), event.getPopupType(), event.getAbTestResult()));
        // Unregistered users are sent to the login chooser. Registered users only see the sheet
        // close; no claim request is made from this button.
        if (!UserProfileStore.isRegisteredUser()) {
            TPLocalSignInModel model = new TPLocalSignInModel();
            model.setSource("go_login_from_new_customer");
            TrainNavigator.openLoginWayChooser(activity, model);
        }
        builder.setDismiss();
    }

    /**
     * 关闭弹窗
     */
    private static void onCouponDismissClick(TPHomeCouponBottomDialog.Builder builder, View v) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("action", "new customer a version dialog dismiss");
        UbtUtil.logTrace("TPMainActivity_click", map);
        // Closing only logs the dismiss action; there is no popupV2 tracking, unlike the confirm
        // path.
        builder.setDismiss();
    }

    /**
     * 关闭按钮点击
     */
    private static void onCouponCloseClick(TPHomeCouponBottomDialog.Builder builder, View v) {
        // Used as the positive action of the registration-gift sheet, so that button just closes
        // it.
        builder.setDismiss();
    }
    // ------------------------------------------------------------------------
    // SOA 回调
    // ------------------------------------------------------------------------

    private void handlePopupEvent(TPCommonEventModel eventModel) {
        // An invalid host or a null event stops here, before currentEventModel is replaced.
        if (StringUtils.isActivityInvalid(activity) || eventModel == null) {
            return;
        }

        dispatchPopupType(eventModel);

        // The ids are cleared after dispatch unless this is a type-5 event and popupShowing is
        // true, which showCouponPopup has just set. So getAid and getSid stay readable only for a
        // one-link coupon; for popupType 4 they become null.
        if (!popupShowing || eventModel.getPopupType() != 5) {
            aid = null;
            sid = null;
        }
    }

    /**
     * 图片点
     */
    private void handleImageClick(TPCommonEventModel eventModel) {
        // Logs the image click, adds the weeklySurprise click for popupType 4, then routes the
        // event deeplink.
        UbtTracker.trackEventWithExtras("MainActivity", "CommonEventDialog", "click_img");
        String eventName = "{\"EventName\" : \" " + eventModel.getEventName() + "\"}";
        UbtTraceHelper.buildValueModel(PageIds.HOME, TrainPalEventKeys.homeAppCode, "jump", eventName);
        // weeklySurprise 活动弹窗额外上报一条点击事件
        if (eventModel.getPopupType() == 4) {
            HashMap<String, Object> map = new HashMap<>();
            map.put("PageId", PageIds.HOME);
            map.put("ActivityType", "weeklySurprise");
            UbtTraceHelper.trackObject("TPATThomePage_popup_click", map);
        }
        // The "popup" source code is recorded only when the router reports that it handled the
        // URL.
        if (new DeeplinkRouter().routeDeeplink(activity, eventModel.getDeeplinkUrl())) {
            UbtUtil.setSourceCode("popup", activity);
        }
    }

    /**
     * 按钮点击
     */
    private void handleButtonClick(TPCommonEventModel eventModel) {
        // Same steps as handleImageClick; only the tracked label differs ("click_btn").
        UbtTracker.trackEventWithExtras("MainActivity", "CommonEventDialog", "click_btn");
        String eventName = "{\"EventName\" : \" " + eventModel.getEventName() + "\"}";
        UbtTraceHelper.buildValueModel(PageIds.HOME, TrainPalEventKeys.homeAppCode, "jump", eventName);
        // weeklySurprise 活动弹窗额外上报一条点击事件
        if (eventModel.getPopupType() == 4) {
            HashMap<String, Object> map = new HashMap<>();
            map.put("PageId", PageIds.HOME);
            map.put("ActivityType", "weeklySurprise");
            UbtTraceHelper.trackObject("TPATThomePage_popup_click", map);
        }
        if (new DeeplinkRouter().routeDeeplink(activity, eventModel.getDeeplinkUrl())) {
            UbtUtil.setSourceCode("popup", activity);
        }
    }

    // ------------------------------------------------------------------------
    // 弹窗逻辑
    // ------------------------------------------------------------------------

    private void finishPopupQueue() {
        // Closes a cycle in which nothing was shown, by asking CouponManager to fetch coupons. It
        // is called on request failure, an empty toastJson, a show method returning false, or an
        // exception while building the request.
        CouponManager.INSTANCE.fetchCoupons();
    }

    /**
     * 请求SOA配置
     */
    private void requestHomePopupConfig() throws JSONException {
        // The same key that showHtmlDialogPopup clears after opening an HTML dialog.
        String referralCode = SharedPrefs.getStringOrDefault(
                activity, "registerReferralCode", "");

        if (!this.initialized) {
            // On a resume-triggered request, a pending referral code on the SEARCH tab forces a
            // new request even if one was already sent.
            if (!StringUtils.isEmpty(referralCode)
                    && activity instanceof TabConfigProvider
                    && ((TabConfigProvider) activity).activeTabConfig() == HomeBottomTabConfig.SEARCH) {
                requestDone = false;
            }
            // Uninitialized requests never carry ids; for example, a resume after a one-link open
            // reports isAidSidFromOneLink false.
            aid = null;
            sid = null;
        }

        // One request per cycle; see requestDone for what reopens it.
        if (requestDone) {
            return;
        }

        JSONObject root = new JSONObject();
        JSONObject homePage = new JSONObject();
        root.put("source", "homePage");

        // Only the flag is sent, not the ids, and it is true only when both aid and sid are
        // non-empty.
        if (!StringUtils.isAnyEmpty(aid, sid)) {
            homePage.put("isAidSidFromOneLink", true);
        } else {
            homePage.put("isAidSidFromOneLink", false);
        }
        if (!StringUtils.isEmpty(this.groupId)) {
            homePage.put("groupId", this.groupId);
        }

        // Sent on every request, next to the stored history, so the server can use both.
        homePage.put("isFirstInstall", AppBootUtil.isNewInstall());
        homePage.put("toasts", getPopupToastsJson());
        JSONObject extension = new JSONObject();
        if (!StringUtils.isEmpty(referralCode)) {
            extension.put("referralCode", referralCode);
        }
        // "extension" is always present, even when it is an empty object because there is no
        // referral code.
        homePage.put("extension", extension);
        // Country codes come from the train search tab's saved journey stations.
        JourneyStations journeyStations = HomeSearchTabConfig.Companion.getJourneyStations(
                HomeSearchTabConfig.TRAIN.getBusinessType());
        homePage.put("departureCountryCode",
                journeyStations.getFromStation().getCountryCode());
        homePage.put("arrivalCountryCode",
                journeyStations.getToStation().getCountryCode());

        root.put("homePage", homePage);
        // Both fields are reset before the asynchronous call, so a trigger while the request is in
        // flight returns at the requestDone check and groupId is not sent twice.
        groupId = null;
        requestDone = true;
        // 主页首页弹窗
        TPSOAServiceKt.requestByConfigWithParams(root, new MapResultCallback() {
            @Override
            public void onFailure(@NonNull String message) {
                // Failure clears the event tag, closes the cycle and logs an install-deeplink open
                // with an empty URL, zero duration and the error message.
                StorageHelper.putDefault("config_event_tag", "");
                finishPopupQueue();
                popupShowing = false;
                DeepLinkTracker.INSTANCE.trackInstallDeeplinkOpen("server", "", 0L, message);

            }

            @Override
            public void onSuccess(@NonNull Map<String, ?> data) {
                // An empty reply returns without closing the queue or touching popupShowing.
                if (StringUtils.isEmptyMap(data)) {
                    return;
                }

                String toastJson = (String) data.get("toastJson");
                int toastType = (int) data.get("toastType");
                String htmlDialogUrl = (String) data.get("htmlDialogUrl");
                String tag = (String) data.get("code");
                // Milliseconds from app attach to this reply; for example, attach at 1,000 and a
                // reply at 4,500 gives 3,500, which is reported with the opened URL.
                long durationAttach = SystemClock.elapsedRealtime() - AppStartupTracker.INSTANCE.getAttachTime();
                Map<String, String> payload = null;
                // The extension map supplies af_adset_id for redirects and the coupon claim time
                // for toast events.
                if (data.containsKey("extension") && data.get("extension") instanceof Map) {
                    payload = (Map<String, String>) data.get("extension");
                }
                //服务端接入链路
                Map<String, Object> eubMap = new HashMap<>();
                eubMap.put("DialogCode", tag);
                // Every non-empty reply records its dialog code before branching.
                UbtUtil.logDevTrace(TrainPalEventKeys.dialogAlertRecordKey, eubMap);
                // toastType 2 needs both a URL and a code. The code becomes the event tag, so the
                // HTML page is saved to history under it.
                if (toastType == 2 && !StringUtils.isEmpty(htmlDialogUrl) && !StringUtils.isEmpty(tag)) {
                    TPCommonEventModel tpCommonEventModel = new TPCommonEventModel();
                    tpCommonEventModel.setEventTag(tag);
                    tpCommonEventModel.setHtmlDialogUrl(htmlDialogUrl);
                    showHtmlDialogPopup(tpCommonEventModel);
                    popupShowing = false;
                    DeepLinkTracker.INSTANCE.trackInstallDeeplinkOpen("server", htmlDialogUrl, durationAttach, "");

                } else if (toastType == 3 && !StringUtils.isEmpty(htmlDialogUrl)) {
                    String af_adset_id = "";
                    if (data.containsKey("extension") && data.get("extension") instanceof Map) {
                        // A non-string af_adset_id is tracked as "".
                        if (payload != null && payload.containsKey("af_adset_id") && payload.get("af_adset_id") instanceof String) {
                            af_adset_id = payload.get("af_adset_id");
                        }
                    }
                    //添加打点
                    HashMap<String, Object> map = new HashMap<String, Object>();
                    map.put("PageId", PageIds.HOME);
                    map.put("af_adset_id", af_adset_id);
                    map.put("Url", htmlDialogUrl);
                    UbtTraceHelper.trackObject("TPATTcommonPage_AdRedirection_autoLoad", map);
                    new DeeplinkRouter().routeDeeplink(activity, htmlDialogUrl);
                    popupShowing = false;
                    DeepLinkTracker.INSTANCE.trackInstallDeeplinkOpen("server", htmlDialogUrl, durationAttach, "");

                } else if (StringUtils.isEmpty(toastJson)) {
                    StorageHelper.putDefault("config_event_tag", "");
                    finishPopupQueue();
                    popupShowing = false;
                } else {
                    TPCommonEventModel event = new Gson().fromJson(toastJson, TPCommonEventModel.class);
                    /**
                     * 添加后端存入的cp时间
                     */
                    if (payload != null && payload.containsKey("newUserReceivedCouponClaimTime")) {
                        try {
                            int time = Integer.parseInt(payload.get("newUserReceivedCouponClaimTime"));
                            event.setNewUserReceivedCouponClaimTime(time);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    event.setToastType(toastType);

                    handlePopupEvent(event);
                    // The install-deeplink record uses the first non-empty URL: HTML, then image,
                    // then received image.
                    if (!TextUtils.isEmpty(event.getHtmlDialogUrl())) {
                        DeepLinkTracker.INSTANCE.trackInstallDeeplinkOpen("server", event.getHtmlDialogUrl(), durationAttach, "");
                    } else if (!TextUtils.isEmpty(event.getImageUrl())) {
                        DeepLinkTracker.INSTANCE.trackInstallDeeplinkOpen("server", event.getImageUrl(), durationAttach, "");
                    } else if (!TextUtils.isEmpty(event.getImageUrlReceived())) {
                        DeepLinkTracker.INSTANCE.trackInstallDeeplinkOpen("server", event.getImageUrlReceived(), durationAttach, "");
                    }
                }
            }
        });
    }

    /**
     * 记录 weeklySurprise 活动弹窗的曝光
     */
    private void logWeeklySurpriseExposure() {
        // Called by showImageBannerPopup right after the image load starts, so this exposure is
        // logged before the picture arrives.
        HashMap<String, Object> map = new HashMap<>();
        map.put("PageId", PageIds.HOME);
        map.put("ActivityType", "weeklySurprise");
        //添加打点
        UbtTraceHelper.trackObject("TPATThomePage_popup_exposure", map);
    }

    private void dispatchPopupType(TPCommonEventModel eventModel) {
        if (eventModel == null) {
            // A null event only clears the tag; finishPopupQueue is not called on this path.
            StorageHelper.putDefault("config_event_tag", "");
            return;
        }
        // Stored before any show method runs, so a claim from the resulting dialog targets this
        // event.
        currentEventModel = eventModel;

        boolean handled;
        // Types 0, 1 and 12 share the banner path. Any value not listed, such as 3, 6 or 11, falls
        // to the HTML dialog, which needs htmlDialogUrl.
        switch (eventModel.getPopupType()) {
            case 0:
            case 1:
            case 12:
                handled = showBannerPopup(eventModel);
                break;
            case 4:
                handled = showImageBannerPopup(eventModel);
                break;
            case 5:
                handled = showCouponPopup(eventModel);
                break;
            case 2:
                handled = showCouponBottomPopup(eventModel);
                break;
            case 7:
                handled = showGetCouponPopup(eventModel);
                break;
            case 8:
                handled = showEuNewcomerPopup(eventModel);
                break;
            case 9:
                handled = showRegistrationGiftPopup(eventModel);
                break;
            case 10:
                handled = showLuckyPackagePopup(eventModel);
                break;
            case 13:
                handled = showExpiredCouponPopup(eventModel);
                break;
            default:
                handled = showHtmlDialogPopup(eventModel);
                break;
        }

        // Show methods return false when the prize or URL they need is missing; then the cycle
        // ends as if nothing came back.
        if (!handled) {
            finishPopupQueue();
        }
    }

    // ====== Popup 子类型处理 ==================================================

    private void showCommonEventDialog(TPCommonEventModel eventModel, Bitmap bitmap) {
        // Tracks the exposure, builds the icon-topped dialog with the loaded bitmap and records it
        // to history. It is reached only from showImageDialog once the image is ready.
        String eventName = "{\"EventName\" : \" " + eventModel.getEventName() + "\"}";
        UbtTraceHelper.trackExposureKey(PageIds.HOME, TrainPalEventKeys.homeAppExitCode, "popup", eventName);
        UbtTracker.trackEvent("MainActivity", "showCommonEventDialog");
        CouponDialog dialog = new CouponDialog(activity);
        dialog.showNetPictureDialog(R.drawable.icon_event_top,
                bitmap, eventModel.getEventTitle(), eventModel.getBtnContent(),
                v -> onDialogButtonClick(eventModel, dialog, v),
                v -> onDialogImageClick(eventModel, dialog, v));
        saveToPopupHistory(eventModel);
    }

    private void showBigImageDialog(TPCommonEventModel eventModel) {
        final CouponDialog dialog = new CouponDialog(activity);
        final TPCommonEventModel currentEventModel = eventModel;
        // The dialog appears only once the big image has loaded, but history is saved at the end
        // of this method, when the load starts, whether or not the image arrives.
        Glide.with(activity).asBitmap()
                .load(eventModel.getBigImageUrl())
                .transform(new CenterCrop())
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, Transition<? super Bitmap> transition) {
                        String eventName = "{\"EventName\" : \" " + eventModel.getEventName() + "\"}";
                        UbtTraceHelper.trackExposureKey(PageIds.HOME, TrainPalEventKeys.homeAppExitCode, "popup", eventName);
                        UbtTracker.trackEvent("MainActivity", "showCommonEventDialog");

                        // The confirm button routes like the standard button click, and the other
                        // listener only dismisses.
                        dialog.showActivityDialog(resource, eventModel.getBtnContent(),
                                view -> onDialogButtonClick(currentEventModel, dialog, view),
                                view -> onDialogDismissClick(dialog, view));
                    }

                    private void onDialogButtonClick(TPCommonEventModel event, CouponDialog dialog, View view) {
                        handleButtonClick(event);
                        dialog.dismiss();
                    }

                    private void onDialogDismissClick(CouponDialog dialog, View view) {
                        dialog.dismiss();
                    }
                });
        saveToPopupHistory(eventModel);
    }


    /**
     * Built by showGetCouponPopup after the prize check.
     */
    private void showGetCouponDialog(TPHomeDialogModel event) {
        CouponDialog dialog = new CouponDialog(activity);
        dialog.showGetCouponDialog(
                event.isCanceledOnTouchOutside(),
                event.getEvent().getPrize(),
                event.getMessage(),
                event.getSubMessage(),
                event.getBtnMsg(),
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Registered users claim with type 2, which uses currentEventModel. That
                        // is this event because dispatchPopupType set it. Type 2 does not open the
                        // coupon list afterwards.
                        if (!UserProfileStore.isRegisteredUser()) {
                            TPLocalSignInModel model = new TPLocalSignInModel();
                            model.setSource("go_login_from_home_get_coupon_dialog");
                            TrainNavigator.openLoginWayChooser(activity, model);
                        } else {
                            requestClaimCoupon(2);
                        }
                        // Both buttons report the EU coupon click, with true for confirm and false
                        // for close.
                        SignInTracker.Companion.trackEuCouponClick(true);
                        dialog.dismiss();
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        SignInTracker.Companion.trackEuCouponClick(false);
                        dialog.dismiss();

                    }
                });
        saveToPopupHistory(event.getEvent());
    }

    private void showLuckyPackageDialog(TPHomeDialogModel event) {
        CouponDialog dialog = new CouponDialog(activity);
        dialog.showGetCouponV2Dialog(event.isCanceledOnTouchOutside(),
                event.getEvent().getPrize(),
                event.getMessage(),
                event.getSubMessage(),
                event.getBtnMsg(),
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Confirm shows the claimed toast, logs and dismisses; no claim request is
                        // sent from this dialog.
                        ToastUtil.show(StringResources.getString(R.string.key_train_claim_successful));
                        SignInTracker.Companion.trackLuckyPackageClick(true);
                        dialog.dismiss();
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        SignInTracker.Companion.trackLuckyPackageClick(false);
                        dialog.dismiss();

                    }
                });
        saveToPopupHistory(event.getEvent());
    }

    /**
     * The dialog is built only in onResourceReady, so a failed load shows nothing and saves no
     * history on this path.
     */
    private void showImageDialog(TPCommonEventModel eventModel) {
        Glide.with(activity).asBitmap()
                .load(eventModel.getImageUrl())
                .transform(new CenterCrop(), new RoundedCornerTransform(activity, 20).setRoundedCorners(false, false, true, true))
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, Transition<? super Bitmap> transition) {
                        showCommonEventDialog(eventModel, resource);
                    }
                });
    }

    private void showEuNewcomerDialog(TPCommonEventModel event) {
        EuBusinessDialogHelper helper = new EuBusinessDialogHelper(activity);
        // The login or claim split matches the get-coupon dialog. The popup gate at
        // showEuNewcomerPopup lets only registered users reach this dialog.
        helper.setEventModel(event).setConfirmListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!UserProfileStore.isRegisteredUser()) {
                    TPLocalSignInModel model = new TPLocalSignInModel();
                    model.setSource("go_login_from_home_get_coupon_dialog");
                    TrainNavigator.openLoginWayChooser(activity, model);
                } else {
                    requestClaimCoupon(2);
                }
                SignInTracker.Companion.trackPopupEvent("TPATThomePage_popupV2_EUNewcomer_click");
                helper.dismissDialog();
            }
        }).createDialog().show();
        saveToPopupHistory(event);
    }

    private void showExpiredCouponDialog(TPCommonEventModel event) {
        // 过期优惠券列表弹窗
        CouponDialog dialog = new CouponDialog(activity);
        // Both clicks just dismiss; they differ only in the trace text.
        dialog.showExpiredCouponDialog(event, new TPLocalDialogModel.DialogClickListener() {
            @Override
            public void onContentClick(View view) {
                UbtUtil.logTrace("TPMainActivity_click", "ExpiredCouponListDialog dismiss");
                dialog.dismiss();
            }

            @Override
            public void onButtonClick(View view) {
                UbtUtil.logTrace("TPMainActivity_click", "ExpiredCouponListDialog click");
                dialog.dismiss();
            }
        });
        saveToPopupHistory(event);
    }

    private void showCouponBottomDialog(TPCommonEventModel event) {
        // Exposure is logged before the texts are overwritten, with the event's own A/B result.
        UbtTraceHelper.trackObject("TPATThomePage_popupV2_exposure", buildPopupEventMap(event.getEventName(), event.getPopupType(), event.getAbTestResult()));
        // Button and content texts are written onto the original event, not the clone, so history
        // and click tracking see the same object.
        event.setBtnContent(StringResources.getString(R.string.key_train_claim_it));
        event.setContent(StringResources.getString(R.string.key_train_home_dialog_coupon_title));
        final TPHomeCouponBottomDialog.Builder builder = new TPHomeCouponBottomDialog.Builder(activity);
        // The type-2 gate requires a valid prize, so withCouponPrizes returns the clone unchanged
        // here; the fallback prizes never apply on this path.
        builder.setParams(withCouponPrizes(event))
                .setOnPositiveClickListener(v -> onCouponSureClick(event, builder, v))
                .setOnCloseClickListener(v -> onCouponDismissClick(builder, v))
                .build().show();
        logSecondaryCouponExposure(event);
        saveToPopupHistory(event);
    }

    private void showRegistrationGiftDialog(TPCommonEventModel event) {
        event.setBtnContent(StringResources.getString(R.string.key_train_claim_it));
        event.setContent(StringResources.getString(R.string.key_train_home_dialog_coupon_title2));
        final TPHomeCouponBottomDialog.Builder builder = new TPHomeCouponBottomDialog.Builder(activity);
        // The registration gift is not prize-checked, so an event without a valid first prize
        // shows the three fallback prizes here. Its one button just closes the sheet.
        builder.setParams(withCouponPrizes(event))
                .setOnPositiveClickListener(v -> onCouponCloseClick(builder, v))
                .build()
                .show();
        logSecondaryCouponExposure(event);
        saveToPopupHistory(event);
    }

    /**
     * 记录本次弹框信息，已达到幂等控制的功能
     */
    private void saveToPopupHistory(TPCommonEventModel event) {
        try {
            // Each save builds a new entry with count 1 and the current London time. A matching
            // old entry is replaced and its count carried over plus one.
            TPPopupEventHistoryModel model = new TPPopupEventHistoryModel();
            model.setToastCode(event.getEventTag());
            model.setCode(event.getEventTag());
            model.setLastAppearTime(DateUtil2.getLondonNow());
            model.setAppearCount(1);

            List<TPPopupEventHistoryModel> popupHistory = getPopupHistory();
            Iterator<TPPopupEventHistoryModel> iterator = popupHistory.iterator();
            while (iterator.hasNext()) {
                TPPopupEventHistoryModel item = iterator.next();
                // 兼容
                if (item != null && item.getCode() == null) {
                    item.setCode(item.getToastCode());
                }
                // Example: stored [{code A, count 2}]; saving A gives [{code A, count 3}]. A null
                // event tag never matches, so each such save adds another entry.
                if (item != null && item.getCode() != null && item.getCode().equals(event.getEventTag())) {
                    // 已经存在的，次数加 1
                    model.setAppearCount(item.getAppearCount() + 1);
                    // Removal goes through the iterator so the loop over the same list stays
                    // valid.
                    iterator.remove();
                }
            }
            // Appended, so the latest popup is always last in the stored array.
            popupHistory.add(model);

            String json = new Gson().toJson(popupHistory);
            SharedPrefs.putString(activity, "config_home_popup_event_history", json);
        } catch (Exception e) {
            // ignore
        }
    }

    private void requestPopupConfigSafely() {
        // Catches only exceptions thrown while building and sending the request. Exceptions inside
        // the asynchronous callbacks are not caught here.
        try {
            requestHomePopupConfig();
        } catch (Exception e) {
            e.printStackTrace();
            StorageHelper.putDefault("config_event_tag", "");
            finishPopupQueue();
            popupShowing = false;
        }
    }

    private void logSecondaryCouponExposure(TPCommonEventModel event) {
        // A value of 0 or below logs nothing; only toast events with a parsed claim time above 0
        // report it.
        int time = event.getNewUserReceivedCouponClaimTime();
        if (time > 0) {
            HashMap<String, Object> map = new HashMap<>();
            map.put("PageId", PageIds.HOME);
            map.put("Time", time);
            UbtTraceHelper.trackObject("TPATThomePage_popupV2_SecondaryCoupon_exposure", map);
        }
    }

    private boolean showCouponPopup(TPCommonEventModel eventModel) {
        // This is the only place that sets popupShowing; it keeps aid and sid through
        // handlePopupEvent.
        if (!popupShowing) {
            popupShowing = true;
        }
        // After a first click has already claimed, received is true, so a new type-5 event claims
        // again before showing. Otherwise the pre-claim image is loaded.
        if (received) {
            claimPrizeCoupon(eventModel);
        } else {
            loadAndShowOneLinkDialog(eventModel);
        }
        // Always returns true, so the cycle is never closed here even if the image later fails to
        // load.
        return true;
    }

    private boolean showBannerPopup(TPCommonEventModel event) {
        if (event != null) {
            // A big image URL takes priority over the plain image dialog.
            if (!StringUtils.isEmpty(event.getBigImageUrl())) {
                showBigImageDialog(event);
            } else {
                showImageDialog(event);
            }
            return true;
        }
        return false;
    }

    private boolean showEuNewcomerPopup(TPCommonEventModel event) {
        // Unregistered users and events without a valid first prize fall through to
        // finishPopupQueue.
        if (!UserProfileStore.isRegisteredUser() || !this.hasValidPrize(event)) {
            return false;
        }
        // The formatted show time is stored before the dialog opens.
        AppConfig.setHomeEuNewCustomerShowTimeTag(
                DateUtil2.formatTimestamp(System.currentTimeMillis()));
        SignInTracker.Companion.trackPopupEvent("TPATThomePage_popupV2_EUNewcomer_exposure");
        showEuNewcomerDialog(event);
        return true;
    }

    private boolean showExpiredCouponPopup(TPCommonEventModel event) {
        if (this.hasValidPrize(event)) {
            showExpiredCouponDialog(event);
            return true;
        }
        return false;
    }

    private boolean showGetCouponPopup(TPCommonEventModel event) {
        if (!hasValidPrize(event)) {
            return false;
        }
        String t = StringResources.getString(R.string.key_train_home_getcoupon_dialog_message);
        String sT = StringResources.getString(R.string.key_train_home_getcoupon_dialog_submessage);
        String bT = StringResources.getString(R.string.key_train_common_claim);
        // These dialogs can be dismissed by touching outside; the prize list comes from the event.
        showGetCouponDialog(new TPHomeDialogModel()
                .setMessage(t)
                .setSubMessage(sT)
                .setBtnMsg(bT)
                .setEvent(event)
                .setCanceledOnTouchOutside(true));
        SignInTracker.Companion.trackEuCouponExposure();
        return true;
    }

    private boolean showLuckyPackagePopup(TPCommonEventModel event) {
        if (!hasValidPrize(event)) {
            return false;
        }
        String t = StringResources.getString(R.string.key_train_home_getcoupon_dialogv2_message);
        String sT = StringResources.getString(R.string.key_train_home_getcoupon_dialogv2_submessage);
        String bT = StringResources.getString(R.string.key_train_common_claim);
        showLuckyPackageDialog(new TPHomeDialogModel()
                .setMessage(t)
                .setSubMessage(sT)
                .setBtnMsg(bT)
                .setEvent(event)
                .setCanceledOnTouchOutside(true));
        SignInTracker.Companion.trackPopupEvent("TPATThomePage_popupV2_luckyPackage_exposure");
        return true;
    }

    private boolean showCouponBottomPopup(TPCommonEventModel event) {
        if (!hasValidPrize(event)) {
            return false;
        }
        showCouponBottomDialog(event);
        return true;
    }

    private boolean showRegistrationGiftPopup(TPCommonEventModel event) {
        if (event != null) {
            showRegistrationGiftDialog(event);
            SignInTracker.Companion.trackPopupEvent("TPATThomePage_popupV2_registrationGift_exposure");
            return true;
        }
        return false;
    }

    private boolean showHtmlDialogPopup(TPCommonEventModel event) {
        // A missing URL returns false, which lets dispatchPopupType close the cycle.
        if (event == null || StringUtils.isEmpty(event.getHtmlDialogUrl())) {
            return false;
        }
        String url = event.getHtmlDialogUrl();
        MarketWebViewHelper.openUrlInPage(
                activity,
                url,
                "TPMainSearchFragment"
        );
        // A pending referral code is cleared once an HTML page opens, so the next resume no longer
        // forces a new request for it.
        String inviterId = SharedPrefs.getStringOrDefault(
                activity, "registerReferralCode", "");
        if (!StringUtils.isEmpty(inviterId)) {
            SharedPrefs.putString(activity, "registerReferralCode", "");
        }
        saveToPopupHistory(event);
        return true;
    }

    private boolean showImageBannerPopup(TPCommonEventModel event) {
        if (event != null) {
            showImageDialog(event);
            logWeeklySurpriseExposure();
            return true;
        }
        return false;
    }

    /**
     * 加载 aid sid 图片  展示弹窗
     */
    public void loadAndShowOneLinkDialog(final TPCommonEventModel eventModel) {
        // The received flag picks the post-claim image. DiskCacheStrategy.DATA keeps the
        // original download in the disk cache.
        String url = received ? eventModel.getImageUrlReceived() : eventModel.getImageUrl();
        // Whitespace is stripped before loading. The dialog appears only in onResourceReady, and
        // with DiskCacheStrategy.DATA only the original download is kept on disk.
        url = TextUtil.removeWhitespace(url);
        Glide.with(activity)
                .asBitmap()
                .load(url)
                .transform(new CenterCrop())
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, Transition<? super Bitmap> transition) {
                        showOneLinkDialog(eventModel, resource);
                    }
                });
    }

    /**
     * Null once handlePopupEvent or an uninitialized request has cleared it.
     */
    public String getAid() {
        return aid;
    }

    /**
     * 领取当前活动优惠券，没有有效优惠券时提示错误
     */
    public void claimOrShowError() {
        // Checks currentEventModel, the last dispatched event. Without a valid prize it shows a
        // generic error and opens the coupon list, as a type-1 claim does.
        if (hasValidPrize(currentEventModel)) {
            requestClaimCoupon(1);
        } else {
            ToastUtil.show(
                    StringResources.getString(R.string.key_train_error_common)
            );
            RnRouter.openCouponListPage();
        }
    }


    public String getSid() {
        return sid;
    }

    /**
     * Returns this instance for call chaining.
     */
    public HomePopupEventHelper self() {
        return this;
    }

    public HomePopupEventHelper selfRef() {
        return this;
    }

    public void claimPrizeCoupon(TPCommonEventModel prize) {
        // Without a valid prize nothing is requested and the dialog is shown directly.
        if (!hasValidPrize(prize)) {
            loadAndShowOneLinkDialog(prize);
        } else {
            TrainExchangeCouponRequestModel requestModel = new TrainExchangeCouponRequestModel();
            TrainExchangeCouponRequestDataModel dataModel = new TrainExchangeCouponRequestDataModel();
            // Only the first prize's promotion code is sent.
            dataModel.setPromotionCode(prize.getPrize().get(0).getPromotionCode());
            requestModel.setData(dataModel);
            LoadingDialogUtil.show(activity,
                    StringResources.getString(R.string.key_train_loading_hint));
            TrainApiService.getInstance().requestExchangeCoupon(activity, "common/coupon/api/v2/GetCoupon", requestModel, new RequestCallback<TrainExchangeCouponResponseModel>() {
                @Override
                public void onFailure(int errorCode, String message) {
                    LoadingDialogUtil.dismiss(activity);
                    ToastUtil.show(message);
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("action", "requestAidSidCode_failed");
                    map.put("errorcode", errorCode);
                    map.put("message", message);
                    UbtUtil.logTrace("TPMainActivity_Exception", map);
                }

                @Override
                public void onSuccess(String tag, TrainExchangeCouponResponseModel couponResponseModel) {
                    // The response body is not read. Because received is already true in this
                    // flow, the reload shows the post-claim image.
                    LoadingDialogUtil.dismiss(activity);
                    loadAndShowOneLinkDialog(prize);
                }
            });
        }
    }


    public void requestClaimCoupon(final int type) {
        // Claims against currentEventModel, not the event of the calling dialog. Type 1, from
        // claimOrShowError, opens the coupon list through RnRouter on both success and failure.
        // Type 2, from the in-app dialogs, stays on the page.
        if (!hasValidPrize(currentEventModel)) {
            // No valid prize means no loading dialog, toast or navigation.
            return;
        }
        LoadingDialogUtil.show(activity,
                StringResources.getString(R.string.key_train_loading_hint));
        TrainExchangeCouponRequestModel requestModel = new TrainExchangeCouponRequestModel();
        TrainExchangeCouponRequestDataModel dataModel = new TrainExchangeCouponRequestDataModel();
        // Sends the first prize's code from currentEventModel, which may differ from the event
        // that was clicked.
        dataModel.setPromotionCode(currentEventModel.getPrize().get(0).getPromotionCode());
        requestModel.setData(dataModel);
        TrainApiService.getInstance().requestExchangeCoupon(activity, "common/coupon/api/v2/GetCoupon", requestModel, new RequestCallback<TrainExchangeCouponResponseModel>() {
            @Override
            public void onFailure(int errorCode, String message) {
                LoadingDialogUtil.dismiss(activity);
                ToastUtil.show(message);
                if (1 == type) {
                    RnRouter.openCouponListPage();
                }
            }

            @Override
            public void onSuccess(String tag, TrainExchangeCouponResponseModel couponResponseModel) {
                LoadingDialogUtil.dismiss(activity);
                ToastUtil.show(StringResources.getString(R.string.key_train_order_detail_garvoria_voucher_claimed));
                if (1 == type) {
                    RnRouter.openCouponListPage();
                }
            }
        });
    }

    public void updateAidSid(String newAid, String newSid) {
        // An empty group id is never sent, because requestHomePopupConfig skips empty values.
        updateAidSidWithGroup(newAid, newSid, "");
    }

    public void updateAidSidWithGroup(String newAid, String newSid, String newGroupId) {
        // && binds tighter than ||, so this reads: popupShowing, or both new ids non-empty and
        // either one differing from the stored id, ignoring case. For example, stored "A1"/"S1"
        // and new "a1"/"s1" keeps requestDone unchanged, so no new request is sent.
        if (popupShowing
                || !StringUtils.isAnyEmpty(newAid, newSid)
                && (!newAid.equalsIgnoreCase(aid) || !newSid.equalsIgnoreCase(sid))) {
            aid = newAid;
            sid = newSid;
            groupId = newGroupId;
            requestDone = false;
        }
        // Marking initialized keeps the ids from being wiped by the request that follows.
        initialized = true;
        requestPopupConfigSafely();
    }

    public void showOneLinkDialog(final TPCommonEventModel eventModel, final Bitmap resource) {
        // Exposure key by state: not received gives the plain exposure; received and not paid
        // before gives success; received and paid before gives fail.
        if (!received) {
            UbtTraceHelper.trackObject("TPATThomePage_popupV2_exposure", buildPopupEventMapDefault(eventModel.getEventName(), eventModel.getPopupType()));
        } else if (!eventModel.isPaidBefore()) {
            UbtTraceHelper.trackObject("TPATThomePage_popupV2_success_exposure", buildPopupEventMapDefault(eventModel.getEventName(), eventModel.getPopupType()));
        } else {
            UbtTraceHelper.trackObject("TPATThomePage_popupV2_fail_exposure", buildPopupEventMapDefault(eventModel.getEventName(), eventModel.getPopupType()));
        }

        CouponDialog dialog = new CouponDialog(activity);
        dialog.showOneLinkDialog(eventModel, resource, received,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        UbtUtil.logTrace("TPMainActivity_click", "alertOnelinkDialog click：received=" + received);
                        // First click sets received before login or claim, so the next showing
                        // uses the post-claim image. Unregistered users go to login and no claim
                        // is made here.
                        if (!received) {
                            //第一次点击，点击标识符变成true,调服务端发券接口
                            received = true;
                            UbtTraceHelper.trackObject("TPATThomePage_popupV2_click", buildPopupEventMapDefault(eventModel.getEventName(), eventModel.getPopupType()));
                            if (!UserProfileStore.isRegisteredUser()) {
                                TPLocalSignInModel model = new TPLocalSignInModel();
                                model.setSource("go_login_from_aid_sid");
                                TrainNavigator.openLoginWayChooser(activity, model);
                            } else {
                                claimPrizeCoupon(eventModel);
                            }
                            HashMap<String, Object> map = new HashMap<>();
                            map.put("action", "aidsid return dialog click sure");
                            map.put("eventUrl", eventModel.getEventUrlReceived());
                            UbtUtil.logTrace("TPMainActivity_click", map);
                            dialog.dismiss();
                        } else {
                            //第二次点击，deeplink到指定界面
                            received = false;
                            if (!StringUtils.isEmpty(eventModel.getEventUrlReceived())) {
                                DeeplinkRouter routeFragment = new DeeplinkRouter();
                                routeFragment.routeDeeplink(activity, eventModel.getEventUrlReceived());
                            }
                            dialog.dismiss();

                            HashMap<String, Object> map = new HashMap<>();
                            map.put("action", "aidsid return dialog click sure");
                            map.put("eventUrl", eventModel.getEventUrlReceived());
                            UbtUtil.logTrace("TPMainActivity_click", map);
                        }


                    }
                },
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // "Not now" also resets received and logs under the exception trace key.
                        received = false;
                        HashMap<String, Object> map = new HashMap<>();
                        map.put("action", "GetCustomerType_notnow_click");
                        UbtUtil.logTrace("TPMainActivity_Exception", map);
                        dialog.dismiss();
                    }
                });
        // History is saved on every showing. A claimed one-link event is shown twice, before and
        // after the claim, so its count rises by 2.
        saveToPopupHistory(eventModel);
    }

    public void showLoginBackDialog(final Map<String, String> map) {
        // Reads the keys imageUrl, title, content, buttonDesc and deepLinkUrl from the map. The
        // dialog appears only after the image loads, and no history is saved for it.
        Glide.with(activity).asBitmap().load(map.get("imageUrl")).transform(new CenterCrop()).into(new SimpleTarget<Bitmap>() {

            public void onResourceReady(@NonNull Bitmap resource, Transition<? super Bitmap> transition) {
                final CouponDialog dialog = new CouponDialog(activity);
                dialog.showLoginBackDialog(
                        map.get("title"),
                        map.get("content"),
                        map.get("buttonDesc"),
                        resource,
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The button logs the click, reports the sign-in success link
                                // click, routes deepLinkUrl and dismisses.
                                HashMap<String, Object> actionMap = new HashMap<>();
                                actionMap.put("action", "showLoginbackCommonDialog");
                                UbtUtil.logTrace("TPMainActivity_click", actionMap);
                                Map<String, Object> eubMap = new HashMap<>();
                                eubMap.put("PageId", PageIds.HOME);
                                UbtTraceHelper.trackObject(SignInTracker.Companion.getSignInSuccLinkRcClick(), eubMap);
                                new DeeplinkRouter().routeDeeplink(activity, map.get("deepLinkUrl"));
                                dialog.dismiss();

                            }
                        }
                );
            }
        });
    }

    public HomePopupEventHelper setActivity(AbsActivity activity) {
        // Returns this for chaining, as in setActivity(a).onResume().
        this.activity = activity;
        return this;
    }

    public HomePopupEventHelper onResume() {
        // A plain resume after the first request usually sends nothing, because requestDone stays
        // true unless the referral and SEARCH-tab condition reopens it.
        this.initialized = false;
        requestPopupConfigSafely();
        return this;
    }
}
