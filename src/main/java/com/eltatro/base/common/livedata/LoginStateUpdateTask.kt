/*
 * A Runnable that, when run, writes its captured login flag into AppLoginStateLiveData.value.
 */
package com.eltatro.base.common.livedata

/***
 * 通过 ThreadUtils.post 投递的登录状态更新
 */
class LoginStateUpdateTask(private val isLogin: Boolean) : Runnable {
    override fun run() {
        AppLoginStateLiveData.value = isLogin
    }
}
