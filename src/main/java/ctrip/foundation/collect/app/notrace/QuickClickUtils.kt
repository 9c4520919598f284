package ctrip.foundation.collect.app.notrace

import android.view.View

/**
 * 快速点击的代码保护开关
 * 开启后该 View 不自动防止快速点击
 */
fun View.disableQuickClickDetect(): View {
    // This replaces any trace data already bound to this view.
    NoTraceHelper.bindTraceData(this)[NoTraceHelper.CUSTOM_DISABLE_QUICK_CLICK] = "true"
    //返回 View 支持链式
    return this
}
