/*
 * Declares a common debug repository over CommonModel that can also submit a clear operation.
 */
package com.app.debug.business.fragment

import com.app.debug.business.interact.CommonModel
import com.app.debug.business.interact.DebugCommonRepository

interface DebugStorageClearRepository: DebugCommonRepository<CommonModel> {

    /**
     * 提交清除操作
     */
    fun submitClear()
}
