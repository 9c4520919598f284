/*
 * Static helpers that open screens, either through the UrlRouter2 builder or through WebRouter.
 * The main-tab helpers all target the route path of AppLogoManager's current alias, so the
 * destination follows whichever alias is active. They pass a tab position and clearTop, and they
 * differ only in whether they finish the calling activity. The web helpers build a parameter map
 * and give WebRouter either the raw URL string (routeUrl) or a parsed Uri (route). The remaining
 * helpers send one model object under a literal key to a literal page path. Every method first
 * lets PatchProxy substitute its body.
 */
package app.bridge;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.eltatro.base.component.web.JsNativeBundleModel;
import com.eltatro.base.model.local.TrainPalLocalEditCardModel;
import com.eltatro.base.model.others.TrainPalLocalRegisterCouponModel;
import com.eltatro.train.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

import java.util.HashMap;
import java.util.Map;

import applogo.AppLogoManager;
import app.router.UrlRouter2;
import router.WebRouter;

public class PageRouter {

  /**
   * Patch redirect consulted by PatchProxy at the start of each method here.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * Opens tab position 0 of the main screen with clearTop set, then closes the caller unless the
   * caller is the main activity.
   */
  public static void returnToMainTab(Activity activity) {
    AppMethodBeat.i(3361);
    if (PatchProxy.proxy(new Object[]{activity}, null, changeQuickRedirect, true, 22491, new Class[]{Activity.class}).isSupported) {
      AppMethodBeat.o(3361);
      return;
    }
    // The path is looked up at call time, so a change of alias between calls changes where this
    // launch goes.
    UrlRouter2.newBuilder(activity)
        .setPage(AppLogoManager.INSTANCE.getCurrentAlias().getArouterPath())
        .addParam("MAIN_TAB_SELECT_POSITION", 0)
        .addParam("clearTop", Boolean.TRUE)
        .launch();
    // The main activity itself stays open; any other caller is closed
    if (!activity.getClass().getSimpleName().equalsIgnoreCase("MainActivity")) {
      // The check compares simple class names with case ignored, so any class named MainActivity,
      // in any package, is left open.
      activity.finish();
    }
    AppMethodBeat.o(3361);
  }

  /**
   * Same launch as returnToMainTab, but the caller is never finished.
   */
  public static void openMainTab(Activity activity) {
    AppMethodBeat.i(3362);
    if (PatchProxy.proxy(new Object[]{activity}, null, changeQuickRedirect, true, 22492, new Class[]{Activity.class}).isSupported) {
      AppMethodBeat.o(3362);
      return;
    }
    UrlRouter2.newBuilder(activity)
        .setPage(AppLogoManager.INSTANCE.getCurrentAlias().getArouterPath())
        .addParam("MAIN_TAB_SELECT_POSITION", 0)
        .addParam("clearTop", Boolean.TRUE)
        .launch();
    AppMethodBeat.o(3362);
  }

  /**
   * Tab position comes from the caller, and the caller is finished after the launch whatever its
   * class.
   */
  public static void selectMainTabAndFinish(Activity activity, int tab) {
    AppMethodBeat.i(3363);
    if (PatchProxy.proxy(new Object[]{activity, new Integer(tab)}, null, changeQuickRedirect, true, 22493, new Class[]{Activity.class, Integer.TYPE}).isSupported) {
      AppMethodBeat.o(3363);
      return;
    }
    UrlRouter2.newBuilder(activity)
        .setPage(AppLogoManager.INSTANCE.getCurrentAlias().getArouterPath())
        .addParam("MAIN_TAB_SELECT_POSITION", tab)
        .addParam("clearTop", Boolean.TRUE)
        .launch();
    activity.finish();
    AppMethodBeat.o(3363);
  }

  /**
   * Adds no tab position or clearTop itself; only the entries in params go to the main screen.
   */
  public static void openMainTabWithParams(Activity activity, Map<String, Object> params) {
    AppMethodBeat.i(3365);
    if (PatchProxy.proxy(new Object[]{activity, params}, null, changeQuickRedirect, true, 22495, new Class[]{Activity.class, Map.class}).isSupported) {
      AppMethodBeat.o(3365);
      return;
    }
    UrlRouter2.newBuilder(activity)
        .setPage(AppLogoManager.INSTANCE.getCurrentAlias().getArouterPath())
        .setParams(params)
        .launch();
    AppMethodBeat.o(3365);
  }

  /**
   * Passes the model under the key "trainPalLocalRegisterCouponModel" to the register-coupon page
   * path.
   */
  public static void openRegisterCoupon(Activity activity, TrainPalLocalRegisterCouponModel model) {
    AppMethodBeat.i(3366);
    if (PatchProxy.proxy(new Object[]{activity, model}, null, changeQuickRedirect, true, 22496, new Class[]{Activity.class, TrainPalLocalRegisterCouponModel.class}).isSupported) {
      AppMethodBeat.o(3366);
      return;
    }
    UrlRouter2.newBuilder(activity)
        .setPage("/common/TrainRegisterCouponActivity")
        .addParam("trainPalLocalRegisterCouponModel", model)
        .launch();
    AppMethodBeat.o(3366);
  }

  /**
   * Passes the card model under the key "localEditCardModel" to the edit-card page path.
   */
  public static void openEditCard(Activity activity, TrainPalLocalEditCardModel model) {
    AppMethodBeat.i(3368);
    if (PatchProxy.proxy(new Object[]{activity, model}, null, changeQuickRedirect, true, 22498, new Class[]{Activity.class, TrainPalLocalEditCardModel.class}).isSupported) {
      AppMethodBeat.o(3368);
      return;
    }
    UrlRouter2.newBuilder(activity)
        .setPage("/pay/TrainEditCardActivity")
        .addParam("localEditCardModel", model)
        .launch();
    AppMethodBeat.o(3368);
  }

  /**
   * Sends an empty title and hands the URL to routeUrl as a string, without parsing it here.
   */
  public static void openWebPage(Context context, String url) {
    AppMethodBeat.i(3370);
    if (PatchProxy.proxy(new Object[]{context, url}, null, changeQuickRedirect, true, 22500, new Class[]{Context.class, String.class}).isSupported) {
      AppMethodBeat.o(3370);
      return;
    }
    Map<String, Object> paramsMap = new HashMap<>();
    paramsMap.put("title", "");
    WebRouter.INSTANCE.routeUrl(context, url, paramsMap, -1, null);
    AppMethodBeat.o(3370);
  }

  /**
   * The URL is parsed into a Uri for route, and the caller's title travels in the parameter map.
   */
  public static void openWebUrlWithTitle(Activity activity, String url, String title) {
    AppMethodBeat.i(3369);
    if (PatchProxy.proxy(new Object[]{activity, url, title}, null, changeQuickRedirect, true, 22499, new Class[]{Activity.class, String.class, String.class}).isSupported) {
      AppMethodBeat.o(3369);
      return;
    }
    Map<String, Object> paramsMap = new HashMap<>();
    paramsMap.put("title", title);
    WebRouter.INSTANCE.route(activity, Uri.parse(url), paramsMap, -1, null);
    AppMethodBeat.o(3369);
  }

  public static void openWebUrl(Activity activity, String url) {
    AppMethodBeat.i(3371);
    if (PatchProxy.proxy(new Object[]{activity, url}, null, changeQuickRedirect, true, 22501, new Class[]{Activity.class, String.class}).isSupported) {
      AppMethodBeat.o(3371);
      return;
    }
    Map<String, Object> paramsMap = new HashMap<>();
    // The empty map means no title parameter is sent.
    WebRouter.INSTANCE.route(activity, Uri.parse(url), paramsMap, -1, null);

    // Called right after starting the web page, so the new screen slides in from the bottom while
    // the current one stays put.
    activity.overridePendingTransition(R.anim.activity_open_bottom, R.anim.activity_stay);
    AppMethodBeat.o(3371);
  }

  /**
   * Differs from openWebPage only in sending an empty map instead of an empty title entry.
   */
  public static void openUrl(Context context, String url) {
    AppMethodBeat.i(3373);
    if (PatchProxy.proxy(new Object[]{context, url}, null, changeQuickRedirect, true, 22503, new Class[]{Context.class, String.class}).isSupported) {
      AppMethodBeat.o(3373);
      return;
    }
    Map<String, Object> paramsMap = new HashMap<>();
    WebRouter.INSTANCE.routeUrl(context, url, paramsMap, -1, null);
    AppMethodBeat.o(3373);
  }

  public static void openJsNativeBundle(Activity activity, String url, String title, String schema, String token) {
    AppMethodBeat.i(3374);
    if (PatchProxy.proxy(new Object[]{activity, url, title, schema, token}, null, changeQuickRedirect, true, 22504, new Class[]{Activity.class, String.class, String.class, String.class, String.class}).isSupported) {
      AppMethodBeat.o(3374);
      return;
    }
    // The four strings travel as one model object under the key "jsNativeBundleModel".
    JsNativeBundleModel jsNativeBundleModel = new JsNativeBundleModel();
    jsNativeBundleModel.setUrl(url);
    jsNativeBundleModel.setTitle(title);
    jsNativeBundleModel.setSchema(schema);
    jsNativeBundleModel.setToken(token);
    UrlRouter2.newBuilder(activity)
        .setPage("/common/IMCommonActivity")
        .addParam("jsNativeBundleModel", jsNativeBundleModel)
        .launch();
    AppMethodBeat.o(3374);
  }
}
