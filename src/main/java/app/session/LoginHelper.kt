package app.session

import android.content.Context
import com.eltatro.base.component.network.ResultCallback
import com.eltatro.base.component.network.checkUser
import com.eltatro.base.model.others.TrainLoginResponseDataModel
import app.util2.StringUtils
import app.util2.UserPrefs

/**
 * Login Helper.
 * [LoginHelper] handles some common login-related tasks, like storing a new login's credentials, logging in etc.
 */
class LoginHelper {

    companion object {

        @JvmStatic
        fun logout() {
            UserPrefs.getInstance().apply {
                clearTripToken()
                clearTripUid()
                clearTripTemp()
            }

            // The cookie is overwritten with an empty value ("cticket=;") rather than removed.
            CookieHelper.setDefaultCookie("cticket", "")
        }

        @JvmStatic
        fun getTripToken(): String? = UserPrefs.getInstance().getTripToken()

        @JvmStatic
        fun getTripUid(): String? = UserPrefs.getInstance().getTripUid()

        @JvmStatic
        fun isLoggedIn(): Boolean {
            val token = getTripToken()
            // Only the token decides the logged-in state; a stored uid without a token still
            // counts as logged out.
            return !StringUtils.isEmpty(token)
        }

        /**
         * Starts the account check and reports the result to [loginListener].
         */
        @JvmStatic
        fun login(context: Context, loginListener: LoginListener) {
            // Login result callback
            checkUser(null, object : ResultCallback<TrainLoginResponseDataModel>() {

                override fun onFailure(message: String?) {
                    loginListener.onFail()
                }

                override fun onSuccess(o: TrainLoginResponseDataModel?) {
                    // A null result reaches handleResponse and ends in onFail; a non-null result
                    // of another type throws ClassCastException here.
                    val stableResult = o as TrainLoginResponseDataModel?
                    handleResponse(stableResult)
                }

                /**
                 * Saves the response if it carries a token, otherwise reports a failure.
                 * @param response TrainLoginResponseDataModel?
                 */
                fun handleResponse(response: TrainLoginResponseDataModel?) {
                    // Only the token is checked; a response with a null tripUid is still saved and
                    // reported as success.
                    if (response?.tripToken != null) {
                        // Data Storage
                        saveLoginData(response)
                        // Called after storage, so the listener already sees the new token in
                        // UserPrefs.
                        loginListener.onSuccess()
                    }
                    else {
                        loginListener.onFail()
                    }
                }
            })
        }

        /**
         * Stores the token, user id and temporary-user flag of a login response.
         * @param loginDataModel TrainLoginResponseDataModel
         */
        @JvmStatic
        fun saveLoginData(loginDataModel: TrainLoginResponseDataModel) {
            // set user info
            loginDataModel.apply {
                saveTokens(tripToken, tripUid, isTempTripUser)
            }
        }

        /**
         * A null tripToken is stored in prefs, but the cticket cookie is left unchanged, so an
         * earlier value stays in place.
         */
        @JvmStatic
        fun saveTokens(tripToken: String?,
                       tripUid: String?,
                       isTempTripUser: Boolean) {
            // Token, user id and temporary-user flag
            UserPrefs.getInstance().apply {
                setTripToken(tripToken)
                setTripUid(tripUid)
                setTripTemp(isTempTripUser)
            }

            // Cookie (cticket)
            tripToken?.let { CookieHelper.setDefaultCookie("cticket", tripToken) }
        }
    }

    /**
     * \brief Listener, get success or fail notification.
     */
    interface LoginListener {
        fun onSuccess()
        fun onFail()
    }
}
