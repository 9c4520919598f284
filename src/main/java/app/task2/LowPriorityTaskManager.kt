/*
 * Runs the second, lower-priority batch of startup work on top of DelayedTaskManager.
 * scheduleTasks queues one runnable that refreshes garvoria data, prefetches coupons and refreshes
 * the user's bank card list, and a later one that arranges a WebView preload. The refresh steps
 * only fire network requests; their nested callbacks check each reply and hand any data worth
 * keeping to a background-thread Runnable that writes it to the local database. The WebView step
 * registers a one-shot idle handler on the main looper, so the hidden WebView is built only when
 * the main thread has nothing else queued.
 */
package app.task2

import android.os.Build
import android.os.Looper
import android.os.MessageQueue
import android.view.View
import app.db.garvoria.GarvoriaDatabase
import app.util2.StringUtils
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.eltatro.base.application.PalApplication
import com.eltatro.base.component.db.TrainPalDbFacade
import com.eltatro.base.component.network.ResultCallback
import com.eltatro.base.component.network.loadUserCardList
import com.eltatro.base.model.business.TPUpdateGarvoriaRequestDataModel
import com.eltatro.base.model.business.TPUpdateGarvoriaRequestModel
import com.eltatro.base.model.business.TPUpdateGarvoriaResponseDataModel
import com.eltatro.base.model.business.TPUpdateGarvoriaResponseModel
import com.eltatro.base.model.business.TrainPalCardInfoModel
import com.eltatro.common.business.home.helper.CouponManager
import com.eltatro.common.business.home.helper.ServiceWorkerUrlBuilder
import com.tencent.matrix.trace.core.AppMethodBeat
import ctrip.android.service.mobileconfig.CtripMobileConfigManager
import ctrip.android.view.h5v2.view.H5WebView
import ctrip.foundation.util.AppInfoUtil
import ctrip.foundation.util.LogUtil
import ctrip.foundation.util.threadUtils.ThreadUtils
import train.api.RequestCallback
import train.api.TrainApiService

/**
 * 低优先级预加载任务管理器
 *
 * 使用 AppInfoUtil.isMainProcess 检查主进程，并通过 IdleHandler 在空闲时预加载 WebView
 */
class LowPriorityTaskManager : DelayedTaskManager() {

    /**
     * Two batches go to the base class's schedule with the values 300 and 1000, so the data
     * refreshes are queued ahead of the WebView preload; each runnable repeats the patch check so
     * a patch can switch off one batch alone.
     */
    override fun scheduleTasks() {
        AppMethodBeat.i(9230)

        // When a patch takes this call, neither batch is scheduled.
        if (PatchProxy.proxy(emptyArray(), this, changeQuickRedirect, false, 28766, emptyArray<Class<*>>()).isSupported) {
            AppMethodBeat.o(9230)
            return
        }
        /*
         * 调度配置任务
         * 
         * 任务说明：
         * 1. 更新铁路卡数据 - 检查服务器版本，有更新则下载
         * 2. Preload Coupon from Server - 预加载优惠券列表
         * 3. 更新用户银行卡列表 - 拉取并保存到本地
         */
        schedule(Runnable {
            // The garvoria and bank card refreshes only start requests and handle the results in
            // callbacks, so neither waits for the other.
            AppMethodBeat.i(9221)

            if (PatchProxy.proxy(emptyArray(), this, changeQuickRedirect, false, 28773, emptyArray<Class<*>>()).isSupported) {
                AppMethodBeat.o(9221)
                return@Runnable
            }
            //更新铁路卡数据，检查是否需要更新
            runGarvoriaUpdate(this@LowPriorityTaskManager)
            //预加载优惠券
            CouponManager.fetchCoupons()
            //获取用户最新 bank卡
            runBankCardUpdate(this@LowPriorityTaskManager)

            AppMethodBeat.o(9221)
        }, 300)

        //提前 init WebView
        schedule(Runnable {
            AppMethodBeat.i(9222)

            if (PatchProxy.proxy(emptyArray(), this, changeQuickRedirect, false, 28774, emptyArray<Class<*>>()).isSupported) {
                AppMethodBeat.o(9222)
                return@Runnable
            }
            runWebViewInit(this@LowPriorityTaskManager)

            AppMethodBeat.o(9222)
        }, 1000)

        AppMethodBeat.o(9230)
    }

    /**
     * Extra wait added after the first stage's delay before this stage starts, shorter on newer
     * Android: 200 on API 33 (TIRAMISU) and up, 400 on API 31–32 (S), and 1000 below that. For
     * example, on API 32 PreloadScheduler posts this stage 400 after the first stage's delay.
     */
    fun getIdleDelay(): Long {
        return if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU){
            200
        }else if(Build.VERSION.SDK_INT >= Build .VERSION_CODES.S){
            400
        }else{
            1000
        }
    }

    /**
     * Receives the result of loadUserCardList and persists a non-empty card list; a failure is
     * only logged at debug level and leaves stored cards untouched.
     */
    private class BankCardListCallback internal constructor() :
        ResultCallback<List<TrainPalCardInfoModel>>() {
        public override fun onSuccess(response: List<TrainPalCardInfoModel>) {

            if (PatchProxy.proxy(arrayOf<Any?>(response), this, changeQuickRedirect, false, 28778, arrayOf<Class<*>>(
                    Any::class.java
                )).isSupported
            ) return

            handleResponse(response)
        }

        public override fun onFailure(message: String) {
            AppMethodBeat.i(9226)

            if (PatchProxy.proxy(arrayOf<Any?>(message), this, changeQuickRedirect, false, 28777, arrayOf<Class<*>>(
                    String::class.java
                )).isSupported
            ) {
                AppMethodBeat.o(9226)
                return
            }

            LogUtil.d(TAG, "Bank card list update failed: " + message)

            AppMethodBeat.o(9226)
        }

        private fun handleResponse(response: List<TrainPalCardInfoModel>) {
            AppMethodBeat.i(9225)

            if (PatchProxy.proxy(arrayOf<Any?>(response), this, changeQuickRedirect, false, 28776, arrayOf<Class<*>>(
                    MutableList::class.java
                )).isSupported
            ) {
                AppMethodBeat.o(9225)
                return
            }
            // An empty list writes nothing, so previously saved cards are left as they are rather
            // than cleared; a non-empty one is saved off the calling thread.
            if (!response.isEmpty()) {
                ThreadUtils.runOnBackgroundThread(CardListSaveTask(response))
            }

            AppMethodBeat.o(9225)
        }

        /**
         * Carries the received list to the background thread, where it is cast to the ArrayList
         * type that TrainPalDbFacade.saveUserCards takes.
         */
        private class CardListSaveTask internal constructor(private val cards: List<TrainPalCardInfoModel>) :
            Runnable {
            override fun run() {
                AppMethodBeat.i(9224)

                if (PatchProxy.proxy(emptyArray(), this, changeQuickRedirect, false, 28779, emptyArray<Class<*>>()).isSupported) {
                    AppMethodBeat.o(9224)
                    return
                }

                TrainPalDbFacade.saveUserCards(cards as ArrayList<TrainPalCardInfoModel?>)

                AppMethodBeat.o(9224)
            }

            companion object {
                @JvmField
                var changeQuickRedirect: ChangeQuickRedirect? = null
            }
        }

        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }
    }

    /**
     * version is the local garvoria version that was sent with the request, and the reply is
     * compared against it.
     */
    private class GarvoriaUpdateCallback internal constructor(private val version: Int) :
        RequestCallback<TPUpdateGarvoriaResponseModel>() {
        public override fun onSuccess(tag: String, response: TPUpdateGarvoriaResponseModel) {

            if ((PatchProxy.proxy(arrayOf<Any?>(tag, response), this, changeQuickRedirect, false, 28782, arrayOf<Class<*>>(
                    String::class.java,
                    Any::class.java
                )).isSupported)
            ) return

            handleResponse(tag, response)
        }

        public override fun onFailure(code: Int, message: String) {
            AppMethodBeat.i(9229)

            if (PatchProxy.proxy(arrayOf<Any?>(code, message), this, changeQuickRedirect, false, 28781, arrayOf<Class<*>>(
                    Int::class.java, String::class.java
                )).isSupported
            ) {
                AppMethodBeat.o(9229)
                return
            }

            LogUtil.d(TAG, "Garvoria update failed: " + message)

            AppMethodBeat.o(9229)
        }

        private fun handleResponse(json: String, response: TPUpdateGarvoriaResponseModel) {
            AppMethodBeat.i(9228)

            if (PatchProxy.proxy(arrayOf<Any?>(json, response), this, changeQuickRedirect, false, 28780, arrayOf<Class<*>>(
                    String::class.java,
                    TPUpdateGarvoriaResponseModel::class.java
                )).isSupported
            ) {
                AppMethodBeat.o(9228)
                return
            }
            // A reply without data leaves the local garvoria data unchanged.
            if (response.data == null) {
                AppMethodBeat.o(9228)
                return
            }

            val data = response.data

            // Data is saved only when the reply's version is newer than the one sent and it
            // carries cards. Example: local 3, reply version 5 with two cards, saved; reply
            // version 3, or 5 with an empty card list, nothing written.
            if (version < data.version && !StringUtils.isEmptyList(data.cardList)) {
                ThreadUtils.runOnBackgroundThread(GarvoriaDataSaveTask(data))
            }

            AppMethodBeat.o(9228)
        }

        /**
         * Writes the accepted reply through GarvoriaDatabase.updateGarvoriaData on the background
         * thread; handleResponse only creates it after checking that data is not null.
         */
        private class GarvoriaDataSaveTask internal constructor(private val data: TPUpdateGarvoriaResponseDataModel?) :
            Runnable {
            override fun run() {
                AppMethodBeat.i(9227)

                if (PatchProxy.proxy(emptyArray(), this, changeQuickRedirect, false, 28783, emptyArray<Class<*>>()).isSupported) {
                    AppMethodBeat.o(9227)
                    return
                }

                GarvoriaDatabase.updateGarvoriaData(data)

                AppMethodBeat.o(9227)
            }

            companion object {
                @JvmField
                var changeQuickRedirect: ChangeQuickRedirect? = null
            }
        }

        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }
    }

    /**
     * Like runBankCardUpdate and runWebViewInit, this only forwards to the given manager's private
     * method; its patch check is made as a static-style call, with a null receiver, isStatic true
     * and the manager as the argument.
     */
    private fun runGarvoriaUpdate(manager: LowPriorityTaskManager) {
        if (PatchProxy.proxy(
                arrayOf<Any>(manager),
                null,
                changeQuickRedirect,
                true,
                28770,
                arrayOf<Class<*>>(LowPriorityTaskManager::class.java)
            ).isSupported
        ) return

        manager.updateGarvoriaData()
    }

    private fun runBankCardUpdate(manager: LowPriorityTaskManager) {
        if (PatchProxy.proxy(
                arrayOf<Any>(manager),
                null,
                changeQuickRedirect,
                true,
                28771,
                arrayOf<Class<*>>(LowPriorityTaskManager::class.java)
            ).isSupported
        ) return

        manager.updateBankCardList()
    }

    private fun runWebViewInit(manager: LowPriorityTaskManager) {
        if (PatchProxy.proxy(
                arrayOf<Any>(manager),
                null,
                changeQuickRedirect,
                true,
                28772,
                arrayOf<Class<*>>(LowPriorityTaskManager::class.java)
            ).isSupported
        ) return

        manager.preloadWebView()
    }

    /**
     * Idle handler that builds a hidden H5WebView and loads the service worker URL once the main
     * message queue runs out of work. The private constructor and the single companion instance
     * mean every registration adds the same object.
     */
    private class IdleWebViewPreloader private constructor() : MessageQueue.IdleHandler {
        override fun queueIdle(): Boolean {
            AppMethodBeat.i(9223)

            val patchResult = PatchProxy.proxy(emptyArray(), this, changeQuickRedirect, false, 28775, emptyArray<Class<*>>())
            if (patchResult.isSupported) {
                val booleanValue = patchResult.result as Boolean
                AppMethodBeat.o(9223)
                return booleanValue
            }
//创建一个H5WebView 并且读取最新加载到内存
            val webView: H5WebView =
                H5WebView(PalApplication.getInstance())
            // Kept GONE so the preloaded view never shows on screen; it exists only to load
            // content.
            webView.setVisibility(View.GONE)

            webView.loadUrl(ServiceWorkerUrlBuilder.buildServiceWorkerUrl())

            AppMethodBeat.o(9223)
            // Returning false tells MessageQueue to drop this handler after it runs, so each
            // registration triggers one preload.
            return false
        }

        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null

            val instance: IdleWebViewPreloader = IdleWebViewPreloader()
        }
    }

    /**
     * Asks the server for newer garvoria data only when the mobile config category
     * TPOpenRcUpdateHomeModule exists and its JSON has enable set to true; a missing config or a
     * missing flag means no request is sent.
     */
    private fun updateGarvoriaData() {
        AppMethodBeat.i(9231)
        if (PatchProxy.proxy(emptyArray(), this, changeQuickRedirect, false, 28767, emptyArray<Class<*>>()).isSupported) {
            AppMethodBeat.o(9231)
            return
        }

        val configModel = CtripMobileConfigManager.getMobileConfigModelByCategory(
            "TPOpenRcUpdateHomeModule"
        )

        if (configModel == null) {
            AppMethodBeat.o(9231)
            return
        }

        if (!configModel.configJSON().optBoolean("enable", false)) {
            AppMethodBeat.o(9231)
            return
        }

        // The local version goes both into the request and into the callback, which compares the
        // reply against this same value.
        val version = GarvoriaDatabase.getGarvoriaVersion()
        val requestModel = TPUpdateGarvoriaRequestModel()
        val data = TPUpdateGarvoriaRequestDataModel()

        data.setVersion(version)
        requestModel.setData(data)

        TrainApiService.getInstance().requestUpdateGarvoria(
            PalApplication.getInstance(),
            requestModel,
            GarvoriaUpdateCallback(version)
        )

        AppMethodBeat.o(9231)
    }

    /**
     * Only registers the idle handler; the WebView itself is built later by IdleWebViewPreloader
     * on the main thread. Outside the main process nothing is registered, and any exception here
     * is logged instead of being thrown to the scheduler.
     */
    private fun preloadWebView() {
        AppMethodBeat.i(9233)

        if (PatchProxy.proxy(emptyArray(), this, changeQuickRedirect, false, 28769, emptyArray<Class<*>>()).isSupported) {
            AppMethodBeat.o(9233)
            return
        }

        try {
            // 只在主进程执行
            if (AppInfoUtil.isMainProcess(PalApplication.getInstance())) {
                // 添加 IdleHandler（空闲时执行）
                Looper.getMainLooper().queue.addIdleHandler(IdleWebViewPreloader.instance)
            }
        } catch (e: Exception) {
            LogUtil.e(TAG, "WebView init failed", e)
        }

        AppMethodBeat.o(9233)
    }

    /**
     * Fires the card list request; BankCardListCallback decides what, if anything, gets saved.
     */
    private fun updateBankCardList() {
        AppMethodBeat.i(9232)

        if (PatchProxy.proxy(emptyArray(), this, changeQuickRedirect, false, 28768, emptyArray<Class<*>>()).isSupported) {
            AppMethodBeat.o(9232)
            return
        }

        // 加载用户卡列表（网络请求）
        loadUserCardList(BankCardListCallback())

        AppMethodBeat.o(9232)
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        /**
         * Log tag shared by both callbacks' failure messages and the WebView error log.
         */
        private const val TAG = "LowPriorityTaskManager"
    }
}
