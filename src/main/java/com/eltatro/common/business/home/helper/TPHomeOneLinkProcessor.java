/*
 * Finds a deep link that an install-attribution or ad source left for the app, routes to it, and
 * records the campaign ids it carries. After bind gives it the activity, build runs checkDeeplink
 * once: it takes the first link it finds in the Firebase deferred-link preferences, a stored
 * AppsFlyer result or the launching intent. onCreate later runs doOneLink, throttled to one run
 * per three seconds, which chooses a link in a different order. That link then sets alliance ids,
 * a redeem code or a router jump, and the stored link entries are cleared afterwards. A redeem
 * code runs in order: server check, prompt dialog, sign-in or exchange request, then a success
 * dialog.
 */
package com.eltatro.common.business.home.helper;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;

import com.appsflyer.AppsFlyerLib;
import com.appsflyer.deeplink.DeepLink;
import com.google.gson.Gson;
import com.eltatro.base.application.PalApplication;
import com.eltatro.base.constant.common.Login;
import com.eltatro.base.helper.common.TPUnionInfoHelper;
import com.eltatro.base.model.business.TPAddDeeplinkDeviceDataModel;
import com.eltatro.base.model.business.TPAddDeeplinkDeviceRequestModel;
import com.eltatro.base.model.business.TPUnionModel;
import com.eltatro.base.model.business.TPVerifyPromoCodeRequestDataModel;
import com.eltatro.base.model.business.TPVerifyPromoCodeRequestModel;
import com.eltatro.base.model.business.TPVerifyPromoCodeResponseDataModel;
import com.eltatro.base.model.business.TPVerifyPromoCodeResponseModel;
import com.eltatro.base.model.business.TrainExchangeCouponRequestDataModel;
import com.eltatro.base.model.business.TrainExchangeCouponRequestModel;
import com.eltatro.base.model.business.TrainExchangeCouponResponseDataModel;
import com.eltatro.base.model.business.TrainExchangeCouponResponseModel;
import com.eltatro.base.model.business.TrainPalBaseResponseModel;
import com.eltatro.base.model.business.TrainPalCouponListModel;
import com.eltatro.base.model.local.TPLocalDialogModel;
import com.eltatro.base.model.local.TPLocalSignInModel;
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
import com.eltatro.base.util.util.CoreUtil;
import com.eltatro.base.util.util.LocalStoreUtils;
import com.eltatro.base.util.util.PreferencesUtils;
import com.eltatro.base.view.anim.material.MaterialToast;
import com.eltatro.base.view.dialog.CustomerDialog;
import com.eltatro.common.business.home.activity.MainActivity;

import ctrip.android.service.mobileconfig.CtripMobileConfigManager;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds one MainActivity for its whole life, so every preference read, dialog and network callback
 * runs against that activity.
 */
public class TPHomeOneLinkProcessor {

    /**
     * Must be set through bind before build, onCreate or any other method runs, since each of them
     * uses it without a null check.
     */
    private MainActivity mainActivity;
    /**
     * Wall-clock milliseconds of the last doOneLink attempt; starting at 0 lets the first onCreate
     * pass the three-second throttle.
     */
    private Long showedTime = 0L;

    /**
     * Returns this so that bind and build can be chained.
     */
    public TPHomeOneLinkProcessor bind(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
        return this;
    }

    /**
     * Must come after bind; it runs checkDeeplink once and returns this.
     */
    public TPHomeOneLinkProcessor build() {
        setData();
        return this;
    }

    /**
     * Wraps checkDeeplink so that a parse or routing exception is only printed and cannot break
     * activity setup.
     */
    private void setData() {

        //检查deeplink
        try {
            checkDeeplink();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Routes to the first link found with the custom scheme, in this order: Firebase preferences
     * (read without clearing), then the stored AppsFlyer result, then the intent that started the
     * activity.
     */
    public void checkDeeplink() {
        Uri uri = null;

        //Firebase deeplink
        String firebaseDeeplink = getFirebaseDeepLink(false);
        // Only a Firebase link that starts with the custom scheme literal counts; any other
        // Firebase value is ignored here.
        if (!CommonUtils.isEmptyOrNull(firebaseDeeplink) && firebaseDeeplink.startsWith("trainpalglobal")) {
            uri = Uri.parse(firebaseDeeplink);
        }

        //appsflyer Onelink Deeplink
        DeepLink deepLink = null;
        if (uri == null) {
            // Reads the same key that doOneLink reads and clearDeepLinkSp empties, so this
            // fallback finds nothing once doOneLink has run to its clearing step.
            String deeplinkResult = PreferencesUtils.getString(mainActivity, "deeplinkResult");
            try {
                // A missing or malformed stored result makes the JSONObject constructor throw; the
                // catch then leaves both uri and deepLink null.
                DeepLink parsedDeepLink = DeepLink.valueOf(new JSONObject(deeplinkResult));
                String deepLinkValue = parsedDeepLink.getDeepLinkValue();
                if (deepLinkValue != null) {
                    uri = Uri.parse(deepLinkValue);
                }
                // Kept even when it has no link value, so that its af_sub1 can still fill in the
                // attribution query below.
                deepLink = parsedDeepLink;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // deeplink carried by the launching intent
        if (uri == null) {
            // The intent is used only when the Firebase and AppsFlyer sources give nothing.
            uri = mainActivity.getIntent().getData();
            if (uri != null) {
                String scheme = uri.getScheme();
                if ("trainpalglobal".equalsIgnoreCase(scheme)) {
                    // Replacing the intent with an empty one means a later checkDeeplink call will
                    // not route the same launch link again.
                    mainActivity.setIntent(new Intent());
                }
            }
        }

        //直接处理trainpalglobal://协议格式的deeplink
        if (uri != null && "trainpalglobal".equalsIgnoreCase(uri.getScheme())) {
            String localName = mainActivity.getClass().getSimpleName();
            String currentName = PalApplication.getInstance().getCurrentActivity().getClass().getSimpleName();
            // Routes only when MainActivity is the foreground activity, comparing simple class
            // names; otherwise it returns without routing or reporting.
            if (!localName.equals(currentName)) {
                return;
            }

            UbtUtil.sendMethodTrace("D_TP_DEEPLINK_LOG", "jumpPage", uri.toString());
            TPModuleRouter tpModuleRouter = new TPModuleRouter();
            tpModuleRouter.goTo(mainActivity, uri);

            // The link's own af_sub1 query parameter comes first; the AppsFlyer result's af_sub1
            // is used only when the link has none.
            String afSub1 = uri.getQueryParameter("af_sub1");
            if (CommonUtils.isEmptyOrNull(afSub1) && deepLink != null) {
                afSub1 = deepLink.getAfSub1();
            }
            if (!CommonUtils.isEmptyOrNull(afSub1)) {
                String deepLinkURL = "https://?" + afSub1;
                Uri uriFromDp = Uri.parse(deepLinkURL);

                //add device for deeplink advertisement
                TPAddDeeplinkDeviceRequestModel requestModel = new TPAddDeeplinkDeviceRequestModel();
                TPAddDeeplinkDeviceDataModel dataModel = new TPAddDeeplinkDeviceDataModel();
                dataModel.setAid(uriFromDp.getQueryParameter("aid"));
                dataModel.setSid(uriFromDp.getQueryParameter("sid"));
                dataModel.setGclid(uriFromDp.getQueryParameter("gclid"));
                dataModel.setGbraid(uriFromDp.getQueryParameter("gbraid"));
                dataModel.setWbraid(uriFromDp.getQueryParameter("wbraid"));
                dataModel.setClientId(uriFromDp.getQueryParameter("clientId"));
                dataModel.setDeviceid(CoreUtil.getCIClicnetId(mainActivity));
                // The wake-up time is written in the device's default locale and time zone, e.g.
                // "2000-01-01 08:30:00".
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
                String wakeUpTime = sdf.format(new Date());
                dataModel.setWakeUpTime(wakeUpTime);
                requestModel.setData(dataModel);

                // Reports the device and ad click ids to the server; neither the success nor the
                // failure callback acts on the reply.
                TrainService.getInstance().requestAddDeeplinkDevice(mainActivity, requestModel,
                        new CallBack() {

                            @Override
                            public void onSuccess(String tag, Object responseModel) {
                                // The callback hands over an Object, so it is cast and passed to
                                // the typed overload.
                                onSuccess(tag, (TrainPalBaseResponseModel) responseModel);
                            }

                            public void onSuccess(String tag, TrainPalBaseResponseModel responseModel) {
                            }

                            @Override
                            public void onFail(int errorCode, String message) {
                            }
                        });
            }
        }

    }

    /**
     * 查看Appsflyer返回的结果
     * 执行deeplink跳转
     */
    private void doOneLink() throws JSONException {
        // Chooses one link in priority order: a stored Facebook link, then a Firebase link with
        // the custom scheme, then the stored AppsFlyer result. That link then sets alliance ids, a
        // redeem code or a router jump. Any JSON exception is thrown up to onCreate.
        Uri uri = null;

        //Firebase deeplink
        String firebaseDeeplink = getFirebaseDeepLink(true);

        String deeplinkResult = PreferencesUtils.getString(mainActivity, "deeplinkResult");
        UbtUtil.sendLogTrace("D_TP_APPFLYER_LOG", "AppsFlyerLib.deeplinkResult: " + deeplinkResult);

        DeepLink deepLink = null;
        String facebookDeeplink = PreferencesUtils.getString(mainActivity, "facebook_deeplink");
        UbtUtil.sendLogTrace("D_TP_FACEBOOK_LOG", "get facebook_deeplink: " + facebookDeeplink);
        // A stored Facebook link wins outright and is passed to setAidSid with no groupId added.
        if (!CommonUtils.isEmptyOrNull(facebookDeeplink)) {
            uri = Uri.parse(facebookDeeplink);
        } else if (!CommonUtils.isEmptyOrNull(firebaseDeeplink) && firebaseDeeplink.startsWith("trainpalglobal")) {
            String af_groupId = PreferencesUtils.getString(mainActivity, "af_adset_id");
            UbtUtil.sendAfTrace("doOnelink:firebase_groupId", af_groupId);
            if (!CommonUtils.isEmptyOrNull(af_groupId)) {
                if (!firebaseDeeplink.contains("?")) {
                    uri = Uri.parse(firebaseDeeplink + "?groupId=" + af_groupId);
                } else {
                    uri = Uri.parse(firebaseDeeplink + "&groupId=" + af_groupId);
                }
            } else {
                uri = Uri.parse(firebaseDeeplink);
            }
        } else if (!CommonUtils.isEmptyOrNull(deeplinkResult)) {
            // Only this branch sets deepLink, so the af_sub2 and link-value branches below are
            // reached only from the AppsFlyer result.
            deepLink = DeepLink.valueOf(new JSONObject(deeplinkResult));
            String deepLinkValue = deepLink.getDeepLinkValue();
            Uri deepLinkUri = Uri.parse(deepLinkValue);

            String aid = deepLinkUri.getQueryParameter("aid");
            String sid = deepLinkUri.getQueryParameter("sid");

            String af_groupId = PreferencesUtils.getString(mainActivity, "af_adset_id");
            UbtUtil.sendAfTrace("doOnelink:af_groupId", af_groupId);

            // When the preferences hold no ad set id, the af_adset_id value inside the AppsFlyer
            // result is used instead.
            if (CommonUtils.isEmptyOrNull(af_groupId)) {
                af_groupId = deepLink.getStringValue("af_adset_id");
                UbtUtil.sendAfTrace("doOnelink:af_af_adset_id", af_groupId);
            }
            // The link is used for attribution when it has both aid and sid, or when a group id
            // exists; with only aid it falls through to af_sub1.
            if ((!CommonUtils.isEmptyOrNull(aid) && !CommonUtils.isEmptyOrNull(sid))
                    || !CommonUtils.isEmptyOrNull(af_groupId)) {
                uri = deepLinkUri;
                if (!CommonUtils.isEmptyOrNull(af_groupId)) {
                    if (!deepLinkValue.contains("?")) {
                        uri = Uri.parse(deepLinkValue + "?groupId=" + af_groupId);
                    } else {
                        uri = Uri.parse(deepLinkValue + "&groupId=" + af_groupId);
                    }
                }
            } else {
                String afsub1 = deepLink.getAfSub1();
                if (!CommonUtils.isEmptyOrNull(afsub1)) {
                    uri = Uri.parse("https://?" + afsub1);
                }
            }
        }

        // Any chosen link only records alliance ids and is not routed here.
        if (uri != null && !CommonUtils.isEmptyOrNull(uri.toString())) {
            //set aid sid
            setAidSid(uri);
        } else if (deepLink != null && !CommonUtils.isEmptyOrNull(deepLink.getAfSub2())) {//af_sub2 passed
            // af_sub2 is parsed as a query string to pull out redeemCode, which is then checked
            // without error toasts.
            Uri uriFromDp = Uri.parse("https://?" + deepLink.getAfSub2());
            //如果含有兑换码，验证兑换码是否有效
            mainActivity.oneLinkRedeemCode = uriFromDp.getQueryParameter("redeemCode");
            checkRedeemCodeDialog(false);
        } else if (deepLink != null && !CommonUtils.isEmptyOrNull(deepLink.getDeepLinkValue())) {
            mainActivity.oneLinkRedeemCode = null;
            TPModuleRouter tpModuleRouter = new TPModuleRouter();
            // On a successful jump it returns before clearing the stored entries; a failed jump is
            // traced with reason "3" and then falls through to clearing.
            boolean deeplinkRes = tpModuleRouter.goTo(mainActivity, deepLink.getDeepLinkValue());
            if (deeplinkRes) {
                return;
            } else {
                UKTraceBase.setBaseTrace(PageInfo.TP_UK_MAIN_PAGE, UKTraceInfo.TP_AWAKEN_HOME_PAGE_TRACE, "onelink_fail", "{\"FailedReason\":\"3\"}");
            }
        } else {
            // Resets any redeem code left from an earlier run when nothing usable was found.
            mainActivity.oneLinkRedeemCode = null;
        }
        clearDeepLinkSp();
    }

    /**
     * Empties the three preference entries that feed doOneLink; the Firebase entry is cleared
     * separately by getFirebaseDeepLink.
     */
    private void clearDeepLinkSp() {
        PreferencesUtils.putString(mainActivity, "deeplinkResult", null);
        PreferencesUtils.putString(mainActivity, "af_adset_id", null);
        PreferencesUtils.putString(mainActivity, "facebook_deeplink", null);
    }

    /**
     * Union info is checked on every call, before the throttle.
     */
    public void onCreate() {
        TPUnionInfoHelper.checkUnionInfo();
        // Calls within 3000 ms of the last attempt are dropped; e.g. last attempt at 10000 and a
        // call at 12500 gives 2500, so it returns.
        if (System.currentTimeMillis() - showedTime < 3000) {
            return;
        }
        // Set before doOneLink runs, so a run that fails still counts for the throttle.
        showedTime = System.currentTimeMillis();
        try {
            doOneLink();
        } catch (Exception e) {
            UbtUtil.sendLogTrace("D_TP_APPFLYER_LOG", "onConversionDataSuccess, error: " + e);
            // On failure the dialog processor resumes on the UI thread, and the stored link
            // entries are cleared so that the bad data is not parsed again.
            mainActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (mainActivity.dialogProcessor != null)
                        mainActivity.dialogProcessor.onResume();
                }
            });
            clearDeepLinkSp();
        }
    }

    public void onDestroy() {
        // Unregisters the AppsFlyer conversion listener when the activity is destroyed.
        AppsFlyerLib.getInstance().unregisterConversionListener();
    }

    /**
     * Stores aid, sid, ouid and pageid as union info. Then it gives aid, sid and the groupId that
     * doOneLink may have appended to the dialog processor on the UI thread.
     */
    private void setAidSid(final Uri uri) {
        if (uri == null)
            return;
        TPUnionModel model = new TPUnionModel();
        model.setAllianceId(uri.getQueryParameter("aid"));
        model.setSID(uri.getQueryParameter("sid"));
        model.setOUID(uri.getQueryParameter("ouid"));
        model.setPageId(uri.getQueryParameter("pageid"));
        TPUnionInfoHelper.setUnionInfo(model);
        mainActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mainActivity.dialogProcessor != null) {
                    mainActivity.dialogProcessor.updateAidSidGroup(uri.getQueryParameter("aid"),
                            uri.getQueryParameter("sid"), uri.getQueryParameter("groupId"));
                }
            }
        });
    }

    /**
     * 验证兑换码是否有效
     */
    public void checkRedeemCodeDialog(final boolean showError) {
        // Does nothing when no redeem code is held or the policy dialog still needs showing.
        // showError decides whether server errors appear as toasts; doOneLink passes false.
        if (CommonUtils.isEmptyOrNull(mainActivity.oneLinkRedeemCode)) {
            return;
        }
        if (LocalStoreUtils.getNeedShowPolicyDialog()) {
            return;
        }
        //对兑换码进行判断
        TPVerifyPromoCodeRequestDataModel data = new TPVerifyPromoCodeRequestDataModel();
        data.setPromotionCode(mainActivity.oneLinkRedeemCode);
        final TPVerifyPromoCodeRequestModel requestModel = new TPVerifyPromoCodeRequestModel();
        requestModel.setData(data);

        // Asks the server whether the code is valid; only a result of 1 leads to the redeem
        // dialog.
        TrainService.getInstance().requestVerifyPromoCode(mainActivity, requestModel,
                new CallBack() {

                    @Override
                    public void onSuccess(String tag, Object responseModel) {
                        onSuccess(tag, (TPVerifyPromoCodeResponseModel) responseModel);
                    }

                    public void onSuccess(String tag, TPVerifyPromoCodeResponseModel responseModel) {
                        // The reply can arrive after the activity is gone, so it stops here
                        // instead of showing UI.
                        if (CommonUtils.isActivityKilled(mainActivity))
                            return;
                        TPVerifyPromoCodeResponseDataModel dataModel = responseModel.getData();
                        if (dataModel == null)
                            return;
                        if (dataModel.getResult() != 1) {
                            if (showError)
                                MaterialToast.showToast(dataModel.getErrorMessage());
                            return;
                        }
                        // The coupon count from the check is shown in the dialog.
                        showRedeemDialog(dataModel.getCouponNumber());
                    }

                    @Override
                    public void onFail(int errorCode, String message) {
                        if (showError)
                            MaterialToast.showToast(message);
                    }
                });
    }

    /**
     * 展示兑换码展示对话框
     */
    private void showRedeemDialog(final int couponNumber) {
        // Logs an exposure trace, then shows a dialog whose button either redeems the code or, for
        // a signed-out user, opens sign-in.
        UKTraceBase.setExposureTrace(PageInfo.TP_UK_MAIN_PAGE, UKTraceInfo.TP_EXPOSE_HOME_PAGE_TRACE, "toredeem", "");

        final CustomerDialog dialog = new CustomerDialog(mainActivity);
        dialog.alertRedeemCodeDialog(couponNumber, new TPLocalDialogModel.DialogListener() {
            @Override
            public void onCloseClick(View v) {
                UbtUtil.sendDevTrace("TPMainActivity_click", "RedeemCodeDialog dismiss");
                dialog.dismiss();
            }

            @Override
            public void onButtonClick(View v) {
                //验证是否登录
                String IfVisitor = Login.isLogin() ? "0" : "1";
                // Builds the trace payload by string joining, e.g. a visitor gives {"IfVisitor" :
                // " 1"}.
                String sourceValue = "{\"IfVisitor\" : \" " + IfVisitor + "\"}";
                UKTraceBase.setBaseTrace(PageInfo.TP_UK_MAIN_PAGE, UKTraceInfo.TP_HOME_PAGE_TRACE, "redeem", sourceValue);
                UbtUtil.sendDevTrace("TPMainActivity_click", "RedeemCodeDialog click: " + sourceValue);
                if (Login.isLogin()) {
                    requestRedeemCode(mainActivity.oneLinkRedeemCode);
                } else {
                    TPLocalSignInModel tpLocalSignInModel = new TPLocalSignInModel();
                    tpLocalSignInModel.setSource("go_login_from_onelink_code");
                    // The redeem code stays on the activity, so it can be checked again after
                    // sign-in; this method does not redeem it.
                    RouterHelper.goTo_SignIn_Index(mainActivity, tpLocalSignInModel);

                }
                dialog.dismiss();
            }
        });
    }

    /**
     * 请求兑换码对应的兑换
     */
    private void requestRedeemCode(String redeemCode) {
        // Requests the coupons for the code while a loading view is shown. The success,
        // empty-reply and failure paths each stop the loading view.
        final TrainExchangeCouponRequestModel requestModel = new TrainExchangeCouponRequestModel();
        TrainExchangeCouponRequestDataModel dataModel = new TrainExchangeCouponRequestDataModel();
        dataModel.setPromotionCode(redeemCode);
        requestModel.setData(dataModel);
        // The loading text comes from the i18n table by resource id.
        String loadingText = TPI18nUtil.getString(2131767375);
        mainActivity.StartLoading(loadingText);
        TrainService.getInstance().requestExchangeCoupon(mainActivity, "common/coupon/api/v2/GetCoupon",
                requestModel, new CallBack() {
                    @Override
                    public void onSuccess(String tag, Object responseModel) {
                        onSuccess(tag, (TrainExchangeCouponResponseModel) responseModel);
                    }

                    @Override
                    public void onSuccess(String tag, Object responseModel, String message) {
                        // The three-argument callback carries the server message, which is shown
                        // as a toast when the result is not 1.
                        onSuccess(tag, (TrainExchangeCouponResponseModel) responseModel, message);
                    }

                    public void onSuccess(String tag, TrainExchangeCouponResponseModel responseModel, String message) {
                        // When the activity is gone it returns before stopping the loading view or
                        // showing anything.
                        if (CommonUtils.isActivityKilled(mainActivity))
                            return;
                        mainActivity.StopLoading();
                        TrainExchangeCouponResponseDataModel dataModel = responseModel.getData();
                        //校验
                        if (dataModel != null && dataModel.getResult() == 1) {
                            String sourceValue = "{\"userCouponInfoList\" : \" " + new Gson().toJson(dataModel.getUserCouponInfoList()) + "\"}";
                            UKTraceBase.setExposureTrace(PageInfo.TP_UK_MAIN_PAGE, UKTraceInfo.TP_EXPOSE_HOME_PAGE_TRACE, "redeemsuccess", sourceValue);
                            showRedeemSuccessDialog(dataModel.getUserCouponInfoList());
                            return;
                        }
                        // Reached for a null data model or a result other than 1.
                        MaterialToast.showToast(message);

                    }

                    // The two-argument success callback only stops the loading view.
                    public void onSuccess(String tag, TrainExchangeCouponResponseModel responseModel) {
                        mainActivity.StopLoading();
                    }

                    @Override
                    public void onFail(int errorCode, String message) {
                        mainActivity.StopLoading();
                        MaterialToast.showToast(message);
                    }
                });
    }

    /*
     *展示优惠券兑换对话框
     */
    private void showRedeemSuccessDialog(final List<TrainPalCouponListModel> couponListModels) {
        // Shows the redeemed coupons; both buttons close the dialog, and the main button also logs
        // the coupon list as JSON.
        final CustomerDialog dialog = new CustomerDialog(mainActivity);
        dialog.alertRedeemCouponDialog(couponListModels, new TPLocalDialogModel.DialogListener() {
            @Override
            public void onCloseClick(View v) {
                UbtUtil.sendDevTrace("TPMainActivity_click", "RedeemCouponDialog dismiss");
                dialog.dismiss();
            }

            @Override
            public void onButtonClick(View v) {
                String sourceValue = "{\"userCouponInfoList\" : \" " + new Gson().toJson(couponListModels) + "\"}";
                UKTraceBase.setBaseTrace(PageInfo.TP_UK_MAIN_PAGE, UKTraceInfo.TP_HOME_PAGE_TRACE, "tohome", sourceValue);
                UbtUtil.sendDevTrace("TPMainActivity_click", "RedeemCouponDialog click: " + sourceValue);
                dialog.dismiss();
            }
        });
    }

    /**
     * Reads the link from the deferred deep-link preferences file that Google Analytics uses. The
     * read can be turned off by the isFirebasePrefs flag in the AppConfigs mobile config, which
     * defaults to true. When it is off, the method returns null, yet needReset still empties the
     * stored entry.
     */
    private String getFirebaseDeepLink(boolean needReset) {
        String firebaseDeeplink = null;
        SharedPreferences firebasePreferences = mainActivity.getSharedPreferences
                ("google.analytics.deferred.deeplink.prefs",
                        Context.MODE_PRIVATE);
        CtripMobileConfigManager.CtripMobileConfigModel model =
                CtripMobileConfigManager.getMobileConfigModelByCategory("AppConfigs");
        boolean isFirebasePrefs = true;
        // A missing config model or config JSON leaves the flag at true, so the preferences are
        // read.
        if (model != null && model.configJSON() != null) {
            isFirebasePrefs = model.configJSON().optBoolean("isFirebasePrefs", true);
            UbtUtil.sendLogTrace("D_TP_FIREBASE_LOG", "isFirebasePrefs: " + isFirebasePrefs);
        }
        if (isFirebasePrefs) {
            // An absent key gives "", which callers treat as empty like null.
            firebaseDeeplink = firebasePreferences.getString("deeplink", "");
            UbtUtil.sendLogTrace("D_TP_FIREBASE_LOG", "firebaseDeeplink: " + firebaseDeeplink);
            // Only a non-empty link is sent as a debug trace.
            if (!CommonUtils.isEmptyOrNull(firebaseDeeplink)) {
                Map<String, String> map = new HashMap<>();
                map.put("firebaseDeeplink", firebaseDeeplink);
                UbtUtil.sendDebugTrace(UKTraceInfo.D_Trainpal_firebase_deeplink_key, map);
            }
        }
        if (needReset) {
            SharedPreferences.Editor editor = firebasePreferences.edit();
            editor.putString("deeplink", "");
            // commit writes synchronously, so the entry is already empty before the caller goes
            // on.
            editor.commit();
        }
        return firebaseDeeplink;
    }

}
