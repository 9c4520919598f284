/*
 * Implements the pay module's IPayAlert contract using two dialog systems: the platform
 * AlertDialog.Builder for the custom-view and three-button variants, and IBUDialogHelper with an
 * IBUDialogConfig for the two-button and single-button variants. Callers pass nullable Kotlin
 * lambdas as callbacks. The nested listener classes adapt these lambdas to each system's click
 * interface, so pressing a button runs the matching lambda if one was given. The IBU variants are
 * always configured with cancelable(false), while the platform dialogs keep the builder's
 * defaults.
 */
package app.pay.impl

import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.view.View
import com.ctrip.ibu.framework.baseview.widget.ibudialog.IBUDialogConfig
import com.ctrip.ibu.framework.baseview.widget.ibudialog.IBUDialogHelper
import com.ctrip.ibu.framework.baseview.widget.ibudialog.IBUDialogInterface
import ctrip.android.pay.paybase.utils.bean.DialogButtonBean
import ctrip.android.pay.paybase.utils.interfaces.IPayAlert

class AlertDialogImpl : IPayAlert {

    override fun showCustomDialog(
        context: Activity?,
        title: String?,
        message: String?,
        buttons: ArrayList<DialogButtonBean>
    ) {
        // 此接口并未实现
    }

    override fun showCustomViewDialog(
        context: Activity?,
        title: String?,
        message: String?,
        view: View?,
        positiveText: String?,
        negativeText: String?,
        positiveClickCallBack: (() -> Unit)?,
        negativeClickCallBack: (() -> Unit)?
    ) {
        // Each platform button listener invokes its lambda through a safe call. A null callback
        // therefore still gives a working button that closes the dialog without running extra
        // code.
        AlertDialog.Builder(context)
            .setTitle(title)
            .setMessage(message)
            .setView(view)
            .setPositiveButton(positiveText, PositiveClickListener(positiveClickCallBack))
            .setNegativeButton(negativeText, NegativeClickListener(negativeClickCallBack))
            .show()
    }

    override fun showDialog(
        context: Activity?,
        title: String?,
        message: String?,
        positiveText: String?,
        negativeText: String?,
        positiveClickCallBack: (() -> Unit)?,
        negativeClickCallBack: (() -> Unit)?
    ) {

        // A listener object is created only for a non-null callback. A missing callback is passed
        // to the config as null.
        IBUDialogHelper.showIBUDialogwithConfig(
            context,
            IBUDialogConfig().title(title).message(message).textPositive(positiveText)
                .textNegative(negativeText).cancelable(false)
                .textPositiveListener(
                    if (positiveClickCallBack != null) FunctionTextClickListener(
                        positiveClickCallBack
                    ) else null
                )
                .textNegativeListener(
                    if (negativeClickCallBack != null) FunctionTextClickListener(
                        negativeClickCallBack
                    ) else null
                )
        )


    }

    override fun showMoreButtonDialog(
        context: Activity?,
        title: String?,
        message: String?,
        positiveText: String?,
        negativeText: String?,
        moreText: String?,
        positiveClickCallBack: (() -> Unit)?,
        negativeClickCallBack: (() -> Unit)?,
        moreClickCallBack: (() -> Unit)?
    ) {
        AlertDialog.Builder(context)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(positiveText, MorePositiveClickListener(positiveClickCallBack))
            .setNegativeButton(negativeText, MoreNegativeClickListener(negativeClickCallBack))
            .setNeutralButton(moreText) { _, _ -> moreClickCallBack?.invoke() }
            .show()
    }

    override fun showSingleButtonDialog(
        context: Activity?,
        title: String?,
        message: String?,
        positiveText: String?,
        positiveClickCallBack: (() -> Unit)?
    ) {

        // Follows the same IBU path as showDialog, but only the positive side gets a listener. The
        // negative text is set to an empty string and its listener is explicitly set to null.
        IBUDialogHelper.showIBUDialogwithConfig(
            context,
            IBUDialogConfig()
                .title(title)
                .message(message)
                .textPositive(positiveText)
                .textNegative("")
                .cancelable(false)
                .textPositiveListener(
                    if (positiveClickCallBack != null) FunctionTextClickListener(
                        positiveClickCallBack
                    ) else null
                )
                .textNegativeListener(null)
        )


    }

    /**
     * Adapts a non-null lambda to the IBU text click interface. Callers build it only after
     * checking that the callback exists, so the parameter does not need to be nullable.
     */
    class FunctionTextClickListener(private val function: () -> Unit) : IBUDialogInterface.TextOnClickListener {
        override fun onClick() {
            function.invoke()
        }
    }

    /**
     * This listener and the three below behave identically: they ignore the dialog and the button
     * index, and invoke the lambda only when it is not null.
     */
    class PositiveClickListener(val function: (() -> Unit)?) : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface?, which: Int) {
            function?.invoke()
        }
    }

    class NegativeClickListener(val function: (() -> Unit)?) : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface?, which: Int) {
            function?.invoke()
        }
    }

    class MorePositiveClickListener(val function: (() -> Unit)?) : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface?, which: Int) {
            function?.invoke()
        }
    }

    class MoreNegativeClickListener(val function: (() -> Unit)?) : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface?, which: Int) {
            function?.invoke()
        }
    }

}
