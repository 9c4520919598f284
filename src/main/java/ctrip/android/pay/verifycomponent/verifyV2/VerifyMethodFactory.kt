/*
 * Chooses which VerifyMethod subclass handles a verification, based on the page view model. A null
 * or non-zero apiCallType always gives PayOnlyApiVerify. Otherwise verifyType selects SMS, email
 * code, card-field or the fingerprint/password path. The last path also writes
 * needShowFingerChange and isCurrentPwd back to the model, so it changes what later calls with the
 * same model return.
 */
package ctrip.android.pay.verifycomponent.verifyV2

import androidx.fragment.app.FragmentActivity

import app.context.PayConfig
import ctrip.android.pay.base.util.PayTraceUtil
import ctrip.android.pay.base.util.PayUtilsProxy
import ctrip.android.pay.base.util.orEmptyIfNull
import ctrip.android.pay.verifycomponent.model.AuthTypeEnum
import ctrip.android.pay.verifycomponent.model.PayVerifyPageViewModel
import ctrip.android.pay.view.fingeridentify.FingerSecurityUtil
import payment.device.DeviceInfoManager

class VerifyMethodFactory {
    companion object {
        fun createVerifyMethod(
            mContext: FragmentActivity?,
            verifyCallback: VerifyMethod.VerifyCallback?,
            pageViewModel: PayVerifyPageViewModel
        ): VerifyMethod {
            val type = pageViewModel.apiCallType
            // Only an apiCallType of exactly 0 goes past this point; null or 1 returns the
            // API-only method.
            if (type == null || type != 0) {
                return PayOnlyApiVerify(mContext, verifyCallback, pageViewModel)
            }
            val verifyType = pageViewModel.verifyType
            when {
                verifyType == 1 -> {
                    return PaySMSVerify(mContext, verifyCallback, pageViewModel, pageViewModel.authData?.authValue?.subTitle)
                }
                verifyType == 3 -> {
                    return PwdSmsVerifyMethod(mContext, verifyCallback, pageViewModel, pageViewModel.authData?.authValue?.subTitle)
                }
                // Card number, expiry date and CVV all use AuthValueVerifyMethod, which receives
                // the raw verifyType and authValue.
                verifyType == AuthTypeEnum.CARDNO.type || verifyType == AuthTypeEnum.EXPIREDATE.type || verifyType == AuthTypeEnum.CVV.type -> {
                    return AuthValueVerifyMethod(mContext, pageViewModel.verifyType,
                        verifyCallback, pageViewModel, pageViewModel.authData?.authValue)
                }
                else -> {
                    // The value is read from DeviceInfoManager.instance.isLoading as it stands.
                    val isFingerprintSupport = DeviceInfoManager.instance.isLoading
                    if (isFingerprintSupport) {
                        PayTraceUtil.logDevMessage("o_pay_password_fingerprint_support")
                    }
                    // False only when isAppId5125 is true, a password is stored and the encoded
                    // token is blank; if isAppId5125 is false it is always true.
                    val hasSetPsw = !(PayConfig.isAppId5125() && PayUtilsProxy.getPassword() != null) || (FingerSecurityUtil.getEncodedToken("")?.isNotBlank() == true)
                    // Reset on each call so that only the check below can set it.
                    pageViewModel.needShowFingerChange = false
                    if (isFingerprintSupport) {
                        // Needs touchPayStatus 0, bit 0 of pwdModuleStatus clear (null counts as
                        // 0), password not already current, and hasSetPsw. For example, status 2
                        // passes and 3 fails.
                        if (pageViewModel.touchPayStatus == 0 &&
                            ((pageViewModel.pwdModuleStatus ?: 0) and 1) != 1 && !pageViewModel.isCurrentPwd && hasSetPsw) {
                            pageViewModel.needShowFingerChange = true
                            // A priority other than "1" falls through to password, but
                            // needShowFingerChange stays true.
                            if (pageViewModel.touchPayPriority == "1") {
                                return FingerVerify(mContext, verifyCallback, pageViewModel).apply {
                                    this.pageTag = pageViewModel.fingerHintText
                                }
                            }
                        }
                    }
                    // Once set, !isCurrentPwd fails on later calls with this model, so fingerprint
                    // is never chosen again.
                    pageViewModel.isCurrentPwd = true
                    return PasswordVerify(mContext, verifyCallback, pageViewModel).apply {
                        // A missing subtitle gives an empty pageTag.
                        this.pageTag = pageViewModel.authData?.authValue?.subTitle.orEmptyIfNull()
                    }
                }
            }
        }
    }
}
