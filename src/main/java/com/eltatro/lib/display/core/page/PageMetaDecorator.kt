/*
 * Wraps a PageMeta to track the displays shown on one page and to gate new ones. A lifecycle
 * observer keeps a resumed flag, replays attached fragments on create, passes pause and resume to
 * shown dialogs, and clears the map on destroy. onDisplayShown and onDisplayClosed update displays
 * and displayCount, fire callbacks and DisplayManager listeners, and may schedule the next
 * display.
 */
package com.eltatro.lib.display.core.page

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.eltatro.lib.display.DisplayManager
import com.eltatro.lib.display.core.Displayable
import ctrip.foundation.FoundationContextHolder
import java.lang.ref.WeakReference
import java.util.WeakHashMap
import util.DisplayKeys
import util.DisplayLog

private const val TAG = "PageMetaDecorator"

/**
 * 页面内部使用
 *
 */
class PageMetaDecorator(
    private val ownerRef: WeakReference<LifecycleOwner>?,
    private val pageMeta: PageMeta
) : PageMeta {

    /**
     * 在 resume 的时候才允许显示
     */
    private var resumed = true

    /**
     * 已显示的普通弹窗数
     *
     */
    var displayCount = 0
        /**
         * Only onDisplayShown changes it, and onDisplayClosed never lowers it.
         */
        private set

    /**
     * 页面正在显示的弹窗集合
     */
    private var displays: WeakHashMap<String, Displayable> = WeakHashMap<String, Displayable>()

    /**
     * displays is declared above, so entries that addObserver replays here are kept.
     */
    init {
        ownerRef?.get()?.lifecycle?.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                // Every Displayable fragment already in the manager is reported again through
                // onDisplayShown, so it re-enters displays, fires callbacks and, if it is not
                // light, adds to displayCount.
                if (event == Lifecycle.Event.ON_CREATE) {
                    // 恢复之前显示的 Displayable
                    getFragmentManager()?.let { fragmentManager ->
                        fragmentManager.fragments.forEach {
                            (it as? Displayable)?.let { displayable ->
                                onDisplayShown(displayable)
                            }
                        }
                    }
                } else if (event == Lifecycle.Event.ON_RESUME) {
                    // Dialog fragments in displays get onResume and onPause called directly,
                    // following the page's own transitions.
                    displays.forEach { entry ->
                        (entry.value as? DialogFragment)?.onResume();
                    }
                    resumed = true
                } else if (event == Lifecycle.Event.ON_PAUSE) {
                    displays.forEach { entry ->
                        (entry.value as? DialogFragment)?.onPause();
                    }
                    // While this is false, available() returns false, so the page offers no slot
                    // until the next ON_RESUME.
                    resumed = false
                } else if (event == Lifecycle.Event.ON_DESTROY) {
                    resumed = false
                    displays.clear();
                }
            }
        })
    }

    override fun getMaxCount(): Int {
        return pageMeta.getMaxCount()
    }

    override fun getPageKey(): String? {
        return pageMeta.getPageKey()
    }

    override fun getPageName(): String {
        return pageMeta.getPageName()
    }

    override fun available(): Boolean {
        return resumed && pageMeta.available()
    }

    /**
     * 允许在计数范围内显示更多
     */
    fun canShowMore(): Boolean {
        // Example: with a max of 1, one non-light display shown gives displayCount 1, so this
        // returns false. Light displays never count.
        return displayCount < getMaxCount()
    }

    fun onDisplayShown(display: Displayable) {
        val ext = display.ext()
        val showInPage = ext.showInPage ?: "_default_page"
        // Callbacks and listeners fire before the count and map are updated.
        ext.onShow?.invoke(display)
        for (l in DisplayManager.getListeners()) {
            l.onDisplay(display)
        }
        // 如果是普通弹窗，则增加计数
        if (!ext.isLight) {
            displayCount++
        }
        val key = DisplayKeys.keyOf(display)
        // A second display with the same key replaces the first, so displays.size counts distinct
        // keys.
        displays.put(key, display)

        DisplayLog.log(TAG, "[$showInPage] 页面正在显示弹窗，当前弹窗数为：${displays.size}")
    }

    fun onDisplayClosed(display: Displayable) {
        val ext = display.ext()
        val showInPage = ext.showInPage ?: "_default_page"

        DisplayLog.log(TAG, "[$showInPage] 页面正在关闭弹窗：[${display.javaClass.simpleName}]，size=${displays.size}")
        // A null ext.key reaches onClosed as an empty string, but listeners receive it as null.
        ext.onClosed?.invoke(showInPage, ext.key ?: "")
        for (l in DisplayManager.getListeners()) {
            l.onPageEvent(showInPage, ext.key)
        }

        // 移除弹窗
        val key = DisplayKeys.keyOf(display)
        displays.remove(key)

        DisplayLog.log(TAG, "[$showInPage] 页面弹窗已关闭，当前正在显示 size=${displays.size}")

        // 略等 300ms 后尝试显示下一个显示器
        if (displayCount < getMaxCount() && showInPage != "_default_page") {
            // The next display is scheduled only while count remains and the page is not the
            // default one. For example, with a max of 2, after one display is shown and closed,
            // displayCount 1 < 2 triggers showDisplays(300).
            DisplayLog.log(TAG, "[$showInPage] 页面当前已显示${displayCount}，最大显示数${getMaxCount()}, 尝试显示下一个显示器...")
            DisplayManager.showDisplays(300)
        }
    }

    fun hasActiveDisplays(): Boolean {
        if (getPageName() == "_default_page") {
            return displays.isNotEmpty()
        }

        val key = pageMeta.getPageKey()
        if (key.isNullOrBlank() && displays.isNotEmpty()) {
            // 没有用 key 区分不同的 page 则假定必定有一个 page，那么就是 true
            // 除非 displays 为空，空则有可能被其他链路过滤，导致 displays 为空
            return true
        }

        // The page is active if the decorator DisplayManager holds for this key has displays, or
        // if this one does.
        val pageDecorator = DisplayManager.getPageDecorator(key)

        // 无论有没有配置 page 的过滤信息，都与原 page 匹配，因为其他管理出于某些规则考虑，可能会过滤掉当前页的自己的弹窗
        // 因此， displayCount == 0 或 pageDecorator == null 的情况下，还是要判断当前页，如果与当前页不匹配，则认为当前页无效
        return pageDecorator?.hasActiveDisplays() == true || displays.isNotEmpty()
    }

    /**
     * 递归收集目前显示的显示器
     */
    fun collectDisplays(displays: MutableList<Displayable>) {
        val displayList = this.displays.values
        if (displayList.isNotEmpty()) {
            displays.addAll(displayList)
        }

        // Collection stops here for the default page. Other pages also append what the decorator
        // for their key collects.
        if (getPageName() == "_default_page") {
            return
        }

        DisplayManager.getPageDecorator(pageMeta.getPageKey())?.collectDisplays(displays)
    }

    fun getFragmentManager(): FragmentManager? {
        val context = ownerRef?.get()
        return when {
            // The owner's own manager comes first: an unfinished activity's support manager, or an
            // added fragment's child manager when its state is not saved.
            context is FragmentActivity && !context.isFinishing -> context.supportFragmentManager
            context is Fragment && context.isAdded && !context.isStateSaved -> context.childFragmentManager
            else -> {
                // Otherwise it falls back to the current activity from FoundationContextHolder, or
                // null if that is not an unfinished FragmentActivity.
                val mActivity = FoundationContextHolder.getCurrentActivity()
                (mActivity as? FragmentActivity)?.takeIf { !it.isFinishing }
                    ?.supportFragmentManager
            }
        }
    }

}
