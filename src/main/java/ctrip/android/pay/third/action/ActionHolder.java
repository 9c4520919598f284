/*
 * Process-wide singleton with a single slot for a BaseThirdPayAction that callers set and read;
 * the holder only stores the reference.
 */
package ctrip.android.pay.third.action;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class ActionHolder {
    public static ChangeQuickRedirect changeQuickRedirect;

    private ActionHolder() {
    }

    private static ActionHolder instance;

    public static ActionHolder getInstance() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 46094, new Class[0]);
        if (proxyResult.isSupported) {
            return (ActionHolder) proxyResult.result;
        }
        // Checks once without the lock for the usual case, then again inside it so two first
        // callers cannot both construct an instance.
        if (instance == null) {
            synchronized (ActionHolder.class) {
                if (instance == null)
                    instance = new ActionHolder();
            }
        }
        return instance;
    }

    /**
     * Holds one action at a time: setAction replaces any previous one, and getAction returns null
     * until one is set.
     */
    private BaseThirdPayAction action;

    public BaseThirdPayAction getAction() {
        return action;
    }

    public void setAction(BaseThirdPayAction action) {
        this.action = action;
    }
}
