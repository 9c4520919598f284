/*
 * Builds TPDialogConfig objects for four common dialog shapes: a one-button message, a titled
 * one-button dialog, an icon dialog and a two-button dialog. Each static method first passes the
 * call to the Robust patch proxy. It then creates a fresh config, fills it through chained setters
 * and returns it without showing anything. DialogHelper hands these configs to showDialog. The
 * shared static changeQuickRedirect field is passed into every PatchProxy.proxy call.
 */
package com.eltatro.base.view.anim.material.basedialog;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;

import app.localization.StringResources;

public class DialogConfigFactory {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 构建内容对话框
     */
    public static TPDialogConfig createMessageConfig(String cusTitle) {
        // When the patch proxy reports the call as supported, its result is cast and returned, and
        // the body below is skipped.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{cusTitle}, null, changeQuickRedirect, true, 25855, new Class[]{String.class});
        if (result.isSupported) {
            return (TPDialogConfig) result.result;
        }
        TPDialogConfig config = new TPDialogConfig();
        // The type is fixed to the vertical text layout, so TPDialog renders it with
        // TPTextDialogView. Only a message and a positive button labelled with the localized OK
        // string are set; there is no title and no listener.
        config.setType("TYPE_TEXT_BOTTOM_VERTICAL")
                .setMessage(cusTitle)
                .setTextPositive(StringResources.getString(R.string.key_train_common_ok));
        return config;
    }

    /**
     * 含有标题的对话框
     */
    public static TPDialogConfig createTitledConfig(String type,String cusTitle, String cusMessage, String btnPositiveText,
                                                    TPDialogButtonListener positiveListener) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{type, cusTitle, cusMessage, btnPositiveText, positiveListener}, null, changeQuickRedirect, true, 25857, new Class[]{String.class, String.class, String.class, String.class, TPDialogButtonListener.class});
        if (result.isSupported) {
            return (TPDialogConfig) result.result;
        }
        TPDialogConfig config = new TPDialogConfig();
        // The caller chooses the type, so it must be one that TPDialog.buildContent recognizes, or
        // the dialog gets no content view. This method sets no negative text.
        config.setType(type)
                .setTitle(cusTitle)
                .setMessage(cusMessage)
                .setTextPositive(btnPositiveText)
                .setTextPositiveListener(positiveListener);
        return config;
    }


    /**
     * 对话框内容含有icon
     */
    public static TPDialogConfig createIconConfig(String iconCode, String cusMessage, String btnPositiveText,
                                                  String btnNegativeText, TPDialogButtonListener positiveListener) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{iconCode, cusMessage, btnPositiveText, btnNegativeText, positiveListener}, null, changeQuickRedirect, true, 25863, new Class[]{String.class, String.class, String.class, String.class, TPDialogButtonListener.class});
        if (result.isSupported) {
            return (TPDialogConfig) result.result;
        }
        TPDialogConfig config = new TPDialogConfig();
        // Uses the vertical text layout with an icon code. The negative button gets text, but this
        // method sets no negative listener. setIsNegativeWithStroke(false) is passed for the
        // negative button's styling.
        config.setType("TYPE_TEXT_BOTTOM_VERTICAL")
                .setIconCode(iconCode).setMessage(cusMessage).setIsNegativeWithStroke(false)
                .setTextPositive(btnPositiveText)
                .setTextNegative(btnNegativeText)
                .setTextPositiveListener(positiveListener);
        return config;
    }

    /**
     * 含有两个按钮的对话框
     */
    public static TPDialogConfig createTwoButtonConfig(String type, String cusTitle, String cusMessage, String btnPositiveText,
                                                       String btnNegativeText, TPDialogButtonListener positiveListener,
                                                       TPDialogButtonListener negativeListener) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{type, cusTitle, cusMessage, btnPositiveText, btnNegativeText, positiveListener, negativeListener}, null, changeQuickRedirect, true, 25861, new Class[]{String.class, String.class, String.class, String.class, String.class, TPDialogButtonListener.class, TPDialogButtonListener.class});
        if (result.isSupported) {
            return (TPDialogConfig) result.result;
        }
        TPDialogConfig config = new TPDialogConfig();
        // Sets both buttons and both listeners. Either listener may be null; for wrapper types,
        // TPWrapperDialogView skips a null listener on click.
        config.setType(type)
                .setTitle(cusTitle).setMessage(cusMessage)
                .setTextPositive(btnPositiveText).setTextNegative(btnNegativeText)
                .setTextPositiveListener(positiveListener).setTextNegativeListener(negativeListener);
        return config;
    }
}
