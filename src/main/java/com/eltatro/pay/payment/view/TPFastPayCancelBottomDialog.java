/*
 * Builds a CommonDialog anchored to the bottom of the screen at full display width, holding a
 * continue button, a confirm button and a tappable layout_all area. Callers set the confirm
 * listener and cancelability, then call build. build inflates the layout, wires the clicks, sets
 * the window gravity, animation and width, and keeps the dialog for show, hide and setDismiss.
 * Tapping layout_all or continue dismisses the dialog, and continue also sends a "fastpaycontinue"
 * trace through TPTraceHelperV2. The confirm button runs only the caller's listener. The outer
 * Dialog subclass only defers to the framework in onCreate.
 */
package com.eltatro.pay.payment.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.model.others.TPBottomDialogModel;
import com.eltatro.base.shark.view.TPI18nTextView;
import com.eltatro.base.ubt.uk.helper.TPTraceHelperV2;
import com.eltatro.base.view.dialog.CommonDialog;
import com.tencent.matrix.trace.core.AppMethodBeat;

import ctrip.foundation.collect.UbtCollectUtils;

import java.util.ArrayList;
import java.util.List;

public class TPFastPayCancelBottomDialog extends Dialog {
    public static ChangeQuickRedirect changeQuickRedirect;

    public TPFastPayCancelBottomDialog(Context context) {
        super(context);
    }

    public TPFastPayCancelBottomDialog(Context context, int theme) {
        super(context, theme);
    }

    public TPFastPayCancelBottomDialog(Context context, boolean cancelable,
            DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        AppMethodBeat.i(77588);
        // When the patch check claims the call, super.onCreate is skipped and the method still
        // closes its AppMethodBeat pair.
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect,
                false, 15999, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(77588);
            return;
        }
        super.onCreate(savedInstanceState);
        AppMethodBeat.o(77588);
    }


    /**
     * Holds the options and, after build, the dialog. Setters affect only dialogs built after they
     * are called, because build reads each value once.
     */
    public static class Builder {
        public static ChangeQuickRedirect changeQuickRedirect;
        private final Context context;
        private CommonDialog dialog;
        private final List<TPBottomDialogModel> dataList=new ArrayList<>();
        /**
         * Attached to the confirm view once, inside build, so it must be set before build; left
         * null, the confirm view gets no handler.
         */
        private View.OnClickListener listener;
        private boolean cancelable=true;

        public Builder(Context context) {
            AppMethodBeat.i(77582);
            this.context = context;
            AppMethodBeat.o(77582);
        }

        public Builder setOnCancelClickListener(View.OnClickListener listener){
            this.listener=listener;
            return this;
        }

        public Builder setCancelable(boolean cancelable){
            this.cancelable=cancelable;
            return this;
        }

        public CommonDialog build() {
            AppMethodBeat.i(77583);
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false,
                    16000, new Class[0], CommonDialog.class);
            if (proxyResult.isSupported){
                CommonDialog patchedDialog = (CommonDialog) proxyResult.result;
                AppMethodBeat.o(77583);
                return patchedDialog;
            }
            View rootView = View.inflate(context, R.layout.dialog_tp_fast_pay_info, null);
            dialog = new CommonDialog(context, R.style.pp_bottom_translucent);
            RelativeLayout layoutAll = (RelativeLayout) rootView.findViewById(R.id.layout_all);
            TPI18nTextView txtContinue = (TPI18nTextView) rootView.findViewById(R.id.txt_continue);
            TPI18nTextView txtNext = (TPI18nTextView) rootView.findViewById(R.id.txt_cancle_confirm);
            // The confirm click goes straight to the caller's listener. This builder neither
            // dismisses the dialog nor calls collectClick for it, so the listener decides what
            // happens next.
            txtNext.setOnClickListener(listener);
            layoutAll.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onClick(View paramView) {
                    AppMethodBeat.i(77580);
                    if (PatchProxy.proxy(new Object[]{paramView}, this, changeQuickRedirect, false, 16005, new Class[]{View.class}, Void.TYPE).isSupported){
                        UbtCollectUtils.collectClick(paramView);
                        AppMethodBeat.o(77580);
                        return;
                    }
                    // A tap on layout_all only closes the dialog, and records the click
                    // afterwards.
                    setDismiss();
                    UbtCollectUtils.collectClick(paramView);
                    AppMethodBeat.o(77580);
                }
            });

            txtContinue.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onClick(View paramView) {
                    AppMethodBeat.i(77581);
                    if (PatchProxy.proxy(new Object[]{paramView}, this, changeQuickRedirect, false, 16006, new Class[]{View.class}, Void.TYPE).isSupported){
                        UbtCollectUtils.collectClick(paramView);
                        AppMethodBeat.o(77581);
                        return;
                    }
                    setDismiss();
                    // The trace is sent after dismissal, with an empty second argument.
                    TPTraceHelperV2.sendBankCardManageTrace("fastpaycontinue","");
                    UbtCollectUtils.collectClick(paramView);
                    AppMethodBeat.o(77581);
                }
            });

            dialog.setCancelable(cancelable);
            dialog.setContentView(rootView);
            // The window is configured after setContentView, pinning the dialog to the bottom with
            // the AnimBottom enter and exit animation.
            Window dialogWindow = dialog.getWindow();
            dialogWindow.setGravity(Gravity.BOTTOM);
            dialogWindow.setWindowAnimations(R.style.AnimBottom);
            // 设置显示动画
            setMatchWidth();
            AppMethodBeat.o(77583);
            return dialog;
        }
        /**
         * Sets the window width to the default display's width in pixels; on a 1080-pixel-wide
         * display, params.width becomes 1080. It reads dialog.getWindow without a null check, so
         * it only works after build has created the dialog.
         */
        public void setMatchWidth(){
            AppMethodBeat.i(77584);
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false,  16001, new Class[0], Void.TYPE).isSupported) {
                AppMethodBeat.o(77584);
                return;
            }
            Display display = ((WindowManager)context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
            WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
            params.width = display.getWidth();
            dialog.getWindow().setAttributes(params);
            AppMethodBeat.o(77584);
        }
        public void setDismiss(){
            AppMethodBeat.i(77585);
            if(PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16002, new Class[0], Void.TYPE).isSupported) {
                AppMethodBeat.o(77585);
                return;
            }
            // The null check makes setDismiss, show and hide do nothing when called before build,
            // unlike the change-payment builder.
            if (dialog != null) {
                dialog.dismiss();
            }
            AppMethodBeat.o(77585);
        }
        public void show(){
            AppMethodBeat.i(77586);
            if(PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16003, new Class[0], Void.TYPE).isSupported) {
                AppMethodBeat.o(77586);
                return;
            }
            if (dialog != null) {
                dialog.show();
            }
            AppMethodBeat.o(77586);
        }

        public void hide() {
            AppMethodBeat.i(77587);
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false,  16004, new Class[0], Void.TYPE).isSupported){
                AppMethodBeat.o(77587);
                return;
            }
            if (dialog != null) {
                dialog.hide();
            }
            AppMethodBeat.o(77587);
        }
        /**
         * Returns null until build has run.
         */
        public CommonDialog getDialog(){
            return dialog;
        }
    }
}
