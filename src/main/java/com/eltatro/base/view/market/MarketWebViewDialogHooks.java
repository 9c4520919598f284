/*
 * Hooks two lifecycle callbacks of the market web-view dialog, detaching from the window and
 * dismissal, so that each one first hands the dialog to DisplayManager.dispatchDisplay and then
 * runs the dialog's original callback. The Lancet annotations insert these bodies into the target
 * methods of leaf classes that implement the Displayable interface, and mayCreateSuper lets the
 * method be created when a class lacks it. A Robust hot patch can take over either hook.
 */
package com.eltatro.base.view.market;

import android.content.DialogInterface;

import com.renralin.lancet.api.Scope;
import com.renralin.lancet.api.annotations.ImplementedInterface;
import com.renralin.lancet.api.annotations.Insert;
import com.renralin.lancet.api.annotations.TargetMethod;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.eltatro.lib.display.DisplayManager;

class MarketWebViewDialogHooks {
    static ChangeQuickRedirect changeQuickRedirect;

    @ImplementedInterface(scope = Scope.LEAF, value = "com.eltatro.lib.display.core.Displayable")
    @Insert(mayCreateSuper = true)
    @TargetMethod(methodName = "onDetachedFromWindow")
    static void hookOnDetachedFromWindow(TPMarketWebViewDialog webViewDialog) {
        // hot-patch redirect
        if (PatchProxy.proxy(new Object[0], webViewDialog, changeQuickRedirect, false, 32390, new Class[0]).isSupported) {
            return;
        }
        DisplayManager.dispatchDisplay(webViewDialog);
        // call origin method
        webViewDialog.originalOnDetachedFromWindow();
    }

    @ImplementedInterface(scope = Scope.LEAF, value = "com.eltatro.lib.display.core.Displayable")
    @Insert(mayCreateSuper = true)
    @TargetMethod(methodName = "onDismiss")
    static void hookOnDismiss(TPMarketWebViewDialog webViewDialog, DialogInterface dialog) {
        // hot-patch redirect
        if (PatchProxy.proxy(new Object[]{dialog}, webViewDialog, changeQuickRedirect, false, 32389,
                new Class[]{DialogInterface.class}).isSupported) {
            return;
        }
        DisplayManager.dispatchDisplay(webViewDialog);
        // call origin method
        webViewDialog.originalOnDismiss(dialog);
    }

}
