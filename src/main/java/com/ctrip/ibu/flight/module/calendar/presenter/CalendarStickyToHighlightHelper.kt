/*
 * Scrolls a calendar RecyclerView to the first day item marked as self-highlighted, but only until
 * the user has reacted. performCheckToSticky starts a coroutine in the owner's lifecycle scope.
 * That coroutine waits until the view has a positive size and any scroll has ended, then runs the
 * check on the adapter's data and current UI state. Once onUserReact has been called, every later
 * check returns without scrolling.
 */
package com.ctrip.ibu.flight.module.calendar.presenter

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.ctrip.ibu.flight.tools.extensions.awaitScrollEnd
import com.ctrip.ibu.flight.widget.calendar.adapter.CalendarItem
import com.ctrip.ibu.flight.widget.calendar.adapter.CalendarUiStateScope
import com.ctrip.ibu.flight.widget.calendar.adapter.FlightCalendarController
import com.ctrip.ibu.flight.widget.xadapter.DataSource
import com.ctrip.ibu.framework.common.coroutines.awaitPositiveSize
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class CalendarStickyToHighlightHelper(
  private val owner: LifecycleOwner,
  private val dataController: FlightCalendarController,
  private val isRt: () -> Boolean,
  private val scrollToHeader: (targetHeaderIndex: Int) -> Unit,
) {
  private var _checkJob: Job? = null

  // 是否已有用户反应，如:点击、滚动
  private var _isUserReacted = false

  fun performCheckToSticky(view: RecyclerView) {
    // Cancelling the earlier job means only the latest request can reach the check.
    _checkJob?.cancel()
    _checkJob = owner.lifecycleScope.launch {
      // 等待视图尺寸大于0
      view.awaitPositiveSize()
      // 如果在滚动，则等待滚动结束
      view.awaitScrollEnd()
      // Data and UI state are read after both waits, so the check sees their values at scroll end
      // rather than at call time.
      val dataSource = dataController.adapter.dataSource
      val uiStateScope = CalendarUiStateScope(dataController.currentUiState, isRt)
      checkToSticky(dataSource, uiStateScope)
    }
  }

  /**
   * 要求现在已经在主线程中
   * data 已在主线程中缓存的data数据
   */
  private fun checkToSticky(
    data: DataSource<CalendarItem>,
    uiStateScope: CalendarUiStateScope
  ) {
    if (_isUserReacted) return // 如果已有用户反应，则不再检查
    if (!uiStateScope.enableHighlight) return // highlight功能不可用
    // A round trip counts as done only when both days are set, so one-way or half-picked states
    // still scroll.
    if (uiStateScope.uiState.depDay != null && uiStateScope.uiState.retDay != null) return // 去程和返程时间都已选择，则不检查

    val highlightDay =
      data.asSequence().withIndex().firstOrNull { (_, it) -> it is CalendarItem.Day.Value && with(uiStateScope) { it.isSelfHighlight } } ?: return

    // The index passed is the matched Day's position in the whole data source, e.g. a Day at
    // position 40 passes 40.
    scrollToHeader(highlightDay.index)
  }

  fun onUserReact() {
    // Nothing in this class clears this flag again.
    _isUserReacted = true
  }
}
