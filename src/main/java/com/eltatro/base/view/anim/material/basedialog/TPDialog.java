/*
 * A Dialog themed with R.style.common_dialog whose content view is chosen from the config's type
 * string at construction. buildContent maps each recognized type to one content view class and
 * calls that view's initConfig with the same config. For the clickable kinds it also installs a
 * listener that dismisses the dialog when config.dismissAfterClick is set. applyCancelConfig then
 * copies the cancel flags, so it runs for every type, recognized or not.
 */
package com.eltatro.base.view.anim.material.basedialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;

import androidx.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.eltatro.train.R;

public class TPDialog extends Dialog {
    public static ChangeQuickRedirect changeQuickRedirect;

    public TPDialog(@NonNull Context context, TPDialogConfig dialogConfig) {
        super(context, R.style.common_dialog);
        buildContent(dialogConfig);
    }

    /**
     * Precondition: config and config.type are non-null. DialogHelper.showDialog checks this, but
     * direct callers of the constructor must check it too. An unrecognized type leaves the dialog
     * with no content view.
     */
    private void buildContent(final TPDialogConfig config) {
        if (PatchProxy.proxy(new Object[]{config}, this, changeQuickRedirect, false, 25848, new Class[]{TPDialogConfig.class}).isSupported) {
            return;
        }
        // Both text types share TPTextDialogView; the horizontal or vertical choice is left to
        // that view's initConfig.
        if (config.type.equals("TYPE_TEXT_BOTTOM_HORIZONTAL") ||
            config.type.equals("TYPE_TEXT_BOTTOM_VERTICAL")) {

            TPTextDialogView textView = new TPTextDialogView(getContext());
            textView.initConfig(config);
            textView.setClickListener(new TPDialogClickListener() {

                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onClick() {
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25850, new Class[0]).isSupported) {
                        return;
                    }
                    // dismissAfterClick is read from the captured config at click time, so
                    // changing it after construction still takes effect.
                    if (config.dismissAfterClick) {
                        dismiss();
                    }
                }
            });
            setContentView(textView);

        } else if (config.type.equals("TYPE_SELECT_SINGLE_CHOICE") ||
                   config.type.equals("TYPE_SELECT_MULTI_CHOICE")) {

            TPSelectDialogView selectView = new TPSelectDialogView(getContext());
            selectView.initConfig(config);
            selectView.setClickListener(new TPDialogClickListener() {

                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onClick() {
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25851, new Class[0]).isSupported) {
                        return;
                    }
                    if (config.dismissAfterClick) {
                        dismiss();
                    }
                }
            });
            setContentView(selectView);

        } else if (config.type.equals("TYPE_SELECT_DISMISS_SINGLE_CHOICE")) {

            // Single choice that closes itself: an item click schedules the dismiss instead of
            // dismissing at once, and the clicked position is not used here.
            TPSelectDismissDialogView selectView = new TPSelectDismissDialogView(getContext());
            selectView.initConfig(config);
            selectView.setOnItemClickListener(new TPDialogItemClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onItemClick(int position) {
                    if (PatchProxy.proxy(new Object[]{position}, this, changeQuickRedirect, false, 25852, new Class[]{int.class}).isSupported) {
                        return;
                    }
                    if (config.dismissAfterClick) {
                        // new Handler() binds to the calling thread's Looper, so clicks must
                        // arrive on a thread that has one, as UI callbacks do. The dismiss runs as
                        // a separate message 50 ms later, after the current click handling has
                        // returned.
                        new Handler().postDelayed(new Runnable() {
                            public static ChangeQuickRedirect changeQuickRedirect;

                            @Override
                            public void run() {
                                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25853, new Class[0]).isSupported) {
                                    return;
                                }
                                dismiss();
                            }
                        }, 50);
                    }
                }
            });
            setContentView(selectView);

        } else if (config.type.equals("TYPE_EDIT_BOTTOM_HORIZONTAL")) {

            // Edit, list and progress views get no click listener here, so this class never
            // dismisses them on a click; the config's cancel flags still apply.
            TPEditDialogView editView = new TPEditDialogView(getContext());
            editView.initConfig(config);
            setContentView(editView);

        } else if (config.type.equals("TYPE_TEXT_LIST")) {

            TPListDialogView listView = new TPListDialogView(getContext());
            listView.initConfig(config);
            setContentView(listView);

        } else if (config.type.equals("TYPE_WRAPPER|BOTTOM_HORIZONTAL") ||
                config.type.equals("TYPE_WRAPPER|BOTTOM_VERTICAL")) {

            // For wrapper types, TPWrapperDialogView calls this listener after the button's own
            // positive or negative listener, so the caller's callback runs before any dismiss.
            TPWrapperDialogView wrapperView = new TPWrapperDialogView(getContext());
            wrapperView.initConfig(config);
            wrapperView.setClickListener(new TPDialogClickListener() {

                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onClick() {
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25854, new Class[0]).isSupported) {
                        return;
                    }
                    if (config.dismissAfterClick) {
                        dismiss();
                    }
                }
            });
            setContentView(wrapperView);

        } else if (config.type.equals("TYPE_PROGRESS")) {

            TPProgressDialogView progressView = new TPProgressDialogView(getContext());
            progressView.initConfig(config);

            setContentView(progressView);

        }
        applyCancelConfig(config);
    }

    /**
     * Runs last for every type. Order matters: Dialog.setCanceledOnTouchOutside(true) also turns
     * cancelable on. So cancelable false combined with canceledOnTouchOutside true still ends up
     * cancelable.
     */
    private void applyCancelConfig(TPDialogConfig config) {
        if (PatchProxy.proxy(new Object[]{config}, this, changeQuickRedirect, false, 25849, new Class[]{TPDialogConfig.class}).isSupported) {
            return;
        }
        setCancelable(config.cancelable);
        setCanceledOnTouchOutside(config.canceledOnTouchOutside);
    }
}
