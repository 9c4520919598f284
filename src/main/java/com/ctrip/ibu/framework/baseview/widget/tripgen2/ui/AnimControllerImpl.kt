/*
 * Computes where a floating view, base, should sit inside container: a pinned spot a side gap from
 * the nearer edge, a half-hidden spot centred on that edge, and whether it is hidden now. Every
 * method first suspends until both views have positive size. The side is chosen by comparing
 * base's centre with the container's midpoint, and y is clamped into a band from 30% of container
 * height down to upperRange.
 */
package com.ctrip.ibu.framework.baseview.widget.tripgen2.ui

import android.graphics.RectF
import android.view.View

import androidx.fragment.app.FragmentActivity

import com.ctrip.ibu.framework.baseview.widget.tripgen2.TripGenieState
import com.ctrip.ibu.framework.common.coroutines.awaitPositiveSize
import com.ctrip.ibu.utility.ActivityStack

import kotlin.math.roundToInt

class AnimControllerImpl(
  private val sideGap: Int,
  override val container: View,
  override val base: View,
  override val face: View,
  override val labelLeft: View,
  override val labelRight: View
) : TripGen2AnimController {

  /**
   * Example: container height 1000 with no iconMaxY gives 300..800; if upperRange falls below the
   * top, the range is empty.
   */
  private suspend fun safeArea(): IntRange {
    val containerS = container.awaitPositiveSize()
    val upperRange = upperRange()
    val dangerTop = (0.3f * containerS.height).roundToInt()
    return dangerTop..upperRange
  }

  override suspend fun catchHideTarget(): Target {
    val containerSize = container.awaitPositiveSize()
    val baseSize = base.awaitPositiveSize()
    val isLeft = shouldStickToLeft(base.x, baseSize.width, containerSize.width)
    // Offsetting by half the width puts base's centre exactly on the edge, which catchHided counts
    // as hidden.
    val x = when {
      isLeft -> {
        -(baseSize.width / 2f)
      }
      else -> {
        -(baseSize.width / 2f) + containerSize.width
      }
    }

    val range = safeArea()
    // Clamp into the safe area without failing when the range is empty
    val y = when (val baseY = base.y.roundToInt()) {
      in range -> baseY
      in Int.MIN_VALUE..range.first -> range.first
      else -> range.last
    }
    return Target(x, y.toFloat(), isLeft)
  }

  override suspend fun catchHided(): Boolean {
    val containerSize = container.awaitPositiveSize()
    val baseSize = base.awaitPositiveSize()
    val baseRf = RectF(base.x, base.y, base.x + baseSize.width, base.y + baseSize.height)
    // A centre at or past either edge counts as hidden.
    return baseRf.centerX() <= 0 || baseRf.centerX() >= containerSize.width
  }

  override suspend fun catchPinTarget(): Target {
    val containerSize = container.awaitPositiveSize()
    val baseSize = base.awaitPositiveSize()
    val isLeft = shouldStickToLeft(base.x, baseSize.width, containerSize.width)
    val x = when {
      isLeft -> {
        sideGap
      }
      else -> {
        // Example: width 1080, base 120, gap 24 gives x = 936.
        containerSize.width - baseSize.width - sideGap
      }
    }
    val range = safeArea()
    // Clamp into the safe area without failing when the range is empty
    val y = when (val baseY = base.y.roundToInt()) {
      in range -> baseY
      in Int.MIN_VALUE..range.first -> range.first
      else -> range.last
    }

    return Target(x.toFloat(), y.toFloat(), isLeft)
  }

  override val assistantInteractionMode: String
    get() {
      (ActivityStack.getCurrentVisibleActivity() as? FragmentActivity)?.let {
        return TripGen2StagePage.getTripGen2Attr(it)?.assistantInteractionMode ?: "no_auto_action"
      }
      return "no_auto_action"
    }

  override suspend fun upperRange(): Int {
    val containerSize = container.awaitPositiveSize()
    val baseSize = base.awaitPositiveSize()

    // Subtracting the height keeps base's bottom at iconMaxY; a non-positive result falls back to
    // 80% of container height.
    val maxY = TripGenieState.iconMaxY?.toInt()?.let {
      it - baseSize.height
    }?.takeIf { it > 0 }
    return maxY ?: (0.8f * containerSize.height).roundToInt()
  }

  /**
   * A centre exactly at the midpoint sticks right.
   */
  private fun shouldStickToLeft(selfX: Float, selfWidth: Int, containerWidth: Int): Boolean {
    val centerX = selfX + selfWidth / 2f
    return centerX < containerWidth / 2f
  }
}
