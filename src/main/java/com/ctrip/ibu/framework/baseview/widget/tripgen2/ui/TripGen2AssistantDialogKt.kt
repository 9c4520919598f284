/*
 * Sends analytics events for the floating assistant icon and its hint bubble, shows a typed-out
 * greeting bubble beside the assistant view, and loads GIFs into image views. The trace functions
 * build parameter maps from a page id and alias, the tip, the active theme event and the extra
 * trace map held by TripGenieThemes. showGreeting keeps the bubble pinned to the assistant view
 * through property flows, types the text, waits out the minimum duration, then hides the bubble
 * and sets showTipEvent to true. The playGif helpers turn a file or a drawable resource into a URL
 * for CtripImageLoader.
 */
package com.ctrip.ibu.framework.baseview.widget.tripgen2.ui

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import com.ctrip.ibu.framework.baseview.util.ctdp
import com.ctrip.ibu.framework.baseview.widget.roundview.RoundTextView
import com.ctrip.ibu.framework.baseview.widget.tools.traceWithLog
import com.ctrip.ibu.framework.baseview.widget.tripgen2.api.config.TripGenieThemes
import com.ctrip.ibu.framework.baseview.widget.tripgen2.util.propertyFlow
import com.ctrip.ibu.framework.baseview.widget.tripgen2.vo.TipInfo
import ctrip.business.imageloader.CtripImageLoader
import ctrip.business.imageloader.DisplayImageOptions
import java.io.File
import kotlinx.coroutines.cancel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * The theme falls back to "default" when no event is active.
 */
fun traceExposure(fromPageId: String?, pageAlias: String?) {
    traceWithLog("ibu_pub_app_TripGen2_iconFloat_module_exposure", buildMap<String, Any?> {
        put("fromPageId", fromPageId)
        put("business", pageAlias)
        put("theme", TripGenieThemes.activeEvent.value?.name ?: "default")
    })
}

/**
 * If the dialog's tracePageId is null or empty, the attr's own fromPageId and pageAlias are used;
 * otherwise both values come from the dialog, even when its tracePageAlias is null.
 */
internal fun TripGen2StagePage.Attr.getPageIdAndAlias() =
    if (TripGen2AssistantDialog.tracePageId.isNullOrEmpty())
        fromPageId to pageAlias
    else
        TripGen2AssistantDialog.tracePageId to TripGen2AssistantDialog.tracePageAlias

internal fun TripGen2StagePage.Attr.traceClick(tip: TipInfo?) {
    // A linkedMapOf keeps insertion order, so a later put with the same key replaces the earlier
    // value in place.
    traceWithLog("ibu_pub_app_TripGen2_iconFloat_module_click", linkedMapOf<String, Any?>().apply {
        val pageIdAndAlias = getPageIdAndAlias()
        put("fromPageId", pageIdAndAlias.first)
        put("business", pageIdAndAlias.second)
        if (tip == null) {
            put("sceneType", "defaultMode")
        } else {
            put("traceinfo", tip.traceInfo)
            // The scene is "onWelcomeMsg" when the tip is not an IQuestionTip or has no
            // questionData.
            put("sceneType", if ((tip as? TipInfo.IQuestionTip)?.questionData == null) "onWelcomeMsg" else "sendWelcomeMsg")
            // Entries from the extra trace map can overwrite the keys put before them, but tagName
            // and theme are put afterwards and win over them; entries with null keys are skipped.
            TripGenieThemes._traceInfoNew?.traceMap?.forEach {
                if (it.key != null)
                    put(it.key!!, it.value)
            }
        }
        getTagName(pageIdAndAlias.second, tip)?.let {
            put("tagName", it)
        }
        put("theme", TripGenieThemes.activeEvent.value?.name ?: "default")
    })
}

internal fun TripGen2StagePage.Attr.traceTipExposure(tip: TipInfo) {
    traceWithLog("ibu_pub_app_TripGen2_iconFloat_hint_exposure", buildMap<String, Any?> {
        val pageIdAndAlias = getPageIdAndAlias()
        put("finalText", tip.text)
        put("fromPageId", pageIdAndAlias.first)
        put("business", pageIdAndAlias.second)
        put("traceinfo", tip.traceInfo)
        put(
            "sceneType",
            if ((tip as? TipInfo.IQuestionTip)?.questionData == null) "onWelcomeMsg" else "sendWelcomeMsg"
        )
        TripGenieThemes._traceInfoNew?.traceMap?.forEach {
            if (it.key != null)
                put(it.key!!, it.value)
        }
        // Only DataLoaded tips carry chatId and intentionType.
        if (tip is TipInfo.DataLoaded) {
            put("chatId", tip.chatId)
            put("intentionType", tip.intentionType)
        }

        getTagName(pageIdAndAlias.second, tip)?.let {
            put("tagName", it)
        }

    })
}

/**
 * A tag name is reported only for the TRIP_MOMENTS_DETAIL business with a GenQuizResult tip.
 */
private fun getTagName(business: String?, tip: TipInfo?): String? = if (business == "TRIP_MOMENTS_DETAIL") {
    (tip as? TipInfo.GenQuizResult)?.result?.tagName
} else null

/**
 * coroutineScope does not return until the launched child ends, so the caller stays suspended for
 * the whole greeting.
 */
internal suspend fun showGreeting(
    assistantView: View,
    greetingContainerView: View,
    greetingArrowView: GreetingArrowView,
    greetingTextView: RoundTextView,
    isAtLeft: Boolean,
    text: String,
    xOffset: Int = 0,
    yOffset: Int = 0,
    minDuration: Long = 3000L,
    showTipEvent: MutableStateFlow<Boolean>,
) = coroutineScope {
    launch {
        try {
            greetingContainerView.visibility = if (text.isEmpty()) View.GONE else View.VISIBLE
            combine(
                assistantView.propertyFlow { x },
                greetingContainerView.propertyFlow { width }) { x, width ->
                val extractX = if (isAtLeft) {
                    x
                } else {
                    x - width + assistantView.width
                }
                extractX
            }.onEach {
                greetingContainerView.x =
                    it + if (isAtLeft) xOffset else -xOffset
            }.launchIn(this)

            // The bubble sits above the assistant: y=1000, height 120 and yOffset 0 give 880.
            combine(
                assistantView.propertyFlow { y },
                greetingContainerView.propertyFlow { height }) { y, height ->
                y - height + yOffset
            }.onEach {
                greetingContainerView.y = it
            }.launchIn(this)
            (greetingArrowView.layoutParams as ConstraintLayout.LayoutParams).apply {
                // 0 is ConstraintLayout's parent id, so the arrow is anchored to the parent's
                // start or end edge.
                startToStart = if (isAtLeft) 0 else ConstraintLayout.LayoutParams.UNSET
                endToEnd = if (isAtLeft) ConstraintLayout.LayoutParams.UNSET else 0
            }.let {
                greetingArrowView.layoutParams = it
                greetingArrowView.isLeft = isAtLeft
            }
            val cornerDp = greetingTextView.ctdp(4).toFloat()
            // The corner on the arrow's side is left square.
            greetingTextView.helper.radiusBottomLeft = if (isAtLeft) 0f else cornerDp
            greetingTextView.helper.radiusBottomRight = if (isAtLeft) cornerDp else 0f
            //等文字动画播放完之后，才删除弹窗 总时长至少minDuration
            val t0 = System.currentTimeMillis()
            greetingTextView.showTextOneByOne(text)
            // showTextOneByOne has already returned here, so only the rest of minDuration is
            // waited; if typing took longer, the delay returns at once.
            delay(minDuration - (System.currentTimeMillis() - t0))
            // Cancelling stops the two position collectors, which would otherwise keep running and
            // hold coroutineScope open forever.
            this.cancel()
        } finally {
            // This runs on normal completion and on outside cancellation alike, so the tip event
            // is always raised and the bubble is always hidden.
            showTipEvent.value = true
            greetingContainerView.visibility = View.GONE
        }
    }
}

/**
 * Sets growing prefixes, so "abc" shows as "a", "ab" and "abc", each after a 5 ms delay; an empty
 * string leaves the view cleared.
 */
private suspend fun TextView.showTextOneByOne(str: String, periodMillis: Long = 5) {
    this.text = ""
    val list = str.indices.map {
        str.take(it + 1)
    }
    list.asFlow()
        .onEach {
            delay(periodMillis)
        }.collect(this::setText)
}

private fun ImageView.playGif(gifFile: File) {
    playUrl("file://" + gifFile.absolutePath)
}

private fun ImageView.playGif(@DrawableRes resId: Int) {
    playUrl("res://${context.packageName}/${resId}")
}

private fun ImageView.playUrl(gifUrl: String) {
    val bgDraw = ColorDrawable(Color.TRANSPARENT)
    // A transparent drawable stands in for empty, failed and loading states, and fading is turned
    // off so frames appear at once.
    val imageOptions = DisplayImageOptions.Builder()
        .cacheInMemory(true)
        .cacheOnDisk(true)
        .setTapToRetryEnabled(false)
        .showImageForEmptyUri(bgDraw)
        .showImageOnFail(bgDraw)
        .showImageOnLoading(bgDraw)
        .setFadeDuration(0)
        .build()
    CtripImageLoader.getInstance().displayImage(
        gifUrl,
        this,
        imageOptions
    )
}
