/*
 * Module router that maps page names, compared ignoring case, to the framework's country,
 * currency, calendar and image-preview screens. For the activity routes it copies the Bundle into
 * the Intent and lets the dispatcher tag the Intent before starting the activity, then reports
 * success. The image-preview route instead checks its Bundle and calls the preview activity's own
 * start method. Any name it does not match returns a failed result with a page-name error.
 */
package com.ctrip.ibu.framework.baseview.widget;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.ctrip.ibu.framework.baseview.widget.calendar.CalendarActivity;
import com.ctrip.ibu.framework.baseview.widget.calendar.CalendarPageSheetActivity;
import com.ctrip.ibu.framework.baseview.widget.image.IBUImagePreviewActivity;
import com.ctrip.ibu.framework.baseview.widget.locale.country.CountrySelectActivity;
import com.ctrip.ibu.framework.baseview.widget.locale.currency.ChangeCurrencyActivity;
import com.ctrip.ibu.framework.router.IModuleRouter;
import com.ctrip.ibu.framework.router.RouterResult;
import com.ctrip.ibu.framework.router.error.RouterPageNameError;
import com.ctrip.ibu.framework.router.error.RouterUrlError;
import com.ctrip.ibu.framework.router.routertools.tools.IBURouterDispatcher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;

public class BaseviewRouter implements IModuleRouter {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public RouterResult goTo(Context context, String router, Bundle data) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context, router, data}, this, changeQuickRedirect, false, 6111, new Class[]{Context.class, String.class, Bundle.class});
        if (proxyResult.isSupported) {
            return (RouterResult) proxyResult.result;
        }
        if ("CountrySelect".equalsIgnoreCase(router)) {
            Intent intent = new Intent(context, CountrySelectActivity.class);
            // Data is checked for null before using it, as in the currency route.
            if (data != null) {
                intent.putExtras(data);
                IBURouterDispatcher.INSTANCE.identifyContext(intent, data);
            }
            context.startActivity(intent);
            return new RouterResult(true);
        } else if ("ChangeCurrencyActivity".equalsIgnoreCase(router)) {
            // The currency route is delegated to setCurrency, which builds and starts its Intent
            // the same way as the other activity routes.
            setCurrency(context, data);
            return new RouterResult(true);
        } else if ("CalendarActivity".equalsIgnoreCase(router)) {
            Intent intent = new Intent(context, CalendarActivity.class);
            if (data != null) {
                intent.putExtras(data);
                IBURouterDispatcher.INSTANCE.identifyContext(intent, data);
            }
            context.startActivity(intent);
            return new RouterResult(true);
        } else if ("CalendarPageSheetActivity".equalsIgnoreCase(router)) {
            Intent intent = new Intent(context, CalendarPageSheetActivity.class);
            if (data != null) {
                intent.putExtras(data);
                IBURouterDispatcher.INSTANCE.identifyContext(intent, data);
            }
            context.startActivity(intent);
            return new RouterResult(true);
        } else if ("IBUImagePreviewActivity".equalsIgnoreCase(router)) {
            // Needs a non-null Bundle holding an ArrayList under key.image.config; the start index
            // comes from key.image.index, which reads as 0 when absent.
            try {
                Object list = data.getSerializable("key.image.config");
                if (list instanceof ArrayList) {
                    IBUImagePreviewActivity.start(context, data.getInt("key.image.index"), (ArrayList) list, data);
                    return new RouterResult(true);
                }
                // A value that is missing or is not an ArrayList is reported as a URL error rather
                // than an unknown page.
                return new RouterResult(false, new RouterUrlError(router));
            } catch (Exception e) {
            }
        }
        // Reached for unknown names and when the image route throws, for example on a null Bundle,
        // because that exception is swallowed; both cases report a page-name error.
        return new RouterResult(false, new RouterPageNameError(router));
    }

    /**
     * Starts the currency screen; extras and dispatcher tagging are applied only for a non-null
     * Bundle.
     */
    private void setCurrency(Context context, Bundle data) {
        if (PatchProxy.proxy(new Object[]{context, data}, this, changeQuickRedirect, false, 6112, new Class[]{Context.class, Bundle.class}).isSupported) {
            return;
        }
        Intent intent = new Intent(context, ChangeCurrencyActivity.class);
        if (data != null) {
            intent.putExtras(data);
            IBURouterDispatcher.INSTANCE.identifyContext(intent, data);
        }
        context.startActivity(intent);
    }
}
