/*
 * Builds the network debug panel's three items and applies their changes: an ignore-HTTPS switch
 * backed by ServerEnvConfig, a SOTP-disable switch stored as text in the
 * BaseNetworkHttpOverTcpStorageSP domain, and a tap item for the FAT sub-environment. loadModels
 * stores the fragment, which onItemClick needs for its Context and fetchFragmentData later asks to
 * reload. Untyped overrides cast to CommonModel and forward to typed handlers that dispatch on the
 * string itemIds "0", "1" and "2". Confirming a new sub-environment writes it to both storage and
 * ServerEnvConfig, then asks the fragment to fetch its data again.
 */
package app.debug.panel

import android.content.Context
import android.os.Bundle
import com.app.debug.business.interact.CommonModel
import com.app.debug.pretty.ui.DebugBaseFragment
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import com.tencent.matrix.trace.core.AppMethodBeat
import ctrip.android.basecupui.toast.ToastUtil
import ctrip.foundation.storage.CTKVStorage
import app.common.ServerEnvConfig
import app.debug.dialog.DebugInputDialog
import debug.view.DebugView
import debug.view.SearchSource

/**
 * 网络调试项仓库。
 */
class NetworkDebugRepo() : DebugView<Any, Any> {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    /**
     * Set by loadModels; onItemClick returns early and fetchFragmentData does nothing while it is
     * null.
     */
    private var fragment: DebugBaseFragment<*, *>? = null

    /**
     * The SOTP flag is kept as a string defaulting to "false", and parseBoolean turns anything
     * other than "true" (ignoring case) into false. Item "2" shows the subEnv current at load time
     * as its text.
     */
    override suspend fun loadModels(fragment: DebugBaseFragment<*, *>): Any? {
        AppMethodBeat.i(11116)
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(fragment), this, changeQuickRedirect, false, 31045, arrayOf<Class<*>>(DebugBaseFragment::class.java))
        if (result.isSupported) {
            val supportedResult: Any? = result.result
            AppMethodBeat.o(11116)
            return supportedResult
        }
        this.fragment = fragment
        val models: MutableList<CommonModel?> = ArrayList<CommonModel?>()
        // ServerEnvConfig is an object, so this local only aliases the singleton.
        val serverEnvConfig: ServerEnvConfig = ServerEnvConfig
        models.add(CommonModel("0", "忽略 HTTPS", "", true, serverEnvConfig.isIgnoreHttps))
        models.add(
            CommonModel(
                "1",
                "禁用SOTP",
                "",
                true,
                java.lang.Boolean.parseBoolean(
                    CTKVStorage.getInstance()
                        .getString("BaseNetworkHttpOverTcpStorageSP", "disable_sotp_over_http", "false")
                )
            )
        )
        // This text is not refreshed by itself; the confirm path below reloads the fragment so
        // that the list picks up a new value.
        models.add(CommonModel("2", "服务 subEnv（仅支持FAT环境）", serverEnvConfig.subEnv))
        AppMethodBeat.o(11116)
        return models
    }

    override fun onItemClick(item: Any?) {
        if (PatchProxy.proxy(arrayOf<Any?>(item), this, changeQuickRedirect, false, 31051, arrayOf<Class<*>>(Any::class.java)).isSupported) {
            return
        }
        // The cast selects the public CommonModel? overload; a non-CommonModel item throws
        // ClassCastException.
        this.onItemClick(item as CommonModel?)
    }

    override fun onSwitchChanged(item: Any?, isChecked: Boolean) {
        if (PatchProxy.proxy(arrayOf<Any?>(item, (if (isChecked) 1 else 0).toByte()), this, changeQuickRedirect, false, 31052, arrayOf<Class<*>>(Any::class.java, java.lang.Boolean.TYPE)).isSupported) {
            return
        }
        this.onSwitchChanged(item as CommonModel?, isChecked)
    }

    /**
     * Needs no context, unlike onItemClick. Only "0" and "1" act, and only "1" shows a toast.
     */
    fun onSwitchChanged(model: CommonModel?, isChecked: Boolean) {
        AppMethodBeat.i(11119)
        val patchRedirect: ChangeQuickRedirect? = NetworkDebugRepo.changeQuickRedirect
        if (PatchProxy.proxy(arrayOf<Any?>(model, (if (isChecked) 1 else 0).toByte()), this, patchRedirect, false, 31048, arrayOf<Class<*>>(CommonModel::class.java, java.lang.Boolean.TYPE)).isSupported) {
            AppMethodBeat.o(11119)
            return
        }
        if (model?.itemId == "0") {
            ServerEnvConfig.saveIgnoreHttps(isChecked)
        } else if (model?.itemId == "1") {
            // Written with toString as "true" or "false", the form that parseBoolean in loadModels
            // reads back.
            CTKVStorage.getInstance().setString("BaseNetworkHttpOverTcpStorageSP", "disable_sotp_over_http", isChecked.toString())
            ToastUtil.show("设置成功")
        }
        AppMethodBeat.o(11119)
    }

    override fun getSearchSource(): SearchSource? {
        AppMethodBeat.i(11121)
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 31050, arrayOf<Class<*>>())
        if (result.isSupported) {
            val supportedResult: SearchSource? = result.result as SearchSource?
            AppMethodBeat.o(11121)
            return supportedResult
        }
        val defaultSource: SearchSource? = super.getSearchSource()
        AppMethodBeat.o(11121)
        return defaultSource
    }

    override fun onViewCreated(fragment: DebugBaseFragment<*, *>, savedInstanceState: Bundle?) {
        AppMethodBeat.i(11120)
        if (PatchProxy.proxy(arrayOf<Any?>(fragment, savedInstanceState), this, changeQuickRedirect, false, 31049, arrayOf<Class<*>>(DebugBaseFragment::class.java, Bundle::class.java)).isSupported) {
            AppMethodBeat.o(11120)
            return
        }
        super.onViewCreated(fragment, savedInstanceState)
        AppMethodBeat.o(11120)
    }

    /**
     * Only itemId "2" opens a dialog; switch ids and unknown ids fall through to the trace exit.
     */
    fun onItemClick(model: CommonModel?) {
        AppMethodBeat.i(11117)
        val patchRedirect: ChangeQuickRedirect? = NetworkDebugRepo.changeQuickRedirect
        if (PatchProxy.proxy(arrayOf<Any?>(model), this, patchRedirect, false, 31046, arrayOf<Class<*>>(CommonModel::class.java)).isSupported) {
            AppMethodBeat.o(11117)
            return
        }
        val context: Context? = fragment?.context
        if (context == null) {
            AppMethodBeat.o(11117)
            return
        }
        if (model?.itemId == "2") {
            // The stored value wins, and ServerEnvConfig.getSubEnv() is only the fallback when the
            // key is absent.
            val subEnv = CTKVStorage.getInstance().getString("SystemParams", "server_sub_env", ServerEnvConfig.getSubEnv())
            DebugInputDialog.Builder(context)
                .setContent("设置框架 FAT 子环境 SubEnv")
                .setValue(subEnv!!)
                .setInputType(1)
                .setListener(object : DebugInputDialog.InputConfirmListener {
                    // There is no empty check, so an empty string is stored and applied as is. The
                    // order is storage, then ServerEnvConfig, then the restart notice, then a
                    // reload of the panel.
                    override fun onConfirm(inputValue: String) {
                        AppMethodBeat.i(11115)
                        if (PatchProxy.proxy(arrayOf<Any?>(inputValue), this, changeQuickRedirect, false, 31054, arrayOf<Class<*>>(String::class.java)).isSupported) {
                            AppMethodBeat.o(11115)
                            return
                        }
                        CTKVStorage.getInstance().setString("SystemParams", "server_sub_env", inputValue)
                        ServerEnvConfig.setSubEnv(inputValue)
                        ToastUtil.show("重启后生效")
                        // The qualified this is needed because a plain this here refers to the
                        // anonymous listener.
                        this@NetworkDebugRepo.fetchFragmentData()
                        AppMethodBeat.o(11115)
                    }

                    // Cancelling keeps the current subEnv untouched.
                    override fun onCancel(inputValue: String?) {}
                })
                .build()
                .show()
        }
        AppMethodBeat.o(11117)
    }

    /**
     * 触发当前 Fragment 重新拉取数据。
     */
    private fun fetchFragmentData() {
        AppMethodBeat.i(11118)
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 31047, arrayOf<Class<*>>()).isSupported) {
            AppMethodBeat.o(11118)
            return
        }
        // With no fragment stored yet this does nothing.
        fragment?.fetchData()
        AppMethodBeat.o(11118)
    }
}
