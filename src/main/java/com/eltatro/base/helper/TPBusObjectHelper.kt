/*
 * Gives the app typed entry points into other modules through the Bus router. Each entry point is
 * built from a route string made of a host and an action, such as "common/callLoginOut". Every
 * public method passes its route and arguments to one private dispatcher. The dispatcher calls
 * Bus.callData with the application context and turns any thrown Exception into a printed stack
 * trace and a null result. Unit-returning methods discard the result, while getters cast it to
 * their declared type.
 */
package com.eltatro.base.helper

import com.eltatro.base.model.bus.local.TPLocalBusSearchModel
import android.app.Activity
import android.app.PendingIntent
import android.content.Context
import androidx.viewpager2.widget.ViewPager2

import com.eltatro.base.BaseFragment
import com.eltatro.base.application.PalApplication
import com.eltatro.base.model.others.TrainLoginResponseDataModel

import ctrip.android.bus.Bus
import ctrip.android.reactnative.plugins.CRNPlugin

import kotlin.jvm.JvmStatic

object TPBusObjectHelper {
    /**
     * Hosts form the first segment of each route, and the constants below join a host and an
     * action with a slash, so COMMON_CALL_LOGIN_OUT is "common/callLoginOut".
     */
    const val BUS_OBJECT_HOST_BUS = "bus"
    const val BUS_OBJECT_HOST_COMMON = "common"
    const val BUS_OBJECT_HOST_DEBUG = "debug"
    const val BUS_OBJECT_HOST_PAY = "pay"
    const val BUS_OBJECT_HOST_TRAIN = "train"

    const val BUS_OBJECT_HOST_FLIGHT = "flight"

    const val COMMON_CALL_LOGIN_SUCCESS_UPDATE_USER = "$BUS_OBJECT_HOST_COMMON/callLoginSuccessUpdateUser"
    const val COMMON_CALL_LOGIN_OUT = "$BUS_OBJECT_HOST_COMMON/callLoginOut"
    const val COMMON_GET_CRN_JUMP_PLUGIN = "$BUS_OBJECT_HOST_COMMON/getCRNJumpPlugin"
    const val COMMON_GET_CRN_DIALOG_PLUGIN = "$BUS_OBJECT_HOST_COMMON/getCRNTPDialogPlugin"
    const val COMMON_GET_CRN_IMAGE_PICKER_PLUGIN = "$BUS_OBJECT_HOST_COMMON/getCRNTPImagePickerPlugin"
    const val COMMON_GET_MAIN_ACTIVITY_PENDING_INTENT = "$BUS_OBJECT_HOST_COMMON/getMainActivityPendingIntent"
    const val COMMON_OPEN_MAIN_ACTIVITY_GUIDE = "$BUS_OBJECT_HOST_COMMON/openMainActivityGuide"

    const val DEBUG_MAIN = "$BUS_OBJECT_HOST_DEBUG/main"
    const val DEBUG_GET_DEBUG_CRN_REMOTE_IP = "$BUS_OBJECT_HOST_DEBUG/getDebugCrnRemoteIp"
    const val DEBUG_GET_DEBUG_CRN_REMOTE_IP2 = "$BUS_OBJECT_HOST_DEBUG/getDebugCrnRemoteIp2"
    const val DEBUG_IS_DEBUG_CRN_LOCAL_IP = "$BUS_OBJECT_HOST_DEBUG/isDebugCrnLocalIp"
    const val DEBUG_IS_DEBUG_CRN_LOCAL_IP2 = "$BUS_OBJECT_HOST_DEBUG/isDebugCrnLocalIp2"
    const val DEBUG_GET_DEBUG_SWITCH_ENV = "$BUS_OBJECT_HOST_DEBUG/getDebugSwitchEnv"
    const val DEBUG_GET_DEBUG_NETWORK_URL = "$BUS_OBJECT_HOST_DEBUG/getDebugNetworkUrl"
    const val DEBUG_INIT_DORAEMON_KIT = "$BUS_OBJECT_HOST_DEBUG/initDoraemonKit"

    const val NEW_INSTANCE_FAVORITE_FRAGMENT = "$BUS_OBJECT_HOST_TRAIN/newInstanceFavoriteFragment"
    const val TRAIN_FIND_SEARCH_VIEW_VIEW_PAGE = "$BUS_OBJECT_HOST_TRAIN/findSearchViewViewPage"
    const val BUS_NEW_INSTANCE_OUTBOUND_FRAGMENT = "$BUS_OBJECT_HOST_BUS/newInstanceBusOutboundFragment"

    /**
     * The ${} templates here yield the same kind of string as the plain $ form elsewhere, for
     * example "pay/callManagerPay".
     */
    const val PAY_INIT_TRIP_PAY_ENV = "${BUS_OBJECT_HOST_PAY}/initPririRiaEnv"
    const val PAY_SET_TRIP_PAY_ENV = "${BUS_OBJECT_HOST_PAY}/setPririRiaEnv"
    const val PAY_CALL_MANAGER_PAY = "$BUS_OBJECT_HOST_PAY/callManagerPay"

    // Yields null when the bus call fails
    private fun callBusObject(tag: String, vararg param: Any?): Any? {
        // Only Exception is caught, so an Error thrown inside the bus call still reaches the
        // caller.
        try {
            // The context argument here is always the application one from PalApplication. A
            // caller's own Context, where one is needed, travels inside param as an ordinary
            // argument.
            return Bus.callData(PalApplication.getContext(), tag, *param)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    @JvmStatic
    fun callLoginSuccessUpdateUser(context: Context, loginDataModel: TrainLoginResponseDataModel) {
        // The bus result is ignored, so a failed login update shows up only as a printed stack
        // trace.
        this.callBusObject(
            COMMON_CALL_LOGIN_SUCCESS_UPDATE_USER,
            context,
            loginDataModel
        )
    }

    @JvmStatic
    fun callLoginOut(activity: Activity) {
        this.callBusObject(
            COMMON_CALL_LOGIN_OUT,
            activity
        )
    }

    @JvmStatic
    fun getCRNJumpPlugin(): CRNPlugin {
        // A failed call yields null, which this cast rejects, as it does any null result; the
        // same holds for every typed getter below.
        return callBusObject(
            COMMON_GET_CRN_JUMP_PLUGIN
        ) as CRNPlugin
    }

    @JvmStatic
    fun getCRNTPDialogPlugin(): CRNPlugin {
        return callBusObject(
            COMMON_GET_CRN_DIALOG_PLUGIN
        ) as CRNPlugin
    }

    @JvmStatic
    fun getCRNTPImagePickerPlugin(): CRNPlugin {
        return callBusObject(
            COMMON_GET_CRN_IMAGE_PICKER_PLUGIN
        ) as CRNPlugin
    }

    @JvmStatic
    fun isDebugCRNLocalIP(pkgCode: String): Boolean {
        // A non-null answer that is not a Boolean throws ClassCastException here, even though
        // callBusObject swallows failures of the bus call itself.
        return callBusObject(
            DEBUG_IS_DEBUG_CRN_LOCAL_IP,
            pkgCode
        ) as Boolean
    }

    @JvmStatic
    fun isDebugCRNLocalIP2(pkgCode: String): Boolean {
        return callBusObject(
            DEBUG_IS_DEBUG_CRN_LOCAL_IP2,
            pkgCode
        ) as Boolean
    }

    /**
     * The bus module's outbound list page for the given search (TPBusBusObject).
     */
    @JvmStatic
    fun newInstanceOutboundFragment(model: TPLocalBusSearchModel): BaseFragment {
        return callBusObject(
            BUS_NEW_INSTANCE_OUTBOUND_FRAGMENT, model
        ) as BaseFragment
    }

    /**
     * The train/coach pager of the search list page (TPSearchListActivity) that holds the
     * caller's fragment; context is that page.
     */
    @JvmStatic
    fun findSearchViewViewPage(context: Context): ViewPager2 {
        return callBusObject(
            TRAIN_FIND_SEARCH_VIEW_VIEW_PAGE, context
        ) as ViewPager2
    }

    @JvmStatic
    fun newInstanceFavoriteFragment(): BaseFragment {
        return callBusObject(
            NEW_INSTANCE_FAVORITE_FRAGMENT
        ) as BaseFragment
    }

    @JvmStatic
    fun getDebugCRNRemoteIP(pkgCode: String): String {
        // pkgCode is forwarded unchanged as the only argument after the route.
        return callBusObject(
            DEBUG_GET_DEBUG_CRN_REMOTE_IP,
            pkgCode
        ) as String
    }

    @JvmStatic
    fun getDebugCRNRemoteIP2(pkgCode: String): String {
        return callBusObject(
            DEBUG_GET_DEBUG_CRN_REMOTE_IP2,
            pkgCode
        ) as String
    }

    @JvmStatic
    fun getDebugSwitchEnv(): String {
        return callBusObject(DEBUG_GET_DEBUG_SWITCH_ENV) as String
    }

    @JvmStatic
    fun getDebugNetworkUrl(): String {
        return callBusObject(
            DEBUG_GET_DEBUG_NETWORK_URL
        ) as String
    }

    @JvmStatic
    fun initDoraemonKit() {
        // No result comes back, so callers cannot tell whether the initialisation call succeeded
        // or was swallowed as an exception.
        this.callBusObject(
            DEBUG_INIT_DORAEMON_KIT
        )
    }

    @JvmStatic
    fun getMainActivityPendingIntent(context: Context, deeplink: String?): PendingIntent {
        // A null deeplink is sent as "", so the receiver always gets a non-null String after the
        // context.
        return callBusObject(
            COMMON_GET_MAIN_ACTIVITY_PENDING_INTENT,
            context,
            deeplink ?: ""
        ) as PendingIntent
    }

    @JvmStatic
    fun openMainActivityGuide(context: Context) {
        this.callBusObject(COMMON_OPEN_MAIN_ACTIVITY_GUIDE, context)
    }

    @JvmStatic
    fun initPririRiaEnv() {
        this.callBusObject(
            PAY_INIT_TRIP_PAY_ENV
        )
    }

    @JvmStatic
    fun setPririRiaEnv(env: String) {
        // env is forwarded as the only argument, and no value is checked on this side.
        this.callBusObject(
            PAY_SET_TRIP_PAY_ENV,
            env
        )
    }

    @JvmStatic
    fun callManagerPay(helperModel: Any) {
        // Because helperModel is typed Any, any object compiles here. Its type is checked, if at
        // all, only by the receiver at run time.
        this.callBusObject(
            PAY_CALL_MANAGER_PAY,
            helperModel
        )
    }
}
