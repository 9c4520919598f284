/*
 * Static navigation helpers that open app screens by three routes: TPRouter paths with extras, a
 * CRN page by name, or WebRouterHandler for web URLs. The main-screen helpers come in pairs: the
 * plain version finishes the calling activity and the Ex version leaves it open. Each helper opens
 * an AppMethodBeat section, returns early if a Robust patch handles it through PatchProxy, and
 * closes the section on both paths. showChangeTicketJsCommonActivity stores a per-order preference
 * flag before delegating to showJsCommonActivity.
 */
package com.eltatro.base.helper;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.eltatro.base.constant.common.Login;
import com.eltatro.base.constant.common.WebUrlHelper;
import com.eltatro.base.crn.Base.TrainCRNRouter;
import com.eltatro.base.model.local.TrainPalLocalEditCardModel;
import com.eltatro.base.model.others.TPChangeDataModel;
import com.eltatro.base.model.others.TrainPalLocalRegisterCouponModel;
import com.eltatro.base.route.TPRouter;
import com.eltatro.base.route.executor.WebRouterHandler;
import com.eltatro.base.util.util.PreferencesUtils;
import com.eltatro.base.web.JsNativeBundleModel;
import com.tencent.matrix.trace.core.AppMethodBeat;

import java.util.HashMap;
import java.util.Map;

public class ActivityPalHelper {
    /**
     * Set by the Robust runtime when a patch exists; each helper passes it to PatchProxy with its
     * own method index.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Tab indices for the main screen; the position helpers pass any int through unchecked, and
     * showMainActivity uses the literal 0, equal to mainSearchFragment.
     */
    public static final int mainSearchFragment = 0x0;
    public static final int mainOrderFragment = 0x1;
    public static final int mainAccountFragment = 0x2;
    public static final int mainFavouriteFragment = 0x3;

    /**
     * Extra key under which every main-screen helper puts the tab index.
     */
    public static final String MAIN_TAB_SELECT_POSITION = "MAIN_TAB_SELECT_POSITION";
    public static final String REGEIST_PAY_COMPLETE ="REGEIST_PAY_COMPLETE";

    /**
     * Page jump   common function，page start the same single page animation
     *
     * @param activity
     */
    public static void showMainActivity(Activity activity){
        AppMethodBeat.i(67198);
        // When a patch handles the call, isSupported is true and the route is skipped, but the
        // AppMethodBeat section is still closed before returning.
        if (PatchProxy.proxy(new Object[]{activity}, null, changeQuickRedirect, true, 6280, new Class[]{Activity.class},
                void.class).isSupported) {
            AppMethodBeat.o(67198);
            return;
        }
        TPRouter.with(activity).target("/common/MainActivity").put(MAIN_TAB_SELECT_POSITION, 0).start();
        // The caller is finished unless its simple class name is MainActivity, compared ignoring
        // case, so the main screen never finishes itself here; a caller named OrderDetailActivity,
        // for example, is finished.
        if (!activity.getClass().getSimpleName().equalsIgnoreCase("MainActivity")) {
            activity.finish();
        }
        AppMethodBeat.o(67198);
    }

    /**
     * Page jump   common function，page start the same single page animation
     *
     * @param activity
     */
    public static void showMainActivityEx(Activity activity){
        AppMethodBeat.i(67199);
        if (PatchProxy.proxy(new Object[]{activity}, null, changeQuickRedirect, true, 6281, new Class[]{Activity.class},
                void.class).isSupported) {
            AppMethodBeat.o(67199);
            return;
        }
        // Same route and tab 0 as showMainActivity, but the caller always stays open.
        TPRouter.with(activity).target("/common/MainActivity").put(MAIN_TAB_SELECT_POSITION, 0).start();
        AppMethodBeat.o(67199);
    }

    /**
     * Page jump   common function, single page animation
     *
     * @param activity
     */
    public static void showOtherMainActivity(Activity activity, int position){
        AppMethodBeat.i(67200);
        if (PatchProxy.proxy(new Object[]{activity, new Integer(position)}, null, changeQuickRedirect, true, 6282,
                new Class[]{Activity.class, int.class}, void.class).isSupported) {
            AppMethodBeat.o(67200);
            return;
        }
        TPRouter.with(activity).target("/common/MainActivity").put(MAIN_TAB_SELECT_POSITION, position).start();
        // Finished with no class-name check, so a caller that is itself MainActivity is finished
        // too.
        activity.finish();
        AppMethodBeat.o(67200);
    }

    /**
     * Page jump   common function, single page animation
     *
     * @param activity
     */
    public static void showOtherMainActivityEx(Activity activity, int position){
        AppMethodBeat.i(67201);
        if (PatchProxy.proxy(new Object[]{activity, new Integer(position)}, null, changeQuickRedirect, true, 6283,
                new Class[]{Activity.class, int.class}, void.class).isSupported) {
            AppMethodBeat.o(67201);
            return;
        }
        // Same route as showOtherMainActivity, with the caller left open.
        TPRouter.with(activity).target("/common/MainActivity").put(MAIN_TAB_SELECT_POSITION, position).start();
        AppMethodBeat.o(67201);
    }

    /**
     * Register coupon page
     */
    public static void showTrainRegisterCouponActivity(Activity activity, TrainPalLocalRegisterCouponModel localRegisterCouponModel){
        AppMethodBeat.i(67202);
        if (PatchProxy.proxy(new Object[]{activity, localRegisterCouponModel}, null, changeQuickRedirect, true, 6284,
                new Class[]{Activity.class, TrainPalLocalRegisterCouponModel.class}, void.class).isSupported) {
            AppMethodBeat.o(67202);
            return;
        }
        // The model travels under the key trainPalLocalRegisterCouponModel; a screen reading it
        // must use the same string.
        TPRouter.with(activity)
                .target("/common/TrainRegisterCouponActivity")
                .put("trainPalLocalRegisterCouponModel",localRegisterCouponModel)
                .start();
        AppMethodBeat.o(67202);
    }


    /**
     * password reset
     */
    public static void showResetPasswordActivity(Activity activity){
        AppMethodBeat.i(67203);
        if (PatchProxy.proxy(new Object[]{activity}, null, changeQuickRedirect, true, 6285, new Class[]{Activity.class},
                void.class).isSupported) {
            AppMethodBeat.o(67203);
            return;
        }

        Map<String,String> params;
        params = new HashMap<>();
        // The email comes from Login.getRegisterEmail; the other three values are fixed strings,
        // and all four go as string params to the CRN page TPVerifyEmailPage.
        params.put("email", Login.getRegisterEmail(activity));
        params.put("verifyType", "2");
        params.put("verifyCount", "4");
        params.put("businessSite", "trainpal_resetpwd_m");
        TrainCRNRouter.gotoCRNPage("TPVerifyEmailPage",params);

        AppMethodBeat.o(67203);
    }

    /**
     * Page jump   common function, single page animation
     */
    public static void showEditCardActivity(Activity activity,TrainPalLocalEditCardModel editCardModel){
        AppMethodBeat.i(67204);
        if (PatchProxy.proxy(new Object[]{activity, editCardModel}, null, changeQuickRedirect, true, 6286,
                new Class[]{Activity.class, TrainPalLocalEditCardModel.class}, void.class).isSupported) {
            AppMethodBeat.o(67204);
            return;
        }
        // The card model travels under the key localEditCardModel on the /pay route rather than
        // /common.
        TPRouter.with(activity).target("/pay/TrainEditCardActivity").put("localEditCardModel",editCardModel).start();
        AppMethodBeat.o(67204);
    }

    /**
     * h5 Page jump    common function
     * @param context
     * @param url
     */
    public static void showTrainWebViewActivity(Activity context, String url, String title){
        AppMethodBeat.i(67205);
        if (PatchProxy.proxy(new Object[]{context, url, title}, null, changeQuickRedirect, true, 6287,
                new Class[]{Activity.class, String.class, String.class}, void.class).isSupported) {
            AppMethodBeat.o(67205);
            return;
        }

        // A fresh map each call carries only the title; the -1 and null trailing arguments are the
        // same in every web helper here.
        Map<String,String> pairs = new HashMap<>();
        pairs.put("title", title);
        WebRouterHandler.INSTANCE.open(context, Uri.parse(url), pairs, -1, null);
        AppMethodBeat.o(67205);
    }

    /**
     * Web page common function with empty title
     * @param context
     * @param url
     */
    public static void showJsCommonActivity(Context context, String url){
        AppMethodBeat.i(67206);
        if (PatchProxy.proxy(new Object[]{context, url}, null, changeQuickRedirect, true, 6288,
                new Class[]{Context.class, String.class}, void.class).isSupported) {
            AppMethodBeat.o(67206);
            return;
        }
        Map<String,String> pairs = new HashMap<>();
        // The title is an empty string rather than absent, unlike showFloatJsCommonActivity and
        // showNoTitleJsNativeActivity, which pass an empty map.
        pairs.put("title", "");
        WebRouterHandler.INSTANCE.open(context, Uri.parse(url), pairs, -1, null);
        AppMethodBeat.o(67206);
    }

    /**
     * float page common function
     * @param context
     * @param url
     */
    public static void showFloatJsCommonActivity(Activity context, String url){
        AppMethodBeat.i(67207);
        if (PatchProxy.proxy(new Object[]{context, url}, null, changeQuickRedirect, true, 6289,
                new Class[]{Activity.class, String.class}, void.class).isSupported) {
            AppMethodBeat.o(67207);
            return;
        }
        WebRouterHandler.INSTANCE.open(context, Uri.parse(url), new HashMap<>(), -1, null);
        // Called straight after the open so the given enter and exit animation resources apply to
        // the transition just started; it acts on the caller, which is why this helper needs an
        // Activity.
        context.overridePendingTransition(2130771981, 2130771982);
        AppMethodBeat.o(67207);
    }

    /**
     * Change ticket page
     * @param activity
     * @param tpChangeDataModel
     */
    public static void showChangeTicketJsCommonActivity(Context activity, TPChangeDataModel tpChangeDataModel){
        AppMethodBeat.i(67208);
        if (PatchProxy.proxy(new Object[]{activity, tpChangeDataModel}, null, changeQuickRedirect, true, 6290,
                new Class[]{Context.class, TPChangeDataModel.class}, void.class).isSupported) {
            AppMethodBeat.o(67208);
            return;
        }

        // The flag is keyed by order id, so order 123 sets the boolean Change123 to true, and it
        // is stored before the page opens.
        PreferencesUtils.putBoolean(activity,"Change" + tpChangeDataModel.getOrderID(), true);
        // The URL is built from the model's two order ids, order type and email, then opened
        // through showJsCommonActivity, which makes its own patch check and adds an empty title.
        showJsCommonActivity(activity, WebUrlHelper.getChangeTicketUrl(tpChangeDataModel.getOrderID(),tpChangeDataModel.getCtripOrderID(),
                tpChangeDataModel.getOrderType(),tpChangeDataModel.getEmail()));
        AppMethodBeat.o(67208);
    }

    /**
     *
     * @param context
     * @param url
     */
    public static void showNoTitleJsNativeActivity(Context context, String url){
        AppMethodBeat.i(67209);
        if (PatchProxy.proxy(new Object[]{context, url}, null, changeQuickRedirect, true, 6291,
                new Class[]{Context.class, String.class}, void.class).isSupported) {
            AppMethodBeat.o(67209);
            return;
        }
        // Passes an empty extras map, so no title pair is sent with the URL.
        WebRouterHandler.INSTANCE.open(context, Uri.parse(url), new HashMap<>(), -1, null);
        AppMethodBeat.o(67209);
    }

    /**
     * im  entrance
     * @param activity
     * @param url
     * @param title
     * @param schema
     * @param token
     */
    public static void showIMCommonActivity(Activity activity, String url, String title,String schema,String token){
        AppMethodBeat.i(67210);
        if (PatchProxy.proxy(new Object[]{activity, url, title, schema, token}, null, changeQuickRedirect, true, 6292,
                new Class[]{Activity.class, String.class, String.class, String.class, String.class}, void.class).isSupported) {
            AppMethodBeat.o(67210);
            return;
        }

        // The four strings are packed into one JsNativeBundleModel and sent under the key
        // jsNativeBundleModel to the IM route.
        JsNativeBundleModel jsNativeBundleModel = new JsNativeBundleModel();
        jsNativeBundleModel.setUrl(url);
        jsNativeBundleModel.setTitle(title);
        jsNativeBundleModel.setSchema(schema);
        jsNativeBundleModel.setToken(token);

        TPRouter.with(activity).target("/common/IMCommonActivity").put("jsNativeBundleModel",jsNativeBundleModel).start();
        AppMethodBeat.o(67210);
    }
}
