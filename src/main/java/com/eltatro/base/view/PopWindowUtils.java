/*
 * Keeps one lazily created instance that owns the current PopupWindow. Both show methods inflate
 * the same layout and dismiss any window still showing. Each then builds a wrap-content,
 * non-focusable popup that touches outside do not close, wires its image button to close it, and
 * shows it. disMissPopupWindow does nothing when no window exists or it is already hidden. Clicks
 * on the close button are also reported through UbtCollectUtils.collectClick.
 */
package com.eltatro.base.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.util.util.DisplayUtils;
import com.tencent.matrix.trace.core.AppMethodBeat;

import ctrip.foundation.collect.UbtCollectUtils;

public class PopWindowUtils
{
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Replaced on every show call, after the previous window has been dismissed, so this holder
     * leaves at most one of its windows open.
     */
    private PopupWindow popupWindow;
    private static PopWindowUtils instance = null;

    private PopWindowUtils() {
    }

    /**
     * The outer null test skips locking once the instance exists. The inner test, under the class
     * lock, stops two threads that both saw null from each creating an instance.
     */
    public static PopWindowUtils getInstance() {
        AppMethodBeat.i(71374);
        // A supported PatchProxy result supplies the instance and bypasses the lazy creation
        // below.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 10174, new Class[0], PopWindowUtils.class);
        if (proxyResult.isSupported) {
            PopWindowUtils popWindowUtils = (PopWindowUtils) proxyResult.result;
            AppMethodBeat.o(71374);
            return popWindowUtils;
        }
        if (instance == null) {
            synchronized (PopWindowUtils.class) {
                if (instance == null) {
                    instance = new PopWindowUtils();
                }
            }
        }
        PopWindowUtils popWindowUtils2 = instance;
        AppMethodBeat.o(71374);
        return popWindowUtils2;
    }

    public void disMissPopupWindow() {
        AppMethodBeat.i(71377);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10177, new Class[0], Void.TYPE).isSupported) {
            AppMethodBeat.o(71377);
            return;
        }
        if (this.popupWindow != null && this.popupWindow.isShowing()) {
            this.popupWindow.dismiss();
        }
        AppMethodBeat.o(71377);
    }

    public void showAccountPopupWindow(Context context, View view) {
        AppMethodBeat.i(71376);
        if (PatchProxy.proxy(new Object[]{context, view}, this, changeQuickRedirect, false, 10176, new Class[]{Context.class, View.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(71376);
            return;
        }
        View contentView = LayoutInflater.from(context).inflate(2131428063, null);
        // This must run before the field is overwritten, because disMissPopupWindow acts only on
        // the window stored in the field.
        disMissPopupWindow();
        // -2 is ViewGroup.LayoutParams.WRAP_CONTENT for width and height. The focusable argument
        // true is turned off on the next line, so the popup does not take focus.
        this.popupWindow = new PopupWindow(contentView, -2, -2, true);
        this.popupWindow.setFocusable(false);
        this.popupWindow.setBackgroundDrawable(new ColorDrawable());
        this.popupWindow.setAnimationStyle(2131821848);
        this.popupWindow.setOutsideTouchable(false);
        contentView.setFocusableInTouchMode(true);
        // The click handler closes this captured window rather than the field, so a button on an
        // older popup still closes its own window after the field has been replaced.
        final PopupWindow shownWindow = this.popupWindow;
        ((ImageView) contentView.findViewById(2131232208)).setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void onClick(View view) {
                AppMethodBeat.i(71373);
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 10179, new Class[]{View.class}, Void.TYPE).isSupported) {
                    // collectClick is called on both paths, so the click is reported even when
                    // PatchProxy handles it.
                    UbtCollectUtils.collectClick(view);
                    AppMethodBeat.o(71373);
                    return;
                }
                shownWindow.dismiss();
                UbtCollectUtils.collectClick(view);
                AppMethodBeat.o(71373);
            }
        });
        view.getLocationOnScreen(new int[2]);
        // With gravity 0, x and y are offsets from the top-left: x is the display width in pixels
        // and y is 65dp converted to pixels by DisplayUtils.dp2px.
        this.popupWindow.showAtLocation(view, 0, ((WindowManager) context.getSystemService("window")).getDefaultDisplay().getWidth(), DisplayUtils.dp2px(context, 65.0f));
        AppMethodBeat.o(71376);
    }

    /**
     * Builds the same popup as showAccountPopupWindow. Each call dismisses the stored window
     * before replacing it.
     */
    public void showPopupWindow(Context context, View view) {
        AppMethodBeat.i(71375);
        if (PatchProxy.proxy(new Object[]{context, view}, this, changeQuickRedirect, false, 10175, new Class[]{Context.class, View.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(71375);
            return;
        }
        View contentView = LayoutInflater.from(context).inflate(2131428063, null);
        disMissPopupWindow();
        this.popupWindow = new PopupWindow(contentView, -2, -2, true);
        this.popupWindow.setFocusable(false);
        this.popupWindow.setBackgroundDrawable(new ColorDrawable());
        this.popupWindow.setAnimationStyle(2131821848);
        this.popupWindow.setOutsideTouchable(false);
        contentView.setFocusableInTouchMode(true);
        final PopupWindow shownWindow = this.popupWindow;
        ((ImageView) contentView.findViewById(2131232208)).setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void onClick(View view) {
                AppMethodBeat.i(71372);
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 10178, new Class[]{View.class}, Void.TYPE).isSupported) {
                    UbtCollectUtils.collectClick(view);
                    AppMethodBeat.o(71372);
                    return;
                }
                shownWindow.dismiss();
                UbtCollectUtils.collectClick(view);
                AppMethodBeat.o(71372);
            }
        });
        view.getLocationOnScreen(new int[2]);
        this.popupWindow.showAtLocation(view, 0, ((WindowManager) context.getSystemService("window")).getDefaultDisplay().getWidth(), DisplayUtils.dp2px(context, 65.0f));
        AppMethodBeat.o(71375);
    }
}
