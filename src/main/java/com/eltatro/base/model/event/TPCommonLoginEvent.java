/*
 * Wraps one sign-in model passed in at construction, which the setter can later replace. The same
 * reference is stored and returned, with no checks on either path.
 */
package com.eltatro.base.model.event;

import com.meituan.robust.ChangeQuickRedirect;
import com.eltatro.base.model.local.TPLocalSignInModel;

/**
 * 统一登录回调
 *
 */
public class TPCommonLoginEvent {

    public static ChangeQuickRedirect changeQuickRedirect;
    private TPLocalSignInModel localSignInModel;

    public TPCommonLoginEvent(TPLocalSignInModel localSignInModel) {
        this.localSignInModel = localSignInModel;
    }

    public TPLocalSignInModel getLocalSignInModel() {
        return localSignInModel;
    }

    public void setLocalSignInModel(TPLocalSignInModel localSignInModel) {
        this.localSignInModel = localSignInModel;
    }
}
