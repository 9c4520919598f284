/*
 * Handles back presses as a double-press exit. The first press records the time and shows a toast.
 * A second press within backPressDelay milliseconds runs the exit callback. The callback is
 * registered enabled, and reset clears the stored time so the next press counts as a first press
 * again.
 */
package com.eltatro.common.helper

import androidx.activity.OnBackPressedCallback
import app.localization.StringResources
import com.eltatro.train.R
import app.toast.ToastUtil2

/**
 * 双击退出监听实现类
 */
class DoubleBackPressHelper(
    private val backPressDelay: Long = 2000, // 设置双击返回的时间间隔（单位：毫秒）
    private val onExitCallback: (() -> Unit)? = null // 退出时的回调，可传入回调以执行自定义退出操作
) : OnBackPressedCallback(true) {

    // 记录上一次返回按钮的点击时间
    private var backPressedTime: Long = 0

    /**
     * With the default 2000 ms, presses at t=10000 and t=11500 differ by 1500, so the second one
     * invokes onExitCallback. The time is not updated on an exit, so a third press at 11900 (gap
     * 1900) also exits. If onExitCallback is null, the second press does nothing.
     */
    override fun handleOnBackPressed() {
        val currentTime = System.currentTimeMillis() // 获取当前时间戳
        // 使用 if-else 来计算时间差，并判断双击退出逻辑
        if (currentTime - backPressedTime <= backPressDelay) {
            // 如果双击返回事件在设定的时间间隔内，触发退出回调
            onExitCallback?.invoke()
        } else {
            // 更新点击时间
            backPressedTime = currentTime
            // 显示提示消息，提示用户再次点击后退出
            ToastUtil2.showToast(StringResources.getString(R.string.key_train_press_again_to_exit))
        }
    }

    /**
     * 重置双击退出逻辑
     */
    fun reset(){
        // Zero makes the next gap equal to the full current epoch time, far above any delay, so
        // that press shows the toast.
        backPressedTime = 0
    }
}
