/*
 * Publishes the app's dynamic launcher shortcuts on API 25 and above. init fetches the
 * ShortcutManager and the existing dynamic shortcuts, then rebuilds them when VERSION exceeds the
 * version stored in CTKVStorage or none exist. A rebuild fills mShortcutActions and turns each
 * item into a ShortcutInfo through addShortcut. The list is set on the manager only when it is
 * non-empty. Each shortcut opens MainActivity with the deep link, trace id and SOURCE as extras,
 * and every method first defers to PatchProxy via the companion's changeQuickRedirect.
 */
package com.eltatro.common.business.threetouch

import android.content.Context
import android.content.Intent
import android.content.pm.ShortcutInfo
import android.content.pm.ShortcutManager
import android.graphics.drawable.Icon
import android.os.Build
import androidx.annotation.ChecksSdkIntAtLeast
import androidx.annotation.RequiresApi
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import com.eltatro.common.business.home.activity.MainActivity
import com.eltatro.train.R
import com.tencent.matrix.trace.core.AppMethodBeat
import ctrip.foundation.FoundationContextHolder
import ctrip.foundation.storage.CTKVStorage

/**
* 此类主要负责3D Touch应用快捷方式的设置与调用
*
* 提供以下接口
* 1、[init] 初始化接口
*
* @sa [ShortcutManager]
*
* 此类为高版本(API 25及以上)特有
*/
@RequiresApi(Build.VERSION_CODES.N_MR1)
class TPShortcutHelper private constructor(){
    /**
     * Cleared and refilled by prepareActions on every rebuild, so repeated rebuilds on one
     * instance never duplicate items.
     */
    private val mShortcutActions = mutableListOf<ShortcutItem>()

    /**
     * 系统中已存在的动态快捷方式
     */
    private var mShortcutConfigs: List<ShortcutInfo>? = null
    /**
     * Stays null until init runs on a supported device; createShortcutInfo does nothing while it
     * is null.
     */
    private var mShortcutManager: ShortcutManager? = null

    /**
     * 版本升级或系统中没有动态快捷方式时，重新设置快捷方式
     */
    fun init(context: Context) {
        if(PatchProxy.proxy(arrayOf<Any>(context), this, changeQuickRedirect, false, 14050, arrayOf<Class<*>>(Context::class.java), Void.TYPE).isSupported){
            return
        }
        // Runtime guard for callers below API 25, since the class annotation only informs lint.
        if(!isSupported()){
            return
        }
        mShortcutManager = context.getSystemService(ShortcutManager::class.java)
        // Read once per instance; later init calls on the same instance reuse this snapshot even
        // after a rebuild.
        if(mShortcutConfigs == null){
            mShortcutConfigs = mShortcutManager?.dynamicShortcuts
        }
        // Example: the stored value defaults to 0 on first launch, and 1 > 0 forces a rebuild and
        // stores 1. On later launches 1 > 1 is false, so only an empty system list triggers a
        // rebuild.
        if(VERSION > CTKVStorage.getInstance().getInt(KEY_SHORTCUT_DOMAIN, KEY_SHORTCUT_VERSION_LAST, 0) ||
            mShortcutConfigs.isNullOrEmpty()){
            createShortcutInfo()
            // Stored after the attempt whether or not any shortcut was set.
            CTKVStorage.getInstance().setInt(KEY_SHORTCUT_DOMAIN, KEY_SHORTCUT_VERSION_LAST, VERSION)
        }
    }

    private fun createShortcutInfo() {
        if(PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 14051, arrayOf<Class<*>>(), Void.TYPE).isSupported){
            return
        }
        mShortcutManager?.let { manager ->
            prepareActions()
            prepareShortcutInfo().also { list ->
                if(list.isNotEmpty()) {
                    // Setting dynamicShortcuts replaces all of the app's existing dynamic
                    // shortcuts; skipping an empty list keeps the old ones from being wiped.
                    manager.dynamicShortcuts = list
                }
            }
        }
    }

    private fun prepareActions() {
        if(PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 14052, arrayOf<Class<*>>(), Void.TYPE).isSupported){
            return
        }
        mShortcutActions.clear()
        mShortcutActions.add(ShortcutItem("shortcut_id_feedback", "feedback", "trainpalglobal://crn/rn_Order_Service/_crn_config?CRNModuleName=rn_Order_Service&CRNType=1&initialPage=TPContactUsPage&Source=HomeScreenShortcut", R.drawable.icon_shortcut_feedback, "o_trainpal_homescreen_shortcut_feedback"))
    }

    @Suppress("UNCHECKED_CAST")
    private fun prepareShortcutInfo(): List<ShortcutInfo> {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 14053, arrayOf<Class<*>>(), List::class.java)
        if(result.isSupported){
            return result.result as List<ShortcutInfo>
        }
        return mutableListOf<ShortcutInfo>().also { list ->
            if(mShortcutActions.isNotEmpty()){
                mShortcutActions.forEach {
                    // Uses the app-wide context instead of the one given to init; a null context
                    // or a failed build drops that item from the list.
                    addShortcut(FoundationContextHolder.context, it)?.let { shortcutInfo->
                        list.add(shortcutInfo)
                    }
                }
            }
        }
    }

    /**
     * 主要功能：构建桌面图标的跳转
     * @param context 外部传入
     * @param item 构建的桌面图标内容
     * @return 生成的构建快捷图标主对象，未生成时为null
     */
    private fun addShortcut(context: Context?, item: ShortcutItem): ShortcutInfo? {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(context, item), this, changeQuickRedirect, false, 14054, arrayOf<Class<*>>(Context::class.java, ShortcutItem::class.java), ShortcutInfo::class.java)
        if(result.isSupported){
            return result.result as ShortcutInfo?
        }
        context ?: return null
        var shortcutInfo: ShortcutInfo?

        try {
            val intent = Intent(context, MainActivity::class.java)
            intent.putExtra("deeplinkUrl", item.url)
            intent.putExtra("traceId", item.traceId)
            intent.putExtra("source", SOURCE)
            // ShortcutInfo requires the intent to carry an action, so it is set before setIntent.
            intent.action = Intent.ACTION_VIEW
            shortcutInfo = ShortcutInfo.Builder(context, item.id)
                .setShortLabel(item.title)  //设置短名称
                .setLongLabel(item.title)  //设置长名称
                .setIcon(Icon.createWithResource(context, item.icon))  //设置icon
                .setIntent(intent)  //设置点击事件
                .build()
        } catch (e: Exception) {
            // Any exception from building the intent or the ShortcutInfo yields null, so
            // prepareShortcutInfo leaves the item out instead of failing.
            shortcutInfo = null
        }
        return shortcutInfo
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        const val TAG = "TPShortcutHelper"
        /**
         * Compared with the value last stored under KEY_SHORTCUT_VERSION_LAST; raising it forces
         * one rebuild at the next init.
         */
        const val VERSION = 1
        const val KEY_SHORTCUT_DOMAIN = "tp_shortcut_domain"
        const val KEY_SHORTCUT_VERSION_LAST = "tp_shortcut_version_last"
        const val SOURCE = "shortcut_3d_touch"

        @JvmStatic
        fun get() : TPShortcutHelper {
            PatchProxy.proxy(arrayOf<Any>(), null, changeQuickRedirect, true, 14055, arrayOf<Class<*>>(), TPShortcutHelper::class.java).also {
                if (it.isSupported) {
                    return it.result as TPShortcutHelper
                }
            }
            return TPShortcutHelper()
        }

        /**
         * Lets lint treat a true result as proof that the API 25 calls are allowed.
         */
        @ChecksSdkIntAtLeast(api = Build.VERSION_CODES.N_MR1)
        fun isSupported(): Boolean {
            return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1
        }

    }
}
