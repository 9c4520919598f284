/*
 * Binds one LinearLayoutManager to the offset extension, giving a reusable (View) -> Int? that
 * callers can pass around.
 */
package com.ctrip.ibu.flight.widget.stickytop

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager

/**
 * 计算View相对宿主LinearLayoutManager偏移的函数引用
 */
internal class HeaderOffsetReference(private val hostLayoutManager: LinearLayoutManager) : (View) -> Int? {
    override fun invoke(view: View) = view.offset(hostLayoutManager)
}
