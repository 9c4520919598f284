/*
 * Claims links whose scheme is ctripglobal and passes the full link to the app router, using the
 * context given at construction.
 */
package com.ctrip.ibu.framework.common.htmstrongertext.actions;

import android.content.Context;

import com.ctrip.ibu.framework.router.Router;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class DeeplinkAction extends IAction {
    public static ChangeQuickRedirect changeQuickRedirect;

    public DeeplinkAction(Context context) {
        super(context);
    }

    @Override
    public String actionScheme() {
        // Returned with its separator; ActionTagHandler accepts either the bare scheme or the
        // scheme plus "://", so this still matches a parsed scheme of ctripglobal.
        return "ctripglobal://";
    }

    @Override
    public void doAction(String scheme) {
        if (PatchProxy.proxy(new Object[]{scheme}, this, changeQuickRedirect, false, 13700, new Class[]{String.class}).isSupported) {
            return;
        }
        Router.goTo(mContext, scheme);
    }

}
