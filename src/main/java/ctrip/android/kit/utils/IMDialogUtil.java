/*
 * Static helpers that build and show the IM kit's dialogs: single-button notices, two-button
 * confirmations, stacked-button sheets, action lists and an AI command dialog. The
 * showNotifyDialog overloads fill in defaults and all end in the seven-argument version.
 * showNetConfirmDialog and showCommonConfirmDialog build a MultiContentModel and pass it to
 * showBaseCommonAlertDialog, which renders through IBUDialogConfig rather than the kit's own
 * dialog classes. Every method first asks PatchProxy whether a patch handles the call, and most
 * then drop the call quietly when the context is null. Caller callbacks are wrapped so that a null
 * callback is simply not invoked on click.
 */
package ctrip.android.kit.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.Spannable;
import android.text.TextUtils;

import com.ctrip.ibu.framework.baseview.widget.ibudialog.IBUDialogConfig;
import com.ctrip.ibu.framework.baseview.widget.ibudialog.IBUDialogHelper;
import com.ctrip.ibu.framework.baseview.widget.ibudialog.IBUDialogInterface;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;

import ctrip.android.imkit.utils.Utils;
import ctrip.android.imkit.widget.IMKitAICMDDialog;
import ctrip.android.imkit.widget.IMKitMultiActionDialog;
import ctrip.android.imkit.widget.IMKitMultiContentDialog;
import ctrip.android.imkit.widget.IMKitNotifyDialog;

import java.util.List;

public class IMDialogUtil {
    /**
     * Static slot that every PatchProxy.proxy call in this class reads; while no patch is set
     * here, the proxy reports isSupported false and each method runs its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public static void showNotifyDialog(Context context, String msg, final NotifyDialogCallback callback) {
        // The Robust PatchProxy call receives the arguments, their types and a per-method integer;
        // when it reports isSupported, the patched code has already run and this body is skipped.
        if (PatchProxy.proxy(new Object[]{context, msg, callback}, null, changeQuickRedirect, true, 43312, new Class[]{Context.class, String.class, NotifyDialogCallback.class}).isSupported) {
            return;
        }
        // Delegates with text gravity 17, cancelable true and a null button text, so the dialog
        // keeps its own button label.
        showNotifyDialog(context, msg, callback, 17, true, null);
    }

    public static void showNotifyDialog(Context context, String msg, final NotifyDialogCallback callback, int textGravity) {
        if (PatchProxy.proxy(new Object[]{context, msg, callback, new Integer(textGravity)}, null, changeQuickRedirect, true, 43313, new Class[]{Context.class, String.class, NotifyDialogCallback.class, Integer.TYPE}).isSupported) {
            return;
        }
        // Uses the same defaults as the three-argument form, except that the caller chooses the
        // gravity.
        showNotifyDialog(context, msg, callback, textGravity, true, null);
    }

    public static void showNotifyDialog(Context context, String msg, final NotifyDialogCallback callback, boolean cancelable) {
        if (PatchProxy.proxy(new Object[]{context, msg, callback, new Byte(cancelable ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 43314, new Class[]{Context.class, String.class, NotifyDialogCallback.class, Boolean.TYPE}).isSupported) {
            return;
        }
        // Only cancelable varies here; gravity stays 17 and no button text is set.
        showNotifyDialog(context, msg, callback, 17, cancelable, null);
    }

    public static void showNotifyDialog(Context context, String msg, final NotifyDialogCallback callback, String btnText) {
        if (PatchProxy.proxy(new Object[]{context, msg, callback, btnText}, null, changeQuickRedirect, true, 43315, new Class[]{Context.class, String.class, NotifyDialogCallback.class, String.class}).isSupported) {
            return;
        }
        // Uses gravity 17 and cancelable true; an empty btnText is ignored later, so the default
        // label remains.
        showNotifyDialog(context, msg, callback, 17, true, btnText);
    }

    public static void showNotifyDialog(Context context, String msg, final NotifyDialogCallback callback, int textGravity, boolean cancelable, String btnText) {
        if (PatchProxy.proxy(new Object[]{context, msg, callback, new Integer(textGravity), new Byte(cancelable ? (byte) 1 : (byte) 0), btnText}, null, changeQuickRedirect, true, 43316, new Class[]{Context.class, String.class, NotifyDialogCallback.class, Integer.TYPE, Boolean.TYPE, String.class}).isSupported) {
            return;
        }
        // Passes a null title, so every overload without a title ends in the full method below.
        showNotifyDialog(context, null, msg, callback, textGravity, cancelable, btnText);
    }

    /**
     * Full form that actually creates the IMKitNotifyDialog; the other overloads only supply
     * defaults.
     */
    public static void showNotifyDialog(Context context, String title, String msg, final NotifyDialogCallback callback, int textGravity, boolean cancelable, String btnText) {
        if (PatchProxy.proxy(new Object[]{context, title, msg, callback, new Integer(textGravity), new Byte(cancelable ? (byte) 1 : (byte) 0), btnText}, null, changeQuickRedirect, true, 43317, new Class[]{Context.class, String.class, String.class, NotifyDialogCallback.class, Integer.TYPE, Boolean.TYPE, String.class}).isSupported) {
            return;
        }
        // Nothing is shown for a null context or an Activity that is finishing, and the callback
        // is then never invoked.
        if (context == null || ((context instanceof Activity) && ((Activity) context).isFinishing())) {
            return;
        }
        // Adapts NotifyDialogCallback to the kit's own callback type; the wrapper is built even
        // when callback is null.
        final IMKitNotifyDialog notifyDialog =
                new IMKitNotifyDialog(context, title, msg, new IMKitNotifyDialog.NotifyDialogCallback() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onClick() {
                        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 43323, new Class[0]).isSupported) {
                            return;
                        }
                        // A null callback is allowed, and the click is then simply not forwarded.
                        if (callback != null) {
                            callback.onClick();
                        }

                    }
                });
        // Settings are applied before show() so the dialog appears with them; setBTNText is
        // skipped for null or empty text, keeping the default label.
        notifyDialog.setCancelable(cancelable);
        notifyDialog.setTextGravity(textGravity);
        if (!TextUtils.isEmpty(btnText)) {
            notifyDialog.setBTNText(btnText);
        }
        notifyDialog.show();
    }

    /**
     * Single-button click hook used by every showNotifyDialog overload.
     */
    public interface NotifyDialogCallback {
        void onClick();
    }

    /**
     * Two-button confirmation whose message becomes the title, with confirm on the right and
     * cancel on the left; both labels are read from string resources.
     */
    public static void showNetConfirmDialog(Context context, String msg, final MultiDialogCallback callback) {
        if (PatchProxy.proxy(new Object[]{context, msg, callback}, null, changeQuickRedirect, true, 43307, new Class[]{Context.class, String.class, MultiDialogCallback.class}).isSupported) {
            return;
        }
        if (context == null) {
            return;
        }
        // A null or empty message shows nothing, so the callback never fires.
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        IMKitMultiContentDialog.MultiContentModel model = new IMKitMultiContentDialog.MultiContentModel();
        model.isMultiLayout = false;
        model.textTitle = msg;
        model.rightText = ctrip.android.imdomain.utils.IMTextUtil.getString(context, R.string.key_im_servicechat_confirm);
        model.leftText = ctrip.android.imdomain.utils.IMTextUtil.getString(context, R.string.key_common_tip_hotelchat_cancel);
        // Renders through the IBU dialog path, where leftText becomes the negative button and
        // rightText the positive one.
        showBaseCommonAlertDialog(context, model, callback);
    }

    /**
     * Returns whatever showBaseCommonAlertDialog returns, which is null unless a patch supplies a
     * result.
     */
    public static Dialog showCommonConfirmDialog(Context context, String title, final Spannable textSubTitle, String rightText, String leftText, final MultiDialogCallback callback) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, title, textSubTitle, rightText, leftText, callback}, null, changeQuickRedirect, true, 43308, new Class[]{Context.class, String.class, Spannable.class, String.class, String.class, MultiDialogCallback.class});
        if (result.isSupported) {
            return (Dialog) result.result;
        }
        if (context == null) {
            return null;
        }
        // A null or empty title returns null without showing anything; the subtitle and button
        // texts are not checked here.
        if (TextUtils.isEmpty(title)) {
            return null;
        }
        IMKitMultiContentDialog.MultiContentModel model = new IMKitMultiContentDialog.MultiContentModel();
        model.isMultiLayout = false;
        model.textTitle = title;
        model.textSubTitle = textSubTitle;
        model.rightText = rightText;
        model.leftText = leftText;
        return showBaseCommonAlertDialog(context, model, callback);
    }

    /**
     * Takes the same inputs as showCommonConfirmDialog, but shows the model with
     * IMKitMultiContentDialog instead of the IBU dialog and returns nothing.
     */
    public static void showVerticalConfirmDialog(Context context, String title, final Spannable textSubTitle, String topText, String bottomText, final IMKitMultiContentDialog.MultiDialogVerticalCallback callback) {
        if (PatchProxy.proxy(new Object[]{context, title, textSubTitle, topText, bottomText, callback}, null, changeQuickRedirect, true, 43310, new Class[]{Context.class, String.class, Spannable.class, String.class, String.class, IMKitMultiContentDialog.MultiDialogVerticalCallback.class}).isSupported) {
            return;
        }
        if (context == null) {
            return;
        }
        if (TextUtils.isEmpty(title)) {
            return;
        }
        IMKitMultiContentDialog.MultiContentModel model = new IMKitMultiContentDialog.MultiContentModel();
        model.isMultiLayout = false;
        // topText and bottomText are filled in place of leftText and rightText, which stay unset.
        model.btnVertical = true;
        model.textTitle = title;
        model.textSubTitle = textSubTitle;
        model.topText = topText;
        model.bottomText = bottomText;
        showVerticalActionDialog(context, model, callback);
    }

    /**
     * Maps a MultiContentModel onto an IBUDialogConfig: leftText becomes the negative button,
     * rightText the positive one, textTitle the title and textSubTitle the message. isMultiLayout,
     * btnVertical, topText and bottomText are never read. Context and model are not null-checked,
     * so a null model throws before anything is shown.
     */
    public static Dialog showBaseCommonAlertDialog(Context context, IMKitMultiContentDialog.MultiContentModel model, final MultiDialogCallback callback) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, model, callback}, null, changeQuickRedirect, true, 43319, new Class[]{Context.class, IMKitMultiContentDialog.MultiContentModel.class, MultiDialogCallback.class});
        if (result.isSupported) {
            return (Dialog) result.result;
        }
        IBUDialogConfig ibuDialogConfig = new IBUDialogConfig();
        ibuDialogConfig.textNegative(model.leftText);
        ibuDialogConfig.textPositive(model.rightText);
        ibuDialogConfig.title(model.textTitle);
        // The Spannable is flattened with toString(), so its spans are lost; a null subtitle
        // leaves the message unset.
        if (model.textSubTitle != null) {
            ibuDialogConfig.message(model.textSubTitle.toString());
        }

        // Each listener forwards to the caller's callback only when that callback is non-null.
        ibuDialogConfig.textNegativeListener(new IBUDialogInterface.TextOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 43324, new Class[0]).isSupported) {
                    return;
                }
                if (callback != null) callback.onLeftClick();
            }
        });
        ibuDialogConfig.textPositiveListener(new IBUDialogInterface.TextOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 43325, new Class[0]).isSupported) {
                    return;
                }
                if (callback != null) callback.onRightClick();
            }
        });
        // A fixed type string is passed to the IBU config; the model's own layout flags have no
        // effect on it.
        ibuDialogConfig.type("TEXT_BOTTOM_VERTICAL_TYPE");
        IBUDialogHelper.showIBUDialogwithConfig(context, ibuDialogConfig);
        // Always null when not patched; the dialog created by IBUDialogHelper is not handed back.
        return null;
    }

    /**
     * Shows the model with the vertical callback in the imkitBottomDialog style; a null context
     * returns quietly even when this method is called directly.
     */
    private static void showVerticalActionDialog(Context context, IMKitMultiContentDialog.MultiContentModel model, IMKitMultiContentDialog.MultiDialogVerticalCallback callback) {
        if (PatchProxy.proxy(new Object[]{context, model, callback}, null, changeQuickRedirect, true, 43311, new Class[]{Context.class, IMKitMultiContentDialog.MultiContentModel.class, IMKitMultiContentDialog.MultiDialogVerticalCallback.class}).isSupported) {
            return;
        }
        if (context == null) {
            return;
        }
        IMKitMultiContentDialog kitMultiContentDialog = new IMKitMultiContentDialog(context, R.style.imkitBottomDialog, model, callback);
        kitMultiContentDialog.show();
    }

    public static void showActionsDialog(Context context,
                                         List<IMKitMultiActionDialog.Action> actions,
                                         IMKitMultiActionDialog.ActionClickListener listener) {
        if (PatchProxy.proxy(new Object[]{context, actions, listener}, null, changeQuickRedirect, true, 43318, new Class[]{Context.class, List.class, IMKitMultiActionDialog.ActionClickListener.class}).isSupported) {
            return;
        }
        // A null context, or an action list that Utils.emptyList reports as empty, shows nothing;
        // the listener is passed through unwrapped.
        if (context == null || Utils.emptyList(actions))
            return;
        IMKitMultiActionDialog dialog =
                new IMKitMultiActionDialog(context, actions,
                        listener);
        dialog.show();

    }

    /**
     * Unlike showBaseCommonAlertDialog, this renders the model with IMKitMultiContentDialog in the
     * imkitBottomDialog style and returns the shown dialog, so callers can keep and dismiss it.
     */
    public static Dialog showActionDialog(Context context, IMKitMultiContentDialog.MultiContentModel model, final MultiDialogCallback callback) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, model, callback}, null, changeQuickRedirect, true, 43309, new Class[]{Context.class, IMKitMultiContentDialog.MultiContentModel.class, MultiDialogCallback.class});
        if (result.isSupported) {
            return (Dialog) result.result;
        }
        if (context == null) {
            return null;
        }
        // Adapts the caller's MultiDialogCallback to the kit's own callback type, forwarding left
        // and right clicks only when it is non-null.
        IMKitMultiContentDialog kitMultiContentDialog = new IMKitMultiContentDialog(context, R.style.imkitBottomDialog, model, new IMKitMultiContentDialog.MultiDialogCallback() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onLeftClick() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 43321, new Class[0]).isSupported) {
                    return;
                }
                if (callback != null) callback.onLeftClick();
            }

            @Override
            public void onRightClick() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 43322, new Class[0]).isSupported) {
                    return;
                }
                if (callback != null) callback.onRightClick();
            }
        });
        kitMultiContentDialog.show();
        return kitMultiContentDialog;
    }

    //For AI
    public static Dialog showAICMDDialog(Context context, IMKitAICMDDialog.AIDialogParams cmdDialogParams, IMKitAICMDDialog.AICMDListener aicmdListener) {
        // Shows the AI command dialog and returns it; when not patched, it returns null only for a
        // null context or a finishing Activity.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, cmdDialogParams, aicmdListener}, null, changeQuickRedirect, true, 43320, new Class[]{Context.class, IMKitAICMDDialog.AIDialogParams.class, IMKitAICMDDialog.AICMDListener.class});
        if (result.isSupported) {
            return (Dialog) result.result;
        }
        if (context == null) {
            return null;
        }
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return null;
        }
        IMKitAICMDDialog dialog = new IMKitAICMDDialog(context, cmdDialogParams, aicmdListener);
        // Any exception from show() is swallowed, and the created dialog is still returned even if
        // it never appeared.
        try {
            dialog.show();
        } catch (Exception e) {
        }
        return dialog;
    }

    /**
     * Two-button callback: onLeftClick maps to the IBU negative button or the kit dialog's left
     * button, and onRightClick to the positive or right one.
     */
    public interface MultiDialogCallback {
        /**
         * 底部左边点击
         */
        void onLeftClick();

        /**
         * 底部右边点击
         */
        void onRightClick();
    }

}
