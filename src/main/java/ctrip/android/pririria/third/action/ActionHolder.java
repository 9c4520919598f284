/*
 * Holds one BaseThirdPayAction reference in a lazily created singleton, so one caller can set the
 * action and another can read it back later.
 */
package ctrip.android.pririria.third.action;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class ActionHolder {

    public static ChangeQuickRedirect changeQuickRedirect;
    private static ActionHolder instance;

    private ActionHolder() {
    }

    /**
     * Double-checked locking makes concurrent first calls create only one instance; a supported
     * patch proxy result is returned before any of this runs.
     */
    public static ActionHolder getInstance() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect,
                true, 51293, new Class[0]);
        if (result.isSupported) {
            return (ActionHolder) result.result;
        }
        if (instance == null) {
            synchronized (ActionHolder.class) {
                if (instance == null) {
                    instance = new ActionHolder();
                }
            }
        }
        return instance;
    }

    private BaseThirdPayAction action;

    public BaseThirdPayAction getAction() {
        return action;
    }

    public void setAction(BaseThirdPayAction action) {
        this.action = action;
    }
}
