/*
 * Singleton that turns the system font scale into the app's capped font factor and spreads it to
 * listeners, scaled contexts and web page zoom values. Its init block, gated on the app's
 * accessibility and dynamic-font switches, subscribes to the URL blacklist config, seeds fontState
 * and hooks touch exploration and configuration changes. Later scale changes flow through
 * onSystemFontScaleChanged into applyFontScale, which updates fontState and notifies listeners.
 */
package app.accessibility2

import android.content.ComponentCallbacks
import android.content.Context
import android.content.res.Configuration
import android.net.Uri
import android.view.accessibility.AccessibilityManager
import ctrip.android.service.mobileconfig.CtripMobileConfigManager
import ctrip.foundation.FoundationContextHolder
import ctrip.foundation.FoundationFacade
import ctrip.foundation.util.LogUtil
import java.util.concurrent.CopyOnWriteArrayList

object FontScaleManager {
    internal const val TAG = "CTAccessibleManger"
    /**
     * Copy-on-write, so notification iterates a snapshot and listeners may add or remove
     * themselves inside a callback.
     */
    private val listeners = CopyOnWriteArrayList<FontChangeListener>()

    /**
     * Exact-key lookup: only these system scales are lowered, e.g. 1.8 becomes 1.65; others pass
     * through before the 1.75 cap.
     */
    private val fontScaleMap = mapOf(
        1.6f to 1.45f,
        1.7f to 1.6f,
        1.8f to 1.65f,
        1.9f to 1.7f,
        2.0f to 1.75f
    )
    var fontState = app.accessibility2.DynamicTypeFont()
        private set
    internal var voiceOverState = app.accessibility2.VoiceOverState()

    @JvmField
    val blackList: CopyOnWriteArrayList<String> = CopyOnWriteArrayList<String>()

    val regexBlackList = CopyOnWriteArrayList<Regex>()
    /**
     * The properties above are initialized before this block runs, which applyFontScale and the
     * listener registration rely on.
     */
    init {
        // 注册配置监听
        if (FoundationFacade.getConfig()?.isAccessibilityEnabled() == true) {
            // 黑名单配置监听
            CtripMobileConfigManager.getMobileConfigModelByCategoryWhenReady(
                "EAA_Url_Config",
                app.accessibility2.BlackListConfigCallback, true
            )

            // 初始化字体状态
            if (FoundationFacade.getConfig().isDynamicFontEnabled()) {
                // Only reached when both accessibility and dynamic fonts are enabled; this flag
                // later gates the configuration callback, setMaxFontSizeMultiplier and
                // onSystemFontScaleChanged.
                fontState.enabled = true
                val app = FoundationContextHolder.getApplication()
                val config = app?.resources?.configuration
                val currentFactor = config?.fontScale ?: 1f
                // Runs before any listener can be added, so this first notification reaches nobody
                // and only seeds fontState.
                applyFontScale(currentFactor)
            }

            // 初始化 VoiceOver 状态
            voiceOverState.enabled = FoundationFacade.getConfig().isVoiceOverEnabled()
            val manager =
                FoundationContextHolder.context
                    .getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager
            manager.addTouchExplorationStateChangeListener(VoiceOverListener)
        }

        // 注册字体缩放监听
        if (fontState.enabled) {
            FoundationContextHolder.getApplication()
                ?.registerComponentCallbacks(object : ComponentCallbacks {
                    override fun onConfigurationChanged(newConfig: Configuration) {
                        onSystemFontScaleChanged(newConfig.fontScale)
                    }

                    override fun onLowMemory() {}
                })
        }

    }

    fun dispatchVoiceOverChange(manager: FontScaleManager, enabled: Boolean) {
        manager.notifyVoiceOverChange(enabled)
    }

    // 核心转换算法
    private fun applyFontScale(systemFactor: Float): Float {
        // Examples: 2.0 maps to 1.75; 1.5 is unmapped and stays 1.5; 2.2 is unmapped and capped to
        // 1.75.
        val mappedFactor =
            if (fontScaleMap.containsKey(systemFactor)) fontScaleMap[systemFactor]!! else systemFactor
        val finalFactor = mappedFactor.coerceAtMost(1.75f)

        // 更新字体缩放状态
        fontState.fontOldScaleFactor = fontState.fontScaleFactor
        fontState.fontScaleFactor = finalFactor
        fontState.systemFontScaleFactor = systemFactor

        // 通知所有监听器
        notifyFontScaleChange()
        return finalFactor
    }

    /**
     * Returns a percentage, e.g. system scale 1.5 with maxFontSizeMultiplier=1.3 gives 130. A non-numeric parameter
     * throws inside the try and yields 100.
     */
    private fun computeTextZoom(context: Context?, url: String): Int {
        var textZoom = 100 // 默认100%
        try {
            val uri = Uri.parse(url)
            // 检查禁用参数
            val disableFontScaling =
                uri.getQueryParameter("disableFontScaling")
            // 检查覆盖参数
            val maxFontSizeMultiplier =
                uri.getQueryParameter("maxFontSizeMultiplier")

            if ("1" == disableFontScaling) {
                return textZoom
            }

            // 优先使用自定义参数
            if (maxFontSizeMultiplier != null && maxFontSizeMultiplier.toFloat() > 1f) {
                // Example: maxFontSizeMultiplier=1.2 with a context fontScale of 1.75 gives 120; a
                // value of 1 or less falls to the branch below and uses the full scale.
                textZoom =
                    (minOf(maxFontSizeMultiplier.toFloat(), context?.resources?.configuration?.fontScale ?: fontState.fontScaleFactor) * 100).toInt()
            } else {
                // 回退到系统字体比例
                val currentScale = if (context != null) {
                    context.resources.configuration.fontScale
                } else {
                    fontState.fontScaleFactor    // 当前字体系数
                }
                textZoom = (currentScale * 100).toInt()
            }
        } catch (ignored: Exception) {
        }
        return textZoom
    }

    private fun notifyFontScaleChange() {
        listeners.forEach {
            // Listeners receive the shared fontState instance, not a copy, so later changes are
            // visible through it.
            it.onFontFactorChange(fontState)
            LogUtil.d(TAG, "notifyFontScaleChange: $it")
        }
    }

    private fun notifyVoiceOverChange(isEnabled: Boolean) {
        listeners.forEach {
            it.onVoiceOverChange(isEnabled)
            LogUtil.d(TAG, "notifyVoiceOverChange: $it")
        }
    }

    fun createScaledContext(
        base: Context?,
        accessiblePage: BaseContextWrapper
    ): Context? {
        if (base == null) return null
        // The copied configuration gets fontScale capped at the page's custom maximum when the
        // page opts in, otherwise at 1, so a 1.45 factor renders at 1.0 on pages that do not opt
        // in.
        val configuration = Configuration(base.resources?.configuration).apply {
            // 应用字体缩放
            this.fontScale = fontState.fontScaleFactor.coerceAtMost(
                if (accessiblePage.enableEAAFontScale()) accessiblePage.customMaxFontScaleFactor else 1f
            )
        }
        val context = base.createConfigurationContext(configuration)
        // Wrapping marks the context so findAccessibleContext can locate it from descendants.
        return AccessibleContextWrapper(context)
    }

    /**
     * 计算 url 对应页面的字体缩放百分比，url 命中黑名单或为空时返回 100
     */
    fun getTextZoomWithUrl(context: Context?, url: String?): Int {
        if (url == null || url.isEmpty()) return 100
        // Plain entries match by substring, so a path fragment blocks every URL containing it;
        // regex entries are tried only afterwards and must match the whole URL.
        for (blackUrl in blackList) {
            if (url.contains(blackUrl)) {
                LogUtil.d(TAG, "getTextZoomWithUrl: url is in hybridBlackList: $blackUrl")
                return 100  // 默认返回100%
            }
        }
        if (UrlBlackListMatcher.matchesRegexBlackList(url, regexBlackList)) {
            return 100
        }
        return computeTextZoom(context, url)
    }

    /**
     * 是否开启字体大小
     */
    fun isFontScalingEnabled(): Boolean = fontState.enabled

    /**
     * 是否开启voica over 读屏功能
     */
    fun isVoiceOverEnabled(): Boolean = voiceOverState.enabled

    // ========== 监听接口管理 ==========
    fun addListener(listener: FontChangeListener) {
        // Duplicates are allowed, so a listener added twice is notified twice and needs two
        // removals.
        listeners.add(listener)
    }

    fun removeListener(listener: FontChangeListener) {
        listeners.remove(listener)
    }

    // 公开方法用于外部触发系统字体缩放变化
    fun onSystemFontScaleChanged(newFactor: Float) {
        if (isFontScalingEnabled()) {
            applyFontScale(newFactor)
        }
    }

}
