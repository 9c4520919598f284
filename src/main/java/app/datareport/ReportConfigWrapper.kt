package app.datareport

import com.netease.cloudmusic.datareport.policy.ReportPolicy
import app.tracking2.BridgeHandler
import app.tracking2.EventListener2
import app.tracking2.Logger2
import app.tracking2.ParamMerger
import app.tracking2.ReferStrategy
import analytics.tracking.DefaultLoggerFactory
import analytics.tracking.DefaultReporterFactory
import analytics.tracking.FormatterFactory
import analytics.tracking.ProviderFactory
import utils.BaseUtils
import java.util.HashSet
import java.util.regex.Pattern

// Delegates to the given configuration, falling back to default instances where it returns null.
class ReportConfigWrapper(private val configuration: DataReportConfig) : DataReportConfig() {
    /**
     * Both storages fall back to ProviderFactory.getInstance() when the wrapped configuration
     * returns null.
     */
    override fun getPrimaryStorage(): BridgeHandler {
        return BaseUtils.nullAs(configuration.primaryStorage, ProviderFactory.getInstance())
    }

    /**
     * Passed through unchanged; null stays null and has no default.
     */
    override fun getSampleDelayMillis(): Long? {
        return configuration.sampleDelayMillis
    }

    override fun getProcessor(): ParamMerger {
        return BaseUtils.nullAs(configuration.processor, FormatterFactory.getInstance())
    }

    /**
     * No fallback here. If the wrapped Java getter returns null, Kotlin's non-null return check
     * throws a NullPointerException.
     */
    override fun getHsReferOidList(): HashSet<String> {
        return configuration.hsReferOidList
    }

    override fun getFileSink(): Logger2 {
        return BaseUtils.nullAs(configuration.fileSink, DefaultLoggerFactory.getInstance())
    }

    override fun getUrlPattern(): Pattern? {
        return configuration.urlPattern
    }

    override fun getIncludePattern(): Pattern? {
        return configuration.includePattern
    }

    override fun getReferStrategy(): ReferStrategy {
        return configuration.referStrategy
    }

    override fun getReportPolicy(): ReportPolicy {
        return configuration.reportPolicy
    }

    override fun getNetwork(): EventListener2 {
        return BaseUtils.nullAs(configuration.network, DefaultReporterFactory.getInstance())
    }

    override fun getSecondaryStorage(): BridgeHandler {
        return BaseUtils.nullAs(configuration.secondaryStorage, ProviderFactory.getInstance())
    }

    override fun getVersionInfo(): String {
        return configuration.versionInfo
    }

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
     * Delegates so that logging shows the wrapped configuration.
     */
    override fun toString(): String {
        return configuration.toString()
    }

}
