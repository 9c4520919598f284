/*
 * Wraps a PageHost: it forwards max count, page name and page key, and tracks the displays
 * currently shown on one page. Availability also depends on the owner's lifecycle. A lifecycle
 * observer registers Displayable fragments already present on create, and passes resume and pause
 * on to DialogFragment displays while flipping the resumed flag. On destroy it empties the map.
 * showDisplay and closeDisplay run the ext callbacks and DisplayManager observers, then add or
 * remove the display under its DisplayKeys key. When room is left, closeDisplay asks
 * DisplayManager to show more.
 */
package com.app.lib.display.core.page

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

import com.app.lib.display.DisplayManager
import com.app.lib.display.core.Displayable

import ctrip.foundation.FoundationContextHolder

import util.DisplayKeys
import com.app.lib.display.utils.DisplayLog

import java.lang.ref.WeakReference
import java.util.WeakHashMap

/**
 * 页面管理类
 */
class PageMetaDecorator(
    private val owner: WeakReference<LifecycleOwner>?,
    private val pageMeta: PageHost,
) : PageHost {

    /**
     * Keyed by DisplayKeys.keyOf(display); as a WeakHashMap, an entry can drop out once its key
     * string is no longer strongly reachable. It is non-null after init, which the !! uses rely
     * on.
     */
    private var displays: WeakHashMap<String, Displayable>? = null

    /**
     * Counts displays added through showDisplay whose ext is not light; hasRoom and closeDisplay
     * compare it with getMaxCount.
     */
    var visibleCount: Int = 0
        private set

    /**
     * Starts true so the page counts as available before any lifecycle event, and also when there
     * is no owner to observe.
     */
    private var resumed = true

    init {
        (owner?.get() as LifecycleOwner?)?.lifecycle?.let { lifecycle ->
            lifecycle.addObserver(object : LifecycleEventObserver {

                override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {

                    // addObserver replays past events synchronously to bring the observer up to
                    // the current state, so this can run before the end of init creates the map.
                    if (displays == null) {
                        displays = WeakHashMap()
                    }

                    // Fragments already in the manager that implement Displayable are registered
                    // through showDisplay, so their onShow callbacks fire and non-light ones are
                    // counted.
                    if (event == Lifecycle.Event.ON_CREATE) {
                        findFragmentManager()?.let { fm ->
                            for (fragment in fm.fragments) {
                                if (fragment is Displayable) {
                                    showDisplay(fragment)
                                }
                            }
                        }
                    } else if (event == Lifecycle.Event.ON_RESUME) {

                        // Only DialogFragment displays receive the page's resume; other
                        // Displayable types are not notified.
                        for (entry in displays!!.entries) {
                            val display = entry.value
                            if (display is DialogFragment) {
                                display.onResume()
                            }
                        }

                        resumed = true

                    } else if (event == Lifecycle.Event.ON_PAUSE) {

                        for (entry in displays!!.entries) {
                            val display = entry.value
                            if (display is DialogFragment) {
                                display.onPause()
                            }
                        }

                        // 页面不在前台时，暂时禁用弹窗的工作
                        resumed = false

                    } else if (event == Lifecycle.Event.ON_DESTROY) {

                        // After destroy the page stays unavailable and all tracked displays are
                        // forgotten.
                        resumed = false
                        displays!!.clear()

                    }

                }

            })
        }

        // Covers the case where no observer was registered or no event was replayed.
        displays = displays ?: WeakHashMap<String, Displayable>()
    }

    override fun getMaxCount(): Int {
        return pageMeta.getMaxCount()
    }

    override fun available(): Boolean {
        return resumed && pageMeta.available()
    }

    override fun getPageName(): String? {
        return pageMeta.getPageName()
    }

    override fun getPageKey(): String {
        return pageMeta.getPageKey()
    }

    /**
     * Example: with a max of 2, one visible display gives true and two give false.
     */
    fun hasRoom(): Boolean {
        return visibleCount < getMaxCount()
    }

    /**
     * Tries, in order, the owner as a non-finishing activity, then the owner as an added fragment
     * with unsaved state, then the app's current activity. Returns null when none qualifies or the
     * owner was collected.
     */
    fun findFragmentManager(): FragmentManager? {

        val activity: LifecycleOwner? = owner?.get()

        if (activity is FragmentActivity) {
            if (!activity.isFinishing) {
                return activity.supportFragmentManager
            }
        }

        if (activity is Fragment) {
            if (activity.isAdded) {
                // Committing transactions on a fragment manager after state is saved throws, so
                // such a fragment is skipped.
                if (!activity.isStateSaved) {
                    return activity.childFragmentManager
                }
            }
        }

        val currentActivity = FoundationContextHolder.getCurrentActivity()

        if (currentActivity is FragmentActivity) {
            if (!currentActivity.isFinishing) {
                return currentActivity.supportFragmentManager
            }
        }

        return null
    }

    fun hasDisplays(): Boolean {
        // 若 activity destroyed, page meta 会清空
        val pageName = getPageName()

        // For a named page, the result is also true when the decorator DisplayManager holds for
        // that name has displays. A null or blank name checks only this map.
        if (!pageName.isNullOrBlank()) {
            val decorator = DisplayManager.getPageDecorator(pageName)
            return (decorator?.hasDisplays() == true) || (displays!!.isNotEmpty())
        }

        return displays!!.isNotEmpty()
    }

    fun closeDisplay(display: Displayable) {
        val ext = display.ext()
        // Displays with no showInPage fall under "_default_page".
        val pageKey = ext.showInPage ?: "_default_page"
        DisplayLog.info("PageMetaDecorator", "[$pageKey] 页面正在关闭弹窗：[" + display.javaClass.simpleName + "]，size=" + displays!!.size)
        ext.onClosed?.invoke(pageKey, ext.key)
        for (observer in DisplayManager.observers) {
            observer.onClose(pageKey, ext.key)
        }
        val key = DisplayKeys.keyOf(display)
        displays!!.remove(key)
        DisplayLog.info("PageMetaDecorator", "[$pageKey] 页面弹窗已关闭，当前正在显示 size=${displays!!.size}")

        // Example: with a max of 1 and 0 visible on a named page, DisplayManager.showDisplays(300)
        // is called to show the next display. Default-page closes never trigger this.
        if (visibleCount < getMaxCount() && pageKey != "_default_page") {
            DisplayLog.info("PageMetaDecorator", "[$pageKey] 页面当前已显示${visibleCount}，最大显示数${getMaxCount()}, 尝试显示下一个显示器...")
            DisplayManager.showDisplays(300)
        }
    }

    fun showDisplay(display: Displayable) {
        val ext = display.ext()
        val pageKey = ext.showInPage ?: "_default_page"
        // Callbacks and observers run before the display is stored. A display with an existing key
        // replaces the earlier entry.
        ext.onShow?.invoke(display)
        for (observer in DisplayManager.observers) {
            observer.onShow(display)
        }
        if (!ext.isLight) {
            visibleCount++
        }
        val key = DisplayKeys.keyOf(display)
        displays!!.put(key, display)

        DisplayLog.info("PageMetaDecorator", "[$pageKey] 页面正在显示弹窗，当前弹窗数为：" + displays!!.size)
    }

}
