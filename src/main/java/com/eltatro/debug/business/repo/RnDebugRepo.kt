/*
 * Builds the rows of a React Native debug settings screen and handles taps and switch toggles on
 * them. providerList keeps the fragment and returns five rows: two chunk-derived rows retagged
 * with local ids, then three switches whose initial states come from package and key-value
 * storage. checkItem writes each switch change back to storage or the package manager. clickItem
 * opens a chunk screen by name. providerList must run before clickItem or updateUI, because both
 * act only when the stored fragment is set.
 */
package com.eltatro.debug.business.repo

import android.os.Bundle

import com.app.debug.business.impl.RnV2Chunk
import com.app.debug.business.impl.RnV3Chunk
import com.app.debug.business.interact.CommonModel
import com.app.debug.business.interact.DebugCommonRepository
import com.app.debug.business.interact.SearchCommonConfig
import com.app.debug.pretty.ui.DebugBaseFragment
import com.app.debug.pretty.ui.ZTPrettyChunkActivity
import com.app.debug.spi.ext.toast
import com.eltatro.base.storage.SimpleStorage

import ctrip.android.basebusiness.env.Env
import ctrip.android.pkg.PackageManager
import ctrip.flipper.business.FlipperBusinessUtil
import ctrip.foundation.storage.CTKVStorage

class RnDebugRepo : DebugCommonRepository<CommonModel> {
    private var frag: DebugBaseFragment<*, *>? = null
    /**
     * Re-read on every access, so the switch row shows the current force-update setting each time
     * the list is rebuilt.
     */
    private val isForcePull: Boolean
        get() = PackageManager.getForceUpdateSettings().second

    override fun initParams(fragment: DebugBaseFragment<*, *>, bundle: Bundle?) {
        super.initParams(fragment, bundle)
    }

    override suspend fun providerList(frag: DebugBaseFragment<*, *>): List<Any> {
        this.frag = frag
        val list = mutableListOf<CommonModel>()
        // The chunk supplies its own model, and its id is overwritten so that clickItem can route
        // a tap on it to the "rn_v2" screen.
        RnV2Chunk().toCommonModel()
            .let { it.itemId = ID_NEW0;list.add(it) }
        RnV3Chunk().toCommonModel()
            .let { it.itemId = ID_UAT;list.add(it) }
        list.add(
            CommonModel(
                ID_NEW1, "RN 强拉增量", "重启生效",
                switchStyle = true, initSwitch = isForcePull
            )
        )
        // Shows off whenever the tools are unavailable, even if a true flag is stored under the
        // key.
        list.add(
            CommonModel(
                ID_3,
                "RN调试DevTools开关",
                "需重启",
                true,
                if (FlipperBusinessUtil.isTripToolsEnable())
                    CTKVStorage.getInstance().getBoolean(
                        SimpleStorage.DOMAIN, "DEBUG_SHOW_DEV_TOOLS", false
                    ) else false))

        CTKVStorage.getInstance().getBoolean(
            SimpleStorage.DOMAIN, "enableRNDebug", false
        ).let { list.add(CommonModel(ID_NEW3, "打开 RN 调试按钮", "", true, initSwitch = it)) }
        return list
    }

    override fun searchConfig(): SearchCommonConfig? {
        return super.searchConfig()
    }

    fun updateUI() {
        frag?.fetchData()
    }

    override fun checkItem(it: CommonModel?, check: Boolean) {
        when (it?.itemId) {
            // When the tools are unavailable the toggle only shows a toast and stores nothing.
            ID_3 -> if (FlipperBusinessUtil.isTripToolsEnable()) {
                SimpleStorage.put("DEBUG_SHOW_DEV_TOOLS", check)
            } else {
                "DevTools包未导入,不支持RNDev调试".toast()
            }

            // The force-pull choice is applied for the current network environment type only.
            ID_NEW1 -> PackageManager.forceUpdatePackagesSwitch(Env.getNetworkEnvType(), check)
            ID_NEW3 -> SimpleStorage.put(
                "enableRNDebug", check
            )
        }
    }


    override fun clickItem(it: CommonModel?) {
        // Returns without doing anything until providerList has stored a fragment that still has a
        // context.
        val context = frag?.context ?: return
        when (it?.itemId) {
            ID_2 -> ZTPrettyChunkActivity.launchChunkActivity(
                context, "router"
            )

            ID_NEW0 -> ZTPrettyChunkActivity.launchChunkActivity(
                context, "rn_v2"
            )

            ID_UAT -> ZTPrettyChunkActivity.launchChunkActivity(
                context, "rn_v3"
            )
        }
    }

    /**
     * Ids match rows to handlers: ID_UAT marks the v3 chunk row, and ID_3 marks the DevTools
     * switch.
     */
    companion object {
        const val ID_NEW0 = "0-0"
        const val ID_UAT = "ID_UAT"
        const val ID_NEW1 = "0-1"
        const val ID_NEW3 = "0-3"
        const val ID_2 = "2"
        const val ID_3 = "3"
    }
}
