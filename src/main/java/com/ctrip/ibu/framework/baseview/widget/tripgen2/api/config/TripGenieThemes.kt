/*
 * Tracks the theme event for the current locale and reloads it from the preferences service on
 * request and on each locale change. performCheck keeps at most one check job per locale. check
 * clears per-page data, restores the event from memory or TripGenieThemeEventCache, fetches
 * preferences, writes the new event back to the cache, and downloads assets whose directory is not
 * ready yet. activeEvent pairs the stored event with the current locale, and assetsInfo hides it
 * on blacklisted device models. questionData and the greetings are overwritten by each check and
 * read between checks.
 */
package com.ctrip.ibu.framework.baseview.widget.tripgen2.api.config

import com.ctrip.ibu.framework.baseview.widget.tripgen2.api.service27501.Service27501
import com.ctrip.ibu.framework.baseview.widget.tripgen2.api.service27501.response.GetContentGenQuizResponse
import com.ctrip.ibu.framework.baseview.widget.tripgen2.api.service27501.response.GetTripGeniePreferencesResponse
import com.ctrip.ibu.framework.common.coroutines.applicationSafeScope
import com.ctrip.ibu.localization.site.IBULocaleManager
import com.ctrip.ibu.localization.site.ILocaleService
import com.ctrip.ibu.localization.site.model.IBULocale
import com.ctrip.ibu.utility.DeviceParamterUtil
import com.ctrip.ubt.mobile.UBTMobileAgent
import ctrip.android.service.mobileconfig.CtripMobileConfigManager
import ctrip.foundation.util.threadUtils.ThreadUtils
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import org.json.JSONObject

/**
 * Returns null unless the current time lies inside the inclusive timeRange; for example, with a
 * range of 100..200 a time of 150 is active and 201 is not. assetsDir stays null when no directory
 * is found for the md5.
 */
private fun ThemeEvent.convertToActiveEvent(locale: String): ActiveEvent? {
    val now = System.currentTimeMillis()
    val range = timeRange
    val startAt = range.first
    val endAt = range.last
    // Only events whose time range covers the current moment are active
    if (now !in startAt..endAt) return null
    return ActiveEvent(
        locale,
        name,
        greetings,
        assets?.md5?.let { TripGenieAssetsMonitor.findAssetsDirByMd5(it) },
        semiTitle,
    )
}

internal object TripGenieThemes {
    /**
     * Written only inside the synchronized performCheck and holds the locale and job of the latest
     * check.
     */
    @Volatile
    private var _checkJob: CheckJob? = null

    private val _localeState: StateFlow<String> = callbackFlow {
        // The listener ignores its argument and re-reads the manager's current locale, then pushes
        // it into the state flow.
        val listener = object : ILocaleService.LocaleChangeListener {
            override fun onLocaleChange(locale: IBULocale) {
                val currentLocale = IBULocaleManager.getInstance().currentLocale.locale ?: ""
                trySend(currentLocale)
            }
        }
        IBULocaleManager.getInstance().registerLocaleChangeListener(listener)
        awaitClose {
            IBULocaleManager.getInstance().unRegisterLocaleChangeListener(listener)
        }
    }.stateIn(
        applicationSafeScope,
        SharingStarted.Eagerly,
        IBULocaleManager.getInstance().currentLocale.locale ?: ""
    )

    private val _activeEvent: MutableStateFlow<ActiveEvent?> = MutableStateFlow(null)
    /**
     * Yields null when the stored event belongs to another locale. For example, an event stored
     * for one locale reads as null right after a switch until a new check replaces it.
     */
    val activeEvent = combine(
        _activeEvent, _localeState
    ) { event, locale ->
        if (event == null) return@combine null
        if (event.locale != locale) return@combine null
        event
    }.stateIn(applicationSafeScope, SharingStarted.Eagerly, null)

    /**
     * The blacklist is read again each time activeEvent emits, and a matching device always gets
     * null.
     */
    val assetsInfo = activeEvent.map { event ->
        val notHitConfig = !isHitDeviceModelConfig()
        if (notHitConfig && event != null) {
            event.toThemeConfig()
        } else {
            null
        }
    }.stateIn(applicationSafeScope, SharingStarted.Eagerly, null)

    var questionData: GetContentGenQuizResponse.QuestionData? = null
        private set
    var _intentionalCityGreeting: String? = null
        private set
    private var _realtimeGreeting: RealtimeGreeting? = null
    var _traceInfoNew: GetTripGeniePreferencesResponse.TraceInfo? = null

    val isShowTipEnd: MutableStateFlow<Boolean> = MutableStateFlow(true)

    init {
        // drop(1) skips the initial value, so only real locale changes start a check, using the
        // page id current at that moment.
        _localeState.drop(1).onEach {
            val pageId = UBTMobileAgent.getInstance().pageID

            performCheck(pageId)
        }.launchIn(applicationSafeScope)
    }

    private suspend fun check(currentLocale: String, pageId: String) {
        // 每次检查清空数据
        questionData = null
        _realtimeGreeting = null
        _intentionalCityGreeting = null

        // A previous event for the same locale is kept; otherwise the cached event for this locale
        // is loaded and time-checked.
        _activeEvent.update { preEvent ->
            val sameLocalePreEvent = preEvent?.let { if (it.locale == currentLocale) it else null }
            sameLocalePreEvent
                ?: TripGenieThemeEventCache.get(currentLocale)?.convertToActiveEvent(currentLocale)
        }

        // 获取配置数据
        val config = Service27501.getTripGeniePreferences(pageId = pageId) ?: return

        _traceInfoNew = config.traceInfo
        questionData = parseQuestionData(pageId, config)
        _intentionalCityGreeting = parseIntentionalCityGreeting(pageId, config)

        val (assistantText, event) = config.toPreferences()

        // 更新event到缓存中
        TripGenieThemeEventCache.set(currentLocale, event)

        _realtimeGreeting = assistantText?.let { RealtimeGreeting(currentLocale, it) }

        // 此次配置数据设置的标签
        var newEvent = event?.convertToActiveEvent(currentLocale)
        // This replaces the restored event, and a null here clears the active event.
        _activeEvent.value = newEvent

        if (newEvent == null) return
        // 仍然未下载好，立即下载并设置
        if (newEvent.assetsDir != null) return

        val assets = event?.assets ?: return
        // 在这里是串行执行
        val assetsDir = TripGenieAssetsMonitor.checkToDownloadAssets(assets)
        // The directory is copied onto whatever event is current now; if the event was cleared
        // meanwhile, it stays null.
        _activeEvent.update { oldEvent ->
            oldEvent?.copy(assetsDir = assetsDir)
        }
    }

    private fun parseIntentionalCityGreeting(pageId: String, config: GetTripGeniePreferencesResponse): String? {
        // Only this one page id gets a city greeting.
        if (pageId != "10320607471") return null

        return config.intentionalCityGreeting
    }

    private fun parseQuestionData(pageId: String, config: GetTripGeniePreferencesResponse): GetContentGenQuizResponse.QuestionData? {
        if (pageId != "10320607471") return null

        // The quiz also needs executeType to match exactly; any other value gives null.
        if (!"showWelcomeAndSendQuiz".equals(config.executeType)) return null

        return config.questionData
    }

    private fun getMobileThemeConfig(): String {
        // An empty or missing remote config falls back to the built-in JSON with a device
        // blacklist and disableLottie set to true.
        val themeConfigJson = CtripMobileConfigManager.getMobileConfigModelByCategory("TripGenieThemeConfig")?.configContent
        return if (themeConfigJson.isNullOrEmpty()) {
            "{\"deviceModelBlackList\":[\"Pixel 6\",\"Pixel 6a\",\"Pixel 6 Pro\",\"Pixel 7\"],\"disableLottie\":true}"
        } else themeConfigJson
    }

    /**
     * True only for an exact model-string match in deviceModelBlackList; a parse error or missing
     * array gives false.
     */
    private fun isHitDeviceModelConfig(): Boolean {
        try {
            val deviceModel = DeviceParamterUtil.getDeviceModel()
            val configContent = getMobileThemeConfig()
            val jsonObject = JSONObject(configContent)
            // 匹配机器型号
            val blackList = jsonObject.optJSONArray("deviceModelBlackList")
            return blackList != null && (0 until blackList.length()).any { i ->
                val model = blackList.getString(i)
                deviceModel == model
            }
        } catch (_: Throwable) {}
        return false
    }

    val disableLottie: Boolean
        get() = try {
            val configContent = getMobileThemeConfig()
            val jsonObject = JSONObject(configContent)
            val disableLottie = jsonObject.optBoolean("disableLottie", false)
            disableLottie && isHitDeviceModelConfig()
        } catch (_: Throwable) { false }

    val themeGreeting: String?
        get() = _realtimeGreeting?.takeIf { it.locale == _localeState.value }?.greeting
            ?: _activeEvent.value?.greetings?.randomOrNull()

    @Synchronized
    fun performCheck(pageId: String, callback: (() -> Unit)? = null) {
        val currentLocale = _localeState.value
        val checkJob = _checkJob
        // A running job for the same locale is reused, and the callback runs after that job
        // completes.
        if (checkJob != null && checkJob.locale == currentLocale && checkJob.job.isActive) {
            if (callback != null) {
                applicationSafeScope.launch {
                    checkJob.job.join()
                    callback()
                }
            }
            return
        }
        // A job for another locale, or one already finished, is cancelled before the new job
        // starts.
        checkJob?.job?.cancel()

        val job = applicationSafeScope.launch {
            var isCallback = false

            // On this page the callback fires after 2300 ms if the check is still running.
            // Whichever path runs the callback first sets isCallback, and the other path returns
            // early.
            if (pageId == "10320607471") {
                ThreadUtils.postDelayed(object : Runnable {
                    override fun run() {
                        if (isCallback) return
                        if (!isActive) return
                        isCallback = true
                        // 2.3s后主动回调一次
                        callback?.invoke()
                    }
                }, 2300L)
            }

            try {
                withContext(Dispatchers.IO) {
                    check(currentLocale, pageId)
                }
            } catch (ce: CancellationException) {
                throw ce
            } catch (_: Throwable) {
            }

            if (isCallback) return@launch
            isCallback = true
            callback?.invoke()
        }

        _checkJob = CheckJob(currentLocale, job)
    }

    fun reset() {
        // Clears only the in-memory event; the cached entry and greetings are left as they are.
        _activeEvent.value = null
    }
}
