/*
 * Decides which home-screen popup MainActivity shows. It asks the config service, sending stored
 * popup history, the aid/sid pair, a referral code and the train tab's country codes, then
 * dispatches the returned event by popup type to one of many dialog builders. Requests enter
 * through onResume, updateAidSid and updateAidSidGroup, which all pass through requestPopupSafely
 * into requestPopupFromServer, and setActivity must be called before any of them. Displayed popups
 * are written by saveToHistory to shared preferences, and that history goes back in the next
 * request's toasts field. The fields requesting, started, pending, received, aid, sid and
 * currentEventModel carry state between these calls, and fallbackToNext hands over to
 * CouponManager when nothing is shown.
 */
package com.eltatro.common.business.home.helper;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.eltatro.base.application.PalApplication;
import com.eltatro.base.common.contract.constant.HomeSearchTabConfig;
import com.eltatro.base.common.model.JourneyStations;
import com.eltatro.base.component.network.MapResultCallback;
import com.eltatro.base.component.notification.NotificationHelper;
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
import com.eltatro.common.business.home.activity.MainActivity;
import com.eltatro.common.business.home.model.TPHomeDialogModel;
import com.eltatro.common.business.home.view.EuBusinessDialogHelper;
import com.eltatro.common.business.home.view.TPHomeCouponBottomDialog;
import com.eltatro.common.service.TPSOAServiceKt;
import com.eltatro.train.R;

import ctrip.android.basebusiness.utils.AppBootUtil;
import ctrip.android.basecupui.toast.ToastUtil;

import app.jsbridge.RnRouter;
import app.locale.UserProfileStore;
import app.localization.StringResources;
import app.router.TrainNavigator;
import app.storage.StorageHelper;
import app.trace.TrainPalEventKeys;
import app.trace.UbtTraceHelper;
import app.util2.AppConfig;
import app.util2.DateUtil2;
import app.util2.RoundedCornerTransform;
import app.util2.SharedPrefs;
import com.eltatro.base.util.util.StringUtils;
import app.util2.TextUtil;
import app.util2.UbtTracker;

import deeplink.router.DeeplinkRouter;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;

import signin.tracking.SignInTracker;

import tracking2.DeepLinkTracker;

import trace.ubt.PageIds;

import train.api.RequestCallback;
import train.api.TrainApiService;

import com.bumptech.glide.request.transition.Transition;

import com.bumptech.glide.request.target.SimpleTarget;

import com.bumptech.glide.Glide;

import app.toast.ToastUtil2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HomePopupHelper {
    /**
     * Host activity used for preferences, dialogs, Glide loads and routing; it is set only through
     * setActivity.
     */
    private  MainActivity activity;
    /**
     * Set to true by the type 5 aid/sid path and cleared on the request's end paths; while true,
     * handleCommonEvent keeps aid and sid, and updateAidSidGroup accepts any incoming pair.
     */
    private Boolean pending = false;
    /**
     * Gate for requestPopupFromServer, set when a request is sent; only updateAidSidGroup on an
     * accepted pair, or the not-started branch with a stored referral code and the search fragment
     * in front, set it back to false.
     */
    private  Boolean requesting = false;
    /**
     * False after onResume and true after updateAidSidGroup; while false, requestPopupFromServer
     * drops aid and sid before building the body.
     */
    private boolean started = false;
    /**
     * Sent once: requestPopupFromServer clears it right after putting it into the body.
     */
    private String groupId;
    /**
     * Whether the user has accepted the aid/sid popup; showOnelinkDialog flips it,
     * showCouponOrImage reads it to choose the exchange path, and showAidSidImage reads it to
     * choose the image.
     */
    public  boolean received = false;
    private String aid;
    private String sid;
    /**
     * Last event given to showPopupByType; claimCoupon and claimCurrentCoupon take the promotion
     * code from it, not from the dialog that was clicked.
     */
    private TPCommonEventModel currentEventModel;
    /**
     * Fixes the A/B group to the string No for traces that carry no A/B result.
     */
    private HashMap<String, Object> buildPopupStatsDefault(String eventName, int popupType) {
        return buildPopupStats(eventName, popupType, "No");
    }

    /**
     * Common trace payload for home popups; the type is sent as text, so popup type 5 becomes the
     * string 5.
     */
    private HashMap<String,Object> buildPopupStats(String eventName,int popupType,String abTestResult) {

        HashMap<String, Object> map = new HashMap<>();
        map.put("PageId",PageIds.HOME);
        map.put("Name",eventName);
        map.put("PopupType",popupType + "");
        map.put("AbtestGroup",abTestResult);
        return map;
    }

    /**
     * Returns a normalised copy of the stored history for the request's toasts field; a malformed
     * stored value throws JSONException, which requestPopupSafely turns into the fallback path.
     */
    private JSONArray buildToastArray() throws JSONException {
        String json = SharedPrefs.getStringOrDefault(
                activity,
                "config_home_popup_event_history",
                ""
        );

        // No stored history gives an empty toasts array.
        if (StringUtils.isEmpty(json)) {
            return new JSONArray();
        }
        JSONArray array = new JSONArray(json);
        JSONArray result = new JSONArray();
        for (int i = 0; i < array.length(); i++) {
            JSONObject item = array.getJSONObject(i);
            // Entries that carry only toastCode get it copied into code, so every entry sent has a
            // code.
            if (StringUtils.isEmpty(item.optString("code"))) {
                item.put("code", item.optString("toastCode"));
            }

            // optInt returns 0 when the key is missing, so an entry without appearCount, or with
            // 0, is sent as having appeared once.
            if (item.optInt("appearCount") == 0) {
                item.put("appearCount", 1);
            }

            result.put(item);
        }

        return result;
    }


    /**
     * Parses the same stored history into models for saveToHistory; a parse error is dropped and
     * the empty list is returned, so the next save replaces the unreadable value with only the new
     * entry.
     */
    private List<TPPopupEventHistoryModel> loadPopupHistory() {
        String json = SharedPrefs.getStringOrDefault(
                activity,
                "config_home_popup_event_history",
                ""
        );

        List<TPPopupEventHistoryModel> history = new ArrayList<>();
        if (!StringUtils.isEmpty(json)) {
            Gson gson = new Gson();
            try {
                history = gson.fromJson(
                        json,
                        new TypeToken<List<TPPopupEventHistoryModel>>(){}.getType()
                );
            } catch (Exception ignored) {
            }
        }
        return history;
    }

    /**
     * Copy used for the bottom coupon dialogs; when the event has no usable prize, three fixed
     * prizes are set on the copy, £1, £1 and £3, with descriptions joining 1 or 90 to the
     * localized day word, so the dialog still lists items. Returns null when myClone does.
     */
    private TPCommonEventModel withCouponPrizes(TPCommonEventModel model) {
        TPCommonEventModel cloned = (TPCommonEventModel) model.myClone();
        if (cloned == null) {
            return null;
        }

        if (!hasPrize(cloned)) {
            TrainPopupEventsPrizeModel prize1 = new TrainPopupEventsPrizeModel()
                    .setDiscount("£1")
                    .setPrizeName(StringResources.getString(
                            R.string.key_train_home_coupon_item_message))
                    .setDescription("1" + StringResources.getString(R.string.key_train_common_day));

            TrainPopupEventsPrizeModel prize2 = new TrainPopupEventsPrizeModel()
                    .setDiscount("£1")
                    .setPrizeName(StringResources.getString(
                            R.string.key_train_home_coupon_item_message))
                    .setDescription("90" + StringResources.getString(R.string.key_train_common_day) + "s");

            TrainPopupEventsPrizeModel prize3 = new TrainPopupEventsPrizeModel()
                    .setDiscount("£3")
                    .setPrizeName(StringResources.getString(
                            R.string.key_train_home_coupon_item_message2))
                    .setDescription("90" + StringResources.getString(R.string.key_train_common_day) + "s");

            List<TrainPopupEventsPrizeModel> prizes = new ArrayList<>();
            prizes.add(prize1);
            prizes.add(prize2);
            prizes.add(prize3);

            cloned.setPrize(prizes);
        }

        return cloned;
    }

    /**
     * Only the first prize is checked: the list must be non-empty and that prize must have a
     * promotion code, so a list whose first code is empty fails even if a later one has a code.
     */
    private boolean hasPrize(TPCommonEventModel model) {
        return model != null
                && !StringUtils.isEmptyList(model.getPrize())
                && !StringUtils.isEmpty(model.getPrize().get(0).getPromotionCode());
    }

    /**
     * Button handler of showImageDialog: routes through onButtonClicked, then dismisses.
     */
    private void onButtonConfirm(TPCommonEventModel model, CouponDialog dialog, View view) {
        onButtonClicked(model);
        dialog.dismiss();
    }

    /**
     * Image handler of showImageDialog: routes through onImageClicked, then dismisses, in the same
     * order as the button.
     */
    private void onImageConfirm(TPCommonEventModel model, CouponDialog dialog, View view) {
        onImageClicked(model);
        dialog.dismiss();
    }

    /**
     * Positive action of the type 2 bottom dialog: traces the click with the event's A/B result,
     * sends a logged-out user to the login chooser, and closes the dialog either way; no coupon is
     * claimed here.
     */
    private void onNewCustomerCouponClick(TPCommonEventModel model,
                                          TPHomeCouponBottomDialog.Builder builder,
                                          View view) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("action", "new customer a version click sure");
        UbtUtil.logTrace("TPMainActivity_click", map);
        UbtTraceHelper.trackObject("TPATThomePage_popupV2_click",
                buildPopupStats(model.getEventName(), model.getPopupType(), model.getAbTestResult()));

        if (!UserProfileStore.isRegisteredUser()) {
            TPLocalSignInModel signInModel = new TPLocalSignInModel();
            signInModel.setSource("go_login_from_new_customer");
            TrainNavigator.openLoginWayChooser(activity, signInModel);
        }
        builder.setDismiss();
    }

    /**
     * Close action of the type 2 bottom dialog; it only logs and closes.
     */
    private static void onNewCustomerDismiss(TPHomeCouponBottomDialog.Builder builder, View view) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("action", "new customer a version dialog dismiss");
        UbtUtil.logTrace("TPMainActivity_click", map);
        builder.setDismiss();
    }

    /**
     * Positive action of the registration-gift dialog, which only closes it.
     */
    private static void onCouponDialogDismiss(TPHomeCouponBottomDialog.Builder builder, View view) {
        builder.setDismiss();
    }


    /**
     * Reached from the server reply: does nothing when the activity is no longer usable or the
     * model is null, otherwise dispatches by popup type.
     */
    private void handleCommonEvent(TPCommonEventModel model) {
        if (StringUtils.isActivityInvalid(activity)) {
            return;
        }

        if (model == null) {
            return;
        }
        showPopupByType(model);
        // aid and sid survive only while a type 5 popup has set pending; after any other popup
        // they are cleared, and getAid and getSid return null.
        if (!pending || model.getPopupType() != 5) {
            aid = null;
            sid = null;
        }
    }



    /**
     * Image click: traces the jump, adds a weekly-surprise click for type 4, then routes the
     * event's deeplink; the popup source code is set only when the router reports it handled the
     * link.
     */
    private void onImageClicked(TPCommonEventModel model) {
        UbtTracker.trackEventWithExtras("MainActivity", "CommonEventDialog", "click_img");
        // Trace value shaped like {"EventName" : " name"}, with a space inserted before the name.
        String evtName = "{\"EventName\" : \" " + model.getEventName() + "\"}";
        UbtTraceHelper.buildValueModel(
                PageIds.HOME,
                TrainPalEventKeys.homeAppCode,
                "jump",
                evtName
        );

        if (model.getPopupType() == 4) {
            HashMap<String, Object> map = new HashMap<>();
            map.put("PageId", PageIds.HOME);
            map.put("ActivityType", "weeklySurprise");
            UbtTraceHelper.trackObject("TPATThomePage_popup_click", map);
        }

        DeeplinkRouter router = new DeeplinkRouter();
        if (router.routeDeeplink(activity, model.getDeeplinkUrl())) {
            UbtUtil.setSourceCode("popup", activity);
        }
    }



    /**
     * Button counterpart of onImageClicked with the same steps; only the first trace label
     * differs.
     */
    private void onButtonClicked(TPCommonEventModel model) {
        UbtTracker.trackEventWithExtras("MainActivity", "CommonEventDialog", "click_btn");
        String evtName = "{\"EventName\" : \" " + model.getEventName() + "\"}";
        UbtTraceHelper.buildValueModel(
                PageIds.HOME,
                TrainPalEventKeys.homeAppCode,
                "jump",
                evtName
        );

        if (model.getPopupType() == 4) {
            HashMap<String, Object> map = new HashMap<>();
            map.put("PageId", PageIds.HOME);
            map.put("ActivityType", "weeklySurprise");
            UbtTraceHelper.trackObject("TPATThomePage_popup_click", map);
        }

        DeeplinkRouter router = new DeeplinkRouter();
        if (router.routeDeeplink(activity, model.getDeeplinkUrl())) {
            UbtUtil.setSourceCode("popup", activity);
        }
    }




    /**
     * Used whenever no server popup is shown; control passes to CouponManager's fetchCoupons.
     */
    private void fallbackToNext() {
       CouponManager.INSTANCE.fetchCoupons();
    }


    /**
     * Builds the popup request and sends it through the config service; the reply then leads to an
     * HTML dialog, a direct ad redirect, a typed popup or the fallback. JSONException from
     * building the body is left to requestPopupSafely.
     */
    private void requestPopupFromServer() throws JSONException {
        String referralCode = SharedPrefs.getStringOrDefault(
                activity,
                "registerReferralCode",
                ""
        );

        // Runs after onResume: a stored referral code with the search fragment in front reopens
        // the gate, and aid and sid are dropped so the body is built without them.
        if (!started) {
            if (!StringUtils.isEmpty(referralCode) && activity.isSearchFragmentForeground)  requesting = false;
            aid = null;
            sid = null;
        }

        // Neither callback resets requesting, so after one request only updateAidSidGroup or the
        // branch above lets another one through.
        if (requesting) return;

        JSONObject root = new JSONObject();
        JSONObject body = new JSONObject();

        root.put("source", "homePage");

        // The flag is true when StringUtils.isSameValue finds aid and sid different; neither value
        // itself is sent.
        if (!StringUtils.isSameValue(aid, sid)) {
            body.put("isAidSidFromOneLink", true);
        } else {
            body.put("isAidSidFromOneLink", false);
        }

        // Empty group ids, such as the empty string from updateAidSid, are left out.
        if (!StringUtils.isEmpty(groupId)) {
            body.put("groupId", groupId);
        }
        body.put("isFirstInstall", AppBootUtil.isNewInstall());
        body.put("toasts", buildToastArray());
        body.put(
                "isOpenSystemPush",
                NotificationHelper.INSTANCE.isNotificationEnabled(activity)
        );
        // The referral code goes into extension only while stored; showHtmlPopup clears it, so it
        // is sent until an HTML popup has opened.
        JSONObject extension = new JSONObject();
        if (!StringUtils.isEmpty(referralCode)) {
            extension.put("referralCode", referralCode);
        }
        body.put("extension", extension);

        // Departure and arrival country codes come from the train search tab's current stations.
        JourneyStations tab =
                HomeSearchTabConfig.Companion.getJourneyStations(HomeSearchTabConfig.TRAIN.getBusinessType());

        body.put(
                "departureCountryCode",
                tab.getFromStation().getCountryCode()
        );
        body.put(
                "arrivalCountryCode",
                tab.getToStation().getCountryCode()
        );

        // Final shape is an object with source set to homePage and the body under homePage.
        root.put("homePage", body);
        // The group id is cleared and the gate closed before the asynchronous call, so a second
        // call before the reply sends nothing.
        groupId = null;
        requesting = true;
        TPSOAServiceKt.requestByConfigWithParams(
                root,
                new MapResultCallback() {
                    // Failure clears the stored event tag, falls back and ends the pending state;
                    // the install-deeplink trace gets an empty URL, zero elapsed time and the
                    // request text.
                    @Override
                    public void onFailure(@NonNull String request) {
                        StorageHelper.putDefault("config_event_tag", "");
                        fallbackToNext();
                        pending = false;
                        DeepLinkTracker.INSTANCE.trackInstallDeeplinkOpen("server", "", 0L, request);
                    }
                    // Reply handling; the checks run in order, and the first match returns.
                    @Override
                    public void onSuccess(@NonNull Map<String, ?> result) {
                        // An empty reply returns without fallback and leaves pending as it was.
                        if (StringUtils.isEmptyMap(result)) {
                            return;
                        }

                        String toastJson =(String) result.get("toastJson");
                        // toastType is unboxed directly, so the reply must hold it as an Integer.
                        int toastType = (Integer) result.get("toastType");
                        String htmlDialogUrl = (String) result.get("htmlDialogUrl");
                        String code = (String) result.get("code");
                        // Milliseconds since app start for the install-deeplink traces; a birth
                        // time of 1000 and a current time of 4500 give 3500.
                        long called = System.currentTimeMillis() - PalApplication.getInstance().APP_BIRTH_TIME;
                        Map<String, String> extension = null;
                        // extension is used only when it is a Map; its values are read as strings.
                        if (result.containsKey("extension") && (result.get("extension") instanceof Map)) {
                            extension = (Map<String, String>) result.get("extension");
                        }
                        HashMap<String, Object> map = new HashMap<>();
                        map.put("DialogCode",code);
                        UbtUtil.logTrace(TrainPalEventKeys.dialogAlertRecordKey,map);
                        // Type 2 with a URL and a code: an HTML dialog whose event tag is the
                        // code, so saveToHistory records it under that code.
                        if (toastType == 2
                                && !StringUtils.isEmpty(htmlDialogUrl)
                                && !StringUtils.isEmpty(code)) {

                            TPCommonEventModel model = new TPCommonEventModel();
                            model.setEventTag(code);
                            model.setHtmlDialogUrl(htmlDialogUrl);

                            showHtmlPopup(model);
                            pending = false;
                            DeepLinkTracker.INSTANCE.trackInstallDeeplinkOpen("server", htmlDialogUrl, called, "");
                            return;
                        }
                        // Type 3 with a URL: routes it at once, with no dialog and no history
                        // entry; the adset id is traced only when extension holds it as a string,
                        // else as an empty string.
                        if (toastType == 3 && !StringUtils.isEmpty(htmlDialogUrl)) {

                            String adsetId = "";
                            if (result.containsKey("extension") && (result.get("extension") instanceof Map) &&
                                    extension != null && extension.containsKey("af_adset_id") && (extension.get("af_adset_id") instanceof String)) {
                                adsetId = extension.get("af_adset_id");
                            }
                            HashMap<String, Object> map2 = new HashMap<>();
                            map2.put("PageId",PageIds.HOME);
                            map2.put("af_adset_id",adsetId);
                            map2.put("Url",htmlDialogUrl);
                            UbtTraceHelper.trackObject("TPATTcommonPage_AdRedirection_autoLoad",map2);
                            DeeplinkRouter router = new DeeplinkRouter();
                            router.routeDeeplink(activity, htmlDialogUrl);
                            pending = false;
                            DeepLinkTracker.INSTANCE.trackInstallDeeplinkOpen("server", htmlDialogUrl, called, "");
                            return;
                        }

                        // No event JSON means no popup: clear the tag, fall back and end pending.
                        if (StringUtils.isEmpty(toastJson)) {
                            StorageHelper.putDefault("config_event_tag", "");
                            fallbackToNext();
                            pending = false;
                            return;
                        }

                        // Any other reply carries the event as JSON, parsed here and shown by
                        // popup type.
                        TPCommonEventModel model =
                                new Gson().fromJson(toastJson, TPCommonEventModel.class);
                        // The secondary coupon claim time arrives as text in extension; a
                        // non-numeric value is printed and the model's own value stays for
                        // reportSecondaryCouponExposure.
                        if (extension != null && extension.containsKey("newUserReceivedCouponClaimTime")) {
                            try {
                                model.setNewUserReceivedCouponClaimTime(Integer.parseInt(extension.get("newUserReceivedCouponClaimTime")));
                            } catch (Exception e1) {
                                e1.printStackTrace();
                            }
                        }
                        model.setToastType(toastType);
                        handleCommonEvent(model);

                        // Traces the first non-empty of HTML URL, image URL and received-image
                        // URL; nothing is traced when all three are empty.
                        if (!TextUtils.isEmpty(model.getHtmlDialogUrl())) {
                            DeepLinkTracker.INSTANCE.trackInstallDeeplinkOpen("server", model.getHtmlDialogUrl(), called, "");
                        } else if (!TextUtils.isEmpty(model.getImageUrl())) {
                            DeepLinkTracker.INSTANCE.trackInstallDeeplinkOpen("server", model.getImageUrl(), called, "");
                        } else if (!TextUtils.isEmpty(model.getImageUrlReceived())) {
                            DeepLinkTracker.INSTANCE.trackInstallDeeplinkOpen("server", model.getImageUrlReceived(), called, "");
                        }
                    }
                });
    }

    /**
     * Exposure trace for type 4 weekly-surprise popups.
     */
    private void reportWeeklySurpriseExposure() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("PageId", PageIds.HOME);
        map.put("ActivityType", "weeklySurprise");
        UbtTraceHelper.trackObject("TPATThomePage_popup_exposure", map);
    }

    /**
     * Dispatches on popupType: 0, 1 and 12 to the common popup, 2 coupon, 4 image, 5 aid/sid, 7
     * get coupon, 8 EU newcomer, 9 registration gift, 10 lucky package, 13 expired coupon, and any
     * other type to the HTML popup. A false result, such as a type 2 event whose first prize lacks
     * a promotion code, calls fallbackToNext.
     */
    private void showPopupByType(TPCommonEventModel model) {
        if (model == null) {
            // A null model clears the stored event tag and skips both dispatch and fallback.
            StorageHelper.putDefault("config_event_tag", "");
            return;
        }
        boolean hasSuccess = false;
        // Stored before dispatch so claim handlers inside the dialogs find this event.
        currentEventModel = model;
        switch (model.getPopupType()) {
            case 0:
            case 1:
            case 12:
                hasSuccess = showCommonPopup(model);break;

            case 2:
                hasSuccess = showCouponPopup(model);break;

            case 4:
                hasSuccess = showImagePopup(model);break;

            case 5:
                hasSuccess = showCouponOrImage(model);break;

            case 7:
                hasSuccess = showGetCouponPopup(model);break;

            case 8:
                hasSuccess = showEUNewcomerPopup(model);break;

            case 9:
                hasSuccess = showRegistrationGiftPopup(model);break;

            case 10:
                hasSuccess = showLuckyPackagePopup(model);break;
            case 13:
                hasSuccess = showExpiredCouponPopup(model);break;
            default:
                hasSuccess = showHtmlPopup(model);break;
        }
        if(!hasSuccess) {
            this.fallbackToNext();
        }
    }

    /**
     * Image dialog for common and type 4 popups: traces the exposure, shows the downloaded bitmap
     * with the event title and button text, then records the popup.
     */
    private void showImageDialog(TPCommonEventModel model,Bitmap bitmap) {
        String evtStr ="{\"EventName\" : \" " + model.getEventName() + "\"}";
        UbtTraceHelper.trackExposureKey(PageIds.HOME, TrainPalEventKeys.homeAppExitCode, "popup", evtStr);
        UbtTracker.trackEvent("MainActivity", "showCommonEventDialog");

        CouponDialog couponDialog = new CouponDialog(activity);
        couponDialog.showNetPictureDialog(
                R.drawable.icon_event_top,
                bitmap,
                model.getEventTitle(),
                model.getBtnContent(),
                view -> onButtonConfirm(model, couponDialog, view),
                view -> onImageConfirm(model, couponDialog, view)
        );

        saveToHistory(model);
    }


    /**
     * Large-image dialog: it opens only when Glide delivers the bitmap, while saveToHistory below
     * runs as soon as the load starts, so the popup is recorded before the image arrives.
     */
    private void showBigImageDialog(TPCommonEventModel model) {
        CouponDialog couponDialog = new CouponDialog(activity);
        Glide.with(activity).asBitmap().load(
                        model.getBigImageUrl()).transform(new CenterCrop())
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, Transition<? super Bitmap> transition) {
                        // 回调到具体类型
                        onBitmapLoaded(resource, transition);
                    }

                    private void onBitmapLoaded(Bitmap bitmap, Transition<? super Bitmap> transition) {
                        String evtStr ="{\"EventName\" : \" " + model.getEventName() + "\"}";
                        UbtTraceHelper.trackExposureKey(PageIds.HOME, TrainPalEventKeys.homeAppExitCode, "popup", evtStr);
                        UbtTracker.trackEvent("MainActivity", "showCommonEventDialog");
                        couponDialog.showActivityDialog(
                                bitmap,
                                model.getBtnContent(),
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Confirm routes through onButtonClicked and closes; the
                                        // second listener only closes.
                                        HomePopupHelper.this.onButtonClicked(model);
                                        couponDialog.dismiss();
                                    }
                                },
                                v -> couponDialog.dismiss()
                        );
                    }
                });
        saveToHistory(model);
    }

    /**
     * Get-coupon dialog: confirm sends logged-out users to login and otherwise claims the current
     * event's coupon with source 2, which only toasts the result; either way the click is traced
     * and the dialog closes.
     */
    private void showGetCouponDialog(TPHomeDialogModel dialogModel) {
        CouponDialog getCouponDialog = new CouponDialog(activity);
        getCouponDialog.showGetCouponDialog(
                dialogModel.isCanceledOnTouchOutside(),
                dialogModel.getEvent().getPrize(),
                dialogModel.getMessage(),
                dialogModel.getSubMessage(),
                dialogModel.getBtnMsg(),
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (!UserProfileStore.isRegisteredUser()) {
                            TPLocalSignInModel signInModel = new TPLocalSignInModel();
                            signInModel.setSource("go_login_from_home_get_coupon_dialog");
                            TrainNavigator.openLoginWayChooser(activity, signInModel);
                        } else {
                            claimCoupon(2);
                        }
                        SignInTracker.Companion.trackEuCouponClick(true);
                        getCouponDialog.dismiss();
                    }
                },
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        SignInTracker.Companion.trackEuCouponClick(false);
                        getCouponDialog.dismiss();
                    }
                });
        saveToHistory(dialogModel.getEvent());
    }

    /**
     * Lucky-package dialog: confirm shows the claim-success toast, traces and closes; it sends no
     * claim request.
     */
    private void showLuckyPackageDialog(TPHomeDialogModel dialogModel) {
        CouponDialog luckyPackageDialog = new CouponDialog(activity);
        luckyPackageDialog.showGetCouponV2Dialog(
                dialogModel.isCanceledOnTouchOutside(),
                dialogModel.getEvent().getPrize(),
                dialogModel.getMessage(),
                dialogModel.getSubMessage(),
                dialogModel.getBtnMsg(),
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ToastUtil2.show(StringResources.getString(R.string.key_train_claim_successful));
                        SignInTracker.Companion.trackLuckyPackageClick(true);
                        luckyPackageDialog.dismiss();
                    }
                },
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        SignInTracker.Companion.trackLuckyPackageClick(false);
                        luckyPackageDialog.dismiss();
                    }
                });
        saveToHistory(dialogModel.getEvent());
    }

    /**
     * Bottom coupon dialog for type 2: sets button and title texts on the passed model, shows the
     * dialog with the copy from withCouponPrizes, then traces the secondary coupon and records
     * history.
     */
    private void showCouponDialog(TPCommonEventModel model) {
        UbtTraceHelper.trackObject("TPATThomePage_popupV2_exposure",
                buildPopupStats(model.getEventName(), model.getPopupType(), model.getAbTestResult()));

        // Texts are set on the model before withCouponPrizes makes its copy.
        model.setBtnContent(StringResources.getString(R.string.key_train_claim_it));
        model.setContent(StringResources.getString(R.string.key_train_home_dialog_coupon_title));

        TPHomeCouponBottomDialog.Builder bottomDialog =
                new TPHomeCouponBottomDialog.Builder(activity);

        bottomDialog
                .setParams(withCouponPrizes(model))
                .setOnPositiveClickListener(view -> onNewCustomerCouponClick(model, bottomDialog, view))
                .setOnCloseClickListener(view -> onNewCustomerDismiss(bottomDialog, view))
                .build()
                .show();
        reportSecondaryCouponExposure(model);
        saveToHistory(model);
    }

    /**
     * Registration-gift dialog for type 9; no prize check runs before it, so withCouponPrizes adds
     * the three fixed prizes when the event has none, and its button only closes the dialog.
     */
    private void showRegistrationGiftDialog(TPCommonEventModel model) {
        model.setBtnContent(StringResources.getString(R.string.key_train_claim_it));
        model.setContent(StringResources.getString(R.string.key_train_home_dialog_coupon_title2));

        TPHomeCouponBottomDialog.Builder bottomDialog =
                new TPHomeCouponBottomDialog.Builder(activity);

        bottomDialog
                .setParams(withCouponPrizes(model))
                .setOnPositiveClickListener(view -> onCouponDialogDismiss(bottomDialog, view))
                .build()
                .show();
        reportSecondaryCouponExposure(model);
        saveToHistory(model);
    }


    /**
     * Records one appearance of the event under its event tag; any exception is swallowed, and a
     * failure before the final write leaves the stored history unchanged.
     */
    private void saveToHistory(TPCommonEventModel model) {
        try {
            TPPopupEventHistoryModel historyItem = new TPPopupEventHistoryModel();
            historyItem.setToastCode(model.getEventTag());
            historyItem.setCode(model.getEventTag());
            historyItem.setLastAppearTime(DateUtil2.getLondonNow());
            historyItem.setAppearCount(1);

            List<TPPopupEventHistoryModel> history = loadPopupHistory();

            // 累计出现次数 + 移除旧记录
            Iterator<TPPopupEventHistoryModel> iterator = history.iterator();
            // Each stored entry with the same code is removed and its count plus one goes to the
            // new entry; a stored A with count 2 becomes one A with count 3 and the current London
            // time. With several matches, the last one's count wins.
            while (iterator.hasNext()) {
                TPPopupEventHistoryModel his = iterator.next();
                // Entries that carry only toastCode get it copied into code so they can match.
                if(his != null && his.getCode() == null) {
                    his.setCode(his.getToastCode());
                }
                if (his != null && his.getCode() != null && his.getCode().equals(model.getEventTag())) {
                    historyItem.setAppearCount(his.getAppearCount() + 1);
                    iterator.remove();
                }
            }

            // The new entry is appended, so the most recently shown code sits at the end.
            history.add(historyItem);
            String json = new Gson().toJson(history);
            SharedPrefs.putString(activity, "config_home_popup_event_history", json);

        } catch (Exception e) {
        }

    }
    /**
     * Any exception while building or sending the request gets the same handling as a failed
     * reply: clear the tag, fall back and end pending.
     */
    private void requestPopupSafely() {
        try {
            requestPopupFromServer();
        } catch (Exception e) {
            e.printStackTrace();
            StorageHelper.putDefault("config_event_tag", "");
            fallbackToNext();
            pending = false;
        }
    }
    /**
     * Traces the secondary coupon exposure only for a positive claim time; zero or negative sends
     * nothing.
     */
    private void reportSecondaryCouponExposure(TPCommonEventModel model) {
        int newUserReceivedCouponClaimTime = model.getNewUserReceivedCouponClaimTime();
        if (newUserReceivedCouponClaimTime > 0) {
            HashMap<String, Object> map = new HashMap<>();
            map.put("PageId", PageIds.HOME);
            map.put("Time", newUserReceivedCouponClaimTime);
            UbtTraceHelper.trackObject("TPATThomePage_popupV2_SecondaryCoupon_exposure", map);
        }
    }

    /**
     * Type 5: marks the flow pending, then exchanges the coupon first if the user already
     * accepted, or shows the first image otherwise. Returns true at once, so a failed image load
     * or exchange does not trigger the fallback.
     */
    private boolean showCouponOrImage(TPCommonEventModel model) {
        if (!pending) {
            pending = true;
        }

        if (received) {
            exchangeCouponThenShow(model);
        } else {
            showAidSidImage(model);
        }

        return true;
    }

    /**
     * Prefers the big image when its URL is set, else the image-only dialog; a null model is the
     * only false case.
     */
    private boolean showCommonPopup(TPCommonEventModel model) {
        if (model != null) {
            if (!StringUtils.isEmpty(model.getBigImageUrl())) {
                showBigImageDialog(model);
            } else {
                showImageOnlyDialog(model);
            }
            return true;
        }
        return false;
    }

    /**
     * Shows only for registered users with a prize, and then stores the current time, formatted,
     * as the EU new-customer show tag.
     */
    private boolean showEUNewcomerPopup(TPCommonEventModel model) {
        if (UserProfileStore.isRegisteredUser()
                && hasPrize(model)) {
            AppConfig.setHomeEuNewCustomerShowTimeTag(
                    DateUtil2.formatTimestamp(System.currentTimeMillis())
            );
            SignInTracker.Companion.trackPopupEvent("TPATThomePage_popupV2_EUNewcomer_exposure");
            showEUNewcomerDialog(model);
            return true;
        }
        return false;
    }

    private boolean showExpiredCouponPopup(TPCommonEventModel model) {
        if (hasPrize(model)) {
            showExpiredCouponDialog(model);
            return true;
        }
        return false;
    }

    /**
     * Type 7 needs a prize so that its confirm has a promotion code to claim.
     */
    private boolean showGetCouponPopup(TPCommonEventModel model) {
        if (hasPrize(model)) {
            TPHomeDialogModel dialogModel =
                    new TPHomeDialogModel()
                            .setMessage(StringResources.getString(R.string.key_train_home_getcoupon_dialog_message))
                            .setSubMessage(StringResources.getString(R.string.key_train_home_getcoupon_dialog_submessage))
                            .setBtnMsg(StringResources.getString(R.string.key_train_common_claim))
                            .setEvent(model)
                            .setCanceledOnTouchOutside(true);

            showGetCouponDialog(dialogModel);
            SignInTracker.Companion.trackEuCouponExposure();
            return true;
        }
        return false;
    }

    /**
     * Type 10 uses the v2 texts and dialog; without a prize it returns false and the fallback
     * runs.
     */
    private boolean showLuckyPackagePopup(TPCommonEventModel model) {
        if (hasPrize(model)) {
            TPHomeDialogModel dialogModel =
                    new TPHomeDialogModel()
                            .setMessage(StringResources.getString(R.string.key_train_home_getcoupon_dialogv2_message))
                            .setSubMessage(StringResources.getString(R.string.key_train_home_getcoupon_dialogv2_submessage))
                            .setBtnMsg(StringResources.getString(R.string.key_train_common_claim))
                            .setEvent(model)
                            .setCanceledOnTouchOutside(true);

            showLuckyPackageDialog(dialogModel);
            SignInTracker.Companion.trackPopupEvent("TPATThomePage_popupV2_luckyPackage_exposure");
            return true;
        }
        return false;
    }

    /**
     * Type 2 needs a prize with a promotion code.
     */
    private boolean showCouponPopup(TPCommonEventModel model) {
        if (hasPrize(model)) {
            showCouponDialog(model);
            return true;
        }
        return false;
    }

    /**
     * Type 9 needs only a non-null model.
     */
    private boolean showRegistrationGiftPopup(TPCommonEventModel model) {
        if (model != null) {
            showRegistrationGiftDialog(model);
            SignInTracker.Companion.trackPopupEvent("TPATThomePage_popupV2_registrationGift_exposure");
            return true;
        }
        return false;
    }

    /**
     * Opens the HTML URL in a web page; an empty URL returns false and leads to the fallback.
     */
    private boolean showHtmlPopup(TPCommonEventModel model) {
        if (model != null
                && !StringUtils.isEmpty(model.getHtmlDialogUrl())) {

            MarketWebViewHelper.openUrlInPage(
                    activity,
                    model.getHtmlDialogUrl(),
                    "TPMainSearchFragment"
            );

            // A stored referral code is cleared once an HTML popup has opened, so later requests
            // stop sending it.
            if (!StringUtils.isEmpty(
                    SharedPrefs.getStringOrDefault(
                            activity,
                            "registerReferralCode",
                            ""
                    ))) {
                SharedPrefs.putString(activity, "registerReferralCode", "");
            }

            saveToHistory(model);
            return true;
        }
        return false;
    }



    /**
     * Type 4 weekly-surprise popup: the same image dialog as common popups plus a weekly-surprise
     * exposure.
     */
    private boolean showImagePopup(TPCommonEventModel model) {
        if (model != null) {
            showImageOnlyDialog(model);
            reportWeeklySurpriseExposure();
            return true;
        }
        return false;
    }

    /**
     * Downloads the aid/sid image, picked by received between the first and the after-claim URL,
     * with whitespace stripped, and shows the onelink dialog once the bitmap arrives.
     */
    public void showAidSidImage(TPCommonEventModel model) {
         String imageUrl = received ? model.getImageUrlReceived() : model.getImageUrl();
        imageUrl = TextUtil.removeWhitespace(imageUrl);
        Glide.with(activity)
                .asBitmap()
                .load(imageUrl)
                .transform(new CenterCrop())
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, Transition<? super Bitmap> transition) {
                        // 回调到具体类型
                        onBitmapLoaded(resource, transition);
                    }
                    private void onBitmapLoaded(Bitmap bitmap, Transition<? super Bitmap> transition) {

                        showOnelinkDialog(model, bitmap);
                    }
                });
    }

    /**
     * The bitmap is center-cropped and then rounded by RoundedCornerTransform before
     * showImageDialog displays it.
     */
    private void showImageOnlyDialog(TPCommonEventModel model) {

        Glide.with(activity)
                .asBitmap()
                .load(model.getImageUrl())
                .transform(new CenterCrop(),
                        new RoundedCornerTransform(activity, 20).setRoundedCorners(false, false, true, true))
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, Transition<? super Bitmap> transition) {
                        // 回调到具体类型
                        onBitmapLoaded(resource, transition);
                    }
                    private void onBitmapLoaded(Bitmap bitmap, Transition<? super Bitmap> transition) {

                        showImageDialog(model, bitmap);
                    }
                });
    }

    /**
     * EU newcomer dialog: confirm sends logged-out users to login and otherwise claims the current
     * event's coupon with source 2, then traces and closes.
     */
    private void showEUNewcomerDialog(TPCommonEventModel model) {

        EuBusinessDialogHelper eurNewCustomerDialogHelper = new EuBusinessDialogHelper(activity);

        eurNewCustomerDialogHelper
                .setEventModel(model)
                .setConfirmListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The sign-in model declared inside this branch shadows the event model.
                        if(!UserProfileStore.isRegisteredUser()) {
                            TPLocalSignInModel model = new TPLocalSignInModel();
                            model.setSource("go_login_from_home_get_coupon_dialog");
                            TrainNavigator.openLoginWayChooser(activity, model);
                        }else{
                            claimCoupon(2);
                        }
                        SignInTracker.Companion.trackPopupEvent("TPATThomePage_popupV2_EUNewcomer_click");
                        eurNewCustomerDialogHelper.dismissDialog();

                    }
                })
                .createDialog().show();
        saveToHistory(model);
    }

    /**
     * Expired-coupon dialog; content and button both only log and close.
     */
    private void showExpiredCouponDialog(TPCommonEventModel model) {
        CouponDialog expiredCouponDialog = new CouponDialog(activity);
        expiredCouponDialog.showExpiredCouponDialog(model, new TPLocalDialogModel.DialogClickListener() {
            @Override
            public void onContentClick(View view) {
                UbtUtil.logTrace("TPMainActivity_click", "ExpiredCouponListDialog dismiss");
                expiredCouponDialog.dismiss();
            }

            @Override
            public void onButtonClick(View view) {
                UbtUtil.logTrace("TPMainActivity_click", "ExpiredCouponListDialog click");
                expiredCouponDialog.dismiss();
            }
        });
        saveToHistory(model);
    }

    public String getAid() {
        return aid;
    }

    /**
     * With a prize on the current event, claims with source 1, which opens the coupon list after
     * either result; without one, shows the common error toast and opens the coupon list directly.
     */
    public void claimCurrentCoupon() {
        if (hasPrize(currentEventModel)) {
            claimCoupon(1);
        } else {
            ToastUtil2.show(StringResources.getString(R.string.key_train_error_common));
            RnRouter.openCouponListPage();
        }
    }


    public String getSid() {
        return sid;
    }
    /**
     * getSelf and getThis both return this instance.
     */
    public HomePopupHelper getSelf(){
        return this;
    }
    public HomePopupHelper getThis(){
        return this;
    }
    /**
     * With no prize or no promotion code the image is shown without an exchange. On a failed
     * exchange no image is shown; the error is only toasted and logged.
     */
    public void exchangeCouponThenShow(TPCommonEventModel model) {
        if (!hasPrize(model)) {
            this.showAidSidImage(model);
            return;
        }

        TrainExchangeCouponRequestModel requestModel = new TrainExchangeCouponRequestModel();
        TrainExchangeCouponRequestDataModel requestDataModel = new TrainExchangeCouponRequestDataModel();
        // Only the first prize's promotion code is exchanged.
        requestDataModel.setPromotionCode(model.getPrize().get(0).getPromotionCode());
        requestModel.setData(requestDataModel);
        // The loading indicator stays until one of the callbacks stops it.
        this.activity.StartLoading(StringResources.getString(R.string.key_train_loading_hint));
        TrainApiService.getInstance().requestExchangeCoupon(this.activity,"common/coupon/api/v2/GetCoupon", requestModel, new RequestCallback<TrainExchangeCouponResponseModel>() {
            @Override
            public void onSuccess(String message, TrainExchangeCouponResponseModel response) {
                HomePopupHelper.this.activity.StopLoading();
                // With received already true, this reloads the after-claim image and shows the
                // onelink dialog again in its received state.
                HomePopupHelper.this.showAidSidImage(model);
            }

            @Override
            public void onFailure(int errorCode, String message) {
                HomePopupHelper.this.activity.StopLoading();
                ToastUtil.show(message);
                HashMap<String,Object> dixiaMap4 =new HashMap<>();
                dixiaMap4.put("action", "requestAidSidCode_failed");
                dixiaMap4.put("errorcode",errorCode);
                dixiaMap4.put("message",message);
                UbtUtil.logTrace("TPMainActivity_Exception", dixiaMap4);
            }
        });
    }

    /**
     * Exchanges the current event's first promotion code and does nothing without a prize; source
     * 1 opens the coupon list after success or failure, while any other source, such as 2 from the
     * dialogs, only toasts.
     */
    public void claimCoupon(int source) {
        if (!hasPrize(currentEventModel)) {
            return;
        }
        activity.StartLoading(StringResources.getString(R.string.key_train_loading_hint));

        TrainExchangeCouponRequestModel requestModel = new TrainExchangeCouponRequestModel();
        TrainExchangeCouponRequestDataModel requestDataModel = new TrainExchangeCouponRequestDataModel();
        requestDataModel.setPromotionCode(currentEventModel.getPrize().get(0).getPromotionCode());
        requestModel.setData(requestDataModel);

        TrainApiService.getInstance().requestExchangeCoupon(activity,"common/coupon/api/v2/GetCoupon", requestModel, new RequestCallback<TrainExchangeCouponResponseModel>() {
            @Override
            public void onSuccess(String message, TrainExchangeCouponResponseModel response) {
                activity.StopLoading();

                ToastUtil2.show(StringResources.getString(R.string.key_train_order_detail_garvoria_voucher_claimed));
                if (1 == source) {
                    RnRouter.openCouponListPage();
                }
            }
            @Override
            public void onFailure(int errorCode, String message) {
                activity.StopLoading();

                ToastUtil2.show(message);
                if (1 == source) {
                    RnRouter.openCouponListPage();
                }
            }
        });
    }

    /**
     * Uses an empty group id, which the request body leaves out.
     */
    public void updateAidSid(String aid, String sid) {
        updateAidSidGroup(aid, sid, "");
    }

    /**
     * Accepts a new attribution pair and requests a popup; started is always set true first, so
     * the request keeps aid and sid.
     */
    public void updateAidSidGroup(String aid, String sid, String groupId) {

        // && binds tighter than ||, so pending alone accepts the pair; otherwise aid and sid must
        // differ and either must differ, ignoring case, from the stored pair, as with stored null
        // and null against incoming x and y.
        if (pending || !StringUtils.isSameValue(aid, sid) &&
                (!aid.equalsIgnoreCase(this.aid) ||
                        !sid.equalsIgnoreCase(this.sid))) {
            this.aid = aid;
            this.sid = sid;
            this.groupId = groupId;
            requesting = false;
        }
        started = true;
        requestPopupSafely();
    }



    /**
     * The dialog's state follows received; the exposure trace is the plain one before acceptance,
     * and after it success or fail depending on isPaidBefore.
     */
    public void showOnelinkDialog(TPCommonEventModel model, Bitmap bitmap) {

        if (!received) {
            UbtTraceHelper.trackObject("TPATThomePage_popupV2_exposure", buildPopupStatsDefault(model.getEventName(), model.getPopupType()));
        } else if (!model.isPaidBefore()) {
            UbtTraceHelper.trackObject("TPATThomePage_popupV2_success_exposure", buildPopupStatsDefault(model.getEventName(), model.getPopupType()));
        } else {
            UbtTraceHelper.trackObject("TPATThomePage_popupV2_fail_exposure", buildPopupStatsDefault(model.getEventName(), model.getPopupType()));
        }
        CouponDialog couponDialog = new CouponDialog(activity);
        couponDialog.showOneLinkDialog(model, bitmap,received,
                v -> {
                    UbtUtil.logTrace("TPMainActivity_click", "alertOnelinkDialog click：received=" + received);
                    // First confirm: received is set before login or exchange, so a registered
                    // user's exchange reloads the after-claim image, and a user sent to login
                    // stays marked as received.
                    if (!received) {
                        received = true;
                        UbtTraceHelper.trackObject("TPATThomePage_popupV2_click", buildPopupStatsDefault(model.getEventName(), model.getPopupType()));
                        if (!UserProfileStore.isRegisteredUser()) {
                            TPLocalSignInModel signInModel = new TPLocalSignInModel();
                            signInModel.setSource("go_login_from_aid_sid");
                            TrainNavigator.openLoginWayChooser(activity, signInModel);
                        } else {
                            exchangeCouponThenShow(model);
                        }
                        HashMap<String, Object> map = new HashMap<>();
                        map.put("action", "aidsid return dialog click sure");
                        map.put("eventUrl", model.getEventUrlReceived());
                        UbtUtil.logTrace("TPMainActivity_click", map);
                        couponDialog.dismiss();
                    } else {
                        // Second confirm: resets received and routes the event's received URL when
                        // present.
                        received = false;
                        if (!StringUtils.isEmpty(model.getEventUrlReceived())) {
                            DeeplinkRouter router = new DeeplinkRouter();
                            router.routeDeeplink(activity, model.getEventUrlReceived());
                        }

                        couponDialog.dismiss();
                        HashMap<String, Object> map = new HashMap<>();
                        map.put("action", "aidsid return dialog click sure");
                        map.put("eventUrl", model.getEventUrlReceived());
                        UbtUtil.logTrace("TPMainActivity_click", map);
                    }
                },
                v -> {
                    // Not now resets received, so the next type 5 popup starts from the first
                    // image.
                    received = false;
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("action", "GetCustomerType_notnow_click");
                    UbtUtil.logTrace("TPMainActivity_Exception", map);
                    couponDialog.dismiss();
                });

        saveToHistory(model);
    }

    /**
     * Login-back dialog built from a map with imageUrl, title, content, buttonDesc and
     * deepLinkUrl; it appears once the image loads, routes the deeplink on click and is not
     * recorded in popup history.
     */
    public void showLoginBackDialog(Map<String, String> params) {

        Glide.with(activity).asBitmap().load(params.get("imageUrl")).transform(new CenterCrop()).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, Transition<? super Bitmap> transition) {
                // 回调到具体类型
                onBitmapLoaded(resource, transition);
            }
            private void onBitmapLoaded(Bitmap bitmap, Transition<? super Bitmap> transition) {
                CouponDialog couponDialog = new CouponDialog(activity);
                couponDialog.showLoginBackDialog(params.get("title"), params.get("content"), params.get("buttonDesc"), bitmap, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        HashMap<String, Object> hashMap2 = new HashMap<>();
                        hashMap2.put("action", "showLoginbackCommonDialog");
                        UbtUtil.logTrace("TPMainActivity_click",hashMap2);
                        Map<String, Object> hashMap = new HashMap<>();
                        hashMap.put("PageId", PageIds.HOME);
                        UbtTraceHelper.trackObject(SignInTracker.Companion.getSignInSuccLinkRcClick(),hashMap);
                        new DeeplinkRouter().routeDeeplink(activity, params.get("deepLinkUrl"));
                        couponDialog.dismiss();
                    }
                });
            }
        });
    }



    /**
     * Returns the same instance for chaining.
     */
    public HomePopupHelper setActivity(MainActivity activity) {
        this.activity = activity;
        return this;
    }

    /**
     * Clearing started makes the next request drop aid and sid and, with a stored referral code
     * and the search fragment in front, reopen the request gate.
     */
    public HomePopupHelper onResume() {
        started = false;
        requestPopupSafely();
        return this;
    }


}
