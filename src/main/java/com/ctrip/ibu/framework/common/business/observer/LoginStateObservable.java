/*
 * Process-wide broadcaster of login-state changes. One instance holds the observer list inherited
 * from android.database.Observable, and notify pushes the login flag and optional member info to
 * every registered LoginStateObserver. Observers join through the base registerObserver.
 * unregisterObserver is overridden so that removing an observer that was never added does nothing.
 */
package com.ctrip.ibu.framework.common.business.observer;

import android.database.Observable;

import com.ctrip.ibu.framework.common.business.entity.MemberInfoLike;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import io.reactivex.annotations.Nullable;

public class LoginStateObservable extends Observable<LoginStateObserver> {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Created when the class loads, so getInstance needs no locking and never returns null.
     */
    private static LoginStateObservable instance = new LoginStateObservable();

    private LoginStateObservable() {
    }

    public static LoginStateObservable getInstance() {
        return instance;
    }

    /**
     * Callbacks run synchronously on the caller's thread, in registration order, while mObservers
     * is locked. member may be null and is passed through unchanged.
     */
    public void notify(boolean isLogin, @Nullable MemberInfoLike member) {
        // If PatchProxy reports the call as supported, the body below is skipped.
        if (PatchProxy.proxy(new Object[]{new Byte(isLogin ? (byte) 1 : (byte) 0), member}, this, changeQuickRedirect, false, 12944, new Class[]{boolean.class, MemberInfoLike.class}).isSupported) {
            return;
        }
        synchronized (mObservers){
            for (final LoginStateObserver observer : mObservers) {
                observer.loginStateChanged(isLogin, member);
            }
        }
    }

    public void unregisterObserver(LoginStateObserver observer) {
        if (PatchProxy.proxy(new Object[]{observer}, this, changeQuickRedirect, false, 12945, new Class[]{LoginStateObserver.class}).isSupported) {
            return;
        }
        // Ignore observers that are not registered instead of letting the base class throw
        synchronized (mObservers) {
            if (mObservers.indexOf(observer) == -1) return;
        }
        super.unregisterObserver(observer);
    }
}
