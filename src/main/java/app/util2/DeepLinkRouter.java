/*
 * Routes deep-link and banner targets to app screens. navigate picks a destination from a string
 * type code: URLs go to the system viewer or PageRouter, page names go to RnRouter or
 * TrainNavigator, and any other code goes to openPageOrBanner. An unregistered user who asks for a
 * page listed in getAppPages is sent to the login chooser instead, with the requested target
 * recorded as the sign-in source. openMainWithDeeplink and createPendingIntent pass a deep link to
 * the main activity, either directly or wrapped in a PendingIntent. Every method first offers its
 * arguments to PatchProxy and returns early, or returns the patched value, when that call reports
 * isSupported.
 */
package app.util2;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import app.bridge.LoginPayBridge;
import app.bridge.PageRouter;
import app.jsbridge.RnRouter;
import app.locale.UserProfileStore;
import app.router.TrainNavigator;
import app.router.UrlRouter2;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.model.local.TPLocalSignInModel;
import com.tencent.matrix.trace.core.AppMethodBeat;

import java.util.ArrayList;
import java.util.List;

public class DeepLinkRouter {

    /**
     * Shared by all methods as the redirect target passed to PatchProxy.proxy.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Fallback for type codes other than 3, 4, 5, 6 and -1. With openType banner_account and a
     * non-empty type, only type 2 opens anything; in every other case id is opened
     * unconditionally. The name TPGarvoriaPage opens the purchase list, and any other id is
     * treated as a URL. Example: banner_account, type "2", id "TPGarvoriaPage" opens the purchase
     * list, while type "7" opens nothing.
     */
    private static void openPageOrBanner(Activity context, String type, String id, String openType) {
        AppMethodBeat.i(5721);
        if (PatchProxy.proxy(new Object[]{context, type, id, openType}, null, changeQuickRedirect, true, 24993, new Class[]{Activity.class, String.class, String.class, String.class}).isSupported) {
            AppMethodBeat.o(5721);
            return;
        }
        try {
            // A non-numeric type makes parseInt throw NumberFormatException, which the empty catch
            // swallows, so nothing opens. banner_account with an empty type skips this branch and
            // reaches the else below.
            if ("banner_account".equalsIgnoreCase(openType) && !StringUtils.isEmpty(type)) {
                if (Integer.parseInt(type) == 2 && !StringUtils.isEmpty(id)) {
                    if (id.equalsIgnoreCase("TPGarvoriaPage")) {
                        RnRouter.openGarvoriaPurchaseList();
                    } else {
                        PageRouter.openUrl(context, id);
                    }
                }
            } else {
                // Reached for any openType other than banner_account. When called from navigate,
                // id is never empty here, because navigate returns early on an empty param.
                if (id.equalsIgnoreCase("TPGarvoriaPage")) {
                    RnRouter.openGarvoriaPurchaseList();
                } else {
                    PageRouter.openUrl(context, id);
                }
            }
        } catch (Exception e) {

        }
        AppMethodBeat.o(5721);
    }

    /**
     * Builds a new list on each call of the page names that require a registered user. isAppPage
     * and isNativePage both test membership against this list, so adding a name here gates it in
     * both the type 4 and type 5 paths.
     */
    private static List<String> getAppPages() {
        AppMethodBeat.i(5725);
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 24997, new Class[0]);
        if (result.isSupported) {
            List<String> patched = (List<String>) result.result;
            AppMethodBeat.o(5725);
            return patched;
        }
        List<String> accountRouteList = new ArrayList<>();
        accountRouteList.add("TPInvitesFriendPage");
        accountRouteList.add("TPGarvoriaOrderListPage");
        accountRouteList.add("AfterSaleCardList");
        accountRouteList.add("TPPalStoreOrderListPage");
        accountRouteList.add("TPCouponListPage");
        accountRouteList.add("TPPallerPage");
        accountRouteList.add("TPUserDetailsPage");
        AppMethodBeat.o(5725);
        return accountRouteList;
    }

    /**
     * Dispatches on type: "6" opens param as a URI with ACTION_VIEW, "3" opens it through
     * PageRouter.openUrl, "4" and "5" treat it as a page name or route path, "-1" does nothing,
     * and any other code falls to openPageOrBanner. Any exception along the way sends the user
     * back to the main tab.
     */
    public static void navigate(Activity context, String type, String param, String openType) {
        AppMethodBeat.i(5720);
        if (PatchProxy.proxy(new Object[]{context, type, param, openType}, null, changeQuickRedirect, true, 24992, new Class[]{Activity.class, String.class, String.class, String.class}).isSupported) {
            AppMethodBeat.o(5720);
            return;
        }
        try {
            // An empty target has nowhere to go, so the user lands on the main tab instead.
            if (StringUtils.isEmpty(param)) {
                PageRouter.returnToMainTab(context);
                AppMethodBeat.o(5720);
                return;
            }

            if ("6".equalsIgnoreCase(type)) {
                // startActivity throws ActivityNotFoundException when no app handles the URI; the
                // catch below then returns the user to the main tab.
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(param)));
            } else if ("3".equalsIgnoreCase(type)) {
                PageRouter.openUrl(context, param);
            } else if ("4".equalsIgnoreCase(type)) {
                TPLocalSignInModel signInModel;
                // An unregistered user asking for a listed page gets the login chooser, with the
                // source set to type@param, for example "4@TPCouponListPage". Registered users,
                // and pages not on the list, open directly through RnRouter.
                if (isNativePage(param) && !UserProfileStore.isRegisteredUser()) {
                    signInModel = new TPLocalSignInModel();
                    signInModel.setSource(type + "@" + param);
                    TrainNavigator.openLoginWayChooser(context, signInModel);
                } else {
                    RnRouter.openPageFromName(param);
                }

            } else if ("5".equalsIgnoreCase(type)) {
                // The main activity path is handled by returning to the main tab rather than by
                // routing to it.
                if ("/common/MainActivity".equalsIgnoreCase(param)) {
                    PageRouter.returnToMainTab(context);
                } else {
                    TPLocalSignInModel eventLoginModel;
                    // Uses the same login gate as type 4, but an allowed target is opened through
                    // TrainNavigator path routing.
                    if (isAppPage(param) && !UserProfileStore.isRegisteredUser()) {
                        eventLoginModel = new TPLocalSignInModel();
                        eventLoginModel.setSource(type + "@" + param);
                        TrainNavigator.openLoginWayChooser(context, eventLoginModel);
                    } else {
                        TrainNavigator.openRouteByPath(param);
                    }
                }
            } else if (!"-1".equalsIgnoreCase(type)) {
                openPageOrBanner(context, type, param, openType);
            }

        } catch (Exception e) {
            PageRouter.returnToMainTab(context);
        }
        AppMethodBeat.o(5720);
    }

    /**
     * True only when the name appears in getAppPages; used by the type 5 branch.
     */
    private static boolean isAppPage(String context) {
        AppMethodBeat.i(5726);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 24998, new Class[]{String.class});
        if (result.isSupported) {
            boolean patched = (Boolean) result.result;
            AppMethodBeat.o(5726);
            return patched;
        }
        boolean contains = getAppPages().contains(context);
        AppMethodBeat.o(5726);
        return contains;
    }

    /**
     * Runs the same membership test as isAppPage; used by the type 4 branch.
     */
    private static boolean isNativePage(String context) {
        AppMethodBeat.i(5727);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 24999, new Class[]{String.class});
        if (result.isSupported) {
            boolean patched = (Boolean) result.result;
            AppMethodBeat.o(5727);
            return patched;
        }
        boolean contains = getAppPages().contains(context);
        AppMethodBeat.o(5727);
        return contains;
    }

    /**
     * Launches the main activity through UrlRouter2, passing the link as the deeplinkUrl
     * parameter.
     */
    public static void openMainWithDeeplink(Activity activity, String deeplinkUrl) {
        AppMethodBeat.i(5722);
        if (PatchProxy.proxy(new Object[]{activity, deeplinkUrl}, null, changeQuickRedirect, true, 24994, new Class[]{Activity.class, String.class}).isSupported) {
            AppMethodBeat.o(5722);
            return;
        }
        UrlRouter2.newBuilder(activity)
                .setPage("/common/MainActivity")
                .addParam("deeplinkUrl", deeplinkUrl).launch();
        AppMethodBeat.o(5722);
    }

    /**
     * Returns the PendingIntent that LoginPayBridge builds for the main activity and this link, or
     * the patched value.
     */
    public static PendingIntent createPendingIntent(Context context, String deeplinkUrl) {
        AppMethodBeat.i(5724);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, deeplinkUrl}, null, changeQuickRedirect, true, 24996, new Class[]{Context.class, String.class});
        if (result.isSupported) {
            PendingIntent patched = (PendingIntent) result.result;
            AppMethodBeat.o(5724);
            return patched;
        }
        PendingIntent intent = LoginPayBridge.getMainActivityPendingIntent(context, deeplinkUrl);
        AppMethodBeat.o(5724);
        return intent;
    }
}
