/*
 * Fetches device info, sends it with payModel and nonce through PayVerifyApi.pwdAuthLossSmsCode,
 * and turns the returned degradeVerifyData JSON into a dialog of fallback verification choices.
 * Control runs from requestLossSmsCode through the device-info and HTTP callbacks into
 * handleResponseType, and each dialog button then calls onVerifyTypeSelected. That method either
 * reports a result through callBack or starts face, bank card or password verification. The start
 * methods share pageModel with the verifier they create, setting flags such as degradeVerify
 * before calling startModify. isFront is carried through every step and decides whether outcomes
 * go back through callBack.
 */
package ctrip.android.pay.verifycomponent.verifyV2

import android.graphics.Typeface
import android.text.TextUtils
import android.text.style.StyleSpan
import androidx.fragment.app.FragmentActivity
import com.alibaba.fastjson.JSON
import com.eltatro.train.R
import ctrip.android.pay.base.model.CtripPaymentDeviceInfosModel
import ctrip.android.pay.base.util.PayResourceUtil
import ctrip.android.pay.base.util.PayTraceUtil
import ctrip.android.pay.base.util.PayUtilsProxy
import ctrip.android.pay.base.util.SpannableBuilder
import ctrip.android.pay.base.util.ViewUtil2
import ctrip.android.pay.paybase.utils.bean.DialogButtonBean
import ctrip.android.pay.verifycomponent.http.model.PwdAuthLossSmsCodeResponseType
import ctrip.android.pay.verifycomponent.model.PayVerifyDataModel
import ctrip.android.pay.verifycomponent.model.PayVerifyPageViewModel
import ctrip.android.pay.verifycomponent.util.PwdFragmentManager
import payment.device.DeviceInfoManager
import app.pay.http.PayHttpCallback
import verify.fingerprint.PayVerifyApi

class PwdLossSmsCodePresenter(val pageModel: PayVerifyPageViewModel?, val callBack: VerifyMethod.VerifyCallback?) {

    /**
     * The HTTP request goes out even when isReadSuccess is false; infosModel is passed on as
     * received, possibly null.
     */
    fun requestLossSmsCode(activity: FragmentActivity?, payModel: Int?, nonce: String, isFront: Boolean){
        DeviceInfoManager.instance.fetchDeviceInfos(object : DeviceInfoManager.DeviceInfoCallback {
            override fun onResult(infosModel: CtripPaymentDeviceInfosModel?, isReadSuccess: Boolean) {
                PayVerifyApi.pwdAuthLossSmsCode(payModel, nonce, infosModel, object : PayHttpCallback<PwdAuthLossSmsCodeResponseType> {
                    override fun onSuccess(response: PwdAuthLossSmsCodeResponseType?) {
                        handleResponseType(activity, response?.degradeVerifyData, isFront)
                    }

                    // Every failure shows the message as a toast; only when isFront is it also
                    // reported through callBack, otherwise the flow just stops here.
                    override fun onFailure(message: String?, errorCode: Int?) {
                        PayUtilsProxy.showToast(message)
                        if (isFront) {
                            callBack?.onResult(
                                buildResultJson(
                                    pageModel?.requestID,
                                    message
                                )
                            )
                        }
                    }
                })
            }
        })
    }

    private fun handleResponseType(activity: FragmentActivity?, jsonString: String?, isFront: Boolean){
        // The raw data is logged before the empty check, so a null payload is logged as an empty
        // string.
        PayTraceUtil.logDevData("o_pay_loss_sms_degrade_data", jsonString?:"")

        if(TextUtils.isEmpty(jsonString)){
            return
        }

        var degradeVerifyBean: PayVerifyDataModel? = null
        // If parsing leaves degradeVerifyBean null, the method returns below and no dialog
        // appears.
        ViewUtil2.runSafely(this) {
            degradeVerifyBean = JSON.parseObject(jsonString, PayVerifyDataModel::class.java)
        }
        val model = degradeVerifyBean ?: return

        // When the model already has a list, the cancel entry is added to that same list, so the
        // parsed model itself is changed.
        val items = model.degradeVerifyItems?: arrayListOf()
        val cancelModel = PayVerifyDataModel.DegradeVerifyItemsModel().apply { verifyType = -1; desc = PayResourceUtil.getResString(R.string.pay_yes_i_know) }
        items.add(cancelModel)

        val list = arrayListOf<DialogButtonBean>()
        items.forEach {
            // Example: with server items of types 5 and 6, items has size 3; types 5 and 6 get the
            // bold white style on pay_color_0086f6, and the cancel entry gets a plain bold span on
            // white. With no server items, size is 1, so the lone cancel entry gets the primary
            // style. Any server item typed -1 is also styled as a cancel.
            if(it.verifyType != -1 || items.size <= 1){
                list.add(DialogButtonBean(SpannableBuilder().appendTextAppearance(ViewUtil2.orDefault(it.desc), R.style.pay_text_ffffff_bold).getBuilder(), R.color.pay_color_0086f6) {
                    onVerifyTypeSelected(activity, it.verifyType, isFront)
                })
            }else{
                // Secondary buttons always pass -1, so they act as cancel whatever the item holds.
                list.add(DialogButtonBean(SpannableBuilder().appendSpan(ViewUtil2.orDefault(it.desc), StyleSpan(Typeface.BOLD)).getBuilder(), R.color.pay_color_white) {
                    onVerifyTypeSelected(activity, -1, isFront)
                })
            }
        }

        PayUtilsProxy.showCustomDialog(activity, ViewUtil2.orDefault(model.degradeVerifyDesc), ViewUtil2.orDefault(model.degradeVerifyDetail), list)

    }

    private fun onVerifyTypeSelected(activity: FragmentActivity?, verifyType: Int?, isFront: Boolean){
        // Any other type, including null, closes nothing and does nothing beyond the dialog click
        // itself.
        when(verifyType){
            5 -> {
                PayTraceUtil.logDevData("o_pay_sms_degrade_choose_face", isFront.toString())
                startFaceAuthVerify(activity)
            }
            6 -> {
                PayTraceUtil.logDevData("o_pay_sms_degrade_choose_bank", isFront.toString())
                startBankCardVerify(activity)
            }
            2 -> {
                PayTraceUtil.logDevData("o_pay_sms_degrade_choose_pwd", isFront.toString())
                // From the front, password choice is reported to the caller with code 6 rather
                // than started here.
                if (isFront){
                    callBack?.onResult(buildResultJson(pageModel?.requestID, "", 6))
                }else{
                    startPasswordVerify(activity)
                }
            }
            -1 -> {
                PayTraceUtil.logDevData("o_pay_sms_degrade_choose_cancel", isFront.toString())
                // When not from the front, cancel only logs.
                if (isFront) {
                    callBack?.onResult(buildResultJson(pageModel?.requestID, "", 3))
                }
            }
        }
    }

    private fun startFaceAuthVerify(activity: FragmentActivity?) {
        // A null activity returns before pageModel is touched, so no flags are left set.
        if (null == activity) {
            return
        }
        // Half-screen fragments are cleared before face verification; the bank card path does not
        // clear them.
        PwdFragmentManager.removeAllHalfScreenFragments(activity)
        val verifyMethod = PayFaceAuthVerify(activity, callBack, pageModel)
        pageModel?.degradeVerify = true
        verifyMethod.startModify()
    }

    private fun startPasswordVerify(activity: FragmentActivity?) {
        if (null == activity) {
            return
        }
        PwdFragmentManager.removeAllHalfScreenFragments(activity)
        val verifyMethod = PasswordVerify(activity, callBack, pageModel)
        // Flags are set before startModify so the new PasswordVerify sees them once it starts.
        pageModel?.isCurrentPwd = true
        pageModel?.degradeVerify = true
        verifyMethod.startModify()
    }

    private fun startBankCardVerify(activity: FragmentActivity?) {
        if (null == activity) {
            return
        }
        val verifyMethod = PayDegradeToBankCardVerify(activity, callBack, pageModel)
        pageModel?.degradeVerify = true
        // Bank card verification also sets notShowSuccess on the shared pageModel, unlike the
        // other two paths.
        pageModel?.notShowSuccess = true
        verifyMethod.startModify()
    }
}
