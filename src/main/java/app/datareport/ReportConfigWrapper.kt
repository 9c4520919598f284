/*
 * Wraps a DataReportConfig and answers every getter by reading the wrapped configuration at call
 * time, so the wrapper can stand wherever a DataReportConfig is expected. The storage, processor,
 * file sink and network getters swap in a shared default instance when the wrapped value is null,
 * so their callers get a non-null result. The other getters pass the wrapped value through
 * unchanged, nulls included. No state is kept beyond the wrapped reference.
 */
package app.datareport

import com.netease.cloudmusic.datareport.policy.ReportPolicy
import app.tracking2.BridgeHandler
import app.tracking2.EventListener2
import app.tracking2.Logger2
import app.tracking2.ParamMerger
import app.tracking2.ReferStrategy
import analytics.tracking.DefaultParamMerger
import analytics.tracking.NoOpBridgeHandler
import analytics.tracking.NoOpEventListener2
import analytics.tracking.NoOpLogger2
import java.util.HashSet
import java.util.regex.Pattern

// Delegates to the given configuration, falling back to default instances where it returns null.
class ReportConfigWrapper(private val configuration: DataReportConfig) : DataReportConfig() {
    /**
     * Both storages fall back to NoOpBridgeHandler.getInstance() when the wrapped configuration
     * returns null.
     */
    override fun getPrimaryStorage(): BridgeHandler {
        return configuration.primaryStorage ?: NoOpBridgeHandler.getInstance()
    }

    /**
     * Passed through with no default, so callers must handle a null delay themselves.
     */
    override fun getSampleDelayMillis(): Long? {
        return configuration.sampleDelayMillis
    }

    override fun getProcessor(): ParamMerger {
        // Falls back to DefaultParamMerger rather than a no-op, so parameter merging still takes
        // place when none is configured.
        return configuration.processor ?: DefaultParamMerger.getInstance()
    }

    override fun getTags(): HashSet<String> {
        return configuration.tags
    }

    override fun getFileSink(): Logger2 {
        return configuration.fileSink ?: NoOpLogger2.getInstance()
    }

    /**
     * Both pattern getters may return null, because no fallback pattern is applied.
     */
    override fun getUrlPattern(): Pattern? {
        return configuration.urlPattern
    }

    override fun getIncludePattern(): Pattern? {
        return configuration.includePattern
    }

    /**
     * Returns the wrapped ReferStrategy as is, null included.
     */
    override fun getExcludePattern(): ReferStrategy? {
        return configuration.excludePattern
    }

    override fun getReportPolicy(): ReportPolicy {
        return configuration.reportPolicy
    }

    override fun getNetwork(): EventListener2 {
        return configuration.network ?: NoOpEventListener2.getInstance()
    }

    override fun getSecondaryStorage(): BridgeHandler {
        return configuration.secondaryStorage ?: NoOpBridgeHandler.getInstance()
    }

    override fun getAppVersion(): String {
        return configuration.appVersion
    }

    /**
     * Flag getters read the wrapped configuration on each call, so a change in its answer shows up
     * at once.
     */
    override fun isCrashReporting(): Boolean {
        return configuration.isCrashReporting()
    }

    override fun isEnabled(): Boolean {
        return configuration.isEnabled()
    }

    override fun isPrimaryStorageEnabled(): Boolean {
        return configuration.isPrimaryStorageEnabled()
    }

    override fun isDebugMode(): Boolean {
        return configuration.isDebugMode()
    }

    /**
     * Delegating toString makes logs show the wrapped configuration rather than the wrapper.
     */
    override fun toString(): String {
        return configuration.toString()
    }

}
