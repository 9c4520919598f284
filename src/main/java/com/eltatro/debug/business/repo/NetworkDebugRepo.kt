/*
 * Backs a network debug screen with two rows: a switch for ignoring HTTPS and a row that edits the
 * FAT sub environment. providerList stores the fragment and reads the current values from
 * TPEnvConfig. clickItem opens an input dialog for the sub environment, and checkItem writes the
 * switch straight to TPEnvConfig. A confirmed sub environment is saved to key-value storage and to
 * BaseLibsInit, and then the list is fetched again; the toast says the change applies after a
 * restart.
 */
package com.eltatro.debug.business.repo

import android.os.Bundle
import android.text.InputType

import com.app.debug.business.interact.CommonModel
import com.app.debug.business.interact.DebugCommonRepository
import com.app.debug.business.interact.SearchCommonConfig
import com.app.debug.pretty.ui.DebugBaseFragment
import com.eltatro.base.environment.TPEnvConfig
import com.eltatro.base.init.BaseLibsInit
import com.eltatro.debug.business.widget.DebugInputDialog

import ctrip.android.basecupui.toast.ToastUtil
import ctrip.foundation.storage.CTKVStorage

import java.util.ArrayList

class NetworkDebugRepo : DebugCommonRepository<CommonModel> {

    /**
     * Captured in providerList. Both clickItem, which needs its context, and updataUI do nothing
     * before the first list build.
     */
    private var frag: DebugBaseFragment<*, *>? = null

    companion object {
        /**
         * Item ids that clickItem and checkItem compare against to tell which row acted.
         */
        const val ID_0 = "0"
        const val ID_1 = "1"
        const val ID_2 = "2"
    }

    /**
     * Reads fresh values on each call, so a fetch after a change shows the current TPEnvConfig
     * state.
     */
    override suspend fun providerList(frag: DebugBaseFragment<*, *>): List<Any>? {

        this.frag = frag


        val list: MutableList<CommonModel> = ArrayList()

        list.add(
            CommonModel(

                itemId = ID_0,

                name = "忽略 HTTPS",

                desc = "",

                switchStyle = true,

                initSwitch = TPEnvConfig.getIgnoreHttps(),

            )

        )


        // Shows TPEnvConfig.getSubEnv(), while the dialog in clickItem writes to storage and
        // BaseLibsInit instead.
        list.add(
            CommonModel(

                itemId = ID_2,

                name = "服务 subEnv（仅支持FAT环境）",

                desc = TPEnvConfig.getSubEnv(),

            )

        )


        return list

    }


    override fun searchConfig(): SearchCommonConfig? {

        return super.searchConfig()

    }


    override fun initParams(fragment: DebugBaseFragment<*, *>, bundle: Bundle?) {

        super.initParams(fragment, bundle)

    }

    /**
     * Asks the fragment to fetch its data again. This is a no-op while no fragment has been
     * stored.
     */
    private fun updataUI() {
        frag?.fetchData()
    }

    override fun clickItem(model: CommonModel?) {

        this.frag?.context?.let { ctx ->

            if (model?.itemId == ID_2) {

                // Falls back to the sub environment in use when nothing is stored, so confirming
                // unedited keeps it.
                var subEnv = CTKVStorage.getInstance()
                    .getString("SystemParams", "server_sub_env", TPEnvConfig.getSubEnv())
                // The dialog opens prefilled with the stored or current sub environment and
                // accepts plain text.
                val dlg =
                    DebugInputDialog.DebugInputDialogBuilder(ctx)
                        .setContent("设置框架 FAT 子环境 SubEnv")
                        .setDefaultValue(subEnv)
                        .setInputType(InputType.TYPE_CLASS_TEXT)
                        .setListener(object :DebugInputDialog.InputDialogListener{
                            // Stores the value as typed, empty text included, under the same
                            // SystemParams key read above, so the next dialog opens with it.
                            override fun onConfirm(value: String) {
                                CTKVStorage.getInstance().setString("SystemParams", "server_sub_env", value)
                                // Also sets the in-memory value, though the toast still asks for a
                                // restart before it takes effect.
                                BaseLibsInit.ServerSubEnvValue = value
                                ToastUtil.show("重启后生效")
                                updataUI()
                            }

                            // Cancelling leaves storage, BaseLibsInit and the list unchanged.
                            override fun onCancel(text: String?) {}
                        })
                        .build()

                dlg.show()

            }

        }

    }


    override fun checkItem(model: CommonModel?, check: Boolean) {

        // Only the HTTPS switch is handled, and unlike the dialog path, no list fetch follows.
        if (model?.itemId == ID_0) {

            TPEnvConfig.setIgnoreHttps(check)

        }

    }

}
