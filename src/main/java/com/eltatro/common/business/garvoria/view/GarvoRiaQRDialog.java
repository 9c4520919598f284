/*
 * Shows an Aztec code image in a dialog anchored to the bottom of a full-screen window. The outer
 * Dialog subclass only forwards its constructors, and the nested Builder does the work. create()
 * must run first: it builds the CustomerDialog that setMatchWidth, setQrImage, show and dismiss
 * all read, and the two sizing methods would throw on a null dialog. Each Builder method first
 * asks PatchProxy whether a replacement applies; if so, it returns that result and skips its own
 * body. Matching AppMethodBeat i and o ids bracket every exit path.
 */
package com.eltatro.common.business.garvoria.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.util.util.AppUtil;
import com.eltatro.base.util.util.ServiceInfoUtil;
import com.eltatro.base.view.dialog.CustomerDialog;
import com.eltatro.common.business.pkpass.PkPassHelper;
import com.tencent.matrix.trace.core.AppMethodBeat;

import ctrip.foundation.collect.UbtCollectUtils;

/**
 * 查看二维码弹框
 */
public class GarvoRiaQRDialog extends Dialog {

    public GarvoRiaQRDialog(Context context) {
        super(context);
    }

    public GarvoRiaQRDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * Holds the context and the code string, and after create() also the dialog and its views.
     * Calling create() twice replaces the dialog field, so show and dismiss then act on the newest
     * dialog.
     */
    public static class Builder {
        public static ChangeQuickRedirect changeQuickRedirect;
        private final Context context;
        private final String qrData;

        private CustomerDialog dialog;
        private RelativeLayout dialogLayout, cancelLayout;
        private ImageView ivCancel;
        private ImageView qrImage;

        public Builder(Context context, String qrData) {
            this.context = context;
            this.qrData = qrData;
        }

        public CustomerDialog create() {
            AppMethodBeat.i(75342);
            // If a replacement is reported, its CustomerDialog is returned and no layout is built
            // here, so the dialog and view fields stay null.
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13853, new Class[0], CustomerDialog.class);
            if (result.isSupported) {
                CustomerDialog patched = (CustomerDialog) result.result;
                AppMethodBeat.o(75342);
                return patched;
            }

            dialog = new CustomerDialog(context, R.style.dialog);
            View layout = LayoutInflater.from(context).inflate(R.layout.activity_qr_image, null);
            dialog.setContentView(layout);
            dialogLayout = layout.findViewById(R.id.layout);
            cancelLayout = layout.findViewById(R.id.cancel_layout);
            ivCancel = layout.findViewById(R.id.ivCancel);
            qrImage = layout.findViewById(R.id.qr_image);

            // Only the cancel area closes the dialog here. The dismiss call resolves to
            // Builder.dismiss, which logs the action before closing.
            cancelLayout.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onClick(View v) {
                    AppMethodBeat.i(75341);
                    // Even when the body is replaced, the click is still reported to
                    // UbtCollectUtils before returning.
                    if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 13858, new Class[]{View.class}, Void.TYPE).isSupported) {
                        UbtCollectUtils.collectClick(v);
                        AppMethodBeat.o(75341);
                        return;
                    }
                    dismiss();
                    UbtCollectUtils.collectClick(v);
                    AppMethodBeat.o(75341);
                }
            });

            Window window = dialog.getWindow();
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(R.style.MyDialogStyle);
            // Must come after the dialog is created above, because it reads the dialog's window
            // attributes.
            setMatchWidth();
            // The bitmap is built once, here, from the qrData passed to the constructor.
            qrImage.setImageBitmap(setQrImage(qrData));

            AppMethodBeat.o(75342);
            return dialog;
        }

        public void show() {
            AppMethodBeat.i(75344);
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13855, new Class[0], Void.TYPE).isSupported) {
                AppMethodBeat.o(75344);
                return;
            }
            // Calling show before create() does nothing, and the log entry is pushed only when a
            // dialog exists.
            if (dialog != null) {
                ServiceInfoUtil.pushActionControl("ETicketBottomDialog", "dialogShow");
                dialog.show();
            }
            AppMethodBeat.o(75344);
        }

        public void dismiss() {
            AppMethodBeat.i(75345);
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13856, new Class[0], Void.TYPE).isSupported) {
                AppMethodBeat.o(75345);
                return;
            }
            // Same guard as show: without a dialog, neither the log entry nor the dismiss happens.
            if (dialog != null) {
                ServiceInfoUtil.pushActionControl("ETicketBottomDialog", "dismiss");
                dialog.dismiss();
            }
            AppMethodBeat.o(75345);
        }

        /**
         * Sets the dialog window to the display's full pixel width and height, which together with
         * the bottom gravity from create() gives a full-screen window. The cast back is valid
         * because a Window's attributes are WindowManager.LayoutParams.
         */
        public void setMatchWidth() {
            AppMethodBeat.i(75343);
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13854, new Class[0], Void.TYPE).isSupported) {
                AppMethodBeat.o(75343);
                return;
            }
            WindowManager manager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            Display display = manager.getDefaultDisplay();
            ViewGroup.LayoutParams params = dialog.getWindow().getAttributes();
            params.width = display.getWidth();
            params.height = display.getHeight();
            dialog.getWindow().setAttributes((WindowManager.LayoutParams) params);
            AppMethodBeat.o(75343);
        }

        /**
         * Returns a square Aztec bitmap whose side is the display width minus
         * AppUtil.dip2px(context, 50.0). For a 1080-pixel display where that margin comes to 150
         * pixels, the image is 930 by 930. The argument is what gets encoded, not the qrData
         * field.
         */
        public Bitmap setQrImage(String qrTwoDimenCode) {
            AppMethodBeat.i(75346);
            PatchProxyResult result = PatchProxy.proxy(new Object[]{qrTwoDimenCode}, this, changeQuickRedirect, false, 13857, new Class[]{String.class}, Bitmap.class);
            if (result.isSupported) {
                Bitmap patched = (Bitmap) result.result;
                AppMethodBeat.o(75346);
                return patched;
            }
            WindowManager manager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            Display display = manager.getDefaultDisplay();
            ViewGroup.LayoutParams params = dialog.getWindow().getAttributes();
            int width = display.getWidth() - AppUtil.dip2px(context, 50.0);
            Bitmap mBitmap = PkPassHelper.createAztecImage(qrTwoDimenCode, width, width);
            AppMethodBeat.o(75346);
            return mBitmap;
        }

    }
}
