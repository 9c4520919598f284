/*
 * Keeps a priority-ordered queue of displays that each enter through an add interceptor chain.
 * Each showDisplays call then starts one coroutine on the main dispatcher that tries the queued
 * displays through a show interceptor chain, stopping at the first one shown. Pages register
 * PageMetaDecorators keyed by page name, and a display picks its page through ext().showInPage,
 * falling back to "_default_page". Call init before reading application, and unregistering a page
 * also drops its pending displays.
 */
package com.app.lib.display

import android.app.Application
import androidx.annotation.MainThread
import androidx.fragment.app.Fragment
import com.app.lib.display.utils.DisplayLog
import com.app.lib.display.core.Displayable
import com.app.lib.display.core.page.DefaultPage
import com.app.lib.display.core.page.PageHost
import com.app.lib.display.core.page.PageMetaDecorator
import com.app.lib.display.exception.BaseDisplayException
import com.app.lib.display.exception.DisplayBrokenException
import com.app.lib.display.exception.DisplayNeedRemoveException
import com.app.lib.display.interceptor.AutoCloseInterceptor
import com.app.lib.display.interceptor.DelayShowInterceptor
import com.app.lib.display.interceptor.DisplayLimitInterceptor
import com.app.lib.display.interceptor.DisplayShowInterceptor
import com.app.lib.display.interceptor.DisplayTimeoutInterceptor
import com.app.lib.display.interceptor.PageLimitInterceptor
import com.app.lib.display.interceptor.ShowCheckInterceptor
import com.app.lib.display.interceptor.ShowLimitInterceptor
import com.app.lib.display.interceptor.ShowPriorityInterceptor
import com.app.lib.display.interceptor.add.AddCheckInterceptor
import com.app.lib.display.interceptor.add.AddDisplayLimitInterceptor
import com.app.lib.display.interceptor.add.AddPageLimitInterceptor
import com.app.lib.display.interceptor.add.AddTimeoutInterceptor
import com.app.lib.display.interceptor.add.AppVersionLimitInterceptor
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import chain.Interceptor
import chain.InterceptorChain
import settings.DisplayConfig
import observer.DisplayListener
import java.lang.ref.WeakReference
import java.util.TreeSet
import java.util.concurrent.ConcurrentHashMap

object DisplayManager {
  /**
   * Set only by init; reading it earlier throws, because it is lateinit.
   */
  lateinit var application: Application

  var config: DisplayConfig? = null
    private set

  /**
   * Holds the current show pass so that showDisplays can refuse to start a second one while it is
   * active.
   */
  private var showJob: Job? = null

  /**
   * Registering the same page key again replaces the earlier decorator.
   */
  private val pageDecorators = ConcurrentHashMap<String, PageMetaDecorator>()

  /**
   * Ordered by DisplayComparator, highest priority first; a display the comparator finds equal to
   * one already queued is not added.
   */
  private val displayables = TreeSet<Displayable>(DisplayComparator)

  /**
   * Given to every add chain with start index 0; the list is built once and shared by all adds.
   */
  private val addInterceptors: List<Interceptor> = mutableListOf(
    AddDisplayLimitInterceptor(),
    AppVersionLimitInterceptor(),
    AddTimeoutInterceptor(),
    AddCheckInterceptor(),
    AddPageLimitInterceptor()
  )
  /**
   * The show-side counterpart, used by runShowChain for each display tried in a pass.
   */
  private val showInterceptors: List<Interceptor> = mutableListOf(
    ShowPriorityInterceptor(),
    ShowLimitInterceptor(),
    ShowCheckInterceptor(),
    PageLimitInterceptor(),
    DisplayLimitInterceptor(),
    DisplayTimeoutInterceptor(),
    DelayShowInterceptor(),
    AutoCloseInterceptor(),
    DisplayShowInterceptor(),
  )

  val observers = mutableListOf<DisplayListener>()

  /**
   * 经过添加拦截链，通过后加入待展示列表
   */
  internal suspend fun runAddChain(display: Displayable) {
    // Chain exceptions are rethrown unchanged so that AddDisplayTask.run logs them; only a true
    // result puts the display in the queue.
    val added = try {
      InterceptorChain(addInterceptors, 0, display).proceed(display)
    } catch (e: BaseDisplayException) {
      // 交由调用方处理
      throw e
    }
    if (added) {
      displayables.add(display)
      DisplayLog.info("DisplayManager", "add display success,  display size=${displayables.size}")
    }
  }

  /**
   * 经过展示拦截链，返回是否已展示
   */
  private suspend fun runShowChain(display: Displayable): Boolean {
    // A BaseDisplayException from the chain becomes false, meaning not shown.
    return try {
      InterceptorChain(showInterceptors, 0, display).proceed(display)
    } catch (e: BaseDisplayException) {
      false
    }
  }

  /**
   * 交给所在页面的装饰器处理
   */
  @JvmStatic
  @MainThread
  fun showDisplay(display: Displayable) {
    // A display with no showInPage goes to the "_default_page" entry; if no decorator is
    // registered under the name, nothing happens.
    val pageName = display.ext().showInPage ?: "_default_page"
    val pageDecorator = pageDecorators[pageName]
    pageDecorator?.closeDisplay(display)
  }

  /**
   * 注册显示页面
   */
  @JvmStatic
  fun registerPage(owner: Fragment, hostPage: PageHost) {
    DisplayLog.info("DisplayManager", "register page = ${hostPage.pageKey}")
    // The owner fragment is held through a WeakReference, so the stored decorator does not keep it
    // alive.
    pageDecorators[hostPage.pageKey] = PageMetaDecorator(WeakReference(owner), hostPage)
    if (!pageDecorators.containsKey("_default_page")) {
      DisplayLog.warn("还没有注册默认页面处理，将无法监听通用弹窗的显示与关闭，请调用 registerDefaultPage 进行注册")
    }
  }

  /**
   * 注册默认处理
   */
  @JvmStatic
  fun registerDefaultPage(defaultPage: DefaultPage) {
    DisplayLog.info("DisplayManager", "register default page = _default_page")
    pageDecorators[defaultPage.pageKey] = PageMetaDecorator(null, defaultPage)
  }

  /**
   * 执行所有 Displayable 的展示逻辑
   *
   * @param delay 延迟时间 (ms), 默认 0
   */
  @JvmOverloads
  @JvmStatic
  fun showDisplays(delay: Long = 0) {
    DisplayLog.info("DisplayManager", "show delay=$delay, display size=${displayables.size}")
    // A call made while a pass is running is dropped, not queued, so displays added meanwhile wait
    // for a later call.
    if (showJob?.isActive == true) {
      DisplayLog.info("DisplayManager", "show skipped, show task is running, display size=${displayables.size}")
      return
    }
    // Each call creates a new MainScope, so the delay and both chains run on the main thread.
    showJob = MainScope().launch {
      try {
        delay(delay)
        // Iterates a snapshot, highest priority first, so the set can change
        // during the loop.
        val iterator = displayables.toList().iterator()
        while (iterator.hasNext()) {
          val display = iterator.next()
          try {
            val shown = runShowChain(display)
            // 已显示或不需要保留的任务，移除出列表
            if (shown || !display.ext().keep) {
              displayables.remove(display)
              // 只要成功显示第一个直接退出等待下一轮延迟处理
              if (shown) {
                break
              }
            }
          } catch (needRemove: DisplayNeedRemoveException) {
            // 移除
            displayables.remove(display)
          } catch (broken: DisplayBrokenException) {
            // Ends the whole pass; this display and all after it stay queued.
            break
          } catch (e: BaseDisplayException) {
            // 忽略，继续处理下一个
          }
        }
      } catch (e: Exception) {
        // Any other Exception ends the pass and is only logged, and the remaining displays stay
        // queued.
        DisplayLog.error("DisplayManager", "ShowDisplay error," + e.message)
      }
    }
  }

  @JvmStatic
  fun unregisterPage(pageName: String) {
    DisplayLog.info("DisplayManager", "unRegister page = $pageName")
    // Also drops pending displays whose showInPage equals this name, while displays with no page
    // name are kept.
    pageDecorators.remove(pageName)
    // 清理未展示的 Display
    displayables.removeAll { it.ext().showInPage == pageName }
  }

  /**
   * 获取页面装饰器
   */
  fun getPageDecorator(pageName: String?): PageMetaDecorator? = if (pageName.isNullOrBlank()) pageDecorators["_default_page"] else pageDecorators[pageName]

  /**
   * 初始化
   */
  fun init(app: Application, config: DisplayConfig) {
    this.application = app
    this.config = config
  }

  fun isPageAvailable(pageName: String): Boolean {
    // An unregistered page name counts as unavailable; otherwise the decorator decides.
    val decorator = pageDecorators[pageName]
    if (decorator != null) {
      return decorator.available()
    }
    return false
  }

  // 是否开启调试
  fun setDebug(isDebug: Boolean) {
    DisplayLog.setDebug(isDebug)
  }

  private object DisplayComparator : Comparator<Displayable> {
    override fun compare(o1: Displayable, o2: Displayable): Int {
      // Higher priority sorts first. For priorities 10 and 3, the result is 3 - 10 = -7, so the
      // priority-10 display comes first.
      var ret = o2.priority - o1.priority
      if (ret == 0) {
        val k1 = o1.ext().key
        val k2 = o2.ext().key
        // With equal priority, the same non-empty key gives 0, so TreeSet.add rejects the second
        // display as a duplicate; other ties are ordered by descending hashCode.
        ret = if (!k1.isNullOrEmpty() && k1 == k2) {
          0
        } else {
          o2.hashCode().compareTo(o1.hashCode())
        }
      }
      return ret
    }
  }
}
