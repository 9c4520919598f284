/*
 * Holds the user's temperature preference behind a lazily created singleton. Reads and writes go
 * straight to the I10nStoreManager store for ContextHolder.sContext. Each write is then pushed to
 * every registered ITemperatureObserver. Observers are added and removed through the registration
 * methods inherited from android.database.Observable, and no value is cached in this class.
 */
package com.ctrip.ibu.framework.common.business.observer;

import android.database.Observable;

import androidx.annotation.Nullable;

import com.ctrip.ibu.localization.l10n.support.I10nStoreManager;
import com.ctrip.ibu.utility.ContextHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/* 将【添加和删除观察者】以及【通知所有观察者】的功能抽象到基类中，另外为了防止外部调用其自身的单例，定义
 * 私有构造方法；抽象出一个温度观察者类，定义回调方法，自己管理自己的更新事件。
 */
public class TemperatureSubject extends Observable<ITemperatureObserver> {

    public static ChangeQuickRedirect changeQuickRedirect;

    private TemperatureSubject() {
    }

    @Nullable
    private static volatile TemperatureSubject INSTANCE = null;

    public static TemperatureSubject getInstance() {
        // When PatchProxy reports the call as supported, its result replaces the method body; each
        // method here starts with this check.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 12947, new Class[0]);
        if (proxy.isSupported) {
            return (TemperatureSubject) proxy.result;
        }
        // Double Check Lock
        if (INSTANCE == null) {
            synchronized (TemperatureSubject.class) {
                if (INSTANCE == null) {
                    INSTANCE = new TemperatureSubject();
                }
            }
        }
        return INSTANCE;
    }

    /**
     * 【通知所有观察者】
     *
     * @param temperatureType 温度类型
     */
    private void notify(String temperatureType) {
        if (PatchProxy.proxy(new Object[]{temperatureType}, this, changeQuickRedirect, false, 12950, new Class[]{String.class}).isSupported) {
            return;
        }
        // Observers are called synchronously, in registration order, with the list locked.
        synchronized (mObservers) {
            for (ITemperatureObserver observer : mObservers) {
                observer.onTemperaturePreferenceChange(temperatureType);
            }
        }
    }

    public String getTemperatureType() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12948, new Class[0]);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        return I10nStoreManager.get(ContextHolder.sContext).getTemperaturePreference();
    }

    public void setTemperatureType(String temperatureType) {
        if (PatchProxy.proxy(new Object[]{temperatureType}, this, changeQuickRedirect, false, 12949, new Class[]{String.class}).isSupported) {
            return;
        }
        I10nStoreManager.get(ContextHolder.sContext).setTemperaturePreference(temperatureType);
        // The store is written before observers are notified with the argument, so a callback that
        // reads getTemperatureType sees the new value. Because notify is private, this setter is
        // its only caller.
        notify(temperatureType);
    }
}
