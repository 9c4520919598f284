/*
 * Shows the signed-out account panel with Google, email and Facebook sign-in buttons and a terms
 * and privacy notice, and runs the third-party sign-in flows. Construction inflates the layout,
 * fills text, icons and the notice, and wires the buttons. The host must call onPageShow before
 * Google sign-in can work, because that is where the Google helper is created, and must forward
 * activity results to handleActivityResult. A Google or Facebook token ends in channelLogin, which
 * stores the session and then opens the registration coupon page for new accounts or finishes the
 * login for existing ones.
 */
package com.eltatro.common.business.account.view

import app.analytics2.AdjustTracker
import app.analytics2.AppsFlyerTracker
import app.analytics2.FirebaseTracker
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import androidx.fragment.app.FragmentActivity
import app.bridge.PageRouter
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.google.android.gms.auth.api.Auth
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.eltatro.train.third_praty.login.FaceBookUser
import com.eltatro.base.component.network.ResultCallback
import com.eltatro.base.component.ubt.UbtUtil
import com.eltatro.base.model.business.TrainPalChannelLoginRequestDataModel
import com.eltatro.base.model.business.TrainPalChannelLoginResponseDataModel
import com.eltatro.base.model.local.TPLocalSignInModel
import com.eltatro.base.model.others.TrainPalLocalRegisterCouponModel
import com.eltatro.base.view.SpanTextView
import com.eltatro.common.databinding.LayoutBeforeLoginViewV2Binding
import com.eltatro.helper.PushType
import com.eltatro.helper.TPPushConfigHelper
import com.eltatro.train.R
import app.config2.WebUrls
import consent.UserConsentModel
import ctrip.foundation.FoundationContextHolder
import event.CouponSelectEvent
import com.bumptech.glide.Glide
import config.ImageUrls
import mainthread.LoadingDialogUtil
import app.localization.StringResources
import app.login.flow.LoginHelper
import org.greenrobot.eventbus.EventBus
import app.router.UrlRouter2
import signin.tracking.SignInTracker
import com.eltatro.base.login.FaceBookLogin
import com.eltatro.base.login.GoogleLogin
import app.storage.StorageHelper
import app.toast.ToastUtil2
import app.trace.UbtTraceHelper
import trace.ubt.PageIds
import app.util2.CommonUtil2
import app.util2.StringUtil2
import app.util2.UbtTracker

class BeforeLoginViewV2 : RelativeLayout {

    /**
     * Assigned in initView, which every constructor reaches, so later members can use it without a
     * null check.
     */
    private lateinit var binding: LayoutBeforeLoginViewV2Binding
    private var loginClickListener: LoginClickListener? = null
    /**
     * Null until the first Facebook click and replaced by a new instance on each click; while it
     * is null, handleActivityResult ignores non-Google results.
     */
    private var facebookLoginHelper: FaceBookLogin? = null
    /**
     * Set only by updateSocialButtons, and only when Play services are supported and the current
     * activity is a FragmentActivity; while it is null, Google clicks do nothing.
     */
    private var googleLoginHelper: GoogleLogin? = null
    /**
     * Built once in initAgreement and read with a non-null assertion on every button click.
     */
    private var agreementText: UserConsentModel? = null
    /**
     * Default sign-in context with login source 1, used until setLocalSignInModel replaces it; its
     * loginSource is sent with both email and channel logins.
     */
    private var localSignInModel = TPLocalSignInModel().apply {
        setSource("login_from_account")
        setLoginSource(1)
    }

    /**
     * HTML form of the agreement notice, filled by buildSpanModels and passed to privacy tracking
     * on each button click.
     */
    private var htmlText: String = ""

    interface LoginClickListener {
        fun onLoginClick()
    }

    /**
     * Opens the tapped link over the current activity, with the link text as the page title.
     */
    private class LinkClickListener : SpanTextView.SpanClickListener {
        override fun onSpanClick(spanModel: SpanTextView.ClickSpanModel, position: Int) {
            PageRouter.openWebUrlWithTitle(
                FoundationContextHolder.getCurrentActivity(),
                spanModel.url,
                spanModel.content
            )
        }
    }

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    /**
     * The shorter constructors delegate here, so initView runs exactly once per instance.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initView(context)
    }

    private fun initView(context: Context) {
        // Attaching to this view makes the inflated layout the view's own content.
        binding = LayoutBeforeLoginViewV2Binding.inflate(LayoutInflater.from(context), this, true)

        bindViewContent()
        bindClickListeners()
    }

    /**
     * initAgreement runs before setupSpanText, so the consent model captures the span view's text
     * from the layout before the built spans replace it.
     */
    private fun bindViewContent() {
        // Banner
        binding.lottieBeforeRight.playNetUrl("https://files.example/anim/before_login.json")
        // Subtitle
        binding.tvBeforeSubtitle.text =
            Html.fromHtml(StringResources.getString(R.string.key_train_account_notlogin_subtitle_v4))

        // Button texts
        binding.tvGoogle.setText(
            StringResources.getString(R.string.key_train_home_button_continue_google),
            *arrayOf<Any>()
        )
        binding.tvEmail.setText(
            StringResources.getString(R.string.key_train_sign_in_with_email2),
            *arrayOf<Any>()
        )
        binding.tvFacebook.setText(
            StringResources.getString(R.string.key_train_sign_in_with_Facebook),
            *arrayOf<Any>()
        )

        // Icons
        loadIcons()

        // SpanTextView
        initAgreement()
        setupSpanText()
    }

    /**
     * Pairs that captured text with the privacy policy URL for the consent tracking done on
     * clicks.
     */
    private fun initAgreement() {
        val text = binding.spanTextView.text.toString()
        val addressUrl = WebUrls.privacyPolicyUrl

        agreementText = UserConsentModel(text, addressUrl)
    }

    private fun loadIcons() {
        // DiskCacheStrategy.DATA keeps the downloaded source data on disk, so later loads can
        // skip the network.
        Glide.with(context)
            .load(ImageUrls.bannerUrl)
            .diskCacheStrategy(DiskCacheStrategy.DATA)
            .into(binding.iconGoogle)

        Glide.with(context)
            .load(ImageUrls.iconUrl)
            .diskCacheStrategy(DiskCacheStrategy.DATA)
            .into(binding.iconFacebook)
    }

    /**
     * Links are underlined, not bold, and drawn in the disabled text colour; building the spans
     * also fills htmlText as a side effect.
     */
    private fun setupSpanText() {
        binding.spanTextView
            .setIsShowUnderLine(true)
            .setIsClickTextBold(false)
            .setClickColor(resources.getColor(R.color.smtcColorTextDisabled))
            .setText(buildSpanModels(), LinkClickListener())
    }

    /**
     * Builds four spans in order: the lead-in text with a trailing space, the terms link, the
     * connector with a space on each side, and the privacy link. With lead-in "By continuing",
     * connector "and" and link texts "T&C" and "privacy policy", htmlText becomes: By continuing
     * <a href="terms">T&C</a> and <a href="privacy">privacy policy</a>.
     */
    private fun buildSpanModels(): MutableList<SpanTextView.BaseSpanModel> {
        val models = mutableListOf<SpanTextView.BaseSpanModel>()
        val key_train_by_continuing = StringResources.getString(R.string.key_train_by_continuing_2) + " "
        var agreeUrl = WebUrls.bookingTermsUrl
        val terms_and_condition = StringResources.getString(R.string.key_train_t_and_c)
        var privacyUrl = WebUrls.privacyPolicyUrl
        val privacy_policy =
            StringResources.getString(R.string.key_train_privacy_policy_lowwercase)
        val and_text = " " + StringResources.getString(R.string.key_train_app_com_and) + " "
        models.add(
            SpanTextView.createTextSpanModel(
                resources,
                key_train_by_continuing
            )
        )
        models.add(
            SpanTextView.createClickSpanModel(
                resources,
                terms_and_condition, agreeUrl
            )
        );
        models.add(SpanTextView.createTextSpanModel(resources, and_text));
        models.add(
            SpanTextView.createClickSpanModel(
                resources,
                privacy_policy, privacyUrl
            )
        );
        val htmlBuilder = StringBuilder()

        // Spans with a non-empty URL become anchor tags; plain text spans are appended unchanged.
        for (spanModel in models) {
            if (spanModel.url != null && spanModel.url.isNotEmpty()) {
                htmlBuilder.append("<a href=\"").append(spanModel.url).append("\">")
                    .append(spanModel.content).append("</a>")
            } else {
                htmlBuilder.append(spanModel.content)
            }
        }
        htmlText = htmlBuilder.toString()
        return models
    }

    /**
     * Every button first logs a tracking event and a login click, then starts its flow, and
     * finally records a privacy-policy consent with the notice HTML.
     */
    private fun bindClickListeners() {
        binding.btnGoogle.setOnClickListener {
            UbtTracker.trackEvent("BeforeLoginViewV2", "btn_google")
            // A sign-in start failure is caught and shown as a Play services hint, so the tracking
            // calls after it still run.
            try {
                startGoogleLogin()
            } catch (e: Exception) {
                UbtTracker.trackEventWithExtras("BeforeLoginViewV2", "ll_google", "Exception")
                ToastUtil2.show(StringResources.getString(R.string.key_train_update_google_play_services_hint))
            }
            trackLoginClick("Google")
            SignInTracker.trackPrivacyPolicyClick(
                PageIds.TP_COMMON_ACCOUNT_CENTER_PAGE, "register", htmlText, agreementText!!
            )
        }
        binding.btnEmail.setOnClickListener {
            UbtTracker.trackEvent("BeforeLoginViewV2", "btn_email")
            trackLoginClick("Email")
            // Opens the email login page in present mode as the initial page, passing the current
            // login source.
            val mParams: MutableMap<String, Any> = mutableMapOf()
            mParams["showType"] = "present"
            mParams["isInitPage"] = true
            mParams["loginSource"] = localSignInModel.loginSource
            UrlRouter2.newBuilder(context)
                .setPage("/rn_common_business/_crn_config?CRNModuleName=rn_common_business&CRNType=1&initialPage=TPEmailLoginPage")
                .setParams(mParams)
                .launch()
            SignInTracker.trackPrivacyPolicyClick(
                PageIds.TP_COMMON_ACCOUNT_CENTER_PAGE, "register", htmlText, agreementText!!
            )
        }
        // A Facebook start failure shows a generic error toast; tracking continues as for Google.
        binding.btnFacebook.setOnClickListener {
            UbtTracker.trackEvent("BeforeLoginViewV2", "btn_facebook")
            try {
                startFacebookLogin()
            } catch (e: Exception) {
                ToastUtil2.show(StringResources.getString(R.string.key_train_something_wrong_hint))
                UbtTracker.trackEventWithExtras("BeforeLoginViewV2", "facebook_login", "Exception")
            }
            trackLoginClick("Facebook")
            SignInTracker.trackPrivacyPolicyClick(
                PageIds.TP_COMMON_ACCOUNT_CENTER_PAGE, "register", htmlText, agreementText!!
            )
        }
    }

    /**
     * Call when the panel becomes visible: it decides button visibility, creates the Google
     * helper, then connects it.
     */
    fun onPageShow() {
        updateSocialButtons()
        connectGoogle()
    }

    /**
     * Call when the panel is hidden, so that the Google client connection is dropped.
     */
    fun onPageHide() {
        disconnectGoogle()
    }

    /**
     * The Facebook button's visibility follows the same Play services check as the Google button,
     * so both are shown or both are hidden.
     */
    private fun updateSocialButtons() {
        if (CommonUtil2.isGmsVersionSupported()) {
            try {
                val activity = FoundationContextHolder.getCurrentActivity()
                if (activity is FragmentActivity) {
                    googleLoginHelper = GoogleLogin(activity)
                }
                binding.btnGoogle.visibility = View.VISIBLE
                binding.btnFacebook.visibility = View.VISIBLE
            } catch (e: Exception) {
                binding.btnGoogle.visibility = View.GONE
                binding.btnFacebook.visibility = View.GONE
                UbtTracker.trackEvent("BeforeLoginViewV2", "googleLogin_init_failed")
            }
        } else {
            binding.btnGoogle.visibility = View.GONE
            binding.btnFacebook.visibility = View.GONE
        }
    }

    private fun connectGoogle() {
        try {
            val activity = FoundationContextHolder.getCurrentActivity()
            // Connects only while the current activity is alive, and only when the client is not
            // already connected, so repeated page shows do not reconnect.
            if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                googleLoginHelper?.takeIf { !it.mGoogleApiClient.isConnected }?.let {
                    it.connect()
                    UbtTracker.trackEvent("BeforeLoginViewV2", "google_login_connect")
                }
            }
        } catch (e: Exception) {
            UbtTracker.trackEventWithExtras(
                "BeforeLoginViewV2",
                "google_login_connect_exception",
                e.message
            )
        }
    }

    private fun disconnectGoogle() {
        try {
            // Disconnects only a connected client; a missing helper does nothing.
            googleLoginHelper?.takeIf { it.mGoogleApiClient.isConnected }?.let {
                it.disconnect()
                UbtTracker.trackEvent("BeforeLoginViewV2", "google_login_disconnect")
            }
        } catch (e: Exception) {
            UbtTracker.trackEventWithExtras(
                "BeforeLoginViewV2",
                "google_login_disconnect_exception",
                e.message
            )
        }
    }

    /**
     * Shows the loading dialog; in this class it is started only from handleActivityResult, and
     * each sign-in callback or channelLogin outcome dismisses it.
     */
    fun startLoading() {
        LoadingDialogUtil.show(
            context,
            "       " + StringResources.getString(R.string.key_train_loading_hint)
        )
    }

    fun stopLoading() {
        LoadingDialogUtil.dismiss(context)
    }

    /**
     * Hides the helper's sign-out UI, launches sign-in from this view's context as an Activity,
     * then registers the listener that receives the outcome.
     */
    private fun startGoogleLogin() {
        googleLoginHelper?.apply {
            HideSignOut()
            signIn((this@BeforeLoginViewV2.context as Activity))
            setGoogleSignListener(object : GoogleLogin.GoogleSignListener {
                override fun googleLoginSuccess(signInAccount: GoogleSignInAccount) {
                    UbtTracker.trackEventWithExtras("BeforeLoginViewV2", "google_login", "Success")
                    // A missing ID token skips the server login and only dismisses the loading
                    // dialog.
                    signInAccount.idToken?.let { channelLogin("Google", it) } ?: stopLoading()
                    SignInTracker.trackOtherLoginClick(PageIds.TP_COMMON_ACCOUNT_CENTER_PAGE, true)
                }

                override fun googleLoginFail() {
                    UbtTracker.trackEventWithExtras("BeforeLoginViewV2", "google_login", "Error")
                    SignInTracker.trackOtherLoginClick(PageIds.TP_COMMON_ACCOUNT_CENTER_PAGE, false)
                    stopLoading()
                }

                // An account without an email is tracked as a successful click but does not reach
                // channelLogin.
                override fun googleLoginSuccessButNoEmail() {
                    UbtTracker.trackEventWithExtras("BeforeLoginViewV2", "google_login", "NoEmail")
                    SignInTracker.trackOtherLoginClick(PageIds.TP_COMMON_ACCOUNT_CENTER_PAGE, true)
                    stopLoading()
                }

                override fun googleLogoutSuccess() {
                    UbtTracker.trackEventWithExtras(
                        "BeforeLoginViewV2",
                        "google_login",
                        "LogoutSuccess"
                    )
                    stopLoading()
                }

                override fun googleLogoutFail() {
                    UbtTracker.trackEventWithExtras(
                        "BeforeLoginViewV2",
                        "google_login",
                        "LogoutFail"
                    )
                    stopLoading()
                }
            })
        }
    }

    private fun startFacebookLogin() {
        // A fresh helper is created on every click, so handleActivityResult routes Facebook
        // results to the latest one.
        facebookLoginHelper = FaceBookLogin(context)
        facebookLoginHelper?.hideLogout()
        facebookLoginHelper?.login(context as Activity)
        facebookLoginHelper?.setFacebookListener(object : FaceBookLogin.FacebookListener {
            override fun onLoginSuccessButNoEmail() {
                UbtTracker.trackEventWithExtras("BeforeLoginViewV2", "facebook_login", "NoEmail")
                SignInTracker.trackOtherLoginClick(PageIds.TP_COMMON_ACCOUNT_CENTER_PAGE, true)
                stopLoading()
            }

            override fun onLoginError() {
                UbtTracker.trackEventWithExtras("BeforeLoginViewV2", "facebook_login", "Error")
                SignInTracker.trackOtherLoginClick(PageIds.TP_COMMON_ACCOUNT_CENTER_PAGE, false)
                stopLoading()
            }

            override fun onLoginCancel() {
                UbtTracker.trackEventWithExtras("BeforeLoginViewV2", "facebook_login", "Cancel")
                stopLoading()
            }

            // Only this callback passes a token to channelLogin; every other outcome just
            // dismisses the loading dialog.
            override fun onLoginSuccess(faceBookUser: FaceBookUser, token: String) {
                UbtTracker.trackEventWithExtras("BeforeLoginViewV2", "facebook_login", "Success")
                channelLogin("Facebook", token)
                SignInTracker.trackOtherLoginClick(PageIds.TP_COMMON_ACCOUNT_CENTER_PAGE, true)

            }
        })
    }

    /**
     * Sends the channel name and provider token, with the stored event tag and the login source (1
     * if absent), to the channel login service.
     */
    private fun channelLogin(channel: String, data: String) {
        val channelRequest = TrainPalChannelLoginRequestDataModel()
        channelRequest.channel = channel
        channelRequest.eventTag = StorageHelper.getDefault("config_event_tag")
        channelRequest.data = data
        channelRequest.loginSource = localSignInModel?.loginSource ?: 1
        com.eltatro.base.component.network.channelLogin(channelRequest, object : ResultCallback<TrainPalChannelLoginResponseDataModel>() {
            override fun onSuccess(responseModel: TrainPalChannelLoginResponseDataModel) {
                // On success the dialog is dismissed before the session is stored through
                // setDataChannel.
                stopLoading()
                setDataChannel(responseModel)
                // The toast names Facebook for a case-insensitive match on the channel; every
                // other channel gets the Google message.
                if (channelRequest.channel.equals("Facebook", ignoreCase = true)) {
                    ToastUtil2.show(StringResources.getString(R.string.key_train_sign_in_successfully_with_facebook))
                } else {
                    ToastUtil2.show(StringResources.getString(R.string.key_train_sign_in_successfully_with_google))
                }
                // Asks coupon listeners to refresh now that the user is signed in.
                EventBus.getDefault().post(CouponSelectEvent("event_main_coupon_refresh"))
                UbtUtil.trackLogin(context)
                SignInTracker.trackOtherLoginClick(PageIds.TP_COMMON_ACCOUNT_CENTER_PAGE, true)
                // New accounts log a registration event to three analytics trackers and open the
                // registration coupon page instead of finishing the login.
                if (responseModel.isRegist) {
                    FirebaseTracker.logEvent2("App_register", Bundle())
                    AdjustTracker.trackEvent("app_register")
                    AppsFlyerTracker.trackEvent("App_register")
                    PageRouter.openRegisterCoupon(
                        FoundationContextHolder.getCurrentActivity(),
                        TrainPalLocalRegisterCouponModel().apply {
                            setEmail(responseModel.email)
                            setRegisterType("register_coupon_other")
                            setSource(localSignInModel.source ?: null)
                        })
                    // The stored event tag is cleared only on the registration path;
                    // existing-account logins leave it in place.
                    StorageHelper.putDefault("config_event_tag", "")
                } else {
                    finishLogin()
                }
            }

            override fun onFailure(errorMsg: String) {
                stopLoading()
                // Empty error messages produce no toast; the dialog is dismissed either way.
                if (!StringUtil2.isEmptyString(errorMsg)) {
                    ToastUtil2.show(errorMsg)
                }
            }
        })
    }

    /**
     * Hands the sign-in model to the login helper, then notifies the host listener if one was set.
     */
    private fun finishLogin() {
        LoginHelper.handleLoginWithFlag(
            FoundationContextHolder.getCurrentActivity(),
            localSignInModel,
            false
        )
        loginClickListener?.onLoginClick()
    }

    /**
     * Stores the login result, then uploads the push configuration for the sign-in push type.
     */
    private fun setDataChannel(channelLoginResponseModel: TrainPalChannelLoginResponseDataModel) {
        LoginHelper.onLoginSuccess(context, channelLoginResponseModel)
        TPPushConfigHelper.uploadFCMPushConfig(context, PushType.SIGN_IN)
    }

    /**
     * Records which button was pressed, tagged with the account centre page id.
     */
    private fun trackLoginClick(type: String) {
        val mapTrace: MutableMap<String, String> = HashMap()
        mapTrace["PageId"] = PageIds.TP_COMMON_ACCOUNT_CENTER_PAGE
        mapTrace["ClickType"] = type
        UbtTraceHelper.trackObject("TPATTLogin_login_click", mapTrace)
    }

    /**
     * Returns this so it can be chained with setOnLoginClickListener.
     */
    fun setLocalSignInModel(localSignInModel: TPLocalSignInModel): BeforeLoginViewV2 {
        this.localSignInModel = localSignInModel
        return this
    }

    fun setOnLoginClickListener(listener: LoginClickListener): BeforeLoginViewV2 {
        this.loginClickListener = listener
        return this
    }

    /**
     * Shows the loading dialog before passing the result on, so the dialog appears only once a
     * sign-in screen has returned. A non-Google result is ignored unless a Facebook helper with a
     * callback manager exists.
     */
    fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent) {
        // 100 is the Google sign-in request; anything else goes to Facebook
        if (requestCode == 100) {
            val result = Auth.GoogleSignInApi.getSignInResultFromIntent(data)
            startLoading()
            googleLoginHelper?.handleSignInResult(result)
        } else if (facebookLoginHelper?.callbackManager != null) {
            startLoading()
            facebookLoginHelper?.callbackManager?.onActivityResult(requestCode, resultCode, data)
        }
    }

}
