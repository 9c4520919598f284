/*
 * Singleton holder of the user's unit preference. getUnitType reads it from the I10nStoreManager
 * store for ContextHolder.sContext. setUnitType writes the value back and then notifies every
 * registered IUnitObserver with it. Observers join and leave through the registration methods of
 * android.database.Observable, and the instance is created on the first getInstance call.
 */
package com.ctrip.ibu.framework.common.business.observer;

import android.database.Observable;

import androidx.annotation.Nullable;

import com.ctrip.ibu.localization.l10n.support.I10nStoreManager;
import com.ctrip.ibu.utility.ContextHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * 将【添加和删除观察者】以及【通知所有观察者】的功能抽象到基类中，另外为了防止外部调用其自身的单例，定义
 * 私有构造方法；抽象出一个单位观察者类，定义回调方法，自己管理自己的更新事件。
 */
public class UnitSubject extends Observable<IUnitObserver> {

    public static ChangeQuickRedirect changeQuickRedirect;

    private UnitSubject() {
    }

    @Nullable
    private static volatile UnitSubject INSTANCE = null;

    /**
     * Double-checked creation: once the instance exists, the unlocked check skips the lock. The
     * re-check under the class lock stops two threads that both saw null from creating two
     * instances.
     */
    public static UnitSubject getInstance() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 12955, new Class[0]);
        if (proxy.isSupported) {
            return (UnitSubject) proxy.result;
        }
        // Double Check Lock
        if (INSTANCE == null) {
            synchronized (UnitSubject.class) {
                if (INSTANCE == null) {
                    INSTANCE = new UnitSubject();
                }
            }
        }
        return INSTANCE;
    }

    /**
     * 【通知所有观察者】
     *
     * @param unitType 单位类型
     */
    private void notify(String unitType) {
        if (PatchProxy.proxy(new Object[]{unitType}, this, changeQuickRedirect, false, 12958, new Class[]{String.class}).isSupported) {
            return;
        }
        // The base class registration methods lock the same list, so registrations cannot
        // interleave with this loop.
        synchronized (mObservers) {
            for (IUnitObserver observer : mObservers) {
                observer.onUnitPreferenceChange(unitType);
            }
        }
    }

    public String getUnitType() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12956, new Class[0]);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        return I10nStoreManager.get(ContextHolder.sContext).getUnitPreference();
    }

    public void setUnitType(String unitType) {
        if (PatchProxy.proxy(new Object[]{unitType}, this, changeQuickRedirect, false, 12957, new Class[]{String.class}).isSupported) {
            return;
        }
        // The store is written first and observers are notified afterwards, so they see the new
        // value through getUnitType.
        I10nStoreManager.get(ContextHolder.sContext).setUnitPreference(unitType);
        notify(unitType);
    }
}
