/*
 * Static helpers that build and show three kinds of dialog on a given Activity: a warning with one
 * ok action, a two-button select dialog, and a bottom list dialog. The shorter overloads fill in
 * defaults and hand off to a fuller overload that does the work. The defaults are a title from
 * TPI18nUtil, a null listener, or cancelable true. Each full overload returns early for a null or
 * finishing Activity. It catches any exception from building or showing and prints its stack trace
 * instead of rethrowing.
 */
package com.eltatro.base.util.util;

import android.app.Activity;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.model.callback.OnSelectDialogListener;
import com.eltatro.base.model.others.TPBottomDialogModel;
import com.eltatro.base.shark.utils.TPI18nUtil;
import com.eltatro.base.view.dialog.CommonBottomDialog;
import com.eltatro.base.view.dialog.SelectDialog;
import com.eltatro.base.view.dialog.WaringDialog;
import com.tencent.matrix.trace.core.AppMethodBeat;

import java.util.List;

public class DialogUtils {
    // Robust hotfix redirect; when a patch is loaded, calls are dispatched to it.
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Uses TPI18nUtil.getString with a fixed id as the title and passes no ok listener. The
     * four-argument overload does the work.
     */
    public static void showWaringDialog(Activity activity, String context) {
        AppMethodBeat.i(70241);
        // When a loaded Robust patch reports isSupported, the patch has already run in place of
        // this body, so the method only closes its AppMethodBeat mark and returns. Every return
        // path calls AppMethodBeat.o with the same number passed to AppMethodBeat.i.
        if (PatchProxy.proxy(new Object[]{activity, context}, null, changeQuickRedirect, true, 9118, new Class[]{Activity.class, String.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(70241);
            return;
        }
        showWaringDialog(activity, TPI18nUtil.getString(2131765116), context, null);
        AppMethodBeat.o(70241);
    }

    /**
     * Same as the two-argument form, but the caller supplies the title.
     */
    public static void showWaringDialog(Activity activity, String title, String context) {
        AppMethodBeat.i(70242);
        if (PatchProxy.proxy(new Object[]{activity, title, context}, null, changeQuickRedirect, true, 9119, new Class[]{Activity.class, String.class, String.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(70242);
            return;
        }
        showWaringDialog(activity, title, context, null);
        AppMethodBeat.o(70242);
    }

    /**
     * Uses the same fixed-id title as the two-argument form but keeps the caller's ok listener.
     */
    public static void showWaringDialog(Activity activity, String context, View.OnClickListener okListener) {
        AppMethodBeat.i(70243);
        if (PatchProxy.proxy(new Object[]{activity, context, okListener}, null, changeQuickRedirect, true, 9120, new Class[]{Activity.class, String.class, View.OnClickListener.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(70243);
            return;
        }
        showWaringDialog(activity, TPI18nUtil.getString(2131765116), context, okListener);
        AppMethodBeat.o(70243);
    }

    /**
     * Full warning form without an ok-button label or cancelable flag. Those two settings are only
     * applied by the six-argument overload.
     */
    public static void showWaringDialog(Activity activity, String title, String context, View.OnClickListener okListener) {
        AppMethodBeat.i(70244);
        if (PatchProxy.proxy(new Object[]{activity, title, context, okListener}, null, changeQuickRedirect, true, 9121, new Class[]{Activity.class, String.class, String.class, View.OnClickListener.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(70244);
            return;
        }
        // Showing a dialog on an Activity that is finishing can fail because its window is going
        // away, so this guard returns without showing anything. A null Activity is handled the
        // same way.
        if (activity == null || activity.isFinishing()) {
            AppMethodBeat.o(70244);
            return;
        }
        try {
            // okListener is handed straight to the builder. The shorter overloads pass null here,
            // and what happens on a null listener is up to WaringDialog.
            WaringDialog.Builder builder = new WaringDialog.Builder(activity, okListener);
            builder.create().show();
            builder.show();
            builder.setContent(context);
            builder.setTitle(title);
        } catch (Exception e) {
            e.printStackTrace();
        }
        AppMethodBeat.o(70244);
    }

    /**
     * Makes the dialog cancelable and returns whatever the seven-argument form returns, including
     * null.
     */
    public static SelectDialog.Builder selectDialog(Activity activity, OnSelectDialogListener listener, String title, String context, String cancelString, String okString) {
        AppMethodBeat.i(70248);
        // For methods with a result, a supporting patch's value is read from proxyResult.result
        // and returned as is, skipping the body.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{activity, listener, title, context, cancelString, okString}, null, changeQuickRedirect, true, 9125, new Class[]{Activity.class, OnSelectDialogListener.class, String.class, String.class, String.class, String.class}, SelectDialog.Builder.class);
        if (proxyResult.isSupported) {
            SelectDialog.Builder builder = (SelectDialog.Builder) proxyResult.result;
            AppMethodBeat.o(70248);
            return builder;
        }
        SelectDialog.Builder builder2 = selectDialog(activity, listener, title, context, cancelString, okString, true);
        AppMethodBeat.o(70248);
        return builder2;
    }

    /**
     * Returns the builder after showing it, so callers can adjust the dialog further. It returns
     * null for a null or finishing Activity, or when building throws.
     */
    public static SelectDialog.Builder selectDialog(Activity activity, OnSelectDialogListener listener, String title, String context, String cancelString, String okString, boolean isCancelable) {
        AppMethodBeat.i(70249);
        // The boolean goes into the patch argument array boxed as a Byte of 1 or 0, while its
        // declared parameter type stays Boolean.TYPE.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{activity, listener, title, context, cancelString, okString, new Byte(isCancelable ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 9126, new Class[]{Activity.class, OnSelectDialogListener.class, String.class, String.class, String.class, String.class, Boolean.TYPE}, SelectDialog.Builder.class);
        if (proxyResult.isSupported) {
            SelectDialog.Builder builder = (SelectDialog.Builder) proxyResult.result;
            AppMethodBeat.o(70249);
            return builder;
        } else if (activity == null || activity.isFinishing()) {
            AppMethodBeat.o(70249);
            return null;
        } else {
            try {
                // The second constructor argument is a fixed int here. The gravity overload puts
                // the caller's contentGravity in the same position.
                SelectDialog.Builder builder2 = new SelectDialog.Builder(activity, 2131427437);
                builder2.create().show();
                builder2.show();
                builder2.setTitle(title);
                builder2.setContent(context);
                builder2.setOkString(okString);
                builder2.setCancelString(cancelString);
                builder2.setListener(listener);
                builder2.setCancelable(isCancelable);
                AppMethodBeat.o(70249);
                return builder2;
            } catch (Exception e) {
                e.printStackTrace();
                AppMethodBeat.o(70249);
                return null;
            }
        }
    }

    /**
     * Like the seven-argument form, but it takes contentGravity, returns nothing and never calls
     * setCancelable.
     */
    public static void selectDialog(Activity activity, int contentGravity, OnSelectDialogListener listener, String title, String context, String cancelString, String okString) {
        AppMethodBeat.i(70247);
        if (PatchProxy.proxy(new Object[]{activity, new Integer(contentGravity), listener, title, context, cancelString, okString}, null, changeQuickRedirect, true, 9124, new Class[]{Activity.class, Integer.TYPE, OnSelectDialogListener.class, String.class, String.class, String.class, String.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(70247);
            return;
        }
        if (activity == null || activity.isFinishing()) {
            AppMethodBeat.o(70247);
            return;
        }
        try {
            SelectDialog.Builder builder = new SelectDialog.Builder(activity, contentGravity);
            builder.create().show();
            builder.show();
            builder.setTitle(title);
            builder.setContent(context);
            builder.setOkString(okString);
            builder.setCancelString(cancelString);
            builder.setListener(listener);
        } catch (Exception e) {
            e.printStackTrace();
        }
        AppMethodBeat.o(70247);
    }

    /**
     * Warning with a caller-chosen ok-button label, made cancelable.
     */
    public static void showWaringDialog(Activity activity, String title, String context, String okString, View.OnClickListener okListener) {
        AppMethodBeat.i(70245);
        if (PatchProxy.proxy(new Object[]{activity, title, context, okString, okListener}, null, changeQuickRedirect, true, 9122, new Class[]{Activity.class, String.class, String.class, String.class, View.OnClickListener.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(70245);
            return;
        }
        showWaringDialog(activity, title, context, okString, okListener, true);
        AppMethodBeat.o(70245);
    }

    /**
     * Fullest warning form: the same steps as the four-argument body, followed by setOkString and
     * setCancelable.
     */
    public static void showWaringDialog(Activity activity, String title, String context, String okString, View.OnClickListener okListener, boolean isCancelable) {
        AppMethodBeat.i(70246);
        if (PatchProxy.proxy(new Object[]{activity, title, context, okString, okListener, new Byte(isCancelable ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 9123, new Class[]{Activity.class, String.class, String.class, String.class, View.OnClickListener.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            AppMethodBeat.o(70246);
            return;
        }
        if (activity == null || activity.isFinishing()) {
            AppMethodBeat.o(70246);
            return;
        }
        try {
            WaringDialog.Builder builder = new WaringDialog.Builder(activity, okListener);
            builder.create().show();
            builder.show();
            builder.setContent(context);
            builder.setTitle(title);
            builder.setOkString(okString);
            builder.setCancelable(isCancelable);
        } catch (Exception e) {
            e.printStackTrace();
        }
        AppMethodBeat.o(70246);
    }

    /**
     * dataList is passed on without any null or empty check, so those cases are left to
     * CommonBottomDialog.
     */
    public static void showSelectBottomDialog(Activity activity, List<TPBottomDialogModel> dataList, String title) {
        AppMethodBeat.i(70250);
        if (PatchProxy.proxy(new Object[]{activity, dataList, title}, null, changeQuickRedirect, true, 9127, new Class[]{Activity.class, List.class, String.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(70250);
            return;
        }
        if (activity == null || activity.isFinishing()) {
            AppMethodBeat.o(70250);
            return;
        }
        try {
            new CommonBottomDialog.Builder(activity).setTitle(title).setDataList(dataList).build().show();
        } catch (Exception e) {
            e.printStackTrace();
        }
        AppMethodBeat.o(70250);
    }
}
