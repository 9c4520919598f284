/*
 * One-way flag that starts enabled and stays disabled after disable().
 */
package com.ctrip.basecomponents.tallarel.view.manager

/**
 * 使用标记来表示是否是第一次点击
 * 采用使用一次后标记变为关闭状态
 */
class FirstShowFlag {
    private var enabled = true
    val isEnabled: Boolean get() = enabled

    fun disable() {
        enabled = false
    }
}
