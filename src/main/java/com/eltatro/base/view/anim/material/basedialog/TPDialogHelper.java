/*
 * Builds and shows TPDialog popups from short argument lists. Each show method turns its arguments
 * into a TPDialogConfig through TPDialogConfigHelper and hands it to showTPDialogWithConfig, which
 * checks the inputs, constructs the TPDialog and calls show(). dismissDialog closes a dialog those
 * methods returned. Every public method first asks Robust's PatchProxy whether a replacement is
 * registered on the shared static changeQuickRedirect, and if so returns that result instead of
 * running its own body. Each body opens with a Matrix AppMethodBeat.i call and closes with an
 * AppMethodBeat.o call carrying the same number, and every return path, patched or not, makes the
 * closing o call.
 */
package com.eltatro.base.view.anim.material.basedialog;

import android.content.Context;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.tencent.matrix.trace.core.AppMethodBeat;

public class TPDialogHelper {
    /**
     * Static hook passed to every PatchProxy.proxy call in this class; the patch framework reads
     * it to decide whether a method's body is replaced.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Shows the simplest confirm alert, with a title only. It returns null when
     * showTPDialogWithConfig rejects its input, for example a null context.
     */
    public static TPDialog showConfirmAlertDialog(Context context, String title) {
        AppMethodBeat.i(71822);
        // The Object[] carries the actual arguments and the Class[] their declared types, so a
        // patch can match this exact overload. The true flag marks a static call, which is why the
        // receiver argument is null.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context, title}, null, changeQuickRedirect, true, 10571, new Class[]{Context.class, String.class}, TPDialog.class);
        // When a patch handled the call, its result is cast back to TPDialog and returned without
        // building a dialog. The exit trace call still runs before the return.
        if (proxyResult.isSupported) {
            TPDialog patchedDialog = (TPDialog) proxyResult.result;
            AppMethodBeat.o(71822);
            return patchedDialog;
        }
        TPDialog dialog = showTPDialogWithConfig(context, TPDialogConfigHelper.getConfirmAlertConfig(title));
        AppMethodBeat.o(71822);
        return dialog;
    }

    /**
     * Confirm alert with a subtitle and a cancel label. confirmListener is stored in the config
     * unchanged, so what runs on click is decided by TPDialogConfigHelper and TPDialog.
     */
    public static TPDialog showConfirmAlertDialog(Context context, String title, String subtitle, String cancelText, final TPDialogInterface.TextOnClickListener confirmListener) {
        AppMethodBeat.i(71823);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context, title, subtitle, cancelText, confirmListener}, null, changeQuickRedirect, true, 10572, new Class[]{Context.class, String.class, String.class, String.class, TPDialogInterface.TextOnClickListener.class}, TPDialog.class);
        if (proxyResult.isSupported) {
            TPDialog patchedDialog = (TPDialog) proxyResult.result;
            AppMethodBeat.o(71823);
            return patchedDialog;
        }
        TPDialog dialog = showTPDialogWithConfig(context, TPDialogConfigHelper.getConfirmAlertConfig(title, subtitle, cancelText, confirmListener));
        AppMethodBeat.o(71823);
        return dialog;
    }

    public static TPDialog showIconConfirmAlertDialog(Context context, String title, int drawable, String subtitle, String cancelText, String confirmText, final TPDialogInterface.TextOnClickListener confirmListener) {
        AppMethodBeat.i(71825);
        // The int drawable is boxed into an Integer for the Object[]. Integer.TYPE in the Class[]
        // records that the parameter itself is a primitive int, which keeps this signature
        // distinct from a boxed one.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context, title, new Integer(drawable), subtitle, cancelText, confirmText, confirmListener}, null, changeQuickRedirect, true, 10574, new Class[]{Context.class, String.class, Integer.TYPE, String.class, String.class, String.class, TPDialogInterface.TextOnClickListener.class}, TPDialog.class);
        if (proxyResult.isSupported) {
            TPDialog patchedDialog = (TPDialog) proxyResult.result;
            AppMethodBeat.o(71825);
            return patchedDialog;
        }
        TPDialog dialog = showTPDialogWithConfig(context, TPDialogConfigHelper.getIconConfirmAlertConfig(title, drawable, subtitle, cancelText, confirmText, confirmListener));
        AppMethodBeat.o(71825);
        return dialog;
    }

    /**
     * Icon variant with no title, confirm text or listener. Its trace number and patch index
     * differ from the other overload, so each overload can be patched on its own.
     */
    public static TPDialog showIconConfirmAlertDialog(Context context, int drawable, String subtitle, String cancelText) {
        AppMethodBeat.i(71824);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context, new Integer(drawable), subtitle, cancelText}, null, changeQuickRedirect, true, 10573, new Class[]{Context.class, Integer.TYPE, String.class, String.class}, TPDialog.class);
        if (proxyResult.isSupported) {
            TPDialog patchedDialog = (TPDialog) proxyResult.result;
            AppMethodBeat.o(71824);
            return patchedDialog;
        }
        TPDialog dialog = showTPDialogWithConfig(context, TPDialogConfigHelper.getIconConfirmAlertConfig(drawable, subtitle, cancelText));
        AppMethodBeat.o(71824);
        return dialog;
    }

    /**
     * Every show method ends here. Whenever the inputs are valid, a non-null dialog is returned,
     * even if show() threw.
     */
    public static TPDialog showTPDialogWithConfig(Context context, TPDialogConfig tpDialogConfig) {
        AppMethodBeat.i(71820);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context, tpDialogConfig}, null, changeQuickRedirect, true, 10569, new Class[]{Context.class, TPDialogConfig.class}, TPDialog.class);
        if (proxyResult.isSupported) {
            TPDialog patchedDialog = (TPDialog) proxyResult.result;
            AppMethodBeat.o(71820);
            return patchedDialog;
        } else if (tpDialogConfig == null || tpDialogConfig.type == null || context == null) {
            AppMethodBeat.o(71820);
            return null;
        } else {
            TPDialog dialog = new TPDialog(context, tpDialogConfig);
            // Any exception from show() is printed and swallowed, so the caller still receives the
            // constructed dialog whether or not it appeared.
            try {
                dialog.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
            AppMethodBeat.o(71820);
            return dialog;
        }
    }

    /**
     * Null-tolerant close for dialogs returned by the show methods. A null argument, such as a
     * result from a rejected showTPDialogWithConfig call, is ignored.
     */
    public static void dismissDialog(TPDialog dialog) {
        AppMethodBeat.i(71821);
        // A void method has no result to return, so only isSupported is read here. Void.TYPE as
        // the return type tells the patch framework that nothing comes back.
        if (PatchProxy.proxy(new Object[]{dialog}, null, changeQuickRedirect, true, 10570, new Class[]{TPDialog.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(71821);
        } else if (dialog != null) {
            dialog.dismiss();
            AppMethodBeat.o(71821);
        } else {
            AppMethodBeat.o(71821);
        }
    }

    /**
     * Select alert with one choice. singleChoseItemName labels it, and singleClickListener is
     * stored with it in the config.
     */
    public static TPDialog showSelectAlertDialog(Context context, String title, String subTitle, String singleChoseItemName, TPDialogInterface.TextOnClickListener singleClickListener) {
        AppMethodBeat.i(71826);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context, title, subTitle, singleChoseItemName, singleClickListener}, null, changeQuickRedirect, true, 10575, new Class[]{Context.class, String.class, String.class, String.class, TPDialogInterface.TextOnClickListener.class}, TPDialog.class);
        if (proxyResult.isSupported) {
            TPDialog patchedDialog = (TPDialog) proxyResult.result;
            AppMethodBeat.o(71826);
            return patchedDialog;
        }
        TPDialog dialog = showTPDialogWithConfig(context, TPDialogConfigHelper.getSelectAlertConfig(title, subTitle, singleChoseItemName, singleClickListener));
        AppMethodBeat.o(71826);
        return dialog;
    }

    /**
     * Two-choice select alert. Note the parameter order puts cancelText between the two item
     * names; all arguments are forwarded to getSelectAlertConfig in the same order.
     */
    public static TPDialog showSelectAlertDialog(Context context, String title, String subTitle, String singleChoseItemName, String cancelText, String singleChoseItemName2, TPDialogInterface.TextOnClickListener singleClickListener, TPDialogInterface.TextOnClickListener secondSingleClickListener) {
        AppMethodBeat.i(71827);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context, title, subTitle, singleChoseItemName, cancelText, singleChoseItemName2, singleClickListener, secondSingleClickListener}, null, changeQuickRedirect, true, 10576, new Class[]{Context.class, String.class, String.class, String.class, String.class, String.class, TPDialogInterface.TextOnClickListener.class, TPDialogInterface.TextOnClickListener.class}, TPDialog.class);
        if (proxyResult.isSupported) {
            TPDialog patchedDialog = (TPDialog) proxyResult.result;
            AppMethodBeat.o(71827);
            return patchedDialog;
        }
        TPDialog dialog = showTPDialogWithConfig(context, TPDialogConfigHelper.getSelectAlertConfig(title, subTitle, singleChoseItemName, cancelText, singleChoseItemName2, singleClickListener, secondSingleClickListener));
        AppMethodBeat.o(71827);
        return dialog;
    }

    /**
     * The drawable comes before the title here, while the next overload takes the title first.
     * Callers must follow each overload's exact order.
     */
    public static TPDialog showIconSelectAlertDialog(Context context, int drawable, String title, String cancelText, String singleChoseItemName, final TPDialogInterface.TextOnClickListener singleClickListener) {
        AppMethodBeat.i(71828);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context, new Integer(drawable), title, cancelText, singleChoseItemName, singleClickListener}, null, changeQuickRedirect, true, 10577, new Class[]{Context.class, Integer.TYPE, String.class, String.class, String.class, TPDialogInterface.TextOnClickListener.class}, TPDialog.class);
        if (proxyResult.isSupported) {
            TPDialog patchedDialog = (TPDialog) proxyResult.result;
            AppMethodBeat.o(71828);
            return patchedDialog;
        }
        TPDialog dialog = showTPDialogWithConfig(context, TPDialogConfigHelper.getIconSelectAlertConfig(drawable, title, cancelText, singleChoseItemName, singleClickListener));
        AppMethodBeat.o(71828);
        return dialog;
    }

    /**
     * Icon select alert with a subtitle and two choices. Both item names and both listeners are
     * passed to getIconSelectAlertConfig in the order received.
     */
    public static TPDialog showIconSelectAlertDialog(Context context, String title, int drawable, String subTitle, String cancelText, String singleChoseItemName, String singleChoseItemName2, final TPDialogInterface.TextOnClickListener singleClickListener, final TPDialogInterface.TextOnClickListener secondSingleClickListener) {
        AppMethodBeat.i(71829);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context, title, new Integer(drawable), subTitle, cancelText, singleChoseItemName, singleChoseItemName2, singleClickListener, secondSingleClickListener}, null, changeQuickRedirect, true, 10578, new Class[]{Context.class, String.class, Integer.TYPE, String.class, String.class, String.class, String.class, TPDialogInterface.TextOnClickListener.class, TPDialogInterface.TextOnClickListener.class}, TPDialog.class);
        if (proxyResult.isSupported) {
            TPDialog patchedDialog = (TPDialog) proxyResult.result;
            AppMethodBeat.o(71829);
            return patchedDialog;
        }
        TPDialog dialog = showTPDialogWithConfig(context, TPDialogConfigHelper.getIconSelectAlertConfig(title, drawable, subTitle, cancelText, singleChoseItemName, singleChoseItemName2, singleClickListener, secondSingleClickListener));
        AppMethodBeat.o(71829);
        return dialog;
    }

    /**
     * Shows the caller's wrapperView inside an alert with content text. contentDescriptor and the
     * listener pass straight through to getWrapperAlertConfig.
     */
    public static TPDialog showWrapperAlertDialog(Context context, String content, String contentDescriptor, View wrapperView, TPDialogInterface.TextOnClickListener singleClickListener) {
        AppMethodBeat.i(71830);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context, content, contentDescriptor, wrapperView, singleClickListener}, null, changeQuickRedirect, true, 10579, new Class[]{Context.class, String.class, String.class, View.class, TPDialogInterface.TextOnClickListener.class}, TPDialog.class);
        if (proxyResult.isSupported) {
            TPDialog patchedDialog = (TPDialog) proxyResult.result;
            AppMethodBeat.o(71830);
            return patchedDialog;
        }
        TPDialog dialog = showTPDialogWithConfig(context, TPDialogConfigHelper.getWrapperAlertConfig(content, contentDescriptor, wrapperView, singleClickListener));
        AppMethodBeat.o(71830);
        return dialog;
    }

    /**
     * Full wrapper alert with title, icon, both button labels and two listeners, all forwarded in
     * order to getWrapperAlertConfig.
     */
    public static TPDialog showWrapperAlertDialog(Context context, String title, int drawable, String content, String contentDescriptor, String cancelText, String confirmText, View wrapperView, TPDialogInterface.TextOnClickListener singleClickListener, TPDialogInterface.TextOnClickListener secondSingleClickListener) {
        AppMethodBeat.i(71831);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context, title, new Integer(drawable), content, contentDescriptor, cancelText, confirmText, wrapperView, singleClickListener, secondSingleClickListener}, null, changeQuickRedirect, true, 10580, new Class[]{Context.class, String.class, Integer.TYPE, String.class, String.class, String.class, String.class, View.class, TPDialogInterface.TextOnClickListener.class, TPDialogInterface.TextOnClickListener.class}, TPDialog.class);
        if (proxyResult.isSupported) {
            TPDialog patchedDialog = (TPDialog) proxyResult.result;
            AppMethodBeat.o(71831);
            return patchedDialog;
        }
        TPDialog dialog = showTPDialogWithConfig(context, TPDialogConfigHelper.getWrapperAlertConfig(title, drawable, content, contentDescriptor, cancelText, confirmText, wrapperView, singleClickListener, secondSingleClickListener));
        AppMethodBeat.o(71831);
        return dialog;
    }

    /**
     * Progress alert carrying only a title. The returned dialog is the handle to pass to
     * dismissDialog once the work ends; it is null if the input was rejected.
     */
    public static TPDialog showProgressAlertDialog(Context context, String title) {
        AppMethodBeat.i(71832);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context, title}, null, changeQuickRedirect, true, 10581, new Class[]{Context.class, String.class}, TPDialog.class);
        if (proxyResult.isSupported) {
            TPDialog patchedDialog = (TPDialog) proxyResult.result;
            AppMethodBeat.o(71832);
            return patchedDialog;
        }
        TPDialog dialog = showTPDialogWithConfig(context, TPDialogConfigHelper.getProgressAlertConfig(title));
        AppMethodBeat.o(71832);
        return dialog;
    }

    /**
     * Progress alert with an icon, tips, and processing and ETA strings, all forwarded unchanged
     * to getProgressAlertConfig.
     */
    public static TPDialog showProgressAlertDialog(Context context, String title, int drawable, String tips, String processingString, String etaString) {
        AppMethodBeat.i(71833);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context, title, new Integer(drawable), tips, processingString, etaString}, null, changeQuickRedirect, true, 10582, new Class[]{Context.class, String.class, Integer.TYPE, String.class, String.class, String.class}, TPDialog.class);
        if (proxyResult.isSupported) {
            TPDialog patchedDialog = (TPDialog) proxyResult.result;
            AppMethodBeat.o(71833);
            return patchedDialog;
        }
        TPDialog dialog = showTPDialogWithConfig(context, TPDialogConfigHelper.getProgressAlertConfig(title, drawable, tips, processingString, etaString));
        AppMethodBeat.o(71833);
        return dialog;
    }
}
