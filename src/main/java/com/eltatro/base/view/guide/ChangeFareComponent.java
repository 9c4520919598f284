/*
 * Supplies a guide-overlay component with fixed placement values and a layout inflated on demand;
 * the guide library reads the anchor, fit position and offsets to place the view returned by
 * getView.
 */
package com.eltatro.base.view.guide;

import android.view.LayoutInflater;
import android.view.View;

import com.binioter.guideview.Component;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.tencent.matrix.trace.core.AppMethodBeat;

public class ChangeFareComponent implements Component {

    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public int getAnchor() {
        return 2;
    }

    @Override
    public int getFitPosition() {
        return 48;
    }

    @Override
    public int getXOffset() {
        return 0;
    }

    @Override
    public int getYOffset() {
        return -8;
    }

    @Override
    public View getView(LayoutInflater inflater) {
        AppMethodBeat.i(72230);
        // When a Robust patch handles this method its result replaces the inflation, and
        // AppMethodBeat.o still runs on that path so the trace opened by AppMethodBeat.i is
        // closed.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater}, this, changeQuickRedirect, false, 10924, new Class[]{LayoutInflater.class}, View.class);
        if (proxy.isSupported) {
            View view = (View) proxy.result;
            AppMethodBeat.o(72230);
            return view;
        }
        // Inflated with no parent, so no container layout params are applied.
        View inflate = inflater.inflate(2131427942, null);
        AppMethodBeat.o(72230);
        return inflate;
    }
}
