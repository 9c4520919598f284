package com.eltatro.common.business.account.helper

import android.app.Activity
import android.content.Intent
import android.os.Handler
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.login.flow.LoginHelper
import app.storage.StorageHelper
import com.eltatro.base.component.network.ResultCallback
import com.eltatro.base.component.network.channelLogin
import com.eltatro.base.login.FaceBookLogin
import com.eltatro.base.login.GoogleLogin
import com.eltatro.base.model.business.TrainPalChannelLoginRequestDataModel
import com.eltatro.base.model.business.TrainPalChannelLoginResponseDataModel
import com.eltatro.train.third_praty.login.FaceBookUser
import com.google.android.gms.auth.api.Auth
import com.google.android.gms.auth.api.signin.GoogleSignInAccount

/**
 * Third-party sign-in ("Google" or "Facebook") for callers that are not the sign-in page, such as
 * the React Native bus call "common/callChannelLogin". The channel's SDK flow runs in a headless
 * fragment on the caller's activity, so the sign-in result comes back without the activity
 * forwarding it. The token is then sent to the channel-login service, as the sign-in page does,
 * and the callback gets the service's answer.
 */
class ChannelLoginHelper private constructor() {

    enum class Result { Success, Failure, Cancel }

    private var activity: Activity? = null
    private var channel: String? = null
    private var callback: ((Result, TrainPalChannelLoginResponseDataModel?) -> Unit)? = null

    /**
     * Starts a sign-in on activity (which must be a FragmentActivity) through channel. A new call
     * replaces a pending one. The work is posted to the main thread.
     */
    fun login(activity: Activity, channel: String, callback: (Result, TrainPalChannelLoginResponseDataModel?) -> Unit) {
        this.activity = activity
        this.channel = channel
        this.callback = callback
        Handler(Looper.getMainLooper()).post(ChannelLoginTask(this))
    }

    /**
     * Runs the pending sign-in: attaches the headless fragment, which opens the channel's SDK
     * flow. An activity that can't host it, or an unknown channel, fails at once.
     */
    internal fun updateChannelLogin() {
        val host = activity as? FragmentActivity
        val name = channel
        if (host == null || host.isFinishing || (name != CHANNEL_GOOGLE && name != CHANNEL_FACEBOOK)) {
            finish(Result.Failure, null)
            return
        }
        host.supportFragmentManager.beginTransaction()
            .add(ChannelLoginFragment.newInstance(name), FRAGMENT_TAG)
            .commitAllowingStateLoss()
    }

    /**
     * Sends the SDK token to the channel-login service. On success the login is stored as on the
     * sign-in page, and the answer goes to the callback.
     */
    internal fun onToken(name: String, token: String?) {
        if (token.isNullOrEmpty()) {
            finish(Result.Failure, null)
            return
        }
        val requestDataModel = TrainPalChannelLoginRequestDataModel()
        requestDataModel.channel = name
        requestDataModel.eventTag = StorageHelper.getDefault("config_event_tag")
        requestDataModel.data = token
        channelLogin(requestDataModel, object : ResultCallback<TrainPalChannelLoginResponseDataModel>() {
            override fun onSuccess(result: TrainPalChannelLoginResponseDataModel?) {
                if (result == null) {
                    finish(Result.Failure, null)
                    return
                }
                activity?.let { LoginHelper.onLoginSuccess(it, result) }
                finish(Result.Success, result)
            }

            override fun onFailure(errorMsg: String?) {
                finish(Result.Failure, null)
            }
        })
    }

    internal fun finish(result: Result, data: TrainPalChannelLoginResponseDataModel?) {
        val listener = callback
        callback = null
        activity = null
        channel = null
        listener?.invoke(result, data)
    }

    /**
     * Headless fragment that runs one SDK sign-in and receives its activity result.
     */
    class ChannelLoginFragment : Fragment() {
        private var googleLogin: GoogleLogin? = null
        private var faceBookLogin: FaceBookLogin? = null
        private var started = false

        override fun onCreate(savedInstanceState: android.os.Bundle?) {
            super.onCreate(savedInstanceState)
            val helper = getInstance()
            if (helper.callback != null) helper.activity = requireActivity()
            started = savedInstanceState?.getBoolean(KEY_STARTED) ?: false
            if (started) {
                if (arguments?.getString(ARG_CHANNEL) == CHANNEL_GOOGLE) createGoogle() else createFacebook()
            }
        }

        override fun onSaveInstanceState(outState: android.os.Bundle) {
            super.onSaveInstanceState(outState)
            outState.putBoolean(KEY_STARTED, started)
        }

        override fun onResume() {
            super.onResume()
            if (started) return
            started = true
            val name = arguments?.getString(ARG_CHANNEL)
            try {
                if (name == CHANNEL_GOOGLE) startGoogle() else startFacebook()
            } catch (e: Exception) {
                done(Result.Failure, null)
            }
        }

        private fun startGoogle() {
            createGoogle().signIn(this)
        }

        private fun createGoogle(): GoogleLogin {
            val login = GoogleLogin(requireActivity())
            googleLogin = login
            login.setGoogleSignListener(object : GoogleLogin.GoogleSignListener {
                override fun googleLoginSuccess(acct: GoogleSignInAccount) = done(null, acct.idToken)
                override fun googleLoginSuccessButNoEmail() = done(Result.Failure, null)
                override fun googleLoginFail() = done(Result.Failure, null)
                override fun googleLogoutSuccess() {}
                override fun googleLogoutFail() {}
            })
            return login
        }

        private fun startFacebook() {
            createFacebook().login(this)
        }

        private fun createFacebook(): FaceBookLogin {
            val login = FaceBookLogin(requireContext())
            faceBookLogin = login
            login.setFacebookListener(object : FaceBookLogin.FacebookListener {
                override fun onLoginCancel() = done(Result.Cancel, null)
                override fun onLoginError() = done(Result.Failure, null)
                override fun onLoginSuccess(faceBookUser: FaceBookUser?, token: String?) = done(null, token)
                override fun onLoginSuccessButNoEmail() = done(Result.Failure, null)
            })
            return login
        }

        @Deprecated("Deprecated in Java")
        override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
            super.onActivityResult(requestCode, resultCode, data)
            val google = googleLogin
            if (requestCode == GoogleLogin.REQUEST_GOOGLE_LOGIN && google != null) {
                val result = data?.let { Auth.GoogleSignInApi.getSignInResultFromIntent(it) }
                if (result == null) done(Result.Cancel, null) else google.handleSignInResult(result)
            } else {
                faceBookLogin?.callbackManager?.onActivityResult(requestCode, resultCode, data)
            }
        }

        /**
         * A token goes on to the service; a result without one ends the sign-in. Either way this
         * fragment removes itself.
         */
        private fun done(result: Result?, token: String?) {
            val helper = getInstance()
            val name = arguments?.getString(ARG_CHANNEL) ?: ""
            parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
            if (result == null) helper.onToken(name, token) else helper.finish(result, null)
        }

        companion object {
            fun newInstance(channel: String): ChannelLoginFragment {
                val fragment = ChannelLoginFragment()
                fragment.arguments = android.os.Bundle().apply { putString(ARG_CHANNEL, channel) }
                return fragment
            }
        }
    }

    companion object {
        const val CHANNEL_GOOGLE = "Google"
        const val CHANNEL_FACEBOOK = "Facebook"
        private const val FRAGMENT_TAG = "ChannelLoginFragment"
        private const val ARG_CHANNEL = "channel"
        private const val KEY_STARTED = "started"

        private val helper: ChannelLoginHelper by lazy { ChannelLoginHelper() }

        @JvmStatic
        fun getInstance(): ChannelLoginHelper = helper
    }
}
