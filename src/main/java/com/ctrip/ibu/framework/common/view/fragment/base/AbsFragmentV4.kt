/*
 * Derives one "visible to user" flag for a fragment from its view lifecycle state and its hidden
 * flag, and reports only real changes. Resume, pause and hidden changes all run
 * syncIsVisibleToUser. The observable property drops repeated values and then calls the parent's
 * visibility hook, followed by onVisibilityChanged.
 */
package com.ctrip.ibu.framework.common.view.fragment.base

import androidx.lifecycle.Lifecycle
import com.ctrip.ibu.framework.common.coroutines.lifecycleSafeScope
import com.ctrip.ibu.framework.common.util.lifecycle.doOnLifecycle
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.properties.Delegates

abstract class AbsFragmentV4 @JvmOverloads constructor(layoutResId: Int = 0) :
    AbsFragmentV3(layoutResId) {

    //处理埋点的trace监听是否在子线程中 default false
    open val runVisibilityChangeTraceOnBgThread = false

    /**
     * Kept so the next background job can wait for it.
     */
    private var lastVisibilityTraceJob: Job? = null

    /**
     * Only a changed value fires the callbacks: pausing a view and then hiding the fragment yields
     * a single false.
     */
    private var isVisibleToUser: Boolean by Delegates.observable(false) { _, old, new ->
        if (old != new) {
            processVisibilityChanged(new)
        }
    }

    final override fun onFragmentVisibilityChanged(visible: Boolean) {
        // 此处不应该做任何事  所有对visibility的处理统一交给进入onVisibilityChanged
    }

    open fun onVisibilityChanged(visible: Boolean) {}

    private fun isViewResumed(): Boolean {
        return viewLifecycleOwnerLiveData.value?.lifecycle?.currentState ==
                Lifecycle.State.RESUMED
    }

    private fun performFragmentVisibilityChanged(visible: Boolean) {
        if (runVisibilityChangeTraceOnBgThread) {
            val previous = lastVisibilityTraceJob
            // Each job first joins the previous one, so true then false reach the parent in that
            // order, even on the shared pool.
            lastVisibilityTraceJob = lifecycleSafeScope.launch(Dispatchers.Default) {
                previous?.join()
                super@AbsFragmentV4.onFragmentVisibilityChanged(visible)
            }
        } else {
            super.onFragmentVisibilityChanged(visible)
        }
    }

    private fun processVisibilityChanged(visible: Boolean) {
        performFragmentVisibilityChanged(visible)
        onVisibilityChanged(visible)
    }

    init {
        // Re-evaluate visibility whenever the view lifecycle resumes or pauses
        viewLifecycleOwnerLiveData.observeForever { owner ->
            owner?.lifecycle?.doOnLifecycle(
                onResume = ::syncIsVisibleToUser,
                onPause = ::syncIsVisibleToUser
            )
        }
    }

    private fun syncIsVisibleToUser() {
        // With no view yet, isViewResumed is false, so the fragment counts as not visible.
        val visible = isViewResumed() && isHidden.not()
        isVisibleToUser = visible
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        syncIsVisibleToUser()
    }
}
