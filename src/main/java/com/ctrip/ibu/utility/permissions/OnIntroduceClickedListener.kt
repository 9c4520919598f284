/*
 * Single-method callback, and implementers put their click handling in onClickIntroduce.
 */
package com.ctrip.ibu.utility.permissions

/**
 * 描述:点击去授权弹窗引导语文案的回调
 */
interface OnIntroduceClickedListener {
    fun onClickIntroduce()
}
