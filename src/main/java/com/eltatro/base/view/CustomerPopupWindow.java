/*
 * Shows a small popup, built from an inflated layout that holds a close icon, as a drop-down under
 * a given anchor view, and lets callers dismiss it. The class extends PopupWindow but displays a
 * separate inner PopupWindow kept in popupWindow, and this code never shows the outer instance
 * itself. showSearchListPopupWindow builds and shows a fresh inner popup only when none is
 * currently showing. disMissPopupWindow or the close icon dismisses it.
 */
package com.eltatro.base.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.tencent.matrix.trace.core.AppMethodBeat;

import ctrip.foundation.collect.UbtCollectUtils;

public class CustomerPopupWindow extends PopupWindow {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Null until the first successful build, and kept after dismissal.
     */
    private PopupWindow popupWindow;

    public Context mContext;

    public CustomerPopupWindow(Context context) {
        this.mContext = context;
    }

    /**
     * Does nothing when no popup has been built yet.
     */
    public void disMissPopupWindow() {
        AppMethodBeat.i(71102);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9947, new Class[0], Void.TYPE).isSupported) {
            AppMethodBeat.o(71102);
            return;
        }
        PopupWindow popupWindow2 = this.popupWindow;
        if (popupWindow2 != null) {
            popupWindow2.dismiss();
        }
        AppMethodBeat.o(71102);
    }

    public void showSearchListPopupWindow(View view) {
        AppMethodBeat.i(71103);
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 9948, new Class[]{View.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(71103);
            return;
        }
        // The layout is inflated with no parent on every call, even when the method then returns
        // early because a popup is already showing.
        View inflate = LayoutInflater.from(this.mContext).inflate(2131428062, null);
        ImageView imgClose = (ImageView) inflate.findViewById(2131232208);
        // A new popup is created and shown unless one is already showing
        if (this.popupWindow != null && this.popupWindow.isShowing()) {
            AppMethodBeat.o(71103);
            return;
        }
        // -2 is WRAP_CONTENT for both width and height; the true focusable flag is overridden by
        // the setFocusable(false) call that follows.
        this.popupWindow = new PopupWindow(inflate, -2, -2, true);
        this.popupWindow.setFocusable(false);
        // A ColorDrawable built with no color is transparent.
        this.popupWindow.setBackgroundDrawable(new ColorDrawable());
        this.popupWindow.setAnimationStyle(2131821848);
        // Touches outside the popup do not dismiss it, so the close icon or disMissPopupWindow is
        // needed to dismiss it.
        this.popupWindow.setOutsideTouchable(false);
        inflate.setFocusableInTouchMode(true);
        imgClose.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View view) {
                AppMethodBeat.i(71101);
                // When PatchProxy handles the click, the popup stays open, but the click is still
                // recorded.
                if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 9949, new Class[]{View.class}, Void.TYPE).isSupported) {
                    // The reference is kept after dismissing; a later showSearchListPopupWindow
                    // call builds a new popup.
                    CustomerPopupWindow.this.popupWindow.dismiss();
                    UbtCollectUtils.collectClick(view);
                    AppMethodBeat.o(71101);
                    return;
                }
                UbtCollectUtils.collectClick(view);
                AppMethodBeat.o(71101);
            }
        });
        int[] iArr = new int[2];
        view.getLocationOnScreen(iArr);
        try {
            // Places the popup directly under the anchor, with no horizontal shift and 3 pixels
            // lower; any exception from showing is caught, so the method still returns normally.
            this.popupWindow.showAsDropDown(view, 0, 3);
        } catch (Exception unused) {
        }
        AppMethodBeat.o(71103);
    }
}
