/*
 * Holds shared USP helpers: an image option that shows a transparent placeholder while loading,
 * for empty URIs and on failure; string constants and URL templates; and two lookups. One lookup
 * reads per-page settings from Cargo JSON, and the other picks an icon by theme. Each method first
 * asks PatchProxy, and when it reports isSupported, its result is returned and the method body is
 * skipped.
 */
package com.ctrip.ibu.framework.baseview.widget.usp

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import com.ctrip.ibu.cargo.Cargo
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import ctrip.business.imageloader.DisplayImageOptions
import org.json.JSONObject

object UspUtils {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    val placeHolder = ColorDrawable(Color.TRANSPARENT)

    val option: DisplayImageOptions = DisplayImageOptions.Builder()
        .showImageForEmptyUri(placeHolder)
        .showImageOnFail(placeHolder)
        .showImageOnLoading(placeHolder)
        .build()

    const val SIMPLE_MODE = "simple"
    const val SIMPLE_DOUBLE_LINE = "simple_doubleLine"
    const val COMPLEX = "complex"

    const val ctripglobal = "travelapp"
    const val http = "http"
    const val closeActivity = "closeh5"
    const val closeActivity2 = "closeH5"
    const val ORIGINAL = "original"
    const val DATA = "data"

    /**
     * The %s slot has to be filled, for example with String.format, before this is a usable URL
     * prefix.
     */
    @JvmField
    val PRD_URL_HOST = "https://%s.travel.example/pages/usp-pop?"

    @JvmField
    val FAT_URL_HOST = "https://%s.fat1.qa.staging.example/pages/usp-pop?"

    @JvmField
    val MMKV_KEY = "IBU_USP"


    fun getDataFromCargo(pageId: String): String? {
        val patchProxyResult = PatchProxy.proxy(arrayOf(pageId), this, changeQuickRedirect, false, 12350,
            arrayOf<Class<*>>(String::class.java))
        if (patchProxyResult.isSupported) {
            return patchProxyResult.result as String?
        }
        var result: String? = null
        try {
            val cargoStr = Cargo.engine().appId("CARGO_APP_ID").key("key.usp.loading.setting").locale("en-US").value as String?
            cargoStr?.let {
                val mainJsonObject = JSONObject(it)
                // A missing pageId makes JSONObject.get throw, and malformed JSON throws in the
                // constructor. Both are swallowed, so the method returns null, as it also does
                // when Cargo has no value. For the stored string {"home":{"a":1}} and pageId
                // "home", the result is {"a":1}.
                result = mainJsonObject.get(pageId).toString()
            }
        } catch (e: Exception) {
        }
        return result
    }

    fun getIconUrl(mode: String, uspInfo: UspInfo): String {
        val patchProxyResult = PatchProxy.proxy(arrayOf(mode, uspInfo), this, changeQuickRedirect, false, 12351,
            arrayOf<Class<*>>(String::class.java, UspInfo::class.java))
        if (patchProxyResult.isSupported) {
            return patchProxyResult.result as String
        }
        // Only the exact mode "IBUThemeLight" selects the light icon; any other mode gets
        // darkIcon, and a missing icon yields an empty string.
        return if (mode == "IBUThemeLight") {
            uspInfo.icon ?: ""
        } else {
            uspInfo.darkIcon ?: ""
        }
    }

}
