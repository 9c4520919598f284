/*
 * Publishes whether the user is registered, seeded from UserProfileStore; every update goes
 * through ThreadUtils.post and is skipped when it matches the current value.
 */
package com.eltatro.base.common.livedata

import app.locale.UserProfileStore
import com.eltatro.base.ext.NonNullMutableLiveData
import ctrip.foundation.util.threadUtils.ThreadUtils

object AppLoginStateLiveData : NonNullMutableLiveData<Boolean>(
    UserProfileStore.isRegisteredUser()
) {
    fun updateLoginState(isLogin: Boolean) {
        // Comparing before posting means refreshLoginState posts no task when the stored state is
        // unchanged.
        if (value != isLogin) {
            ThreadUtils.post(LoginStateUpdateTask(isLogin))
        }
    }

    private class LoginStateUpdateTask(private val isLogin: Boolean) : Runnable {
        override fun run() {
           value = isLogin
        }
    }



    fun refreshLoginState() {
        updateLoginState(UserProfileStore.isRegisteredUser())
    }

    fun isLoggedIn(): Boolean {
        return value
    }
}
