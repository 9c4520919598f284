/*
 * Shows a dialog in the common_dialog style and picks its content view by comparing config.type
 * with TPDialogType constants. The two text types get a TPTextDialogView, the two wrapper types a
 * TPWrapperDialogView, and the single-choice type a TPSelectDismissDialogView. Each view is first
 * initialized from the config, then given its click listener, then set as content. A type that
 * matches no branch leaves the dialog with no content view set.
 */
package com.eltatro.train.material.basedialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;

import androidx.annotation.NonNull;

import com.eltatro.train.R;

public class TPDialog extends Dialog {

    public TPDialog(@NonNull Context context, TPDialogConfig dialogConfig) {
        super(context, R.style.common_dialog);
        // Content is built inside the constructor, so the config must be non-null, with its fields
        // already set, when the dialog is created.
        buildContent(dialogConfig);
    }

    private void buildContent(final TPDialogConfig config) {
        // Shared by the text and wrapper views. config.dismissAfterClick is read at click time,
        // not when the dialog is built.
        TPDialogInterface.ButtonClickListener dismissListener = new TPDialogInterface.ButtonClickListener() {
            @Override
            public void onClick() {
                if (config.dismissAfterClick) {
                    dismiss();
                }
            }
        };
        if (TPDialogType.TYPE_TEXT_BOTTOM_HORIZONTAL.equals(config.type)
                || TPDialogType.TYPE_TEXT_BOTTOM_VERTICAL.equals(config.type)) {
            TPTextDialogView textView = new TPTextDialogView(getContext());
            textView.initConfig(config);
            textView.setClickListener(dismissListener);
            setContentView(textView);
        } else if (TPDialogType.TYPE_WRAPPER_BOTTOM_HORIZONTAL.equals(config.type)
                || TPDialogType.TYPE_WRAPPER_BOTTOM_VERTICAL.equals(config.type)) {
            TPWrapperDialogView wrapperView = new TPWrapperDialogView(getContext());
            wrapperView.initConfig(config);
            wrapperView.setClickListener(dismissListener);
            setContentView(wrapperView);
        } else if (TPDialogType.TYPE_SELECT_DISMISS_SINGLE_CHOICE.equals(config.type)) {
            TPSelectDismissDialogView selectView = new TPSelectDismissDialogView(getContext());
            selectView.initConfig(config);
            selectView.setOnItemClickListener(new TPDialogInterface.OnListItemClickListener() {
                @Override
                public void onListItemClick(int position) {
                    // Dismissed a little later so the item's own handling finishes first.
                    if (config.dismissAfterClick) {
                        // new Handler() uses the Looper of the thread running the item-click
                        // callback, and dismiss() runs on that thread after 50 ms.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                dismiss();
                            }
                        }, 50);
                    }
                }
            });
            setContentView(selectView);
        }
        // Applied after every branch, including when no content view was set.
        setCancelable(config.cancelable);
        setCanceledOnTouchOutside(config.canceledOnTouchOutside);
    }
}
