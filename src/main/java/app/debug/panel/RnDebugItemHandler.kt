/*
 * Backs an RN debug list. loadModels builds CommonModel rows with fixed itemIds and remembers the
 * fragment. onModelUpdated routes switch changes to applySwitch, and onModelSelected routes taps
 * to openDebugPage; both dispatch on itemId. openDebugPage needs the fragment saved by loadModels,
 * so a tap before any load opens nothing. Each method first consults PatchProxy.proxy and returns
 * or uses its result instead when it reports isSupported.
 */
package app.debug.panel

import android.os.Bundle
import app.storage.AppPrefs
import app.debug.linker.showToast
import app.router.UrlRouter2
import com.app.debug.business.impl.RnV2Chunk
import com.app.debug.business.impl.RnV3Chunk
import com.app.debug.business.interact.CommonModel
import com.app.debug.pretty.ui.DebugBaseFragment
import com.app.debug.pretty.ui.ZTPrettyChunkActivity
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import ctrip.android.basebusiness.env.Env
import ctrip.android.pkg.PackageManager
import ctrip.flipper.business.FlipperBusinessUtil
import ctrip.foundation.storage.CTKVStorage
import debug.view.DebugView
import debug.view.SearchSource

class RnDebugItemHandler : DebugView<CommonModel> {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    /**
     * Set in loadModels and read in openDebugPage for its context; it stays null until the first
     * load.
     */
    private var fragment: DebugBaseFragment<*, *>? = null
    /**
     * Falls back to the interface's default searchSource when the proxy gives no result.
     */
    override val searchSource: SearchSource?
        get() = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 31082, arrayOf<Class<*>>()).let {
            if (it.isSupported) {
                it.result as SearchSource?
            } else {
                super.searchSource
            }
        }

    override suspend fun loadModels(frag: DebugBaseFragment<*, *>): List<CommonModel> {
        val result = PatchProxy.proxy(arrayOf<Any?>(frag), this, changeQuickRedirect, false, 31076, arrayOf<Class<*>>(DebugBaseFragment::class.java))
        if (result.isSupported) {
            return result.result as List<CommonModel>
        }
        fragment=frag
        // These itemIds are the keys that applySwitch and openDebugPage match on, so renaming one
        // means changing the matching when branch too. The DevTools row "3" shows as off whenever
        // trip tools are disabled, whatever value is stored.
        val items = arrayListOf<CommonModel>(
                RnV2Chunk().toCommonModel().also { it.itemId = "0-0" },
                RnV3Chunk().toCommonModel().also { it.itemId = "ID_UAT" },
                CommonModel(
                        "0-1",
                        "RN 强拉增量",
                        "重启生效",
                        true,
                        isForceUpdate()
                ),
                CommonModel(
                        "3",
                        "RN调试DevTools开关",
                        "需重启",
                        true,
                        if (FlipperBusinessUtil.isTripToolsEnable()) CTKVStorage.getInstance().getBoolean(AppPrefs.packageName2, "DEBUG_SHOW_DEV_TOOLS", false) else false
                ),
                CommonModel("0-3", "打开 RN 调试按钮", "", true, CTKVStorage.getInstance().getBoolean(AppPrefs.packageName2, "enableRNDebug", false)),
                CommonModel("DEBUG_PRESALE", "前往售前RN调试页面", "")
        )
        return items
    }

    /**
     * Takes the second value of the force-update settings pair as the state shown on row "0-1".
     */
    private fun isForceUpdate(): Boolean = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 31080, arrayOf<Class<*>>()).let {
        if (it.isSupported) {
            it.result as Boolean
        } else
            PackageManager.getForceUpdateSettings().second
    }

    override fun onModelUpdated(model: CommonModel?, isChecked: Boolean) {
        // isChecked is passed to the proxy as the byte 1 or 0.
        if (PatchProxy.proxy(arrayOf<Any?>(model, (if (isChecked) 1 else 0).toByte()), this, changeQuickRedirect, false, 31084, arrayOf<Class<*>>(Any::class.java, Boolean::class.java)).isSupported) {
            return
        } else {
            applySwitch(model, isChecked)
        }
    }

    fun applySwitch(model: CommonModel?, isChecked: Boolean) {
        if (PatchProxy.proxy(arrayOf<Any?>(model, (if (isChecked) 1 else 0).toByte()), this, changeQuickRedirect, false, 31079, arrayOf<Class<*>>(CommonModel::class.java, Boolean::class.java)).isSupported) {
            return
        }
        // A null model or an unknown id reaches the else branch and changes nothing. Row "3" is
        // written only when trip tools are enabled; otherwise a toast is shown. Row "0-1" applies
        // the switch to the current network environment type.
        when (model?.itemId) {
            "3" -> if (FlipperBusinessUtil.isTripToolsEnable()) AppPrefs.putValue("DEBUG_SHOW_DEV_TOOLS", isChecked) else "DevTools包未导入,不支持RNDev调试".showToast()
            "0-3" -> AppPrefs.putValue("enableRNDebug", isChecked)
            "0-1" -> PackageManager.forceUpdatePackagesSwitch(Env.getNetworkEnvType(), isChecked)
            else -> {}
        }
    }

    override fun onModelSelected(model: CommonModel?) {
        if (PatchProxy.proxy(arrayOf<Any?>(model), this, changeQuickRedirect, false, 31083, arrayOf<Class<*>>(Any::class.java)).isSupported) {
            return
        }
        openDebugPage(model)
    }

    fun openDebugPage(model: CommonModel?) {

        if (PatchProxy.proxy(arrayOf<Any?>(model), this, changeQuickRedirect, false, 31077, arrayOf<Class<*>>(CommonModel::class.java)).isSupported) {
            return
        }
        // Nothing opens without a saved fragment or an attached context. "0-0" and "ID_UAT" open
        // chunk pages, and "DEBUG_PRESALE" routes to the presale RN page by URL. Any other id,
        // including the switch rows, is ignored.
        fragment?.context?.let {
            when (model?.itemId) {
                "0-0" -> ZTPrettyChunkActivity.startChunkActivity(it, "rn_v2")
                "ID_UAT" -> ZTPrettyChunkActivity.startChunkActivity(it, "rn_v3")
                "2" -> ZTPrettyChunkActivity.startChunkActivity(it, "router")
                "DEBUG_PRESALE" -> UrlRouter2.newBuilder(it).setPage(
                "/rn_tt_eu_presale/_crn_config?CRNModuleName=rn_tt_eu_presale&CRNType=1&initialPage=PresaleDebugPage"
                ).launch()

            }
        }
    }

    override fun onViewCreated(fragment: DebugBaseFragment<*, *>, bundle: Bundle?) {
        if (PatchProxy.proxy(arrayOf<Any?>(fragment, bundle), this, changeQuickRedirect, false, 31081, arrayOf<Class<*>>(DebugBaseFragment::class.java, Bundle::class.java)).isSupported) {
            return
        } else {
            // Delegates to the interface default when the proxy gives no result.
            super.onViewCreated(fragment, bundle)
        }
    }
}
