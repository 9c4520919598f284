/*
 * Callback contract for login-state broadcasts from LoginStateObservable; memberInfo may be null.
 */
package com.ctrip.ibu.framework.common.business.observer;

import androidx.annotation.Nullable;

import com.ctrip.ibu.framework.common.business.entity.MemberInfoLike;

public interface LoginStateObserver {
    void loginStateChanged(boolean isLogin, @Nullable MemberInfoLike memberInfo);
}
