package ctrip.android.pay.base.util

/** The trade's trace state is held by [PayTraceInfo]. */
typealias PayTradeCache = PayTraceInfo
