/*
 * Keeps a priority-ordered queue of pending displays and the pages they may appear on, and drives
 * each display through two interceptor chains. A display enters the queue only when the add chain,
 * run by addDisplayInternal, returns true. showDisplays later runs queued displays through the
 * show chain on the main dispatcher and ends the round after the first one that shows. Pages
 * register a PageMetaDecorator under their name, and a default page serves displays that name
 * none; unregistering a page also drops its queued displays.
 */
package com.eltatro.lib.display

import android.app.Application
import androidx.annotation.MainThread
import androidx.fragment.app.Fragment
import base.AbstractLogger
import app.display.DisplayCallback
import app.interceptor.ChainImpl
import app.interceptor.Interceptor2
import com.eltatro.lib.display.core.Displayable
import com.eltatro.lib.display.core.page.DefaultPageMeta
import com.eltatro.lib.display.core.page.PageMeta
import com.eltatro.lib.display.core.page.PageMetaDecorator
import com.eltatro.lib.display.exception.BaseDisplayException
import com.eltatro.lib.display.exception.DisplayBrokenException
import com.eltatro.lib.display.exception.DisplayNeedRemoveException
import com.eltatro.lib.display.interceptor.AutoCloseInterceptor
import com.eltatro.lib.display.interceptor.AvailableShowInterceptor
import com.eltatro.lib.display.interceptor.DelayShowInterceptor
import com.eltatro.lib.display.interceptor.DisplayLimitInterceptor
import com.eltatro.lib.display.interceptor.DisplayShowInterceptor
import com.eltatro.lib.display.interceptor.DisplayTimeoutInterceptor
import com.eltatro.lib.display.interceptor.PageInterceptor
import com.eltatro.lib.display.interceptor.PageLimitInterceptor
import com.eltatro.lib.display.interceptor.ShowingInterceptor
import com.eltatro.lib.display.interceptor.add.AppVersionLimitInterceptor
import com.eltatro.lib.display.interceptor.add.AvailableAddInterceptor
import com.eltatro.lib.display.interceptor.add.LimitAddInterceptor
import com.eltatro.lib.display.interceptor.add.ShowingAddInterceptor
import com.eltatro.lib.display.interceptor.add.TimeoutAddInterceptor
import com.eltatro.lib.display.model.DisplayExt
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import util.DisplayLog
import java.lang.ref.WeakReference
import java.util.TreeSet
import java.util.concurrent.ConcurrentHashMap

object DisplayManager {
    private const val TAG = "DisplayManager"

    private const val DEFAULT_PAGE_NAME = "_default_page"

    /**
     * Adapts a two-argument lambda to Comparator so the TreeSet below can order by
     * compareDisplays; the sign convention is the lambda's own.
     */
    class FunctionComparator(private val function: (Displayable, Displayable) -> Int) :
        Comparator<Displayable> {
        override fun compare(o1: Displayable, o2: Displayable): Int {
            return function.invoke(o1, o2)
        }
    }

    /**
     * Job of the current show round; showDisplays reads it to refuse a second round while one is
     * still active.
     */
    private var showJob: Job? = null

    @JvmStatic
    val instance: DisplayManager
        get() = this


    lateinit var application: Application
    private var config: AbstractLogger? = null

    /**
     * Page decorators keyed by the name each PageMeta reports; getPageDecorator and
     * dispatchDisplay fall back to the DEFAULT_PAGE_NAME entry.
     */
    private val decorators = ConcurrentHashMap<String, PageMetaDecorator>()

    /**
     * Pending displays, highest priority first; because a TreeSet treats a comparison of 0 as a
     * duplicate, adding a display with the same priority and the same non-empty key as a queued
     * one leaves the set unchanged.
     */
    private val displays =
        TreeSet<Displayable>(FunctionComparator { t, t2 -> compareDisplays(t, t2) })

    // 添加弹窗前依次执行的拦截器
    private val addInterceptors: MutableList<Interceptor2> = mutableListOf(
        AvailableAddInterceptor(),
        AppVersionLimitInterceptor(),
        LimitAddInterceptor(),
        TimeoutAddInterceptor(),
        ShowingAddInterceptor()
    )

    // 显示弹窗前依次执行的拦截器
    private val showInterceptors: MutableList<Interceptor2> = mutableListOf(
        AvailableShowInterceptor(),
        ShowingInterceptor(),
        PageInterceptor(),
        PageLimitInterceptor(),
        DisplayLimitInterceptor(),
        DisplayTimeoutInterceptor(),
        DelayShowInterceptor(),
        AutoCloseInterceptor(),
        DisplayShowInterceptor()

    )

    /**
     * Callbacks handed out read-only through getListeners.
     */
    private val listeners = arrayListOf<DisplayCallback>()

    /**
     * 内部添加弹窗
     */
    internal suspend fun addDisplayInternal(display: Displayable) {
        // The chain starts at index 0 of addInterceptors; the display is queued only on a true
        // result, and a false result drops it without a log line.
        val requestAdd = ChainImpl(
            addInterceptors, 0,
            display
        ).proceed(display)
        if (requestAdd) {
            displays.add(display)
            DisplayLog.info(TAG, "add display success,  display size=${displays.size}")
        }
    }

    /**
     * 内部显示弹窗
     */
    private suspend fun showDisplayInternal(display: Displayable): Boolean {
        try {
            // Runs the show chain from its first interceptor; a BaseDisplayException raised inside
            // is reported as false, meaning not shown.
            return ChainImpl(
                showInterceptors, 0,
                display
            ).proceed(display)
        } catch (e: BaseDisplayException) {
            return false
        }
    }

    /**
     *
     * >0 表示o2的优先级较高
     * @param o1 Displayable
     * @param o2 Displayable
     * @return Int
     */
    private fun compareDisplays(o1: Displayable, o2: Displayable): Int {
        // Positive when o2 has the higher priority, which sorts o2 first: o1.priority=1 and
        // o2.priority=5 give 4, so the set iterates o2 before o1.
        val i = o2.priority - o1.priority
        if (i == 0) {// 相同优先级
            val key = o2.ext().key
            val oldKey = o1.ext().key

            //非空且相同的key视为同一个弹窗
            if (!key.isNullOrEmpty()) {
                if (key == oldKey) {
                    return 0
                }
            }
            // Equal priority with differing or empty keys falls back to hash codes, so displays
            // with different hash codes are both kept; the larger hash code sorts first.
            return o2.hashCode().compareTo(o1.hashCode())
        }
        return i
    }

    /**
     * 转发给弹窗所在页面处理，未指定页面时转发到默认页面
     *
     */
    @JvmStatic
    @MainThread
    fun dispatchDisplay(display: Displayable) {
        // Only a null showInPage falls back to the default page; when no decorator is registered
        // under the name, the call does nothing.
        val pageName = display.ext().showInPage
        val pageMetaDecorator = decorators[pageName ?: DEFAULT_PAGE_NAME]
        pageMetaDecorator?.onDisplayClosed(display)
    }


    /**
     * 注册页面
     *
     * @param owner    页面所在的 Fragment
     * @param hostPage 页面元数据
     */
    @JvmStatic
    fun registerPage(owner: Fragment, hostPage: PageMeta) {
        DisplayLog.info(TAG, "register page = ${hostPage.getPageName()}")
        // The Fragment is held through a WeakReference; registering the same page name again
        // replaces the earlier decorator.
        decorators[hostPage.getPageName()] = PageMetaDecorator(WeakReference(owner), hostPage)

        // Only warns; the page is registered whether or not a default page exists yet.
        if (!decorators.containsKey(DEFAULT_PAGE_NAME)) {
            DisplayLog.warn("还没有注册默认页面处理，将无法监听通用弹窗的显示与关闭，请调用 registerDefaultPage 进行注册")
        }
    }

    /**
     * 注册默认页面
     *
     * @param defaultPage
     */
    @JvmStatic
    fun registerDefaultPage(defaultPage: DefaultPageMeta) {
        DisplayLog.info(TAG, "register default page = $DEFAULT_PAGE_NAME")
        // The default page has no owner Fragment, so its decorator gets a null reference.
        decorators[defaultPage.getPageName()] = PageMetaDecorator(null, defaultPage)
    }

    /**
     * 依次尝试显示队列中的弹窗，成功显示一个后结束
     *
     * @param delay
     */
    @JvmStatic
    @JvmOverloads
    fun showDisplays(delay: Long) {
        DisplayLog.info(TAG, "show delay=$delay, display size=${displays.size}")

        // Only one round runs at a time: a call made while the previous job is active is dropped,
        // not queued, so its delay is never applied.
        val currentShowJob = showJob
		if (currentShowJob != null && currentShowJob.isActive) {
            DisplayLog.info(TAG, "show skipped, show task is running, display size=${displays.size}")
            return
        }

        // Each call creates a new MainScope on the main dispatcher, and the Job kept in showJob is
        // the only handle to the round.
        showJob = MainScope().launch {
            try {
                delay(delay)
                // Iterates a snapshot, so an add during a suspended show cannot break the loop.
                val iterator = displays.toList().iterator()
                while (iterator.hasNext()) {
                    val next = iterator.next()
                    try {
                        val showDisplay = showDisplayInternal(next)
                        val ext = next.ext()
                        //存活模式且弹窗未成功显示，不自动移除昂，下次继续尝试显示
                        if (!showDisplay && ext.keep) continue
                        // A display that was shown, or that failed without keep, leaves the queue;
                        // removal goes to the live set while the loop walks the snapshot.
                        displays.remove(next)
                        //成功显示一个后结束本轮
                        if (showDisplay) break
                    } catch (e: DisplayNeedRemoveException) {
                        // The display is removed and the loop goes on to the next one.
                        displays.remove(next)
                    } catch (e: DisplayBrokenException) {
                        // Ends the round and leaves this display queued for the next call.
                        break
                    } catch (e: BaseDisplayException) {
                        // Keeps the display queued and tries the next one.
                        continue
                    }
                }
            } catch (e: Exception) {
                // Any other Exception ends the whole round; it is logged, not rethrown, and
                // displays not yet reached stay queued.
                DisplayLog.error(TAG, "ShowDisplay error,${e.message}")
            }
        }
    }


    @JvmStatic
    fun unRegisterPage(pageName: String) {
        DisplayLog.info(TAG, "unRegister page = $pageName")
        decorators.remove(pageName)

        // Queued displays whose showInPage equals this name are dropped along with the page, so
        // they are never shown later.
        displays.removeAll { isInPage(pageName, it) }
    }

    private fun isInPage(pageName: String, it: Displayable): Boolean {
        return it.ext().showInPage == pageName
    }

    fun getConfig(): AbstractLogger? {
        return config
    }

    /**
     * Null or blank names map to the default page, whereas dispatchDisplay falls back only on
     * null.
     */
    fun getPageDecorator(pageName: String?): PageMetaDecorator? {
        if (pageName.isNullOrBlank()) {
            return decorators[DEFAULT_PAGE_NAME]
        }
        return decorators[pageName]
    }

    internal fun getListeners(): List<DisplayCallback> {
        return listeners
    }

    /**
     * Must run before application is read, since it is lateinit; config stays null until then.
     */
    fun init(app: Application, config: AbstractLogger) {
        this.application = app
        this.config = config
    }

    internal fun containsDisplay(ext: DisplayExt): Boolean {
        // A display counts as present when any queued display, or any display the page decorator
        // collects, has the same key; keys are compared with ==, so two null keys match.
        if (displays.any { it.ext().key == ext.key }) return true
        // Looks at the page the display targets, or at the default page when showInPage is null or
        // blank.
        val pageDecorator = getPageDecorator(ext.showInPage)
        pageDecorator?.let {
            val pendingDisplays = arrayListOf<Displayable>()
            it.collectDisplays(pendingDisplays)
            if (pendingDisplays.isNotEmpty()) {
                if (pendingDisplays.any { displayable -> displayable.ext().key == ext.key }) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * No default-page fallback here: a name with no registered decorator reports false.
     */
    fun isPageAvailable(pageName: String): Boolean {
        val pageMetaDecorator = decorators.get(pageName)
        return pageMetaDecorator != null && pageMetaDecorator.available()
    }

    fun setDebug(debug: Boolean) {
        DisplayLog.setDebug(debug)
    }
}
