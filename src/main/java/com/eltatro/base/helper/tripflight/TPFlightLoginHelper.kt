/*
 * Keeps the trip-side login state (token, uid and temporary-user flag) in SharePreUtils
 * preferences and mirrors the token into a "cticket" cookie through TPFlightCookieHelper. Being
 * logged in is worked out from the stored token, not kept as a separate flag. requestTripLogin
 * asks the CheckUser endpoint and, when the response carries a trip token, stores it through
 * setTripLoginInfo before telling the listener. Every other outcome is reported as a failure.
 * clearTripLoginInfo removes the stored values and blanks the cookie.
 */
package com.eltatro.base.helper.tripflight

import android.content.Context
import com.eltatro.base.model.business.TrainPalBaseRequestModel
import com.eltatro.base.model.business.TrainPalChannelLoginResponseDataModel
import com.eltatro.base.model.others.TrainLoginResponseDataModel
import com.eltatro.base.model.others.TrainLoginResponseModel
import com.eltatro.base.network.engine.CallBack
import com.eltatro.base.network.engine.TrainService
import com.eltatro.base.route.RouterHelper
import com.eltatro.base.util.util.CommonUtils
import com.eltatro.base.util.util.SharePreUtils

class TPFlightLoginHelper {

    companion object {

        @JvmStatic
        fun isTripLogin(): Boolean {
            // A null or empty stored token counts as logged out, so after clearTripLoginInfo this
            // returns false.
            val result = !CommonUtils.isEmptyOrNull(getTripToken())
            return result
        }

        @JvmStatic
        fun isTripVisitor(): Boolean {
            var result = SharePreUtils.newInstance().isTripTempUser
            return result
        }


        @JvmStatic
        fun getTripToken(): String? {
            var result = SharePreUtils.newInstance().tripToken
            return result
        }

        @JvmStatic
        fun getTripUid(): String? {
            var result = SharePreUtils.newInstance().tripUid
            return result
        }

        @JvmStatic
        fun requestTripLogin(context: Context, loginListener: IFlightLoginStateListener) {
            TrainService.getInstance().requestCheckUser(context, "uk/api/v1/account/CheckUser", TrainPalBaseRequestModel(), object : CallBack<TrainLoginResponseModel?>() {
                override fun onSuccess(json: String?, responseModel: TrainLoginResponseModel?) {
                    // A returned trip token means the user is logged in on the trip side
                    if (((responseModel?.data?.tripToken != null))) {
                        // The login info is saved before onSuccess runs, so a listener that checks
                        // isTripLogin or getTripToken already sees the new values.
                        setTripLoginInfo(responseModel!!.data)
                        loginListener.onSuccess()
                    } else {
                        loginListener.onFail()
                    }
                }

                override fun onFail(code: Int, message: String) {
                    // The error code and message are dropped here, and the listener only learns
                    // that the request failed.
                    loginListener.onFail()
                }
            })
        }

        @JvmStatic
        fun openLoginPage(context: Context) {
            RouterHelper.goTo_SignIn_Index(context)
        }


        @JvmStatic
        fun setTripLoginInfo(loginDataModel: TrainLoginResponseDataModel) {
            val tripToken = loginDataModel.tripToken
            val tripUid = loginDataModel.tripUid
            // Both model overloads pass their fields to the three-argument form, so preference
            // writes and the cookie update happen in one place.
            setTripLoginInfo(tripToken, tripUid, loginDataModel.isTempTripUser)
        }

        @JvmStatic
        fun setTripLoginInfo(loginDataModel: TrainPalChannelLoginResponseDataModel) {
            val tripToken = loginDataModel.tripToken
            val tripUid = loginDataModel.tripUid
            setTripLoginInfo(tripToken, tripUid, loginDataModel.isTempTripUser)
        }

        @JvmStatic
        fun setTripLoginInfo(tripToken: String, tripUid: String, isTempTripUser: Boolean) {
            SharePreUtils.newInstance().apply {
                this.tripToken = tripToken
                tripUid.let { this.tripUid = it }
                this.isTripTempUser = isTempTripUser
            }

            // This keeps the cookie in step with the token just stored.
            TPFlightCookieHelper.setTripCookie("cticket", tripToken)
        }

        @JvmStatic
        fun clearTripLoginInfo() {
            SharePreUtils.newInstance().apply {
                clearTripToken()
                clearTripUid()
                clearIsTripTempUser()
            }

            // The cookie is overwritten with an empty value rather than removed.
            TPFlightCookieHelper.setTripCookie("cticket", "")
        }

    }

    /**
     * Each CheckUser result from requestTripLogin triggers exactly one of these two methods.
     */
    interface IFlightLoginStateListener {
        fun onSuccess()
        fun onFail()
    }
}
