/*
 * Base class for debug chunks. It holds each chunk's display settings (name, description, icon URL
 * or resource, switch style), which toCommonModel packs into a CommonModel for the list UI, and it
 * gives empty defaults for hooks that subclasses override. By default a click opens
 * ZTPrettyChunkActivity for this chunk's id. getDataProvider finds the DebugDataRepository class
 * registered under that id and creates an instance of it.
 */
package com.app.debug.spi.abs

import android.content.Context
import com.app.debug.business.datas.DebugDataProvider
import com.app.debug.business.datas.DebugDataRepository
import com.app.debug.business.interact.CommonModel
import com.app.debug.pretty.ui.ZTPrettyChunkActivity

/**
 * @desc 区块公用通用抽象
 */
abstract class AbsChunk : IChunk {

    companion object {
        const val TAG = "AbsChunk"

        const val CHUNK_ID = "DEBUG_CHUNK_ID"

        const val FRAGMENT_NAME = "FRAGMENT_NAME"

        /**
         * Looks up the class registered for id and builds it through its no-argument constructor.
         * Returns null when nothing is registered or newInstance throws.
         */
        fun <T : DebugDataRepository> getDataProvider(id: String?): T? {

            var clazz = DebugDataProvider.get<T>(id)
            clazz ?: return null

            return try {
                clazz.newInstance() as T
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }
    }

    //----区块配置----
    //名字
    override var name: String = ""

    //描述
    override var desc: String = ""

    //开关风格
    open var switchStyle = false

    //开关
    open fun initSwitch(): Boolean = false

    override var iconRes: Int = 0

    open override fun onChunkInit(context: Context?) {

    }

    override var icon: String = "https://images.example/debug/debug.png"

    override var enable: Boolean = true

    //开关更新
    open fun updateSwitch(check: Boolean) {

    }

    fun toCommonModel(): CommonModel {
        // initSwitch() is called on every conversion, so the model carries the switch state at
        // that moment.
        return CommonModel(null, name, desc, switchStyle, initSwitch(), false, null, icon, iconRes)
    }

    open fun getFragmentClass(): Class<*>? {
        return null
    }

    open fun getFragmentName(): String? {
        return null
    }

    open fun onClear() {

    }

    //----区块逻辑处理----
    open fun onMergeUpdate(context: Context?) {

    }

    /**
     * By default this opens the chunk page and reports the click as handled by returning true.
     * This default ignores uiCall.
     */
    open fun onClickWithReturn(context: Context, uiCall: ((Any) -> Unit)? = null): Boolean {
        launchDebug(context)
        return true
    }

    private fun launchDebug(context: Context) {
        ZTPrettyChunkActivity.launchChunkActivity(context, this.id)
    }

    fun <T : DebugDataRepository> getDataProvider(): T? {
        return getDataProvider(id)
    }


}
