/*
 * Serves base-view actions to the CMPC cross-module call mechanism under the module name
 * "baseview". The synchronous call sends permission checks and the permission explanation to
 * IBUPermissionsCallee, matching action names without regard to case. callAsync either builds a
 * two-button IBUDialog on the main thread and reports the button that was pressed through the
 * callback, or hands a permission request, with the callback, to IBUPermissionsCallee.
 */
package com.ctrip.ibu.framework.baseview.widget.support;

import android.content.Context;
import android.os.Handler;

import com.ctrip.ibu.framework.baseview.widget.ibudialog.IBUDialog;
import com.ctrip.ibu.framework.baseview.widget.ibudialog.IBUDialogConfig;
import com.ctrip.ibu.framework.baseview.widget.ibudialog.IBUDialogInterface;
import com.ctrip.ibu.framework.cmpc.CMPCCallBack;
import com.ctrip.ibu.framework.cmpc.ICallee;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.Map;

public class BaseViewCallee implements ICallee {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public String getModuleName() {
        return "baseview";
    }

    @Override
    public Object call(String action, Map<String, Object> params) {
        // When a redirect handles the call, its result is returned as is.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{action, params}, this, changeQuickRedirect, false, 9208,
                new Class[]{String.class, Map.class});
        if (result.isSupported) {
            return result.result;
        }
        // equalsIgnoreCase makes "CHECKEACHPERMISSIONS" match as well; a null action matches no
        // branch and yields null.
        if ("checkEachPermissions".equalsIgnoreCase(action)) {
            return IBUPermissionsCallee.checkEachPermissions(params);
        } else if ("checkAllPermissions".equalsIgnoreCase(action)) {
            return IBUPermissionsCallee.checkAllPermissions(params);
        } else if ("showPermissionExplain".equalsIgnoreCase(action)) {
            // showExplain returns no value, so this branch falls through to the null return.
            IBUPermissionsCallee.showExplain(params);
        }

        // The permission checks return their result; every other action returns null.
        return null;
    }

    @Override
    public void callAsync(String action, Map<String, Object> params, final CMPCCallBack callBack) {
        if (PatchProxy.proxy(new Object[]{action, params, callBack}, this, changeQuickRedirect, false, 9209,
                new Class[]{String.class, Map.class, CMPCCallBack.class}).isSupported) {
            return;
        }
        // An action that matches neither branch does nothing, and the callback is never invoked.
        if ("showIBUDialog".equalsIgnoreCase(action)) {
            final IBUDialogConfig config = new IBUDialogConfig();
            // params must not be null. A missing key passes null to the builder, and a value that
            // is not a String throws ClassCastException.
            config.title((String) params.get("title"))
                    .message((String) params.get("message"))
                    .textPositive((String) params.get("textPositive"))
                    .textNegative((String) params.get("textNegative"));
            // The Context is read under the key equal to its fully qualified class name. Its main
            // looper is used so the dialog is built on the UI thread, whatever thread callAsync
            // runs on.
            final Context context = (Context) params.get(Context.class.getName());
            Handler handler = new Handler(context.getMainLooper());
            // The dialog is shown later, on the main thread, so callAsync returns before it
            // appears.
            handler.post(new Runnable() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void run() {
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9210, new Class[0]).isSupported) {
                        return;
                    }
                    if (context != null) {
                        // The click listeners are attached to the same config object before
                        // IBUDialog is built from it, so the dialog picks them up.
                        config.textPositiveListener(new IBUDialogInterface.TextOnClickListener() {
                            public static ChangeQuickRedirect changeQuickRedirect;

                            @Override
                            public void onClick() {
                                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9212,
                                        new Class[0]).isSupported) {
                                    return;
                                }
                                // The fixed string "textPositiveCallBack" is the only signal the
                                // caller gets that the positive button was pressed.
                                callBack.onResult("textPositiveCallBack");
                            }
                        }).textNegativeListener(new IBUDialogInterface.TextOnClickListener() {
                            public static ChangeQuickRedirect changeQuickRedirect;

                            @Override
                            public void onClick() {
                                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9211,
                                        new Class[0]).isSupported) {
                                    return;
                                }
                                // The negative button is reported with the fixed string
                                // "textNegativeCallBack".
                                callBack.onResult("textNegativeCallBack");
                            }
                        });
                        IBUDialog dialog = new IBUDialog(context, config);
                        dialog.show();
                    }
                }
            });
        } else if ("requestPermissions".equalsIgnoreCase(action)) {
            // Permission results reach the caller through callBack, passed on to
            // IBUPermissionsCallee.
            IBUPermissionsCallee.requestPermissions(params, callBack);
        }
    }
}
