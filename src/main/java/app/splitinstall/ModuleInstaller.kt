/*
 * Installs on-demand split modules through the Play Core SplitInstallManager and reports progress
 * to a ModuleInstallListener. installModule starts the install; the task's success listener
 * records the session id, registers a ModuleStateListener and reports the session start, while
 * failure and completion listeners forward the task's outcome. The state listener maps updates of
 * its own session onto listener callbacks and unregisters itself once the session is installed,
 * failed or canceled. The manager is created lazily from the application context and reused across
 * calls. Every method first asks PatchProxy and, when it reports the call supported, returns its
 * result without running the body.
 */
package app.splitinstall

import android.app.Activity

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.google.android.play.core.splitinstall.SplitInstallException
import com.google.android.play.core.splitinstall.SplitInstallManager
import com.google.android.play.core.splitinstall.SplitInstallManagerFactory
import com.google.android.play.core.splitinstall.SplitInstallRequest
import com.google.android.play.core.splitinstall.SplitInstallSessionState
import com.google.android.play.core.splitinstall.SplitInstallStateUpdatedListener
import com.google.android.play.core.splitinstall.model.SplitInstallSessionStatus
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

import ctrip.foundation.FoundationContextHolder

import kotlin.jvm.internal.Ref

object ModuleInstaller {

    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    /**
     * Built on the first read of manager and kept afterwards; Kotlin's lazy is synchronized by
     * default, so concurrent first reads still create a single manager.
     */
    private val managerLazy = lazy {
        createManager()
    }

    private val manager: SplitInstallManager
        get() {
            val result = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 20063, arrayOf())
            // A supported proxy result takes the place of the lazily created manager for this read
            // only.
            return if (result.isSupported) result.result as SplitInstallManager else managerLazy.value
        }

    private fun createManager(): SplitInstallManager {
        val result = PatchProxy.proxy(arrayOf(), null, changeQuickRedirect, true, 20069, arrayOf())
        // Uses the application context from FoundationContextHolder rather than any Activity
        // passed to installModule.
        return if (result.isSupported) result.result as SplitInstallManager else SplitInstallManagerFactory.create(FoundationContextHolder.getApplication())
    }

    fun isInstalled(moduleName: String): Boolean {
        val result = PatchProxy.proxy(arrayOf(moduleName), this, changeQuickRedirect, false, 20064, arrayOf(String::class.java))
        if (result.isSupported) {
            return result.result as Boolean
        }
        // Any exception raised while reading the installed modules is reported as not installed
        // instead of being thrown.
        return try {
            manager.installedModules.contains(moduleName)
        } catch (ignore: Exception) {
            false
        }
    }

    fun installModule(activity: Activity, moduleName: String, listener: ModuleInstallListener?) {
        if(PatchProxy.proxy(arrayOf(activity, moduleName, listener), this, changeQuickRedirect, false, 20067, arrayOf(Activity::class.java, String::class.java, ModuleInstallListener::class.java)).isSupported) {
            return
        }
        // An already installed module is reported as a completed start and an installed module,
        // with no session (id 0).
        if (manager.installedModules.contains(moduleName)) {
            listener?.onComplete(null)
            listener?.onDownloaded(0)
            return
        }
        // The request asks for this one module only.
        val request = SplitInstallRequest.newBuilder()
            .addModule(moduleName)
            .build()
        // the state listener gets a reference to itself so it can unregister once the session ends
        val stateListenerRef = Ref.ObjectRef<SplitInstallStateUpdatedListener>()
        val stateListener = ModuleStateListener(listener, stateListenerRef)
        // Filled before the listener is registered, so every unregister call in
        // ModuleStateListener finds this same instance in ref.element.
        stateListenerRef.element = stateListener
        // Runs when startInstall succeeds; the session id is stored before registering so the
        // listener's id check can match, and a null id would throw at it!!.
        val sessionStartedCallback: (sessionId: Int?) -> Unit = {
            stateListener.sessionId = it
            manager.registerListener(stateListenerRef.element)
            listener?.onSessionStarted(it!!)
        }
        // All three listeners are attached to the same task: on success the caller gets
        // onSessionStarted and onComplete(null), on failure onFailure and onComplete with the
        // task's exception.
        manager
            .startInstall(request)
            .addOnSuccessListener(ModuleSuccessListener(sessionStartedCallback))
            .addOnFailureListener(ModuleFailureListener(listener))
            .addOnCompleteListener(ModuleCompleteListener(listener))
    }

    /**
     * Adapts a Kotlin function to the task's OnSuccessListener, passing the session id through
     * unchanged.
     */
    class ModuleSuccessListener(private val function: ((Int?) -> Unit))
        : OnSuccessListener<Int> {

        override fun onSuccess(result: Int?) {
            if(PatchProxy.proxy(arrayOf(result), this, changeQuickRedirect, false, 20076, arrayOf(Any::class.java)).isSupported) {
                return
            }
            function.invoke(result)
        }

        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }
    }

    class ModuleFailureListener(private val listener: ModuleInstallListener?)
        : OnFailureListener {

        override fun onFailure(exception: Exception) {
            if(PatchProxy.proxy(arrayOf(exception), this, changeQuickRedirect, false, 20074, arrayOf(Exception::class.java)).isSupported) {
                return
            }
            // The exception is passed on only when it is a SplitInstallException; any other
            // exception type arrives as null, with the fixed code -200.
            listener?.onFailure(-200, exception as? SplitInstallException)
        }

        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }
    }

    /**
     * Generic over the task result; forwards the task's exception, which is null after success, to
     * onComplete.
     */
    class ModuleCompleteListener<TResult>(private val listener: ModuleInstallListener?)
        : OnCompleteListener<TResult> {

        override fun onComplete(task: Task<TResult>) {
            if(PatchProxy.proxy(arrayOf(task), this, changeQuickRedirect, false, 20075, arrayOf(Task::class.java)).isSupported) {
                return
            }
            listener?.onComplete(task.exception)
        }

        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }
    }

    /**
     * Follows one install session, turning its state updates into listener callbacks; ref holds
     * this same instance so it can remove itself from the manager.
     */
    class ModuleStateListener(private val listener: ModuleInstallListener?, private val ref: Ref.ObjectRef<SplitInstallStateUpdatedListener>)
        : SplitInstallStateUpdatedListener {

        // Id of the session this listener follows; updates of other sessions are ignored.
        var sessionId: Int? = null

        override fun onStateUpdate(state: SplitInstallSessionState) {
            if(PatchProxy.proxy(arrayOf(state), this, changeQuickRedirect, false, 20073, arrayOf(Any::class.java)).isSupported) {
                return
            }
            onSessionState(state)
        }

        fun onSessionState(state: SplitInstallSessionState) {
            if(PatchProxy.proxy(arrayOf(state), this, changeQuickRedirect, false, 20072, arrayOf(SplitInstallSessionState::class.java)).isSupported) {
                return
            }
            // While sessionId is still null no update matches, because a session id is always an
            // Int; updates of other sessions on the shared manager are dropped too.
            if (state.sessionId() != sessionId) {
                return
            }
            // PENDING, INSTALLED and FAILED get their own callbacks; every other status goes to
            // onStatusChanged.
            when (state.status()) {
                SplitInstallSessionStatus.PENDING -> {
                    listener?.onPending(state.sessionId())
                }
                SplitInstallSessionStatus.INSTALLED -> {
                    listener?.onDownloaded(state.sessionId())
                    // INSTALLED ends the session, so the listener is removed from the shared
                    // manager to stop further updates.
                    ref.element?.let { manager.unregisterListener(it) }
                }
                SplitInstallSessionStatus.FAILED -> {
                    // The failure code comes from the session state, so no exception object is
                    // passed.
                    listener?.onFailure(state.errorCode())
                    ref.element?.let { manager.unregisterListener(it) }
                }
                else -> {
                    listener?.onStatusChanged(state.status())
                    // CANCELED is still reported through onStatusChanged but also ends the
                    // session; other statuses such as downloading keep the listener registered.
                    if (state.status() == SplitInstallSessionStatus.CANCELED) {
                        ref.element?.let { manager.unregisterListener(it) }
                    }
                }
            }
        }

        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }
    }

}
