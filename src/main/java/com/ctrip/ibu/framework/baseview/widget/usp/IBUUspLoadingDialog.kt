/*
 * Shows a page's loading component either inside a full-screen dialog or as a bare view. Both
 * companion factories return null for a null or empty page id, or when UspUtils.getDataFromCargo
 * gives nothing. Otherwise they pass the page id and cargo string on to IBUUspLoadingComponent.
 * The dialog builds its container and the centred component in init, and onCreate installs that
 * container in a match-parent window. onDismiss closes the dialog and also stops the component's
 * animation, while show swallows any exception from the platform call.
 */
package com.ctrip.ibu.framework.baseview.widget.usp

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatDialog
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import com.eltatro.train.R

class IBUUspLoadingDialog(context: Context, pageId: String, cargoJSONObjectString: String) :
    AppCompatDialog(context) {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        /**
         * Returns a dialog on which show has already been called, or null when there is no page id
         * or no cargo data; because show swallows exceptions, the returned dialog may not actually
         * be showing.
         */
        fun showUspDialogWithPageId(
            context: Context,
            pageId: String?
        ): IBUUspLoadingDialog? {
            val result: PatchProxyResult = PatchProxy.proxy(
                arrayOf<Any?>(context, pageId),
                this,
                changeQuickRedirect,
                false,
                12262,
                arrayOf<Class<*>>(Context::class.java, String::class.java)
            )
            if (result.isSupported) {
                return result.result as IBUUspLoadingDialog?
            }
            // TextUtils.isEmpty treats null as empty, so once both checks pass, the two !! below
            // cannot fail.
            if (!TextUtils.isEmpty(pageId)) {
                val cargoJSONObjectString = pageId?.let { UspUtils.getDataFromCargo(it) }
                if (!TextUtils.isEmpty(cargoJSONObjectString)) {
                    val component =
                        IBUUspLoadingDialog(context, pageId!!, cargoJSONObjectString!!)
                    component.show()
                    return component
                } else {
                    return null
                }
            }
            return null
        }

        /**
         * Unlike the dialog factory, this returns a view that is not attached anywhere; the caller
         * must add it to a layout, and its exposure trace fires only on that attach.
         */
        fun showUspComponentWithPageId(
            context: Context,
            pageId: String?
        ): IBUUspLoadingComponent? {
            val result: PatchProxyResult = PatchProxy.proxy(
                arrayOf<Any?>(context, pageId),
                this,
                changeQuickRedirect,
                false,
                12263,
                arrayOf<Class<*>>(Context::class.java, String::class.java)
            )
            if (result.isSupported) {
                return result.result as IBUUspLoadingComponent?
            }
            if (!TextUtils.isEmpty(pageId)) {
                val cargoJSONObjectString = pageId?.let { UspUtils.getDataFromCargo(it) }
                return if (!TextUtils.isEmpty(cargoJSONObjectString)) {
                    IBUUspLoadingComponent(context, pageId!!, cargoJSONObjectString!!)
                } else {
                    null
                }
            }
            return null
        }
    }

    /**
     * Declared before the init block so that it already exists when init sizes it and adds the
     * component to it.
     */
    private val contentView = FrameLayout(context)
    private val ibuUspLoadingComponent: IBUUspLoadingComponent
    override fun onCreate(savedInstanceState: Bundle?) {
        if (PatchProxy.proxy(
                arrayOf(savedInstanceState),
                this,
                changeQuickRedirect,
                false,
                12259,
                arrayOf(
                    Bundle::class.java
                )
            ).isSupported
        ) {
            return
        }
        super.onCreate(savedInstanceState)
        setContentView(contentView)
        // setCancelable(false) is called last, so the back key does not cancel the dialog; closing
        // it goes through onDismiss.
        setCanceledOnTouchOutside(true)
        setCancelable(false)
        window?.setBackgroundDrawableResource(R.color.color_content_white)
        window?.setLayout(MATCH_PARENT, MATCH_PARENT)
        // An empty click listener makes the container consume taps instead of letting them pass
        // through.
        contentView.setOnClickListener {
            //no op
        }
    }

    /**
     * Does nothing when the dialog is not showing. Otherwise a failure in dismiss is ignored, and
     * the component's animation is still cancelled.
     */
    fun onDismiss() {
        if (PatchProxy.proxy(
                arrayOf<Any>(),
                this,
                changeQuickRedirect,
                false,
                12260,
                arrayOf<Class<*>>()
            ).isSupported
        ) {
            return
        }
        if (isShowing) {
            try {
                super.dismiss()
            } catch (ignored: Exception) {

            }
            ibuUspLoadingComponent.dismiss()
        }
    }

    override fun show() {
        if (PatchProxy.proxy(
                arrayOf<Any>(),
                this,
                changeQuickRedirect,
                false,
                12261,
                arrayOf<Class<*>>()
            ).isSupported
        ) {
            return
        }
        try {
            super.show()
        } catch (ignored: Exception) {

        }
    }

    init {
        contentView.layoutParams = ViewGroup.LayoutParams(MATCH_PARENT, MATCH_PARENT)
        // Uses the same colour resource as the window background set in onCreate, so the container
        // and the window share one background.
        contentView.setBackgroundColor(context.resources.getColor(R.color.color_content_white))
        ibuUspLoadingComponent = IBUUspLoadingComponent(context, pageId, cargoJSONObjectString)
        val layoutParams = FrameLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT)
        // The component keeps its wrap-content size and sits centred in the full-screen container.
        layoutParams.gravity = Gravity.CENTER
        contentView.addView(ibuUspLoadingComponent, layoutParams)
    }
}
