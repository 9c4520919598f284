/*
 * A signed-out panel for the account page that shows an animation, a title, an HTML-formatted
 * subtitle and a login button. The constructor calls initView, which inflates the binding before
 * setupContent and setupListeners, since both read it. A button tap records tracking, opens the
 * login-way chooser with a sign-in model, logs a trace event, then calls the optional listener
 * last.
 */
package com.eltatro.common.business.account.view

import android.content.Context
import android.text.Html
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import com.eltatro.base.component.ubt.UbtUtil
import com.eltatro.base.model.local.TPLocalSignInModel
import com.eltatro.common.databinding.LayoutBeforeLoginViewV1Binding
import com.eltatro.train.R
import app.locale.LocaleHelper
import app.localization.StringResources
import trace.ubt.PageIds
import app.router.TrainNavigator
import signin.tracking.SignInTracker
import app.trace.AccountTraceHelper
import app.trace.UbtTraceHelper
import app.util2.UbtTracker

/**
 * 登录前视图
 */
class BeforeLoginViewV1 : RelativeLayout {

    /**
     * Assigned in initView during construction, so every later access finds it set.
     */
    private lateinit var binding: LayoutBeforeLoginViewV1Binding

    /**
     * Optional: when null, a tap still tracks and navigates, and only the callback is skipped.
     */
    private var loginListener: LoginClickListener? = null

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
            super(context, attrs, defStyleAttr) {
        initView(context)
    }

    private fun initView(context: Context) {
        val inflater = LayoutInflater.from(context)
        // attachToRoot is true, so the inflated layout becomes this view's children.
        binding = LayoutBeforeLoginViewV1Binding.inflate(inflater, this, true)

        setupContent()
        setupListeners()
    }

    private fun setupContent() {
        // 播放 lottie 动画
        binding.lottieBeforeRight.playNetUrl("https://files.example/animations/before_login.json")

        // 设置标题
        binding.tvBeforeTitle.setText(
            StringResources.getString(R.string.key_train_account_notlogin_label) + ","
        )

        // 设置消息内容
        binding.tvBeforeMessage.setText(
            Html.fromHtml(
                StringResources.getString(R.string.key_train_account_notlogin_subtitle_v3)
            )
        )

        // 设置登录按钮
        binding.btnLogin.setText(
            StringResources.getString(R.string.key_train_account_notlogin_button_text_v2)
        )
    }

    private fun setupListeners() {
        binding.btnLogin.setOnClickListener { v ->
            UbtUtil.setSourceCode("sign_account", this.context)
            UbtTracker.trackEvent("AccountFragment", "loginButton")
            AccountTraceHelper.traceEvent("sign in")
            // The model carries this screen's source values to the chooser.
            val localSignInModel = TPLocalSignInModel()
            localSignInModel.source = "login_from_account"
            localSignInModel.loginSource = 1
            TrainNavigator.openLoginWayChooser(this.context, localSignInModel)
            // 埋点
            SignInTracker.trackPageExposure(PageIds.TP_COMMON_ACCOUNT_CENTER_PAGE)
            traceLog("TPATTaccountPage_signup_click")
            // 通知外部
            loginListener?.onLoginClick()
        }
    }

    /**
     * Sends the given event key with a two-entry map: the account center page id and the current
     * locale.
     */
    private fun traceLog(keyName: String) {
        val traceDataMap = HashMap<String, String>()
        traceDataMap["PageId"] = PageIds.TP_COMMON_ACCOUNT_CENTER_PAGE
        traceDataMap["Locale"] = LocaleHelper.getLocale2()
        UbtTraceHelper.trackObject(keyName, traceDataMap)
    }


    interface LoginClickListener {
        fun onLoginClick()
    }

    /**
     * Returns this for chaining; a later call replaces the earlier listener.
     */
    fun setOnLoginClickListener(listener: LoginClickListener): BeforeLoginViewV1 {
        loginListener = listener
        return this
    }

}
