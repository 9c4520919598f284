/*
 * Shows and removes payment dialogs, each a PayCustomDialogFragment hosting CustomLoadingView
 * under CustomLoadingView's tag. The view's text, type and icon go in a nested "data" bundle; type
 * is 0 for loading and 1 for success. showLoading returns early if the manager is null or
 * destroyed, or if a fragment with that tag already exists. dismissLoading removes that fragment
 * by tag. showSuccess puts a SuccessCallback into the bundle, so when the callback fires it
 * removes the tagged dialog and then runs the caller's action.
 */
package pay.loading2

import android.os.Bundle
import android.os.Parcel
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import callback.ResultCallback
import com.eltatro.train.R
import contract.ActionCallback
import ctrip.android.pay.base.util.FragmentUtil
import ctrip.android.pay.businesslib.binder.CallBackBinder
import ctrip.android.pay.businesslib.callback.Result
import ctrip.android.pay.businesslib.dialog.PayCustomDialogFragment
import pay.loading.CustomLoadingView

object LoadingDialogs {
    fun showLoading(fragmentManager: FragmentManager?, loadingText: String?): Unit {
        val manager = fragmentManager ?: return
        if (manager.isDestroyed) return
        // Repeated calls therefore never stack a second loading dialog.
        if (manager.findFragmentByTag(CustomLoadingView.getTag()) != null) return

        val bundle = Bundle().apply {
            putString("text", loadingText)
            putInt("type", 0)
            putInt("icon", R.raw.pay_take_spend_stage_loading)
        }

        val params = Bundle().apply {
            putString("className", CustomLoadingView::class.java.getName())
            putBoolean("isCancelable", false)
            putBundle("data", bundle)
        }

        val iErrorDialog = PayCustomDialogFragment.newInstance3(params, false)
        val transaction: FragmentTransaction? = manager.beginTransaction()
        transaction?.add(iErrorDialog, CustomLoadingView.getTag())
        // Allowing state loss lets the add go through after the host has saved its state.
        transaction?.commitAllowingStateLoss()
        // Runs the add right away, so a later tag lookup or dismiss sees the dialog.
        manager.executePendingTransactions()

    }

    fun dismissLoading(fragmentManager: FragmentManager?): Unit {
        fragmentManager?.takeIf { !it.isDestroyed }?.let {
            FragmentUtil.removeFragmentByTag(it, CustomLoadingView.getTag())
        }
    }

    fun showSuccess(fragmentManager: FragmentManager?, successText: String?, callback: ActionCallback?): Unit {
        val bundle = Bundle().apply {
            putString("text", successText)
            putInt("type", 1)
            putInt("icon", R.raw.pay_idcard_select)
        }

        val binderCallback = CallBackBinder(SuccessCallback(fragmentManager, callback))
        // Wrapping the callback in a binder lets it travel inside the Bundle arguments.
        bundle.putBinder("callback", binderCallback)

        val params = Bundle().apply {
            putString("className", CustomLoadingView::class.java.getName())
            putBoolean("isCancelable", false)
            putBundle("data", bundle)
        }

        val iErrorDialog = PayCustomDialogFragment.newInstance3(params, false)
        val transaction = fragmentManager?.beginTransaction()
        transaction?.add(iErrorDialog, CustomLoadingView.getTag())
        transaction?.commitAllowingStateLoss()
        fragmentManager?.executePendingTransactions()
    }

    class SuccessCallback(
        private val manager: FragmentManager?,
        private val callback: ActionCallback?
    ) : ResultCallback<Parcel, Void> {
        override fun onResult(result: Result<Parcel>?): Void? = handleResult(result)

        // Removes the success dialog, then notifies the caller
        fun handleResult(result: Result<Parcel>?): Void? {
            // Uses the manager captured when showSuccess ran, and ignores the result contents.
            FragmentUtil.removeFragmentByTag(manager, CustomLoadingView.getTag())
            callback?.callBack()
            return null
        }
    }
}
