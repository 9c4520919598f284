/*
 * Keeps a process-wide table that maps string tokens to preview views and announces each put and
 * remove to registered listeners. Views are held through weak references, so the table never keeps
 * a view alive. A token can still be mapped after its view has been collected. Listeners are
 * called synchronously inside putView and removeView.
 */
package com.ctrip.ibu.framework.baseview.widget.tripgen2.taro.nativecomponents.livepreview

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import java.lang.ref.WeakReference
import java.util.LinkedHashMap
import java.util.concurrent.CopyOnWriteArrayList

object TGLivePreviewViewInstancePool {
    /**
     * Kept in insertion order. Putting a token that already exists replaces its entry.
     */
    private val map: MutableMap<String, WeakReference<TGLivePreviewView>> = LinkedHashMap()
    /**
     * Copy-on-write means each dispatch loop walks a snapshot, so a listener can unregister itself
     * during a callback without breaking the loop.
     */
    private val listeners: CopyOnWriteArrayList<OnPreviewViewChangeListener> = CopyOnWriteArrayList()
    fun getView(token: String): TGLivePreviewView? {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(token), this, changeQuickRedirect, false, 10931, arrayOf<Class<*>>(String::class.java))
        if (result.isSupported) {
            return result.result as TGLivePreviewView?
        }
        // Returns null if the token is unknown or its view has been garbage-collected.
        return map[token]?.get()
    }

    fun putView(token: String, view: TGLivePreviewView) {
        if (PatchProxy.proxy(arrayOf(token, view), this, changeQuickRedirect, false, 10930, arrayOf<Class<*>>(String::class.java, TGLivePreviewView::class.java)).isSupported) {
            return
        }
        // A repeated token silently replaces the earlier view. Listeners get onAdd for the new
        // view and no onRemove for the old one.
        map[token] = WeakReference(view)
        for (listener in listeners) {
            listener.onAdd(token, view)
        }
    }

    fun removeView(token: String?) {
        if (PatchProxy.proxy(arrayOf<Any?>(token), this, changeQuickRedirect, false, 10932, arrayOf<Class<*>>(String::class.java)).isSupported) {
            return
        }
        // A null token is ignored, and no listener hears about it.
        if (token == null) {
            return
        }
        // Listeners are told even when the token was not in the map. In that case they receive a
        // null view.
        val view = map.remove(token)
        for (listener in listeners) {
            listener.onRemove(token, view?.get())
        }
    }

    fun registerListener(l: OnPreviewViewChangeListener) {
        if (PatchProxy.proxy(arrayOf<Any?>(l), this, changeQuickRedirect, false, 10933, arrayOf<Class<*>?>(OnPreviewViewChangeListener::class.java)).isSupported) {
            return
        }
        listeners.add(l)
    }

    fun unregisterListener(l: OnPreviewViewChangeListener) {
        if (PatchProxy.proxy(arrayOf<Any?>(l), this, changeQuickRedirect, false, 10934, arrayOf<Class<*>?>(OnPreviewViewChangeListener::class.java)).isSupported) {
            return
        }
        listeners.remove(l)
    }

    var changeQuickRedirect: ChangeQuickRedirect? = null
}
