/*
 * Resizes an already created Dialog's window to the default display's width. The width is either
 * the full display width or that width minus left and right margins given in dp. Each method reads
 * the window's current LayoutParams, changes only the width and writes them back, so the other
 * attributes keep their values. First, each method hands its arguments to PatchProxy.proxy and
 * returns at once if the result is supported. AppMethodBeat.i and AppMethodBeat.o with the same id
 * bracket both exit paths.
 */
package com.eltatro.base.view.anim.material.basedialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.WindowManager;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.eltatro.base.util.util.DisplayUtils;
import com.tencent.matrix.trace.core.AppMethodBeat;

public class DialogUtils {
    /**
     * Passed to each PatchProxy.proxy call below, together with a per-method index and the
     * argument types.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    //屏幕左边间隔距离(dp)
    private static final int paddingLeft = 45;
    //屏幕右边间隔距离(dp)
    private static final int paddingRight = 45;

    public static void setMatchWidth(Context context, Dialog d) {
        AppMethodBeat.i(71797);
        if (PatchProxy.proxy(new Object[]{context, d}, null, changeQuickRedirect, true, 10547, new Class[]{Context.class, Dialog.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(71797);
            return;
        }
        Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        WindowManager.LayoutParams p = d.getWindow().getAttributes();  //获取对话框当前的参数值
        p.width = display.getWidth();   //宽度设置为屏幕
        d.getWindow().setAttributes(p);     //设置生效
        AppMethodBeat.o(71797);
    }

    public static void setMatchWidthWithPadding(Context context, Dialog d) {
        AppMethodBeat.i(71798);
        if (PatchProxy.proxy(new Object[]{context, d}, null, changeQuickRedirect, true, 10548, new Class[]{Context.class, Dialog.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(71798);
            return;
        }
        Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        WindowManager.LayoutParams p = d.getWindow().getAttributes();  //获取对话框当前的参数值
        // Both margins are added before the conversion. If dp2px turns 90 dp into 270 px, a 1080
        // px wide display gives an 810 px wide dialog.
        p.width = display.getWidth() - DisplayUtils.dp2px(context, paddingLeft + paddingRight);   //宽度设置为屏幕宽度减去左右间隔
        d.getWindow().setAttributes(p);     //设置生效
        AppMethodBeat.o(71798);
    }

    /**
     * Works like the two-argument overload, but these parameters shadow the 45 dp fields, so the
     * caller's margins in dp are used instead.
     */
    public static void setMatchWidthWithPadding(Context context, Dialog d, int paddingLeft, int paddingRight) {
        AppMethodBeat.i(71799);
        if (PatchProxy.proxy(new Object[]{context, d, new Integer(paddingLeft), new Integer(paddingRight)}, null, changeQuickRedirect, true, 10549, new Class[]{Context.class, Dialog.class, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            AppMethodBeat.o(71799);
            return;
        }
        Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        WindowManager.LayoutParams p = d.getWindow().getAttributes();  //获取对话框当前的参数值
        p.width = display.getWidth() - DisplayUtils.dp2px(context, paddingLeft + paddingRight);   //宽度设置为屏幕宽度减去左右间隔
        d.getWindow().setAttributes(p);     //设置生效
        AppMethodBeat.o(71799);
    }
}
