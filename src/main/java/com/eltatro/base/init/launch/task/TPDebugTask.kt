/*
 * Runs one launch-time step that switches on developer tooling, and only when the app reports
 * debug mode and is in its main process. doWork first asks PatchProxy whether a replacement
 * handles the call; if not, it starts a Tick timer, posts a Runnable to the UI thread and ends the
 * timer. On the UI thread the Runnable makes the same PatchProxy check, then may start
 * DoraemonKit, start TripTools, and set up and start the CTTester server. Each method here and in
 * its nested objects uses the same pattern: a changeQuickRedirect field is passed to PatchProxy,
 * whose result can take the place of the method body.
 */
package com.eltatro.base.init.launch.task

import app.bridge.LoginPayBridge
import app.common.ServerEnvConfig
import app.launch.LaunchTask
import app.storage.AppPrefs
import com.ctrip.testsdk.env.IEvnHandler
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.eltatro.base.util.TPDebugUtils
import ctrip.android.basebusiness.remote.triptools.TripToolsManager
import ctrip.android.basebusiness.utils.Tick
import ctrip.android.tester.CTTester
import ctrip.flipper.business.FlipperBusinessUtil
import ctrip.foundation.storage.CTKVStorage
import ctrip.foundation.util.AppInfoUtil
import ctrip.foundation.util.threadUtils.ThreadUtils

/**
 * The name, the value 50 and an empty set go to the LaunchTask constructor. The task keeps no
 * state of its own apart from the static changeQuickRedirect in the companion.
 */
class TPDebugTask() : LaunchTask("TPDebugTask", 50, emptySet()) {

    /**
     * Returns without doing anything when PatchProxy reports the call as handled. In that case no
     * Tick is started or ended and no UI work is posted.
     */
    override fun doWork() {
        // Empty argument and parameter-type arrays match doWork taking no parameters. When
        // isSupported is true the rest of the method is skipped entirely.
        if (PatchProxy.proxy(arrayOfNulls(0), this, changeQuickRedirect, false, 23538, arrayOfNulls(0)).isSupported) {
            return
        } else {
            // The timer starts only after the PatchProxy check, so a handled call records no
            // timing.
            Tick.start(getName())
            // All tool set-up below happens inside this Runnable on the UI thread, not on the
            // thread that runs doWork.
            ThreadUtils.runOnUiThread(object : Runnable {
                // This field belongs to the anonymous Runnable and is separate from the companion
                // field of the same name. Nothing here assigns it, so it stays null unless set
                // from outside.
                var changeQuickRedirect: ChangeQuickRedirect? = null

                override fun run() {
                    // The negated check means the debug set-up below runs only when PatchProxy
                    // does not handle run(). A handled call simply falls through, because run
                    // returns Unit and needs no result.
                    if (!PatchProxy.proxy(
                            arrayOfNulls(0),
                            this,
                            changeQuickRedirect,
                            false,
                            23539,
                            arrayOfNulls(0)
                        ).isSupported
                    ) {
                        // Every later step is nested under this check, so outside debug mode the
                        // Runnable does nothing.
                        if (TPDebugUtils.isDebugMode()) {
                            // Limits all tool start-up to the main process. Other processes of the
                            // same application skip it, even in debug mode.
                            if (AppInfoUtil.isMainProcess(application)) {
                                // DoraemonKit is skipped in auto-test mode. The TripTools and
                                // CTTester steps below do not depend on this check.
                                if (!TPDebugUtils.isAutoTestMode()) {
                                    LoginPayBridge.initDoraemonKit()
                                }
                                // Both conditions must hold. The stored flag is read from the
                                // AppPrefs.packageName domain and is false when the key was never
                                // written, so TripTools stays off by default.
                                if (FlipperBusinessUtil.isTripToolsEnable() && CTKVStorage.getInstance()
                                        .getBoolean(
                                            AppPrefs.packageName,
                                            "DEBUG_SHOW_DEV_TOOLS",
                                            false
                                        )
                                ) {
                                    TripToolsManager.tryStartTripTools()
                                }
                                // This is a separate check from TPDebugUtils.isDebugMode. CTTester
                                // starts only when both report debug.
                                if (ServerEnvConfig.isDebug()) {
                                    // The map handed to initSDK is created empty, and no entries
                                    // are put into it here. Its overrides only route each map
                                    // operation through PatchProxy before falling back to HashMap.
                                    CTTester.initSDK(
                                        application,
                                        "5086",
                                        object :
                                            HashMap<String?, IEvnHandler?>() {
                                            // Instance field of the anonymous map, which every
                                            // override below passes to PatchProxy. It is null
                                            // unless set from outside.
                                            var changeQuickRedirect: ChangeQuickRedirect? =
                                                null

                                            // The key goes in both as the argument and as a String
                                            // parameter type. A handled call returns proxy.result
                                            // cast to Boolean; otherwise HashMap's own lookup
                                            // answers.
                                            override fun containsKey(key: String?): Boolean {
                                                val proxy = PatchProxy.proxy(
                                                    arrayOf(key),
                                                    this,
                                                    changeQuickRedirect,
                                                    false,
                                                    23545,
                                                    arrayOf(String::class.java)
                                                )
                                                return if (proxy.isSupported) {
                                                    proxy.result as Boolean
                                                } else {
                                                    super.containsKey(key)
                                                }
                                            }

                                            // Same pattern as containsKey, with IEvnHandler as the
                                            // declared parameter type.
                                            override fun containsValue(value: IEvnHandler?
                                            ): Boolean {
                                                val proxy = PatchProxy.proxy(
                                                    arrayOf(value),
                                                    this,
                                                    changeQuickRedirect,
                                                    false,
                                                    23552,
                                                    arrayOf(IEvnHandler::class.java)
                                                )
                                                return if (proxy.isSupported) {
                                                    proxy.result as Boolean
                                                } else {
                                                    super.containsValue(value)
                                                }
                                            }

                                            // The property getter is routed like a method with no
                                            // arguments. Without a replacement, it returns
                                            // HashMap's own live entry set.
                                            override val entries: MutableSet<MutableMap.MutableEntry<String?, IEvnHandler?>>
                                                get() {
                                                    val proxy = PatchProxy.proxy(
                                                        arrayOfNulls(0),
                                                        this,
                                                        changeQuickRedirect,
                                                        false,
                                                        23559,
                                                        arrayOfNulls(0)
                                                    )
                                                    return if (proxy.isSupported) {
                                                        proxy.result as MutableSet<MutableMap.MutableEntry<String?, IEvnHandler?>>
                                                    } else {
                                                        super.entries
                                                    }
                                                }

                                            // Without a replacement this returns HashMap's key
                                            // view, so removing a key through it also removes the
                                            // entry from the map.
                                            override val keys: MutableSet<String?>
                                                get() {
                                                    val proxy = PatchProxy.proxy(
                                                        arrayOfNulls(0),
                                                        this,
                                                        changeQuickRedirect,
                                                        false,
                                                        23561,
                                                        arrayOfNulls(0)
                                                    )
                                                    return if (proxy.isSupported) {
                                                        proxy.result as MutableSet<String?>
                                                    } else {
                                                        super.keys
                                                    }
                                                }

                                            // A replacement result is cast straight to Int.
                                            // Otherwise the count comes from HashMap, which is 0
                                            // for this map unless entries are added after
                                            // construction.
                                            override val size: Int
                                                get() {
                                                    val proxy = PatchProxy.proxy(
                                                        arrayOfNulls(0),
                                                        this,
                                                        changeQuickRedirect,
                                                        false,
                                                        23540,
                                                        arrayOfNulls(0)
                                                    )
                                                    return if (proxy.isSupported) {
                                                        proxy.result as Int
                                                    } else {
                                                        super.size
                                                    }
                                                }

                                            // Without a replacement this returns HashMap's value
                                            // view, which reflects later changes to the map.
                                            override val values: MutableCollection<IEvnHandler?>
                                                get() {
                                                    val proxy = PatchProxy.proxy(
                                                        arrayOfNulls(0),
                                                        this,
                                                        changeQuickRedirect,
                                                        false,
                                                        23554,
                                                        arrayOfNulls(0)
                                                    )
                                                    return if (proxy.isSupported) {
                                                        proxy.result as MutableCollection<IEvnHandler?>
                                                    } else {
                                                        super.values
                                                    }
                                                }

                                            // A handled call may return null, as the plain HashMap
                                            // lookup does for a missing key.
                                            override fun get(key: String?): IEvnHandler? {
                                                val proxy = PatchProxy.proxy(
                                                    arrayOf(key),
                                                    this,
                                                    changeQuickRedirect,
                                                    false,
                                                    23542,
                                                    arrayOf(String::class.java)
                                                )
                                                return if (proxy.isSupported) {
                                                    proxy.result as IEvnHandler?
                                                } else {
                                                    super.get(key)
                                                }
                                            }

                                            // Both the key and the default handler are passed to
                                            // PatchProxy, with their two parameter types in the
                                            // same order. The fallback returns handler when the
                                            // key is absent.
                                            override fun getOrDefault(
                                                key: String?,
                                                handler: IEvnHandler?
                                            ): IEvnHandler? {
                                                val proxy = PatchProxy.proxy(
                                                    arrayOf(key, handler),
                                                    this,
                                                    changeQuickRedirect,
                                                    false,
                                                    23556,
                                                    arrayOf(String::class.java, IEvnHandler::class.java)
                                                )
                                                return if (proxy.isSupported) {
                                                    proxy.result as IEvnHandler?
                                                } else {
                                                    super.getOrDefault(key, handler)
                                                }
                                            }

                                            // The single-key remove returns the removed handler,
                                            // or null when nothing was mapped.
                                            override fun remove(key: String?): IEvnHandler? {
                                                val proxy = PatchProxy.proxy(
                                                    arrayOf(key),
                                                    this,
                                                    changeQuickRedirect,
                                                    false,
                                                    23547,
                                                    arrayOf(String::class.java)
                                                )
                                                return if (proxy.isSupported) {
                                                    proxy.result as IEvnHandler?
                                                } else {
                                                    super.remove(key)
                                                }
                                            }

                                            // The two-argument remove deletes the entry only when
                                            // the key currently maps to this value, and reports
                                            // whether it did.
                                            override fun remove(key: String?, value: IEvnHandler?): Boolean {
                                                val proxy = PatchProxy.proxy(arrayOf(key, value), this, changeQuickRedirect, false, 23550, arrayOf(String::class.java, IEvnHandler::class.java))
                                                return if (proxy.isSupported) {
                                                    proxy.result as Boolean
                                                } else {
                                                    super.remove(key, value)
                                                }
                                            }
                                        })
                                    // Called after initSDK in the same branch, so the server
                                    // starts only once the SDK has been given the application and
                                    // the map.
                                    CTTester.startServer()
                                }
                            }
                        }
                    }
                }
            })
            // Reached right after runOnUiThread returns. If the Runnable is deferred, the timed
            // span does not include the UI-thread work.
            Tick.end()
        }
    }

        companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? =
            null
    }
}
