package com.app.debug.spi.abs

import android.content.Context

/**
 * @desc 数据区块收集接口
 */
interface IChunk {

    //----区块配置----
    //id
    val id: String

    //名字
    var name: String

    //Icon-Url
    var icon: String

    var iconRes: Int

    //描述
    var desc: String

    //是否启动
    var enable: Boolean

    /**
     * Context is nullable; implementations must handle a null context.
     */
    fun onChunkInit(context: Context?)

}
