/*
 * Fetches a locale's language strings through Play split install and reports the result to a
 * SharkDBDownloadComponent listener. downloadResource reports success at once if the language is
 * already installed and its string resources pass the check. It fails early when there is no
 * network or when Google use is switched off in the configuration. Otherwise it registers a
 * session-state listener, posts a timeout on the main-looper handler and starts the install.
 * Whichever of success, start failure, timeout or a confirmation prompt comes first clears a
 * shared downloading flag, which turns the others into no-ops, and each outcome is traced through
 * traceDownloadResult.
 */
package com.ctrip.ibu.localization.shark.component

import android.content.Context
import android.net.ConnectivityManager
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import com.ctrip.ibu.localization.Shark
import com.ctrip.ibu.localization.shark.resource.SharkResource
import com.ctrip.ibu.localization.site.model.IBULocale
import com.ctrip.ibu.localization.util.LogcatUtil
import com.google.android.play.core.splitinstall.SplitInstallManager
import com.google.android.play.core.splitinstall.SplitInstallManagerFactory
import com.google.android.play.core.splitinstall.SplitInstallRequest
import com.google.android.play.core.splitinstall.SplitInstallSessionState
import com.google.android.play.core.splitinstall.SplitInstallStateUpdatedListener
import com.google.android.play.core.splitinstall.model.SplitInstallSessionStatus
import kotlin.jvm.internal.Ref
import java.util.Locale

object GooglePlayDownloadComponent {

    /**
     * Handler on the main looper that posts and cancels the install timeout, so the timeout
     * runnable runs on the main thread.
     */
    val mHandler: Handler = Handler(Looper.getMainLooper())

    /**
     * Returns true only when ConnectivityManager reports an active network that is connected;
     * having no active network counts as disconnected.
     */
    private fun isNetworkConnected(): Boolean {
        val mgr = Shark.getContext().getSystemService(
            Context.CONNECTIVITY_SERVICE
        ) as ConnectivityManager
        val networkInfo = mgr.getActiveNetworkInfo()
        return (networkInfo != null) && (networkInfo.isConnected)
    }

    /**
     * Sends one trace event per outcome. Cost is the elapsed time in seconds since startTime, so a
     * start 2500 ms earlier gives 2.5. With no session state, both byte counts fall back to 0 and
     * languages to an empty string.
     */
    private fun traceDownloadResult(
        result: String, ibuLocale: IBULocale, startTime: Long, error: String = "", state: SplitInstallSessionState?
    ) {
        Shark.getConfiguration().log.trace(
            "ibu_shark_download_language_package_for_google",
            mutableMapOf<String, Any>(
                "result" to result,
                "error" to error,
                "locale" to ibuLocale.getLocale(),
                "cost" to ((SystemClock.elapsedRealtime() - startTime).toDouble() / 1000),
                "appId" to Shark.getConfiguration().defaultAppid,
                "bytesDownloaded" to if (state != null) state.bytesDownloaded() else 0L,
                "totalBytesToDownload" to if (state != null) state.totalBytesToDownload() else 0L,
                "languages" to (state?.languages() ?: "")
            )
        )
    }

    /**
     * Starts the language download for ibuLocale, or returns early, and reports through listener.
     * timeoutInMillis bounds the Play install.
     */
    fun downloadResource(
        ibuLocale: IBULocale,
        timeoutInMillis: Long,
        listener: SharkDBDownloadComponent.OnDBDownloadListener
    ) {
        // elapsedRealtime is monotonic, so the traced cost is not affected by wall-clock changes.
        val downloadStartTime = SystemClock.elapsedRealtime()
        LogcatUtil.i("shark_log_google_resource_download", "GooglePlayDownloadComponent start")
        val lauangeCode = ibuLocale.getLauangeCode()
        val manager: SplitInstallManager = SplitInstallManagerFactory.create(Shark.getContext())
        val installedLanguages = manager.installedLanguages
        // Both checks must hold. If the language split is installed but the strings fail the
        // SharkDBDownloadComponent check, the code moves on to the network check and the download.
        if (installedLanguages.contains(lauangeCode) && SharkDBDownloadComponent.isStringResourceInstalled(
                ibuLocale
            )
        ) {
            // Cached resources are dropped so later reads see the installed strings. The true
            // argument, against false after a real download, marks this already-installed case.
            SharkResource.clearResource()
            traceDownloadResult("success", ibuLocale, downloadStartTime, "installedLanguages contains", null)
            listener.onDBDownloadSuccess(true)
            return
        } else if (!isNetworkConnected()) {
            LogcatUtil.i("shark_log_google_resource_download", "No network, google resource download fail")
            listener.onDBDownloadFailed(SharkDBDownloadComponent.DBDownloadError.NETWORK_FAILED, "Google play download failed")
            traceDownloadResult("failed", ibuLocale, downloadStartTime, "No Network", null)
            return
        } else if (!Shark.getConfiguration().useGoogle) {
            listener.onDBDownloadFailed(SharkDBDownloadComponent.DBDownloadError.DO_NET_USE_GOOGLE, "Google play download failed")
            return
        } else {
            // Ref holders give the lambdas below shared mutable state. sessionID stays -1 until
            // startInstall succeeds, isDownloading is cleared by whichever outcome ends the
            // attempt first, and stateListener lets the listener be unregistered from inside the
            // callbacks.
            val sessionID = Ref.IntRef().apply { element = -1 }
            val isDownloading = Ref.BooleanRef().apply { element = true }
            val stateListener = Ref.ObjectRef<SplitInstallStateUpdatedListener?>()
            // Guarded by isDownloading, so the timeout, a start failure and a bad state update
            // report failure at most once between them. It also unregisters the state listener.
            val downloadFail = { error: String ->
                if (isDownloading.element) {
                    isDownloading.element = false
                    stateListener.element?.let { manager.unregisterListener(it) }
                    LogcatUtil.i("shark_log_google_resource_download", "google resource download fail")
                    listener.onDBDownloadFailed(SharkDBDownloadComponent.DBDownloadError.NETWORK_FAILED, "Google play download failed")
                    traceDownloadResult("failed", ibuLocale, downloadStartTime, error, null)
                }
            }

            // On timeout it first reports failure, then fetches every session state from the
            // manager and cancels each one still DOWNLOADING, not only this call's session.
            val timeoutRunnable = java.lang.Runnable {
                downloadFail.invoke("Time Limit Exceeded: ${timeoutInMillis}ms")
                manager.sessionStates.addOnCompleteListener { task ->
                    if (task.isSuccessful) {
                        task.result.forEach { state ->
                            if (state.status() == SplitInstallSessionStatus.DOWNLOADING) {
                                manager.cancelInstall(state.sessionId())
                            }
                        }
                    }
                }
            }

            manager.registerListener(
                SplitInstallStateUpdatedListener { state ->
                    // 如果下载完成的session和预期的不一样 则忽略
                    if (state.sessionId() != sessionID.element) return@SplitInstallStateUpdatedListener
                    // Once the attempt has ended, late updates for the session are dropped.
                    if (!isDownloading.element) return@SplitInstallStateUpdatedListener
                    // Status 5 with error code 0 is treated as the finish. The timeout is
                    // cancelled before the result is judged, so each branch below ends in either
                    // success or downloadFail.
                    if (state.status() == 5 && state.errorCode() == 0) {
                        mHandler.removeCallbacks(timeoutRunnable)
                        // A non-zero total is required. For example, 0 of 0 bytes goes to failure,
                        // while 300 of 300 goes on to the install check.
                        if (state.bytesDownloaded() >= state.totalBytesToDownload() && state.totalBytesToDownload() > 0) {
                            // Resetting the id makes any further updates for this session fail the
                            // id check.
                            sessionID.element = -1
                            SharkResource.clearResource()
                            // 判断下载完是否有效
                            if (SharkDBDownloadComponent.isStringResourceInstalled(ibuLocale)) {
                                // The cache is rebuilt for the new locale before the listener
                                // hears of success.
                                SharkCacheComponent.setupCache(ibuLocale)
                                isDownloading.element = false
                                stateListener.element?.let { manager.unregisterListener(it) }
                                listener.onDBDownloadSuccess(false)
                                LogcatUtil.i("shark_log_google_resource_download", "google resource download success")
                                traceDownloadResult("success", ibuLocale, downloadStartTime, state = state)
                            } else {
                                downloadFail.invoke("isStringResourceInstalled is false")
                            }
                        } else {
                            downloadFail.invoke("state bytesDownloaded is ${state.bytesDownloaded()} and total is ${state.totalBytesToDownload()}")
                        }
                    } else if (state.status() == SplitInstallSessionStatus.REQUIRES_USER_CONFIRMATION) {
                        mHandler.removeCallbacks(timeoutRunnable)
                        downloadFail.invoke( "Requires User Confirmation")
                    }
                }.also { stateListener.element = it }
            )
            val request: SplitInstallRequest = SplitInstallRequest.newBuilder().addLanguage(
                Locale(lauangeCode)
            ).build()
            // The timeout is posted before startInstall, so it also covers a start request that
            // never answers.
            mHandler.postDelayed(timeoutRunnable, timeoutInMillis)
            // The session id arrives asynchronously, and state updates received before it is
            // stored are skipped by the id check.
            manager.startInstall(request)
                .addOnSuccessListener { sessionId ->
                    sessionID.element = sessionId
                }
                .addOnFailureListener { e ->
                    downloadFail.invoke(e.toString())
                }

            LogcatUtil.i("shark_log_google_resource_download", "google resource download start")

            return
        }
    }
}
