/*
 * Wraps Shark string lookup: the first two getString overloads fill in the app id from the IMI18n
 * delegate, while the third takes the app id from the caller. The delegate is resolved on first
 * use and then reused.
 */
package ctrip.android.imdomain.i18n

import androidx.annotation.StringRes

import com.ctrip.ibu.localization.Shark

import ctrip.android.imdomain.IMDelegateManager
import ctrip.android.imdomain.IMI18n

object I18nValetUtil {
    /**
     * Kotlin's default synchronized lazy resolves the delegate only once, even when first calls
     * happen concurrently.
     */
    private val delegateLazy = lazy {
        IMDelegateManager.get<IMI18n>()
    }

    private val delegate: IMI18n
        get() = delegateLazy.value

    @JvmStatic
    fun getSharkAppId(): String = delegate.getSharkAppId()

    @JvmStatic
    fun getString(@StringRes resID:Int,vararg objects: Any): String {
        return Shark.getStringWithAppid(getSharkAppId(),resID, *objects)
    }

    @JvmStatic
    fun getString(key: String?, vararg objects: Any): String {
        return Shark.getStringWithAppid(getSharkAppId(),key, *objects)
    }

    @JvmStatic
    fun getString(appId: String?, key: String?, vararg objects: Any): String {
        return Shark.getStringWithAppid(appId,key,*objects)
    }
}
