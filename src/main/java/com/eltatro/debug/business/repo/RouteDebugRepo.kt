/*
 * Backs a debug route screen by keeping a most-recent-first list of opened targets, stored as a
 * JSON array in key-value storage and shown in a RouteFragment. providerList must be called first,
 * because it binds the fragment and loads the stored list. Until then, busCall and routeUrl return
 * early and updateUI does nothing. Every way of opening a target (fuzzy jump, bus call, router, QR
 * scan) ends in saveUrlAndNotify, which reorders the list, saves it and refreshes the screen.
 * onCreate and onDestroy register and unregister with EventBus, so scan results arrive on the main
 * thread.
 */
package com.eltatro.debug.business.repo

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.text.TextUtils

import com.app.debug.business.fragment.RouteFragment
import com.app.debug.business.interact.RouteRepository
import com.app.debug.spi.ext.startAct
import com.app.debug.spi.ext.toast
import com.app.debug.spi.ext.valid
import com.eltatro.base.application.PalApplication
import com.eltatro.base.route.TPRouter
import com.eltatro.base.view.scan.CaptureActivity
import com.eltatro.base.storage.QRCodeScanResultEvent
import com.eltatro.base.storage.SimpleStorage
import com.eltatro.debug.business.tools.JsonTools

import ctrip.android.bus.Bus
import ctrip.foundation.storage.CTKVStorage

import java.util.LinkedList

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class RouteDebugRepo : RouteRepository {

    private var frag: RouteFragment? = null
    private val DEBUG_OPEN_URL_LIST_SP_NAME = "debug_open_url_list_sp_name"
    private var mUrlList: MutableList<String> = arrayListOf()

    /**
     * Reads the stored JSON array, using "[]" when nothing is saved. If parsing gives null, an
     * empty LinkedList is returned.
     */
    private val urlListFromSp: MutableList<String>
        get() {
            val strings = CTKVStorage.getInstance()
                .getString(SimpleStorage.DOMAIN, DEBUG_OPEN_URL_LIST_SP_NAME, "[]") as String
            val beanList = JsonTools.getBeanList(strings, String::class.java)
            return beanList ?: LinkedList()
        }

    /**
     * Moves an existing entry to the front instead of adding it twice, so [b, a] with a gives [a,
     * b]. The whole list is then written back and the screen refreshed.
     */
    private fun saveUrlAndNotify(result: String) {
      if(mUrlList.contains(result)) {
          mUrlList.remove(result)
          mUrlList.add(0, result)
      } else {
          mUrlList.add(0, result)
      }
        SimpleStorage.put(DEBUG_OPEN_URL_LIST_SP_NAME, JsonTools.getJsonArrayString(mUrlList))
        updateUI()
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onQRCodeScanResultEvent(resultEvent: QRCodeScanResultEvent) {
        val result = resultEvent.result
        // Empty scan results are ignored, so no blank entry is stored.
        if (!TextUtils.isEmpty(result)) {
            saveUrlAndNotify(result)
        }
    }

    override fun onCreate() {
        EventBus.getDefault().register(this)

    }

    /**
     * 模糊跳转
     *
     */
    override fun fuzzyJump(context: Context?, input: String?) {

        if (input == null) return
        if (TextUtils.isEmpty(input)) return

        var dot = 0
        try {
            input.forEach {
                if (it == '.') dot++
            }
            // Input with at least one dot that contains "Activity", such as "com.x.MainActivity",
            // is started directly as an activity. Anything else goes through the router.
            if (dot > 0 && input.contains("Activity")) {
                input.startAct(context)
            } else {
                //Provide a safe default context to prevent Context Null Point
                val defaultLogicContext = context ?: PalApplication.getInstance().currentActivity
                TPRouter.with(defaultLogicContext).target(input).start()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Runs even when opening threw, so inputs that failed to open are still recorded.
        saveUrlAndNotify(input)
    }

    /**
     * CallData
     */
    override fun busCall(context: Context?, input: String?) {
        val ctx = frag?.context ?: return
        if (input == null) return
        input.run {
            if (valid()) {
                // Trimming removes leading and trailing spaces and control characters. The trimmed
                // text is both called and saved.
                Bus.callData(ctx, trim { it <= ' ' })
                saveUrlAndNotify(trim { it <= ' ' })
            }
        }
    }

    override fun providerList(frag: RouteFragment): MutableList<String> {
        this.frag = frag
        mUrlList = urlListFromSp
        return mUrlList
    }

    override fun removeItem(item: String?) {
        item?.let { mUrlList.remove(it) }
        // Saves and refreshes even when item is null and nothing was removed.
        SimpleStorage.put(DEBUG_OPEN_URL_LIST_SP_NAME, JsonTools.getJsonArrayString(mUrlList))
        updateUI()
    }

    override fun routeUrl(context: Context?, input: String?) {
        val ctx = frag?.context ?: return
        if (input == null) return
        input.run {
            if (valid()) {
                TPRouter.with(ctx).target(trim { it <= ' ' }).start()
                saveUrlAndNotify(trim { it <= ' ' })
            }
        }
    }

    override fun scanClick(context: Context?) {
        if (context == null) return
        val intent = Intent(context, CaptureActivity::class.java)
        // A context that is not an Activity needs FLAG_ACTIVITY_NEW_TASK to start an activity.
        if (context !is Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        // Starts the scanner only if some activity resolves the intent, and shows a toast
        // otherwise.
        val packages = context.packageManager.queryIntentActivities(intent, 0)
        return if (packages.isNotEmpty()) {
            context.startActivity(intent)
        } else "actNotFound".toast()
    }

    /**
     * 扫描本地二维码
     */
    override fun scanLocalQrCode(bitmap: Bitmap) {
        try {
            // A bitmap with no readable code returns quietly. Decoded text goes through fuzzyJump,
            // so it is also saved.
            val text = CaptureActivity.decodeBitmap(bitmap)?.text ?: return
            fuzzyJump(frag?.context, text)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun updateUI() {
        frag?.setDatas(mUrlList)
    }
}
