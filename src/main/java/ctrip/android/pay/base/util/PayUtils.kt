/*
 * Exposes the payment module's pluggable services through one object: user id, event bus,
 * navigation, network, storage, styling, toast, loading and dialogs. Each member calls
 * CtripPayInit.getPayUtil() again on every access and forwards to what it returns. Nothing is
 * cached, so a provider registered or replaced later takes effect on the next call. Before
 * registration, or when the provider lacks a capability, getters yield null (userId yields an
 * empty string) and the show methods return without doing anything. The three typeface getters go
 * one step further and read through payStyleConfig.
 */
package ctrip.android.pay.base.util

import android.app.Activity
import android.graphics.Typeface
import android.view.View
import androidx.fragment.app.FragmentManager
import ctrip.android.pay.base.init.CtripPayInit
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
 * 平台工具依赖提供方。
 */
object PayUtils {

    /**
     * 用户id，未初始化时为空串。
     */
    val userId: String
        get() = CtripPayInit.getPayUtil()?.userId ?: ""

    /**
     * pay内部发送和订阅消息的event bus。
     */
    val eventBus: IPayEventBus?
        get() = CtripPayInit.getPayUtil()?.eventBus

    /**
     * 当前Activity。
     */
    val currentActivity: Activity?
        get() = CtripPayInit.getPayUtil()?.currentActivity

    /**
     * 平台url跳转能力。
     */
    val openApi: IPayOpenApi?
        get() = CtripPayInit.getPayUtil()?.openApi

    /**
     * 验证网络的依赖。
     */
    val verifyNetworkProvider: PayHttpSender?
        get() = CtripPayInit.getPayUtil()?.verifyNetworkProvider

    /**
     * 密码输入框。
     */
    val passwordImpl: IPayPassword?
        get() = CtripPayInit.getPayUtil()?.passwordImpl

    /**
     * Shark 的提供方。
     */
    val shark: SharkTextProvider?
        get() = CtripPayInit.getPayUtil()?.shark

    /**
     * 权限依赖。
     */
    val permission: IPayPermission?
        get() = CtripPayInit.getPayUtil()?.permission

    /**
     * Uri跳转、截获等配置。
     */
    val payUriConfig: PayUriConfig?
        get() = CtripPayInit.getPayUtil()?.payUriConfig

    /**
     * 国家码的提供方。
     */
    val countryCodeImpl: ErrorCodeHandler?
        get() = CtripPayInit.getPayUtil()?.countryCodeImpl

    /**
     * 存储的提供方。
     */
    val storage: IPayStorage?
        get() = CtripPayInit.getPayUtil()?.storage

    /**
     * 1.02请求的提供方。
     */
    fun get102RequsetConfig(): IPay102RequsetConfig? {
        // Like every member here, this reads CtripPayInit.getPayUtil() on each call instead of caching
        // it. It reflects the current registration and is null before init.
        return CtripPayInit.getPayUtil()?.get102RequsetConfig()
    }

    /**
     * 平台的样式配置。
     */
    val payStyleConfig: IPayStyleConfig?
        get() = CtripPayInit.getPayUtil()?.styleConfig

    /**
     * 粗体的字体。
     */
    val boldTypeface: Typeface?
        get() = payStyleConfig?.getBoldTypeface()

    /**
     * 中等体。
     */
    val mediumTypeface: Typeface?
        get() = payStyleConfig?.getMediumTypeface()

    /**
     * 常规体。
     */
    val regularTypeface: Typeface?
        get() = payStyleConfig?.getRegularTypeface()

    /**
     * Nothing is shown and nothing is reported when no provider or toast is registered, so callers
     * cannot tell whether the toast appeared.
     */
    fun showToast(text: String?) {
        CtripPayInit.getPayUtil()?.toast?.showToast(text)
    }

    /**
     * The default arguments are passed unchanged to the registered loading provider, which decides
     * what the style number, text and tag mean.
     */
    fun showLoading(
        fragmentManager: FragmentManager?,
        loadingStyle: Int? = 1,
        loadText: String? = "",
        loadingTag: String? = ""
    ): LoadingCallback? {
        // The elvis return gives null both when no provider is registered and when it has no
        // loading, so callers must handle a null callback.
        val loading = CtripPayInit.getPayUtil()?.loading ?: return null
        // The callback comes straight from the provider; this object neither keeps it nor
        // dismisses the loading itself.
        return loading.showLoading(fragmentManager, loadingStyle, loadText, loadingTag)
    }

    /**
     * Only the negative callback has a default (null), so existing two-button callers may omit it
     * but must still pass the positive one, even as null.
     */
    fun showDialog(
        context: Activity?,
        title: String?,
        message: String?,
        positiveText: String?,
        negativeText: String?,
        positiveClickCallBack: (() -> Unit)?,
        negativeClickCallBack: (() -> Unit)? = null
    ) {
        // Arguments are forwarded in the same order, and the call is skipped silently when the
        // provider or its alert is missing.
        CtripPayInit.getPayUtil()?.alert?.showDialog(context, title, message, positiveText, negativeText, positiveClickCallBack, negativeClickCallBack)
    }

    /**
     *
     * @param [title] 标题
     * @param [message] 正文内容
     * @param [positiveText] 确定标题
     * @param [positiveClickCallBack] 确定点击回调
     */
    fun showSingleButtonDialog(
        context: Activity?,
        title: String?,
        message: String?,
        positiveText: String?,
        positiveClickCallBack: (() -> Unit)?
    ) {
        // Same lookup as showDialog; the single button's callback may be null, which the alert
        // provider then has to tolerate.
        CtripPayInit.getPayUtil()?.alert?.showSingleButtonDialog(context, title, message, positiveText, positiveClickCallBack)
    }

    /**
     *
     * @param [title] 标题
     * @param [message] 正文内容
     * @param [positiveText] 确定标题
     * @param [moreText] 更多按钮标题
     * @param [negativeText] 取消标题
     * @param [positiveClickCallBack] 确定点击回调
     * @param [moreClickCallBack] 更多按钮点击回调
     * @param [negativeClickCallBack] 取消点击回调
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
        // Forwarding follows the signature order, negativeText then moreText, which differs from
        // the order of the doc comment above. Callers passing positional arguments should follow
        // the signature.
        CtripPayInit.getPayUtil()?.alert?.showMoreButtonDialog(context, title, message, positiveText, negativeText, moreText, positiveClickCallBack,
                negativeClickCallBack, moreClickCallBack)
    }

    /**
     *
     * @param [title] 标题
     * @param [message] 正文内容
     * @param [positiveText] 确定标题
     * @param [negativeText] 取消标题
     * @param [positiveClickCallBack] 确定点击回调
     * @param [negativeClickCallBack] 取消点击回调
     */
    fun showCustomViewDialog(
        context: Activity?,
        title: String?,
        message: String?,
        view: View?,
        positiveText: String?,
        negativeText: String?,
        positiveClickCallBack: (() -> Unit)?,
        negativeClickCallBack: (() -> Unit)?
    ) {
        // The custom view is handed over next to title and message; how they are laid out together
        // is up to the alert provider.
        CtripPayInit.getPayUtil()?.alert?.showCustomViewDialog(context, title, message, view, positiveText, negativeText, positiveClickCallBack, negativeClickCallBack)
    }

    /**
     * 自定义创建dialog
     * @param [title] 标题
     * @param [message] 正文内容
     * @param [buttons] 自定义按钮取值
     */
    fun showCustomDialog(
        context: Activity?,
        title: String?,
        message: String?,
        buttons: ArrayList<DialogButtonBean>
    ) {
        // The button list is non-null but may be empty, and it is passed on as the same list
        // object, so later changes by the caller could reach the provider.
        CtripPayInit.getPayUtil()?.alert?.showCustomDialog(context, title, message, buttons)
    }
}
