/*
 * Creates and shows TPDialog instances, and dismisses them. Each show method except the core one
 * builds its config through the matching TPDialogConfigHelper factory. It then hands that config
 * and the Context to showTPDialogWithConfig, which rejects a null config or type, constructs the
 * dialog and shows it. Like the config helper, every method first checks ASMUtils for a handler
 * under this class's key and its own index, from 1 to 14, and delegates the whole call to it when
 * one is found. A returned TPDialog can later be passed to dismissDialog.
 */
package com.eltatro.train.material.basedialog;

import android.content.Context;
import android.view.View;

import com.miderel.patchdispatcher.ASMUtils;

/**
 * Holds no state. All methods are static, so the same helper serves every screen that passes its
 * own Context.
 */
public class TPDialogHelper {
    /**
     * 创建并展示弹窗
     */
    public static TPDialog showTPDialogWithConfig(Context context, TPDialogConfig tpDialogConfig) {
        // A handler receives the context and config with a null target. Its result is cast to
        // TPDialog and replaces all of the local logic below.
        if (ASMUtils.getInterface("b9eee6b837c3e25a8e2e02c995daa64f", 1) != null) {
            return (TPDialog) ASMUtils.getInterface("b9eee6b837c3e25a8e2e02c995daa64f", 1)
                    .accessFunc(1, new Object[]{context, tpDialogConfig}, null);
        }
        // A missing config, or a config whose type field is null, yields null and no dialog is
        // built. For example, showConfirmAlertDialog(context, null, "Hi", "OK", listener) ends
        // here and returns null.
        if (tpDialogConfig == null || tpDialogConfig.type == null) {
            return null;
        }

        // The dialog is built from the Context and config as given; none of the config's other
        // fields are checked here.
        TPDialog dialog = new TPDialog(context, tpDialogConfig);
        // Any Exception from show() is caught and its stack trace printed. The dialog object is
        // still returned, so a non-null result does not prove the dialog appeared.
        try {
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return dialog;
    }

    /**
     * 关闭弹窗
     */
    public static void dismissDialog(TPDialog dialog) {
        // A handler replaces the dismissal entirely, and the return stops the local fallback from
        // also running.
        if (ASMUtils.getInterface("b9eee6b837c3e25a8e2e02c995daa64f", 2) != null) {
            ASMUtils.getInterface("b9eee6b837c3e25a8e2e02c995daa64f", 2).accessFunc(2, new Object[]{dialog}, null);
            return;
        }
        // A null dialog is ignored, so the null that showTPDialogWithConfig may return can be
        // passed here directly.
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public static TPDialog showConfirmAlertDialog(Context context, String message) {
        if (ASMUtils.getInterface("b9eee6b837c3e25a8e2e02c995daa64f", 3) != null) {
            return (TPDialog) ASMUtils.getInterface("b9eee6b837c3e25a8e2e02c995daa64f", 3)
                    .accessFunc(3, new Object[]{context, message}, null);
        }
        // For example, showConfirmAlertDialog(context, "Saved") builds a horizontal text config
        // with message "Saved" and the localized OK label, then shows it.
        return showTPDialogWithConfig(context, TPDialogConfigHelper.getConfirmAlertConfig(message));
    }

    /**
     * 纯文本弹窗
     *
     * @param alertType 弹窗类型
     */
    public static TPDialog showConfirmAlertDialog(Context context,
                                                  @TPDialogType String alertType,
                                                  String message,
                                                  String textPositive,
                                                  TPDialogInterface.TextOnClickListener textPositiveListener) {
        if (ASMUtils.getInterface("b9eee6b837c3e25a8e2e02c995daa64f", 4) != null) {
            return (TPDialog) ASMUtils.getInterface("b9eee6b837c3e25a8e2e02c995daa64f", 4)
                    .accessFunc(4, new Object[]{context, alertType, message, textPositive, textPositiveListener},
                            null);
        }
        // The caller's type, message, button text and listener pass through unchanged. A null type
        // makes the method return null.
        TPDialogConfig tpDialogConfig = TPDialogConfigHelper.getConfirmAlertConfig(alertType,
                message, textPositive, textPositiveListener);
        return showTPDialogWithConfig(context, tpDialogConfig);
    }

    public static TPDialog showIconConfirmAlertDialog(Context context, int drawResId, String title, String message) {
        if (ASMUtils.getInterface("b9eee6b837c3e25a8e2e02c995daa64f", 5) != null) {
            return (TPDialog) ASMUtils.getInterface("b9eee6b837c3e25a8e2e02c995daa64f", 5)
                    .accessFunc(5, new Object[]{context, new Integer(drawResId), title, message}, null);
        }
        // Uses the icon factory's defaults: the horizontal text type, the icon as title resource,
        // and the OK label with no listener.
        return showTPDialogWithConfig(context, TPDialogConfigHelper.getIconConfirmAlertConfig(drawResId, title,
                message));
    }

    /**
     * 纯文本带ICON弹窗
     *
     * @param alertType 弹窗类型
     */
    public static TPDialog showIconConfirmAlertDialog(Context context, @TPDialogType String alertType, int drawResId,
                                                      String title, String message,
                                                      String textPositive,
                                                      TPDialogInterface.TextOnClickListener textPositiveListener) {
        if (ASMUtils.getInterface("b9eee6b837c3e25a8e2e02c995daa64f", 6) != null) {
            return (TPDialog) ASMUtils.getInterface("b9eee6b837c3e25a8e2e02c995daa64f", 6)
                    .accessFunc(6, new Object[]{context, alertType, new Integer(drawResId), title, message,
                            textPositive, textPositiveListener}, null);
        }
        // All six dialog arguments are forwarded in the same order the config factory expects.
        TPDialogConfig tpDialogConfig = TPDialogConfigHelper.getIconConfirmAlertConfig(alertType, drawResId, title,
                message, textPositive, textPositiveListener);
        return showTPDialogWithConfig(context, tpDialogConfig);
    }

    public static TPDialog showSelectAlertDialog(Context context, String title, String message, String textPositive,
                                                 TPDialogInterface.TextOnClickListener textPositiveListener) {
        if (ASMUtils.getInterface("b9eee6b837c3e25a8e2e02c995daa64f", 7) != null) {
            return (TPDialog) ASMUtils.getInterface("b9eee6b837c3e25a8e2e02c995daa64f", 7)
                    .accessFunc(7, new Object[]{context, title, message, textPositive, textPositiveListener}, null);
        }
        // The negative button gets the localized cancel label from the config factory, but no
        // listener, so only the positive click reaches the caller.
        return showTPDialogWithConfig(context, TPDialogConfigHelper.getSelectAlertConfig(title, message,
                textPositive, textPositiveListener));
    }

    /**
     * 选择型弹窗
     *
     * @param alertType 弹窗类型
     */
    public static TPDialog showSelectAlertDialog(Context context,
                                                 String title,
                                                 @TPDialogType String alertType,
                                                 String message,
                                                 String textPositive,
                                                 String textNegative,
                                                 TPDialogInterface.TextOnClickListener textPositiveListener,
                                                 TPDialogInterface.TextOnClickListener textNegativeListener) {
        // This overload takes title before alertType, while getSelectAlertConfig takes alertType
        // first.
        if (ASMUtils.getInterface("b9eee6b837c3e25a8e2e02c995daa64f", 8) != null) {
            return (TPDialog) ASMUtils.getInterface("b9eee6b837c3e25a8e2e02c995daa64f", 8)
                    .accessFunc(8, new Object[]{context, title, alertType, message, textPositive, textNegative,
                            textPositiveListener, textNegativeListener}, null);
        }
        // The arguments are reordered here to match the factory. Because title and alertType are
        // both Strings, swapping them at a call site still compiles but builds the wrong dialog.
        TPDialogConfig tpDialogConfig = TPDialogConfigHelper.getSelectAlertConfig(alertType,
                title, message, textPositive, textNegative, textPositiveListener, textNegativeListener);
        return showTPDialogWithConfig(context, tpDialogConfig);
    }

    public static TPDialog showIconSelectAlertDialog(Context context, int drawResId,
                                                     String title,
                                                     String message,
                                                     String textPositive,
                                                     TPDialogInterface.TextOnClickListener textPositiveListener) {
        if (ASMUtils.getInterface("b9eee6b837c3e25a8e2e02c995daa64f", 9) != null) {
            return (TPDialog) ASMUtils.getInterface("b9eee6b837c3e25a8e2e02c995daa64f", 9)
                    .accessFunc(9, new Object[]{context, new Integer(drawResId), title, message, textPositive,
                            textPositiveListener}, null);
        }
        // Defaults to the horizontal text type and the localized cancel label, with the icon set
        // as the title resource.
        return showTPDialogWithConfig(context,
                TPDialogConfigHelper.getIconSelectAlertConfig(drawResId, title, message, textPositive, textPositiveListener));
    }

    /**
     * 多按钮带ICON弹窗
     */
    public static TPDialog showIconSelectAlertDialog(Context context,
                                                     @TPDialogType String alertType,
                                                     int drawResId,
                                                     String title,
                                                     String message,
                                                     String textPositive,
                                                     String textNegative,
                                                     TPDialogInterface.TextOnClickListener textPositiveListener,
                                                     TPDialogInterface.TextOnClickListener textNegativeListener) {
        if (ASMUtils.getInterface("b9eee6b837c3e25a8e2e02c995daa64f", 10) != null) {
            return (TPDialog) ASMUtils.getInterface("b9eee6b837c3e25a8e2e02c995daa64f", 10)
                    .accessFunc(10, new Object[]{context, alertType, new Integer(drawResId), title, message,
                            textPositive, textNegative, textPositiveListener, textNegativeListener}, null);
        }
        // Forwards all eight dialog arguments, so nothing is defaulted and a null type makes the
        // method return null.
        TPDialogConfig tpDialogConfig = TPDialogConfigHelper.getIconSelectAlertConfig(alertType, drawResId, title,
                message, textPositive, textNegative, textPositiveListener, textNegativeListener);
        return showTPDialogWithConfig(context, tpDialogConfig);
    }

    public static TPDialog showWrapperAlertDialog(Context context, String title,
                                                  String textPositive,
                                                  View wrapperView,
                                                  TPDialogInterface.TextOnClickListener textPositiveListener) {
        if (ASMUtils.getInterface("b9eee6b837c3e25a8e2e02c995daa64f", 11) != null) {
            return (TPDialog) ASMUtils.getInterface("b9eee6b837c3e25a8e2e02c995daa64f", 11)
                    .accessFunc(11, new Object[]{context, title, textPositive, wrapperView, textPositiveListener},
                            null);
        }
        // Shows the caller's view inside the horizontal wrapper type, with a single positive
        // button.
        return showTPDialogWithConfig(context,
                TPDialogConfigHelper.getWrapperAlertConfig(title, textPositive,
                        wrapperView, textPositiveListener));
    }

    public static TPDialog showWrapperAlertDialog(Context context, @TPDialogType String alertType, int drawResId,
                                                  String title, String message, String textPositive,
                                                  String textNegative, View wrapperView,
                                                  TPDialogInterface.TextOnClickListener textPositiveListener,
                                                  TPDialogInterface.TextOnClickListener textNegativeListener) {
        if (ASMUtils.getInterface("b9eee6b837c3e25a8e2e02c995daa64f", 12) != null) {
            return (TPDialog) ASMUtils.getInterface("b9eee6b837c3e25a8e2e02c995daa64f", 12)
                    .accessFunc(12, new Object[]{context, alertType, new Integer(drawResId), title, message,
                            textPositive, textNegative, wrapperView, textPositiveListener, textNegativeListener},
                            null);
        }
        // The full wrapper form passes the icon, both messages' worth of text, the view and both
        // listeners through in the factory's parameter order.
        return showTPDialogWithConfig(context, TPDialogConfigHelper.getWrapperAlertConfig(alertType, drawResId, title, message, textPositive,
                textNegative, wrapperView, textPositiveListener, textNegativeListener));
    }

    /**
     * 进度条弹窗
     */
    public static TPDialog showProgressAlertDialog(Context context, String title) {
        if (ASMUtils.getInterface("b9eee6b837c3e25a8e2e02c995daa64f", 13) != null) {
            return (TPDialog) ASMUtils.getInterface("b9eee6b837c3e25a8e2e02c995daa64f", 13)
                    .accessFunc(13, new Object[]{context, title}, null);
        }
        // Shows a progress dialog with only a title. The returned dialog is what must later go to
        // dismissDialog.
        return showTPDialogWithConfig(context, TPDialogConfigHelper.getProgressAlertConfig(title));
    }

    /**
     * 进度条弹窗
     */
    public static TPDialog showProgressAlertDialog(Context context, @TPDialogType String alertType,
                                                   int drawResId, String title,
                                                   String message, String secondMessage) {
        if (ASMUtils.getInterface("b9eee6b837c3e25a8e2e02c995daa64f", 14) != null) {
            return (TPDialog) ASMUtils.getInterface("b9eee6b837c3e25a8e2e02c995daa64f", 14)
                    .accessFunc(14, new Object[]{context, alertType, new Integer(drawResId), title, message,
                            secondMessage}, null);
        }
        // Only this progress variant carries the icon, message and secondMessage; the type must be
        // supplied and must not be null.
        TPDialogConfig tpDialogConfig = TPDialogConfigHelper.getProgressAlertConfig(alertType, drawResId,
                title, message, secondMessage);
        return showTPDialogWithConfig(context, tpDialogConfig);
    }
}
