/*
 * A clickable URL span drawn in a fixed blue and without an underline, keeping URLSpan's URL and
 * click handling.
 */
package com.eltatro.base.util.util;

import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.URLSpan;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.tencent.matrix.trace.core.AppMethodBeat;

public class NoUnderLineSpan extends URLSpan {
    public static ChangeQuickRedirect changeQuickRedirect;

    public NoUnderLineSpan(String url) {
        super(url);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        AppMethodBeat.i(5952);
        if (PatchProxy.proxy(new Object[]{ds}, this, changeQuickRedirect, false, 25223, new Class[]{TextPaint.class}).isSupported) {
            AppMethodBeat.o(5952);
            return;
        }
        // super runs first because URLSpan's drawing sets the link color and turns the underline
        // on. The two calls after it override both.
        super.updateDrawState(ds);
        ds.setColor(Color.parseColor("#5B7FEF"));
        ds.setUnderlineText(false);
        AppMethodBeat.o(5952);
    }
}
