/*
 * Implements the pay module's alert interface with two kinds of dialog: the platform AlertDialog
 * for the custom-view and three-button variants, and the IBU dialog helper for the two-button and
 * single-button variants. Every click callback is optional, and a null callback gives its button
 * no action of its own. showCustomDialog does nothing.
 */
package com.eltatro.base.helper.pay.impl

import android.app.Activity
import android.app.AlertDialog
import android.view.View
import com.ctrip.ibu.framework.baseview.widget.ibudialog.IBUDialogConfig
import com.ctrip.ibu.framework.baseview.widget.ibudialog.IBUDialogHelper
import com.ctrip.ibu.framework.baseview.widget.ibudialog.IBUDialogInterface
import ctrip.android.pay.paybase.utils.bean.DialogButtonBean
import ctrip.android.pay.paybase.utils.interfaces.IPayAlert

class PayAlertImpl:IPayAlert {
    override fun showCustomDialog(context: Activity?, title: String?, message: String?, buttons: ArrayList<DialogButtonBean>) {
        // Custom button dialogs are not shown by this implementation.
    }

    override fun showCustomViewDialog(context: Activity?, title: String?, message: String?, view: View?, positiveText: String?, negativeText: String?, positiveClickCallBack: (() -> Unit)?, negativeClickCallBack: (() -> Unit)?) {
        // context!! throws a NullPointerException when no activity is passed, before any dialog is
        // built. The click lambdas ignore the dialog and the button index, and AlertDialog
        // dismisses itself after any button click.
        AlertDialog.Builder(context!!).setTitle(title).setMessage(message)
                .setView(view)
                .setPositiveButton(positiveText) { di, i -> positiveClickCallBack?.invoke() }
                .setNegativeButton(negativeText) { di, i -> negativeClickCallBack?.invoke() }
                .show()
    }

    override fun showDialog(context: Activity?, title: String?, message: String?, positiveText: String?, negativeText: String?, positiveClickCallBack: (() -> Unit)?, negativeClickCallBack: (() -> Unit)?) {
      // The dialog is non-cancelable, so the user must pick a button. The config goes straight to
      // IBUDialogHelper with the given, possibly null, context.
      IBUDialogHelper.showIBUDialogwithConfig(context, IBUDialogConfig().title(title)
                .message(message)
                .textPositive(positiveText)
                .textNegative(negativeText)
                .cancelable(false).apply {
                    // A null callback yields a null listener rather than a no-op one. Otherwise
                    // the listener runs the captured callback, which is smart-cast because it is a
                    // parameter.
                    textPositiveListener(positiveClickCallBack?.let {
                        IBUDialogInterface.TextOnClickListener {
                            positiveClickCallBack.invoke()
                        }
                    })
                    textNegativeListener(negativeClickCallBack?.let {
                        IBUDialogInterface.TextOnClickListener {
                            negativeClickCallBack.invoke()
                        }
                    })
                })
    }

    override fun showMoreButtonDialog(context: Activity?, title: String?, message: String?, positiveText: String?, negativeText: String?, moreText: String?, positiveClickCallBack: (() -> Unit)?, negativeClickCallBack: (() -> Unit)?, moreClickCallBack: (() -> Unit)?) {
        // The neutral button carries the third, "more" choice. As in showCustomViewDialog, a null
        // context throws here.
        AlertDialog.Builder(context!!).setTitle(title).setMessage(message)
                .setPositiveButton(positiveText) { di, i -> positiveClickCallBack?.invoke() }
                .setNegativeButton(negativeText) { di, i -> negativeClickCallBack?.invoke() }
                .setNeutralButton(moreText) { di, i -> moreClickCallBack?.invoke() }
                .show()
    }

    override fun showSingleButtonDialog(context: Activity?, title: String?, message: String?, positiveText: String?, positiveClickCallBack: (() -> Unit)?) {
       // This uses the same non-cancelable IBU config as showDialog, but the negative side gets no
       // listener.
       IBUDialogHelper.showIBUDialogwithConfig(context, IBUDialogConfig()
                .title(title)
                .message(message)
                .textPositive(positiveText)
                .textNegative("")
                .cancelable(false)
                .apply {
                    textPositiveListener(positiveClickCallBack?.let {
                        IBUDialogInterface.TextOnClickListener {
                            positiveClickCallBack.invoke()
                        }
                    })
                    textNegativeListener(null)
                })
    }


}
