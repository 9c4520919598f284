/*
 * A LinearLayout that fills itself with a fixed layout resource as soon as it is built. Each of
 * the three constructors stores the context and then calls init(), which inflates that resource
 * and adds it as a child, so the view has content whether it is created in code or from XML.
 */
package com.eltatro.base.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.tencent.matrix.trace.core.AppMethodBeat;

public class NotchDashView extends LinearLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Assigned in each constructor before init() runs, because init() inflates with it.
     */
    private final Context context;

    public NotchDashView(Context context) {
        super(context);
        AppMethodBeat.i(71356);
        this.context = context;
        init();
        AppMethodBeat.o(71356);
    }

    /**
     * Inflating with a null root drops the layout_ attributes on the resource's root, so addView
     * gives it this LinearLayout's default layout parameters instead.
     */
    private void init() {
        AppMethodBeat.i(71359);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10165, new Class[0], Void.TYPE).isSupported) {
            AppMethodBeat.o(71359);
            return;
        }
        addView(View.inflate(this.context, 2131428015, null));
        AppMethodBeat.o(71359);
    }

    public NotchDashView(Context context, @Nullable AttributeSet attributeSet) {
        super(context, attributeSet);
        AppMethodBeat.i(71357);
        this.context = context;
        init();
        AppMethodBeat.o(71357);
    }

    public NotchDashView(Context context, @Nullable AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        AppMethodBeat.i(71358);
        this.context = context;
        init();
        AppMethodBeat.o(71358);
    }
}
