/*
 * Builds a lookup request step by step and resolves it to a description paired with an optional
 * string value. Callers chain key, locale and appId, each of which stores its argument and returns
 * the same instance. getValue then fills an unset locale and appId from the configurations
 * delegate, builds a CargoDataDescription and asks CargoDataSource for the value. The environment
 * is read once, when the object is created. A missing key is reported to the statistic delegate
 * and yields the description with a null value instead of a lookup.
 */
package com.ctrip.ibu.cargo

import com.ctrip.ibu.cargo.contract.CargoContract
import com.ctrip.ibu.cargo.data.CargoDataDescription
import com.ctrip.ibu.cargo.datasource.CargoDataSource
import com.ctrip.ibu.cargo.delegate.CargoConfigurationsDelegate
import com.ctrip.ibu.cargo.utilities.LocaleUtil

class CargoEngineSource : CargoContract<CargoEngineSource, Pair<CargoDataDescription, String?>> {

    /**
     * Fixed when the instance is created, and reused by every resolveValue call on it.
     */
    private val environment: String = CargoConstants.getConfigurationsDelegate().environment().getEnvironment()

    private var appId: String? = null

    private var key: String? = null

    private var locale: String? = null

    private val configurationsDelegate: CargoConfigurationsDelegate = CargoConstants.getConfigurationsDelegate()

    override fun key(key: String): CargoEngineSource = applyKey(key)

    override fun locale(locale: String): CargoEngineSource = applyLocale(locale)

    override fun appId(appId: String): CargoEngineSource = applyAppId(appId)

    override fun getValue(): Pair<CargoDataDescription, String?> = resolveValue()

    fun applyKey(key: String): CargoEngineSource {
        this.key = key
        return this
    }

    fun applyLocale(locale: String): CargoEngineSource {
        // Any locale that LocaleUtil does not treat as midline style is rejected, and the
        // previously set locale stays unchanged.
        if (!LocaleUtil.isMidlineStyle(locale)) {
            throw IllegalArgumentException("The locale of cargo must be midline.")
        }
        this.locale = locale
        return this
    }

    fun applyAppId(appId: String): CargoEngineSource {
        this.appId = appId
        return this
    }

    // Unset locale and app id fall back to the configured defaults.
    fun resolveValue(): Pair<CargoDataDescription, String?> {
        val currentLocale = locale ?: configurationsDelegate.currentLocale()
        val currentAppId = appId ?: configurationsDelegate.baseAppId()
        val description = CargoDataDescription(
                applicationId = currentAppId,
                locale = currentLocale,
                key = key ?: "",
                environment = environment
        )

        // Until Cargo's pre-initialization finishes, each lookup is also traced with its resolved
        // app id, key and locale.
        if (!Cargo.preInitFinish) {
            val debugInfo = HashMap<String, Any>(3)
            debugInfo["appid"] = currentAppId
            debugInfo["key"] = key ?: ""
            debugInfo["locale"] = currentLocale
            CargoConstants.getStatisticDelegate().debugTrace("key.cargo.migratedb", debugInfo)
        }

        return if (key == null) {
            CargoConstants.getStatisticDelegate().exception("key.cargo.exception.get", IllegalArgumentException("Key mustn't be set"), getDescInfo())
            description to null
        } else {
            CargoDataSource.getValue(description)
        }
    }

    /**
     * Reports the raw fields, so an unset appId or locale shows as null here, not as the defaults
     * that resolveValue uses.
     */
    private fun getDescInfo(): Map<String, String?> {
        val descInfo = HashMap<String, String?>()
        descInfo["appid"] = appId
        descInfo["key"] = key
        descInfo["locale"] = locale
        descInfo["env"] = environment
        return descInfo
    }
}
