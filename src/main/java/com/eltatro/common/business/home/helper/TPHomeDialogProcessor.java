/*
 * Picks at most one popup for the home screen and records each showing so the next request can
 * report it. After bind, either build or setOnelinkParams calls startEvent, which sends a toast
 * request carrying saved popup history, an optional referral code and deep-link attribution (aid,
 * sid, groupId). The reply opens an HTML dialog, falls back to refreshing the activity's coupon
 * list, or becomes an event that setDialog routes by popup type to a check method that shows a
 * dialog. Shown dialogs append to a history list in preferences, and currentEvent keeps the
 * dispatched event for later coupon claims. Separate entry points offer to import email-linked
 * orders and show a dialog after sign-in.
 */
package com.eltatro.common.business.home.helper;

import android.graphics.Bitmap;
import android.view.View;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.FitCenter;
import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.request.target.SimpleTarget;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.eltatro.base.constant.common.Login;
import com.eltatro.base.crn.Base.TrainCRNRouter;
import com.eltatro.base.helper.common.TPUnionInfoHelper;
import com.eltatro.base.model.business.TPCommonEventModel;
import com.eltatro.base.model.business.TPPopupEventHistoryModel;
import com.eltatro.base.model.business.TPUnionModel;
import com.eltatro.base.model.business.TrainExchangeCouponRequestDataModel;
import com.eltatro.base.model.business.TrainExchangeCouponRequestModel;
import com.eltatro.base.model.business.TrainExchangeCouponResponseModel;
import com.eltatro.base.model.business.TrainGetLinkOrderResponseModel;
import com.eltatro.base.model.business.TrainLinkOrderInfoModel;
import com.eltatro.base.model.business.TrainLinkOrderRequestDataModel;
import com.eltatro.base.model.business.TrainLinkOrderRequestModel;
import com.eltatro.base.model.business.TrainLinkOrderResponseModel;
import com.eltatro.base.model.business.TrainPalBaseRequestModel;
import com.eltatro.base.model.business.TrainPopupEventsPrizeModel;
import com.eltatro.train.event.EventOrderMessage;
import com.eltatro.base.model.local.TPLocalDialogModel;
import com.eltatro.base.model.local.TPLocalSignInModel;
import com.eltatro.base.network.ScopeCallbackV2;
import com.eltatro.base.network.engine.CallBack;
import com.eltatro.base.network.engine.TrainService;
import com.eltatro.base.route.RouterHelper;
import com.eltatro.base.route.deeplink.TPModuleRouter;
import com.eltatro.base.shark.utils.TPI18nUtil;
import com.eltatro.base.ubt.PageInfo;
import com.eltatro.base.ubt.UbtUtil;
import com.eltatro.base.ubt.uk.helper.UKTraceBase;
import com.eltatro.base.ubt.uk.helper.UKTraceInfo;
import com.eltatro.base.util.util.CommonUtils;
import app.util2.RoundedCornerTransform;
import com.eltatro.base.util.util.LocalStoreUtils;
import com.eltatro.base.util.util.MyDateUtils;
import com.eltatro.base.util.util.MyTextUtils;
import com.eltatro.base.util.util.PreferencesUtils;
import com.eltatro.base.util.util.ServiceInfoUtil;
import com.eltatro.base.view.anim.material.MaterialToast;
import com.eltatro.base.view.anim.material.basedialog.TPDialogButtonListener;
import com.eltatro.base.view.anim.material.basedialog.TPDialogConfig;
import com.eltatro.base.view.anim.material.basedialog.TPDialogHelper;
import com.eltatro.base.view.anim.material.basedialog.TPDialogInterface;
import com.eltatro.base.view.dialog.CustomerDialog;
import com.eltatro.base.view.dialog.H5Dialog;
import com.eltatro.common.business.home.activity.MainActivity;
import com.eltatro.common.business.home.model.TPHomeDialogModel;
import com.eltatro.common.business.home.view.TPHomeCouponBottomDialog;
import com.eltatro.common.business.home.view.TPHomeEUBusinessBottomDialog;
import com.eltatro.common.service.TPSOAServiceKt;
import com.eltatro.common.trace.TPTrace;

import ctrip.android.basebusiness.utils.AppBootUtil;
import ctrip.android.basecupui.toast.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every preference read, request and dialog goes through mainActivity, so bind must run before
 * build, setOnelinkParams or any other public method.
 */
public class TPHomeDialogProcessor {
    private MainActivity mainActivity;

    /**
     * Deep-link attribution from setOnelinkParams; when both are non-empty they are pushed into
     * the shared union info and flagged in the request, and onAppDialog clears them after dispatch
     * unless an AID_SID popup needs them again.
     */
    private String aid;
    private String sid;
    /**
     * Sent once: requestToast copies it into the request when non-empty and then sets it to null.
     */
    private String groupId;
    /**
     * Set by setDialog before the type check; requestRedeemCode and getCoupon read the promotion
     * code of its first prize, so a claim always refers to the last dispatched event.
     */
    private TPCommonEventModel currentEvent;
    /**
     * Turned on by checkAidSidDialog; while true, setOnelinkParams accepts the same aid/sid again
     * and reopens the load guard, and onAppDialog keeps aid/sid for an AID_SID event. The fallback
     * paths and the HTML-dialog path turn it off.
     */
    private Boolean shouldAidsidDialogBack = false;
    /**
     * Load guard: requestToast returns early while true. It is set just before the request is sent
     * and reset only by accepted deep-link params or by a saved referral code while the search
     * fragment is in front.
     */
    private Boolean haveLoadEvents = false;
    /**
     * Tells requestToast whether aid/sid were just supplied by setOnelinkParams (true) or must be
     * wiped because the start came from build (false).
     */
    private boolean isFromOneLink = false;

    /**
     * Preference holding a referral code; requestToast sends it under extension.referralCode and
     * checkWebViewDialog erases it once an HTML dialog is shown.
     */
    private static final String CONFIG_KEY_REFERRAL_CODE = "registerReferralCode";
    /**
     * Preference holding the popup history as a JSON array of TPPopupEventHistoryModel, written by
     * addPopupRecord and read back both as a list and as raw JSON for the request.
     */
    private static final String CONFIG_KEY = "config_home_popup_event_history";

    /**
     * Upserts the history entry for the event's tag: the new record starts at count 1 with the
     * current date, each old record with the same code is removed and sets the count to its own
     * count plus one, then the record is appended and saved. Example: [{A,2},{B,1}] plus event A
     * gives [{B,1},{A,3}]. Any exception, such as a null event, is caught and the saved history
     * stays as it was.
     */
    private void addPopupRecord(TPCommonEventModel event) {
        try {
            TPPopupEventHistoryModel current = new TPPopupEventHistoryModel();
            current.setToastCode(event.getEventTag());
            current.setCode(event.getEventTag());
            current.setLastAppearTime(MyDateUtils.getCurrentDate());
            current.setAppearCount(1);

            List<TPPopupEventHistoryModel> preHistory = getPopupRecordList();
            Iterator<TPPopupEventHistoryModel> iterator = preHistory.iterator();
            while (iterator.hasNext()) {
                TPPopupEventHistoryModel item = iterator.next();
                // Older entries may carry only toastCode; copying it into code lets them match the
                // event tag and be saved back with code filled in.
                if (item != null && item.getCode()==null){
                    item.setCode(item.getToastCode());
                }
                if (item != null && item.getCode() != null){
                    if (item.getCode().equals(event.getEventTag())) {
                        // When several old entries share the code, each match overwrites the
                        // count, so the one met last decides it and all of them are removed.
                        current.setAppearCount(item.getAppearCount()+1);
                        iterator.remove();
                    }
                }
            }
            // Appending after removal keeps one entry per code, with the most recently shown popup
            // last.
            preHistory.add(current);
            String jsonString = new Gson().toJson(preHistory);
            PreferencesUtils.putString(mainActivity, CONFIG_KEY, jsonString);

        }catch (Exception e){}

    }

    /**
     * Returns this so the call can be chained with build.
     */
    public TPHomeDialogProcessor bind(MainActivity activity) {
        this.mainActivity = activity;
        return this;
    }

    /**
     * Entry for a normal home start: clearing isFromOneLink makes requestToast drop any stored aid
     * and sid before the request is built.
     */
    public TPHomeDialogProcessor build() {
        isFromOneLink = false;
        startEvent();
        return this;
    }

    /**
     * Both lifecycle hooks hold no logic and return this for chaining.
     */
    public TPHomeDialogProcessor onCreate() {
        return this;
    }

    public TPHomeDialogProcessor onDestroy() {
        return this;
    }

    public String getAid() {
        return aid;
    }

    public String getSid() {
        return sid;
    }

    public String getGroupId() {
        return groupId;
    }

    /**
     * Passes an empty group id, which requestToast treats as absent and does not send.
     */
    public void setOnelinkParams(String aid, String sid) {
        setOnelinkParams(aid, sid, "");
    }

    public void setOnelinkParams(String aid, String sid, String groupId) {
        // Since && binds tighter than ||, this reads flag || (both non-empty && either differs
        // ignoring case). A null stored value never equals, so the first deep link is always
        // accepted. Example: stored aid X, sid 1, call with x and 1 and the flag off: nothing is
        // replaced, the guard stays set, and startEvent returns without a request.
        if (shouldAidsidDialogBack ||
                !CommonUtils.isEmptyOrNull(aid, sid) && (!aid.equalsIgnoreCase(this.aid) || !sid.equalsIgnoreCase(this.sid))) {
            this.aid = aid;
            this.sid = sid;
            this.groupId = groupId;
            // Reopening the guard is what makes the following startEvent actually send a request
            // for the new attribution.
            haveLoadEvents = false;
        }
        // Set even when the params were rejected, so requestToast keeps the stored aid/sid rather
        // than clearing them as it does for build.
        isFromOneLink = true;
        startEvent();
    }


    /**
     * event的所有情况都会走到这个方法
     * 本方法中的错误会退回到原始方案。
     */
    private void startEvent() {
        // Only errors raised while building the request reach this catch, for example a
        // JSONException from malformed saved history; a failed network call goes through onFail,
        // which runs the same fallback.
        try {
            requestToast();
        } catch (Exception e) {
            e.printStackTrace();
            //退回到原始方案：请求couponList接口
            LocalStoreUtils.setEventTag("");
            requestCouponList();
            shouldAidsidDialogBack = false;
        }
    }

    /**
     * Builds {"source":"homePage","homePage":{isAidSidFromOneLink, groupId when set,
     * isFirstInstall, toasts, extension}} and sends it; the callback either shows an HTML dialog,
     * dispatches a typed event, or falls back to the coupon list.
     */
    private void requestToast() throws JSONException {
        String registerReferralCode = PreferencesUtils.getString(mainActivity, CONFIG_KEY_REFERRAL_CODE, "");
        if (!isFromOneLink) {
            // A pending referral code forces a new request on each non-deep-link start while the
            // search fragment is in front, even if events were already loaded.
            if (!CommonUtils.isEmptyOrNull(registerReferralCode) && mainActivity.isSearchFragmentForeground){
                haveLoadEvents = false;
            }
            // A normal start never reuses attribution left from an earlier deep link.
            aid = null;
            sid = null;
        }
        if (haveLoadEvents) {
            return;
        }

        JSONObject jsonObject = new JSONObject();
        JSONObject hpJson = new JSONObject();
        jsonObject.put("source", "homePage");

        // Both values must be non-empty; they are stored in the shared union info before the
        // request goes out, not only flagged in it.
        if (!CommonUtils.isEmptyOrNull(aid, sid)) {
            TPUnionModel unionModel = new TPUnionModel();
            unionModel.setAllianceId(aid);
            unionModel.setSID(sid);
            TPUnionInfoHelper.setUnionInfo(unionModel);
            hpJson.put("isAidSidFromOneLink", true);
        } else {
            hpJson.put("isAidSidFromOneLink", false);
        }
        if (!CommonUtils.isEmptyOrNull(groupId)){
            hpJson.put("groupId",groupId);
        }
        hpJson.put("isFirstInstall", AppBootUtil.isNewInstall());

        // Throws JSONException on unreadable saved history, which sends startEvent to its
        // fallback.
        JSONArray history = getPopupRecordJson();
        hpJson.put("toasts", history);
        JSONObject extensionJson = new JSONObject();
        if (!CommonUtils.isEmptyOrNull(registerReferralCode)) {
            extensionJson.put("referralCode", registerReferralCode);
        }
        hpJson.put("extension", extensionJson);
        jsonObject.put("homePage", hpJson);
        groupId = null;

        // Set before the call rather than in the callback, so a second start while this request is
        // in flight returns at the guard; it stays true after a failure as well.
        haveLoadEvents = true;
        TPSOAServiceKt.requestToast(jsonObject, new ScopeCallbackV2() {
            @Override
            public void onSuccess(@NonNull Map<String, ?> data) {
                // An empty reply ends here: no popup is shown and the coupon list is not
                // refreshed.
                if (CommonUtils.isEmptyOrNull(data)) return;

                String toastJson = (String) data.get("toastJson");
                // Unboxing cast: the reply must carry toastType as an Integer for this line to
                // complete.
                int toastType = (int) data.get("toastType");
                String htmlDialogUrl = (String) data.get("htmlDialogUrl");
                String code = (String)data.get("code");

                Map<String,String> param = new HashMap<>();
                param.put("DialogCode", code);
                UbtUtil.sendDebugTrace(UKTraceInfo.D_TP_dialog_alert_record, param);

                // Type 2 with both a URL and a code skips toastJson; the code becomes the event
                // tag under which the showing is recorded.
                if (toastType == 2 && !CommonUtils.isEmptyOrNull(htmlDialogUrl) && !CommonUtils.isEmptyOrNull(code)) {
                    TPCommonEventModel event = new TPCommonEventModel();
                    event.setEventTag(code);
                    event.setHtmlDialogUrl(htmlDialogUrl);
                    checkWebViewDialog(event);
                    shouldAidsidDialogBack = false;
                    return;
                }

                // No popup configuration: the same fallback as a failed request.
                if (CommonUtils.isEmptyOrNull(toastJson)) {
                    LocalStoreUtils.setEventTag("");
                    requestCouponList();
                    shouldAidsidDialogBack = false;
                    return;
                }


                // toastJson is a JSON-encoded event; toastType travels outside that JSON, so it is
                // copied onto the parsed model before dispatch.
                TPCommonEventModel event = new Gson().fromJson(toastJson, TPCommonEventModel.class);
                event.setToastType(toastType);
                onAppDialog(event);

            }

            @Override
            public void onFail(@NonNull String msg) {

                // 获弹窗配置的接口失败时，退回到原始方案
                LocalStoreUtils.setEventTag("");
                requestCouponList();
                shouldAidsidDialogBack = false;
            }
        });
    }

    /**
     * Returns the saved history as a mutable list for addPopupRecord, or a new empty list when
     * nothing is saved or parsing throws.
     */
    private List<TPPopupEventHistoryModel> getPopupRecordList() {
        String configJson = PreferencesUtils.getString(mainActivity, CONFIG_KEY, "");
        List<TPPopupEventHistoryModel> preHistory = new ArrayList<>();
        if (!CommonUtils.isEmptyOrNull(configJson)) {
            try {
                preHistory = new Gson().fromJson(configJson,
                        new TypeToken<List<TPPopupEventHistoryModel>>() {
                        }.getType());
            }catch (Exception e){}
        }
        return preHistory;
    }

    /**
     * Returns the saved history as raw JSON for the request, normalising each entry without
     * rewriting the preference. Example: {"toastCode":"A"} becomes
     * {"toastCode":"A","code":"A","appearCount":1}, since optInt yields 0 for a missing count.
     * Unlike getPopupRecordList, a parse error is thrown to the caller.
     */
    private JSONArray getPopupRecordJson() throws JSONException {
        String configJson = PreferencesUtils.getString(mainActivity, CONFIG_KEY, "");

        if (CommonUtils.isEmptyOrNull(configJson)) {
            return new JSONArray();
        }

        // Throws JSONException when the saved text is not an array or, below, when an element is
        // not an object.
        JSONArray preHistory = new JSONArray(configJson);
        JSONArray history = new JSONArray();

        for (int i = 0; i<preHistory.length();i++){
            JSONObject object = preHistory.getJSONObject(i);
            String code = object.optString(("code"));
            if (CommonUtils.isEmptyOrNull(code)){
                object.put("code", object.optString("toastCode"));
            }
            if (object.optInt("appearCount") == 0){
                object.put("appearCount", 1);
            }
            history.put(object);
        }
        return history;
    }

    /**
     * Drops the event if the activity is gone, otherwise dispatches it. The aid/sid check runs
     * after setDialog on purpose: checkAidSidDialog may turn shouldAidsidDialogBack on, and only
     * then are aid/sid kept for an AID_SID event.
     */
    private void onAppDialog(TPCommonEventModel eventModel) {
        if (CommonUtils.isActivityKilled(mainActivity)) {
            return;
        }
        if (eventModel == null) {
            return;
        }
        setDialog(eventModel);
        if (!(shouldAidsidDialogBack && eventModel.getPopupType() ==PopupType.AID_SID)) {
            aid = null;
            sid = null;
        }
    }

    /**
     * A null event only clears the stored event tag; it does not trigger the coupon-list fallback.
     */
    private void setDialog(TPCommonEventModel event) {
        if (event == null) {
            LocalStoreUtils.setEventTag("");
            return;
        }
        // A pending deep-link redeem code suppresses every popup and the fallback, and
        // currentEvent keeps its previous value.
        if (!CommonUtils.isEmptyOrNull(mainActivity.oneLinkRedeemCode)) {
            return;
        }
        currentEvent = event;
        boolean isShowDialog = false;
        switch (event.getPopupType()){
            case PopupType.DEFAULT:
            case PopupType.ACTIVITY:
            case PopupType.FISSION_ACTIVITY:
                isShowDialog = checkCommonEventDialog(event);
                break;
            case PopupType.NEW_CUSTOMER:
                isShowDialog = checkNewCustomerEventDialog(event);
                break;
            case PopupType.WEEKLY:
                isShowDialog = checkWeeklyDialog(event);
                break;
            case PopupType.AID_SID:
                isShowDialog = checkAidSidDialog(event);
                break;
            case PopupType.GET_COUPON:
                isShowDialog = checkGetCouponDialog(event);
                break;
            case PopupType.EU_NEW_CUSTOMER_GET_COUPON:
                isShowDialog = checkEUBusinessCouponDialog(event);
                break;
            case PopupType.REGISTER_COUPON:
                isShowDialog = checkRegisterDialog(event);
                break;
            case PopupType.GET_COUPON_NEW:
                isShowDialog = checkGetCouponDialogV2(event);
                break;
            case PopupType.EXPIRE:
                isShowDialog = checkExpireCouponListDialog(event);
                break;
            // Types without a case here, such as LUCKY_BOX and DELIVERY_UNDERTAKING, show an HTML
            // dialog only when the event carries a URL; otherwise the fallback runs.
            default:
                isShowDialog = checkWebViewDialog(event);
                break;
        }
        // Checks return true as soon as a dialog or its image download is started, so the fallback
        // runs only for events a check rejects outright.
        if (!isShowDialog){
            requestCouponList();
        }
    }

    /**
     * A non-empty big image selects the full-image dialog, otherwise the small rounded-image
     * dialog; any non-null event is accepted, even with no image URLs.
     */
    private boolean checkCommonEventDialog(TPCommonEventModel event){
        if (event == null){
            return false;
        }
        if (!CommonUtils.isEmptyOrNull(event.getBigImageUrl())){
            showCommonEventDialogV2(event);
        }else {
            showDialogBeforeDownloadImage(event);
        }
        return true;
    }

    /**
     * Serves both the default popup type and type-2 replies from requestToast. Erasing the
     * referral code stops later requests from sending it and from reopening the load guard on the
     * search fragment.
     */
    private boolean checkWebViewDialog(TPCommonEventModel event){
        if (event != null && !CommonUtils.isEmptyOrNull(event.getHtmlDialogUrl())) {
            String url = event.getHtmlDialogUrl();
            H5Dialog.show(mainActivity, url, "TPMainSearchFragment");

            if (!CommonUtils.isEmptyOrNull(PreferencesUtils.getString(mainActivity, CONFIG_KEY_REFERRAL_CODE, ""))) {
                PreferencesUtils.putString(mainActivity, CONFIG_KEY_REFERRAL_CODE, "");
            }

            addPopupRecord(event);


            return true;
        }

        return false;
    }

    /**
     * Shown only when the first prize carries a promotion code, the same rule used by the other
     * prize-based checks below.
     */
    private boolean checkNewCustomerEventDialog(TPCommonEventModel event){

        if (isEventContainsPrize(event)){
            showNewCustomerDialog(event);
            return true;
        }

        return false;
    }

    /**
     * Always accepted. If the activity already marks the coupon as received, the coupon is claimed
     * first and the dialog shown afterwards; otherwise the unclaimed image dialog is shown at
     * once.
     */
    private boolean checkAidSidDialog(TPCommonEventModel event){
        if (!shouldAidsidDialogBack) {
            shouldAidsidDialogBack = true;
        }

        if (mainActivity.isAidsidCouponReceived) {
            requestAidSidCode(event);
        } else {
            downloadAidSidImage(event);
        }
        return true;
    }

    /**
     * Fixed localized texts, dismissible by touching outside; the exposure trace is sent after the
     * dialog is opened.
     */
    private boolean checkGetCouponDialog(TPCommonEventModel event){

        if (isEventContainsPrize(event)){
            String title = TPI18nUtil.getString(2131766939);
            String content = TPI18nUtil.getString(2131766941);
            String btnContent = TPI18nUtil.getString(2131765856);
            TPHomeDialogModel homeDialogModel = new TPHomeDialogModel()
                    .setMessage(title)
                    .setSubMessage(content)
                    .setBtnMsg(btnContent)
                    .setEvent(event)
                    .setCanceledOnTouchOutside(true);

            showCouponDialog(homeDialogModel);
            TPTrace.Companion.sendHomeEUCouponExposureTrace();
            return true;
        }
        return false;
    }

    /**
     * Same texts and rules as checkGetCouponDialog, but the V2 dialog's confirm button only shows
     * a message and does not claim the coupon.
     */
    private boolean checkGetCouponDialogV2(TPCommonEventModel event){

        if (isEventContainsPrize(event)){
            String title = TPI18nUtil.getString(2131766943);
            String content = TPI18nUtil.getString(2131766945);
            String btnContent = TPI18nUtil.getString(2131765856);
            TPHomeDialogModel homeDialogModel = new TPHomeDialogModel()
                    .setMessage(title)
                    .setSubMessage(content)
                    .setBtnMsg(btnContent)
                    .setEvent(event)
                    .setCanceledOnTouchOutside(true);

            showCouponDialogV2(homeDialogModel);
            TPTrace.Companion.sendHomeBaseTrace("TPATThomePage_popupV2_luckyPackage_exposure");
            return true;
        }
        return false;
    }

    private boolean checkExpireCouponListDialog(TPCommonEventModel event){

        if (isEventContainsPrize(event)){
            showExpiredCouponListDialog(event);
            return true;
        }
        return false;
    }

    /**
     * Weekly popups need no prize; whether they appear depends only on the image download.
     */
    private boolean checkWeeklyDialog(TPCommonEventModel event){
        if (event != null) {
            showDialogBeforeDownloadImage(event);
            sendWeeklyTrace();
            return true;
        }
        return false;
    }

    /**
     * Requires a signed-in user and a prize; today's date is stored as the last show time before
     * the dialog opens.
     */
    private boolean checkEUBusinessCouponDialog(TPCommonEventModel event){
        if (Login.isLogin() && isEventContainsPrize(event)) {
            LocalStoreUtils.setHomeEUNewCustomerGetVoucherDialogShowTime(MyDateUtils.getDateByMills(System.currentTimeMillis()));
            TPTrace.Companion.sendHomeEUNewCustomerTrace("TPATThomePage_popupV2_EUNewcomer_exposure");
            showEUBusinessDialog(event);
            return true;
        }
        return false;
    }

    /**
     * No prize is required because showRegisterCouponDialog fills in a default prize list.
     */
    private boolean checkRegisterDialog(TPCommonEventModel event){
        if (event != null) {
            showRegisterCouponDialog(event);
            TPTrace.Companion.sendHomeBaseTrace("TPATThomePage_popupV2_registrationGift_exposure");
            return true;
        }
        return false;
    }

    /**
     * The fallback whenever no popup is shown; the refresh itself is done by the activity.
     */
    private void requestCouponList() {
        mainActivity.updateCouponList();
    }

    /**
     * Logs the tap, adds the weekly click trace for WEEKLY events and follows the deep link; the
     * UBT source becomes popup only when the router reports that it navigated.
     */
    private void onCommonImageClick(TPCommonEventModel event) {
        ServiceInfoUtil.pushActionControl("MainActivity", "CommonEventDialog", "click_img");
        // The name is joined into JSON text by concatenation: Sale gives {"EventName" : " Sale"},
        // with the leading space kept in the value.
        String content = "{\"EventName\" : \" " + event.getEventName() + "\"}";
        UKTraceBase.setBaseTrace(PageInfo.TP_UK_MAIN_PAGE, UKTraceInfo.TP_HOME_PAGE_TRACE,
                "jump", content);
        if (event.getPopupType() == PopupType.WEEKLY) {
            HashMap<String, Object> map = new HashMap<>();
            map.put("PageId", PageInfo.TP_UK_MAIN_PAGE);
            map.put("ActivityType", "weeklySurprise");
            UKTraceBase.logTrace("TPATThomePage_popup_click", map);
        }
        TPModuleRouter router = new TPModuleRouter();
        boolean jumpResult = router.goTo(mainActivity, event.getDeeplinkUrl());
        if (jumpResult) {
            UbtUtil.updateUbtSource("popup", mainActivity);
        }
    }


    /**
     * Same steps as onCommonImageClick, with click_btn as the action label.
     */
    private void onCommonPositiveClick(TPCommonEventModel event) {
        ServiceInfoUtil.pushActionControl("MainActivity", "CommonEventDialog", "click_btn");
        String content = "{\"EventName\" : \" " + event.getEventName() + "\"}";
        UKTraceBase.setBaseTrace(PageInfo.TP_UK_MAIN_PAGE, UKTraceInfo.TP_HOME_PAGE_TRACE,
                "jump", content);
        if (event.getPopupType() == PopupType.WEEKLY) {
            HashMap<String, Object> map = new HashMap<>();
            map.put("PageId", PageInfo.TP_UK_MAIN_PAGE);
            map.put("ActivityType", "weeklySurprise");
            UKTraceBase.logTrace("TPATThomePage_popup_click", map);
        }
        TPModuleRouter router = new TPModuleRouter();
        boolean jumpResult = router.goTo(mainActivity, event.getDeeplinkUrl());
        if (jumpResult) {
            UbtUtil.updateUbtSource("popup", mainActivity);
        }
    }

    /**
     * Exposure counterpart of the weekly click trace; sent by checkWeeklyDialog once the image
     * load has been started.
     */
    private void sendWeeklyTrace() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("PageId", PageInfo.TP_UK_MAIN_PAGE);
        map.put("ActivityType", "weeklySurprise");
        UKTraceBase.logTrace("TPATThomePage_popup_exposure", map);
    }

    /**
     * Fits the image and rounds only the top two corners with radius 20. The dialog, and its
     * history record, appear only after the bitmap is ready, so a failed download shows and
     * records nothing.
     */
    private void showDialogBeforeDownloadImage(final TPCommonEventModel event) {

        Glide.with(mainActivity)
                .asBitmap()
                .load(event.getImageUrl())
                .transform(new FitCenter(),
                        new RoundedCornerTransform(mainActivity, 20)
                                .setRoundedCorners(true, true, false, false))
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> glideAnimation) {
                        showCommonEventDialog(event, resource);
                    }

                });
    }

    /**
     * Here the showing is recorded right away, before the big image finishes loading, so it counts
     * even if the image never arrives.
     */
    private void showCommonEventDialogV2(final TPCommonEventModel event) {
        final CustomerDialog dialog = new CustomerDialog(mainActivity);

        Glide.with(mainActivity)
                .asBitmap()
                .load(event.getBigImageUrl())
                .transform(new FitCenter())
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> glideAnimation) {
                        String uk = "{\"EventName\" : \" " + event.getEventName() + "\"}";
                        UKTraceBase.setExposureTrace(PageInfo.TP_UK_MAIN_PAGE, UKTraceInfo.TP_EXPOSE_HOME_PAGE_TRACE,
                                "popup", uk);
                        ServiceInfoUtil.pushActionControl("MainActivity", "showCommonEventDialog");
                        // Confirm follows the deep link and then dismisses; close only dismisses.
                        dialog.alertCommonActivityDialog(resource, event.getBtnContent(),
                                view -> {
                                    onCommonPositiveClick(event);
                                    dialog.dismiss();
                                },
                                view -> {
                                    dialog.dismiss();
                                }
                        );
                    }
                });
        addPopupRecord(event);
    }

    /**
     * Sends the exposure traces and shows the small-image dialog with a fixed drawable, the
     * downloaded bitmap, title and button text; both taps go through the handle helpers, which act
     * first and dismiss after.
     */
    private void showCommonEventDialog(TPCommonEventModel event, Bitmap bitmap) {
        String content = "{\"EventName\" : \" " + event.getEventName() + "\"}";
        UKTraceBase.setExposureTrace(PageInfo.TP_UK_MAIN_PAGE, UKTraceInfo.TP_EXPOSE_HOME_PAGE_TRACE,
                "popup", content);
        ServiceInfoUtil.pushActionControl("MainActivity", "showCommonEventDialog");
        final CustomerDialog dialog = new CustomerDialog(mainActivity);
        dialog.AlertCommonNetPictureDialog(2131166511, bitmap, event.getEventTitle(), event.getBtnContent(),
                view -> {
                    handleCommonPositiveClick(event,dialog,view);
                },
                view -> {
                    handleCommonImageClick(event,dialog,view);
                }
        );
        addPopupRecord(event);
    }

    private void handleCommonPositiveClick(TPCommonEventModel event,CustomerDialog dialog,View view){
        onCommonPositiveClick(event);
        dialog.dismiss();
    }

    private void handleCommonImageClick(TPCommonEventModel event,CustomerDialog dialog,View view){
        onCommonImageClick(event);
        dialog.dismiss();
    }

    /**
     * Replaces the button text and content on the event itself, then shows a bottom dialog built
     * from a prize-filled copy. Confirm sends a signed-out user to sign-in with a source tag; a
     * signed-in user only sees the dialog close. Close logs and dismisses.
     */
    private void showNewCustomerDialog(TPCommonEventModel event) {

        // 弹窗曝光
        UKTraceBase.logTrace("TPATThomePage_popupV2_exposure", getDialogParams(event.getEventName(),event.getPopupType(), event.getAbTestResult()));

        event.setBtnContent(TPI18nUtil.getString(2131765737));
        event.setContent(TPI18nUtil.getString(2131766935));
        TPHomeCouponBottomDialog.Builder builder = new TPHomeCouponBottomDialog.Builder(mainActivity);
        // The texts are set before cloning so the copy shown by the dialog carries them.
        final TPCommonEventModel modelState = initializePrize(event);
        builder.setParams(modelState)
                .setOnPositiveClickListener((view) -> {
                    // 弹窗点击确定后
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("action","new customer a version click sure");
                    UbtUtil.sendDevTrace("TPMainActivity_click",map);
                    UKTraceBase.logTrace("TPATThomePage_popupV2_click", getDialogParams(event.getEventName(),event.getPopupType(), event.getAbTestResult()));
                    if (!Login.isLogin()) {
                        TPLocalSignInModel signInModel = new TPLocalSignInModel();
                        signInModel.setSource("go_login_from_new_customer");
                        RouterHelper.goTo_SignIn_Index(mainActivity, signInModel);
                    }
                    builder.setDismiss();
                })
                .setOnCloseClickListener((view) -> {
                    // 弹窗点击关闭后
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("action","new customer a version dialog dismiss");
                    UbtUtil.sendDevTrace("TPMainActivity_click",map);
                    builder.setDismiss();
                })
                .build().show();
        addPopupRecord(event);
    }

    /**
     * Confirm sends a signed-out user to sign-in; a signed-in user claims currentEvent's first
     * promotion code with the GET_COUPON source, which does not navigate afterwards. The
     * true/false trace tells confirm from close.
     */
    private void showCouponDialog(TPHomeDialogModel event) {
        final CustomerDialog dialog = new CustomerDialog(mainActivity);
        dialog.AlertGetCouponDialog(event.isCanceledOnTouchOutside(), event.getEvent().getPrize(),
                event.getMessage(), event.getSubMessage(), event.getBtnMsg(),
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (!Login.isLogin()) {
                            TPLocalSignInModel signInModel = new TPLocalSignInModel();
                            signInModel.setSource("go_login_from_home_get_coupon_dialog");
                            RouterHelper.goTo_SignIn_Index(mainActivity, signInModel);
                        } else {
                            // requestRedeemCode reads currentEvent, which setDialog set to this
                            // dialog's event before the check ran.
                            requestRedeemCode(RedeemCodeSource.GET_COUPON);

                        }
                        TPTrace.Companion.sendHomeEUCouponClickTrace(true);
                        dialog.dismiss();
                    }
                },
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        TPTrace.Companion.sendHomeEUCouponClickTrace(false);
                        dialog.dismiss();
                    }
                }
        );
        addPopupRecord(event.getEvent());
    }

    private void showCouponDialogV2(TPHomeDialogModel event) {
        final CustomerDialog dialog = new CustomerDialog(mainActivity);
        dialog.AlertGetCouponDialogV2(event.isCanceledOnTouchOutside(), event.getEvent().getPrize(),
                event.getMessage(), event.getSubMessage(), event.getBtnMsg(),
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        MaterialToast.showToast(TPI18nUtil.getString(2131765739));
                        TPTrace.Companion.sendHomeCouponV2ClickTrace(true);
                        dialog.dismiss();
                    }
                },
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        TPTrace.Companion.sendHomeCouponV2ClickTrace(false);
                        dialog.dismiss();
                    }
                }
        );
        addPopupRecord(event.getEvent());
    }

    /**
     * Bottom dialog whose prize list falls back to three default prizes when the event lacks a
     * promotion code; its only listener dismisses.
     */
    private void showRegisterCouponDialog(TPCommonEventModel event) {
        event.setBtnContent(TPI18nUtil.getString(2131767541));
        event.setContent(TPI18nUtil.getString(2131766937));
        TPHomeCouponBottomDialog.Builder builder = new TPHomeCouponBottomDialog.Builder(mainActivity);

        final TPCommonEventModel modelState = initializePrize(event);

        builder.setParams(modelState)
                .setOnPositiveClickListener((view) -> {
                    builder.setDismiss();
                })
                .build().show();
        addPopupRecord(event);
    }

    /**
     * Confirm uses the same branching as showCouponDialog: sign-in when signed out, otherwise
     * claim currentEvent's coupon; no close listener is set here.
     */
    private void showEUBusinessDialog(TPCommonEventModel event) {
        TPHomeEUBusinessBottomDialog.Builder builder = new TPHomeEUBusinessBottomDialog.Builder(mainActivity);
        builder.setParams(event)
                .setOnPositiveClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!Login.isLogin()) {
                            TPLocalSignInModel signInModel = new TPLocalSignInModel();
                            signInModel.setSource("go_login_from_home_get_coupon_dialog");
                            RouterHelper.goTo_SignIn_Index(mainActivity, signInModel);
                        } else {
                            requestRedeemCode(RedeemCodeSource.GET_COUPON);
                        }
                        TPTrace.Companion.sendHomeEUNewCustomerTrace("TPATThomePage_popupV2_EUNewcomer_click");
                        builder.setDismiss();
                    }
                })
                .build()
                .show();
        addPopupRecord(event);
    }

    /**
     * Both buttons only log which was tapped and dismiss.
     */
    private void showExpiredCouponListDialog(TPCommonEventModel event){
        CustomerDialog dialog = new CustomerDialog(mainActivity);
        dialog.alertExpiredCouponDialog(event, new TPLocalDialogModel.DialogListener() {
            @Override public void onCloseClick(View view) {
                UbtUtil.sendDevTrace("TPMainActivity_click","ExpiredCouponListDialog dismiss");
                dialog.dismiss();
            }

            @Override public void onButtonClick(View view) {
                UbtUtil.sendDevTrace("TPMainActivity_click","ExpiredCouponListDialog click");
                dialog.dismiss();
            }
        });
        addPopupRecord(event);
    }


    // 获取优惠券，直接领用
    public void getCoupon(){
        // Public claim entry: with a prize it redeems as NEW_CUSTOMER_A, which opens the coupon
        // list after success or failure; without one it shows a message and opens the coupon list
        // directly.
        if (isEventContainsPrize(currentEvent)) {
            requestRedeemCode(RedeemCodeSource.NEW_CUSTOMER_A);
        }else {
            MaterialToast.showToast(TPI18nUtil.getString(2131766345));
            TrainCRNRouter.gotoCRNCouponListPage();
        }

    }

    public void checkLinkedOrder() {
        // Runs only while tab index 2 is selected, the user is signed in and the dialog has not
        // been shown today.
        if (mainActivity.selectPosition != 2) {
            return;
        }

        if (!Login.isLogin()) {
            return;
        }

        if (MyDateUtils.isSameDay(LocalStoreUtils.getBindOrderDialogTime(), MyDateUtils.getDateByMills(System.currentTimeMillis()))) {
            return;
        }

        // A failed request shows nothing and leaves the daily stamp untouched, so the check can
        // run again the same day.
        TrainService.getInstance().requestGetLinkOrder(mainActivity, "uk/api/v1/order/getUserEmailLinkOrder",
                new TrainPalBaseRequestModel(), new CallBack<TrainGetLinkOrderResponseModel>() {
                    @Override
                    public void onFail(int errCode, String msg) {

                    }

                    @Override
                    public void onSuccess(String methodName, TrainGetLinkOrderResponseModel responseObject) {
                        // responseObject and its data must be non-null here; an empty or null list
                        // is filtered by showLinkOrderDialog.
                        List<TrainLinkOrderInfoModel> orderList = responseObject.getData().getOrderList();
                        showLinkOrderDialog(orderList);
                    }
                });
    }

    private void showLinkOrderDialog(List<TrainLinkOrderInfoModel> orderList) {
        // Returning before the dialog also skips the daily stamp, so an empty list lets the check
        // ask again later the same day.
        if (CommonUtils.isEmptyOrNull(orderList)) {
            return;
        }

        TPDialogConfig config = new TPDialogConfig();
        config.setType("TYPE_TEXT_BOTTOM_VERTICAL")
                .setTitle(TPI18nUtil.getString(2131766988))
                .setTextPositive(TPI18nUtil.getString(2131770826))
                .setTextNegative(TPI18nUtil.getString(2131767599))
                .setTextPositiveListener(new TPDialogButtonListener() {
                    @Override
                    public void onClick() {
                        UbtUtil.sendDevTrace("TPMainActivity_click", "showImportTicketDialog positive click");
                        ServiceInfoUtil.pushActionControl("MainActivity", "showImportTicketDialog", "YES, IMPORT TICKETS");
                        requestLinkOrder(orderList);
                    }
                })
                .setTextNegativeListener(new TPDialogButtonListener() {
                    @Override
                    public void onClick() {
                        UbtUtil.sendDevTrace("TPMainActivity_click", "showImportTicketDialog not now click");
                        ServiceInfoUtil.pushActionControl("MainActivity", "showImportTicketDialog", "NOT NOW");
                    }

                });

        TPDialogHelper.showTPDialogWithConfig(mainActivity, config);
        // Stamped right after showing, whatever the user answers, so checkLinkedOrder skips until
        // the next day.
        LocalStoreUtils.setBindOrderDialogTime(MyDateUtils.getDateByMills(System.currentTimeMillis()));

    }

    /**
     * Splits orders by type: 1 goes to orderIdList, 2 to splitOrderIdList, any other type is left
     * out. Example: [(10,1),(11,2),(12,3)] sends [10] and [11].
     */
    private void requestLinkOrder(List<TrainLinkOrderInfoModel> orderInfoList) {
        final List<Long> trainIdList = new ArrayList<>();
        final List<Long> splitTrainIdList = new ArrayList<>();
        for (int i = 0; i < orderInfoList.size(); i++) {
            TrainLinkOrderInfoModel orderInfo = orderInfoList.get(i);
            if (orderInfo.getOrderType() == 1) {
                trainIdList.add(orderInfo.getOrderID());
            } else if (orderInfo.getOrderType() == 2) {
                splitTrainIdList.add(orderInfo.getOrderID());
            }
        }
        TrainLinkOrderRequestModel requestModel = new TrainLinkOrderRequestModel();
        TrainLinkOrderRequestDataModel dataModel = new TrainLinkOrderRequestDataModel();
        dataModel.setOrderIdList(trainIdList);
        dataModel.setSplitOrderIdList(splitTrainIdList);
        requestModel.setData(dataModel);
        TrainService.getInstance().requestLinkOrderWithUserAccount(mainActivity,
                "uk/api/v2/order/linkOrderWithUserAccount",
                requestModel,
                new CallBack<TrainLinkOrderResponseModel>() {
                    @Override
                    public void onFail(int errCode, String msg) {
                        MaterialToast.showToast(msg);
                    }

                    @Override
                    public void onSuccess(String methodName, TrainLinkOrderResponseModel responseObject) {
                        // A null response or a false data flag counts as failure and shows the
                        // failure text.
                        if (responseObject == null || !responseObject.isData()) {
                            MaterialToast.showToast(TPI18nUtil.getString(2131766982));
                        } else {
                            MaterialToast.showToast(TPI18nUtil.getString(2131766984));
                            EventOrderMessage eventOrderMessage = new EventOrderMessage();
                            eventOrderMessage.setRefresh(1);
                            // Posts a refresh message on the default event bus so subscribers can
                            // reload their order lists.
                            EventBus.getDefault().post(eventOrderMessage);
                        }
                    }
                });
    }

    /**
     * True only for a non-null event with a non-empty prize list whose first prize has a non-empty
     * promotion code; later prizes are never checked, and every claim path reads that same first
     * code.
     */
    private boolean isEventContainsPrize(TPCommonEventModel event){
        return event != null &&
                !CommonUtils.isEmptyOrNull(event.getPrize()) &&
                !CommonUtils.isEmptyOrNull(event.getPrize().get(0).getPromotionCode());
    }

    /**
     * Works on the copy from myClone so the caller's event keeps its own prizes; when the copy has
     * no usable first promotion code, its whole prize list is replaced by three fixed display
     * prizes. A null copy is returned unchanged.
     */
    private TPCommonEventModel initializePrize(TPCommonEventModel eventModel){
        TPCommonEventModel modelClone = (TPCommonEventModel) eventModel.myClone();
        if (modelClone != null && !isEventContainsPrize(modelClone)){
            // Each description is a number followed by a localized string, with s appended for the
            // two 90 entries; none of these prizes has a promotion code, so they cannot be
            // claimed.
            TrainPopupEventsPrizeModel prize0 = new TrainPopupEventsPrizeModel()
                    .setDiscount("£1")
                    .setPrizeName(TPI18nUtil.getString(2131766931))
                    .setDescription( "1" + TPI18nUtil.getString(2131765871));

            TrainPopupEventsPrizeModel prize1 = new TrainPopupEventsPrizeModel()
                    .setDiscount("£1")
                    .setPrizeName(TPI18nUtil.getString(2131766931))
                    .setDescription( "90" + TPI18nUtil.getString(2131765871) + "s");

            TrainPopupEventsPrizeModel prize2 = new TrainPopupEventsPrizeModel()
                    .setDiscount("£3")
                    .setPrizeName(TPI18nUtil.getString(2131766933))
                    .setDescription("90" + TPI18nUtil.getString(2131765871) + "s");

            List<TrainPopupEventsPrizeModel> prizeList = new ArrayList<>();
            prizeList.add(prize0);
            prizeList.add(prize1);
            prizeList.add(prize2);

            modelClone.setPrize(prizeList);
        }
        return modelClone;
    }

    /**
     * Values matched against the event's popup type in setDialog; LUCKY_BOX and
     * DELIVERY_UNDERTAKING have no case there and take the default HTML-dialog check.
     */
    public static class PopupType {

        public static final int ACTIVITY = 1;
        public static final int NEW_CUSTOMER = 2;
        public static final int LUCKY_BOX = 3;

        public static final int WEEKLY = 4;
        public static final int AID_SID = 5;
        public static final int DEFAULT = 0;

        public static final int GET_COUPON = 7;
        public static final int EU_NEW_CUSTOMER_GET_COUPON = 8;
        public static final int REGISTER_COUPON = 9;
        public static final int GET_COUPON_NEW = 10;

        public static final int DELIVERY_UNDERTAKING = 11;

        public static final int FISSION_ACTIVITY = 12;

        public static final int EXPIRE = 13;
    }

    /**
     * Tells requestRedeemCode whether to open the coupon list after the request (NEW_CUSTOMER_A)
     * or stay on the current screen (GET_COUPON).
     */
    public static class RedeemCodeSource {
        public static final int NEW_CUSTOMER_A = 1;
        public static final int GET_COUPON = 2;
    }

    /**
     * Claims the first promotion code of the given event, not currentEvent, behind a loading
     * indicator; on success the image dialog is shown again, now in its received state. Without a
     * prize the claim is skipped and the dialog shown directly. On failure only a message and an
     * error trace appear.
     */
    public void requestAidSidCode(final TPCommonEventModel event) {
        if (!isEventContainsPrize(event)) {
            downloadAidSidImage(event);
            return;
        }
        TrainExchangeCouponRequestModel requestModel = new TrainExchangeCouponRequestModel();
        TrainExchangeCouponRequestDataModel dataModel = new TrainExchangeCouponRequestDataModel();
        dataModel.setPromotionCode(event.getPrize().get(0).getPromotionCode());
        requestModel.setData(dataModel);

        mainActivity.StartLoading(TPI18nUtil.getString(2131767375));
        TrainService.getInstance().requestExchangeCoupon(mainActivity,
                "common/coupon/api/v2/GetCoupon",
                requestModel,
                new CallBack<TrainExchangeCouponResponseModel>() {
                    @Override
                    public void onFail(int errCode, String msg) {
                        mainActivity.StopLoading();
                        ToastUtil.show(msg);
                        HashMap<String, Object> mapErr = new HashMap<>();
                        mapErr.put("action", "requestAidSidCode_failed");
                        mapErr.put("errorcode", errCode);
                        mapErr.put("message", msg);
                        UbtUtil.sendDevErrorTrace("TPMainActivity_Exception", mapErr);
                    }

                    @Override
                    public void onSuccess(String methodName, TrainExchangeCouponResponseModel responseObject) {
                        mainActivity.StopLoading();
                        downloadAidSidImage(event);

                    }
                });
    }

    // 用来兑换优惠券
    public void requestRedeemCode(final int source) {
        if (!isEventContainsPrize(currentEvent)) return;
        
        mainActivity.StartLoading(TPI18nUtil.getString(2131767375));
        TrainExchangeCouponRequestModel requestModel = new TrainExchangeCouponRequestModel();
        TrainExchangeCouponRequestDataModel dataModel = new TrainExchangeCouponRequestDataModel();
        dataModel.setPromotionCode(currentEvent.getPrize().get(0).getPromotionCode());
        requestModel.setData(dataModel);
        TrainService.getInstance().requestExchangeCoupon(mainActivity,
                "common/coupon/api/v2/GetCoupon",
                requestModel,
                new CallBack<TrainExchangeCouponResponseModel>() {
                    @Override
                    public void onFail(int errCode, String msg) {
                        mainActivity.StopLoading();
                        MaterialToast.showToast(msg);
                        if (RedeemCodeSource.NEW_CUSTOMER_A == source) {
                            TrainCRNRouter.gotoCRNCouponListPage();
                        }
                    }

                    @Override
                    public void onSuccess(String methodName, TrainExchangeCouponResponseModel responseObject) {
                        mainActivity.StopLoading();
                        MaterialToast.showToast(TPI18nUtil.getString(2131767868));

                        if (RedeemCodeSource.NEW_CUSTOMER_A == source) {
                            TrainCRNRouter.gotoCRNCouponListPage();
                        }
                    }
                });

    }

    /**
     * Chooses the received or the normal image by the activity flag at call time, formats the URL
     * and caches the source data on disk; the dialog opens only once the bitmap is ready.
     */
    public void downloadAidSidImage(TPCommonEventModel event) {

        Glide.with(mainActivity)
                .asBitmap()
                .load(MyTextUtils.formatUrl(mainActivity.isAidsidCouponReceived ?
                        event.getImageUrlReceived() :
                        event.getImageUrl()))
                .transform(new FitCenter())
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> glideAnimation) {
                        showAidSidDialog(event, resource);
                    }
                });
    }

    /**
     * The exposure trace depends on state: not received gives the plain exposure, received and not
     * paid before gives success, received and paid before gives fail.
     */
    public void showAidSidDialog(TPCommonEventModel event, Bitmap bitmap) {

        if (!mainActivity.isAidsidCouponReceived) {
            UKTraceBase.logTrace("TPATThomePage_popupV2_exposure", getDialogParams(event.getEventName(),event.getPopupType()));
        } else {
            if (!event.isPaidBefore()) {
                UKTraceBase.logTrace("TPATThomePage_popupV2_success_exposure", getDialogParams(event.getEventName(),event.getPopupType()));
            } else {
                UKTraceBase.logTrace("TPATThomePage_popupV2_fail_exposure", getDialogParams(event.getEventName(),event.getPopupType()));
            }

        }
        final CustomerDialog dialog = new CustomerDialog(mainActivity);
        dialog.alertOnelinkDialog(event, bitmap, mainActivity.isAidsidCouponReceived, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        UbtUtil.sendDevTrace("TPMainActivity_click","alertOnelinkDialog click\uff1areceived="+mainActivity.isAidsidCouponReceived);
                        if (!mainActivity.isAidsidCouponReceived) {
                            // Set before the claim so requestAidSidCode's success path loads the
                            // received image and the dialog reopens in its received state; if the
                            // user must sign in first, the flag makes the next AID_SID popup claim
                            // at once.
                            mainActivity.isAidsidCouponReceived = true;
                            UKTraceBase.logTrace("TPATThomePage_popupV2_click",getDialogParams(event.getEventName(),event.getPopupType()));
                            if (!Login.isLogin()) {
                                TPLocalSignInModel model = new TPLocalSignInModel();
                                model.setSource("go_login_from_aid_sid");
                                RouterHelper.goTo_SignIn_Index(mainActivity, model);
                            } else {
                                // 登陆了请求获取优惠券接口
                                requestAidSidCode(event);
                            }
                            HashMap<String, Object> map = new HashMap<>();
                            map.put("action","aidsid return dialog click sure");
                            map.put("eventUrl", event.getEventUrlReceived());
                            UbtUtil.sendDevTrace("TPMainActivity_click",map);

                            dialog.dismiss();
                        } else {
                            // Tapping in the received state resets the flag, so the next AID_SID
                            // popup starts again from the unclaimed state.
                            mainActivity.isAidsidCouponReceived = false;
                            if (!CommonUtils.isEmptyOrNull(event.getEventUrlReceived())) {
                                TPModuleRouter router = new TPModuleRouter();
                                router.goTo(mainActivity, event.getEventUrlReceived());
                            }
                            dialog.dismiss();
                            HashMap<String, Object> map = new HashMap<>();
                            map.put("action","aidsid return dialog click sure");
                            map.put("eventUrl", event.getEventUrlReceived());
                            UbtUtil.sendDevTrace("TPMainActivity_click",map);
                        }
                    }
                },
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Closing also resets the flag, whether the dialog was in its claimed or
                        // unclaimed state.
                        mainActivity.isAidsidCouponReceived = false;
                        HashMap<String, Object> map = new HashMap<>();
                        map.put("action","GetCustomerType_notnow_click");
                        UbtUtil.sendDevTrace("TPMainActivity_Exception",map);
                        dialog.dismiss();
                    }
                }
        );
        // Recorded on every showing, so an unclaimed showing followed by a claim and reshow raises
        // the code's count by two.
        addPopupRecord(event);
    }

    /**
     * Uses No as the A/B group for callers that have no test result.
     */
    private HashMap<String, Object> getDialogParams(String eventName, int popupType) {
        return getDialogParams(eventName,popupType,"No");
    }

    /**
     * Builds the trace map with the popup type as text. Example: name Promo, type 5 gives PageId,
     * Name Promo, PopupType "5", AbtestGroup "No".
     */
    private HashMap<String, Object> getDialogParams(String eventName, int popupType, String abTest) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("PageId", PageInfo.TP_UK_MAIN_PAGE);
        map.put("Name", eventName);
        map.put("PopupType", popupType+"");
        map.put("AbtestGroup", abTest);
        return map;
    }

    /**
     * Reads imageUrl, title, content, buttonDesc and deepLinkUrl from the map; nothing shows until
     * the image decodes. Its single listener logs, traces, follows deepLinkUrl and dismisses, and
     * the showing is not added to the popup history.
     */
    public void showLoginbackCommonDialog(Map<String, String> map) {
        Glide.with(mainActivity).asBitmap()
                .load(map.get("imageUrl"))
                .transform(new FitCenter())
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> glideAnimation) {
                        final CustomerDialog dialog = new CustomerDialog(mainActivity);
                        dialog.showLoginbackCommonDialog(map.get("title"), map.get("content"), map.get("buttonDesc"), resource, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                HashMap<String, Object> map1 = new HashMap<>();
                                map1.put("action", "showLoginbackCommonDialog");
                                UbtUtil.sendDevTrace("TPMainActivity_click", map1);
                                HashMap<String, Object> params = new HashMap<>();
                                params.put("PageId", PageInfo.TP_UK_MAIN_PAGE);
                                UKTraceBase.logTrace(TPTrace.Companion.getTP_TRACE_HOME_POPUPV2_SIGNINSUCC_LINKRC_EXPOSURE(), params);
                                TPModuleRouter router = new TPModuleRouter();
                                router.goTo(mainActivity, map.get("deepLinkUrl"));
                                dialog.dismiss();
                            }
                        });
                    }
                });
    }
}
