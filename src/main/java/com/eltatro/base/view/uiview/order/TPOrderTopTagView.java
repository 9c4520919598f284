/*
 * Inflates one fixed layout into this RelativeLayout at construction and adds no data binding or
 * listeners of its own. Every constructor funnels into the three-argument one, which calls init
 * only after super, so the inflated children attach to a fully set-up container.
 */
package com.eltatro.base.view.uiview.order;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.tencent.matrix.trace.core.AppMethodBeat;

public class TPOrderTopTagView extends RelativeLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    public TPOrderTopTagView(Context context) {
        this(context, null);
    }
    private void init(Context context) {
        AppMethodBeat.i(72671);
        // When a Robust patch reports the call as handled, inflation is skipped, and the
        // AppMethodBeat exit call still runs so entry and exit stay paired.
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 11296, new Class[]{Context.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(72671);
            return;
        }
        LayoutInflater.from(context).inflate(2131428028, this);
        AppMethodBeat.o(72671);
    }
    public TPOrderTopTagView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }
    public TPOrderTopTagView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        AppMethodBeat.i(72670);
        init(context);
        AppMethodBeat.o(72670);
    }
}
