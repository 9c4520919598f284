/*
 * Keeps one TPUnionModel in LocalStoreUtils as a Gson JSON string, together with the time it was
 * saved. setUnionInfo writes both values, and getUnionInfo parses the string back and stamps the
 * current tracking source on it. checkUnionInfo replaces the stored model with an empty one once
 * the saved time is more than 30 days old. Because that reset goes through setUnionInfo, it also
 * refreshes the timestamp, so the next reset is another 30 days away.
 */
package com.eltatro.base.helper.common

import com.google.gson.Gson
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.eltatro.base.model.business.TPUnionModel
import com.eltatro.base.ubt.TPUbtExtraInfo
import com.eltatro.base.util.util.LocalStoreUtils
import com.tencent.matrix.trace.core.AppMethodBeat
import java.util.Date

class TPUnionInfoHelper {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        /**
         * This is 30 days in milliseconds: 1000 * 60 * 60 * 24 * 30 = 2,592,000,000. That exceeds
         * the Int range, so every factor is a Long.
         */
        private const val EXPIRED_TIME: Long = ( 1000L * 60L * 60L * 24L * 30L)

        /**
         * 每次联盟信息超过1个月 将它重置为空
         */
        @JvmStatic
        fun checkUnionInfo() {
            AppMethodBeat.i(67316)
            if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 6398, arrayOf<Class<*>>(), Void.TYPE).isSupported) {
                AppMethodBeat.o(67316)
                return
            }
            val nowTime = Date().time
            // The comparison is strictly greater, so a model saved exactly 30 days ago is kept
            // until a later check.
            if (nowTime - LocalStoreUtils.getConfigUnionInfoTime() > EXPIRED_TIME) {
                setUnionInfo(TPUnionModel())

            }
            AppMethodBeat.o(67316)
        }

        /**
         * 获取联盟信息
         *
         * @return TPUnionModel 联盟信息
         */
        @JvmStatic
        fun getUnionInfo(): TPUnionModel {
            AppMethodBeat.i(67315)
            val proxyResult = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 6397, arrayOf<Class<*>>(), TPUnionModel::class.java)
            if (proxyResult.isSupported) {
                val proxied = proxyResult.result as TPUnionModel
                AppMethodBeat.o(67315)
                return proxied
            }
            var model: TPUnionModel?
            try {
                val json = LocalStoreUtils.getConfigUnionInfoItem()
                model = Gson().fromJson(json, TPUnionModel::class.java)
            } catch (e: Exception) {
                model = TPUnionModel()
            }

            // The source always comes from TPUbtExtraInfo at read time, so any source held in the
            // stored JSON is replaced.
            model!!.source = TPUbtExtraInfo.getInstance().source
            AppMethodBeat.o(67315)
            return model
        }

        /**
         * 保存联盟信息
         *
         * @param unionInfo 需要保存的联盟信息
         */
        @JvmStatic
        fun setUnionInfo(unionInfo: TPUnionModel) {
            AppMethodBeat.i(67314)
            if (PatchProxy.proxy(arrayOf<Any>(unionInfo), this, changeQuickRedirect, false, 6396, arrayOf<Class<*>>(TPUnionModel::class.java), Void.TYPE).isSupported) {
                AppMethodBeat.o(67314)
                return
            }
            // The timestamp is written before the item and is set on every save, resets included,
            // which restarts the expiry window.
            LocalStoreUtils.setConfigUnionInfoTime(Date().time)
            LocalStoreUtils.setConfigUnionInfoItem(Gson().toJson(unionInfo))
            AppMethodBeat.o(67314)
        }
    }
}
