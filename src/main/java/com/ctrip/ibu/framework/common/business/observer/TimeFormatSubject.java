/*
 * Singleton holder of the user's time-format preference. Writes are stored through
 * I10nStoreManager and then broadcast to registered ITimeFormatObserver instances. Reads depend on
 * the Shark configuration: when getCanUseTwelveTimeFormat is false, the stored preference is
 * ignored and "24" is returned. Observers register through the methods inherited from
 * android.database.Observable.
 */
package com.ctrip.ibu.framework.common.business.observer;

import android.database.Observable;

import com.ctrip.ibu.localization.Shark;
import com.ctrip.ibu.localization.l10n.support.I10nStoreManager;
import com.ctrip.ibu.utility.ContextHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/* 将【添加和删除观察者】以及【通知所有观察者】的功能抽象到基类中，另外为了防止外部调用其自身的单例，定义
 * 私有构造方法；抽象出一个时间格式观察者类，定义回调方法，自己管理自己的更新事件。
 */
public class TimeFormatSubject extends Observable<ITimeFormatObserver> {

    public static ChangeQuickRedirect changeQuickRedirect;

    private TimeFormatSubject() {
    }

    /**
     * Assigned only under the class lock in getInstance; volatile lets the unlocked first check
     * see a completed object.
     */
    private static volatile TimeFormatSubject INSTANCE = null;

    /**
     * Double-checked creation: once the instance exists, callers skip the lock. The second check
     * stops two threads that both saw null from building two subjects.
     */
    public static TimeFormatSubject getInstance() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 12951, new Class[0]);
        if (proxy.isSupported) {
            return (TimeFormatSubject) proxy.result;
        }
        // Double Check Lock
        if (INSTANCE == null) {
            synchronized (TimeFormatSubject.class) {
                if (INSTANCE == null) {
                    INSTANCE = new TimeFormatSubject();
                }
            }
        }
        return INSTANCE;
    }

    /**
     * 【通知所有观察者】
     *
     * @param timeFormatType 时间偏好类型
     */
    private void notify(String timeFormatType) {
        if (PatchProxy.proxy(new Object[]{timeFormatType}, this, changeQuickRedirect, false, 12954, new Class[]{String.class}).isSupported) {
            return;
        }
        synchronized (mObservers) {
            for (ITimeFormatObserver observer : mObservers) {
                observer.onTimeFormatPreferenceChange(timeFormatType);
            }
        }
    }

    public String getTimeFormatType() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12952, new Class[0]);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        // The configuration is checked on every call, not cached. Whenever
        // getCanUseTwelveTimeFormat is false, callers get "24" whatever value was stored.
        if (Shark.getConfiguration().getCanUseTwelveTimeFormat()) {
            return I10nStoreManager.get(ContextHolder.sContext).getTimeFormatPreference();
        } else {
            return "24";
        }
    }

    public void setTimeFormatType(String tempreatureType) {
        if (PatchProxy.proxy(new Object[]{tempreatureType}, this, changeQuickRedirect, false, 12953, new Class[]{String.class}).isSupported) {
            return;
        }
        // Stored and broadcast exactly as passed, with no configuration check; the twelve-hour
        // gate applies only when reading.
        I10nStoreManager.get(ContextHolder.sContext).setTimeFormatPreference(tempreatureType);
        notify(tempreatureType);
    }
}
