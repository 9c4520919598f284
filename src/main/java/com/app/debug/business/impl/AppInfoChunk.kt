/*
 * Registers the app-info entry as an AbsChunk service via AutoService. It gives the entry a fixed
 * id, icon, name and description, and AppInfoFragment as its page.
 */
package com.app.debug.business.impl

import com.app.debug.business.fragment.AppInfoFragment
import com.google.auto.service.AutoService
import com.app.debug.spi.abs.AbsChunk

/**
 * 应用信息
 */
@AutoService(AbsChunk::class)
class AppInfoChunk : AbsChunk() {
    override val id: String
        get() = "app_info"

    override fun getFragmentClass(): Class<*> =
        AppInfoFragment::class.java

    override var icon: String = "https://images.cdn.example/icons/info.png"

    override var name: String = "应用信息"

    override var desc: String = "用户、设备、版本信息"
}
