/*
 * Runs a guide screen that offers to turn on fingerprint payment. attachView fills a GuideView
 * from the data source, adds a tappable agreement line, and wires the confirm button to a
 * device-bind request. Building the presenter starts an asynchronous device-info fetch, and its
 * result is cached in deviceInfosModel. enableFingerprint sends whatever value that field holds at
 * the time, which is null until the fetch callback has run. Bind callbacks reach the screen only
 * through view, so they do nothing to it before attachView.
 */
package ctrip.android.pay.verifycomponent.guide

import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.eltatro.train.R
import ctrip.android.pay.base.model.CtripPaymentDeviceInfosModel
import ctrip.android.pay.base.model.PayDeviceInformationModel
import ctrip.android.pay.base.shark.SharkText
import ctrip.android.pay.base.util.PayResourceUtil
import ctrip.android.pay.base.util.PayTraceUtil
import ctrip.android.pay.base.util.PayUtilsProxy
import ctrip.android.pay.base.util.PayWebNavigator
import ctrip.android.pay.base.util.SpanTextBuilder
import ctrip.android.pay.base.util.ViewUtil2.orDefault
import ctrip.android.pay.verifycomponent.http.model.FingerPrintOperationResponseType
import ctrip.android.pay.verifycomponent.util.VerifyUtils
import app.context.PayConfig
import payment.device.DeviceInfoManager
import app.pay.http.PayHttpCallback
import pay.loading2.LoadingDialogs

/**
 * Every PayGuideDataSource member not overridden here is forwarded to fingerOpenDelegate by Kotlin
 * interface delegation.
 */
class PayFingerForChoicePresenter(val fingerOpenDelegate: PayGuideDataSource) : GuidePresenter,
    PayGuideDataSource by fingerOpenDelegate {

    /**
     * Stays null until attachView runs, so the success and failure paths call view?.callback
     * safely before then.
     */
    private var view: GuideView? = null
    /**
     * Holds the raw fetch result, including null, and is passed unchanged to requestDeviceBind.
     */
    private var deviceInfosModel: CtripPaymentDeviceInfosModel? = null

    /**
     * Receives copies of three device fields when the fetch returns a non-null nested information
     * model.
     */
    private val deviceInformationModel: PayDeviceInformationModel =
        PayDeviceInformationModel()

    init {
        DeviceInfoManager.instance
            .fetchDeviceInfos(object : DeviceInfoManager.DeviceInfoCallback {
                override fun onResult(infosModel: CtripPaymentDeviceInfosModel?, state: Boolean) {
                    deviceInfosModel = infosModel
                    // deviceInfosModel is already assigned above, so a null result still
                    // overwrites it; the three copied fields keep their earlier values.
                    if (infosModel == null || infosModel.mPayDeviceInformationModel == null) {
                        return
                    }
                    deviceInformationModel.deviceModel = infosModel.mPayDeviceInformationModel.deviceModel
                    deviceInformationModel.wiFiMac = infosModel.mPayDeviceInformationModel.wiFiMac
                    deviceInformationModel.iMEI = infosModel.mPayDeviceInformationModel.iMEI
                }

            })
    }

    /**
     * On success, shows a success indicator and confirms in its completion block. On failure, it
     * logs the failure and shows a dialog whose retry button calls this method again, as many
     * times as the user taps, and whose cancel button skips the guide.
     */
    private fun enableFingerprint() {
        fingerOpenDelegate.requestDeviceBind(deviceInfosModel,
            object : PayHttpCallback<FingerPrintOperationResponseType> {
                override fun onSuccess(fingerPrintOperationResponse: FingerPrintOperationResponseType?) {
                    LoadingDialogs.showSuccess(
                        (fingerOpenDelegate.getContext() as? FragmentActivity)?.supportFragmentManager,
                        SharkText.getString(R.string.pay_password_open_success)
                    ) {
                        // Runs in the completion lambda of showSuccess, so tracking and confirm
                        // follow the success indicator rather than the HTTP reply.
                        trackEvent("o_pay_bioinformatics_guide_success")
                        view?.callback?.onConfirm(fingerOpenDelegate.getContext())
                    }
                }

                override fun onFailure(errorInfo: String?, errorNo: Int?) {
                    trackEvent("o_pay_bioinformatics_guide_failure")
                    // The dialog title is empty and the error text is the message; a context that
                    // is not a FragmentActivity is passed as null.
                    PayUtilsProxy.showDialog(fingerOpenDelegate.getContext() as? FragmentActivity,
                        "",
                        errorInfo,
                        PayResourceUtil.getResString(R.string.pay_foundation_retry),
                        PayResourceUtil.getResString(R.string.pay_cancel),
                        { enableFingerprint() }, {
                            view?.callback?.onSkip(fingerOpenDelegate.getContext())
                        })

                }
            })

    }

    override fun start() {
    }

    /**
     * Codes starting with "pay" go to the pay trace and all others go to the dev trace. Every code
     * this class passes starts with "o_" or "c_", for example
     * "o_pay_bioinformatics_guide_success", so all of them take the dev-trace branch.
     */
    fun trackEvent(code: String) {
        if (code.startsWith("pay")) {
            PayTraceUtil.logPayTrace(code, fingerOpenDelegate.getExtraParams())
        } else {
            PayTraceUtil.logDevTrace2(code, fingerOpenDelegate.getExtraParams());
        }
    }

    override fun getContext(): Context? {
        return fingerOpenDelegate.getContext()
    }

    override fun attachView(view: GuideView) {
        this.view = view
        view.setDescription(fingerOpenDelegate.getMessage())
        view.setTitle(fingerOpenDelegate.getTitle())
        view.setGiveUpRemind(fingerOpenDelegate.getDescription())
        view.setUpgradeRemind(fingerOpenDelegate.getTip())
        if (!fingerOpenDelegate.getConfirmText().isNullOrBlank()) {
            val text = fingerOpenDelegate.getConfirmText()!!
            // Text before "**" stays plain and the next piece becomes the link. For "Agree to
            // **Terms", totalText is "Agree to Terms" with the span from 9 to 14. Pieces after the
            // second are dropped, so "A**B**C" shows "AB".
            val linkText = text.split("**")
            if (linkText.size > 1) {
                val totalText = "${linkText[0]}${linkText[1]}"
                view.showDescription(
                    SpanTextBuilder(totalText).addClickSpan(
                        linkText[0].length, totalText.length,
                        {
                            // 查看协议
                            PayTraceUtil.logTrace2(
                                "c_pay_facefingerpay_protocol",
                                fingerOpenDelegate.getExtraParams()
                            )
                            // The page opened is always getCancelText(). Its name is the title
                            // only when the app-id check passes and that text ends in ".html";
                            // otherwise it stays empty.
                            var powerShareProtocolName = ""
                            val is5125 = PayConfig.isAppId5125()
                            val cancelText: String? =
                                if (is5125) fingerOpenDelegate.getCancelText() else null
                            if (is5125 && cancelText?.endsWith(".html") == true) {
                                powerShareProtocolName = fingerOpenDelegate.getTitle()
                            }
                            PayWebNavigator.openWebPage(
                                fingerOpenDelegate.getContext() as? FragmentActivity,
                                fingerOpenDelegate.getCancelText(),
                                powerShareProtocolName,
                                true,
                                true
                            )
                        },
                        PayResourceUtil.getColor(R.color.pay_color_0086f6)
                    ).getSpannable(), 0
                )
            } else {
                // With no "**" marker, a fixed resource prefix is shown plain and the whole
                // confirm text after it is clickable.
                val staticText = PayResourceUtil.getResString(
                    R.string.pay_password_finger_open_protocal
                )
                val totalText = "$staticText${fingerOpenDelegate.getConfirmText().orDefault()}"
                view.showDescription(
                    SpanTextBuilder(totalText).addClickSpan(
                        start = staticText.length, end = totalText.length,
                        listener = {
                            // 查看协议
                            PayTraceUtil.logTrace2(
                                "c_pay_facefingerpay_protocol",
                                fingerOpenDelegate.getExtraParams()
                            )
                            var powerShareProtocolName = ""
                            val is5125 = PayConfig.isAppId5125()
                            val cancelText: String? =
                                if (is5125) fingerOpenDelegate.getCancelText() else null
                            if (is5125 && cancelText?.endsWith(".html") == true) {
                                powerShareProtocolName = fingerOpenDelegate.getTitle()
                            }
                            PayWebNavigator.openWebPage(
                                fingerOpenDelegate.getContext() as? FragmentActivity,
                                fingerOpenDelegate.getCancelText(),
                                powerShareProtocolName,
                                true,
                                true
                            )
                        }, color = PayResourceUtil.getColor(R.color.pay_color_0086f6)

                    ).getSpannable(), 0
                )
            }
        }
        // Confirm resets the finger-guide skip time and logs two traces before starting the bind
        // request, so these happen even if binding later fails.
        view.setConfirmButton(PayResourceUtil.getResString(R.string.pay_open_fingerprint_to_payment_agree), {
            VerifyUtils.resetFingerGuideSkipTime()
            trackEvent("c_pay_bioinformatics_guide_confirm")
            PayTraceUtil.logTrace2(
                "c_pay_facefingerpay_upgrade",
                fingerOpenDelegate.getExtraParams()
            )

            enableFingerprint()
        })
    }
}
