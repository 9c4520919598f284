/*
 * Opens the user's bookings, or an IBUOrderDisplayEntryDialog when no login applies. Both
 * overloads do nothing for a null context or for an Activity that is finishing or destroyed. They
 * differ for quick-login users: the one-argument form routes them to the searchbookings URL, while
 * the params form shows them the dialog. Only the params form lets a "page" entry choose the React
 * Native initial page.
 */
package com.ctrip.ibu.framework.baseview.widget.ibudialog;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.ctrip.ibu.framework.common.helpers.AccountManager;
import com.ctrip.ibu.framework.router.Router;

import java.util.Map;

public class IBUOrderDisplayEntryHelper {
    public static void show(Context context) {
        if (context == null) {
            return;
        }
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            if (activity.isDestroyed() || activity.isFinishing()) {
                return;
            }
        }
        // Quick login is tested before full login, so a quick-login user goes to searchbookings
        // and not to the order list path.
        if (AccountManager.get().isQuickLogin()) {
            Router.openURL(context, Uri.parse("ctripglobal://searchbookings"), null);
        } else if (AccountManager.get().isLogin()) {
            String path = "/rn_my_myctrip/_crn_config?CRNModuleName=H5MyCtripInternational&CRNType=1&initialPage=OrderListPage";
            Router.openURL(context, Uri.parse(path), null);
        } else {
            new IBUOrderDisplayEntryDialog(context).show();
        }
    }

    // params = {"page": "OrderListPage"}
    public static void show(Context context, Map<String, String> params) {
        if (context == null) {
            return;
        }
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            if (activity.isDestroyed() || activity.isFinishing()) {
                return;
            }
        }

        String initialPage = "OrderListPage";
        // A missing map or an empty "page" keeps OrderListPage. For example, {"page": "X"} makes
        // the path end in initialPage=X, appended as is.
        if (params != null && !TextUtils.isEmpty(params.get("page"))) {
            initialPage = params.get("page");
        }
        // Only a full login that is not a quick login opens the order list; every other state gets
        // the dialog.
        if (AccountManager.get().isLogin() && !AccountManager.get().isQuickLogin()) {
            String path =
                    "/rn_my_myctrip/_crn_config?CRNModuleName=H5MyCtripInternational&CRNType=1&initialPage="
                            + initialPage;
            Router.openURL(context, Uri.parse(path), null);
        } else {
            new IBUOrderDisplayEntryDialog(context).show();
        }
    }
}
