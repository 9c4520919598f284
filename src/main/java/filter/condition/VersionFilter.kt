/*
 * Compares the version code from ServerEnvConfig with optional inclusive bounds, where a null
 * bound leaves that side open.
 */
package filter.condition

import com.eltatro.base.component.applogo.core.LogoConstraint

import app.common.ServerEnvConfig

/**
 * 基于版本号的过滤器
 * @description 根据应用版本号控制LOGO显示，支持版本范围控制
 * @param minVersion 最小版本号（包含）
 * @param maxVersion 最大版本号（包含）
 */
class VersionFilter(
    private val minVersion: Int? = null,
    private val maxVersion: Int? = null
) : LogoConstraint {

    companion object {}

    override fun isSatisfied(): Boolean {
        val currentVersion = ServerEnvConfig.getVersionCode()
        return when {
            // With minVersion 10 and maxVersion 12, codes 10 to 12 pass while 9 and 13 fail. If
            // min exceeds max, no code passes.
            minVersion != null && currentVersion < minVersion -> false
            maxVersion != null && currentVersion > maxVersion -> false
            else -> true
        }
    }
}
