/*
 * Builds and shows the payment verification screens (bank card input, email and SMS code entry,
 * password keyboard and the fingerprint-pay guide dialog), and also builds set-password request
 * params, checks password strength and picks a public key. Each method first passes its arguments
 * to PatchProxy.proxy with the shared changeQuickRedirect. When that result reports isSupported,
 * its value is returned and the body is skipped. The card, email and SMS methods follow one path:
 * require a non-null context and callback, create an input view, wrap it in a fragment, push that
 * through PwdFragmentManager.go2HomeFragment, and return the view so the caller can drive it. The
 * isIbuMode flag, read from PayConfig.isSpecialApp, chooses between the Ibu view classes and the
 * default ones.
 */
package ctrip.android.pay.verifycomponent.util

import android.content.Context
import android.view.View
import androidx.fragment.app.FragmentActivity
import app.context.PayConfig
import app.pay.http.PayHttpSender
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.eltatro.train.R
import ctrip.android.pay.base.util.ColorConfig
import ctrip.android.pay.base.util.EnvUtil
import ctrip.android.pay.base.util.PayResourceUtil
import ctrip.android.pay.base.util.PayTraceUtil
import ctrip.android.pay.base.util.PayUtilsProxy
import ctrip.android.pay.base.util.orDefaultIfBlank
import ctrip.android.pay.businesslib.verify.sms.SmsInputView
import ctrip.android.pay.verifycomponent.guide.GuideCallback
import ctrip.android.pay.verifycomponent.guide.PayFingerForChoicePresenter
import ctrip.android.pay.verifycomponent.guide.PayForChoiceDialog
import ctrip.android.pay.verifycomponent.ibu.IbuPasswordInputView
import ctrip.android.pay.verifycomponent.ibu.IbuPayEmailVerifyInputView
import ctrip.android.pay.verifycomponent.ibu.IbuPaySMSVerifyInputView
import ctrip.android.pay.verifycomponent.model.AuthTypeEnum
import ctrip.android.pay.verifycomponent.model.PaySetPasswordModel
import ctrip.android.pay.verifycomponent.model.PayVerifyPageViewModel
import ctrip.android.pay.verifycomponent.verify.PaySMSVerifyInputView
import ctrip.android.pay.verifycomponent.verify.PasswordViewDelegate
import ctrip.android.pay.verifycomponent.verify.PayVerifyCardHalfFragment
import ctrip.android.pay.verifycomponent.verify.PayVerifyEmailHalfFragment
import ctrip.android.pay.verifycomponent.verify.PayVerifySMSHalfFragment
import ctrip.android.pay.verifycomponent.widget.PasswordInputView
import ctrip.android.pay.verifycomponent.widget.inputtext.PayCardInputView
import input.callback.PageView
import ui.password.PasswordKeyboardView
import verify.FingerprintGuideInfo
import verify.FingerprintVerifyCallback
import verify.PasswordVerifyCallback
import verify.SmsVerifyCallback

object PayPasswordUtil {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    fun getPayConfig(): PayHttpSender? {
        val result = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 46606, arrayOf<Class<*>?>())
        if (result.isSupported) {
            return result.result as PayHttpSender?
        }
        // With no redirect result, this returns the verify network provider from PayUtilsProxy.
        // Despite the method name, the value is a PayHttpSender and not a configuration object.
        return PayUtilsProxy.getVerifyNetworkProvider()
    }

    /**
     * 展示银行卡信息输入框
     */
    fun go2CardFragment(
        context: FragmentActivity?,
        iCardView: FingerprintVerifyCallback?,
        verifyType: AuthTypeEnum?,
        subTitle: String?,
        showCardNumber: String?,
        cardLogo: String?,
        cardOrg: String?,
        checkRule: String?,
        buttonText: String?,
        minLength: Int?,
        maxLength: Int?,
        logInfo: Map<String, Any?>?
    ): PageView? {
        val result = PatchProxy.proxy(
            arrayOf<Any?>(
                context,
                iCardView,
                verifyType,
                subTitle,
                showCardNumber,
                cardLogo,
                cardOrg,
                checkRule,
                buttonText,
                minLength,
                maxLength,
                logInfo
            ),
            this,
            changeQuickRedirect,
            false,
            46601,
            arrayOf<Class<*>?>(
                FragmentActivity::class.java,
                FingerprintVerifyCallback::class.java,
                AuthTypeEnum::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                java.lang.Integer::class.java,
                java.lang.Integer::class.java,
                Map::class.java
            )
        )
        if (result.isSupported) {
            return result.result as PageView?
        }
        // Both the activity and the callback are required. If either is null, nothing is shown and
        // null is returned.
        if (context != null && iCardView != null) {
            val subView =
                PayCardInputView(
                    context,
                    verifyType,
                    subTitle,
                    showCardNumber,
                    cardLogo,
                    cardOrg,
                    checkRule,
                    buttonText,
                    minLength,
                    maxLength,
                    logInfo
                )
            // Whatever the card view reports on completion is forwarded to
            // iCardView.onFingerprintFailed. The callback therefore receives card input through
            // that method.
            subView.setCardInfoCompleteCallback {
                iCardView.onFingerprintFailed(it)
            }
            // The fragment receives the same view instance that is returned below, so updates made
            // by the caller show up in the displayed page.
            val fragment = PayVerifyCardHalfFragment.newInstance(verifyType, subView, iCardView)
            // The card page is always pushed as a half-screen page, whatever verifyType is.
            PwdFragmentManager.go2HomeFragment(
                context,
                fragment,
                isFullScreen = false
            )
            return subView
        }
        return null
    }

    /**
     * 展示邮箱验证码
     * @param iSmsView 验证码输入框回调
     */
    fun showEmailVerifyFragment(
        context: FragmentActivity?,
        title: String?,
        iSmsView: SmsVerifyCallback?,
        pageModel: PayVerifyPageViewModel?
    ): SmsInputView? {
        val result = PatchProxy.proxy(
            arrayOf<Any?>(context, title, iSmsView, pageModel),
            this,
            changeQuickRedirect,
            false,
            46600,
            arrayOf<Class<*>?>(
                FragmentActivity::class.java,
                String::class.java,
                SmsVerifyCallback::class.java,
                PayVerifyPageViewModel::class.java
            )
        )
        if (result.isSupported) {
            return result.result as SmsInputView?
        }
        if (context != null && iSmsView != null) {
            // The email view is always IbuPayEmailVerifyInputView, with no isIbuMode check, and it
            // is always shown half-screen.
            val subView: SmsInputView = IbuPayEmailVerifyInputView(context)
            // A null pageModel counts as not degraded, so the view gets false.
            subView.isDegradeVerify(pageModel != null && pageModel.degradeVerify)
            val fragment = PayVerifyEmailHalfFragment.newInstance(title, subView, iSmsView)
            PwdFragmentManager.go2HomeFragment(
                context,
                fragment,
                isFullScreen = false
            )
            return subView
        }
        return null
    }

    /**
     * 指纹付引导弹框
     *
     * @param attachContext
     * @param fingerPrintType authtype
     * @param sdata           sdata
     * @param token           token
     * @param callback        callback
     */
    fun showFingerPayDialog(
        attachContext: FragmentActivity?,
        fingerPrintType: Int,
        token: String?,
        pageModel: PayVerifyPageViewModel?,
        pwdVerifyToken: String?,
        sdata: String?,
        callback: GuideCallback
    ) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(
                    attachContext,
                    fingerPrintType,
                    token,
                    pageModel,
                    pwdVerifyToken,
                    sdata,
                    callback
                ),
                this,
                changeQuickRedirect,
                false,
                46604,
                arrayOf<Class<*>?>(
                    FragmentActivity::class.java,
                    Int::class.java,
                    String::class.java,
                    PayVerifyPageViewModel::class.java,
                    String::class.java,
                    String::class.java,
                    GuideCallback::class.java
                )
            )
                .isSupported
        ) {
            return
        }
        val logMap: HashMap<String, Any?> = HashMap()
        // The trace records "full" only when pageModel exists and isFullScreen is true. A null
        // pageModel is logged as "half".
        logMap["type"] = if (pageModel != null && pageModel.isFullScreen) "full" else "half"
        logMap["openRequestID"] = pageModel?.requestID
        logMap["source"] = pageModel?.source
        logMap["sourceToken"] = pageModel?.sourceToken
        // This matches the trace value: a missing pageModel means the guide dialog is not full
        // screen.
        val isFullScreen = pageModel?.isFullScreen ?: false
        PayTraceUtil.logTrace2("FACEFINGERPAY", logMap)
        val protocolUrl = pageModel?.leadInfo?.protocolUrl.orDefaultIfBlank()
        val protocolTitle = pageModel?.leadInfo?.protocolTitle.orDefaultIfBlank()
        // 引导弹框的取消/确认按钮文案
        val cancelText = pageModel?.leadInfo?.buttons?.firstOrNull { it.type == "cancel" }?.text ?: ""
        // Like the cancel text, this takes the first button whose type is "confirm". It falls back
        // to an empty string when leadInfo, buttons or a matching button is missing.
        val confirmText = pageModel?.leadInfo?.buttons?.firstOrNull { it.type == "confirm" }?.text ?: ""
        // Arguments are positional. A null token, sourceToken, requestID or nonce becomes an empty
        // string, while source, sdata, pwdVerifyToken, title and message are passed through and
        // may be null.
        val fingerModel = FingerprintGuideInfo(
            attachContext,
            token ?: "",
            pageModel?.sourceToken ?: "",
            pageModel?.requestID ?: "",
            null,
            pageModel?.source,
            "verify",
            protocolTitle,
            protocolUrl,
            isFullScreen,
            fingerPrintType,
            sdata,
            pageModel?.nonce ?: "",
            pwdVerifyToken,
            pageModel?.leadInfo?.title,
            pageModel?.leadInfo?.message,
            cancelText,
            confirmText
        )

        val guidePresenter = PayFingerForChoicePresenter(fingerModel)
        val guideFragment = PayForChoiceDialog(attachContext, guidePresenter)
        // The callback is assigned before showDialog, so the dialog already has a receiver for its
        // result once it is visible.
        guideFragment.callback = callback
        guideFragment.showDialog()
    }

    /**
     * 展示密码输入框
     *
     * @param context 要展示的上下文
     * @param title 标题
     * @param iPayPasswordCallback 密码输入回调
     */
    fun showPasswordView(
        context: Context?,
        title: String = PayResourceUtil.getResString(R.string.pay_password_title),
        iPayPasswordCallback: PasswordVerifyCallback?,
        isHome: Boolean = true,
        type: Int = 0,
        isFullPage: Boolean = false,
        keyboardTitle: String?,
        titleEnd: String? = null,
        titleEndClick: View.OnClickListener? = null
    ): PasswordViewDelegate? {
        val result = PatchProxy.proxy(
            arrayOf<Any?>(
                context,
                title,
                iPayPasswordCallback,
                isHome,
                type,
                isFullPage,
                keyboardTitle,
                titleEnd,
                titleEndClick
            ),
            this,
            changeQuickRedirect,
            false,
            46596,
            arrayOf<Class<*>?>(
                Context::class.java,
                String::class.java,
                PasswordVerifyCallback::class.java,
                Boolean::class.java,
                Int::class.java,
                Boolean::class.java,
                String::class.java,
                String::class.java,
                View.OnClickListener::class.java
            )
        )
        if (result.isSupported) {
            return result.result as PasswordViewDelegate?
        }
        // With a null context or a null callback, no keyboard is created and null is returned.
        if (context != null && iPayPasswordCallback != null) {
            val passwordView: PasswordKeyboardView
            val delegate: PasswordViewDelegate
            // In Ibu mode, the keyboard only receives isFullPage, so the type-based colour below
            // does not apply to it.
            if (isIbuMode) {
                passwordView = IbuPasswordInputView(
                    context,
                    isFullPage
                )
            } else {
                // A type of 0 (the default) uses the secondary colour, and any other type uses the
                // primary colour. For example, type 1 gives ColorConfig.getPrimaryColor().
                passwordView =
                    PasswordInputView(
                        context,
                        primaryColor = if (type == 0) ColorConfig.getSecondaryColor()
                        else ColorConfig.getPrimaryColor(),
                        isFullPage = isFullPage
                    )
            }
            delegate = PasswordViewDelegate(passwordView)
            // The delegate does the actual showing with every argument. Unlike the fragment
            // methods, this path does not call PwdFragmentManager here.
            delegate.go2Password(
                context,
                title,
                iPayPasswordCallback,
                isHome,
                type,
                isFullPage,
                keyboardTitle,
                titleEnd,
                titleEndClick
            )
            // The delegate is returned, not the raw keyboard, so callers act on the password view
            // through PasswordViewDelegate.
            return delegate
        }
        return null
    }

    /**
     * 展示短信验证码frament
     * @param phoneNo 手机号
     * @param iSmsView 验证码展示接口
     * @return SmsInputView
     */
    fun showSmsVerifyFragment(
        context: FragmentActivity?,
        phoneNo: String?,
        title: String?,
        iSmsView: SmsVerifyCallback?,
        isFullView: Boolean,
        degradeVerify: Boolean?
    ): SmsInputView? {
        val result = PatchProxy.proxy(
            arrayOf<Any?>(
                context,
                phoneNo,
                title,
                iSmsView,
                isFullView,
                degradeVerify
            ),
            this,
            changeQuickRedirect,
            false,
            46598,
            arrayOf<Class<*>?>(
                FragmentActivity::class.java,
                String::class.java,
                String::class.java,
                SmsVerifyCallback::class.java,
                Boolean::class.java,
                java.lang.Boolean::class.java
            )
        )
        if (result.isSupported) {
            return result.result as SmsInputView?
        }
        if (context != null && iSmsView != null) {
            var subView: SmsInputView
            var isFullPage = isFullView
            // Ibu mode forces a half-screen page even when isFullView is true. Only the default
            // PaySMSVerifyInputView receives isFullView.
            if (isIbuMode) {
                subView = IbuPaySMSVerifyInputView(context)
                isFullPage = false                    // 重新更新为半屏样式
            } else {
                subView = PaySMSVerifyInputView(context, isFullView = isFullView)
            }

            // A null degradeVerify is treated as false for the view. The fragment below still
            // receives the original nullable value.
            subView.isDegradeVerify(degradeVerify == true)
            val fragment = PayVerifySMSHalfFragment.newInstance(
                phoneNo,
                title,
                iSmsView,
                isFullPage,
                degradeVerify,
                subView
            )

            // The SMS method is the only fragment path here whose screen mode follows a parameter.
            // It uses the possibly overridden isFullPage, so the fragment and the manager agree.
            PwdFragmentManager.go2HomeFragment(context, fragment, isFullScreen = isFullPage)
            return subView
        }
        return null

    }

    fun buildSetPasswordParams(model: PaySetPasswordModel?): Map<String, Any?>? {
        val result = PatchProxy.proxy(
            arrayOf<Any?>(model),
            this,
            changeQuickRedirect,
            false,
            46603,
            arrayOf<Class<*>?>(PaySetPasswordModel::class.java)
        )
        if (result.isSupported) {
            return result.result as Map<String, Any?>?
        }
        // The body never returns null. A null model yields an empty map.
        val map: HashMap<String, Any?> = HashMap()
        if (model != null) {
            // If initModel is null, the keys are still written with null values, and "type"
            // becomes "half".
            val fact = model.initModel
            map["source"] =fact?.source
            map["passwordToken"] = fact?.passwordToken
            map["ext"] = fact?.ext
            // "full" is used only when initModel exists and isFullScreen is true.
            map["type"] =  if (fact != null &&fact.isFullScreen) "full" else "half"
        }
        return map
    }

    /**
     * 密码是否合法
     * 返回 true : 验证通过
     * 返回 false: 验证不通过
     *
     * @param password 密码
     * @return 是否合法
     */
    fun isValidPassword(password: String): Boolean {
        val result = PatchProxy.proxy(
            arrayOf<Any?>(password),
            this,
            changeQuickRedirect,
            false,
            46602,
            arrayOf<Class<*>?>(String::class.java)
        )
        if (result.isSupported) {
            return result.result as Boolean
        }
        val passwordNumber: Int
        // Any parse failure, such as letters, an empty string or a value outside the Int range,
        // gives 0. The first check below rejects 0, so such input is always invalid. Leading zeros
        // are dropped: "012345" parses to 12345.
        passwordNumber = try {
            password.toInt()
        } catch (e: Exception) {
            0
        }
        // Each clause rejects one pattern. The first rejects repeated digits: 222222 = 2 × 111111.
        // The second rejects runs counting up: 123456 − 12345 = 111111. The third rejects runs
        // counting down: 654321 + 12345 = 666666. The fourth rejects a repeated half: 123123 gives
        // 123 and 123. The fifth rejects halves that differ by a multiple of 99: 135036 gives 135
        // − 36 = 99. "012345" fails the second clause, because 12345 − 12345 = 0.
        return passwordNumber % 111111 != 0
                && (passwordNumber - 12345) % 111111 != 0
                && (passwordNumber + 12345) % 111111 != 0
                && passwordNumber / 1000 != passwordNumber % 1000
                && (passwordNumber / 1000 - passwordNumber % 1000) % 99 != 0
    }

    /**
     * 获取公钥
     *
     * @return
     */
    fun getPublicKey(isNewTokenModel: Boolean?): String {
        val result = PatchProxy.proxy(
            arrayOf<Any?>(isNewTokenModel), this, changeQuickRedirect, false, 46610,
            arrayOf<Class<*>?>(java.lang.Boolean::class.java)
        )
        if (result.isSupported) {
            return result.result as String
        }
        // Only an explicit true selects this key, whatever the environment. A null value falls
        // through to the same branch as false.
        if (isNewTokenModel == true) {
            return "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCyc55z3BqtmMydgeQWQlgxUe8s0fiXGRvHKEeT+xXMada+h9NQXiA2CiZAiDyBmjd4VGuMVPDks6VXKuUcSuMYknaUUvMDz2NbUN+TYZscnCc7Stf615tcAIkt+lPNIxJHv8E6nhCWvha0ns/e75lu6QUoev27b27LgCvkPTQFiwIDAQAB"
        } else {
            // If isNewTokenModel is not true, the key depends on EnvUtil.isTestEnv. The test
            // environment gets this key, and every other environment gets the one below.
            if (EnvUtil.isTestEnv()) {
                return "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAym8TiUSkUi4LqFLxseL9NXC2/UgCGmvGvoD7CrJJEZJ/rTzFrs+TNqiD8YovHb010JiF45hLwCfCelYPT7BOhLFuLSpXmf5KpPPBTe7pzYfkY589H4GcY9M11nICUCb+X281xf3/NkFNMCOgLLX0b0LVr/R+MAg4bbOZNz/Yz33dZfJ1SDSexguEG3Bnx/a7V5oIjmsWeS5eTN+LOI6K1/l9A43TEVvbrxqQjewrCRtVyxKAmndM5IR8mQMeRwpRTg+P+TqPB7QaxRiNmOe6Pdq8Ii+xkyUq0niZXKO9x8Er0Ka67/wiuIz5//nHDLwvF9ptkpYloMzHrQCxc1n94QIDAQAB"
            }
            return "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAyIdGY08AhQFZNS6kKRlVbfbpZC6GxnIHRhz22wLg+AYZPSqZd4SXoiwnlXga6vlhrMHITKEBXWXIcqvx/SilrYtitG7iKkUEy7usYQfHJJyVHKhFegddylF0c4PEz2zaSoiXSc7utTHXuPcIpHkUCPXqcJRkdbGwEhFFXFrHq3iA+X+FQbNs1xTF0XcXlr2eUL0FWjZp+tQac/uJ30zMhbBTwHb9P0yeHTxgpGNJI2raUTrBPILlJBse+wHeiZvCFB2X0vc8osK/uPpkO57xTYi7cBxzPJ8qFrW7kVIICHJDSZuu63C3ay4bkqr10uoF5RVk2II8g1CI6npTSpFXvwIDAQAB"
        }
    }

    /**
     * Password set and reset degrade to the web pages (setPasswordUrl / forgotPasswordUrl) in the
     * same special-app mode that [isIbuMode] reports.
     */
    fun isPasswordDegrade(): Boolean = isIbuMode

    /**
     * Read on every access rather than cached, so each call goes through the redirect check and
     * then asks PayConfig again.
     */
    val isIbuMode: Boolean
        get() {
            val result = PatchProxy.proxy(
                arrayOf<Any?>(), this, changeQuickRedirect, false, 46609,
                arrayOf<Class<*>?>()
            )
            if (result.isSupported) {
                return result.result as Boolean
            }
            // With no redirect result, Ibu mode is true exactly when PayConfig.isSpecialApp
            // reports true. The password, SMS and degrade decisions above all follow this flag.
            return PayConfig.isSpecialApp()
        }
}
