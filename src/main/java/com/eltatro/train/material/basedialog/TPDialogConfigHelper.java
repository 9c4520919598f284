/*
 * Builds TPDialogConfig objects for the common dialog shapes: one-button text, icon, two-button
 * select, custom-view wrapper and progress. Each factory first asks ASMUtils for a handler
 * registered under this class's key and the factory's own index, from 1 to 12. If a handler
 * exists, the arguments go to it and its result is returned instead. Otherwise a new
 * TPDialogConfig is filled through its chained setters and returned without being shown. The short
 * overloads pick a fixed type and localized button text, the long overloads copy every argument
 * through, and TPDialogHelper passes the results to showTPDialogWithConfig.
 */
package com.eltatro.train.material.basedialog;

import android.view.View;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.shark.utils.TPI18nUtil;
import com.eltatro.train.R;

/**
 * Holds no state. Every method is a static factory that creates a new config on each call, so a
 * caller can change the result without affecting other callers.
 */
public class TPDialogConfigHelper {

    /**
     * 纯文本带确定按钮弹窗
     */
    public static TPDialogConfig getConfirmAlertConfig(String message) {
        // The lookup pairs this class's key string with the method's index. A non-null handler
        // receives the arguments packed into an Object[] in parameter order and a null target,
        // because the method is static. Its return value is cast to TPDialogConfig.
        if (ASMUtils.getInterface("b6fb2692b637bf11f7424c0a433af12a", 1) != null) {
            return (TPDialogConfig) ASMUtils.getInterface("b6fb2692b637bf11f7424c0a433af12a", 1)
                    .accessFunc(1, new Object[]{message}, null);
        }
        // With no handler, the config gets the horizontal text type and a positive button labelled
        // with the localized common OK string. No title and no positive listener are set.
        TPDialogConfig tpDialogConfig = new TPDialogConfig();
        tpDialogConfig.setType(TPDialogType.TYPE_TEXT_BOTTOM_HORIZONTAL)
                .setMessage(message)
                .setTextPositive(TPI18nUtil.getString(R.string.key_train_common_ok));
        return tpDialogConfig;
    }

    /**
     * @param alertType 弹窗类型
     */
    public static TPDialogConfig getConfirmAlertConfig(@TPDialogType String alertType, String message,
                                                       String positiveText, TPDialogInterface.TextOnClickListener
                                                               textPositiveListener) {
        if (ASMUtils.getInterface("b6fb2692b637bf11f7424c0a433af12a", 2) != null) {
            return (TPDialogConfig) ASMUtils.getInterface("b6fb2692b637bf11f7424c0a433af12a", 2)
                    .accessFunc(2, new Object[]{alertType, message, positiveText, textPositiveListener}, null);
        }
        // Arguments are copied through without checks. For example, a null alertType produces a
        // config that showTPDialogWithConfig turns into a null return instead of a dialog.
        TPDialogConfig tpDialogConfig = new TPDialogConfig();
        tpDialogConfig.setType(alertType).setMessage(message)
                .setTextPositive(positiveText).setTextPositiveListener(textPositiveListener);
        return tpDialogConfig;
    }

    public static TPDialogConfig getIconConfirmAlertConfig(int drawResId, String title, String message) {
        if (ASMUtils.getInterface("b6fb2692b637bf11f7424c0a433af12a", 3) != null) {
            // drawResId is boxed into an Integer because the handler receives its arguments as an
            // Object[].
            return (TPDialogConfig) ASMUtils.getInterface("b6fb2692b637bf11f7424c0a433af12a", 3)
                    .accessFunc(3, new Object[]{new Integer(drawResId), title, message}, null);
        }
        TPDialogConfig tpDialogConfig = new TPDialogConfig();
        // The icon resource goes to setTitleResId next to the title text. The type and the OK
        // label are the same defaults as in the message-only confirm config.
        tpDialogConfig.setType(TPDialogType.TYPE_TEXT_BOTTOM_HORIZONTAL)
                .setTitle(title)
                .setTitleResId(drawResId)
                .setMessage(message)
                .setTextPositive(TPI18nUtil.getString(R.string.key_train_common_ok));
        return tpDialogConfig;
    }

    /**
     * 带Icon的弹窗
     */
    public static TPDialogConfig getIconConfirmAlertConfig(@TPDialogType String alertType, int drawResId, String
            title, String message, String positiveText, TPDialogInterface.TextOnClickListener textPositiveListener) {
        if (ASMUtils.getInterface("b6fb2692b637bf11f7424c0a433af12a", 4) != null) {
            return (TPDialogConfig) ASMUtils.getInterface("b6fb2692b637bf11f7424c0a433af12a", 4)
                    .accessFunc(4, new Object[]{alertType, new Integer(drawResId), title, message, positiveText,
                            textPositiveListener}, null);
        }
        TPDialogConfig tpDialogConfig = new TPDialogConfig();
        // Matches the one-button icon config, but the type, button text and listener come from the
        // caller.
        tpDialogConfig.setType(alertType).setTitle(title).setTitleResId(drawResId).setMessage(message)
                .setTextPositive(positiveText).setTextPositiveListener(textPositiveListener);
        return tpDialogConfig;
    }

    public static TPDialogConfig getSelectAlertConfig(String title, String message, String textPositive,
                                                      TPDialogInterface.TextOnClickListener textPositiveListener) {
        if (ASMUtils.getInterface("b6fb2692b637bf11f7424c0a433af12a", 5) != null) {
            return (TPDialogConfig) ASMUtils.getInterface("b6fb2692b637bf11f7424c0a433af12a", 5)
                    .accessFunc(5, new Object[]{title, message, textPositive, textPositiveListener}, null);
        }
        // Two-button defaults: the positive side uses the caller's text and listener, while the
        // negative side gets only the localized cancel label and no listener.
        TPDialogConfig tpDialogConfig = new TPDialogConfig();
        tpDialogConfig.setType(TPDialogType.TYPE_TEXT_BOTTOM_HORIZONTAL)
                .setTitle(title)
                .setMessage(message)
                .setTextPositive(textPositive)
                .setTextNegative(TPI18nUtil.getString(R.string.key_train_book_cancel_full_caps))
                .setTextPositiveListener(textPositiveListener);
        return tpDialogConfig;
    }

    /**
     * 双按钮带确定弹窗
     */
    public static TPDialogConfig getSelectAlertConfig(@TPDialogType String alertType, String title, String message,
                                                      String textPositive,
                                                      String textNegative, TPDialogInterface.TextOnClickListener
                                                              textPositiveListener, TPDialogInterface
                                                              .TextOnClickListener textNegativeListener) {
        if (ASMUtils.getInterface("b6fb2692b637bf11f7424c0a433af12a", 6) != null) {
            // Index 6 carries seven arguments, in the same order as the parameters, including both
            // listeners.
            return (TPDialogConfig) ASMUtils.getInterface("b6fb2692b637bf11f7424c0a433af12a", 6)
                    .accessFunc(6, new Object[]{alertType, title, message, textPositive, textNegative,
                            textPositiveListener, textNegativeListener}, null);
        }
        TPDialogConfig tpDialogConfig = new TPDialogConfig();
        // Both texts and both listeners come straight from the caller, so either may arrive null.
        tpDialogConfig.setType(alertType).setTitle(title)
                .setMessage(message).setTextPositive(textPositive).setTextNegative(textNegative)
                .setTextPositiveListener(textPositiveListener).setTextNegativeListener(textNegativeListener);
        return tpDialogConfig;
    }

    public static TPDialogConfig getIconSelectAlertConfig(int drawResId, String title, String message,
                                                          String textPositive, TPDialogInterface.TextOnClickListener
                                                                  textPositiveListener) {
        if (ASMUtils.getInterface("b6fb2692b637bf11f7424c0a433af12a", 7) != null) {
            return (TPDialogConfig) ASMUtils.getInterface("b6fb2692b637bf11f7424c0a433af12a", 7)
                    .accessFunc(7, new Object[]{new Integer(drawResId), title, message, textPositive,
                            textPositiveListener}, null);
        }
        TPDialogConfig tpDialogConfig = new TPDialogConfig();
        // Combines the titleResId of the icon factories with the fixed cancel label of the short
        // getSelectAlertConfig. Only the positive button gets a listener.
        tpDialogConfig.setType(TPDialogType.TYPE_TEXT_BOTTOM_HORIZONTAL)
                .setTitle(title)
                .setTitleResId(drawResId)
                .setMessage(message)
                .setTextPositive(textPositive)
                .setTextNegative(TPI18nUtil.getString(R.string.key_train_book_cancel_full_caps))
                .setTextPositiveListener(textPositiveListener);
        return tpDialogConfig;
    }

    /**
     * 带Icon双按钮
     */
    public static TPDialogConfig getIconSelectAlertConfig(@TPDialogType String alertType, int drawResId, String title,
                                                          String message,
                                                          String textPositive,
                                                          String textNegative,
                                                          TPDialogInterface.TextOnClickListener textPositiveListener,
                                                          TPDialogInterface
                                                                  .TextOnClickListener textNegativeListener) {
        if (ASMUtils.getInterface("b6fb2692b637bf11f7424c0a433af12a", 8) != null) {
            return (TPDialogConfig) ASMUtils.getInterface("b6fb2692b637bf11f7424c0a433af12a", 8)
                    .accessFunc(8, new Object[]{alertType, new Integer(drawResId), title, message, textPositive,
                            textNegative, textPositiveListener, textNegativeListener}, null);
        }
        TPDialogConfig tpDialogConfig = new TPDialogConfig();
        // Every field of the two-button icon dialog is taken from the arguments, and nothing is
        // defaulted.
        tpDialogConfig.setType(alertType)
                .setTitle(title)
                .setTitleResId(drawResId)
                .setMessage(message)
                .setTextPositive(textPositive)
                .setTextNegative(textNegative)
                .setTextPositiveListener(textPositiveListener)
                .setTextNegativeListener(textNegativeListener);
        return tpDialogConfig;
    }

    public static TPDialogConfig getWrapperAlertConfig(String title, String textPositive, View wrapperView,
                                                       TPDialogInterface.TextOnClickListener textPositiveListener) {
        if (ASMUtils.getInterface("b6fb2692b637bf11f7424c0a433af12a", 9) != null) {
            return (TPDialogConfig) ASMUtils.getInterface("b6fb2692b637bf11f7424c0a433af12a", 9)
                    .accessFunc(9, new Object[]{title, textPositive, wrapperView, textPositiveListener}, null);
        }
        TPDialogConfig tpDialogConfig = new TPDialogConfig();
        // The short wrapper form uses the horizontal wrapper type. It sets only the title, the
        // positive text, the custom view and the positive listener, with no message and no
        // negative button.
        tpDialogConfig.setType(TPDialogType.TYPE_WRAPPER_BOTTOM_HORIZONTAL).setTitle(title).setTextPositive
                (textPositive).setWrapperView(wrapperView).setTextPositiveListener(textPositiveListener);
        return tpDialogConfig;
    }

    public static TPDialogConfig getWrapperAlertConfig(@TPDialogType String alertType, int drawResId, String
            title, String message, String textPositive, String textNegative, View wrapperView,
                                                       TPDialogInterface.TextOnClickListener textPositiveListener,
                                                       TPDialogInterface.TextOnClickListener textNegativeListener) {
        if (ASMUtils.getInterface("b6fb2692b637bf11f7424c0a433af12a", 10) != null) {
            return (TPDialogConfig) ASMUtils.getInterface("b6fb2692b637bf11f7424c0a433af12a", 10)
                    .accessFunc(10, new Object[]{alertType, new Integer(drawResId), title, message, textPositive,
                            textNegative, wrapperView, textPositiveListener, textNegativeListener}, null);
        }
        TPDialogConfig tpDialogConfig = new TPDialogConfig();
        // The long wrapper form fills the icon, both messages' worth of text, the view and both
        // buttons from the arguments.
        tpDialogConfig.setType(alertType).setTitle(title).setTitleResId(drawResId).setMessage(message)
                .setTextPositive(textPositive).setTextNegative(textNegative).setWrapperView(wrapperView)
                .setTextPositiveListener(textPositiveListener).setTextNegativeListener(textNegativeListener);
        return tpDialogConfig;
    }

    /**
     * 进度条弹窗
     */
    public static TPDialogConfig getProgressAlertConfig(String title) {
        if (ASMUtils.getInterface("b6fb2692b637bf11f7424c0a433af12a", 11) != null) {
            // When a handler is present, the title is the only argument passed to it.
            return (TPDialogConfig) ASMUtils.getInterface("b6fb2692b637bf11f7424c0a433af12a", 11)
                    .accessFunc(11, new Object[]{title}, null);
        }
        TPDialogConfig tpDialogConfig = new TPDialogConfig();
        // Progress defaults: the progress type and a title only, with no buttons or listeners set.
        tpDialogConfig.setType(TPDialogType.TYPE_PROGRESS)
                .setTitle(title);
        return tpDialogConfig;
    }

    public static TPDialogConfig getProgressAlertConfig(@TPDialogType String alertType, int drawResId, String title,
                                                        String message, String secondMessage) {
        if (ASMUtils.getInterface("b6fb2692b637bf11f7424c0a433af12a", 12) != null) {
            return (TPDialogConfig) ASMUtils.getInterface("b6fb2692b637bf11f7424c0a433af12a", 12)
                    .accessFunc(12, new Object[]{alertType, new Integer(drawResId), title, message, secondMessage},
                            null);
        }
        TPDialogConfig tpDialogConfig = new TPDialogConfig();
        // Only this variant fills secondMessage, alongside the icon resource and the first
        // message. The type still comes from the caller.
        tpDialogConfig.setType(alertType).setTitle(title).setTitleResId(drawResId)
                .setMessage(message).setSecondMessage(secondMessage);
        return tpDialogConfig;
    }

}
