/*
 * Lets a user switch the server environment from the debug panel. A click stores the caller's
 * uiCall and opens a list of TPEnv values; choosing FAT opens a second list of TPSubEnv values
 * before anything is saved, while any other choice switches at once. Both paths end in updateEnv,
 * which pushes the new display name through uiCall and offers an app restart. onMergeUpdate keeps
 * desc in step with ServerEnvConfig, and onClear drops the stored callback.
 */
package com.eltatro.debug.business.impl

import android.content.Context
import app.common.ServerEnvConfig

import com.app.debug.spi.abs.AbsChunk
import com.google.auto.service.AutoService
import com.eltatro.base.environment.TPEnv
import com.eltatro.base.environment.TPSubEnv
import com.eltatro.base.util.RebootService
import com.eltatro.base.view.anim.material.basedialog.TPDialogHelper
import com.eltatro.base.view.anim.material.basedialog.TPDialogInterface
import com.eltatro.debug.business.widget.DebugListSelectDialog

import ctrip.foundation.FoundationContextHolder

import java.util.Locale

/**
 * env
 */
@AutoService(AbsChunk::class)
class TPEnvChunk : AbsChunk() {
    /**
     * Set on each click and read later by updateEnv. It is null before the first click and after
     * onClear, and then no UI update is sent.
     */
    private var uiCall: ((Any) -> Unit)? = null
    override val id: String
        get() = "tp_env"
    override var icon: String =
        "https://images.example/icons/switch.png"
    override var desc: String = ""
    override var name: String = FoundationContextHolder.getContext().getString(R.string.did_env_name)
    private val mNetworkFATRegion = arrayListOf("FAT22", "FAT20", "FAT72")

    override fun onClear() {
        super.onClear()
        uiCall = null
    }

    override fun onMergeUpdate(context: Context?) {
        super.onMergeUpdate(context)
        desc = ServerEnvConfig.getEnvDisplayName()
    }

    override fun onClickWithReturn(context: Context, uiCall: ((Any) -> Unit)?): Boolean {
        this.uiCall = uiCall
        DebugListSelectDialog.DebugListSelectDialogBuilder(context)
            .setTitle("设置环境")
            .setItems(TPEnv.toStringList())
            .setListener(object : DebugListSelectDialog.ItemSelectListener {
                override fun onItemSelected(position: Int, value: String) {
                    // The chosen text is turned back into a TPEnv with valueOf, so toStringList
                    // must yield names that valueOf accepts.
                    val tpEnv = TPEnv.valueOf(value)
                    if(tpEnv==TPEnv.FAT){
                        selectDebugNetworkRegion(context)
                    }else{
                        ServerEnvConfig.switchEnv(tpEnv)
                        updateEnv()
                    }
                }
            })
            .build().show();
        return true
    }

    /**
     * 选择服务子环境
     */
    fun selectDebugNetworkRegion(context: Context) {
        DebugListSelectDialog.DebugListSelectDialogBuilder(context)
            .setTitle("服务子环境设置")
            .setItems(TPSubEnv.toStringList())
            .setListener(object : DebugListSelectDialog.ItemSelectListener {
                override fun onItemSelected(position: Int, value: String) {
                    ServerEnvConfig.switchEnv(TPEnv.FAT)
                    // FAT is saved only here, after a sub-environment is picked, so closing this
                    // dialog leaves the environment unchanged. Locale.ROOT keeps the lowercasing
                    // independent of the device locale.
                    ServerEnvConfig.saveSubEnv(value.lowercase(Locale.ROOT))
                    updateEnv()
                }
            })
            .build().show();
    }

    fun updateEnv() {
        val envStr = ServerEnvConfig.getEnvDisplayName()
        uiCall?.invoke(envStr)
        // With no current activity, the new environment is still saved but no restart prompt
        // appears. The negative button does nothing.
        val activity = FoundationContextHolder.getCurrentActivity()
        activity?.also { act ->
            TPDialogHelper.showSelectAlertDialog(act,
                "TYPE_TEXT_BOTTOM_HORIZONTAL",
                "温馨提示",
                "切换环境需要重启应用才可以生效，是否立即重启应用？",
                "立即重启",
                "我不",
                object : TPDialogInterface.TextOnClickListener {
                    override fun onClick() {
                        RebootService.reboot(act)
                    }
                },
                object : TPDialogInterface.TextOnClickListener {
                    override fun onClick() {}
                })
        }
    }
}
