/*
 * Installs the app's home-screen dynamic shortcuts on Android 7.1 and later. init gets the
 * ShortcutManager, caches its installed dynamic shortcuts and compares a stored version with 2.
 * When refreshing, refreshShortcuts rebuilds the item list and turns each item into a ShortcutInfo
 * opening TPMainActivity with its deeplink. It then replaces the dynamic shortcuts. getInstance
 * builds a new helper each call, so the cached fields start empty every time.
 */
package app.shortcut

import android.content.Context
import android.content.Intent
import android.content.pm.ShortcutInfo
import android.content.pm.ShortcutManager
import android.graphics.drawable.Icon
import android.os.Build
import androidx.annotation.ChecksSdkIntAtLeast
import androidx.annotation.RequiresApi
import com.eltatro.common.business.threetouch.ShortcutItem
import com.eltatro.common.main.TPMainActivity
import com.eltatro.train.R
import ctrip.foundation.FoundationContextHolder
import ctrip.foundation.storage.CTKVStorage

@RequiresApi(Build.VERSION_CODES.N_MR1)
class ShortcutHelper private constructor() {
    /**
     * 快捷动作项列表
     */
    private val shortcutItems: MutableList<ShortcutItem>

    /**
     * 快捷动作管理器
     */
    private var shortcutManager: ShortcutManager? = null

    /**
     * 已安装的快捷动作列表
     */
    private var shortcutInfos: List<ShortcutInfo>? = null

    init {
        shortcutItems = ArrayList()
    }

    /**
     * 创建快捷动作
     */
    private fun createShortcut(context: Context?, item: ShortcutItem?): ShortcutInfo? {
        //自定义快捷动作项
        return if (context == null) {
            null
        } else try {
            val shortCut = Intent(context, TPMainActivity::class.java)
            shortCut.putExtra("deeplinkUrl", item!!.url)
            shortCut.putExtra("traceId", item.traceId)
            shortCut.putExtra("source", "shortcut_3d_touch")
            shortCut.action = Intent.ACTION_VIEW
            ShortcutInfo.Builder(context, item.id)
                .setShortLabel(item.title)
                .setLongLabel(item.title)
                .setIcon(Icon.createWithResource(context, item.icon))
                .setIntent(shortCut)
                .build()
        } catch (e: Exception) {
            null
        }
    }

    /**
     * 刷新快捷动作
     */
    private fun refreshShortcuts() {
        if (shortcutManager == null) return
        initItems()
        val newShortcutAddList = buildShortcutInfos()
        // An empty list leaves the installed shortcuts untouched instead of clearing them.
        if (newShortcutAddList.isNotEmpty()) {
            shortcutManager!!.dynamicShortcuts = newShortcutAddList
        }
    }

    /**
     * 初始化快捷动作项
     */
    private fun initItems() {
        // Cleared first so repeated refreshes do not duplicate the feedback item.
        shortcutItems.clear()
        shortcutItems.add(
            ShortcutItem(
                "shortcut_id_feedback",
                "feedback",
                "trainpalglobal://crn/rn_common_business/_crn_config?CRNModuleName=rn_common_business&CRNType=1&initialPage=TPFeedbackPage&Source=HomeScreenShortcut",
                R.drawable.common_icon_3dtouch_feedback,
                "o_trainpal_homescreen_shortcut_feedback"
            )
        )
    }

    /**
     * 创建已安装的快捷动作
     */
    private fun buildShortcutInfos(): List<ShortcutInfo> {
        val shortcutInfos: MutableList<ShortcutInfo> = ArrayList()
        if (shortcutItems.any()) {
            for (shortcutItem in shortcutItems) {
                // Uses the context from FoundationContextHolder, not the one passed to init.
                val shortcut = createShortcut(FoundationContextHolder.context, shortcutItem)
                if (shortcut != null) {
                    shortcutInfos.add(shortcut)
                }
            }
        }
        return shortcutInfos
    }

    /**
     * 初始化
     */
    fun init(context: Context) {
        //不支持直接搞
        if (!isSupported()) return
        shortcutManager = context.getSystemService(ShortcutManager::class.java)
        if (shortcutManager != null && shortcutInfos == null) shortcutInfos =
            shortcutManager?.dynamicShortcuts
        val oldShortcutVer: Int = CTKVStorage.getInstance().getInt(
            "tp_shortcut_domain",
            "tp_shortcut_version_last",
            0
        )
        var shortcutExist = false
        val infos = shortcutInfos
        if (infos != null && infos.any()) {
            shortcutExist = true
        }
        // Refreshes when the stored version is below 2 or nothing is installed: stored 0
        // refreshes, stored 2 with one shortcut skips. Version 2 is saved even if refreshShortcuts
        // returned early without a manager.
        if (2 > oldShortcutVer || !shortcutExist) {
            refreshShortcuts()
            CTKVStorage.getInstance().setInt("tp_shortcut_domain", "tp_shortcut_version_last", 2)
        }
    }

    companion object {
        @JvmStatic
        fun getInstance(): ShortcutHelper {
            return ShortcutHelper()
        }

        @ChecksSdkIntAtLeast(api = Build.VERSION_CODES.N_MR1)
        fun isSupported(): Boolean {
            // API 25 is the first level that has ShortcutManager.
            return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1
        }
    }
}
