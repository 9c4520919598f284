/*
 * Keeps the union model as JSON with a write timestamp in AppConfig and publishes each newly
 * written value to AppMarketLiveData. writeUnionModel saves the time and the JSON, then posts a
 * UnionModelPublisher to the UI thread. readUnionModel parses the stored JSON, falls back to an
 * empty model, and overlays source and utmSource. refreshIfExpired writes an empty model once the
 * saved timestamp is more than seven days old.
 */
package com.eltatro.base.attribution.helper

import com.google.gson.Gson
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.eltatro.base.common.livedata.AppMarketLiveData
import com.eltatro.base.model.business.TPUnionModel
import com.tencent.matrix.trace.core.AppMethodBeat
import ctrip.foundation.storage.CTKVStorage
import ctrip.foundation.util.threadUtils.ThreadUtils
import trace.ubt.SourceProvider
import app.util2.AppConfig
import java.util.Date

/**
 * 管理 union model 读写
 */
class UnionModelStore {

    companion object UnionModelRepo {

        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        /**
         * 读取
         *
         * @return union model
         */
        @JvmStatic
        fun readUnionModel(): TPUnionModel {
            AppMethodBeat.i(198)
            val proxyResult = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 18804, arrayOf<Class<*>>())
            if (proxyResult.isSupported) {
                val patched = proxyResult.result as TPUnionModel
                AppMethodBeat.o(198)
                return patched
            }
            // Any parse failure yields a new empty TPUnionModel instead of an exception reaching
            // the caller.
            val model = try {
                Gson().fromJson(
                    AppConfig.getUnionInfoItem(), TPUnionModel::class.java
                )
            } catch (ignored: Exception) {
                TPUnionModel()
            }

            // add extra field
            val source = SourceProvider.getInstance().getSource()
            // source and utmSource are overwritten on every read, so values saved inside the JSON
            // never reach callers. utmSource comes from the sp_business_market store and defaults
            // to an empty string.
            model.source = source

            // utmSource
            val utmSource = CTKVStorage.getInstance().getString("sp_business_market", "utmSource", "")
            model.utmSource = utmSource
            AppMethodBeat.o(198)
            return model
        }

        /**
         * 写入
         *
         * @param unionInfo
         */
        @JvmStatic
        fun writeUnionModel(unionInfo: TPUnionModel) {
            AppMethodBeat.i(197)
            if (PatchProxy.proxy(arrayOf<Any?>(unionInfo), this, changeQuickRedirect, false, 18803, arrayOf<Class<*>>(TPUnionModel::class.java)).isSupported) {
                AppMethodBeat.o(197)
                return
            }
            // The timestamp is saved before the JSON, and refreshIfExpired measures age against
            // this value.
            AppConfig.setUnionInfoTime(Date().time)
            AppConfig.setUnionInfoItem(Gson().toJson(unionInfo))

            // looper executor
            val unionModelPublisher = UnionModelPublisher(unionInfo)
            // Posting the publisher means the AppMarketLiveData update runs on the UI thread,
            // whatever thread called writeUnionModel.
            ThreadUtils.runOnUiThread(unionModelPublisher)
            AppMethodBeat.o(197)
        }

        @JvmStatic
        fun refreshIfExpired() {
            AppMethodBeat.i(199)
            if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 18805, arrayOf<Class<*>>()).isSupported) {
                AppMethodBeat.o(199)
            } else {
                // cache time
                if (Date().time - AppConfig.getUnionInfoTime() > 7 * 24 * 60 * 60 * 1000L) {
                    // The limit 7 * 24 * 60 * 60 * 1000L is 604,800,000 ms. A save eight days ago
                    // gives 691,200,000 and resets the model. Exactly seven days does not reset
                    // it, because the test is strictly greater. Resetting goes through
                    // writeUnionModel, so it also stamps a new time and publishes the empty model.
                    writeUnionModel(TPUnionModel())
                }
                AppMethodBeat.o(199)
            }
        }

        /**
         * Carries one model snapshot to the UI thread. Inside run, changeQuickRedirect resolves to
         * this class's own companion, not the repository's.
         */
        class UnionModelPublisher internal constructor(private val model: TPUnionModel) : Runnable {

            override fun run() {
                AppMethodBeat.i(196)
                if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 18806, arrayOf<Class<*>>()).isSupported) {
                    AppMethodBeat.o(196)
                } else {
                    AppMarketLiveData.setValue(model)
                    AppMethodBeat.o(196)
                }
            }

            companion object {
                @JvmField
                var changeQuickRedirect: ChangeQuickRedirect? = null
            }
        }
    }
}
