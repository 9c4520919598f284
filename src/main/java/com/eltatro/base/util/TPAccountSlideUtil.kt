/*
 * Runs a slide (drag-to-verify) check before login, registration and password flows, then hands
 * the library's token and rid to the caller. checkSlide decides whether to verify. Only in the
 * production environment, and only with the "isOpenSlideVerify" app config set, does it build a
 * slide API with the current language and a device info source, then send the request. Otherwise
 * it reports success at once with an empty token and rid, so callers must accept empty values. The
 * library's success, fail and cancel results are passed unchanged to OnSlideCallback.
 */
package com.eltatro.base.util

import android.app.Activity
import com.eltatro.base.environment.TPEnvConfig
import ctrip.android.basebusiness.env.Env
import ctrip.android.service.clientinfo.ClientID
import ctrip.android.view.slideviewlib.CheckLoginConfig
import ctrip.android.view.slideviewlib.ISlideCheckAPI
import ctrip.android.view.slideviewlib.SlideAPIFactory
import ctrip.android.view.slideviewlib.util.SlideUtil
import ctrip.foundation.util.NetworkStateUtil
import com.eltatro.base.util.util.AppUtil
import com.eltatro.base.util.util.DeviceInfoUtil
import com.eltatro.base.util.util.SharePreUtils

class TPAccountSlideUtil {


    companion object {
        /**
         * The app id checkSlide always uses; the business site constants below select which flow
         * is being verified.
         */
        const val APPID = "5086"
        const val BUSINESS_SITE_LOGIN = "trainpal_login_m"
        const val BUSINESS_SITE_REGISTER = "trainpal_register_m"
        const val BUSINESS_SITE_FORGET_PASSWORD = "trainpal_retrievepwd_m"
        const val BUSINESS_SITE_RESET_PASSWORD = "trainpal_resetpwd_m"
        const val BUSINESS_SITE_SET_PASSWORD = "trainpal_setpwd_m"

        const val SliderVersion = "2.2"

        /**
         * A new slide API is built on each call, with nothing cached, so language and device info
         * are read again for every check.
         */
        private fun init(activity: Activity, appid: String, businessSite: String): ISlideCheckAPI {
            val iSlideCheckAPI = SlideAPIFactory.createSlideAPI(activity, appid, businessSite)
            iSlideCheckAPI.setLanguage(LanguageUtils.getCurLanguage())
            // Each getter is read when the slide library asks for it, so the values reflect the
            // device and login state at that time.
            iSlideCheckAPI.setDeviceInfo(object : CheckLoginConfig.IDeviceInfoConfigSource {
                override fun getAppVer(): String {
                    return AppUtil.getVersionName()
                }

                override fun getCarrier(): String {
                    return NetworkStateUtil.getCarrierName()
                }

                override fun getEnvDeviceName(): String {  //环境变量 DeviceName
                    return DeviceInfoUtil.getDeviceModel()
                }

                // Serial number and GPS coordinates are always sent as empty strings.
                override fun getEnvSerialNum(): String = ""  //环境变量 SerialNum

                override fun getGpsLatitude(): String = ""
                override fun getGpsLongitude(): String = ""

                // The IDFA field is filled with the IMEI value from DeviceInfoUtil.
                override fun getIdfa(): String {
                    return DeviceInfoUtil.getTelePhoneIMEI()
                }

                override fun getClient(): String {
                    return ClientID.getClientID()
                }

                override fun getOsVer(): String {
                    return DeviceInfoUtil.getRomVersion()
                }

                override fun getDeviceName(): String {
                    return DeviceInfoUtil.getDeviceModel()
                }

                override fun getOsName(): String {
                    return "android"
                }

                // The user id sent is the stored auth value from shared preferences.
                override fun getUid(): String {
                    return SharePreUtils.newInstance().auth
                }

                override fun getMac(): String {
                    return DeviceInfoUtil.getMac()
                }

                override fun getEnvAndroidID(): String {
                    return DeviceInfoUtil.getAndroidID()
                }
            })
            return iSlideCheckAPI
        }

        @JvmStatic
        fun checkSlide(activity: Activity, businessSite: String, onSlideCallback: OnSlideCallback) {
            // Both conditions must hold. In any other environment, or with the config missing or
            // false, the check is skipped.
            if (Env.isProductEnv() && TPCommonUtil.getAppConfigBool("isOpenSlideVerify", false)) {
                requestSlide(activity, APPID, businessSite, onSlideCallback)
            } else {
                // The callback runs synchronously here, before checkSlide returns.
                onSlideCallback.onSuccess("", "")
            }
        }

        @JvmStatic
        fun requestSlide(activity: Activity, appid: String, businessSite: String, onSlideCallback: OnSlideCallback) {
            // The debug flag from TPEnvConfig is passed with the request, and the loading dialog
            // hooks are left empty, so no loading dialog is shown from here.
            init(activity, appid, businessSite).sendRequest(object : SlideUtil.CheckLoginListener {
                override fun onSuccess(token: String, rid: String) {
                    onSlideCallback.onSuccess(token, rid)
                }

                override fun onFail(i: Int) {
                    onSlideCallback.onFail(i)
                }

                override fun onCancel() {
                    onSlideCallback.onCancel()
                }

                override fun showLoadingDialog() {}
                override fun dismissLoadingDialog() {}
            }, TPEnvConfig.isAppDebug)
        }
    }

    /**
     * onFail receives the library's integer code as is.
     */
    interface OnSlideCallback {
        fun onSuccess(token: String, rid: String)
        fun onFail(i: Int)
        fun onCancel()
    }
}
