/*
 * Keeps at most one screenshot config in process-wide state; it is written by applyConfig or
 * setConfig and read by the capture flow through the query methods. When nothing is stored, the
 * readers fall back to an empty page id, showing the dialog, and offering both share and feedback.
 * applyConfig swallows any exception, so a payload that fails part-way leaves the previous config
 * as it was.
 */
package screenshot

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import org.json.JSONObject

/**
 * 截图配置持有器
 *
 * 存储和管理截图弹窗的配置信息
 */
object ScreenShotConfigHolder {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    // 当前配置
    private var config: ScreenShotConfig? = null


    /**
     * 设置配置信息
     *
     * @param pageId 页面ID
     * @param showDialog 是否展示弹窗
     * @param dialogConfig 弹窗内配置的操作项列表
     */
    fun setConfig(pageId: String, showDialog: Boolean, dialogConfig: MutableList<String>) {
        // The Boolean is passed to the patch hook boxed as a Byte, 1 or 0.
        if (PatchProxy.proxy(arrayOf<Any?>(pageId, (if (showDialog) 1 else 0).toByte(), dialogConfig), this, changeQuickRedirect, false, 20566, arrayOf<Class<*>>(
                String::class.java,
                Boolean::class.java,
                MutableList::class.java
            )).isSupported
        ) {
            return
        }
        // Replaces the whole config; the list is kept by reference, so later changes the caller
        // makes to dialogConfig show up in hasShareOption and hasFeedbackOption.
        config = ScreenShotConfig(pageId, showDialog, dialogConfig)
    }

    /**
     * 应用收到的配置:
     * - { pageId, showDialog, dialogConfig } -> 覆盖配置
     * - { pageId, clearConfig: true } -> 仅当 pageId 为空或与当前 pageId 匹配时清除
     * - 配置为空或没有 pageId -> 清空配置
     */
    fun applyConfig(jsonObject: JSONObject?) {
        if (PatchProxy.proxy(arrayOf<Any?>(jsonObject), this, changeQuickRedirect, false, 20567, arrayOf<Class<*>>(JSONObject::class.java)).isSupported) {
            return
        }
        try {
            if (jsonObject == null) {
                clearConfig()
                return
            }

            val pageId = jsonObject.optString("pageId", "")
            val explicitClear = jsonObject.optBoolean("clearConfig", false)

            // Example: {"pageId":"A","clearConfig":true} with stored page "B" leaves B's config
            // untouched and returns. With clearConfig true but no pageId, this branch is skipped
            // and the empty-id rule below clears everything.
            if (explicitClear && pageId.length > 0) {
                // 只有 pageId 匹配当前配置时才清除
                if (config != null && config!!.pageId == pageId) {
                    clearConfig()
                }
                return
            }

            // 如果没有提供 pageId，当作清除当前配置请求
            if (pageId.length == 0) {
                clearConfig()
                return
            }

            // 用收到的值覆盖配置
            val showDialog = jsonObject.optBoolean("showDialog", false)
            val dialogConfigArray = jsonObject.optJSONArray("dialogConfig")

            val dialogConfig = mutableListOf<String>()
            if (dialogConfigArray != null) {
                val length = dialogConfigArray.length()
                for (i in 0..<length) {
                    // Only object entries count: [{"type":"share"}, "feedback", 5] yields
                    // ["share"]. An object without a type adds an empty string, which matches
                    // neither option; duplicates are kept.
                    val t = dialogConfigArray.optJSONObject(i) ?: continue
                    val type = t.optString("type")
                    if (type != null) {
                        dialogConfig.add(type)
                    }
                }
            }

            setConfig(pageId, showDialog, dialogConfig)
        } catch (_: Exception) {
        }
    }

    /**
     * Clearing makes hasConfig false, which stops ScreenShotCapture from handling screenshots at
     * all.
     */
    fun clearConfig() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 20568, arrayOf<Class<*>>()).isSupported) {
            return
        }
        this.config = null
    }

    fun hasConfig(): Boolean {
        return config != null
    }

    fun getPageId(): String {
        val result = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 20572, arrayOf<Class<*>>())
        if (result.isSupported) {
            return result.result as String
        }
        return if (config != null) config!!.pageId else ""
    }

    /**
     * 检查是否需要展示弹窗
     */
    fun shouldShowDialog(): Boolean {
        val result = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 20569, arrayOf<Class<*>>())
        if (result.isSupported) {
            return result.result as Boolean
        }
        // The true fallback is not reached from ScreenShotCapture, which returns earlier when
        // hasConfig is false.
        return if (config != null) {
            config!!.showDialog
        } else true
    }

    /**
     * 检查配置中是否包含反馈操作
     */
    fun hasFeedbackOption(): Boolean {
        val result = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 20571, arrayOf<Class<*>>())
        if (result.isSupported) {
            return result.result as Boolean
        }
        // Exact, case-sensitive match on the stored type strings, so "Feedback" would not enable
        // the button.
        return if (config != null) (config!!.dialogConfig.contains("feedback")) else true
    }

    /**
     * 检查配置中是否包含分享操作
     */
    fun hasShareOption(): Boolean {
        val result = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 20570, arrayOf<Class<*>>())
        if (result.isSupported) {
            return result.result as Boolean
        }
        // Same rule as feedback, matching the literal "share".
        return if (config != null) (config!!.dialogConfig.contains("share")) else true
    }

    /**
     * 截图配置信息
     */
    data class ScreenShotConfig(
        val pageId: String,
        val showDialog: Boolean,
        val dialogConfig: MutableList<String>
    )
}
