/*
 * Base for view models: serializable and cloneable, reports itself valid, and clears nothing
 * unless a subclass overrides isValidate or clean.
 */
package ctrip.android.pay.base.viewmodel;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.Serializable;

public class ViewModel implements Serializable, Cloneable {

    public static ChangeQuickRedirect changeQuickRedirect;

    public boolean isValidate() {
        return true;
    }

    public void clean() {
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 45877, new Class[]{});
        if (patchProxyResult.isSupported) {
            return (Object) patchProxyResult.result;
        }
        // Object.clone makes a shallow field-by-field copy of the runtime subclass; implementing
        // Cloneable keeps it from throwing CloneNotSupportedException.
        return (ViewModel) super.clone();
    }
}
