/*
 * Supplies the payment module's loading indicator. showLoading only checks that a FragmentManager
 * was given and then returns a FragmentLoading handle. The style, text and tag arguments are not
 * used, and nothing is shown until the caller calls show(). The handle's show and hide both go
 * through the LoadingDialogHelper singleton, so the dialog is shared state rather than tied to the
 * handle.
 */
package app.pay.impl

import androidx.fragment.app.FragmentManager
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.tencent.matrix.trace.core.AppMethodBeat
import contract.LoadingCallback
import ctrip.android.pay.paybase.utils.interfaces.IPayLoading
import ctrip.foundation.FoundationContextHolder
import app.util2.LoadingDialogHelper

class PayLoadingProvider : IPayLoading {
    override fun showLoading(
        manager: FragmentManager?,
        style: Int?,
        text: String?,
        tag: String?
    ): LoadingCallback? {
        AppMethodBeat.i(3757)
        val patchProxyResult = PatchProxy.proxy(
            arrayOf(
                manager, style, text, tag
            ), this, changeQuickRedirect, false, 22909, arrayOf(
                FragmentManager::class.java
                , Int::class.javaObjectType
                , String::class.java
                , String::class.java
            )
        )
        // A patch result replaces the handle, and that result may itself be null.
        if (patchProxyResult.isSupported) {
            val result = patchProxyResult.result as LoadingCallback?
            AppMethodBeat.o(3757)
            return result
        }
        // A null manager yields a null handle, so callers must null-check it before calling show
        // or hide.
        if (manager == null) {
            AppMethodBeat.o(3757)
            return null
        }
        val loading = FragmentLoading(manager)
        AppMethodBeat.o(3757)
        return loading
    }

    class FragmentLoading(private val fragmentManager: FragmentManager?) : LoadingCallback {
        override fun hide() {
            AppMethodBeat.i(3755)
            if (PatchProxy.proxy(
                    arrayOfNulls(0),
                    this,
                    changeQuickRedirect,
                    false,
                    22910,
                    arrayOfNulls<Class<*>?>(0)
                ).isSupported
            ) {
                AppMethodBeat.o(3755)
                return
            }
            // Dismisses through the shared helper, not through anything this handle holds.
            LoadingDialogHelper.getInstance().dismiss()
            AppMethodBeat.o(3755)
        }

        override fun show() {
            AppMethodBeat.i(3756)
            if (PatchProxy.proxy(
                    arrayOfNulls(0),
                    this,
                    changeQuickRedirect,
                    false,
                    22911,
                    arrayOfNulls<Class<*>?>(0)
                ).isSupported
            ) {
                AppMethodBeat.o(3756)
                return
            }
            // The dialog is attached to the activity that FoundationContextHolder reports as
            // current at call time, not to the manager passed to showLoading.
            LoadingDialogHelper.getInstance()
                .showLoading(FoundationContextHolder.getCurrentActivity())
            AppMethodBeat.o(3756)
        }

        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }
    }


    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
