/*
 * Base type for link handlers: each subclass names the scheme it answers and does the work for a
 * matching link, using the context it was created with.
 */
package com.ctrip.ibu.framework.common.htmstrongertext.actions;

import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;

public abstract class IAction {
    public static ChangeQuickRedirect changeQuickRedirect;

    protected Context mContext;

    public IAction(Context context) {
        mContext = context;
    }

    /**
     * set the action scheme to handle
     */
    public abstract String actionScheme();

    /**
     * handle the action
     */
    public abstract void doAction(String scheme);
}
