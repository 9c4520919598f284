/*
 * Extends the shared I18nTextView so that its text lookups default to the My Trip Shark
 * application id, which is read from a string resource. The three constructors only forward to the
 * superclass, and the single override supplies the id.
 */
package com.ctrip.ibu.myctrip.myctripbase.localization;

import android.content.Context;
import android.util.AttributeSet;

import com.ctrip.ibu.localization.shark.widget.I18nTextView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;

public class MyTripI18nTextView extends I18nTextView {
    public static ChangeQuickRedirect changeQuickRedirect;

    public MyTripI18nTextView(Context context) {
        super(context);
    }

    public MyTripI18nTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyTripI18nTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public String defaultSharkApplicationId() {
        // When a Robust patch is installed for this method, PatchProxy reports isSupported and the
        // patch's result is returned instead of the resource lookup.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16891, new Class[0]);
        if (proxy.isSupported) {
            return (String)proxy.result;
        } else {
            // Read through the view's Resources on every call rather than cached.
            return getResources().getString(R.string.mytrip_shark_app_id);
        }
    }
}
