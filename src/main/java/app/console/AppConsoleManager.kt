/*
 * Singleton that puts a floating console entrance on activities and opens one shared ConsolePanel
 * from it. registerLifecycleCallbacks hooks the application so that each created activity gets an
 * ActivityShowTask posted through ThreadUtils.runOnUiThread, but only while
 * FlipperBusinessUtil.isAppConsoleEnable() is true. That task calls addEntranceIcon, and the
 * icon's tap listener calls showPanel. The panel field is the state shared across activities: the
 * first showPanel from a FragmentActivity creates it, and later calls reuse it. Most methods first
 * ask PatchProxy whether an installed patch handles the call, and return early if so.
 */
package app.console

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.eltatro.train.R
import ctrip.android.basebusiness.debug.CtripFloatDebugView
import ctrip.android.devtools.console.ConsolePanel
import ctrip.flipper.business.FlipperBusinessUtil
import ctrip.foundation.FoundationContextHolder
import ctrip.foundation.util.DeviceUtil
import ctrip.foundation.util.UBTLogUtil
import ctrip.foundation.util.threadUtils.ThreadUtils
import flipper.FlipperConsole

class AppConsoleManager private constructor() {

    companion object {
        @JvmStatic
        var changeQuickRedirect: ChangeQuickRedirect? = null

        /**
         * Built on the first read of instance. Kotlin's default lazy is synchronized, so
         * concurrent first reads still build one value.
         */
        private val instanceLazy: Lazy<AppConsoleManager> = lazy {
            createInstance()
        }

        @JvmStatic
        private fun createInstance(): AppConsoleManager {
            val result = PatchProxy.proxy(arrayOf(), null, changeQuickRedirect, true, 35422, arrayOf())
            if (result.isSupported) {
                return result.result as AppConsoleManager
            }
            return InstanceHolder.getInstance()
        }

        val instance: AppConsoleManager
            get() {
                val result = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 35423, arrayOf())
                if (result.isSupported) {
                    return result.result as AppConsoleManager
                }
                return instanceLazy.value
            }
    }

    /**
     * 控制台入口
     */
    private var entranceItems: MutableList<EntranceItem> = ArrayList()

    /**
     * 面板
     */
    private var panel: ConsolePanel? = null

    /**
     * Holds the one AppConsoleManager built by the private constructor, created when
     * InstanceHolder is first accessed.
     */
    private object InstanceHolder {
        private val sharedInstance = AppConsoleManager()

        fun getInstance(): AppConsoleManager {

            return sharedInstance
        }
    }


    /**
     * 入口的tag
     */
    private var iconTag = "appConsoleIcon"

    /**
     * 在页面上添加控制台悬浮入口
     */
    fun addEntranceIcon(activity: Activity?) {
        if (PatchProxy.proxy(arrayOf(activity), this, changeQuickRedirect, false, 35418, arrayOf(Activity::class.java)).isSupported) {
            return
        }
        try {
            if (activity == null || activity.isFinishing || activity.isDestroyed) {
                return
            }

            // window may be null. Then contentView is null, the duplicate check passes, and the
            // icon is built but never attached.
            val contentView = activity.window?.findViewById<ViewGroup>(android.R.id.content)
            //已经存在了，就不再添加
            val existingIcon = contentView?.findViewWithTag<View>(iconTag)
            if (existingIcon != null) {
                return
            }

            val imageView = CtripFloatDebugView(activity, R.drawable.console_entrance_icon_v2)

            val dimen = DeviceUtil.getPixelFromDip(40f)
            imageView.setImageBounds(dimen, dimen)
            // The first margin comes from screen height and the second from screen width. For a
            // 1920 by 1080 screen, with getPixelFromDip giving 750 for 250 and 150 for 50, the
            // arguments are 1170 and 930.
            imageView.setImageMargin(DeviceUtil.getScreenHeight() - DeviceUtil.getPixelFromDip(250f), DeviceUtil.getScreenWidth() - DeviceUtil.getPixelFromDip(50f))
            val padding = DeviceUtil.getPixelFromDip(5f)
            imageView.imageView.setPadding(padding, padding, padding, padding)
            imageView.imageView.setBackgroundResource(R.drawable.console_entrance_background)
            // The duplicate check above searches for this tag, so it must stay equal to iconTag.
            imageView.tag = iconTag
            imageView.setOnOpenListener {
                showPanel(activity)
            }

            if (contentView != null) {
                // Adding at index childCount puts the icon last, so the ViewGroup draws it above
                // the page's existing content.
                contentView.addView(imageView, contentView.childCount)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 显示console面板
     */
    fun showPanel(activity: Activity?) {
        if (PatchProxy.proxy(arrayOf(activity), this, changeQuickRedirect, false, 35420, arrayOf(Activity::class.java)).isSupported) {
            return
        }
        if (activity == null) {
            return
        }
        // Only the first open from a FragmentActivity stores the panel. A plain Activity still
        // runs prepareConsole and the FlipperConsole check but leaves panel null, so these steps
        // repeat on its next tap.
        if (panel == null) {
            ConsoleController.getInstance().prepareConsole()
            if (!FlipperConsole.getInstance().isEnabled()) {
                FlipperConsole.getInstance().setEnabled(true)
            }
            val panel = ConsolePanel()
            if (activity is FragmentActivity) {
                this.panel = panel
                panel.show(activity.supportFragmentManager, "AppConsolePanel")
            }
        } else if (activity is FragmentActivity && !panel!!.isAdded) {
            // The one panel is shown again only once it is off screen; a plain Activity or a tap
            // while another activity still shows it does nothing.
            panel!!.show(activity.supportFragmentManager, "AppConsolePanel")
        }

        // The trace is logged for every non-null activity, including taps where no panel is shown.
        val extData = HashMap<String, String>()
        extData["activity"] = activity.javaClass.simpleName
        UBTLogUtil.logDevTrace("app_console_show", extData)
    }

    /**
     * Returns the backing list itself, so callers see its current entries.
     */
    fun getEntranceItems(): List<EntranceItem> {
        return entranceItems
    }

    /**
     * Pairs an entrance label with its click listener. Only the constructor sets them, and either
     * may be null.
     */
    class EntranceItem : Any {
        companion object {
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }

        private var text: String? = null
        private var clickListener: OnEntranceClickListener? = null

        constructor(entranceText: String?, entranceClickListener: OnEntranceClickListener?) {
            text = entranceText
            clickListener = entranceClickListener
        }

        fun getText(): String? {
            return text
        }

        fun getClickListener(): OnEntranceClickListener? {
            return clickListener
        }

    }

    /**
     * Each call registers another callback set on the application. A second call would post the
     * task twice per activity, and the tag check in addEntranceIcon lets only one icon through.
     */
    fun registerLifecycleCallbacks() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 35417, arrayOf()).isSupported) {
            return
        }
        val application = FoundationContextHolder.getApplication()
        application.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityPaused(p0: Activity) {
                if (PatchProxy.proxy(arrayOf(p0), this, changeQuickRedirect, false, 35428, arrayOf(Activity::class.java)).isSupported) {
                    return
                }

            }

            override fun onActivityResumed(p0: Activity) {
                if (PatchProxy.proxy(arrayOf(p0), this, changeQuickRedirect, false, 35427, arrayOf(Activity::class.java)).isSupported) {
                    return
                }
            }

            override fun onActivityDestroyed(p0: Activity) {
                if (PatchProxy.proxy(arrayOf(p0), this, changeQuickRedirect, false, 35431, arrayOf(Activity::class.java)).isSupported) {
                    return
                }
            }

            override fun onActivitySaveInstanceState(p0: Activity, p1: Bundle) {
                if (PatchProxy.proxy(arrayOf(p0, p1), this, changeQuickRedirect, false, 35430, arrayOf(Activity::class.java, Bundle::class.java)).isSupported) {
                    return
                }
            }

            override fun onActivityStopped(p0: Activity) {
                if (PatchProxy.proxy(arrayOf(p0), this, changeQuickRedirect, false, 35429, arrayOf(Activity::class.java)).isSupported) {
                    return
                }
            }

            // Only creation does work here, so the icon is added once per activity. The enable
            // flag is read at each creation, so changing it affects only activities created
            // afterwards.
            override fun onActivityCreated(p0: Activity, p1: Bundle?) {
                if (PatchProxy.proxy(arrayOf(p0, p1), this, changeQuickRedirect, false, 35425, arrayOf(Activity::class.java, Bundle::class.java)).isSupported) {
                    return
                }
                if (FlipperBusinessUtil.isAppConsoleEnable()) {
                    ThreadUtils.runOnUiThread(ActivityShowTask(this@AppConsoleManager, p0))
                }
            }

            override fun onActivityStarted(p0: Activity) {
                if (PatchProxy.proxy(arrayOf(p0), this, changeQuickRedirect, false, 35426, arrayOf(Activity::class.java)).isSupported) {
                    return
                }
            }
        })
    }

    /**
     * Receives the position of the picked entrance and its text.
     */
    interface OnEntranceClickListener {
        /**
         * @param text 点击的文字
         */
        fun onEntranceClick(index: Int, text: String?)
    }
}
