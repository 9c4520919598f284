/*
 * Lets callers queue layouts and arbitrary tasks for preloading through the shared
 * UniversalPreLoadManager, then read the prepared results back later. Every public method first
 * asks PatchProxy whether an installed patch handles the call, and returns early if so; otherwise
 * it passes the call to the manager. Layouts are stored under the "layout" type and keyed by
 * resource id, while tasks are keyed by a string. When nothing is cached, reads fall back to
 * inflating directly or to the caller's fallback.
 */
package com.eltatro.base.common.preload

import android.content.Context
import android.view.View
import android.view.ViewGroup

import androidx.annotation.LayoutRes

import app.resources.ResourceLoader

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

import kotlin.jvm.functions.Function0

object PreloadHelper {

    // Robust hot-patch redirect; when a patch is installed, calls are routed through PatchProxy
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    /**
     * Priority defaults to 3 when the caller leaves it out.
     */
    fun preloadLayout(context: Context, @LayoutRes resourceId: Int, priority: Int = 3) {
        // When the patch reports isSupported, the rest of the body is skipped and nothing is
        // queued.
        if (PatchProxy.proxy(
            arrayOf(
                context,
                resourceId,
                priority
            ),
            this,
            changeQuickRedirect,
            false,
            19132,
            arrayOf(
                Context::class.java,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType
            )
        ).isSupported) return
        // The "layout" type string has to match the one used in inflate's lookup, or cached views
        // are never found.
        UniversalPreLoadManager.instance.preloadResource(context, resourceId, "layout", priority)
    }

    fun inflate(
        context: Context,
        @LayoutRes resourceId: Int,
        root: ViewGroup? = null,
        attachToRoot: Boolean = false
    ): View {
        val patchRedirect = PatchProxy.proxy(
            arrayOf(
                context,
                resourceId,
                root,
                attachToRoot
            ),
            this,
            changeQuickRedirect,
            false,
            19143,
            arrayOf(
                Context::class.java,
                Int::class.javaPrimitiveType,
                ViewGroup::class.java,
                Boolean::class.javaPrimitiveType
            )
        )
        if (patchRedirect.isSupported) {
            return (patchRedirect.result as View)
        }
        // A missing entry casts to null and falls through to ResourceLoader with the given root
        // and attachToRoot; a cached view is returned as is, and those arguments are not applied
        // to it here.
        val cached = UniversalPreLoadManager.instance.getResource(resourceId, "layout") as View?
        return cached ?: ResourceLoader.inflateView(context, resourceId, root, attachToRoot)
    }

    fun <T> preloadTask(key: String, priority: Int, block: () -> T?) {
        if (PatchProxy.proxy(
            arrayOf(
                key,
                Integer.valueOf(priority),
                block
            ),
            this,
            changeQuickRedirect,
            false,
            19148,
            arrayOf(
                String::class.java,
                Integer.TYPE,
                Function0::class.java
            )
        ).isSupported) return
        UniversalPreLoadManager.instance.submitTask(key, priority, block)
    }

    fun <T> getCached(key: String, fallback: (() -> T?)?): T? {
        val patchRedirect = PatchProxy.proxy(
            arrayOf(
                key,
                fallback
            ),
            this,
            changeQuickRedirect,
            false,
            19150,
            arrayOf(
                String::class.java,
                Function0::class.java
            )
        )
        if (patchRedirect.isSupported) {
            return (patchRedirect.result as T)
        }
        // With a generic T, as? T cannot check the type at run time. A missing key or null result
        // runs the fallback, and a null fallback returns null.
        return (UniversalPreLoadManager.instance.getTaskResult(key) as? T) ?: fallback?.invoke()
    }
}
