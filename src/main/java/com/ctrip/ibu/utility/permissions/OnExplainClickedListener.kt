/*
 * Single-method callback, and implementers put their click handling in onClickExplain.
 */
package com.ctrip.ibu.utility.permissions

/**
 * 描述:点击解释文案的回调
 */
interface OnExplainClickedListener {
    fun onClickExplain()
}
