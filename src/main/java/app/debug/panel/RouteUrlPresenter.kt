/*
 * Keeps a most-recent-first list of debug route strings and opens them as URL routes, data calls
 * or activity class names. The list is read from key-value storage under spName and written back
 * as JSON through AppPrefs. getRoutes must run first: it stores the fragment and loads the list,
 * and every later addition or removal saves the whole list and pushes it to that fragment. Entries
 * come from typed text, QR scan events delivered on the main thread, and QR codes decoded from
 * images. onCreate and onDestroy pair event-bus registration with unregistration.
 */
package app.debug.panel

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.text.TextUtils

import app.debug.linker.isNotEmpty
import app.debug.linker.showToast
import app.debug.linker.startActivityByName
import app.router.UrlRouter2
import app.storage.AppPrefs
import app.storage.StorageKey
import app.ui.drawable.JsonUtils2

import com.app.debug.business.fragment.RouteFragment
import com.eltatro.base.view.scan.CaptureActivity

import ctrip.android.bus.Bus
import ctrip.foundation.FoundationContextHolder
import ctrip.foundation.storage.CTKVStorage

import debug.view.RouteView

import java.util.LinkedList

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class RouteUrlPresenter : RouteView {
    override fun onCreate() {
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
    }

    private val spName = "debug_open_url_list_sp_name"//用来存储打开的url
    private var history = mutableListOf<String>()//历史路由

    private fun loadHistory(): MutableList<String> {
        val value = CTKVStorage.getInstance().getString(AppPrefs.domain, spName, "[]") as String
        // If parsing yields null, an empty LinkedList is used, so history is never null after
        // loading.
        return JsonUtils2.parseArray(value, String::class.java) ?: LinkedList()
    }

    private fun addHistory(result: String) {
        // An existing entry is moved to the front instead of being duplicated: with ["a","b"],
        // adding "b" gives ["b","a"], and adding "c" then gives ["c","b","a"].
        when {
            !history.contains(result) -> {
                history.add(0, result)
            }
            else -> {
                history.remove(result)
                history.add(0, result)
            }
        }
        AppPrefs.putValue(spName, JsonUtils2.toJson(history))
        refreshFragment()
    }

    /**
     * 扫描二维码 只有拿到文案之后才会回调
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onQRCodeScanResultEvent(resultEvent: StorageKey) {
        val key = resultEvent.key
        if (!TextUtils.isEmpty(key)) {
            addHistory(key!!)
        }
    }

    /**
     * Removes the given item, then saves and refreshes; a null or absent item leaves the list
     * unchanged but it is still saved.
     */
    override fun setTitle(item: String?) { // 此处要删除对应的区域位置
        history.remove(item)
        AppPrefs.putValue(spName, JsonUtils2.toJson(history))
        refreshFragment()
    }

    /**
     * 刷新页面
     */
    fun refreshFragment() {
        // Does nothing until getRoutes has stored a fragment.
        fragment?.also {
            it.setDatas(history)
        }
    }

    private var fragment: RouteFragment? = null
    override fun getRoutes(frag: RouteFragment): MutableList<String> {
        fragment = frag
        // Replaces history with the stored list on each call, and returns that same instance that
        // addHistory later changes.
        history = loadHistory()
        return history
    }

    override fun showMessage(context: Context?, s: String?) {
        // Without a fragment context the text is neither sent nor recorded.
        val ctx = fragment?.context ?: return
        when {
            null == s -> {
                return
            }
            isNotEmpty(s) -> {
                // The trimmed text is both sent and stored, so " x " and "x" share one history
                // entry.
                val trim = s.trim().toString()
                Bus.callData(ctx, trim)
                addHistory(trim)
            }
        }
    }

    /*解析图片*/
    override fun showBitmap(bitmap: Bitmap) {
        try {
            val result = CaptureActivity.decodeBitmap(bitmap)
            if (null == result) {
                return
            }
            val s = result.text
            if (null == s) {
                return
            }
            // Decoded text goes through showDialog, which routes it and records it in history.
            showDialog(fragment?.context, s)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun showTip(context: Context?, s: String?) {
        val ctx = fragment?.context ?: return
        if (null == s) {
            return
        }

        if (isNotEmpty(s)) {
            val trim = s.trim().toString()
            UrlRouter2.newBuilder(ctx).setPage(trim).launch()
            addHistory(trim)
        }
    }


    /*点击二维码获取文案*/
    override fun init(context: Context?) {
        if (null == context) return
        val intent = Intent(context, CaptureActivity::class.java)//扫描二维码的界面
        // A context that is not an Activity needs FLAG_ACTIVITY_NEW_TASK to start an activity.
        if (context !is Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        // Checks that some activity resolves the intent before starting it, and shows a toast
        // otherwise.
        val resolveInfos = context.packageManager.queryIntentActivities(intent, 0)
        if (resolveInfos.isNotEmpty()) {
            context.startActivity(intent)
        } else {
            showToast("actNotFound")
        }
    }


    //传入一个URL 或者一个Activity类名
    override fun showDialog(context: Context?, result: String?) {
        when {
            result == null -> {
                return
            }
            TextUtils.isEmpty(result) -> {
                return
            }
        }
        try {
            var dotCount = 0
            result.forEachIndexed { _, c ->
                if (c == '.') {
                    dotCount++
                }
            }
            // Text with at least one dot that contains "Activity" is started by class name, e.g.
            // "com.x.MainActivity"; text such as "home/index" goes to the URL router.
            if (dotCount > 0 && result.contains("Activity")) {
                startActivityByName(result, context)
            } else {
                var ctxTemp = context
                if (null == ctxTemp) {
                    ctxTemp = FoundationContextHolder.getCurrentActivity()
                }
                UrlRouter2.newBuilder(ctxTemp!!).setPage(result).launch()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Recorded even when launching threw, since the catch only prints the stack trace.
        addHistory(result)
    }
}
