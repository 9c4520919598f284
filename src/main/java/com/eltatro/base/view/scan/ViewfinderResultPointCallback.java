/*
 * Forwards each candidate point that the ZXing decoder reports during decoding to the viewfinder
 * view, which collects them for drawing; the only state it holds is that view.
 */
package com.eltatro.base.view.scan;

import com.ctrip.ibu.qrcode.view.ViewfinderView;
import com.google.zxing.ResultPoint;
import com.google.zxing.ResultPointCallback;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.tencent.matrix.trace.core.AppMethodBeat;

public final class ViewfinderResultPointCallback implements ResultPointCallback {

    public static ChangeQuickRedirect changeQuickRedirect;

    private final ViewfinderView viewfinderView;

    public ViewfinderResultPointCallback(ViewfinderView viewfinderView) {
        this.viewfinderView = viewfinderView;
    }

    @Override
    public void foundPossibleResultPoint(ResultPoint point) {
        AppMethodBeat.i(7750);
        // When the patch proxy handles the call, the point is not forwarded.
        if (PatchProxy.proxy(new Object[]{point}, this, changeQuickRedirect, false, 26949, new Class[]{ResultPoint.class}).isSupported) {
            AppMethodBeat.o(7750);
            return;
        }
        viewfinderView.addPossibleResultPoint(point);
        AppMethodBeat.o(7750);
    }

}
