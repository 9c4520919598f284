/*
 * Answers lookups through a delegate source when one is set. Otherwise, or when the delegate
 * returns null, it uses values registered through addMockData, matched by appId, key and locale.
 * setDataSource clears every registered value, so mocks must be added after it.
 */
package com.ctrip.ibu.localization.shark.datasource

import androidx.annotation.Keep
import com.ctrip.ibu.localization.shark.SharkDataModel
import java.util.concurrent.ConcurrentHashMap
import kotlin.jvm.JvmStatic

@Keep
internal object MockProvider : ISharkDataSource {
    private var delegate: ISharkDataSource? = null
    private val mockCache: ConcurrentHashMap<MockSharkDataModel, String> = ConcurrentHashMap()

    @JvmStatic
    fun addMockData(mockModel: MockSharkDataModel, value: String) {
        mockCache[mockModel] = value
    }

    @JvmStatic
    fun setDataSource(delegate: ISharkDataSource?) {
        this.delegate = delegate
        mockCache.clear()
    }

    override fun getString(model: SharkDataModel): String? {
        // A fresh key object is built for each lookup, so matching relies on the equals and
        // hashCode below.
        val value = delegate?.getString(model) ?: mockCache[MockSharkDataModel(
                model.appId,
                model.key,
                model.locale
        )]
        return value
    }

    class MockSharkDataModel(
            private val appId: String,
            private val key: String,
            private val locale: String) {
        override fun equals(other: Any?): Boolean {
            return other is MockSharkDataModel
                    && appId == other.appId
                    && locale == other.locale
                    && key == other.key
        }

        override fun hashCode(): Int {
            // Equal models always get equal hashes. "ab"+"c" and "a"+"bc" share a hash, but equals
            // still tells them apart.
            return "$appId$key$locale".hashCode()
        }
    }

}
