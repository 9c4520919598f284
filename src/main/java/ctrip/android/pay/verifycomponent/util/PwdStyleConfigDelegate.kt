/*
 * Forwards each PasswordStyle query to an optional delegate set through setDelegate, falling back
 * to defaults when none is set: 0 for margin, text size and color, 8 for divider height, and null
 * for line visibility and title height. isRtlEnabled ignores the delegate and is false when any
 * link of PayConfig's style config is null.
 */
package ctrip.android.pay.verifycomponent.util

import android.content.Context
import app.context.PayConfig
import pay.style.PasswordStyle

/**
 * 作用：暴露给使用方业务自定义部分UI配置
 */
object PwdStyleConfigDelegate : PasswordStyle {
    private var delegate: PasswordStyle? = null

    override fun getTopMargin(): Int = delegate?.getTopMargin() ?: 0

    override fun getTitleTextSize(): Float = delegate?.getTitleTextSize() ?: 0.toFloat()

    override fun getDividerHeight(): Int = delegate?.getDividerHeight() ?: 8

    override fun getTitleColor(context: Context?): Int = delegate?.getTitleColor(context) ?: 0

    override fun getLineVisibility(): Int? = delegate?.getLineVisibility()

    override fun getTitleViewHeight(): Int? = delegate?.getTitleViewHeight()

    fun hasDelegate(): Boolean {
        return delegate != null
    }

    fun setDelegate(iPwdStyleConfig: PasswordStyle?) {
        delegate = iPwdStyleConfig
    }

    fun isRtlEnabled(): Boolean {
        return PayConfig.payUtils?.styleConfig?.isRtlOpen() == true
    }
}
