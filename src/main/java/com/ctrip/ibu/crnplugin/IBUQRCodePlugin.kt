/*
 * Exposes a camera QR scan to script code. scanQR switches to the UI thread, requests the CAMERA
 * permission, and starts IBUQRScanner only when it is granted. A non-null scan result's text goes
 * back to the callback together with a success map. The activity reaches the permission and scan
 * handlers only through a WeakReference, so if it is collected before they run, the flow stops
 * without a reply. A denied permission or a null result also leaves the callback unanswered, and
 * errors caught in scanQR go to IbuExceptionHelper under NAME.
 */
package com.ctrip.ibu.crnplugin

import android.Manifest
import android.app.Activity
import android.content.Context
import com.ctrip.ibu.framework.baseview.widget.toast.IBUToastUtil
import com.ctrip.ibu.qrcode.IBUQRScanner
import com.ctrip.ibu.qrcode.handler.ScanHandler
import com.ctrip.ibu.utility.CTLog
import com.ctrip.ibu.utility.exceptionhelper.ExceptionData
import com.ctrip.ibu.utility.exceptionhelper.GroupName
import com.ctrip.ibu.utility.exceptionhelper.IbuExceptionHelper
import com.ctrip.ibu.utility.permissions.IBUPermissions
import com.ctrip.ibu.utility.permissions.RequestPermissionsResult
import com.facebook.react.bridge.Callback
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.bridge.UiThreadUtil
import com.google.zxing.Result
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import ctrip.android.reactnative.manager.CRNPluginManager
import ctrip.android.reactnative.plugins.CRNPlugin
import ctrip.android.reactnative.plugins.CRNPluginMethod
import io.reactivex.functions.Consumer
import java.io.UnsupportedEncodingException
import java.lang.ref.WeakReference

class IBUQRCodePlugin : CRNPlugin {

    companion object {
        /**
         * Serves as both the plugin name and the tag on exception reports, so renaming it changes
         * both.
         */
        const val NAME = "IBUQRCode"

        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun getPluginName(): String {
        return NAME
    }

    @CRNPluginMethod("scanQR")
    fun scanQR(activity: Activity, function: String?, param: ReadableMap?, callback: Callback) {
        if (PatchProxy.proxy(arrayOf(activity, function, param, callback), this, changeQuickRedirect, false, 365, arrayOf<Class<*>>(Activity::class.java, String::class.java, ReadableMap::class.java, Callback::class.java)).isSupported) {
            return
        }

        try {
            // Lets the permission consumer and scan handler below reach the activity without
            // holding it strongly; each one checks it before use.
            val reference: WeakReference<Context> = WeakReference<Context>(activity)

            UiThreadUtil.runOnUiThread(object : Runnable {
                override fun run() {
                    if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 366, arrayOf<Class<*>>()).isSupported) {
                        return
                    }

                    // The permission request is made from the UI thread inside the Runnable, and
                    // its result arrives through the Consumer.
                    IBUPermissions.newInstance(activity)
                            .request(null, null, Manifest.permission.CAMERA)
                            .subscribe(object : Consumer<RequestPermissionsResult> {
                                override fun accept(requestPermissionsResult: RequestPermissionsResult?) {
                                    if (PatchProxy.proxy(arrayOf(requestPermissionsResult), this, changeQuickRedirect, false, 367, arrayOf<Class<*>>(RequestPermissionsResult::class.java)).isSupported) {
                                        return
                                    }
                                    // The first component is ignored; only the grant flag decides
                                    // whether scanning starts.
                                    val (_, isGranted) = requestPermissionsResult!!
                                    // If the activity is already gone, nothing further happens and
                                    // the callback is never called.
                                    val context = reference.get() ?: return
                                    // On denial there is no else branch, so script code receives
                                    // no reply.
                                    if (isGranted) {
                                        IBUQRScanner.scan(context, object : ScanHandler {
                                            override fun onResult(result: Result?) {
                                                if (PatchProxy.proxy(arrayOf(result), this, changeQuickRedirect, false, 369, arrayOf<Class<*>>(Result::class.java)).isSupported) {
                                                    return
                                                }

                                                // Checked again because time passes between starting
                                                // the scan and its result, and the context is needed
                                                // for the error toast.
                                                val ctx = reference.get() ?: return
                                                if (result != null) {
                                                    try {
                                                        // The decoded text is passed as the extra callback
                                                        // value. For example, a code holding ABC reaches
                                                        // script code as the success map plus "ABC".
                                                        CRNPluginManager.gotoCallback(callback, CRNPluginManager.buildSuccessMap(function), result.text)
                                                    } catch (e: UnsupportedEncodingException) {
                                                        // On this path the failure is logged and shown as a
                                                        // toast on the still-live context; the callback is
                                                        // not invoked.
                                                        CTLog.e(e.message)
                                                        IBUToastUtil.show(ctx, "incorrect format")
                                                    }

                                                }
                                            }
                                        })
                                    }
                                }
                            }).isDisposed()
                }
            })
        } catch (t: Throwable) {
            // Errors caught here are reported under the Public group with NAME as the tag; the
            // callback is not invoked.
            IbuExceptionHelper.boom(
                    ExceptionData.createBuilder(GroupName.Public, NAME)
                            .addException(t)
                            .get()
            )
        }

    }

}
