/*
 * Switches the app's launcher entry by enabling one activity-alias component and disabling the
 * previous one through PackageManager. Configs arrive as remote JSON, are parsed, replace the old
 * list and are kept sorted by priority. applyBestAlias then picks the first config whose
 * constraints all hold and switches to its alias. The shared state is the configs list and
 * currentAlias, so configs should be loaded before applyBestAlias; otherwise fromName receives
 * null.
 */
package applogo

import android.content.ComponentName
import android.content.pm.PackageManager

import com.eltatro.base.common.livedata.AppMobileConfigLiveData
import com.eltatro.base.component.applogo.core.AppAlias
import com.eltatro.base.component.applogo.core.LogoConfig

import ctrip.foundation.FoundationContextHolder

import trace.ubt.UbtTraceReporter

import app.logo.LogoConfigParser

/**
 * App Logo 动态切换管理器
 */
object AppLogoManager {
    private val configs = mutableListOf<LogoConfig>()
    /**
     * Resolved once, when the object is first touched, so the application must already be
     * reachable through FoundationContextHolder by then.
     */
    private var currentAlias: AppAlias = findEnabledAlias()

    /**
     * Takes the first entry, in AppAlias declaration order, whose component is explicitly enabled;
     * a component left at its manifest default state does not match, so that case falls back to
     * DEFAULT.
     */
    private fun findEnabledAlias(): AppAlias {
        val pm = FoundationContextHolder.getApplication().packageManager
        return AppAlias.entries.find {
            pm.getComponentEnabledSetting(
                ComponentName(FoundationContextHolder.getApplication().packageName, it.alias)
            ) == PackageManager.COMPONENT_ENABLED_STATE_ENABLED
        } ?: AppAlias.DEFAULT
    }

    /**
     * A config with no constraints always matches, because all() on an empty list is true.
     */
    private fun findEnabledConfig(): LogoConfig? {
        return configs.find { config ->
            config.constraints.all { it.isSatisfied() }
        }
    }

    /**
     * 添加多个配置
     */
    fun addConfigs(configs: List<LogoConfig>) {
        this.configs.addAll(configs)
        // The sort is stable and ascending, so priorities 3, 1, 2 become 1, 2, 3 and the
        // priority-1 config is tried first; equal priorities keep insertion order.
        if (this.configs.size > 1) {
            this.configs.sortWith(AppLogoConfigComparator())
        }
    }

    /**
     * 清空所有配置
     */
    fun clearConfigs() {
        configs.clear()
    }

    /**
     * 获取当前生效的 alias
     */
    fun getCurrentAlias() = currentAlias

    /**
     * 从 JSON 字符串更新配置
     */
    fun updateConfigsFromJson(json: String) {
        // Blank input keeps the current configs, and parsing runs before clearing, so a parse
        // exception also leaves them intact.
        if (json.isBlank()) return
        val logos = LogoConfigParser.parseLogos(json)
        clearConfigs()
        addConfigs(logos)
    }

    /**
     * A missing category or null content keeps the existing configs; any exception is swallowed
     * without a report.
     */
    fun loadConfigFromRemote() {
        try {
            val model = AppMobileConfigLiveData.findConfigByCategory("TPAppLogoConfig")
            if (model == null) {
                return
            }

            val appLogoData = model.configContent ?: return
            updateConfigsFromJson(appLogoData)
        } catch (e: Exception) {

        }
    }

    /**
     * 评估并切换到首个满足全部条件的配置对应的 alias
     */
    fun applyBestAlias() {
        val config = findEnabledConfig()
        switchAlias(AppAlias.fromName(config?.alias))
    }

    /**
     * 切换到指定 alias
     */
    fun switchAlias(targetAlias: AppAlias) {
        val context = FoundationContextHolder.getApplication()
        try {
            // 幂等保护：已经是正确 alias 且 ENABLE → 不操作
            if (targetAlias == currentAlias) {
                val target = ComponentName(context, currentAlias.aliasName)
                val pm = context.packageManager
                val state = pm.getComponentEnabledSetting(target)

                if (state == PackageManager.COMPONENT_ENABLED_STATE_ENABLED) {
                    return
                }
            }

            // Step 1: 先启用目标 alias
            val enableTarget = ComponentName(context, targetAlias.aliasName)
            // Enabling before disabling means a failure here still leaves the old alias enabled.
            context.packageManager.setComponentEnabledSetting(
                enableTarget,
                PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                PackageManager.DONT_KILL_APP
            )

            // When re-enabling the current alias, there is nothing old to disable and currentAlias
            // stays as it is.
            if (targetAlias == currentAlias) return

            // Step 2: 再禁用旧 alias
            val disableOld = ComponentName(context, currentAlias.aliasName)
            context.packageManager.setComponentEnabledSetting(
                disableOld,
                PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                PackageManager.DONT_KILL_APP
            )

            // Updated only after both calls succeed; if disabling throws, the target is enabled
            // but currentAlias and the error report still name the old alias.
            currentAlias = targetAlias

        } catch (e: Exception) {
            UbtTraceReporter.traceEvent(
                "o_common_app_logo_err", mapOf(
                    "error" to (e.message ?: ""),
                    "currentAlias" to currentAlias.alias,
                )
            )
        }
    }

    /**
     * 根据名称切换 alias
     */
    fun switchAliasByName(alias: String?) {
        switchAlias(AppAlias.fromName(alias))
    }

    /**
     * Orders configs by ascending priority.
     */
    class AppLogoConfigComparator : Comparator<LogoConfig> {
        override fun compare(o: LogoConfig, o1: LogoConfig): Int {
            return compareValues(o.priority, o1.priority)
        }
    }

}
