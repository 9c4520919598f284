/*
 * Asks the backend whether the current user should see a questionnaire prompt and, if so, shows it
 * as a bottom sheet. requestAndShowDialog launches a coroutine that posts a request and reads the
 * flag from the typed response. Only then does it call showDialog, which inflates the layout,
 * loads two remote images, wires the close and submit listeners and records an exposure event. The
 * submit listener opens a questionnaire page whose host depends on the environment, then dismisses
 * the dialog and records a click. Every method first asks PatchProxy whether to run its own body,
 * and when the proxy reports support, the body is skipped.
 */
package com.eltatro.base.view.dialog

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.eltatro.base.component.network.createScope
import com.eltatro.base.databinding.DialogAccountUserQuestionBinding
import com.eltatro.base.model.business.AccountUserQuestionResponse
import com.eltatro.lib.tonet.request.RequestBuilder
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import ctrip.android.httpv2.CTHTTPRequest
import ctrip.android.pay.base.util.EnvUtil
import ctrip.foundation.collect.UbtCollectUtils
import com.bumptech.glide.Glide as ImageLoader2
import org.json.JSONObject
import trace.ubt.PageIds
import com.eltatro.lib.tonet.core.awaitResponse
import app.router.UrlRouter2
import app.result2.ResultCode
import app.trace.UbtTraceHelper
import app.util2.RoundedCornerTransform

object AccountUserQuestionDialog {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    /**
     * 请求接口并展示弹窗
     */
    fun requestAndShowDialog(context: Context?) {
        if (PatchProxy.proxy(arrayOf<Any?>(context),
                this, changeQuickRedirect, false, 26089,
                arrayOf<Class<*>>(Context::class.java)).isSupported) return
        // The request runs inside the scope's coroutine, so this call returns at once and the
        // dialog, if any, appears later.
        createScope().launch {
            // Request failures are ignored; the dialog is simply not shown.
            onError { }
            // This code and name pair is what RequestBuilder.FACTORY.create receives below to
            // build the typed request.
            val code = ResultCode(30099, "queryUserFlag")
            val jsonParams = createConfig()
                .put("data", JSONObject())
                .getJson()
            val builder = RequestBuilder.FACTORY
                .create(code.code, code.name, AccountUserQuestionResponse::class.java)
                .configure(getHandler())
                .configure(null)
                .config {
                    method = CTHTTPRequest.HTTPMethod.POST
                }
                .withParams(jsonParams)
            // A missing response casts to null, and the check below treats that the same as a
            // missing flag.
            val result = awaitResponse(builder, true) as AccountUserQuestionResponse?
            if (result != null && result.flagMap != null && result.flagMap.showQuestionnaire != null
                && result.flagMap.showQuestionnaire != "0"
            ) {
                // Only a non-null flag that is not the string "0" reaches here: for example "1"
                // shows the dialog, while "0" or a null flagMap does not. A null context skips the
                // dialog even though the request was still made.
                if (context != null) showDialog(context)
            }
        }
    }

    /**
     * 展示弹窗
     */
    private fun showDialog(context: Context) {
        if (PatchProxy.proxy(arrayOf<Any?>(context),
                this, changeQuickRedirect, false, 26090,
                arrayOf<Class<*>>(Context::class.java)).isSupported) return
        // This single dialog instance is configured below and handed to both listeners so that
        // either can dismiss it.
        val dialog = CouponDialog(context)
        val binding = DialogAccountUserQuestionBinding.inflate(LayoutInflater.from(context))
        dialog.setContentView(binding.root)

        ImageLoader2.with(context)
            .load("https://images.example/images/1os0512000gxqnqmi19EE.png")
            .into(binding.image)

        // CenterCrop runs before the rounded-corner transform, so the corners, with radius 16, are
        // cut from the already cropped bitmap; only the first two corner flags are enabled.
        ImageLoader2.with(context)
            .asBitmap()
            .load("https://images.example/images/1os0f12000gxqk75f0A99.png")
            .transform(
                CenterCrop(), RoundedCornerTransform(context, 16)
                    .setRoundedCorners(true, true, false, false)
            )
            .into(binding.ivTopBg)

        binding.close.setOnClickListener(DismissClickListener(dialog))

        binding.sure.setOnClickListener(SubmitClickListener(context, dialog))

        // 设置窗口属性
        dialog.window!!.setGravity(Gravity.BOTTOM)
        // Full width and content height, anchored to the bottom by the gravity set just above.
        dialog.window!!.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        dialog.setCanceledOnTouchOutside(true)
        dialog.setCancelable(true)

        // show() can throw, for example when the activity's window is gone. The exception is only
        // printed, and the exposure event below is then not recorded.
        try {
            dialog.show()
        } catch (e: Exception) {
            e.printStackTrace()
            return
        }

        UbtTraceHelper.trackObject(
            "UserQuestionPop_AfterSubmission_exposure",
            mapOf("PageId" to PageIds.pageId)
        )
    }

    /**
     * Listener for the close button.
     */
    class DismissClickListener(private val dialog: CouponDialog) : View.OnClickListener {
        /**
         * When PatchProxy takes over, the click is still collected but the dialog stays open;
         * otherwise the dialog is dismissed first and the click collected after.
         */
        override fun onClick(v: View) {
            if (PatchProxy.proxy(arrayOf<Any?>(v),
                    this, changeQuickRedirect, false, 26099,
                    arrayOf<Class<*>>(View::class.java)).isSupported
            ) {
                UbtCollectUtils.collectClick(v)
                return
            }
            dialog.dismiss()
            UbtCollectUtils.collectClick(v)
        }
    }

    /**
     * Listener for the submit button.
     */
    class SubmitClickListener(
        private val context: Context,
        private val dialog: CouponDialog
    ) :
        View.OnClickListener {
        /**
         * Routes with the listener's own context first, then dismisses and records the submit
         * event; the click is collected on both the proxied and the normal path.
         */
        override fun onClick(v: View) {
            if (PatchProxy.proxy(arrayOf<Any?>(v),
                    this, changeQuickRedirect, false, 26100,
                    arrayOf<Class<*>>(View::class.java)).isSupported
            ) {
                UbtCollectUtils.collectClick(v)
                return
            }

            var url: String
            // Production builds go to the public host and every other environment to the test
            // host; the page path is the same for both.
            if (EnvUtil.isProdEnv()) {
                url =
                    "https://www.app.example/tt-app/travel/20241202-question-pop-up"
            } else {
                url =
                    "https://www.test.app.example/tt-app/travel/20241202-question-pop-up"
            }
            UrlRouter2.newBuilder(context).setPage(url).launch()

            dialog.dismiss()

            UbtTraceHelper.trackObject(
                "UserQuestionPop_ClicktoSubmit_click",
                mapOf("PageId" to PageIds.pageId)
            )

            UbtCollectUtils.collectClick(v)
        }
    }
}
