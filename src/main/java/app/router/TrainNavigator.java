/*
 * Static entry points that open sign-in, train, payment and rail-card screens. Each passes its
 * model to the target in one of three ways: as a serializable or string extra on an ARouter path,
 * as params to a page opened by name through RnRouter, or through a UrlRouter2 builder. Every
 * method first offers its arguments to PatchProxy and returns at once if a patch handles the call;
 * AppMethodBeat.i and o with one id bracket every exit. Some methods chain: openSignInIndex goes
 * through openRoute, openManageCards through openRouteByPath, and openSearchList through
 * openSearchListWithFlag. The only state kept across calls is the static signInModel, written by
 * openLoginWayChooser.
 */
package app.router;

import android.app.Activity;
import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.eltatro.base.component.ubt.UbtUtil;
import com.eltatro.base.model.business.TPLocalSearchListModel;
import com.eltatro.base.model.business.TPLocalSearchListParams;
import com.eltatro.base.model.config.TPSelectCountryConfig;
import com.eltatro.base.model.local.LocalTicketRestrictionModel;
import com.eltatro.base.model.local.TPLocalChangeOutboundParamModel;
import com.eltatro.base.model.local.TPLocalChangeSelectTimeModel;
import com.eltatro.base.model.local.TPLocalEditCardModel;
import com.eltatro.base.model.local.TPLocalLiveTrackerModel;
import com.eltatro.base.model.local.TPLocalLiveTrackerParamModel;
import com.eltatro.base.model.local.TPLocalRegionModel;
import com.eltatro.base.model.local.TPLocalSignInModel;
import com.eltatro.base.model.local.TPLocalStationModel;
import com.eltatro.base.model.payment.local.TPLocalPaymentParamModel;
import com.eltatro.base.model.garvoria.TPUserOrderGarvoRiaDetailModel;
import com.eltatro.train.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

import java.util.HashMap;
import java.util.Map;

import app.bridge.PageRouter;
import app.jsbridge.RnRouter;
import app.locale.H5UrlBuilder;
import app.result.ActivityResultListener;
import app.storage.StorageHelper;
import app.trace.TrainPalEventKeys;
import app.trace.UbtTraceHelper;
import trace.ubt.PageIds;

public class TrainNavigator {

    // sign-in model passed to the last login-way chooser
    public static TPLocalSignInModel signInModel;
    /**
     * Patch hook shared by every PatchProxy.proxy check in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;


    /**
     * Opens an ARouter path with no context and no transition; openManageCards uses it.
     */
    public static final void openRouteByPath(String route) {
        AppMethodBeat.i(4629);
        if (PatchProxy.proxy(new Object[]{route}, null, changeQuickRedirect, true, 23863,
                new Class[]{String.class}).isSupported) {
            AppMethodBeat.o(4629);
            return;
        }
        ARouter.getInstance().build(route).navigation();
        AppMethodBeat.o(4629);
    }

    /**
     * Like openRouteByPath, but starts from the given context and applies the activity_open_bottom
     * and activity_stay transition pair.
     */
    public static final void openRoute(Context context,String route) {
        AppMethodBeat.i(4630);
        if (PatchProxy.proxy(new Object[]{context, route}, null, changeQuickRedirect, true, 23864,
                new Class[]{Context.class, String.class}).isSupported) {
            AppMethodBeat.o(4630);
            return;
        }
        ARouter.getInstance().build(route)
                .withTransition(R.anim.activity_open_bottom,R.anim.activity_stay)
                .navigation(context);
        AppMethodBeat.o(4630);
    }

    public static final void openSignInIndex(final Context context) {
        AppMethodBeat.i(4631);
        if (PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 23865,
                new Class[]{Context.class}).isSupported) {
            AppMethodBeat.o(4631);
            return;
        }
        // The sign-in index goes through openRoute, so it gets that same transition.
        openRoute(context,"/common/TPSignInIndexActivity");
        AppMethodBeat.o(4631);
    }

    public static final void openLoginWayChooser(final Context context,TPLocalSignInModel localSignInModel) {
        AppMethodBeat.i(4632);
        if (PatchProxy.proxy(new Object[]{context, localSignInModel}, null, changeQuickRedirect, true, 23866,
                new Class[]{Context.class, TPLocalSignInModel.class}).isSupported) {
            AppMethodBeat.o(4632);
            return;
        }
        // The page string carries its own query parameters inline, so only the params map built
        // below is added to the route.
        UrlRouter2.RouteBuilder builder=UrlRouter2.newBuilder(context)
                .setPage("/rn_common_business/_crn_config?CRNModuleName=rn_common_business&CRNType=1&initialPage=TPChooseLoginWayPage");
        HashMap<String, Object> params = new HashMap<>();
        params.put("showType","present");
        // A null model still opens the chooser, just without the loginSource and source entries.
        if(localSignInModel !=null){
            params.put("loginSource",localSignInModel.getLoginSource());
            params.put("source",localSignInModel.getSource());
        }
        // Overwritten on every call, even with null, so after this call the field holds this model
        // and replaces any earlier one.
        TrainNavigator.signInModel = localSignInModel;
        builder.setParams(params);
        builder.launch();
        AppMethodBeat.o(4632);
    }

    public static final void openLogin(final Context context,TPLocalSignInModel localSignInModel) {
        AppMethodBeat.i(4633);
        if (PatchProxy.proxy(new Object[]{context, localSignInModel}, null, changeQuickRedirect, true, 23867,
                new Class[]{Context.class, TPLocalSignInModel.class}).isSupported) {
            AppMethodBeat.o(4633);
            return;
        }
        // Unlike the chooser, this screen gets the model as a serializable extra and does not use
        // the static field.
        ARouter.getInstance().build("/common/TrainLoginActivity")
                .withSerializable("localSignInModel",localSignInModel)
                .withTransition(R.anim.activity_open_bottom, R.anim.activity_stay)
                .navigation(context);
        AppMethodBeat.o(4633);
    }

    public static final void openRegisterInfo(final Context context, TPLocalSignInModel signInModel) {
        AppMethodBeat.i(4634);
        if (PatchProxy.proxy(new Object[]{context, signInModel}, null, changeQuickRedirect, true, 23868,
                new Class[]{Context.class, TPLocalSignInModel.class}).isSupported) {
            AppMethodBeat.o(4634);
            return;
        }
        // The model is written to storage as JSON before the page opens, because the page receives
        // only the storage key and not the data itself; opening first would leave that key
        // pointing at stale or absent data.
        StorageHelper.putDefault("REGISTER_PARAMS_DATA",new Gson().toJson(signInModel));
        Map<String, String> params = new HashMap<>();
        params.put("storageKey","REGISTER_PARAMS_DATA");
        RnRouter.openPage("TPEditRegisterInfoPage",params);
        AppMethodBeat.o(4634);
    }

    public static final void openAboutPage(){
        AppMethodBeat.i(4635);
        if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 23869, new Class[0]).isSupported) {
            AppMethodBeat.o(4635);
            return;
        }
        RnRouter.openPageFromName("TPAboutTrainpalPage");
        AppMethodBeat.o(4635);
    }

    public static final void openScanner(final Activity activity) {
        AppMethodBeat.i(4644);
        if (PatchProxy.proxy(new Object[]{activity}, null, changeQuickRedirect, true, 23878,
                new Class[]{Activity.class}).isSupported) {
            AppMethodBeat.o(4644);
            return;
        }
        ARouter.getInstance().build("/common/ScanActivity").navigation(activity);
        AppMethodBeat.o(4644);
    }

    public static final void openLanguage(final Activity activity) {
        AppMethodBeat.i(4643);
        if (PatchProxy.proxy(new Object[]{activity}, null, changeQuickRedirect, true, 23877,
                new Class[]{Activity.class}).isSupported) {
            AppMethodBeat.o(4643);
            return;
        }
        ARouter.getInstance().build("/common/TPLanguageActivity").navigation(activity);
        AppMethodBeat.o(4643);
    }


    public static final void openTicketBarcode(Activity activity, long orderId,int orderType,int apiFlag,String barcodeId) {
        AppMethodBeat.i(4655);
        if (PatchProxy.proxy(new Object[]{activity, new Long(orderId), new Integer(orderType), new Integer(apiFlag), barcodeId},
                null, changeQuickRedirect, true, 23889,
                new Class[]{Activity.class, long.class, int.class, int.class, String.class}).isSupported) {
            AppMethodBeat.o(4655);
            return;
        }
      /*
        根据车票的类别，给UBT的[homeAppAltCode]传递不同的值：
        1. E-ticket -> homeAppAltCode = eticket
        2. Ticket on Delivery -> homeAppAltcode = tod
        3. Mobile Ticket -> homeAppAltcode = Mobile
        */
        String pageId = PageIds.homePage;
        String key = TrainPalEventKeys.homeAppAltCode;
        String elementName = "barcode";
        String elementValue = "{\"TicketingOption\":";

        // Example: "MTICKET" gives {"TicketingOption":Mobile}, and any id other than ETICKET or
        // MTICKET falls through to tod. barcodeId must not be null, since switching on a null
        // String throws NullPointerException.
        switch (barcodeId){
            case "ETICKET":
                elementValue += "eticket";
                break;
            case "MTICKET":
                elementValue += "Mobile";
                break;
            default:
                elementValue += "tod";
                break;
        }
        elementValue += "}";
        // Called before the order-type switch, so it runs for every orderType, including ones that
        // start no request.
        UbtTraceHelper.buildValueModel(pageId,key,elementName,elementValue);
        // An exception from the action trace is swallowed, so a tracing failure cannot stop the
        // detail request below.
        try {
            UbtUtil.traceAction("TPMainSearchFragment_click","click upcoming journey ticket info params=orderId:" + orderId + ",orderType:" + orderType + ",apiFlag:" + apiFlag + ",barcodeId:" + barcodeId);
        }catch (Exception e){}
        // orderType 1 requests the plain order detail and 2 the split order detail; any other
        // value makes no request, and the method just exits.
        switch (orderType) {
            case 1:
                TicketOrderRequests.requestOrderDetail(activity,orderId,barcodeId,apiFlag);
                break;
            case 2:
                TicketOrderRequests.requestSplitOrderDetail(activity,orderId,barcodeId,apiFlag);
                break;
        }
        AppMethodBeat.o(4655);
    }

    public static void openEditCard(TPLocalEditCardModel localEditCardModel){
        AppMethodBeat.i(4651);
        if (PatchProxy.proxy(new Object[]{localEditCardModel}, null, changeQuickRedirect, true, 23885,
                new Class[]{TPLocalEditCardModel.class}).isSupported) {
            AppMethodBeat.o(4651);
            return;
        }
        // Takes no context, so navigation() is called without one and no transition is set.
        ARouter.getInstance().build("/pay/TPEditCardActivity")
                .withSerializable("localEditCardModel",localEditCardModel)
                .navigation();
        AppMethodBeat.o(4651);
    }

    public static void openPayment(TPLocalPaymentParamModel model){
        AppMethodBeat.i(4637);
        if (PatchProxy.proxy(new Object[]{model}, null, changeQuickRedirect, true, 23871,
                new Class[]{TPLocalPaymentParamModel.class}).isSupported) {
            AppMethodBeat.o(4637);
            return;
        }
        ARouter.getInstance().build("/pay/TPPaymentActivity")
                .withSerializable("localPaymentParamModel",model)
                .navigation();
        AppMethodBeat.o(4637);
    }


    public static void openChangeOutbound(TPLocalChangeOutboundParamModel model){
        AppMethodBeat.i(4641);
        if (PatchProxy.proxy(new Object[]{model}, null, changeQuickRedirect, true, 23875,
                new Class[]{TPLocalChangeOutboundParamModel.class}).isSupported) {
            AppMethodBeat.o(4641);
            return;
        }
        // Outbound change screen; its model goes under the "localOutboundParamModel" extra.
        ARouter.getInstance().build("/train/TPChangeOutwardActivity")
                .withSerializable("localOutboundParamModel",model)
                .navigation();
        AppMethodBeat.o(4641);
    }

    /**
     * Shares TPLocalChangeSelectTimeModel with openChangeSelectTime; only the route path and the
     * extra key differ.
     */
    public static void openHighChangeSelectTime( TPLocalChangeSelectTimeModel model){
        AppMethodBeat.i(4642);
        if (PatchProxy.proxy(new Object[]{model}, null, changeQuickRedirect, true, 23876,
                new Class[]{TPLocalChangeSelectTimeModel.class}).isSupported) {
            AppMethodBeat.o(4642);
            return;
        }
        ARouter.getInstance().build("/train/TPHighChangeSelectTimeActivity")
                .withSerializable("localHighChangeSelectTimeModel",model)
                .navigation();
        AppMethodBeat.o(4642);
    }

    /**
     * Takes the param model and no context, whereas openLiveTrackerList takes a
     * TPLocalLiveTrackerModel plus a context and a transition.
     */
    public static void openLiveTracker(TPLocalLiveTrackerParamModel model){
        AppMethodBeat.i(4638);
        if (PatchProxy.proxy(new Object[]{model}, null, changeQuickRedirect, true, 23872,
                new Class[]{TPLocalLiveTrackerParamModel.class}).isSupported) {
            AppMethodBeat.o(4638);
            return;
        }
        ARouter.getInstance().build("/train/TrainLiveTrackerActivity")
                .withSerializable("localLiveTrackerParamModel",model)
                .navigation();
        AppMethodBeat.o(4638);
    }

    public static void openChangeSelectTime(TPLocalChangeSelectTimeModel model){
        AppMethodBeat.i(4640);
        if (PatchProxy.proxy(new Object[]{model}, null, changeQuickRedirect, true, 23874,
                new Class[]{TPLocalChangeSelectTimeModel.class}).isSupported) {
            AppMethodBeat.o(4640);
            return;
        }
        ARouter.getInstance().build("/train/TPChangeSelectTimeActivity")
                .withSerializable("localChangeSelectTimeModel",model)
                .navigation();
        AppMethodBeat.o(4640);
    }

    /**
     * Starts from the caller's context, so the bottom-open transition pair applies as in
     * openRoute.
     */
    public static void openLiveTrackerList(Context context,TPLocalLiveTrackerModel model){
        AppMethodBeat.i(4639);
        if (PatchProxy.proxy(new Object[]{context, model}, null, changeQuickRedirect, true, 23873,
                new Class[]{Context.class, TPLocalLiveTrackerModel.class}).isSupported) {
            AppMethodBeat.o(4639);
            return;
        }
        ARouter.getInstance().build("/train/TPListLiveTrackerActivity")
                .withSerializable("localListLiveTrackerModel",model)
                .withTransition(R.anim.activity_open_bottom, R.anim.activity_stay)
                .navigation(context);
        AppMethodBeat.o(4639);
    }

    /**
     * Same context-plus-transition pattern as openLiveTrackerList, carrying the restriction model.
     */
    public static void openTicketRestrictions(Context context,LocalTicketRestrictionModel param){
        AppMethodBeat.i(4636);
        if (PatchProxy.proxy(new Object[]{context, param}, null, changeQuickRedirect, true, 23870,
                new Class[]{Context.class, LocalTicketRestrictionModel.class}).isSupported) {
            AppMethodBeat.o(4636);
            return;
        }
        ARouter.getInstance().build("/train/TrainTicketRestrictionsActivity")
                .withSerializable("localTicketRestrictionModel", param)
                .withTransition(R.anim.activity_open_bottom, R.anim.activity_stay)
                .navigation(context);
        AppMethodBeat.o(4636);
    }

    /**
     * 铁路卡详情列表
     */
    public static void openGarvoRiaDetail(TPUserOrderGarvoRiaDetailModel model){
        AppMethodBeat.i(4645);
        if (PatchProxy.proxy(new Object[]{model}, null, changeQuickRedirect, true, 23879,
                new Class[]{TPUserOrderGarvoRiaDetailModel.class}).isSupported) {
            AppMethodBeat.o(4645);
            return;
        }
        ARouter.getInstance().build("/common/TPGarvoRiaDetailActivity")
                .withSerializable("localUserOrderGarvoRiaModel", model)
                .navigation();
        AppMethodBeat.o(4645);
    }

    /**
     * 铁路卡描述展示
     */
    public static void openGarvoRiaDisInfo(Context context,String param) {
        AppMethodBeat.i(4646);
        if (PatchProxy.proxy(new Object[]{context, param}, null, changeQuickRedirect, true, 23880,
                new Class[]{Context.class, String.class}).isSupported) {
            AppMethodBeat.o(4646);
            return;
        }
        // An Activity context opens the description as an H5 page built from param, with an empty
        // title. A null or non-Activity context falls back to the native screen. Each branch logs
        // its own dev-trace key, so the traces show which path ran.
        if (context != null && context instanceof Activity) {
            UbtUtil.logDevTrace("D_TP_garvoria_disinfo_h5", new HashMap<String, Object>());
            String h5Url = H5UrlBuilder.build(param);
            PageRouter.openWebUrlWithTitle((Activity) context, h5Url, "");
        } else {
            UbtUtil.logDevTrace("D_TP_garvoria_disinfo_native", new HashMap<String, Object>());
            // The raw string goes under the same extra key that openGarvoRiaFullDisInfo uses.
            ARouter.getInstance().build("/common/TPGarvoRiaDisInfoActivity")
                    .withString("localUserOrderGarvoRiaInfoModel", param)
                    .navigation();
        }
        AppMethodBeat.o(4646);
    }

    public static void openGarvoRiaFullDisInfo(String param){
        AppMethodBeat.i(4647);
        if (PatchProxy.proxy(new Object[]{param}, null, changeQuickRedirect, true, 23881,
                new Class[]{String.class}).isSupported) {
            AppMethodBeat.o(4647);
            return;
        }
        ARouter.getInstance().build("/common/TPGarvoRiaFullDisInfoActivity")
                .withString("localUserOrderGarvoRiaInfoModel", param)
                .navigation();
        AppMethodBeat.o(4647);
    }

    public static void openSearchList(TPLocalSearchListModel param){
        AppMethodBeat.i(4648);
        if (PatchProxy.proxy(new Object[]{param}, null, changeQuickRedirect, true, 23882,
                new Class[]{TPLocalSearchListModel.class}).isSupported) {
            AppMethodBeat.o(4648);
            return;
        }
        // The plain entry point always passes isTerminal as false.
        openSearchListWithFlag(param,false);
        AppMethodBeat.o(4648);
    }

    public static void openSearchListWithFlag(TPLocalSearchListModel param,boolean isTerminal){
        AppMethodBeat.i(4649);
        // The boolean is boxed as a Byte, 1 for true and 0 for false, while the declared type
        // stays boolean.class.
        if (PatchProxy.proxy(new Object[]{param, new Byte(isTerminal ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect,
                true, 23883, new Class[]{TPLocalSearchListModel.class, boolean.class}).isSupported) {
            AppMethodBeat.o(4649);
            return;
        }
        // copy the list model into search list params through JSON
        Gson gson = new Gson();
        // The round trip copies every field whose JSON name matches in TPLocalSearchListParams and
        // drops fields that have no counterpart there; a null param serializes to "null" and
        // parses back to null.
        TPLocalSearchListParams localSearchListParams = gson.fromJson(gson.toJson(param),TPLocalSearchListParams.class);
        RnRouter.openSearchListPage(localSearchListParams,isTerminal);
        AppMethodBeat.o(4649);
    }

    public static void openManageCards(){
        AppMethodBeat.i(4650);
        if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 23884, new Class[0]).isSupported) {
            AppMethodBeat.o(4650);
            return;
        }
        openRouteByPath("/pay/TrainManageCardsActivity");
        AppMethodBeat.o(4650);
    }

    public static void openNotifications(){
        AppMethodBeat.i(4652);
        if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 23886, new Class[0]).isSupported) {
            AppMethodBeat.o(4652);
            return;
        }
        RnRouter.openPageFromName("TPNotificationsPage");
        AppMethodBeat.o(4652);
    }

    public static void openStation(TPLocalStationModel param){
        AppMethodBeat.i(4653);
        if (PatchProxy.proxy(new Object[]{param}, null, changeQuickRedirect, true, 23887,
                new Class[]{TPLocalStationModel.class}).isSupported) {
            AppMethodBeat.o(4653);
            return;
        }
        // Sets the bottom-open transition but calls navigation() with no context.
        ARouter.getInstance().build("/common/TrainStationActivity")
                .withSerializable("localStationModel", param)
                .withTransition(R.anim.activity_open_bottom, R.anim.activity_stay)
                .navigation();
        AppMethodBeat.o(4653);
    }

    public static void openRegionSelect(Activity context,TPLocalRegionModel localRegionModel,TPSelectCountryConfig config,ActivityResultListener listener){
        AppMethodBeat.i(4654);
        if (PatchProxy.proxy(new Object[]{context, localRegionModel, config, listener}, null, changeQuickRedirect, true,
                23888, new Class[]{Activity.class, TPLocalRegionModel.class, TPSelectCountryConfig.class,
                        ActivityResultListener.class}).isSupported) {
            AppMethodBeat.o(4654);
            return;
        }
        try {
            // Each model is added only when non-null, so the region screen receives only what the
            // caller supplied.
            UrlRouter2.RouteBuilder builder = UrlRouter2.newBuilder(context).setPage("/common/TPRegionActivity");
            if(localRegionModel != null){
                builder.addParam("localRegionModel",localRegionModel);
            }
            if(config != null){
                builder.addParam("select_country_config",config);
            }
            // The listener goes to launch, unlike the chooser's plain launch() call.
            builder.launch(listener);
        }catch (Exception e){
            // Any failure while building or launching is printed and swallowed. The caller gets no
            // signal of it, and the method still exits through AppMethodBeat.o.
            e.printStackTrace();
        }
        AppMethodBeat.o(4654);
    }
}
