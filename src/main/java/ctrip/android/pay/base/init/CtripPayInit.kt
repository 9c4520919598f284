/*
 * Holds process-wide pay configuration in a singleton: the host Application, the app id, SDK
 * version strings, an IPayUtils implementation and a test-environment flag. init is the entry
 * point that stores the application and app id and populates Shark defaults. The isXxxApp checks
 * then compare the stored app id against fixed strings, so before init, with an empty id, every
 * one of them returns false. Most methods first let an installed Robust patch answer through
 * PatchProxy, and each exit path calls AppMethodBeat.o to close the trace opened by
 * AppMethodBeat.i.
 */
package ctrip.android.pay.base.init

import android.app.Application

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.tencent.matrix.trace.core.AppMethodBeat

import ctrip.android.pay.base.shark.SharkDefaultConfig
import ctrip.android.pay.base.util.LogUtil
import ctrip.android.pay.base.util.PayKVStorageUtil
import ctrip.android.pay.base.util.PayLogUtil
import ctrip.android.pay.paybase.utils.interfaces.IPayUtils

object CtripPayInit {
    init {
        AppMethodBeat.i(87636)
        AppMethodBeat.o(87636)
    }

    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null
    @JvmStatic
    @Volatile
    var isInit = false

    private var INNER_VERSION = "850.000"

    /**
     * Computed once when the object loads, giving 850.000.1. setINNER_VERSION later does not
     * change it; only setINNER_SDK_VERSION does.
     */
    private var INNER_SDK_VERSION = "$INNER_VERSION.1"
    private var mApplication: Application? = null
    private var mAppId = ""
    fun getAppId(): String {
        return mAppId
    }

    fun getApplication(): Application? {
        AppMethodBeat.i(87629)
        val proxyResult = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 22928, arrayOf<Class<*>>(),
                Application::class.java)
        if (proxyResult.isSupported) {
            AppMethodBeat.o(87629)
            return proxyResult.result as Application?
        }
        // A missing application is only logged as a dev trace; callers still receive null and must
        // handle it.
        if (mApplication == null) {
            PayLogUtil.payLogDevTrace("o_pay_getApplication_null")
        }
        AppMethodBeat.o(87629)
        return mApplication
    }

    fun getINNER_SDK_VERSION(): String {
        return INNER_SDK_VERSION
    }

    fun getINNER_VERSION(): String {
        return INNER_VERSION
    }

    fun getPayUtil(): IPayUtils? {
        return iPayUtil
    }

    fun init(application: Application?, appId: String?) {
        AppMethodBeat.i(87628)
        if (PatchProxy.proxy(arrayOf(application, appId), this, changeQuickRedirect, false, 22927, arrayOf<Class<*>>(
                Application::class.java, String::class.java), Void.TYPE).isSupported) {
            AppMethodBeat.o(87628)
            return
        }
        isInit = true
        mApplication = application
        // A null app id becomes the empty string, which matches none of the app checks below.
        mAppId = appId ?: ""
        // Repeated init calls overwrite the fields and populate the defaults again.
        SharkDefaultConfig.populateDefaultValues()
        AppMethodBeat.o(87628)
    }

    fun isCtripAPP(): Boolean {
        AppMethodBeat.i(87632)
        val proxyResult = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 22931, arrayOf<Class<*>>(),
                Boolean::class.java)
        if (proxyResult.isSupported) {
            AppMethodBeat.o(87632)
            return proxyResult.result as Boolean
        }
        // Before init, or after init with a null id, mAppId is empty and this is false.
        val result = mAppId == "99999999"
        AppMethodBeat.o(87632)
        return result
    }

    fun isQunarApp(): Boolean {
        AppMethodBeat.i(87633)
        val proxyResult = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 22932, arrayOf<Class<*>>(),
                Boolean::class.java)
        if (proxyResult.isSupported) {
            AppMethodBeat.o(87633)
            return proxyResult.result as Boolean
        }
        val result = mAppId == "5125"
        AppMethodBeat.o(87633)
        return result
    }

    private var isTest = false

    fun isTestEnv(): Boolean {
        return isTest
    }

    fun isTrainPalApp(): Boolean {
        AppMethodBeat.i(87631)
        val proxyResult = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 22930, arrayOf<Class<*>>(),
                Boolean::class.java)
        if (proxyResult.isSupported) {
            AppMethodBeat.o(87631)
            return proxyResult.result as Boolean
        }
        val result = mAppId == "5086"
        AppMethodBeat.o(87631)
        return result
    }

    fun isTripApp(): Boolean {
        AppMethodBeat.i(87630)
        val proxyResult = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 22929, arrayOf<Class<*>>(),
                Boolean::class.java)
        if (proxyResult.isSupported) {
            AppMethodBeat.o(87630)
            return proxyResult.result as Boolean
        }
        val result = mAppId == "37"
        AppMethodBeat.o(87630)
        return result
    }

    fun setApplication(application: Application?) {
        // Sets only the application; isInit and the app id keep their values.
        mApplication = application
    }

    fun setINNER_SDK_VERSION(INNER_SDK_VERSION: String) {
        AppMethodBeat.i(87627)
        if (PatchProxy.proxy(arrayOf(INNER_SDK_VERSION), this, changeQuickRedirect, false, 22926,
                arrayOf<Class<*>>(String::class.java), Void.TYPE).isSupported) {
            AppMethodBeat.o(87627)
            return
        }
        this.INNER_SDK_VERSION = INNER_SDK_VERSION
        AppMethodBeat.o(87627)
    }

    fun setINNER_VERSION(INNER_VERSION: String) {
        AppMethodBeat.i(87626)
        if (PatchProxy.proxy(arrayOf(INNER_VERSION), this, changeQuickRedirect, false, 22925, arrayOf<Class<*>>(
                String::class.java), Void.TYPE).isSupported) {
            AppMethodBeat.o(87626)
            return
        }
        this.INNER_VERSION = INNER_VERSION
        AppMethodBeat.o(87626)
    }

    fun setPayUtilImpl(payUtil: IPayUtils?) {
        iPayUtil = payUtil
    }

    /**
     * Stays null until setPayUtilImpl is called, so getPayUtil may return null.
     */
    private var iPayUtil: IPayUtils? = null

    fun setTestSubEnv(subenv: String?, isTestEnv: Boolean = false) {
        AppMethodBeat.i(87634)
        if (PatchProxy.proxy(arrayOf(subenv, isTestEnv), this, changeQuickRedirect, false, 22933,
                arrayOf<Class<*>>(String::class.java, Boolean::class.java), Void.TYPE).isSupported) {
            AppMethodBeat.o(87634)
            return
        }
        // The flag is always overwritten, but logging and storage change only when test mode is
        // turned on; turning it off writes nothing to storage.
        CtripPayInit.isTest = isTestEnv
        if (isTestEnv) {
            LogUtil.setxlgEnable(true)
            if (null != subenv) {
                // The sub environment is persisted under SystemParams/server_sub_env only for a
                // non-null value, so a null subenv leaves any earlier stored value in place.
                PayKVStorageUtil.setString("SystemParams", "server_sub_env", subenv)
            }
        }
        AppMethodBeat.o(87634)
    }
}
