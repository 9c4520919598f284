/*
 * Reads translations packaged as Android string resources, either by reflection on generated R
 * string classes split into buckets by app id, or by name lookup through Resources.getIdentifier.
 * Configuration flags pick the path: reflectR drives batch lookups, where generateExtra resolves
 * the bucket class once and getStringCustom reuses it, while reflectRInXml drives single getString
 * calls. Each lookup records its result, or an empty marker, in MemoryCacheDataSource under
 * key.appId.locale.
 */
package com.ctrip.ibu.localization.shark.datasource

import android.content.res.Resources
import android.text.TextUtils
import androidx.annotation.Keep
import com.ctrip.ibu.localization.Shark
import com.ctrip.ibu.localization.shark.SharkCore
import com.ctrip.ibu.localization.shark.SharkDataModel
import com.ctrip.ibu.localization.shark.resource.SharkResource
import com.ctrip.ibu.localization.shark.util.LocaleUtil
import java.lang.reflect.Field
import java.lang.reflect.Modifier
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap

@Keep
internal object XmlDataSource : ISharkDataSource {
    /**
     * Found bucket classes are cached by full class name; missing ones are not, so each later call
     * retries Class.forName.
     */
    private val bucketMap = ConcurrentHashMap<String, Class<*>>(BUCKET_SIZE)

    private fun getCls(appId: String): Class<*>? {
        // The bucket index falls in 0..9: a hashCode of -23 gives -23 % 10 = -3, which abs turns
        // into 3.
        val i = Math.abs(appId.hashCode() % BUCKET_SIZE)
        // The package comes from configuration, else the context, giving for example
        // <package>.R$string$string_of_shark3.
        val cls = "${Shark.getConfiguration().manifestPackageName ?: Shark.getContext().packageName}.R\$string\$string_of_shark$i"

        val resultRealClass: Class<*>? = if (bucketMap.containsKey(cls) && bucketMap[cls] != null) {
            bucketMap[cls]
        } else {
            var result: Class<*>? = null
            try {
                result = Class.forName(cls)
            } catch (e: Exception) {
                return null
            }
            result
        }

        if (resultRealClass != null) {
            bucketMap[cls] = resultRealClass
        }
        return resultRealClass
    }

    private fun getIdByName(key: String, locale: Locale): Int {
        val resource = SharkResource.getResourceByLocale(locale)
        return resource.getIdentifier(key, "string", Shark.getContext().packageName)
    }

    /**
     * Without reflectR there is no extra, and getStringCustom then uses getString.
     */
    override fun generateExtra(models: Collection<SharkDataModel>, appId: String, locale: String): Any? {
        if (!Shark.getConfiguration().reflectR) return null

        return getCls(appId)
    }

    override fun getBatchStrings(models: MutableCollection<SharkDataModel>, appId: String, locale: String): Map<SharkDataModel, String> {
        return super.getBatchStrings(models, appId, locale)
    }

    override fun getString(model: SharkDataModel): String? {
        return if (Shark.getConfiguration().reflectRInXml) {
            val rClazz = getCls(model.appId)
            // The single path uses reflection only if reflectRInXml is set and the bucket class
            // exists; otherwise it falls back to name lookup.
            if (rClazz != null) return getStringFromR(rClazz, model) else return getStringNormal(model)
        } else {
            return getStringNormal(model)
        }
    }

    override fun getStringCustom(model: SharkDataModel, extra: Any?): String? {
        return if (Shark.getConfiguration().reflectR) {
            // With reflectR on, a missing bucket class yields null with no name-based fallback.
            val rClass = extra as? Class<*> ?: return null
            getStringFromR(rClass, model)
        } else {
            getString(model)
        }
    }

    private fun getStringFromR(rClazz: Class<*>, model: SharkDataModel): String? {
        val enLocale = LocaleUtil.getLocaleByLocaleStr(model.locale)
        val resource = SharkResource.getResourceByLocale(enLocale)

        // The field name swaps dots for underscores: key a.b with appId 37 becomes a_b_37__.
        val result = reflectKey(rClazz, model.key.replace(".", "_") + "_" + model.appId + "__", resource)
        if (!TextUtils.isEmpty(result)) {
            MemoryCacheDataSource.addMemoryCache("${model.key}.${model.appId}.${model.locale}", result!!)
        } else {
            MemoryCacheDataSource.addEmptyMemoryCache("${model.key}.${model.appId}.${model.locale}")
        }

        return result
    }

    private fun getStringNormal(model: SharkDataModel): String? {
        val value: String?

        try {
            // Name lookup keeps the dots, so the same model searches for a.b.37__ in the model's
            // locale.
            var xmlResId = getIdByName(model.key + "." + model.appId + "__",
                    LocaleUtil.getLocaleByLocaleStr(model.locale))

            if (xmlResId != Resources.ID_NULL) {
                var text: String? = null
                SharkResource.getResourceByLocale(LocaleUtil.getLocaleByLocaleStr(model.locale)).getString(xmlResId).apply {
                    text = this
                }
                if (!TextUtils.isEmpty(text)) {
                    MemoryCacheDataSource.addMemoryCache("${model.key}.${model.appId}.${model.locale}", text!!)
                } else {
                    MemoryCacheDataSource.addEmptyMemoryCache("${model.key}.${model.appId}.${model.locale}")
                }
                return text
            } else {
                val e = IllegalStateException("$model: res id not found!")
                SharkCore.observer.sharkCoreDidGetXmlStringFailed(e)
            }
        } catch (throwable: Throwable) {
            SharkCore.observer.sharkCoreDidGetXmlStringFailed(throwable)
        }
        // Reached on a missing id or on any throwable, and both cases cache an empty marker.
        MemoryCacheDataSource.addEmptyMemoryCache("${model.key}.${model.appId}.${model.locale}")
        value = null
        return value
    }

    private fun reflectKey(rClazz: Class<*>, key: String, resources: Resources): String? {
        val field: Field
        try {
            field = rClazz.getDeclaredField(key)
        } catch (e: Exception) {
            return null
        }

        // Only public static final int fields qualify; the object passed to getInt is ignored for
        // static fields, and an id of 0 means no resource.
        if (Modifier.isPublic(field.modifiers) && Modifier.isStatic(field.modifiers) && Modifier.isFinal(field.modifiers) && field.type == Int::class.java) {
            val id = field.getInt(field.declaringClass)
            if (id != 0) {
                return resources.getString(id)
            }
        }

        return null
    }

    /**
     * Number of bucket classes, also used as the initial capacity of bucketMap.
     */
    private const val BUCKET_SIZE = 10
}
