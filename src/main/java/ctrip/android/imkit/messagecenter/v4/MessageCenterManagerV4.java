/*
 * Provides one shared, lazily created MessageCenterManagerV4 through getInstance, unless a hot
 * patch supplies the result first.
 */
package ctrip.android.imkit.messagecenter.v4;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import ctrip.android.imkit.messagecenter.IMMessageManager;

public class MessageCenterManagerV4 extends IMMessageManager {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Volatile so that a thread reading it outside the lock sees a fully constructed manager.
     */
    private static volatile MessageCenterManagerV4 instance = null;

    /** 获取manager的实例 */
    public static MessageCenterManagerV4 getInstance() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 38520, new Class[0]);
        if (proxy.isSupported) {
            return (MessageCenterManagerV4) proxy.result;
        }
        if (instance == null) {
            synchronized (MessageCenterManagerV4.class) {
                // Checked again inside the lock because two threads can both pass the outer check,
                // and only the first to take the lock should create the instance.
                if (instance == null) {
                    instance = new MessageCenterManagerV4();
                }
            }
        }
        return instance;
    }
}
