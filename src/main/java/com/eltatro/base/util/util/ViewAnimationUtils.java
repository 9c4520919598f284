/*
 * Opens and closes a view through the shared DropAnim instance, guarded by visibility: expand runs
 * only on a GONE view and collapse only on a VISIBLE one. So an INVISIBLE view is ignored by both,
 * and a repeated call in the same state does nothing.
 */
package com.eltatro.base.util.util;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.eltatro.train.anim.DropAnim;
import com.tencent.matrix.trace.core.AppMethodBeat;

public class ViewAnimationUtils {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 执行下拉动画
     */
    public static void expand(final View v, int tHeight) {
        AppMethodBeat.i(70947);
        if (PatchProxy.proxy(new Object[]{v, new Integer(tHeight)}, null, changeQuickRedirect, true, 9815, new Class[]{View.class, Integer.TYPE}, Void.TYPE).isSupported) {
            AppMethodBeat.o(70947);
            return;
        }
        // tHeight is passed unchanged to animateOpen, which decides how it is used.
        if (v.getVisibility() == View.GONE) {
            DropAnim anim = DropAnim.getInstance();
            anim.animateOpen(v, tHeight);
        }
        AppMethodBeat.o(70947);
    }

    /**
     * 执行收回动画
     */
    public static void collapse(final View v) {
        AppMethodBeat.i(70948);
        if (PatchProxy.proxy(new Object[]{v}, null, changeQuickRedirect, true, 9816, new Class[]{View.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(70948);
            return;
        }
        if (v.getVisibility() == View.VISIBLE) {
            DropAnim anim = DropAnim.getInstance();
            anim.animateClose(v);
        }
        AppMethodBeat.o(70948);
    }
}
