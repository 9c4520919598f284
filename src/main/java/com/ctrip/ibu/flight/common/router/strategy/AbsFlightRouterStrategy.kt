/*
 * Base node of a chain of responsibility, in which each strategy owns one page type and a link to
 * the next node. goTo runs doOperate on a case-insensitive match and otherwise forwards the
 * request, and the end of the chain yields false.
 */
package com.ctrip.ibu.flight.common.router.strategy

import android.content.Context
import android.os.Bundle

abstract class AbsFlightRouterStrategy(var mPagType: String) {

    private var mNextRouter: AbsFlightRouterStrategy? = null

    fun appendNextRouter(nextRouter: AbsFlightRouterStrategy): AbsFlightRouterStrategy {
        mNextRouter = nextRouter
        return mNextRouter!!
    }

    abstract fun doOperate(context: Context, page: String, bundle: Bundle?): Boolean

    /**
     * [goTo]
     * 如果处理不了，进入下一个节点，最后一个节点统一返回 false [mNextRouter]
     * */
    fun goTo(context: Context, page: String, bundle: Bundle?): Boolean {
        if (mPagType.equals(page, true)) {
            return doOperate(context, page, bundle)
        } else {
            return  mNextRouter?.goTo(context, page, bundle) ?: false
        }
    }
}
