/*
 * Watches each activity's decor view on every draw, collects the text of visible on-screen
 * TextViews that the supplied config flags, and holds those hits in recordSet until an activity
 * pauses, when every held entry is reported through onStringDetected and the set is cleared. init
 * registers lifecycle callbacks that attach one OnDrawListener per activity, keep it in
 * drawListeners so onActivityDestroyed and stop can detach it, and re-attach it after a
 * window-focus loss once two frames have passed. pausedMap, keyed by activity hash code, blocks
 * that re-attach while the activity is paused. init must run before stop does anything, since stop
 * relies on app and callbacks set there.
 */
package com.ctrip.ibu.localization.tools

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.view.Choreographer
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.TextView
import java.lang.reflect.Method

/**
 * 用于检测页面中是否有未被鲨鱼处理的可疑文案
 */
object SharkStringDetector {

  /**
   * Passed to init and read on every lifecycle event and draw; it decides whether detection runs,
   * which pages are skipped, which strings count, and receives the results.
   */
  interface DetectorConfig {
    fun isDetectorEnabled(): Boolean
    /**
     * @return null
     */
    fun ignoredPageIdentifiers(): List<String>? {
      // Null means no page is ignored, because onActivityCreated skips only when the list is
      // non-null and contains the page identifier.
      return null
    }

    /**
     * 判断文案是否算可疑文本
     * @param str
     * @return
     */
    fun isMatched(str: String): Boolean

    /**
     * 页面中发现可疑文案的回调（如果takeScreenShotIfDetected=true则会返回截图，否则为null)
     * @param activity
     * @param strings
     */
    fun onStringDetected(activity: Activity, strings: List<String>, screenShot: Bitmap?)

    /**
     * This identifier keys both the ignore check and mapSet, so with this default two activities
     * of the same class share one string set.
     */
    fun getPageIdentifier(activity: Activity): String {
      return activity.javaClass.simpleName
    }

    /**
     * Read each time a draw finds flagged text; when true, a capture of the root view is stored
     * with that record.
     */
    fun takeScreenShotIfDetected(): Boolean
  }

  /**
   * 用于判断页面中是否包含可疑文案
   */
  @JvmStatic
  private fun findAllTextView(activity: Activity, root: View, detectorConfig: DetectorConfig, set: HashSet<String>,
                              screenWidth: Int, screenHeight: Int) {
    // The root must be a ViewGroup; here it is always the activity's decor view passed in by the
    // draw listener.
    val stringList: List<String> = findAllTextViewInner2(root as ViewGroup, screenWidth, screenHeight)
    val faultStrings: MutableList<String> = ArrayList<String>()

    stringList.forEach {
      if (detectorConfig.isMatched(it)) {
        faultStrings.add(it)
      }
    }

    // An earlier record for the same activity whose strings all appear in this draw's list is
    // replaced, e.g. a record with ["A"] is dropped when this draw finds ["A","B"]; only the first
    // such record is removed.
    if (faultStrings.size > 0) {
      for (i in recordSet) {
        if (i.activity == activity && faultStrings.containsAll(i.stringList)) {
          recordSet.remove(i)
          break
        }
      }
      if (detectorConfig.takeScreenShotIfDetected()) {
        val bitmap = ScreenShotHelper.captureScreen(root)
        recordSet.add(SharkStringDetectorBean(activity, faultStrings, bitmap))
      } else {
        recordSet.add(SharkStringDetectorBean(activity, faultStrings, null))
      }
    }
  }

  /**
   * Recursive walk that descends only into visible ViewGroups; each call catches its own
   * exception, so one failing child does not stop its siblings.
   */
  @JvmStatic
  private fun findAllTextViewInner(view: View, detectorConfig: DetectorConfig, set: HashSet<String>,
                                   stringList: ArrayList<String>, screenWidth: Int, screenHeight: Int) {
    try {
      if (view is ViewGroup && isVisibleOnScreen(view, screenWidth, screenHeight)) {
        val childCount = view.getChildCount()
        if (childCount > 0) {
          for (i in 0 until childCount) {
            findAllTextViewInner(view.getChildAt(i), detectorConfig, set, stringList, screenWidth, screenHeight)
          }
        }
      } else if (view is TextView && isVisibleOnScreen(view, screenWidth, screenHeight)) {
        val content: String = view.text.toString()
        // The set is shared per page identifier, so a given text is added at most once for that
        // page across draws.
        if (!set.contains(content) && detectorConfig.isMatched(content)) {
          set.add(content)
          stringList.add(content)
        }
      }
    } catch (e: Exception) {
      e.printStackTrace()
    }
  }


  /**
   * Duplicate texts are kept and no isMatched check happens here; view size must be non-zero in
   * both directions.
   */
  private fun findAllTextViewInner2(root: ViewGroup, screenWidth: Int, screenHeight: Int): List<String> {
    val list = ArrayList<String>()
    val rootViewInfo: ArrayList<ArrayList<ViewInfo>> = ViewCanaryUtil.buildViewTree(root)
    ViewCanaryUtil.updateViewTreeInfo(rootViewInfo)
    val infoList = ViewCanaryUtil.getAllVisibleViewInfo(rootViewInfo)

    infoList.forEach {
      if (it.view is TextView && isVisibleOnScreen(it.view, screenWidth, screenHeight) && it.view.width > 0 && it.view.height > 0) {
        list.add((it.view as TextView).text.toString())
      }
    }

    return list
  }

  /**
   * Example: a view whose global rect is (1100,0,1300,100) on a 1080-wide screen does not
   * intersect (0,0,1080,h), so it is not visible.
   */
  private fun isVisibleOnScreen(view: View, screenWidth: Int, screenHeight: Int): Boolean {
    if (!view.isShown || view.alpha == 0.0f) {
      return false
    }
    val viewRect = Rect()
    view.getGlobalVisibleRect(viewRect)
    val screenRect = Rect(0, 0, screenWidth, screenHeight)
    return viewRect.intersect(screenRect)
  }


  /**
   * Returns the last root view in WindowManagerGlobal's order, or null when there is none; any
   * Throwable from reflection is swallowed, leaving whatever views were collected so far.
   */
  @SuppressLint("PrivateApi")
  @JvmStatic
  private fun getTopView(): View? {
    val list = ArrayList<View>()

    try {
      val wm: Class<*> = Class.forName("android.view.WindowManagerGlobal")
      val inst: Any = wm.getMethod("getInstance").invoke(null)

      val methodGetViewRootNames: Method = wm.getMethod("getViewRootNames")
      val methodGetRootView: Method = wm.getMethod("getRootView", String::class.java)

      for (n in methodGetViewRootNames.invoke(inst) as Array<*>) {
        list.add(methodGetRootView.invoke(inst, n) as View)
      }
    } catch (e: Throwable) {
    }

    return list.lastOrNull()
  }

  @JvmStatic
  fun init(application: Application, detectorConfig: DetectorConfig) {
    // Screen size is read once here and captured by every listener created later.
    val screenWidth: Int = Resources.getSystem().getDisplayMetrics().widthPixels
    val screenHeight: Int = Resources.getSystem().getDisplayMetrics().heightPixels

    // mapSet lives as long as the callbacks and maps each page identifier to the texts already
    // seen for it.
    val mapSet = HashMap<String, HashSet<String>>()
    val pausedMap = HashMap<Int, Boolean>()
    app = application

    val callback = object : Application.ActivityLifecycleCallbacks {

      override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        if (!detectorConfig.isDetectorEnabled()) return

        if (detectorConfig.ignoredPageIdentifiers()?.contains(detectorConfig.getPageIdentifier(activity)) == true) {
          return
        }

        if (mapSet.get(detectorConfig.getPageIdentifier(activity)) == null) {
          mapSet.put(detectorConfig.getPageIdentifier(activity), HashSet())
        }

        val set: HashSet<String> = mapSet.get(detectorConfig.getPageIdentifier(activity))!!
        val decorView = activity.window.decorView
        val drawListener = ViewTreeObserver.OnDrawListener {
          val decorView = activity.window.decorView
          findAllTextView(activity, decorView, detectorConfig, set, screenWidth, screenHeight)
        }
        // Registering before posting lets the posted runnable check identity, so a listener
        // removed by onActivityDestroyed is not attached late.
        drawListeners.put(activity, drawListener)
        decorView.post(Runnable {
          if (drawListeners.get(activity) === drawListener) {
            decorView.viewTreeObserver.addOnDrawListener(drawListener)
          }
        })

        // 两帧之后才认为页面已绘制
        var viewIsDrawn = false
        // The nested callback runs on the following frame, so viewIsDrawn turns true only at the
        // second frame after creation and earlier focus losses are ignored.
        Choreographer.getInstance().postFrameCallback {
          Choreographer.getInstance().postFrameCallback { viewIsDrawn = true }
        }

        // addOnWindowFocusChangeListener exists from API 18; below that the listener is never
        // re-attached.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
          // Re-attach only after the first two frames, while not paused, and when some root view
          // exists.
          activity.window.decorView.viewTreeObserver.addOnWindowFocusChangeListener { hasFocus ->
            if (hasFocus == false && viewIsDrawn && pausedMap.get(activity.hashCode()) != true && getTopView() != null) {
              val decorView = activity.window.decorView
              decorView.post(Runnable {
                if (drawListeners.get(activity) === drawListener) {
                  // Removing first keeps repeated focus losses from stacking duplicate
                  // registrations of the same listener.
                  decorView.viewTreeObserver.removeOnDrawListener(drawListener)
                  decorView.viewTreeObserver.addOnDrawListener(drawListener)
                }
              })
            }
          }
        }

      }


      override fun onActivityStarted(activity: Activity) {
      }

      /**
       * 避免后台一直检测
       * @param activity
       */
      override fun onActivityResumed(activity: Activity) {
        pausedMap.put(activity.hashCode(), false)
      }

      override fun onActivityPaused(activity: Activity) {
        // Records of every activity are flushed here, not just the pausing one.
        pausedMap.put(activity.hashCode(), true)

        recordSet.forEach {
          detectorConfig.onStringDetected(it.activity, it.stringList, it.bitmap)
        }

        recordSet.clear()
      }

      override fun onActivityStopped(activity: Activity) {

      }

      override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
      }

      override fun onActivityDestroyed(activity: Activity) {
        // Drops the pause flag and detaches the listener so the map no longer holds the activity.
        pausedMap.remove(activity.hashCode())
        drawListeners.remove(activity)?.let { activity.window.decorView.viewTreeObserver.removeOnDrawListener(it) }
      }
    }

    callbacks = callback
    application.registerActivityLifecycleCallbacks(callback)
  }

  private var app: Application? = null
  private var callbacks: Application.ActivityLifecycleCallbacks? = null
  /**
   * Hits waiting for the next onActivityPaused; replaced entries and the flush keep it from
   * growing across pauses.
   */
  private var recordSet: HashSet<SharkStringDetectorBean> = HashSet()
  /**
   * Holds the current listener per activity; posted runnables compare against it by identity.
   */
  private val drawListeners = HashMap<Activity, ViewTreeObserver.OnDrawListener>()

  @JvmStatic
  fun stop() {
    // recordSet and mapSet are left as they are; before init, app is null and nothing is
    // unregistered.
    app?.unregisterActivityLifecycleCallbacks(callbacks)
    drawListeners.forEach { (activity, listener) -> activity.window.decorView.viewTreeObserver.removeOnDrawListener(listener) }
    drawListeners.clear()
  }
}
