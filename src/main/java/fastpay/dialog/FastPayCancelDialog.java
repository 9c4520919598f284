/*
 * Builds a dialog anchored to the bottom of the screen and as wide as the display, from a layout
 * with a close area, a positive button and a negative button. setClickListener must be called
 * before createDialog, because the listener is attached while the view is built. createDialog must
 * also run before adjustWidth, which reads the dialog's window. The close area and the positive
 * button both dismiss the dialog, and the positive button also records a "fastpaycontinue" trace.
 * Each method brackets its body with AppMethodBeat.i and o calls using matching ids.
 */
package fastpay.dialog;

import android.content.Context;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.component.shark.view.TPI18nTextView;
import com.eltatro.base.view.dialog.PalDialog;
import com.eltatro.train.R;
import com.eltatro.train.R.ViewIds;
import com.tencent.matrix.trace.core.AppMethodBeat;

import ctrip.foundation.collect.UbtCollectUtils;

import model.ResultInfo;

import app.trace.AccountTraceHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 概述: 快速支付离开
 */
public class FastPayCancelDialog {
    public static ChangeQuickRedirect changeQuickRedirect;
    private PalDialog dialog;
    private final Context context;
    private final List<ResultInfo> items = new ArrayList<>();

    /**
     * Attached only to the negative button, and read once in createDialog. A listener set
     * afterwards does not reach a dialog that was already built.
     */
    private View.OnClickListener clickListener;
    /**
     * 是否能被取消
     */
    private boolean cancelable = true;

    public FastPayCancelDialog(Context context) {
        AppMethodBeat.i(12487);
        this.context = context;
        AppMethodBeat.o(12487);
    }

    /**
     * 创建Dialog
     */
    public PalDialog createDialog() {
        AppMethodBeat.i(12488);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32656, new Class[0]);
        if (proxy.isSupported) {
            PalDialog result = (PalDialog) proxy.result;
            AppMethodBeat.o(12488);
            return result;
        }
        // Each call inflates a new view and replaces the dialog field, so dismiss and adjustWidth
        // act on the most recently created dialog.
        View v = View.inflate(context, R.layout.layout_fastpay_cancel_bottom_dialog, null);
        dialog = new PalDialog(context, R.style.Base_Dialog);
        RelativeLayout rlClose = v.findViewById(ViewIds.layout_close);
        TPI18nTextView positiveText = v.findViewById(ViewIds.tv_positive);
        TPI18nTextView negativeText = v.findViewById(ViewIds.tv_negative);
        // This class never dismisses the dialog after a negative click, so closing it is left to
        // the caller's listener.
        negativeText.setOnClickListener(clickListener);
        rlClose.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                AppMethodBeat.i(12485);
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 32661, new Class[]{View.class}).isSupported) {
                    // When a patch handles the click, the click is still reported, but the dialog
                    // is not dismissed.
                    UbtCollectUtils.collectClick(v);
                    AppMethodBeat.o(12485);
                    return;
                }
                dismiss();
                UbtCollectUtils.collectClick(v);
                AppMethodBeat.o(12485);
            }
        });
        positiveText.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                AppMethodBeat.i(12486);
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 32662, new Class[]{View.class}).isSupported) {
                    UbtCollectUtils.collectClick(v);
                    AppMethodBeat.o(12486);
                    return;
                }
                // Order is dismiss, then an empty-valued continue trace, then the click report.
                dismiss();
                AccountTraceHelper.traceWithValue("fastpaycontinue", "");
                UbtCollectUtils.collectClick(v);
                AppMethodBeat.o(12486);
            }
        });
        dialog.setCancelable(cancelable);
        dialog.setContentView(v);
        Window dialogWindow = dialog.getWindow();
        // Anchors the window to the bottom edge and applies the up-or-down animation style.
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setWindowAnimations(R.style.upOrDownAn);
        // Runs after the content view is set. createDialog does not call show itself; it returns
        // the dialog for the caller to display.
        adjustWidth();
        PalDialog palDialog = dialog;
        AppMethodBeat.o(12488);
        return palDialog;
    }

    /**
     * 关闭对话框
     */
    public void dismiss() {
        AppMethodBeat.i(12490);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32658, new Class[0]).isSupported) {
            AppMethodBeat.o(12490);
            return;
        }
        // A null dialog means createDialog has not run yet, so the call does nothing.
        if (dialog != null) {
            dialog.dismiss();
        }
        AppMethodBeat.o(12490);
    }

    /**
     * 适配宽度
     */
    public void adjustWidth() {
        AppMethodBeat.i(12489);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32657, new Class[0]).isSupported) {
            AppMethodBeat.o(12489);
            return;
        }
        // Copies the default display's width into the window's layout params. For example, a
        // display 1080 pixels wide gives a dialog 1080 pixels wide.
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display d = wm.getDefaultDisplay();
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.width = d.getWidth();
        dialog.getWindow().setAttributes(lp);
        AppMethodBeat.o(12489);
    }

    /**
     * Returns this so calls can be chained, for example new
     * FastPayCancelDialog(ctx).setClickListener(l).createDialog().
     */
    public FastPayCancelDialog setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        return this;
    }
}
