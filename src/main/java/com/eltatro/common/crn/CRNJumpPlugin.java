/*
 * Exposes native navigation and payment entry points to React Native script code under the plugin
 * name from getPluginName, each handler being reachable by the string in its CRNPluginMethod
 * annotation. A handler reads its arguments from the ReadableMap, often turning a JSON string
 * field into a model class with Gson, and passes that model to a router or navigator that opens
 * the target screen. Handlers keep no state between calls, and most catch any exception and print
 * it, so a missing key or malformed payload leaves the user on the current page. Only the two
 * payment handlers answer through the callback, and they run their work on the UI thread.
 */
package com.eltatro.common.crn;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import event.MainTabEvent;

import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableNativeMap;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.eltatro.base.application.PalApplication;
import com.eltatro.base.component.db.greendao.entity.TrainPalOrderDetailModel;
import com.eltatro.base.component.ubt.UbtUtil;
import com.eltatro.base.helper.pay.CalnoNiaHelper;
import com.eltatro.base.model.bus.local.TPBUSLocalLiveTrackerModel;
import com.eltatro.base.model.business.TrainPalCardInfoModel;
import com.eltatro.base.model.business.TrainPalJourneysModel;
import com.eltatro.base.model.business.TrainPalRefundResponseDataModel;
import com.eltatro.base.model.business.split.TrainPalSplitCreateOrderResponseModel;
import com.eltatro.base.model.business.split.TrainSplitTicketDataModel;
import com.eltatro.base.model.local.LocalTicketRestrictionModel;
import com.eltatro.base.model.local.TPLocalChangeOutboundParamModel;
import com.eltatro.base.model.local.TPLocalChangeSelectTimeModel;
import com.eltatro.base.model.local.TPLocalLiveTrackerModel;
import com.eltatro.base.model.local.TPLocalLiveTrackerParamModel;
import com.eltatro.base.model.local.TPLocalSignInModel;
import com.eltatro.base.model.others.TPSplitOrderDetailModel;
import com.eltatro.base.model.others.TrainBookPriceModel;
import com.eltatro.base.model.others.TrainLocalSplitModel;
import com.eltatro.base.model.payment.business.TPPaymentExchangeModel;
import com.eltatro.base.model.payment.common.TPPaymentCheckOrderInfoModel;
import com.eltatro.base.model.payment.request.TPPaymentCheckInfoRequestModel;
import com.eltatro.base.model.pkpass.TPLocalPkPassModel;
import com.eltatro.base.model.pkpass.TPUKETicketModel;
import com.eltatro.base.model.train.eu.local.TPEULocalPDFListModel;
import com.eltatro.base.model.train.eu.local.TPEULocalRefundModel;
import com.eltatro.common.business.account.activity.TPSignInIndexActivity;
import com.eltatro.train.R;

import ctrip.android.reactnative.manager.CRNPluginManager;
import ctrip.android.reactnative.plugins.CRNPlugin;
import ctrip.android.reactnative.plugins.CRNPluginMethod;
import ctrip.crn.utils.ReactNativeJson;
import ctrip.foundation.FoundationContextHolder;
import ctrip.foundation.util.threadUtils.ThreadUtils;

import app.localization.StringResources;

import app.router.TrainNavigator;
import app.router.LiveTrackerNavigator;
import app.router.TrainEuNavigator;
import app.router.UrlRouter2;
import com.eltatro.base.route.RouterHelper;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import app.train.payment.TrainPaymentHelper;

import app.jsbridge.RnRouter;

import app.util2.PdfLoader;
import com.eltatro.base.util.util.StringUtils;
import app.util2.DeepLinkRouter;

import app.bridge.PageRouter;

import app.login.flow.LoginHelper;

import app.db.garvoria.GarvoriaDatabase;

import app.toast.ToastUtil2;

/**
 * Declares no fields, so one instance can serve any number of calls, and nothing carries over from
 * one call to the next.
 */
public class CRNJumpPlugin implements CRNPlugin {

    @Override
    public String getPluginName() {
        // Fixed plugin name; the CRNPluginMethod names below are grouped under it.
        return "Jump";
    }

    /**
     *  返回常客首页
     * @param activity activity
     * @param callbackID callbackID
     * @param reactNativeJson reactNativeJson
     * @param callback callback
     */
    @CRNPluginMethod("backToHome")
    public void backToHome(Activity activity, String callbackID, ReadableMap reactNativeJson, Callback callback){
        // Every parameter except the activity is ignored, so any payload, even null, gives the
        // same result.
        try {
            PageRouter.returnToMainTab(activity);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     *  跳转主页
     * @param activity activity
     * @param callbackID 回调ID
     * @param reactNativeJson json参数
     * @param callback callback
     */
    @CRNPluginMethod("jumpToHome")
    public void jumpToHome(Activity activity, String callbackID, ReadableMap reactNativeJson,Callback callback){
        try {
            // getInt throws when "index" is absent, so the catch skips both the tab switch and the
            // event below.
            int index = reactNativeJson.getInt("index");
            PageRouter.selectMainTabAndFinish(activity, index);
            // Posted only after selectMainTabAndFinish returns normally; if that call throws,
            // MainTabEvent subscribers on the default EventBus are not told.
            EventBus.getDefault().post(new MainTabEvent(true));
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * 跳转浏览器
     * @param activity activity
     * @param callbackID 回调ID
     * @param reactNativeJson json参数
     * @param callback callback
     */
    @CRNPluginMethod("jumpToWebView")
    public void jumpToWebView(Activity activity, String callbackID, ReadableMap reactNativeJson,Callback callback){
        // This handler checks for a null map before its try block; the other handlers reach the
        // catch through a NullPointerException instead.
        if(reactNativeJson == null){
            return;
        }
        try {
            String routerUrl = reactNativeJson.getString("url");
            // The flag picks the route: hiddenNavBar true goes to openUrl, while false or an
            // absent key goes to openWebPage. For example, {url, hiddenNavBar:false} and {url}
            // open the same page.
            if(reactNativeJson.hasKey("hiddenNavBar")){
                boolean hiddenNav = reactNativeJson.getBoolean("hiddenNavBar");
                if(hiddenNav){
                    PageRouter.openUrl(activity, routerUrl);
                }
                else{
                    PageRouter.openWebPage(activity, routerUrl);
                }
            }
            else{
                PageRouter.openWebPage(activity, routerUrl);
            }

        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     *  跳转到RN高改页面
     * @param activity activity
     * @param callbackID 回调ID
     * @param reactNativeJson json参数
     * @param callback callback
     */
    @CRNPluginMethod("jumpToHighExchange")
    public void jumpToHighExchange(Activity activity, String callbackID, ReadableMap reactNativeJson,Callback callback){
        try {
            // OrderDetail arrives as a JSON string, not a nested map, and Gson parses it into the
            // order model; an absent key throws and nothing opens.
            String orderDetailStr = reactNativeJson.getString("OrderDetail");
            TrainPalOrderDetailModel orderDetailModel     = new Gson().fromJson(orderDetailStr, TrainPalOrderDetailModel.class);
            int changeType = reactNativeJson.getInt("changeType");

            TPLocalChangeSelectTimeModel changeSelectTimeModel = new TPLocalChangeSelectTimeModel();
            changeSelectTimeModel.setOrderDetailModel(orderDetailModel);
            changeSelectTimeModel.setChangeType(changeType);
            // Order type 2 marks a split ticket: an order with orderType 2 gives true, and any
            // other value, such as 1, gives false.
            changeSelectTimeModel.setSplitTicket(2 == orderDetailModel.getOrderType());

            RouterHelper.goToHighChangeSelectTime(changeSelectTimeModel);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     *  跳转自主改签
     * @param activity activity
     * @param callbackID 回调ID
     * @param reactNativeJson json参数
     * @param callback callback
     */
    @CRNPluginMethod("jumpToSelfExchange")
    public void jumpToSelfExchange(Activity activity, String callbackID, ReadableMap reactNativeJson,Callback callback){
        try {
            TrainPalOrderDetailModel orderDetailModel = null;
            TPSplitOrderDetailModel splitOrderDetailModel = null;
            // Both keys are optional. If both are present, the split branch below runs second, so
            // setSplitTicket(true) overwrites the false set for the plain order. If neither is
            // present, an empty model is still routed.
            if(reactNativeJson.hasKey("OrderDetail")){
                String orderDetailStr = reactNativeJson.getString("OrderDetail");
                orderDetailModel     = new Gson().fromJson(orderDetailStr, TrainPalOrderDetailModel.class);
            }
            if(reactNativeJson.hasKey("SplitOrderDetail")){
                String splitOrderDetailStr = reactNativeJson.getString("SplitOrderDetail");
                splitOrderDetailModel     = new Gson().fromJson(splitOrderDetailStr, TPSplitOrderDetailModel.class);
            }

            TPLocalChangeSelectTimeModel changeSelectTimeModel = new TPLocalChangeSelectTimeModel();
            if(orderDetailModel != null){
                changeSelectTimeModel.setOrderDetailModel(orderDetailModel);
                changeSelectTimeModel.setSplitTicket(false);
            }
            if(splitOrderDetailModel != null){
                changeSelectTimeModel.setSplitOrderDetailModel(splitOrderDetailModel);
                changeSelectTimeModel.setSplitTicket(true);
            }
            RouterHelper.goToChangeSelectTime(changeSelectTimeModel);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * 跳转到首页
     * @param activity activity
     * @param callbackID 回调ID
     * @param reactNativeJson json参数
     * @param callback callback
     */
    @CRNPluginMethod("jumpToMainPage")
    public void jumpToMainPage(Activity activity, String callbackID, ReadableMap reactNativeJson,Callback callback){
        try {
            // With "index" the chosen tab is shown and this page finishes, as in jumpToHome but
            // without posting MainTabEvent; without it this behaves like backToHome.
            if(reactNativeJson.hasKey("index")){
                int index = reactNativeJson.getInt("index");
                PageRouter.selectMainTabAndFinish(activity, index);
            }
            else{
                PageRouter.returnToMainTab(activity);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * 跳转到活动webview页面
     * @param activity activity
     * @param callbackID 回调ID
     * @param reactNativeJson json参数
     * @param callback callback
     */
    @CRNPluginMethod("jumpToWebviewPage")
    public void jumpToWebviewPage(Activity activity, String callbackID, ReadableMap reactNativeJson,Callback callback){
        try {
            String url = reactNativeJson.getString("url");
            // Always uses openUrl, unlike jumpToWebView, which picks between openUrl and
            // openWebPage based on hiddenNavBar.
            PageRouter.openUrl(activity, url);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * 跳转到其他CRN页面
     * @param activity activity
     * @param callbackID 回调ID
     * @param reactNativeJson json参数
     * @param callback callback
     */
    @CRNPluginMethod("jumpToOtherCRN")
    public void jumpToOtherCRN(Activity activity, String callbackID, ReadableMap reactNativeJson,Callback callback){
        try {
            String url = reactNativeJson.getString("url");
            // The url string goes to the builder as the page, with no params, so any query values
            // must already be part of the string.
            UrlRouter2.newBuilder(activity).setPage(url).launch();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     *  跳转RailCard详情页
     * @param activity
     * @param callbackID 回调ID
     * @param reactNativeJson json参数
     * @param callback callback
     */
    @CRNPluginMethod("jumpToGarvoriaDetailPage")
    public void jumpToGarvoriaDetailPage(Activity activity, String callbackID, ReadableMap reactNativeJson,Callback callback){
        try {
            // Without OrderID the handler does nothing and raises no error.
            if(reactNativeJson.hasKey("OrderID")){
                String orderID = reactNativeJson.getString("OrderID");

                // The garvoria info is loaded from the local database by order ID, not taken from
                // the payload.
                RouterHelper.goToGarvoRiaDetail(GarvoriaDatabase.loadBuyGarvoriaInfo(orderID));
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * 选择账号并跳转至RailCard页
     * @param activity
     * @param callbackID 回调ID
     * @param reactNativeJson json参数
     * @param callback callback
     */
    @CRNPluginMethod("popSelectProfileAndPushGarvoria")
    public void popSelectProfileAndPushGarvoria(Activity activity, String callbackID, ReadableMap reactNativeJson,Callback callback){
        try {
            // Tab index 2 is fixed; the payload is not read at all.
            PageRouter.selectMainTabAndFinish(activity, 2);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * 查看Railcard的T&Cs
     * @param activity
     * @param callbackID 回调ID
     * @param reactNativeJson json参数
     * @param callback callback
     */
    @CRNPluginMethod("jumpToGarvoriaTermsPage")
    public void jumpToGarvoriaTermsPage(Activity activity, String callbackID, ReadableMap reactNativeJson,Callback callback){
        try {
            // The key is read with this exact mixed casing, so "garvoRiaCode" or "GarvoriaCode"
            // throws and nothing opens.
            String garvoRiaCode = reactNativeJson.getString("GarvoRiaCode");
            TrainNavigator.openGarvoRiaDisInfo(activity, garvoRiaCode);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * 查看stops
     * @param activity
     * @param callbackID 回调ID
     * @param reactNativeJson json参数
     * @param callback callback
     */
    @CRNPluginMethod("jumpToViewStopsPage")
    public void jumpToViewStopsPage(Activity activity, String callbackID, ReadableMap reactNativeJson,Callback callback){
        try {
            String paramJourneysModel = reactNativeJson.getString("data");
            // The data string is parsed into a journeys model and wrapped in a fresh param model,
            // unlike jumpToLiveTracker, which parses the whole param model from the payload.
            TrainPalJourneysModel trainPalJourneysModel = new Gson().fromJson(paramJourneysModel, TrainPalJourneysModel.class);
            TPLocalLiveTrackerParamModel liveTrackerParamModel = new TPLocalLiveTrackerParamModel();
            // Enter type 7 is fixed for this entry point, whatever the payload holds.
            liveTrackerParamModel.setEnterType(7);
            liveTrackerParamModel.setTrainPalJourneysModel(trainPalJourneysModel);
            TrainNavigator.openLiveTracker(liveTrackerParamModel);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * 打开应用商店
     * @param activity
     * @param callbackID 回调ID
     * @param reactNativeJson json参数
     * @param callback callback
     */
    @CRNPluginMethod("jumpToApplicationStore")
    public void jumpToApplicationStore(Activity activity, String callbackID, ReadableMap reactNativeJson,Callback callback){
        try {
            // The payload is ignored; only the activity is used.
            StringUtils.openAppStore(activity);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * 打开Google Play评分页
     * @param activity
     * @param callbackID 回调ID
     * @param reactNativeJson json参数
     * @param callback callback
     */
    @CRNPluginMethod("jumpToGooglePlayComment")
    public void jumpToGooglePlayComment(Activity activity, String callbackID, ReadableMap reactNativeJson,Callback callback){
        // Builds an ACTION_VIEW intent for a market scheme URI outside the try block, so only
        // startActivity can fail. If no app handles the URI, Android throws
        // ActivityNotFoundException, and a toast is shown instead of a printed stack trace.
        Uri uri = Uri.parse("market://details?id=com.eltatro.train");
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        try {
            activity.startActivity(intent);
        }catch (Exception e){
            ToastUtil2.show(StringResources.getString(R.string.key_train_mark_error));
        }
    }

    /**
     * 打路由页
     * @param activity
     * @param callbackID 回调ID
     * @param reactNativeJson json参数
     * @param callback callback
     */
    @CRNPluginMethod("routeToPage")
    public void routeToPage(Activity activity, String callbackID, ReadableMap reactNativeJson,Callback callback){
        try {
            // type and url are both required. The int is turned into a string by concatenation, so
            // type 3 becomes "3". The fourth argument is always "message".
            int type = reactNativeJson.getInt("type");
            String redirectUrl = reactNativeJson.getString("url");
            DeepLinkRouter.navigate(activity, "" + type, redirectUrl, "message");
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * 打开巴士实时追踪页面
     * @param activity
     * @param callbackID 回调ID
     * @param reactNativeJson json参数
     * @param callback callback
     */
    @CRNPluginMethod("jumpToBUSLiveTrackerPage")
    public void jumpToBUSLiveTrackerPage(Activity activity, String callbackID, ReadableMap reactNativeJson,Callback callback){
        try {
            // The payload holds a JSON string that Gson parses into the bus tracker model before
            // the live tracker opens with the calling activity.
            String localLiveTrackerModelStr = reactNativeJson.getString("localLiveTrackerModel");
            TPBUSLocalLiveTrackerModel localLiveTracker = new Gson().fromJson(localLiveTrackerModelStr, TPBUSLocalLiveTrackerModel.class);
            LiveTrackerNavigator.openLiveTracker(activity, localLiveTracker);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * 打开change 的outward 页面
     * @param activity
     * @param callbackID 回调ID
     * @param reactNativeJson json参数
     * @param callback callback
     */
    @CRNPluginMethod("jumpToChangeOutward")
    public void jumpToChangeOutward(Activity activity, String callbackID, ReadableMap reactNativeJson,Callback callback){
        try {
            String localChangeOutboundParamModelStr = reactNativeJson.getString("localChangeOutboundParamModel");
            // The whole outbound param model comes from one JSON string; if Gson fails to parse
            // it, the exception is caught and nothing opens.
            TPLocalChangeOutboundParamModel paramModel = new Gson().fromJson(localChangeOutboundParamModelStr, TPLocalChangeOutboundParamModel.class);

            RouterHelper.goToChangeOutward(paramModel);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * 打开路线详情页
     * @param activity
     * @param callbackID 回调ID
     * @param reactNativeJson json参数
     * @param callback callback
     */
    @CRNPluginMethod("jumpToLiveTracker")
    public void jumpToLiveTracker(Activity activity, String callbackID, ReadableMap reactNativeJson,Callback callback){
        try {
            String liveTrackerStr = reactNativeJson.getString("liveTracker");
            // The same "liveTracker" key is parsed here as the param model, while
            // jumpToPreSaleLiveTracker parses it as TPLocalLiveTrackerModel, so script code must
            // send the shape that fits the method it calls.
            TPLocalLiveTrackerParamModel localLiveTracker = new Gson().fromJson(liveTrackerStr, TPLocalLiveTrackerParamModel.class);
            TrainNavigator.openLiveTracker(localLiveTracker);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * 打开路线详情页
     * @param activity
     * @param callbackID 回调ID
     * @param reactNativeJson json参数
     * @param callback callback
     */
    @CRNPluginMethod("jumpToPreSaleLiveTracker")
    public void jumpToPreSaleLiveTracker(Activity activity, String callbackID, ReadableMap reactNativeJson,Callback callback){
        try {
            String liveTrackerStr = reactNativeJson.getString("liveTracker");
            // Parses the string into TPLocalLiveTrackerModel and opens the pre-sale tracker
            // through RouterHelper with the calling activity.
            TPLocalLiveTrackerModel localLiveTracker = new Gson().fromJson(liveTrackerStr, TPLocalLiveTrackerModel.class);

            RouterHelper.gotoPreSaleLiveTracker(activity, localLiveTracker);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * 打开X产品介绍页
     * @param activity
     * @param callbackID 回调ID
     * @param reactNativeJson json参数
     * @param callback callback
     */
    @CRNPluginMethod("jumpToXProductIntro")
    public void jumpToXProductIntro(Activity activity, String callbackID, ReadableMap reactNativeJson,Callback callback){
        try {
            // Reads the URL from "ProductUrl" rather than "url" and opens it through openWebUrl.
            String redirectUrl = reactNativeJson.getString("ProductUrl");
            PageRouter.openWebUrl(activity, redirectUrl);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * 打开native 页面
     * @param activity
     * @param callbackID 回调ID
     * @param reactNativeJson json参数
     * @param callback callback
     */
    @CRNPluginMethod("jumpToIMPage")
    public void jumpToIMPage(Activity activity, String callbackID, ReadableMap reactNativeJson,Callback callback){
        try {
            // The keys are reused under other meanings: "url" gives the page name, "title" the
            // bundle name, and "token" the chat biz type. All three are required.
            String pageName = reactNativeJson.getString("url");
            String bundleName = reactNativeJson.getString("title");

            // Always an empty string; this handler never forwards extra params.
            String extraParams = "";

            String chatBizType = reactNativeJson.getString("token");
            PageRouter.openJsNativeBundle(activity, pageName, bundleName, extraParams, chatBizType);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * 打开login页
     * @param activity
     * @param callbackID 回调ID
     * @param reactNativeJson json参数
     * @param callback callback
     */
    @CRNPluginMethod("jumpToLoginPage")
    public void jumpToLoginPage(Activity activity, String callbackID, ReadableMap reactNativeJson,Callback callback){
        try {
            // Every key below is optional and checked with hasKey, so absent keys leave the
            // model's defaults in place, and an empty map still opens the login page.
            TPLocalSignInModel localSignInModel = new TPLocalSignInModel();
            if(reactNativeJson.hasKey("email")){
                localSignInModel.setEmail(reactNativeJson.getString("email"));
            }
            if(reactNativeJson.hasKey("source")){
                localSignInModel.setSource(reactNativeJson.getString("source"));
            }
            if(reactNativeJson.hasKey("flag")){
                localSignInModel.setFlag(reactNativeJson.getString("flag"));
            }
            if(reactNativeJson.hasKey("redeemCode")){
                localSignInModel.setRedeemCode(reactNativeJson.getString("redeemCode"));
            }
            if(reactNativeJson.hasKey("deeplinkUrl")){
                localSignInModel.setDeeplinkUrl(reactNativeJson.getString("deeplinkUrl"));
            }
            if(reactNativeJson.hasKey("loginSource")){
                // loginSource is read as an int, so a string value there throws and the whole
                // navigation is skipped.
                localSignInModel.setLoginSource(reactNativeJson.getInt("loginSource"));
            }
            if(reactNativeJson.hasKey("callbackTagName")){
                localSignInModel.setCallbackTagName(reactNativeJson.getString("callbackTagName"));
            }
            if(reactNativeJson.hasKey("isFromRegister")){
                localSignInModel.setFromRegister(reactNativeJson.getBoolean("isFromRegister"));
            }
            if(reactNativeJson.hasKey("trainPalCardInfoModel")){
                // Unlike the other handlers, this card model arrives as a nested map. It is turned
                // into a JSONObject, then into a string, and Gson parses that string into the card
                // model.
                JSONObject obj = ReactNativeJson.convertMapToJson(reactNativeJson.getMap("trainPalCardInfoModel"));
                TrainPalCardInfoModel trainPalCardInfoModel = new Gson().fromJson(obj.toString(), TrainPalCardInfoModel.class);
                localSignInModel.setTrainPalCardInfoModel(trainPalCardInfoModel);
            }
            RouterHelper.goTo_Login(activity, localSignInModel);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * open RN account 页
     * @param activity
     * @param callbackID 回调ID
     * @param reactNativeJson json参数
     * @param callback callback
     */
    @CRNPluginMethod("jumpToSignInIndexPage")
    public void jumpToSignInIndexPage(Activity activity, String callbackID, ReadableMap reactNativeJson,Callback callback){
        try {
            TPLocalSignInModel localSignInModel = new TPLocalSignInModel();
            if(reactNativeJson.hasKey("localSignInModel")){
                String localSignInModelStr = reactNativeJson.getString("localSignInModel");
                // When the key is present, the parsed model replaces the empty default whole
                // instead of being merged into it; otherwise the empty model is routed.
                localSignInModel = new Gson().fromJson(localSignInModelStr, TPLocalSignInModel.class);
            }
            RouterHelper.goTo_SignIn_Index(activity, localSignInModel);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * 解析PKPass参数
     * @param activity
     * @param callbackID 回调ID
     * @param reactNativeJson json参数
     * @param callback callback
     */
    @CRNPluginMethod("jumpToPKPass")
    public void jumpToPKPass(Activity activity, String callbackID, ReadableMap reactNativeJson,Callback callback){
        try {
            TPLocalPkPassModel localPkPassModel = new TPLocalPkPassModel();
            // React Native numbers arrive as doubles, so the ID is read with getDouble and cast to
            // long. The cast drops any fraction, so 123.0 becomes 123, and integers above 2^53 may
            // already have lost precision.
            localPkPassModel.setID((long)reactNativeJson.getDouble("ID"));
            localPkPassModel.setSplit(reactNativeJson.getBoolean("isSplit"));
            localPkPassModel.setBusinessType(reactNativeJson.getString("businessType"));
            localPkPassModel.setJourneyType(reactNativeJson.getString("JourneyType"));
            ReadableArray dataArray = reactNativeJson.getArray("eTickets");
            Gson gson = new Gson();
            // The anonymous TypeToken subclass keeps the generic type List<TPUKETicketModel>, so
            // Gson builds typed ticket objects rather than generic maps.
            Type listType = new TypeToken<List<TPUKETicketModel>>() {
            }.getType();
            List<TPUKETicketModel> eTickets = gson.fromJson(dataArray.toString(), listType);
            localPkPassModel.seteTickets(eTickets);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * 打开pay
     * @param activity
     * @param callbackID 回调ID
     * @param reactNativeJson json参数
     * @param callback callback
     */
    @CRNPluginMethod("jumpToPayment")
    public void jumpToPayment(Activity activity, String callbackID, ReadableMap reactNativeJson,Callback callback){
        // All the work, including reading the payload, runs inside the UI-thread task. With a null
        // map nothing runs and the callback is never called.
        ThreadUtils.runOnUiThread(()->{
            if(reactNativeJson != null){
                String helperModel = reactNativeJson.getString("helperModel");
                String paymentRoute = reactNativeJson.getString("paymentRoute");
                // The request is built once from the raw helperModel and paymentRoute strings. It
                // is reused below to find the order info after payment, so its data must contain
                // the order the cashier pays.
                final TPPaymentCheckInfoRequestModel requestModel = TrainPaymentHelper.buildPaymentCheckRequest(paymentRoute, helperModel);
                // The query hands back an extension that may be null; a null extension takes the
                // legacy submit path below.
                TrainPaymentHelper.queryPaymentInfo(requestModel, extension -> {
                    // The new cashier is used only when the extension is non-null and isNewCashier
                    // returns true. In every other case submitPaymentHelper receives the same raw
                    // strings and the extension, which may be null.
                    if (extension != null && extension.isNewCashier()) {
                        CalnoNiaHelper.INSTANCE.launchPayLink(activity, extension.getCashierJumpUrl(), (resultJson) -> {
                            try {
                                JSONObject object = new JSONObject(resultJson);
                                // The result JSON must hold an int resultStatus; if it is missing
                                // or the JSON is malformed, a JSONException is caught and nothing
                                // opens.
                                int resultStatus = object.getInt("resultStatus");
                                // Statuses 0, 1 and 2 all open the pay-complete page, and -2 shows
                                // a generic error toast. Any other value, such as -1, does
                                // nothing. For example, {"resultStatus":1} reaches the router
                                // below.
                                if (resultStatus == 0 || resultStatus == 1 || resultStatus == 2) {
                                    // The order info comes from the request built before the
                                    // query, not from the cashier result, and a null order info
                                    // ends the handler without any page or toast.
                                    TPPaymentCheckOrderInfoModel orderInfo = requestModel.getData().getOrderInfo();
                                    if (orderInfo == null) {
                                        return;
                                    }
                                    Map<String, Object> params = new HashMap<>();
                                    params.put("orderId", orderInfo.getOrderId());
                                    params.put("orderType", orderInfo.getOrderType());
                                    params.put("businessType", orderInfo.getBusinessType());

                                    // Launched with the context held by FoundationContextHolder
                                    // rather than the activity argument. The params carry orderId,
                                    // orderType and businessType to the pay-complete page.
                                    UrlRouter2.newBuilder(FoundationContextHolder.context)
                                            .setPage("/rn_tt_aftersale/_crn_config?CRNModuleName=rn_tt_aftersale&CRNType=1&initialPage=payComplete")
                                            .setParams(params)
                                            .launch();
                                } else if (resultStatus == -2) {
                                    ToastUtil2.show(StringResources.getString(R.string.key_train_error_common));
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        });
                    } else {
                        // On this path the callback below still runs, whatever submitPaymentHelper
                        // does.
                        TrainPaymentHelper.submitPaymentHelper(paymentRoute, helperModel, extension);
                    }
                    // Runs in both branches and does not depend on resultStatus, so script code is
                    // told of success once the payment-info query has returned and a path has
                    // started.
                    CRNPluginManager.gotoCallback(callback, CRNPluginManager.buildSuccessMap(callbackID), new WritableNativeMap());
                });
            }
        });
    }

    /**
     * 拆单支付跳转
     *
     * @param activity
     * @param callbackID
     * @param reactNativeJson
     * @param callback
     */
    @CRNPluginMethod("jumpToSplitPayment")
    public void jumpToSplitPayment(Activity activity, String callbackID, ReadableMap reactNativeJson, Callback callback) {

        // Follows the same flow as jumpToPayment, but the split models are parsed first. All six
        // keys are required, and the try block covers the parsing, so any failure is both printed
        // and traced.
        ThreadUtils.runOnUiThread(()->{
            if(reactNativeJson != null){
                try {
                    String businessType = reactNativeJson.getString("businessType");
                    String localSplitModelStr = reactNativeJson.getString("localSplitModel");
                    String splitTicketDataModelStr = reactNativeJson.getString("splitTicketDataModel");
                    String createOrderResponseModelStr = reactNativeJson.getString("createOrderResponseModel");
                    String localBookPriceModelStr = reactNativeJson.getString("trainBookPriceModel");
                    String paymentExchangeModelStr = reactNativeJson.getString("paymentExchangeModel");
                    // Each string is parsed by its own Gson instance; the parsed models are used
                    // only on the legacy submit path, apart from createOrderResponseModel, which
                    // also feeds the check request.
                    TrainLocalSplitModel localSplitModel = new Gson().fromJson(localSplitModelStr, TrainLocalSplitModel.class);
                    TrainSplitTicketDataModel splitTicketDataModel = new Gson().fromJson(splitTicketDataModelStr, TrainSplitTicketDataModel.class);
                    TrainPalSplitCreateOrderResponseModel createOrderResponseModel = new Gson().fromJson(createOrderResponseModelStr, TrainPalSplitCreateOrderResponseModel.class);
                    TrainBookPriceModel localBookPriceModel = new Gson().fromJson(localBookPriceModelStr, TrainBookPriceModel.class);
                    TPPaymentExchangeModel paymentExchangeModel = new Gson().fromJson(paymentExchangeModelStr, TPPaymentExchangeModel.class);

                    final TPPaymentCheckInfoRequestModel requestModel
                            = TrainPaymentHelper.buildSplitPaymentCheckRequest(createOrderResponseModel, businessType);
                    TrainPaymentHelper.queryPaymentInfo(requestModel, (extension) -> {
                        if (extension != null && extension.isNewCashier()) {
                            CalnoNiaHelper.INSTANCE.launchPayLink(activity, extension.getCashierJumpUrl(), (resultJson) -> {
                                try {
                                    JSONObject object = new JSONObject(resultJson);
                                    int resultStatus = object.getInt("resultStatus");
                                    // Same status handling as jumpToPayment: 0, 1 and 2 open
                                    // pay-complete, -2 shows the error toast, and other values do
                                    // nothing.
                                    if (resultStatus == 0 || resultStatus == 1 || resultStatus == 2) {
                                        TPPaymentCheckOrderInfoModel orderInfo = requestModel.getData().getOrderInfo();
                                        if (orderInfo == null) {
                                            return;
                                        }
                                        Map<String, Object> params = new HashMap<>();
                                        params.put("orderId", orderInfo.getOrderId());
                                        params.put("orderType", orderInfo.getOrderType());
                                        params.put("businessType", orderInfo.getBusinessType());

                                        UrlRouter2.newBuilder(FoundationContextHolder.context)
                                                .setPage("/rn_tt_aftersale/_crn_config?CRNModuleName=rn_tt_aftersale&CRNType=1&initialPage=payComplete")
                                                .setParams(params)
                                                .launch();
                                    } else if (resultStatus == -2) {
                                        ToastUtil2.show(StringResources.getString(R.string.key_train_error_common));
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            });
                        } else {
                            // The legacy split submit receives every parsed model plus the
                            // extension, which may be null here.
                            TrainPaymentHelper.submitSplitPayment(businessType, localSplitModel, createOrderResponseModel, splitTicketDataModel, localBookPriceModel, extension, paymentExchangeModel);
                        }
                        // As in jumpToPayment, success is reported in both branches; when parsing
                        // fails earlier, the catch below runs instead and the callback is never
                        // called.
                        CRNPluginManager.gotoCallback(callback, CRNPluginManager.buildSuccessMap(callbackID), new WritableNativeMap());
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                    // Logs the exception message to a dev trace under the key
                    // "o_common_debug_log", in addition to the printed stack trace; the message
                    // can be null for some exceptions.
                    UbtUtil.logDevTrace("o_common_debug_log", e.getMessage());
                }
            }
        });

    }

    /**
     * 跳转票务限制页
     * @param activity
     * @param callbackID 回调ID
     * @param reactNativeJson json参数
     * @param callback callback
     */
    @CRNPluginMethod("jumpToTicketRestriction")
    public void jumpToTicketRestriction(Activity activity, String callbackID, ReadableMap reactNativeJson,Callback callback){
        try {
            // The restriction model comes from one JSON string and opens through RouterHelper with
            // the calling activity; a missing key or bad JSON leaves the user where they are.
            String localTicketRestrictionModelStr = reactNativeJson.getString("localTicketRestrictionModel");
            LocalTicketRestrictionModel localTicketRestrictionModel = new Gson().fromJson(localTicketRestrictionModelStr, LocalTicketRestrictionModel.class);
            RouterHelper.gotoTicketRestrictions(activity, localTicketRestrictionModel);
        }catch (Exception e){
            e.printStackTrace();
        }




    }

    /**
     * 登录成功后的跳转
     * @param activity
     * @param callbackID 回调ID
     * @param reactNativeJson json参数
     * @param callback callback
     */
    @CRNPluginMethod("onLoginSuccessBack")
    public void onLoginSuccessBack(Activity activity, String callbackID, ReadableMap reactNativeJson,Callback callback){
        try {
            // All three keys must be present, since getString on an absent key throws and skips
            // both the login handling and the finishing of pages below.
            String source = reactNativeJson.getString("source");
            String callbackTagName = reactNativeJson.getString("callbackName");
            String referralCode = reactNativeJson.getString("referralCode");
            TPLocalSignInModel localSignInModel = new TPLocalSignInModel();
            localSignInModel.setCallbackTagName(callbackTagName);
            localSignInModel.setSource(source);
            // fromRegister is always set to true on this path, whatever the payload says.
            localSignInModel.setFromRegister(true);
            // Login is handled before any page closes, so LoginHelper still sees the current
            // activity running.
            LoginHelper.handleLogin(activity, localSignInModel);

            // Finishes pages back to TPSignInIndexActivity with the flag true, and then finishes
            // the calling activity itself.
            PalApplication.getInstance().finishActivityTo(TPSignInIndexActivity.class, true);
            activity.finish();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * 跳转EU退票确认页
     * @param activity
     * @param callbackID 回调ID
     * @param reactNativeJson json参数
     * @param callback callback
     */
    @CRNPluginMethod("gotoEURefundConfirm")
    public void gotoEURefundConfirm(Activity activity, String callbackID, ReadableMap reactNativeJson,Callback callback){
        try {
            String ticketCode = reactNativeJson.getString("ticketCode");
            // Only ticketCode is turned from null to an empty string; a null CountryCode or
            // Currency goes into the model unchanged.
            if (ticketCode == null) {
                ticketCode = "";
            }
            String countryCode = reactNativeJson.getString("CountryCode");
            String currency = reactNativeJson.getString("Currency");
            String refundResponseModelStr = reactNativeJson.getString("refundResponseModelData");
            // The refund response arrives as a JSON string and is parsed into the model that the
            // EU refund page receives, together with the three plain fields.
            TrainPalRefundResponseDataModel refundResponseDataModel = new Gson().fromJson(refundResponseModelStr, TrainPalRefundResponseDataModel.class);

            TPEULocalRefundModel euLocalRefundModel = new TPEULocalRefundModel();
            euLocalRefundModel.setTrainPalRefundResponseDataModel(refundResponseDataModel);
            euLocalRefundModel.setTicketCode(ticketCode);
            euLocalRefundModel.setCountryCode(countryCode);
            euLocalRefundModel.setCurrency(currency);
            TrainEuNavigator.openRefund(euLocalRefundModel);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    //打开pdf
    @CRNPluginMethod("openPDFList")
    public void openPDFList(Activity activity, String callbackID, ReadableMap reactNativeJson,Callback callback){
        try {
            ReadableArray dataArray = reactNativeJson.getArray("pdfUrls");
            Gson gson = new Gson();
            Type listType = new TypeToken<List<String>>() {
            }.getType();
            // The URL array is turned into a List<String> through Gson with a TypeToken, as in
            // jumpToPKPass.
            List<String> pdfUrls = gson.fromJson(dataArray.toString(), listType);

            // notOpenFirstPdf is required; without it getBoolean throws and the list does not
            // open.
            boolean notOpenFirstPdf = reactNativeJson.getBoolean("notOpenFirstPdf");

            PdfLoader.openPdfList(activity, pdfUrls, notOpenFirstPdf);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    //打开pdf
    @CRNPluginMethod("openETickets")
    public void openETickets(Activity activity, String callbackID, ReadableMap reactNativeJson,Callback callback){
        try {
            ReadableArray dataArray = reactNativeJson.getArray("eTickets");
            Gson gson = new Gson();
            Type listType = new TypeToken<List<String>>() {
            }.getType();
            List<String> eTickets = gson.fromJson(dataArray.toString(), listType);
            // The list is filtered before counting. After filtering, exactly one entry opens that
            // PDF directly, while zero or several entries open the list page; for example, one URL
            // opens at once and two open the list.
            eTickets = StringUtils.filterList(eTickets);

            if (eTickets.size() == 1) {
                PdfLoader.openPdf(activity, eTickets.get(0));
            } else {
                TPEULocalPDFListModel euLocalPDFListModel = new TPEULocalPDFListModel();
                euLocalPDFListModel.setPdfList(eTickets);
                TrainEuNavigator.openPdfList(euLocalPDFListModel);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    //打开pdf
    @CRNPluginMethod("openPDF")
    public void openPDF(Activity activity, String callbackID, ReadableMap reactNativeJson,Callback callback){
        try {
            // Reads one URL from "pdfUrl" and passes it straight to PdfLoader, with no list page
            // and no filtering.
            String pdfUrl = reactNativeJson.getString("pdfUrl");

            PdfLoader.openPdf(activity, pdfUrl);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    //查看ticket info
    @CRNPluginMethod("openTicketInfo")
    public void openTicketInfo(Activity activity, String callbackID, ReadableMap reactNativeJson,Callback callback){
        try {
            String orderID = reactNativeJson.getString("orderID");
            // orderType and journeyType are required ints even on the TOD path, where they are not
            // used, so a missing key aborts both routes.
            int orderType = reactNativeJson.getInt("orderType");
            int journeyType = reactNativeJson.getInt("journeyType");
            String ticketingOption = reactNativeJson.getString("ticketingOption");
            // The TOD comparison ignores case, so "tod" also opens the script collection page,
            // which gets the order ID as a string param.
            if ("TOD".equalsIgnoreCase(ticketingOption)) {
                Map<String, String> params = new HashMap<>();
                params.put("orderId", orderID);
                RnRouter.openPage("TPTicketCollectionPage", params);
            } else {
                // On the other path the order ID is parsed as a long; a non-numeric ID throws
                // NumberFormatException, which is caught, and no page opens.
                RouterHelper.openJourneyTicket(activity, Long.parseLong(orderID), orderType, journeyType, ticketingOption);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

}
