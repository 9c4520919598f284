/*
 * Gives the pay module one entry point to the host app's services: the current activity, event
 * bus, styles, storage, network senders, permission, password, text provider, dialogs, toasts and
 * loading. Each member forwards to the utils registered in PayConfig, or to one of their
 * sub-services. If the utils are missing, or the sub-service a call needs is missing, getters
 * return null and actions quietly do nothing, so callers handle absence at the call site instead
 * of catching exceptions.
 */
package ctrip.android.pay.base.util

import android.app.Activity
import android.graphics.Typeface
import android.view.View

import androidx.fragment.app.FragmentManager

import app.context.PayConfig
import app.pay.http.ErrorCodeHandler
import app.pay.http.PayHttpSender
import contract.LoadingCallback
import ctrip.android.pay.base.shark.SharkTextProvider
import ctrip.android.pay.paybase.utils.bean.DialogButtonBean
import ctrip.android.pay.paybase.utils.interfaces.IPay102RequsetConfig
import ctrip.android.pay.paybase.utils.interfaces.IPayEventBus
import ctrip.android.pay.paybase.utils.interfaces.IPayOpenApi
import ctrip.android.pay.paybase.utils.interfaces.IPayStorage
import ctrip.android.pay.paybase.utils.interfaces.IPayStyleConfig
import ctrip.android.pay.paybase.utils.password.IPayPassword
import ctrip.android.pay.paybase.utils.permission.IPayPermission
import ctrip.android.pay.paybase.utils.uri.PayUriConfig

import java.util.ArrayList

/**
 * Every accessor reads PayConfig.payUtils on each call. When no utils are registered, getters
 * return null and actions do nothing, without throwing.
 */
object PayUtilsProxy {
    fun getCurrentActivity(): Activity? {
        return PayConfig.payUtils?.getCurrentActivity()
    }

    fun getEventBus(): IPayEventBus? {
        return PayConfig.payUtils?.getEventBus()
    }

    /**
     * Goes through getStyleConfig, so the result is null when either the utils or their style
     * config is absent.
     */
    fun getMediumTypeface(): Typeface? {
        return getStyleConfig()?.getMediumTypeface()
    }

    fun getOpenApi(): IPayOpenApi? {
        return PayConfig.payUtils?.openApi
    }

    fun getPassword(): IPayPassword? {
        return PayConfig.payUtils?.getPasswordImpl()
    }

    fun getStyleConfig(): IPayStyleConfig? {
        return PayConfig.payUtils?.getStyleConfig()
    }

    fun getPayUriConfig(): PayUriConfig? {
        return PayConfig.payUtils?.getPayUriConfig()
    }

    fun getPermission(): IPayPermission? {
        return PayConfig.payUtils?.getPermission()
    }

    fun getShark(): SharkTextProvider? {
        return PayConfig.payUtils?.getShark()
    }

    fun getVerifyNetworkProvider(): PayHttpSender? {
        return PayConfig.payUtils?.getVerifyNetworkProvider()
    }

    fun getCountryCode(): ErrorCodeHandler? {
        return PayConfig.payUtils?.getCountryCodeImpl()
    }

    /**
     * Declared as a property, so Kotlin callers read payStorage while Java callers call
     * getPayStorage().
     */
    val payStorage: IPayStorage?
        get() = PayConfig.payUtils?.getStorage()

    fun getPay102RequestConfig(): IPay102RequsetConfig? {
        return PayConfig.payUtils?.get102RequsetConfig()
    }

    /**
     * This is the only accessor here that never returns null. When there are no utils or no id, it
     * returns an empty string, so callers test for blank rather than null.
     */
    fun getUserId(): String {
        return PayConfig.payUtils?.getUserId() ?: ""
    }


    /**
     * The link, the activity and the callback go to the utils' preloader. If the utils or the
     * preloader is absent, block is never invoked, so callers must not wait for it.
     */
    fun preLoadPay(payLink: String?, activity: Activity?, block: (String?) -> Unit) {
        PayConfig.payUtils?.payPreLoad?.payPreLoad(payLink, activity, block)
    }

    /**
     * Shows a two-button dialog. Both the utils and their alert service must be present, otherwise
     * nothing is shown and neither callback ever fires.
     */
    fun showDialog(
        context: Activity?,
        title: String?,
        message: String?,
        positiveText: String?,
        negativeText: String?,
        positiveClickCallBack: (() -> Unit)?,
        negativeClickCallBack: (() -> Unit)?
    ) {
        PayConfig.payUtils?.alert?.showDialog(
            context,
            title,
            message,
            positiveText,
            negativeText,
            positiveClickCallBack,
            negativeClickCallBack
        )
    }

    /**
     * Works like showDialog but adds a third "more" button with its own callback, under the same
     * absence rule.
     */
    fun showMoreButtonDialog(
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
        PayConfig.payUtils?.alert?.showMoreButtonDialog(
            context,
            title,
            message,
            positiveText,
            negativeText,
            moreText,
            positiveClickCallBack,
            negativeClickCallBack,
            moreClickCallBack
        )
    }

    /**
     * Passes vContainer alongside the title and message, and the alert implementation decides how
     * they are arranged.
     */
    fun showCustomViewDialog(
        context: Activity?,
        title: String?,
        message: String?,
        vContainer: View?,
        positiveText: String?,
        negativeText: String?,
        positiveClickCallBack: (() -> Unit)?,
        negativeClickCallBack: (() -> Unit)?
    ) {
        PayConfig.payUtils?.alert?.showCustomViewDialog(
            context,
            title,
            message,
            vContainer,
            positiveText,
            negativeText,
            positiveClickCallBack,
            negativeClickCallBack
        )
    }

    /**
     * Passes only a positive button and its callback.
     */
    fun showSingleButtonDialog(
        context: Activity?,
        title: String?,
        message: String?,
        positiveText: String?,
        positiveClickCallBack: (() -> Unit)?
    ) {
        PayConfig.payUtils?.alert?.showSingleButtonDialog(
            context,
            title,
            message,
            positiveText,
            positiveClickCallBack
        )
    }

    /**
     * The caller's button list is handed over as the same list object, so its order and contents
     * are whatever the caller built.
     */
    fun showCustomDialog(
        context: Activity?,
        title: String?,
        message: String?,
        buttons: ArrayList<DialogButtonBean>
    ) {
        PayConfig.payUtils?.alert?.showCustomDialog(
            context,
            title,
            message,
            buttons
        )
    }

    /**
     * Null text is forwarded as is, and what gets shown for it depends on the toast service.
     */
    fun showToast(text: String?) {
        PayConfig.payUtils?.toast?.showToast(text)
    }

    //loading 控制
    fun showLoading(
        fragmentManager: FragmentManager?, loadingStyle: Int? = 1, loadText: String? = "", loadingTag: String? = ""
    ): LoadingCallback? {
        // The defaults (style 1, empty text and tag) apply only to Kotlin callers, because there
        // is no @JvmOverloads. The returned LoadingCallback is null when the utils or their
        // loading service is absent, so callers must null-check it before use.
        return PayConfig.payUtils?.getLoading()?.showLoading(fragmentManager, loadingStyle, loadText, loadingTag)
    }
}
