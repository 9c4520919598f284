/*
 * Lets a developer pick the server environment from the debug panel and then offers to restart the
 * app so the choice takes effect. Open lists TPEnv.envList(). FAT and BAOLEI each lead to a second
 * list, for a sub-environment or a region, while any other entry switches directly through
 * ServerEnvConfig. Every choice ends in showRestartDialog, which passes the new display name to
 * the uiCall saved by open. Open therefore has to run first, and onRelease drops that callback.
 */
package app.debug.entries

import android.app.Activity
import android.content.Context
import app.common.ServerEnvConfig
import app.debug.dialog.DebugListSelectDialog
import com.google.auto.service.AutoService
import com.eltatro.base.environment.TPEnv
import com.eltatro.base.environment.TPEnvRegion
import com.eltatro.base.environment.TPSubEnv
import com.eltatro.base.util.AppRestarter
import com.eltatro.base.view.anim.material.basedialog.DialogHelper
import com.eltatro.base.view.anim.material.basedialog.TPDialogButtonListener
import com.eltatro.train.R
import ctrip.foundation.FoundationContextHolder
import debugkit.DebugChunk

@AutoService(DebugChunk::class)
class EnvSwitchEntry : DebugChunk() {

    private val pluginId: String = "tp_env"

    private var title: String
    private var subtitle: String
    private var imageUrl: String = "https://cdn.example/images/switch.png"
    /**
     * Holds the uiCall from the latest open until onRelease. showRestartDialog reports the new
     * environment name through it.
     */
    private var listener: ((Any) -> Unit)? = null

    init {
        title = FoundationContextHolder.getContext().getString(R.string.debug_did_env_name)
        subtitle = ""
    }

    override fun getSubtitle(): String = subtitle

    override fun getImageUrl(): String = imageUrl

    override fun getId(): String = pluginId

    override fun getTitle(): String = title

    override fun onRelease() {
        super.onRelease()
        // Afterwards the released entry no longer holds or calls the panel's callback.
        listener = null
    }

    override fun open(context: Context, uiCall: ((Any) -> Unit)?): Boolean {
        listener = uiCall
        val dialog = DebugListSelectDialog.Builder(context)
            .setTitle("设置环境")
            .setDataList(TPEnv.envList())
            .setOnItemSelectListener(object : DebugListSelectDialog.OnItemSelectListener {
                override fun onItemSelected(position: Int, value: String) {
                    // The chosen string is mapped back to a TPEnv with valueOf. FAT and BAOLEI
                    // need a further choice before anything is saved, so only the other
                    // environments are switched here.
                    val env = TPEnv.valueOf(value)
                    if (env == TPEnv.FAT) {
                        showFatDialog(context)
                    } else if (env == TPEnv.BAOLEI) {
                        showServiceClusterDialog(context)
                    } else {
                        ServerEnvConfig.switchEnv(env)
                        showRestartDialog()
                    }
                }
            })
            .build()
        dialog.show()
        return true
    }

    override fun onAttach(context: Context?) {
        super.onAttach(context)
        // Each attach shows the environment currently stored in ServerEnvConfig as the subtitle.
        setSubtitle(ServerEnvConfig.getEnvDisplayName())
    }

    override fun setSubtitle(subtitle: String) {
        this.subtitle = subtitle
    }

    override fun setImageUrl(imageUrl: String) {
        this.imageUrl = imageUrl
    }

    override fun setTitle(title: String) {
        this.title = title
    }

    fun showServiceClusterDialog(context: Context) {
        val dialog = DebugListSelectDialog.Builder(context)
            .setTitle("堡垒服务集群设置")
            .setDataList(TPEnvRegion.regionList())
            .setOnItemSelectListener(object : DebugListSelectDialog.OnItemSelectListener {
                override fun onItemSelected(position: Int, value: String) {
                    val config = ServerEnvConfig
                    config.switchEnv(TPEnv.BAOLEI)
                    // The environment is switched first and the region is saved after. The first
                    // list entry stores an empty region. Any other entry keeps only the text after
                    // its first colon, so with limit 2 the value "a:b:c" saves "b:c".
                    if (position == 0) {
                        config.saveBaoleiRegion("")
                    } else {
                        config.saveBaoleiRegion(value.split(":", limit = 2)[1])
                    }
                    showRestartDialog()
                }
            })
            .build()
        dialog.show()
    }

    fun showFatDialog(context: Context) {
        val dialog = DebugListSelectDialog.Builder(context)
            .setTitle("FAT服务集群设置")
            .setDataList(TPSubEnv.subEnvList())
            .setOnItemSelectListener(object : DebugListSelectDialog.OnItemSelectListener {
                override fun onItemSelected(position: Int, value: String) {
                    val config = ServerEnvConfig
                    // The sub-environment is stored lower-cased, so "ABC" is saved as "abc", and
                    // FAT is made active after it.
                    config.saveSubEnv(value.lowercase())
                    config.switchEnv(TPEnv.FAT)
                    showRestartDialog()
                }
            })
            .build()
        dialog.show()
    }

    fun showRestartDialog() {
        // The name is read after the caller has saved the new settings, so the callback receives
        // the new environment.
        val env = ServerEnvConfig.getEnvDisplayName()
        listener?.invoke(env)
        // With no current activity no dialog appears, but the callback above has already run and
        // the new settings stay saved.
        FoundationContextHolder.getCurrentActivity()?.let {
            DialogHelper.showIconDialog(
                it,
                "TYPE_TEXT_BOTTOM_HORIZONTAL",
                "温馨提示",
                "切换环境需要重启应用才可以生效，是否立即重启应用？",
                "立即重启",
                "我不",
                (RestartClickListener(it)),
                (NoOpClickListener.NO_OP)
            )
        }
    }

    /**
     * Button handler that does nothing. The private constructor leaves NO_OP as its only shared
     * instance.
     */
    internal class NoOpClickListener private constructor() : TPDialogButtonListener {
        override fun onClick() {
            // no op
        }

        companion object {
            internal val NO_OP = NoOpClickListener()
        }
    }

    /**
     * Restarts the app through AppRestarter, using the activity that hosted the restart dialog.
     */
    internal class RestartClickListener(private val activity: Activity) : TPDialogButtonListener {
        override fun onClick() {
            AppRestarter.restartApp(activity)
        }
    }

}
