/*
 * Shows a native loading dialog on behalf of Flutter through the "IBULoading" plugin and dismisses
 * it on request. A show call cancels any earlier show job, then launches a coroutine in the host
 * activity's lifecycle scope. That coroutine shows the dialog and suspends until the activity is
 * destroyed or the job is cancelled. Its finally blocks dismiss the dialog and release the job. A
 * dismiss call from Flutter or a user cancel both stop that job through the shared weak job
 * reference.
 */
package com.ctrip.ibu.crnplugin.flutter

import android.app.Activity
import android.content.DialogInterface
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import com.ctrip.ibu.framework.baseview.widget.lottie.IBULoadingDialog
import com.ctrip.ibu.framework.common.coroutines.lifecycleSafeScope
import com.ctrip.ibu.framework.common.util.await
import com.ctrip.ibu.utility.exceptionhelper.ExceptionData
import com.ctrip.ibu.utility.exceptionhelper.GroupName
import com.ctrip.ibu.utility.exceptionhelper.IbuExceptionHelper
import ctrip.android.flutter.callnative.CTBaseFlutterPlugin
import ctrip.android.flutter.callnative.CTFlutterPluginMethod
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.plugin.common.MethodChannel
import java.lang.ref.WeakReference
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.json.JSONObject

class IBUFlutterLoadingPlugin : CTBaseFlutterPlugin() {
    /**
     * Weak reference to the most recent show job, written both by plugin calls and by that job's
     * own finally block.
     */
    @Volatile
    private var _loadJobRef: WeakReference<Job>? = null

    @CTFlutterPluginMethod
    fun showLoadingDialog(
        activity: Activity?,
        flutterEngineWrapper: FlutterEngine?,
        requestData: JSONObject?,
        result: MethodChannel.Result?
    ) {
        // Cancels a dialog that is already showing, so at most one show job is tracked.
        clearLoadingJob()

        val host = activity ?: return
        // Only a FragmentActivity host gets a dialog; any other host returns before anything is
        // launched.
        if (host !is FragmentActivity) return
        val job = host.lifecycleSafeScope.launch {
            try {
                showLoading(host, requestData, result)
            } finally {
                // This identity check stops an older job that finishes late from clearing the
                // reference to a newer job that replaced it.
                if (_loadJobRef?.get() === coroutineContext[Job]) {
                    _loadJobRef?.clear()
                    _loadJobRef = null
                }
            }
        }

        _loadJobRef = WeakReference(job)
    }

    @CTFlutterPluginMethod
    fun dismissLoadingDialog(
        activity: Activity?,
        flutterEngineWrapper: FlutterEngine?,
        requestData: JSONObject?,
        result: MethodChannel.Result?
    ) {
        clearLoadingJob()
        // Answers only the dismiss call; the cancelled job closes the dialog in its finally block.
        result?.success(null)
    }

    override fun getPluginName(): String = "IBULoading"

    private suspend fun showLoading(
        activity: FragmentActivity,
        requestData: JSONObject?,
        result: MethodChannel.Result?,
    ) {
        // The flag is true only if the key is present, non-null and true, so a missing key or
        // {"cancelable":null} gives false.
        val cancelable = requestData != null
                && requestData.has("cancelable")
                && !requestData.isNull("cancelable")
                && requestData.optBoolean("cancelable")
        val cancelListener = object : DialogInterface.OnCancelListener {
            override fun onCancel(dialog: DialogInterface?) {
                // On a user cancel, the job is cancelled and {"dismiss": true} is returned as the
                // show call's result.
                clearLoadingJob()
                result?.success(hashMapOf("dismiss" to true))
            }
        }
        val showShadowLayer = requestData != null
                && requestData.has("showShadowLayer")
                && !requestData.isNull("showShadowLayer")
                && requestData.optBoolean("showShadowLayer")

        val dialog = IBULoadingDialog.Builder(activity)
            .setCancelable(cancelable)
            .setOnCancelListener(cancelListener)
            .setShowShadowLayer(showShadowLayer)
            .create()
        try {
            dialog.show()
            // Keep the dialog open until the activity is destroyed or the job is cancelled
            activity.await(Lifecycle.State.DESTROYED)
        } catch (e: CancellationException) {
            // Rethrown so that cancellation ends the coroutine rather than being reported as a
            // failure.
            throw e
        } catch (e: Throwable) {
            // Any other failure is reported and not rethrown.
            IbuExceptionHelper.boom(
                ExceptionData.createBuilder(GroupName.Public, "IBULoadingPlugin")
                    .addException(e)
                    .get()
            )
        } finally {
            // Runs on every exit path, and any error from dismiss is ignored.
            runCatching { dialog.dismiss() }
        }
    }

    /**
     * Cancels the tracked job first, then drops the reference.
     */
    private fun clearLoadingJob() {
        _loadJobRef?.get()?.cancel()
        _loadJobRef?.clear()
        _loadJobRef = null
    }
}
