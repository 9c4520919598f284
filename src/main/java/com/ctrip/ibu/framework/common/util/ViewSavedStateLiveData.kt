/*
 * Mirrors a LiveData value into a handle held by a ViewModel from the view's tree, so the value
 * can be restored later. When the view's exposure lifecycle owner becomes non-null, it finds the
 * tree's ViewModelStoreOwner and builds a key from the caller's key and the view's path key. From
 * that handle it takes a source LiveData, seeded with the current value. Values from the source
 * are copied in, and values set locally are written back to it. A flag stops a copied value from
 * being written back.
 */
package com.ctrip.ibu.framework.common.util

import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.findViewTreeViewModelStoreOwner
import com.ctrip.ibu.framework.common.coroutines.getLifecycleSafeScope
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class ViewSavedStateLiveData<T>(
    view: View,
    key: String,
    initValue: T? = null
) : MutableLiveData<T>(initValue) {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    // Set while a change coming from the saved-state source is applied, so it is not written back.
    private var _isUpdateBySource = false
    /**
     * Stays null until the owner is available and the lifecycle is created; until then, setValue
     * only changes the local value.
     */
    private var source: MutableLiveData<T>? = null

    init {
        view.getExposureLifecycleOwnerLiveData().observeForever {
            val patch = PatchProxy.proxy(
                arrayOf<Any?>(it), this,
                changeQuickRedirect, false, 14487,
                arrayOf(LifecycleOwner::class.java)
            )
            if (patch.isSupported) {
                patch.result
            } else {
                // A null owner is ignored, so nothing binds until a real owner is emitted.
                if (it != null) {
                    view.findViewTreeLifecycleOwner()?.getLifecycleSafeScope()?.launchWhenCreated {
                        val storeOwner = view.findViewTreeViewModelStoreOwner()
                        val identity: String = view.generatePathKey()
                        // For key "count" and path key "FrameLayout-3-7", this gives
                        // "KEY[count]@FrameLayout-3-7".
                        val finalKey = "KEY[$key]@$identity"
                        // With no ViewModelStoreOwner in the tree, the handle is null and source
                        // stays null, so values are never persisted.
                        val handle = storeOwner?.let { store ->
                            ViewModelProvider(store).get(ViewSaveStateHandleViewModel::class.java)?.handle
                        }
                        source = handle?.getLiveData(finalKey, value)
                        // The source is observed with the exposure lifecycle owner, so its updates
                        // arrive only while that owner is active.
                        source?.observe(it, Observer {
                            // The flag is raised only around this assignment, so setValue knows
                            // the value came from the source and skips the write-back loop.
                            _isUpdateBySource = true
                            value = it
                            _isUpdateBySource = false
                        })
                    }
                }
            }
        }
    }

    override fun setValue(value: T?) {
        val patch = PatchProxy.proxy(
            arrayOf<Any?>(value), this,
            changeQuickRedirect, false, 14486,
            arrayOf(Any::class.java)
        )
        if (patch.isSupported) {
            patch.result
        } else {
            super.setValue(value)
            // Local sets, made outside a source callback, are pushed to the source after this
            // LiveData's own observers are notified.
            if (!_isUpdateBySource) {
                source?.value = value
            }
        }
    }
}
